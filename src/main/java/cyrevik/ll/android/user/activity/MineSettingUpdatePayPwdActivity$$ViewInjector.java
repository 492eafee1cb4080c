/*
 * Binds the eight views of the pay-password form into a MineSettingUpdatePayPwdActivity's fields.
 * These are a title, the bind-phone row and its text, three input fields, and two buttons. For
 * each one, inject finds the view by id in the source and casts it to the field's type, and the
 * field name is used only in error messages. reset nulls the same eight fields, so code may read
 * them only after inject has run. A layout without any of these ids makes inject fail instead of
 * leaving a field null.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineSettingUpdatePayPwdActivity$$ViewInjector<T extends MineSettingUpdatePayPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found and cast the same way. A view of the wrong type, such as a TextView
    // where an EditText is expected, fails at the cast.
    view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = finder.castView(view, R.id.label_title, "field 'label_title'");
    view = finder.findRequiredView(source, R.id.bind_phone_rela, "field 'bind_phone_rela'");
    target.bind_phone_rela = finder.castView(view, R.id.bind_phone_rela, "field 'bind_phone_rela'");
    view = finder.findRequiredView(source, R.id.show_bind_phone_tv, "field 'show_bind_phone_tv'");
    target.show_bind_phone_tv = finder.castView(view, R.id.show_bind_phone_tv, "field 'show_bind_phone_tv'");
    view = finder.findRequiredView(source, R.id.user_pay_pwd_et, "field 'user_pay_pwd_et'");
    target.user_pay_pwd_et = finder.castView(view, R.id.user_pay_pwd_et, "field 'user_pay_pwd_et'");
    view = finder.findRequiredView(source, R.id.user_pay_pwd_again_et, "field 'user_pay_pwd_again_et'");
    target.user_pay_pwd_again_et = finder.castView(view, R.id.user_pay_pwd_again_et, "field 'user_pay_pwd_again_et'");
    view = finder.findRequiredView(source, R.id.user_verification_code_et, "field 'user_verification_code_et'");
    target.user_verification_code_et = finder.castView(view, R.id.user_verification_code_et, "field 'user_verification_code_et'");
    view = finder.findRequiredView(source, R.id.get_verification_code_button, "field 'get_verification_code_button'");
    target.get_verification_code_button = finder.castView(view, R.id.get_verification_code_button, "field 'get_verification_code_button'");
    // commit_button uses the same id name as the login-password injector, but it is looked up in
    // this activity's own layout.
    view = finder.findRequiredView(source, R.id.commit_button, "field 'commit_button'");
    target.commit_button = finder.castView(view, R.id.commit_button, "field 'commit_button'");
  }

  /**
   * Clears exactly the eight fields that inject set.
   */
  @Override public void reset(T target) {
    target.label_title = null;
    target.bind_phone_rela = null;
    target.show_bind_phone_tv = null;
    target.user_pay_pwd_et = null;
    target.user_pay_pwd_again_et = null;
    target.user_verification_code_et = null;
    target.get_verification_code_button = null;
    target.commit_button = null;
  }
}
