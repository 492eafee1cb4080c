/*
 * Binds the fourteen views of the therapist detail layout into fields of MassagerDetailsActivity
 * through ButterKnife's Finder, and clears them again. inject looks up each id in the source with
 * findRequiredView, then castView converts the result to the field's declared type, passing the
 * quoted field name for any error message. reset sets the same fields back to null so the activity
 * no longer holds the views.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.view.CircleImageView;

public class MassagerDetailsActivity$$ViewInjector<T extends MassagerDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for the ids and target is the activity that receives them. Each
   * pair of lines is a lookup followed by a cast, so a layout whose view has the wrong type for
   * its field is rejected at the cast and names that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary holds each looked-up view until it is cast and stored, then is reused for the
    // next id.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = (View) finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
    view = (View) finder.findRequiredView(source, R.id.btn_fav, "field 'btn_fav'");
    target.btn_fav = (ImageButton) finder.castView(view, R.id.btn_fav, "field 'btn_fav'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_bg, "field 'iv_head_bg'");
    target.iv_head_bg = (ImageView) finder.castView(view, R.id.iv_head_bg, "field 'iv_head_bg'");
    view = (View) finder.findRequiredView(source, R.id.headview, "field 'headview'");
    // headview is cast to the app's own CircleImageView, so the layout element with this id must
    // be that class.
    target.headview = (CircleImageView) finder.castView(view, R.id.headview, "field 'headview'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.massager_id, "field 'massager_id'");
    target.massager_id = (TextView) finder.castView(view, R.id.massager_id, "field 'massager_id'");
    view = (View) finder.findRequiredView(source, R.id.average_price, "field 'average_price'");
    target.average_price = (TextView) finder.castView(view, R.id.average_price, "field 'average_price'");
    view = (View) finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = (View) finder.findRequiredView(source, R.id.order_counts, "field 'order_counts'");
    target.order_counts = (TextView) finder.castView(view, R.id.order_counts, "field 'order_counts'");
    view = (View) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    view = (View) finder.findRequiredView(source, R.id.customer_rating, "field 'customer_rating'");
    target.customer_rating = (RelativeLayout) finder.castView(view, R.id.customer_rating, "field 'customer_rating'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // The list must be an LgListView, because the activity later sets an adapter and an item click
    // listener on it.
    target.listview = (LgListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.rb_massager_score, "field 'rb_massager_score'");
    target.rb_massager_score = (RatingBar) finder.castView(view, R.id.rb_massager_score, "field 'rb_massager_score'");
  }

  /**
   * Nulls every field that inject assigns, in the same order. A field added to inject needs a
   * matching line here.
   */
  @Override public void reset(T target) {
    target.btn_back = null;
    target.label_title = null;
    target.btn_fav = null;
    target.iv_head_bg = null;
    target.headview = null;
    target.name = null;
    target.massager_id = null;
    target.average_price = null;
    target.distance = null;
    target.order_counts = null;
    target.type = null;
    target.customer_rating = null;
    target.listview = null;
    target.rb_massager_score = null;
  }
}
