/*
 * Shows two tabs, both backed by DiscountRecordFragment: tab 0 with STARTED for the coupon list
 * and tab 1 with UNSTARTED for meal cards. This fragment itself listens for tab clicks. It finds
 * or creates the tab's fragment under its key as a tag in the TabView's child fragment manager. It
 * detaches the last shown fragment, adds or reattaches the new one, and applies the change at
 * once.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;

public class DiscountFragment extends BaseFragment implements TabView.onXHItemClickListener {
    /**
     * The tab fragment attached in tab_content; it is null before the first click.
     */
    private Fragment mLastFragment;
    private TabView mTabView;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_discount;
    }

    @Override
    public void initViews() {
        setDefaultLeftBackBtn(-1, "");
        mTabView = new TabView().addTab("代金券").addTab("套餐卡");
        mTabView.addOnItemClickListener(this);

        // The TabView replaces the activity's container view through the activity's fragment
        // manager.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, mTabView).commit();
    }

    @Override
    public String getHeaderTitle() {
        return getResources().getString(R.string.discount);
    }

    @Override
    public void onXHItemClick(int key) {
        Fragment newFragment = null;
        // The tag is the key as text, so a second click on tab 1 finds the "1" fragment created by
        // the first click.
        String Tag = String.valueOf(key);
        FragmentTransaction ft = mTabView.getChildFragmentManager().beginTransaction();
        newFragment = mTabView.getChildFragmentManager().findFragmentByTag(Tag);

        boolean isNew = false;
        if (newFragment == null) {
            isNew = true;
            switch (key) {
                case 0: {
                	newFragment = DiscountRecordFragment.getInstance(DiscountRecordFragment.STARTED);
                    break;
                }
                case 1: {
                	newFragment = DiscountRecordFragment.getInstance(DiscountRecordFragment.UNSTARTED);
                    break;
                }
            }
        }
        // Any key other than 0 or 1 only shows a toast.
        if (newFragment == null) {
            Toast.makeText(getActivity().getApplicationContext(), "No tab known for tag " + key, Toast.LENGTH_SHORT).show();
        } else {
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

            // The commit is allowed after state is saved and is executed immediately.
            ft.commitAllowingStateLoss();
            mTabView.getChildFragmentManager().executePendingTransactions();
        }
    }
}
