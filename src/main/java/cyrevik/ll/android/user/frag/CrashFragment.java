/*
 * Shows two tabs in a TabView that takes the place of the activity's fl_container, and swaps the
 * tab's fragment in tab_content on each tab click. TabClickListener looks up the fragment in the
 * TabView's child fragment manager using the tab key as its tag, and creates it on first use. It
 * then detaches the fragment shown before and adds or reattaches the new one. mLastFragment
 * remembers which fragment is attached.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;

public class CrashFragment extends BaseFragment {
    private TabView mTabView;
    /**
     * The fragment currently attached in tab_content; it is null until the first tab click.
     */
    private Fragment mLastFragment;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_blank;
    }

    @Override
    public void initViews() {
        mTabView = new TabView().addTab("可使用").addTab("已过期");
        mTabView.addOnItemClickListener(new TabClickListener());
        // Replaces the content of the activity's fl_container through the activity's fragment
        // manager.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mTabView).commit();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    class TabClickListener implements TabView.onXHItemClickListener {
        @Override
        public void onXHItemClick(int key) {
            Fragment newFragment = null;
            // The tag is the key as text, for example key 1 gives "1", so later clicks find the
            // same instance again instead of creating a new one.
            String Tag = String.valueOf(key);
            FragmentTransaction ft = mTabView.getChildFragmentManager().beginTransaction();
            newFragment = mTabView.getChildFragmentManager().findFragmentByTag(Tag);

            boolean isNew = false;
            if (newFragment == null) {
                isNew = true;
                switch (key) {
                    case 0: {
                        newFragment = new UsedCrashFragment();
                        break;
                    }
                    case 1: {
                        newFragment = new TreatedCrashFragment();
                        break;
                    }
                }
            }
            // Only keys 0 and 1 create a fragment; any other key shows a toast and commits
            // nothing.
            if (newFragment == null) {
                Toast.makeText(CrashFragment.this.getActivity(), "No tab known for tag " + key, Toast.LENGTH_SHORT).show();
            } else {
                // Clicking the tab already shown skips the detach and attach, so the transaction
                // commits empty.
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
                // commitAllowingStateLoss also commits after the state has been saved.
                // executePendingTransactions then applies the switch right away instead of on a
                // later pass.
                ft.commitAllowingStateLoss();
                mTabView.getChildFragmentManager().executePendingTransactions();
            }
        }
    }

}
