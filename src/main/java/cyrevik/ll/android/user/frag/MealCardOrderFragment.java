/*
 * Hosts a three-tab view of meal card orders: awaiting payment, completed and invalid. initViews
 * puts a TabView into R.id.container and listens for its tab clicks. Each click shows the matching
 * MealCardOrderRecordDataFragment in R.id.tab_content, using the TabView's child fragment manager.
 * A page is tagged with its tab key, so each tab creates its page once and reattaches it later.
 */
package cyrevik.ll.android.user.frag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MealCardOrderAdapter;

public class MealCardOrderFragment extends BaseFragment implements
        TabView.onXHItemClickListener {
    private TabView mTabView;
    private Fragment mLastFragment;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_meal_card_order;
    }

    @Override
    public void initViews() {
        mTabView = new TabView().addTab("待付款").addTab("已完成").addTab("已失效");
        mTabView.addOnItemClickListener(this);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mTabView).commit();
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onXHItemClick(int key) {
        String Tag = String.valueOf(key);
        FragmentTransaction ft = mTabView.getChildFragmentManager()
                .beginTransaction();
        Fragment newFragment = mTabView.getChildFragmentManager()
                .findFragmentByTag(Tag);
        boolean isNew = false;
        if (newFragment == null) {
            isNew = true;
            // Keys 0, 1 and 2 map to the adapter's NEED_PAY, HAVE_PAY and HAVE_INVALID flags; any
            // other key, e.g. 3, leaves newFragment null and leads to the toast.
            switch (key) {
                case 0:
                    newFragment = MealCardOrderRecordDataFragment
                            .getInstance(MealCardOrderAdapter.NEED_PAY);
                    break;
                case 1:
                    newFragment = MealCardOrderRecordDataFragment
                            .getInstance(MealCardOrderAdapter.HAVE_PAY);
                    break;
                case 2:
                    newFragment = MealCardOrderRecordDataFragment
                            .getInstance(MealCardOrderAdapter.HAVE_INVALID);
                    break;
            }
        }
        if (newFragment == null) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "No tab known for tag " + key, Toast.LENGTH_SHORT).show();
        } else {
            // A detached page stays in the manager under its tag, which is what lets
            // findFragmentByTag return it on a later click; reselecting the current tab changes
            // nothing.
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
            // Applies the transaction immediately instead of leaving it queued.
            mTabView.getChildFragmentManager().executePendingTransactions();

        }
    }

}
