/*
 * Binds the back button and the two tab buttons of MineCardActivity by resource id, and nulls them
 * in reset. Despite the tv_ prefix, tv_meal_card and tv_mealcard_order are cast to Button. The
 * layout must declare them as buttons, or the cast fails with the quoted field name.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineCardActivity$$ViewInjector<T extends MineCardActivity>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_meal_card, "field 'tv_meal_card'");
    target.tv_meal_card = (Button) finder.castView(view, R.id.tv_meal_card, "field 'tv_meal_card'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_order, "field 'tv_mealcard_order'");
    target.tv_mealcard_order = (Button) finder.castView(view, R.id.tv_mealcard_order, "field 'tv_mealcard_order'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
  }

  @Override
  public void reset(T target) {
    target.tv_meal_card = null;
    target.tv_mealcard_order = null;
    target.btn_back = null;
  }
}
