/*
 * Binds the thirteen views of the WriteMessageActivity layout to that activity's package-visible
 * fields, and can clear them again. inject looks up each id with ButterKnife's Finder, which
 * raises an error when a required view is absent, and then casts the view to the field's type.
 * reset sets the same fields to null so the views are no longer referenced after unbinding.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class WriteMessageActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.WriteMessageActivity> implements ButterKnife.Injector<T> {

  /**
   * Each field is set in two steps. findRequiredView resolves the id against source, and castView
   * converts the view to the field's declared type. The quoted text names the field in the error
   * raised when the view is missing or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_select_time, "field 'rl_select_time'");
    target.rl_select_time = finder.castView(view, R.id.rl_select_time, "field 'rl_select_time'");
    view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btn_commit_message'");
    target.btn_commit_message = finder.castView(view, R.id.btn_commit_message, "field 'btn_commit_message'");
    view = finder.findRequiredView(source, R.id.select_time, "field 'select_time'");
    target.select_time = finder.castView(view, R.id.select_time, "field 'select_time'");
    // All seven duration buttons are required here, because the activity restyles each of them on
    // every duration selection.
    view = finder.findRequiredView(source, R.id.mins_90, "field 'mins_90'");
    target.mins_90 = finder.castView(view, R.id.mins_90, "field 'mins_90'");
    view = finder.findRequiredView(source, R.id.mins_135, "field 'mins_135'");
    target.mins_135 = finder.castView(view, R.id.mins_135, "field 'mins_135'");
    view = finder.findRequiredView(source, R.id.mins_180, "field 'mins_180'");
    target.mins_180 = finder.castView(view, R.id.mins_180, "field 'mins_180'");
    view = finder.findRequiredView(source, R.id.mins_225, "field 'mins_225'");
    target.mins_225 = finder.castView(view, R.id.mins_225, "field 'mins_225'");
    view = finder.findRequiredView(source, R.id.mins_270, "field 'mins_270'");
    target.mins_270 = finder.castView(view, R.id.mins_270, "field 'mins_270'");
    view = finder.findRequiredView(source, R.id.mins_315, "field 'mins_315'");
    target.mins_315 = finder.castView(view, R.id.mins_315, "field 'mins_315'");
    view = finder.findRequiredView(source, R.id.mins_360, "field 'mins_360'");
    target.mins_360 = finder.castView(view, R.id.mins_360, "field 'mins_360'");
    view = finder.findRequiredView(source, R.id.rl_current_location, "field 'rl_current_location'");
    target.rl_current_location = finder.castView(view, R.id.rl_current_location, "field 'rl_current_location'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'");
    target.iv_coupon = finder.castView(view, R.id.iv_coupon, "field 'iv_coupon'");
  }

  /**
   * Clears every field that inject sets, in the same order, so a field added to one method must
   * also be added to the other.
   */
  @Override public void reset(T target) {
    target.rl_select_time = null;
    target.btn_commit_message = null;
    target.select_time = null;
    target.mins_90 = null;
    target.mins_135 = null;
    target.mins_180 = null;
    target.mins_225 = null;
    target.mins_270 = null;
    target.mins_315 = null;
    target.mins_360 = null;
    target.rl_current_location = null;
    target.tv_location = null;
    target.iv_coupon = null;
  }
}
