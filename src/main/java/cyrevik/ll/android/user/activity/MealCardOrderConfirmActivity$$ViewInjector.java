/*
 * Binds the fourteen views of the order confirmation screen to the fields of a
 * MealCardOrderConfirmActivity, and clears them again later. inject finds each id in source
 * through ButterKnife's Finder and casts the view to its field's type. reset sets every bound
 * field back to null. Both methods mirror the activity's @InjectView fields and must change
 * together with them.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * Generic over T so subclasses of the confirmation activity can use the same binder. It assigns
 * the activity's package-visible fields directly.
 */
public class MealCardOrderConfirmActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MealCardOrderConfirmActivity> implements ButterKnife.Injector<T> {

  /**
   * A missing id stops binding with an error that names the field from the description string. Ids
   * such as iv_bg and tv_counts also appear on the detail screen, but each lookup searches only
   * the source it is given.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.iv_head_picture, "field 'iv_head_picture'");
    target.iv_head_picture = finder.castView(view, R.id.iv_head_picture, "field 'iv_head_picture'");
    view = finder.findRequiredView(source, R.id.tv__therpist_name, "field 'tv__therpist_name'");
    target.tv__therpist_name = finder.castView(view, R.id.tv__therpist_name, "field 'tv__therpist_name'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_price, "field 'tv_mealcard_price'");
    target.tv_mealcard_price = finder.castView(view, R.id.tv_mealcard_price, "field 'tv_mealcard_price'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_itemname, "field 'tv_mealcard_itemname'");
    target.tv_mealcard_itemname = finder.castView(view, R.id.tv_mealcard_itemname, "field 'tv_mealcard_itemname'");
    view = finder.findRequiredView(source, R.id.tv_valid_period, "field 'tv_valid_period'");
    target.tv_valid_period = finder.castView(view, R.id.tv_valid_period, "field 'tv_valid_period'");
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'tv_proj_name'");
    target.tv_proj_name = finder.castView(view, R.id.tv_proj_name, "field 'tv_proj_name'");
    // On this screen the suffixed views tv_standard2 and tv_valid_period2 are bound, and their
    // unsuffixed counterparts are not.
    view = finder.findRequiredView(source, R.id.tv_standard2, "field 'tv_standard2'");
    target.tv_standard2 = finder.castView(view, R.id.tv_standard2, "field 'tv_standard2'");
    view = finder.findRequiredView(source, R.id.tv_counts, "field 'tv_counts'");
    target.tv_counts = finder.castView(view, R.id.tv_counts, "field 'tv_counts'");
    view = finder.findRequiredView(source, R.id.tv_valid_period2, "field 'tv_valid_period2'");
    target.tv_valid_period2 = finder.castView(view, R.id.tv_valid_period2, "field 'tv_valid_period2'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tv_orderId'");
    target.tv_orderId = finder.castView(view, R.id.tv_orderId, "field 'tv_orderId'");
    // The id and the field are named pay_money here, not tv_pay_money as on the detail screen.
    view = finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = finder.castView(view, R.id.pay_money, "field 'pay_money'");
    // No listener is attached here; the activity registers the pay button itself.
    view = finder.findRequiredView(source, R.id.btn_now_pay, "field 'btn_now_pay'");
    target.btn_now_pay = finder.castView(view, R.id.btn_now_pay, "field 'btn_now_pay'");
  }

  /**
   * Must clear exactly the fields that inject assigned, so the activity stops holding the views.
   */
  @Override public void reset(T target) {
    target.iv_bg = null;
    target.iv_head_picture = null;
    target.tv__therpist_name = null;
    target.tv_grade = null;
    target.tv_mealcard_price = null;
    target.tv_mealcard_itemname = null;
    target.tv_valid_period = null;
    target.tv_proj_name = null;
    target.tv_standard2 = null;
    target.tv_counts = null;
    target.tv_valid_period2 = null;
    target.tv_orderId = null;
    target.pay_money = null;
    target.btn_now_pay = null;
  }
}
