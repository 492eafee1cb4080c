/*
 * Binds the thirteen annotated view fields of MassageItemDetailsWithMassengerActivity to views
 * looked up by resource id, and clears them again on reset. Each field goes through the same two
 * steps. The view is found by id in the source and then cast to the field's declared type. The
 * description string passed along is what ButterKnife puts in its error message when a view is
 * missing or has the wrong type.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * The type bound T lets inject and reset write the package-visible view fields of the activity
 * directly.
 */
public class MassageItemDetailsWithMassengerActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MassageItemDetailsWithMassengerActivity>
    implements ButterKnife.Injector<T> {

  /**
   * Any required id missing from the source makes findRequiredView throw, so the layout must
   * contain all thirteen ids before the activity can start.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup; each castView converts it to the target
    // field's declared type before assignment.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = finder.castView(view, R.id.label_title, "field 'label_title'");
    view = finder.findRequiredView(source, R.id.btn_fav, "field 'btn_fav'");
    target.btn_fav = finder.castView(view, R.id.btn_fav, "field 'btn_fav'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_introduction, "field 'item_introduction'");
    target.item_introduction = finder.castView(view, R.id.item_introduction, "field 'item_introduction'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_coupon = finder.castView(view, R.id.tv_coupon, "field 'tv_coupon'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.tv_massager_desc, "field 'tv_massager_desc'");
    target.tv_massager_desc = finder.castView(view, R.id.tv_massager_desc, "field 'tv_massager_desc'");
    view = finder.findRequiredView(source, R.id.rb_massager_score, "field 'rb_massager_score'");
    target.rb_massager_score = finder.castView(view, R.id.rb_massager_score, "field 'rb_massager_score'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
  }

  /**
   * Sets every field that inject assigned back to null, so the target holds no view references
   * after reset.
   */
  @Override public void reset(T target) {
    target.btn_back = null;
    target.label_title = null;
    target.btn_fav = null;
    target.item_name = null;
    target.item_introduction = null;
    target.price = null;
    target.tv_coupon = null;
    target.btn_confirm = null;
    target.headview = null;
    target.tv_item_name = null;
    target.tv_massager_desc = null;
    target.rb_massager_score = null;
    target.bg = null;
  }
}
