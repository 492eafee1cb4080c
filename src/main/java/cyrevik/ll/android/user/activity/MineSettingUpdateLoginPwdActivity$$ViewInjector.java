/*
 * Binds the three views of the login-password form, two text fields and the submit button, into a
 * MineSettingUpdateLoginPwdActivity's fields. inject finds and casts each one by id, with the
 * field name used only in error messages. reset nulls the same three fields, so reads are valid
 * only between the two calls.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineSettingUpdateLoginPwdActivity$$ViewInjector<T extends MineSettingUpdateLoginPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_login_pwd_et, "field 'user_login_pwd_et'");
    target.user_login_pwd_et = finder.castView(view, R.id.user_login_pwd_et, "field 'user_login_pwd_et'");
    view = finder.findRequiredView(source, R.id.user_login_pwd_again_et, "field 'user_login_pwd_again_et'");
    target.user_login_pwd_again_et = finder.castView(view, R.id.user_login_pwd_again_et, "field 'user_login_pwd_again_et'");
    view = finder.findRequiredView(source, R.id.commit_button, "field 'commit_button'");
    target.commit_button = finder.castView(view, R.id.commit_button, "field 'commit_button'");
  }

  /**
   * Clears the same three fields that inject set.
   */
  @Override public void reset(T target) {
    target.user_login_pwd_et = null;
    target.user_login_pwd_again_et = null;
    target.commit_button = null;
  }
}
