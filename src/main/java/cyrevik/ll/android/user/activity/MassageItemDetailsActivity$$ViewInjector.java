/*
 * Binds the fourteen views of MassageItemDetailsActivity from a source by id and clears them all
 * on reset: text labels, image buttons, images, a RelativeLayout and the MyGridView of price
 * options.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.view.MyGridView;

public class MassageItemDetailsActivity$$ViewInjector<T extends MassageItemDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair looks the view up with findRequiredView, which fails with the quoted field name when
   * the id is not in the layout. castView then assigns the view with the type the target field
   * declares. The pairs follow the field order, and that order does not change the result.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = finder.castView(view, R.id.label_title, "field 'label_title'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.btn_fav, "field 'btn_fav'");
    target.btn_fav = finder.castView(view, R.id.btn_fav, "field 'btn_fav'");
    // The id iv_proj_Image and the field ivProjImage are spelled differently; the quoted text
    // names the field, so an error points at the Java side.
    view = finder.findRequiredView(source, R.id.iv_proj_Image, "field 'ivProjImage'");
    target.ivProjImage = finder.castView(view, R.id.iv_proj_Image, "field 'ivProjImage'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view = finder.findRequiredView(source, R.id.iv_small_item, "field 'ivSmallItem'");
    target.ivSmallItem = finder.castView(view, R.id.iv_small_item, "field 'ivSmallItem'");
    view = finder.findRequiredView(source, R.id.tv_server_adresses, "field 'tvServerAdresses'");
    target.tvServerAdresses = finder.castView(view, R.id.tv_server_adresses, "field 'tvServerAdresses'");
    view = finder.findRequiredView(source, R.id.tv_sujetion, "field 'tvSujetion'");
    target.tvSujetion = finder.castView(view, R.id.tv_sujetion, "field 'tvSujetion'");
    view = finder.findRequiredView(source, R.id.tv_warmming, "field 'tvWarmming'");
    target.tvWarmming = finder.castView(view, R.id.tv_warmming, "field 'tvWarmming'");
    view = finder.findRequiredView(source, R.id.tv_item_intro, "field 'tvItemIntro'");
    target.tvItemIntro = finder.castView(view, R.id.tv_item_intro, "field 'tvItemIntro'");
    // listViewItem is declared as MyGridView, so the view at this id must be that class or a
    // subclass of it for the cast to pass.
    view = finder.findRequiredView(source, R.id.listViewItem, "field 'listViewItem'");
    target.listViewItem = finder.castView(view, R.id.listViewItem, "field 'listViewItem'");
  }

  /**
   * Sets every bound field to null so the activity keeps no views after reset; inject must run
   * again before the fields are used.
   */
  @Override public void reset(T target) {
    target.label_title = null;
    target.btn_back = null;
    target.btn_fav = null;
    target.ivProjImage = null;
    target.itemName = null;
    target.second = null;
    target.tvPrice = null;
    target.btnSelect = null;
    target.ivSmallItem = null;
    target.tvServerAdresses = null;
    target.tvSujetion = null;
    target.tvWarmming = null;
    target.tvItemIntro = null;
    target.listViewItem = null;
  }
}
