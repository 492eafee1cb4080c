/*
 * Binds the address screen's view fields to their views in the layout by resource id, and clears
 * them again. inject runs each lookup-and-cast pair in turn, then reset sets the same eleven
 * fields back to null so the target no longer holds the views.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class SelectServiceAdressActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.SelectServiceAdressActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field is filled in two steps. findRequiredView looks the id up in source and fails,
   * quoting the field text, when that view is absent. castView then turns the view into the
   * field's declared type, so a layout view of another kind fails here rather than later in the
   * activity.
   */
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_icon, "field 'mivProjectIcon'");
    target.mivProjectIcon = finder.castView(view, R.id.iv_project_icon, "field 'mivProjectIcon'");
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mtvProjectName'");
    target.mtvProjectName = finder.castView(view, R.id.tv_project_name, "field 'mtvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_therpist_time, "field 'mtvTherpistTime'");
    target.mtvTherpistTime = finder.castView(view, R.id.tv_therpist_time, "field 'mtvTherpistTime'");
    view = finder.findRequiredView(source, R.id.tv_therpist_money, "field 'mtvTherpistMoney'");
    target.mtvTherpistMoney = finder.castView(view, R.id.tv_therpist_money, "field 'mtvTherpistMoney'");
    view = finder.findRequiredView(source, R.id.iv_therpist_icon, "field 'mivTherpistIcon'");
    target.mivTherpistIcon = finder.castView(view, R.id.iv_therpist_icon, "field 'mivTherpistIcon'");
    view = finder.findRequiredView(source, R.id.tv_therpist_name, "field 'mtvTherpistName'");
    target.mtvTherpistName = finder.castView(view, R.id.tv_therpist_name, "field 'mtvTherpistName'");
    view = finder.findRequiredView(source, R.id.tv_service_address, "field 'mtvServiceAddress'");
    target.mtvServiceAddress = finder.castView(view, R.id.tv_service_address, "field 'mtvServiceAddress'");
    // The target field is an EditText, so the view with this id has to be editable; the order
    // screen binds the same id as a plain TextView.
    view = finder.findRequiredView(source, R.id.tv_service_address_detail, "field 'mtvServiceAddressDetail'");
    target.mtvServiceAddressDetail = finder.castView(view, R.id.tv_service_address_detail, "field 'mtvServiceAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'mtvServicePhone'");
    target.mtvServicePhone = finder.castView(view, R.id.tv_service_phone, "field 'mtvServicePhone'");
    view = finder.findRequiredView(source, R.id.tv_service_man, "field 'mtvServiceMan'");
    target.mtvServiceMan = finder.castView(view, R.id.tv_service_man, "field 'mtvServiceMan'");
    view = finder.findRequiredView(source, R.id.bt_goto_next, "field 'mbtGotoNext'");
    target.mbtGotoNext = finder.castView(view, R.id.bt_goto_next, "field 'mbtGotoNext'");
  }

  /**
   * Nulls exactly the fields that inject set, so the views can be released once the target is done
   * with them.
   */
  @Override public void reset(T target) {
    target.mivProjectIcon = null;
    target.mtvProjectName = null;
    target.mtvTherpistTime = null;
    target.mtvTherpistMoney = null;
    target.mivTherpistIcon = null;
    target.mtvTherpistName = null;
    target.mtvServiceAddress = null;
    target.mtvServiceAddressDetail = null;
    target.mtvServicePhone = null;
    target.mtvServiceMan = null;
    target.mbtGotoNext = null;
  }
}
