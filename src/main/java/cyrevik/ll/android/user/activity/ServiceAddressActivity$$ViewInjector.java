/*
 * Binds the four views of the address screen to ServiceAddressActivity's fields with ButterKnife,
 * and clears them on reset. Each id must be present in the layout, or findRequiredView fails.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class ServiceAddressActivity$$ViewInjector<T extends ServiceAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Finds each view by id in the source, then casts it to its field's type: a LinearLayout, a
   * TextView, an EditText and a Button.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_service_address, "field 'll_service_address'");
    target.ll_service_address = finder.castView(view, R.id.ll_service_address, "field 'll_service_address'");
    view = finder.findRequiredView(source, R.id.tv_service_address, "field 'tv_service_address'");
    target.tv_service_address = finder.castView(view, R.id.tv_service_address, "field 'tv_service_address'");
    view = finder.findRequiredView(source, R.id.et_location_details, "field 'et_location_details'");
    target.et_location_details = finder.castView(view, R.id.et_location_details, "field 'et_location_details'");
    view = finder.findRequiredView(source, R.id.btn_offen_used_address, "field 'btn_offen_used_address'");
    target.btn_offen_used_address = finder.castView(view, R.id.btn_offen_used_address, "field 'btn_offen_used_address'");
  }

  /**
   * Nulls the four fields that inject set.
   */
  @Override public void reset(T target) {
    target.ll_service_address = null;
    target.tv_service_address = null;
    target.et_location_details = null;
    target.btn_offen_used_address = null;
  }
}
