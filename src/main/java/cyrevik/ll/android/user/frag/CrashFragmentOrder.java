/*
 * Shows three order tabs in a TabView that takes the place of the activity's fl_container, and
 * swaps the tab's fragment in tab_content on each tab click. The listener finds a tab's fragment
 * by its key as a tag in the TabView's child fragment manager and creates it the first time. It
 * detaches the previously attached fragment, then adds or reattaches the chosen one and applies
 * the transaction at once.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;

public class CrashFragmentOrder extends BaseFragment {
    private TabView mTabView;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_blank;
    }

    @Override
    public void initViews() {
        mTabView = new TabView().addTab("待付款").addTab("已完成").addTab("已失效");
        mTabView.addOnItemClickListener(new TabClickListener());
        // Uses the activity's fragment manager, so the TabView replaces the activity's
        // fl_container.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mTabView).commit();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    class TabClickListener implements TabView.onXHItemClickListener {
        /**
         * The tab fragment currently attached. It lives in the listener rather than the fragment,
         * so it is correct only while this single listener instance handles every click.
         */
        private Fragment mLastFragment;

        @Override
        public void onXHItemClick(int key) {
            Fragment newFragment = null;
            // The key is the tag, for example key 2 gives "2", so repeated clicks reuse the
            // fragment found under that tag.
            String Tag = String.valueOf(key);
            FragmentTransaction ft = mTabView.getChildFragmentManager().beginTransaction();
            newFragment = mTabView.getChildFragmentManager().findFragmentByTag(Tag);

            boolean isNew = false;
            if (newFragment == null) {
                isNew = true;
                switch (key) {
                    case 0: {
                        newFragment = new ObligationCrashFragment();
                        break;
                    }
                    case 1: {
                        newFragment = new DoneCrashCouponOrderFragment();
                        break;
                    }
                    case 2: {
                        newFragment = new InvalidCrashCouponOrderFragment();
                        break;
                    }
                }
            }
            // Keys outside 0 to 2 create nothing; they show a toast and skip the commit.
            if (newFragment == null) {
                Toast.makeText(CrashFragmentOrder.this.getActivity(), "No tab known for tag " + key, Toast.LENGTH_SHORT).show();
            } else {
                // Reselecting the attached tab leaves the fragments as they are.
                if (newFragment != mLastFragment) {
                    if (mLastFragment != null) {
                        ft.detach(mLastFragment);
                    }
                    if (isNew)
                        ft.add(R.id.tab_content, newFragment, Tag);
                    else
                        ft.attach(newFragment);
                    mLastFragment = newFragment;
                }

                // The commit goes through even after state has been saved.
                // executePendingTransactions makes it take effect before this method returns.
                ft.commitAllowingStateLoss();
                mTabView.getChildFragmentManager().executePendingTransactions();
            }
        }
    }
}
