/*
 * Binds the views of the settings screen's layout into a MineSettingActivity's fields. inject
 * finds each required view by id in the source, casts it to the field's type and assigns it. reset
 * sets the same nine fields back to null. The quoted field name passed with each lookup only
 * labels the error raised when a view is missing or has the wrong type. Any code that reads these
 * fields must run after inject and before reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineSettingActivity$$ViewInjector<T extends MineSettingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls handles one field: the first finds the required view by id in source, and
   * the second casts it to the field's declared type. A layout without one of these ids fails here
   * instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_user_pwd_rela, "field 'update_user_pwd_rela'");
    target.update_user_pwd_rela = finder.castView(view, R.id.update_user_pwd_rela, "field 'update_user_pwd_rela'");
    view = finder.findRequiredView(source, R.id.clear_cache_rela, "field 'clear_cache_rela'");
    target.clear_cache_rela = finder.castView(view, R.id.clear_cache_rela, "field 'clear_cache_rela'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    target.tv_cacheSize = finder.castView(view, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    view = finder.findRequiredView(source, R.id.about_cyrevik_rela, "field 'about_cyrevik_rela'");
    target.about_cyrevik_rela = finder.castView(view, R.id.about_cyrevik_rela, "field 'about_cyrevik_rela'");
    view = finder.findRequiredView(source, R.id.i_want_to_suggest_rela, "field 'i_want_to_suggest_rela'");
    target.i_want_to_suggest_rela = finder.castView(view, R.id.i_want_to_suggest_rela, "field 'i_want_to_suggest_rela'");
    view = finder.findRequiredView(source, R.id.exit_button, "field 'exit_button'");
    target.exit_button = finder.castView(view, R.id.exit_button, "field 'exit_button'");
    view = finder.findRequiredView(source, R.id.iv_sys_msg2, "field 'iv_sys_msg2'");
    target.iv_sys_msg2 = finder.castView(view, R.id.iv_sys_msg2, "field 'iv_sys_msg2'");
    // The field name and the id differ here, so renaming either one means editing both the id and
    // the label string.
    view = finder.findRequiredView(source, R.id.tv_version_nub, "field 'mtvVersionNub'");
    target.mtvVersionNub = finder.castView(view, R.id.tv_version_nub, "field 'mtvVersionNub'");
    // iv_push_msg1 is bound to the id iv_sys_msg, while iv_sys_msg2 above has its own id, so the
    // names do not pair up the way they suggest.
    view = finder.findRequiredView(source, R.id.iv_sys_msg, "field 'iv_push_msg1'");
    target.iv_push_msg1 = finder.castView(view, R.id.iv_sys_msg, "field 'iv_push_msg1'");
  }

  /**
   * Clears exactly the nine fields that inject assigned, so the activity keeps no view references
   * after unbinding.
   */
  @Override public void reset(T target) {
    target.update_user_pwd_rela = null;
    target.clear_cache_rela = null;
    target.tv_cacheSize = null;
    target.about_cyrevik_rela = null;
    target.i_want_to_suggest_rela = null;
    target.exit_button = null;
    target.iv_sys_msg2 = null;
    target.mtvVersionNub = null;
    target.iv_push_msg1 = null;
  }
}
