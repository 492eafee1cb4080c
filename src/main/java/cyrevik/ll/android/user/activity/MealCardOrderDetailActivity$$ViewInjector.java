/*
 * Binds the thirteen view fields of MealCardOrderDetailActivity to the views in its layout, and
 * clears them again. inject looks up each view by resource id through ButterKnife's Finder and
 * casts it to the field's declared type. reset sets the same fields back to null. The quoted
 * description passed with each lookup names the Java field, so a missing or wrongly typed view is
 * reported under that field's name. Any layout id added to the activity needs a matching lookup
 * here and a matching null in reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MealCardOrderDetailActivity$$ViewInjector<T extends MealCardOrderDetailActivity>
    implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches, such as the activity. Each required lookup fails
   * with an exception when its id is absent, so the layout must contain every id listed.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until it is cast and stored in the target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.iv_head_picture, "field 'iv_head_picture'");
    target.iv_head_picture = (ImageView) finder.castView(view, R.id.iv_head_picture, "field 'iv_head_picture'");
    view = finder.findRequiredView(source, R.id.tv__therpist_name, "field 'tv__therpist_name'");
    target.tv__therpist_name = (TextView) finder.castView(view, R.id.tv__therpist_name, "field 'tv__therpist_name'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = (TextView) finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_price, "field 'tv_mealcard_price'");
    target.tv_mealcard_price = (TextView) finder.castView(view, R.id.tv_mealcard_price, "field 'tv_mealcard_price'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_itemname, "field 'tv_mealcard_itemname'");
    target.tv_mealcard_itemname = (TextView) finder.castView(view, R.id.tv_mealcard_itemname, "field 'tv_mealcard_itemname'");
    view = finder.findRequiredView(source, R.id.tv_name_desc, "field 'tv_name_desc'");
    target.tv_name_desc = (TextView) finder.castView(view, R.id.tv_name_desc, "field 'tv_name_desc'");
    view = finder.findRequiredView(source, R.id.tv_content_desc, "field 'tv_content_desc'");
    target.tv_content_desc = (TextView) finder.castView(view, R.id.tv_content_desc, "field 'tv_content_desc'");
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tv_orderId'");
    target.tv_orderId = (TextView) finder.castView(view, R.id.tv_orderId, "field 'tv_orderId'");
    view = finder.findRequiredView(source, R.id.tv_orderTime, "field 'tv_orderTime'");
    target.tv_orderTime = (TextView) finder.castView(view, R.id.tv_orderTime, "field 'tv_orderTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // The pay button uses the shared id btn_public while the field is named btn_pay_now, so the
    // description uses the field name rather than the id.
    view = finder.findRequiredView(source, R.id.btn_public, "field 'btn_pay_now'");
    target.btn_pay_now = (Button) finder.castView(view, R.id.btn_public, "field 'btn_pay_now'");
    view = finder.findRequiredView(source, R.id.tv_money_desc, "field 'tv_money_desc'");
    target.tv_money_desc = (TextView) finder.castView(view, R.id.tv_money_desc, "field 'tv_money_desc'");
  }

  /**
   * Clears exactly the fields that inject set, so the two lists must change together.
   */
  @Override
  public void reset(T target) {
    target.iv_bg = null;
    target.iv_head_picture = null;
    target.tv__therpist_name = null;
    target.tv_grade = null;
    target.tv_mealcard_price = null;
    target.tv_mealcard_itemname = null;
    target.tv_name_desc = null;
    target.tv_content_desc = null;
    target.tv_orderId = null;
    target.tv_orderTime = null;
    target.tv_money = null;
    target.btn_pay_now = null;
    target.tv_money_desc = null;
  }
}
