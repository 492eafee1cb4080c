/*
 * Binds the three views of the available meal card or coupon screen to the activity's fields when
 * it is injected, and clears those references again on reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

// Generated code from Butter Knife. Do not modify!
public class AvaliableMealCardOrCrashCouponAcitivity$$ViewInjector<T extends AvaliableMealCardOrCrashCouponAcitivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required and then cast to its field's type. The quoted text names
   * the field in the error Butter Knife raises when a view is missing or has the wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mealcard_or_crashcoupon, "field 'lv_mealcard_or_crashcoupon'");
    target.lv_mealcard_or_crashcoupon = (LgListView) finder.castView(view, R.id.lv_mealcard_or_crashcoupon, "field 'lv_mealcard_or_crashcoupon'");
    view = finder.findRequiredView(source, R.id.ll_sure, "field 'll_sure'");
    target.ll_sure = (LinearLayout) finder.castView(view, R.id.ll_sure, "field 'll_sure'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = (Button) finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
  }

  /**
   * Drops the three view references so the activity no longer holds its views.
   */
  @Override public void reset(T target) {
    target.lv_mealcard_or_crashcoupon = null;
    target.ll_sure = null;
    target.btn_sure = null;
  }
}
