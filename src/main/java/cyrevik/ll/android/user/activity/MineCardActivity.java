/*
 * Shows the user's meal cards and meal-card orders as two tabs over one container. initViews
 * creates both fragments once and shows the card list. Each tab click replaces the container's
 * fragment with the matching one, then swaps the two buttons' backgrounds and text colors to mark
 * the active tab. The back button finishes the activity.
 */
package cyrevik.ll.android.user.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.MealCardFragment;
import cyrevik.ll.android.user.frag.MealCardOrderFragment;

/**
 * 我的套餐卡
 */
public class MineCardActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.btn_back)
	ImageButton btn_back;
	@InjectView(R.id.tv_meal_card)
	Button tv_meal_card;
	@InjectView(R.id.tv_mealcard_order)
	Button tv_mealcard_order;

	/**
	 * Both fragments are created in initViews and reused on every tab switch rather than rebuilt.
	 */
	private MealCardFragment mealCardFragment;
	private MealCardOrderFragment mealCardOrderFragment;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_meal_card;
	}

	@Override
	protected void initViews() {
		btn_back.setOnClickListener(this);
		tv_meal_card.setOnClickListener(this);
		tv_mealcard_order.setOnClickListener(this);
		mealCardFragment = new MealCardFragment();
		mealCardOrderFragment = new MealCardOrderFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_container, mealCardFragment).commit();
	}

	@Override
	public boolean isShowToolBar() {
		// The base toolbar is hidden, so the layout's own btn_back serves as the back control.
		return false;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_meal_card:
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_container, mealCardFragment).commit();
			// The active tab gets its plain background and main-color text, and the other tab gets
			// the navigation background with white text. The branch below mirrors this.
			tv_meal_card.setBackgroundResource(R.drawable.buttonb1);
			tv_meal_card.setTextColor(getResources().getColor(
					R.color.main_color));

			tv_mealcard_order
					.setBackgroundResource(R.drawable.btn_navigation_general_rightselected);
			tv_mealcard_order.setTextColor(Color.WHITE);
			break;
		case R.id.tv_mealcard_order:
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_container, mealCardOrderFragment).commit();
			tv_meal_card
					.setBackgroundResource(R.drawable.btn_navigation_general_leftselected);
			tv_meal_card.setTextColor(Color.WHITE);
			tv_mealcard_order.setBackgroundResource(R.drawable.buttonb2);
			tv_mealcard_order.setTextColor(getResources().getColor(
					R.color.main_color));
			break;
		}

	}
}
