/*
 * Inflates the listview_meal_card layout and does no other setup, because initViews is empty.
 */
package cyrevik.ll.android.user.frag;

import com.cyrevik.app.liliao.base.BaseFragment;

import cyrevik.ll.android.user.R;

public class UnusedMealCardFrag extends BaseFragment {
    @Override protected int tellMeLayout() {
        return R.layout.listview_meal_card;
    }

    @Override public void initViews() {

    }
}
