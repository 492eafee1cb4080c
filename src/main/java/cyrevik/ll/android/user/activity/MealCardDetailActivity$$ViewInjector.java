/*
 * Binds the twenty views of the meal card detail screen to the matching fields of a
 * MealCardDetailActivity, and clears them again later. inject looks up each id in source through
 * ButterKnife's Finder and casts the view to the type of its field. reset sets the same fields
 * back to null. Both methods mirror the activity's @InjectView fields, so adding, renaming or
 * retyping a field there needs the same change in both methods here.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * Generic over T so the binder also accepts subclasses of MealCardDetailActivity. The activity's
 * fields are package-visible, which lets this class in the same package assign them directly.
 */
public class MealCardDetailActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MealCardDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView call fails with an error naming the field, taken from its third
   * argument, when the id is not found in source. A layout missing any of these ids therefore
   * stops binding at that point. castView then checks the view against the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value is consumed by the castView call on the
    // following line.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back_topBar, "field 'ib_back_topBar'");
    target.ib_back_topBar = finder.castView(view, R.id.ib_back_topBar, "field 'ib_back_topBar'");
    view = finder.findRequiredView(source, R.id.tv_title_topBar, "field 'tv_title_topBar'");
    target.tv_title_topBar = finder.castView(view, R.id.tv_title_topBar, "field 'tv_title_topBar'");
    // btn_topBar is the collection toggle and is declared as an ImageButton in the activity, so
    // the view with this id in the layout must be an ImageButton, not a Button.
    view = finder.findRequiredView(source, R.id.btn_topBar, "field 'btn_topBar'");
    target.btn_topBar = finder.castView(view, R.id.btn_topBar, "field 'btn_topBar'");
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
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'tv_standard'");
    target.tv_standard = finder.castView(view, R.id.tv_standard, "field 'tv_standard'");
    view = finder.findRequiredView(source, R.id.tv_valid_period, "field 'tv_valid_period'");
    target.tv_valid_period = finder.castView(view, R.id.tv_valid_period, "field 'tv_valid_period'");
    view = finder.findRequiredView(source, R.id.tv_proj_desc, "field 'tv_proj_desc'");
    target.tv_proj_desc = finder.castView(view, R.id.tv_proj_desc, "field 'tv_proj_desc'");
    // btn_decrease, tv_num and btn_increase are bound like the rest. This class attaches no
    // listeners, so any click handling for them has to be set up by the activity itself.
    view = finder.findRequiredView(source, R.id.btn_decrease, "field 'btn_decrease'");
    target.btn_decrease = finder.castView(view, R.id.btn_decrease, "field 'btn_decrease'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.btn_increase, "field 'btn_increase'");
    target.btn_increase = finder.castView(view, R.id.btn_increase, "field 'btn_increase'");
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'tv_proj_name'");
    target.tv_proj_name = finder.castView(view, R.id.tv_proj_name, "field 'tv_proj_name'");
    view = finder.findRequiredView(source, R.id.tv_conPeriod, "field 'tv_conPeriod'");
    target.tv_conPeriod = finder.castView(view, R.id.tv_conPeriod, "field 'tv_conPeriod'");
    view = finder.findRequiredView(source, R.id.tv_counts, "field 'tv_counts'");
    target.tv_counts = finder.castView(view, R.id.tv_counts, "field 'tv_counts'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = finder.castView(view, R.id.tv_pay_money, "field 'tv_pay_money'");
    // The buy button is the last binding. Its click listener is attached by the activity, not
    // here.
    view = finder.findRequiredView(source, R.id.btn_now_buy, "field 'btn_now_buy'");
    target.btn_now_buy = finder.castView(view, R.id.btn_now_buy, "field 'btn_now_buy'");
  }

  /**
   * Only nulls the fields so the activity stops holding the views. It neither detaches listeners
   * nor changes the views, and it must name the same fields that inject assigns.
   */
  @Override public void reset(T target) {
    target.ib_back_topBar = null;
    target.tv_title_topBar = null;
    target.btn_topBar = null;
    target.iv_bg = null;
    target.iv_head_picture = null;
    target.tv__therpist_name = null;
    target.tv_grade = null;
    target.tv_mealcard_price = null;
    target.tv_mealcard_itemname = null;
    target.tv_standard = null;
    target.tv_valid_period = null;
    target.tv_proj_desc = null;
    target.btn_decrease = null;
    target.tv_num = null;
    target.btn_increase = null;
    target.tv_proj_name = null;
    target.tv_conPeriod = null;
    target.tv_counts = null;
    target.tv_pay_money = null;
    target.btn_now_buy = null;
  }
}
