/*
 * Binds the two setting rows of MineAccountSecuritySettingsActivity, the login-password row and
 * the pay-password row, by resource id. reset sets both fields back to null. A missing id makes
 * the required lookup fail with the quoted field name.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineAccountSecuritySettingsActivity$$ViewInjector
    <T extends MineAccountSecuritySettingsActivity>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_user_pwd_rela, "field 'update_user_pwd_rela'");
    target.update_user_pwd_rela = (RelativeLayout) finder.castView(view, R.id.update_user_pwd_rela, "field 'update_user_pwd_rela'");
    view = finder.findRequiredView(source, R.id.set_pay_pwd_rela, "field 'set_pay_pwd_rela'");
    target.set_pay_pwd_rela = (RelativeLayout) finder.castView(view, R.id.set_pay_pwd_rela, "field 'set_pay_pwd_rela'");
  }

  @Override
  public void reset(T target) {
    target.update_user_pwd_rela = null;
    target.set_pay_pwd_rela = null;
  }
}
