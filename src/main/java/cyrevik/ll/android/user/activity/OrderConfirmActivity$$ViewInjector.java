/*
 * Binds the ten views of the order confirmation layout to the matching fields of
 * OrderConfirmActivity, and clears them again in reset. The ids and field names line up one to
 * one, from the confirm button through the therapist image and name, the project image and name,
 * the type image, duration, price, reserve time and service address.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class OrderConfirmActivity$$ViewInjector<T extends OrderConfirmActivity> implements ButterKnife.Injector<T> {

  /**
   * Each pair looks up a required view by id and casts it to the field's declared type; a missing
   * id fails with the quoted field description instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view = finder.findRequiredView(source, R.id.headview, "field 'headview'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_massage_item, "field 'iv_massage_item'");
    target.iv_massage_item = finder.castView(view, R.id.iv_massage_item, "field 'iv_massage_item'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.iv_massage_type, "field 'iv_massage_type'");
    target.iv_massage_type = finder.castView(view, R.id.iv_massage_type, "field 'iv_massage_type'");
    view = finder.findRequiredView(source, R.id.tv_massage_time_length, "field 'tv_massage_time_length'");
    target.tv_massage_time_length = finder.castView(view, R.id.tv_massage_time_length, "field 'tv_massage_time_length'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_reserve_time, "field 'tv_reserve_time'");
    target.tv_reserve_time = finder.castView(view, R.id.tv_reserve_time, "field 'tv_reserve_time'");
    view = finder.findRequiredView(source, R.id.tv_service_address, "field 'tv_service_address'");
    target.tv_service_address = finder.castView(view, R.id.tv_service_address, "field 'tv_service_address'");
  }

  /**
   * Nulls every bound field so the target stops holding its views.
   */
  @Override public void reset(T target) {
    target.btn_confirm = null;
    target.headview = null;
    target.tv_name = null;
    target.iv_massage_item = null;
    target.tv_item_name = null;
    target.iv_massage_type = null;
    target.tv_massage_time_length = null;
    target.tv_price = null;
    target.tv_reserve_time = null;
    target.tv_service_address = null;
  }
}
