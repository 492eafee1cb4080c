/*
 * Binds the eight views of the coupon purchase screen to the activity's fields on inject and
 * clears them on reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

// Generated code from Butter Knife. Do not modify!
public class BuyCrashCouponActivity$$ViewInjector<T extends BuyCrashCouponActivity> implements ButterKnife.Injector<T> {
  /**
   * Looks up each view as required and casts it to its field's type. The quoted text names the
   * field in the error Butter Knife raises when a view is missing or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.tv_facePrice, "field 'tv_facePrice'");
    target.tv_facePrice = (TextView) finder.castView(view, R.id.tv_facePrice, "field 'tv_facePrice'");
    view = finder.findRequiredView(source, R.id.tv_discountPrice, "field 'tv_discountPrice'");
    target.tv_discountPrice = (TextView) finder.castView(view, R.id.tv_discountPrice, "field 'tv_discountPrice'");
    view = finder.findRequiredView(source, R.id.btn_decrease, "field 'btn_decrease'");
    target.btn_decrease = (Button) finder.castView(view, R.id.btn_decrease, "field 'btn_decrease'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.btn_increase, "field 'btn_increase'");
    target.btn_increase = (Button) finder.castView(view, R.id.btn_increase, "field 'btn_increase'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = (TextView) finder.castView(view, R.id.tv_pay_money, "field 'tv_pay_money'");
    view = finder.findRequiredView(source, R.id.btn_now_buy, "field 'btn_now_buy'");
    target.btn_now_buy = (Button) finder.castView(view, R.id.btn_now_buy, "field 'btn_now_buy'");
  }

  /**
   * Drops all eight view references so the activity no longer holds its views.
   */
  @Override public void reset(T target) {
    target.iv_bg = null;
    target.tv_facePrice = null;
    target.tv_discountPrice = null;
    target.btn_decrease = null;
    target.tv_num = null;
    target.btn_increase = null;
    target.tv_pay_money = null;
    target.btn_now_buy = null;
  }
}
