/*
 * Binds the meal-card screen's views to the activity's fields by resource id, and clears those
 * fields again. inject looks up each of the eight views under the given source through the Finder.
 * A required view that is missing is reported with the quoted field description. Each view is then
 * cast to its field's declared type. reset nulls the same eight fields, so the target stops
 * holding view references after unbinding.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class MineMealCardActivity$$ViewInjector<T extends MineMealCardActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds one view and casts it before it is assigned, and no pair depends on
   * another. Adding an injected field to the activity needs a matching pair here and a matching
   * null in reset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");

    view = finder.findRequiredView(source, R.id.tv_meal_card, "field 'tv_meal_card'");
    target.tv_meal_card = finder.castView(view, R.id.tv_meal_card, "field 'tv_meal_card'");

    view = finder.findRequiredView(source, R.id.tv_mealcard_order, "field 'tv_mealcard_order'");
    target.tv_mealcard_order = finder.castView(view, R.id.tv_mealcard_order, "field 'tv_mealcard_order'");

    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");

    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");

    view = finder.findRequiredView(source, R.id.rl_delete_message, "field 'rl_delete_message'");
    target.rl_delete_message = finder.castView(view, R.id.rl_delete_message, "field 'rl_delete_message'");

    view = finder.findRequiredView(source, R.id.btn_rl_delete_message, "field 'btn_rl_delete_message'");
    target.btn_rl_delete_message = finder.castView(view, R.id.btn_rl_delete_message, "field 'btn_rl_delete_message'");

    view = finder.findRequiredView(source, R.id.cb_rl_delete_message, "field 'cb_rl_delete_message'");
    target.cb_rl_delete_message = finder.castView(view, R.id.cb_rl_delete_message, "field 'cb_rl_delete_message'");
  }

  @Override public void reset(T target) {
    target.btn_back = null;
    target.tv_meal_card = null;
    target.tv_mealcard_order = null;
    target.listView = null;
    target.btn_delete = null;
    target.rl_delete_message = null;
    target.btn_rl_delete_message = null;
    target.cb_rl_delete_message = null;
  }
}
