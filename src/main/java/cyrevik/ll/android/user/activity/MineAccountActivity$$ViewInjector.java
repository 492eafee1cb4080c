/*
 * Binds the four views of MineAccountActivity by resource id: the avatar image, the balance text,
 * and the recharge and trading-record rows. reset sets them back to null. Each lookup is required,
 * so the layout must define all four ids, and the quoted description names the field in the
 * failure message.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineAccountActivity$$ViewInjector<T extends MineAccountActivity>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_headView, "field 'civ_headView'");
    target.civ_headView = (ImageView) finder.castView(view, R.id.civ_headView, "field 'civ_headView'");
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tv_account_balance'");
    target.tv_account_balance = (TextView) finder.castView(view, R.id.tv_account_balance, "field 'tv_account_balance'");
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rl_recharge'");
    target.rl_recharge = (RelativeLayout) finder.castView(view, R.id.rl_recharge, "field 'rl_recharge'");
    view = finder.findRequiredView(source, R.id.rl_trading_record, "field 'rl_trading_record'");
    target.rl_trading_record = (RelativeLayout) finder.castView(view, R.id.rl_trading_record, "field 'rl_trading_record'");
  }

  /**
   * Clears exactly the fields that inject set, so the two lists must change together.
   */
  @Override
  public void reset(T target) {
    target.civ_headView = null;
    target.tv_account_balance = null;
    target.rl_recharge = null;
    target.rl_trading_record = null;
  }
}
