/*
 * Shows customer reviews in two tabs, one holding AppraisalFragment and the other
 * RatingDetailsFragment. initViews places a TabView into the header container and registers this
 * activity for its tab clicks. onXHItemClick creates each tab's fragment once, tagged with its
 * key, then swaps fragments by detaching the previous one and adding or attaching the next.
 * mLastFragment tracks which fragment is showing.
 */
package cyrevik.ll.android.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.view.TabView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.AppraisalFragment;
import cyrevik.ll.android.user.frag.RatingDetailsFragment;

/**
 * 评分详情
 */
public class RatingDetailsActivity extends BaseActivity implements TabView.onXHItemClickListener, View.OnClickListener {

    /**
     * 上一个Fragment
     */
    public Fragment mLastFragment;
    /**
     * 分段选择器
     */
    private TabView xhtab;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_rating_details;
    }


    @Override
    protected void initViews() {

        // Two tabs are added; onXHItemClick builds fragments only for keys 0 and 1.
        xhtab = new TabView().addTab("评价").addTab("评分");
        xhtab.addOnItemClickListener(this);
        getToolBar().setTitle("顾客评价");
        getSupportFragmentManager().beginTransaction().replace(R.id.tabheadset, xhtab).commit();



    }


    /**
     * Required by View.OnClickListener; no click is handled here.
     */
    @Override
    public void onClick(View v) {
    }


    @Override
    public void onXHItemClick(int key) {
        // The tab key doubles as the fragment tag, so key 1 gives tag "1"; that tag is how a
        // fragment added earlier is found again.
        String Tag = String.valueOf(key);
        // 开启事务
        FragmentTransaction ft = xhtab.getChildFragmentManager().beginTransaction();
        // 获取下面的内容Fragment
        Fragment newFragment = xhtab.getChildFragmentManager().findFragmentByTag(Tag);

        // 如果是第一次加载该对应Fragment
        boolean isNew = false;
        if (newFragment == null) {
            isNew = true;
            // Any key other than 0 or 1 leaves newFragment null and leads to the toast below.
            switch (key) {
                case 0:
                    // 评价
                    newFragment = new AppraisalFragment();
                    break;
                case 1:
                    // 评分
                    newFragment = new RatingDetailsFragment();
                    break;

                default:
                    break;
            }
        }

        // 进行相关事务操作
        if (newFragment == null) {
            Toast.makeText(this, "No tab known for tag " + key, Toast.LENGTH_SHORT).show();
        } else {
            // 如果不是当前显示的Fragment
            if (newFragment != mLastFragment) {
                if (mLastFragment != null) {
                    // Detach the last fragment
                    ft.detach(mLastFragment);
                }

                // 如果是首次显示，就add操作
                if (isNew) {
                    // The container R.id.tab_content is looked up in xhtab's view, because this
                    // transaction belongs to xhtab's child fragment manager.
                    ft.add(R.id.tab_content, newFragment, Tag);
                } else {// 已经显示过了，就attach
                    ft.attach(newFragment);
                }

                mLastFragment = newFragment;
            }

            // The commit is allowed even after state has been saved. The pending transaction is
            // then run at once, so the new tab is in place before this method returns.
            ft.commitAllowingStateLoss();
            xhtab.getChildFragmentManager().executePendingTransactions();
        }

    }
}
