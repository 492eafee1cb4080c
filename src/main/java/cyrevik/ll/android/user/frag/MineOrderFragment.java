/*
 * Shows a four-tab order screen. initViews puts a TabView into R.id.container and registers this
 * fragment as its click listener. Each tab click swaps the matching order-list fragment into
 * R.id.tab_content, inside the TabView's child fragment manager. Fragments are cached under a tag
 * made from the tab key, and mLastFragment tracks the one attached, so switching tabs detaches the
 * old fragment instead of recreating it.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;

public class MineOrderFragment extends BaseFragment implements TabView.onXHItemClickListener  {
    private TabView mTabView;

    /**
     * Tab fragment currently attached; null until the first tab click is handled.
     */
    private Fragment mLastFragment;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_discount;
    }

    @Override
    public void initViews() {
        setDefaultLeftBackBtn(-1,"");

        mTabView = new TabView()
                .addTab("当前订单")
                .addTab("待付款")
                .addTab("待评价")
                .addTab("已完成");
        mTabView.addOnItemClickListener(this);

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, mTabView)
                .commit();
    }

    @Override
    public String getHeaderTitle() {
        return "我的订单";
    }

    @Override
    public void onXHItemClick(int key) {
        // The key doubles as the fragment tag, so key 2 is stored and found again as "2".
        String Tag = String.valueOf(key);

        FragmentTransaction ft = mTabView.getChildFragmentManager().beginTransaction();

        Fragment newFragment = mTabView.getChildFragmentManager().findFragmentByTag(Tag);

        boolean isNew = false;
        // Only keys 0 to 3 map to a fragment; any other key leaves newFragment null and falls
        // through to the toast below.
        if (newFragment == null) {
            isNew = true;
            switch (key){
                case 0:
                    newFragment = new MineCurrentOrderFragment();
                    break;
                case 1:
                    newFragment = new MinePendingPaymentOrderFragment();
                    break;
                case 2:
                    newFragment = new MineToEvaluteOrderFragment();
                    break;
                case 3:
                    newFragment = new MineFinishedOrderFragment();
                    break;
                default:break;
            }
        }

        if (newFragment == null) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "No tab known for tag " + key, Toast.LENGTH_SHORT).show();
        } else {
        // If we are currently displaying a tab, hide it.
            if (newFragment != mLastFragment) {
                if (mLastFragment != null) {
                    // Detach keeps the fragment registered under its tag, which lets
                    // findFragmentByTag return it on a later click so attach can reuse it.
                    ft.detach(mLastFragment);
                }
                if (isNew) {
                    ft.add( R.id.tab_content, newFragment, Tag);
                } else {
                    ft.attach(newFragment);
                }

                mLastFragment = newFragment;
            }
        // This commits even when the current tab is clicked again, leaving the transaction empty.
        // executePendingTransactions runs it at once, so the next click's tag lookup already sees
        // the added fragment.
        ft.commitAllowingStateLoss();
        mTabView.getChildFragmentManager().executePendingTransactions();
        }
    }
}
