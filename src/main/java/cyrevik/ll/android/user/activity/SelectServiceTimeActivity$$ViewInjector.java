/*
 * Binds the nine views of the service-time screen to the matching fields of
 * SelectServiceTimeActivity, and clears them again. inject looks up each id in the source with
 * findRequiredView and casts the result to the field's declared type. findRequiredView fails when
 * a view is absent, so the layout must contain all nine ids. The quoted field name is only used in
 * that error message. reset nulls the same fields.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class SelectServiceTimeActivity$$ViewInjector<T extends SelectServiceTimeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines assigns one field. The remark field is typed EditText and the button
   * Button, so a layout view of another type fails in castView rather than later in the activity.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'mtvBookTime'");
    target.mtvBookTime = finder.castView(view, R.id.tv_book_time, "field 'mtvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_remark_introduction, "field 'mtvRemarkIntroduction'");
    target.mtvRemarkIntroduction = finder.castView(view, R.id.tv_remark_introduction, "field 'mtvRemarkIntroduction'");
    // The next-step button is the only non-text view bound besides the two icons. The activity
    // attaches its click listener to it in initViews, after this binding has run.
    view = finder.findRequiredView(source, R.id.bt_goto_next, "field 'mbtGotoNext'");
    target.mbtGotoNext = finder.castView(view, R.id.bt_goto_next, "field 'mbtGotoNext'");
  }

  /**
   * Nulls every field that inject assigned, so the activity keeps no views after unbinding. Using
   * the fields after this runs would throw a NullPointerException.
   */
  @Override public void reset(T target) {
    target.mivProjectIcon = null;
    target.mtvProjectName = null;
    target.mtvTherpistTime = null;
    target.mtvTherpistMoney = null;
    target.mivTherpistIcon = null;
    target.mtvTherpistName = null;
    target.mtvBookTime = null;
    target.mtvRemarkIntroduction = null;
    target.mbtGotoNext = null;
  }
}
