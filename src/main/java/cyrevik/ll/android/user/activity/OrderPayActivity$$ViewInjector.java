/*
 * Binds the views of OrderPayActivity's layout into that activity's fields and clears them again,
 * following ButterKnife's Injector contract. inject looks up each id in the source with
 * findRequiredView, casts the view with castView to the field's widget type, and stores it on the
 * target. reset sets the same fourteen fields back to null. The assignments here must match the
 * @InjectView declarations in OrderPayActivity, and inject must run before the activity uses any
 * of those fields.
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

/**
 * T is bounded by OrderPayActivity, and this class shares its package, so the activity's
 * package-private view fields can be assigned directly.
 */
public class OrderPayActivity$$ViewInjector<T extends OrderPayActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches for each id. The quoted string on every call only
   * names the field in the error raised when an id is absent or has the wrong widget type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_mealcard_and_crashcoupon, "field 'll_mealcard_and_crashcoupon'");
    target.ll_mealcard_and_crashcoupon = (LinearLayout) finder.castView(view, R.id.ll_mealcard_and_crashcoupon, "field 'll_mealcard_and_crashcoupon'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'll_tips'");
    target.ll_tips = (LinearLayout) finder.castView(view, R.id.ll_tips, "field 'll_tips'");
    view = finder.findRequiredView(source, R.id.rl_meal_card, "field 'rl_meal_card'");
    target.rl_meal_card = (RelativeLayout) finder.castView(view, R.id.rl_meal_card, "field 'rl_meal_card'");
    view = finder.findRequiredView(source, R.id.rl_crash_coupon, "field 'rl_crash_coupon'");
    target.rl_crash_coupon = (RelativeLayout) finder.castView(view, R.id.rl_crash_coupon, "field 'rl_crash_coupon'");
    view = finder.findRequiredView(source, R.id.tv_remaining_sum, "field 'tv_remaining_sum'");
    target.tv_remaining_sum = (TextView) finder.castView(view, R.id.tv_remaining_sum, "field 'tv_remaining_sum'");
    view = finder.findRequiredView(source, R.id.iv_check_LGAccount, "field 'iv_check_LGAccount'");
    target.iv_check_LGAccount = (ImageView) finder.castView(view, R.id.iv_check_LGAccount, "field 'iv_check_LGAccount'");
    view = finder.findRequiredView(source, R.id.iv_check_OtherAccount, "field 'iv_check_OtherAccount'");
    target.iv_check_OtherAccount = (ImageView) finder.castView(view, R.id.iv_check_OtherAccount, "field 'iv_check_OtherAccount'");
    view = finder.findRequiredView(source, R.id.tv_account_payable, "field 'tv_account_payable'");
    target.tv_account_payable = (TextView) finder.castView(view, R.id.tv_account_payable, "field 'tv_account_payable'");
    view = finder.findRequiredView(source, R.id.btn_confirm__pay, "field 'btn_confirm__pay'");
    target.btn_confirm__pay = (Button) finder.castView(view, R.id.btn_confirm__pay, "field 'btn_confirm__pay'");
    // From here on, field names differ from id names (tv_mealcard_time binds mtvMealCardTime), so
    // a rename on either side needs both the id and the quoted description updated.
    view = finder.findRequiredView(source, R.id.tv_mealcard_time, "field 'mtvMealCardTime'");
    target.mtvMealCardTime = (TextView) finder.castView(view, R.id.tv_mealcard_time, "field 'mtvMealCardTime'");
    view = finder.findRequiredView(source, R.id.tv_crachorder_time, "field 'mtvCrachorderTime'");
    target.mtvCrachorderTime = (TextView) finder.castView(view, R.id.tv_crachorder_time, "field 'mtvCrachorderTime'");
    view = finder.findRequiredView(source, R.id.tv_meal_card, "field 'mtvMealCard'");
    target.mtvMealCard = (TextView) finder.castView(view, R.id.tv_meal_card, "field 'mtvMealCard'");
    view = finder.findRequiredView(source, R.id.tv_crachorder, "field 'mtvCrachorder'");
    target.mtvCrachorder = (TextView) finder.castView(view, R.id.tv_crachorder, "field 'mtvCrachorder'");
    view = finder.findRequiredView(source, R.id.iv_crachorder_xuanze, "field 'iv_crachorder_xuanze'");
    target.iv_crachorder_xuanze = (ImageView) finder.castView(view, R.id.iv_crachorder_xuanze, "field 'iv_crachorder_xuanze'");
  }

  /**
   * Nulls every field that inject set, so the activity keeps no view references after unbinding. A
   * field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.ll_mealcard_and_crashcoupon = null;
    target.ll_tips = null;
    target.rl_meal_card = null;
    target.rl_crash_coupon = null;
    target.tv_remaining_sum = null;
    target.iv_check_LGAccount = null;
    target.iv_check_OtherAccount = null;
    target.tv_account_payable = null;
    target.btn_confirm__pay = null;
    target.mtvMealCardTime = null;
    target.mtvCrachorderTime = null;
    target.mtvMealCard = null;
    target.mtvCrachorder = null;
    target.iv_crachorder_xuanze = null;
  }
}
