/*
 * Binds the views of PlaceOrderSuccessActivity's layout onto that activity's package-visible
 * fields, and clears them again. inject runs one lookup-then-cast pair per field against source.
 * reset nulls the same twenty-four fields. The two methods must stay in step: a field assigned in
 * inject but left out of reset keeps its view reachable after reset. The activity's field names
 * and types must also match the casts here, since the assignments go straight onto target.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class PlaceOrderSuccessActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.PlaceOrderSuccessActivity> implements ButterKnife.Injector<T>{
  /**
   * findRequiredView throws rather than returning null when the id is absent from source. So every
   * id below must exist in the inflated layout, including the second card's, even when that card
   * is never made visible. castView then checks the found view against the field's type. The
   * quoted string only names the field in the error that either step raises. The single local view
   * is reused for every pair.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Back button and title come first; the activity registers itself as click listener on the
    // back button, both cards and both cancel buttons bound here.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = (ImageView) finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = (TextView) finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.iv_massage_type, "field 'iv_massage_type'");
    target.iv_massage_type = (ImageView) finder.castView(view, R.id.iv_massage_type, "field 'iv_massage_type'");
    view = finder.findRequiredView(source, R.id.tv_massager_name, "field 'tv_massager_name'");
    target.tv_massager_name = (TextView) finder.castView(view, R.id.tv_massager_name, "field 'tv_massager_name'");
    view = finder.findRequiredView(source, R.id.tv_massager_id, "field 'tv_massager_id'");
    target.tv_massager_id = (TextView) finder.castView(view, R.id.tv_massager_id, "field 'tv_massager_id'");
    view = finder.findRequiredView(source, R.id.rb_massager_score, "field 'rb_massager_score'");
    target.rb_massager_score = (RatingBar) finder.castView(view, R.id.rb_massager_score, "field 'rb_massager_score'");
    view = finder.findRequiredView(source, R.id.tv_massager_score, "field 'tv_massager_score'");
    target.tv_massager_score = (TextView) finder.castView(view, R.id.tv_massager_score, "field 'tv_massager_score'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_place_time, "field 'tv_place_time'");
    target.tv_place_time = (TextView) finder.castView(view, R.id.tv_place_time, "field 'tv_place_time'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    // The second card's views start here. They mirror the first card's ids with a 2 suffix. The
    // activity fills them only when the detail query returns more than one entry, but they are
    // still looked up unconditionally.
    view = finder.findRequiredView(source, R.id.container2, "field 'container2'");
    target.container2 = (LinearLayout) finder.castView(view, R.id.container2, "field 'container2'");
    view = finder.findRequiredView(source, R.id.headview2, "field 'headview2'");
    target.headview2 = (ImageView) finder.castView(view, R.id.headview2, "field 'headview2'");
    view = finder.findRequiredView(source, R.id.tv_item_name2, "field 'tv_item_name2'");
    target.tv_item_name2 = (TextView) finder.castView(view, R.id.tv_item_name2, "field 'tv_item_name2'");
    view = finder.findRequiredView(source, R.id.iv_massage_type2, "field 'iv_massage_type2'");
    target.iv_massage_type2 = (ImageView) finder.castView(view, R.id.iv_massage_type2, "field 'iv_massage_type2'");
    view = finder.findRequiredView(source, R.id.tv_massager_name2, "field 'tv_massager_name2'");
    target.tv_massager_name2 = (TextView) finder.castView(view, R.id.tv_massager_name2, "field 'tv_massager_name2'");
    view = finder.findRequiredView(source, R.id.tv_massager_id2, "field 'tv_massager_id2'");
    target.tv_massager_id2 = (TextView) finder.castView(view, R.id.tv_massager_id2, "field 'tv_massager_id2'");
    view = finder.findRequiredView(source, R.id.rb_massager_score2, "field 'rb_massager_score2'");
    target.rb_massager_score2 = (RatingBar) finder.castView(view, R.id.rb_massager_score2, "field 'rb_massager_score2'");
    view = finder.findRequiredView(source, R.id.tv_massager_score2, "field 'tv_massager_score2'");
    target.tv_massager_score2 = (TextView) finder.castView(view, R.id.tv_massager_score2, "field 'tv_massager_score2'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tv_price2'");
    target.tv_price2 = (TextView) finder.castView(view, R.id.tv_price2, "field 'tv_price2'");
    view = finder.findRequiredView(source, R.id.tv_place_time2, "field 'tv_place_time2'");
    target.tv_place_time2 = (TextView) finder.castView(view, R.id.tv_place_time2, "field 'tv_place_time2'");
    view = finder.findRequiredView(source, R.id.btn_cancel2, "field 'btn_cancel2'");
    target.btn_cancel2 = (Button) finder.castView(view, R.id.btn_cancel2, "field 'btn_cancel2'");
  }

  /**
   * Drops every reference that inject assigned, so target no longer holds these views. Any later
   * access to these fields on target sees null until inject runs again.
   */
  @Override public void reset(T target) {
    target.btn_back = null;
    target.label_title = null;
    target.container = null;
    target.headview = null;
    target.tv_item_name = null;
    target.iv_massage_type = null;
    target.tv_massager_name = null;
    target.tv_massager_id = null;
    target.rb_massager_score = null;
    target.tv_massager_score = null;
    target.tv_price = null;
    target.tv_place_time = null;
    target.btn_cancel = null;
    target.container2 = null;
    target.headview2 = null;
    target.tv_item_name2 = null;
    target.iv_massage_type2 = null;
    target.tv_massager_name2 = null;
    target.tv_massager_id2 = null;
    target.rb_massager_score2 = null;
    target.tv_massager_score2 = null;
    target.tv_price2 = null;
    target.tv_place_time2 = null;
    target.btn_cancel2 = null;
  }
}
