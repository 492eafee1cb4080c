/*
 * Hosts a three-tab view of meal cards: unused, used and expired. initViews puts a TabView into
 * R.id.container through the activity's fragment manager and registers this fragment for tab
 * clicks. Each click swaps the tab's page in R.id.tab_content, using the TabView's child fragment
 * manager. Pages are tagged with the tab key and reused once created.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;

public class MealCardFragment extends BaseFragment implements TabView.onXHItemClickListener {

    private TabView mTabView;
    private Fragment mLastFragment;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_meal_card;
    }

    @Override
    public void initViews() {
        mTabView = new TabView()
                .addTab("未使用")
                .addTab("已使用")
                .addTab("已过期");
        mTabView.addOnItemClickListener(this);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mTabView)
                .commit();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }


    @Override
    public void onXHItemClick(int key) {
        String Tag = String.valueOf(key);
        FragmentTransaction ft = mTabView.getChildFragmentManager().beginTransaction();
        Fragment newFragment = mTabView.getChildFragmentManager().findFragmentByTag(Tag);
        boolean isNew = false;
        // No page has this tag yet: keys 0 and 1 create record pages for unstarted and started
        // cards, key 2 creates the expired-card page, and any other key leaves newFragment null.
        if (newFragment == null) {
            isNew = true;
            switch (key) {
                case 0:
                    newFragment = MealCardRecordDataFragment.getInstance(MealCardRecordDataFragment.UNSTARTED);
                    break;
                case 1:
                    newFragment = MealCardRecordDataFragment.getInstance(MealCardRecordDataFragment.STARTED);
                    break;
                case 2:
                    newFragment = new CardOutOfDateFragment();
                    break;
            }
        }
        if (newFragment == null) {
            Toast.makeText(getActivity().getApplicationContext(), "No tab known for tag " + key,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Only the previous page is detached, which keeps its instance for reuse by tag;
            // clicking the tab already shown commits an empty transaction.
            if (newFragment != mLastFragment) {
                if (mLastFragment != null) {
                    ft.detach(mLastFragment);
                }
                if (isNew) {
                    ft.add(R.id.tab_content, newFragment, Tag);
                } else {
                    ft.attach(newFragment);
                }
                mLastFragment = newFragment;

            }
            ft.commitAllowingStateLoss();
            // Applies the commit at once, so findFragmentByTag on the next click already sees the
            // page just added.
            mTabView.getChildFragmentManager().executePendingTransactions();

        }
    }
}
