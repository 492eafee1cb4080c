/*
 * Shows a transaction history screen with three tabs. The tab header goes into R.id.tabheadset,
 * and each tab click swaps R.id.container to a fragment built for that tab's record type. TYPES
 * and fragments follow the order in which initViews adds the tabs, so tab index 1 gets record type
 * 1 and tab index 2 gets type -1.
 */
package cyrevik.ll.android.user.activity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.frag.TransactionRecordDataFragment;
import cyrevik.ll.android.user.view.XHTab;

/**
 * 交易记录: 全部、充值、消费三个tab, 每个tab是一个TransactionRecordDataFragment
 */
public class TransactionRecordActivity extends LiLiaoUserBaseActivity implements XHTab.onXHItemClickListener {
    /**
     * Record type of each tab: 0 all, 1 recharge, -1 consumption.
     */
    private static final int[] TYPES = {0, 1, -1};
    /**
     * One cached fragment per tab, in the same length and order as TYPES. An entry stays null
     * until its tab is clicked for the first time.
     */
    private TransactionRecordDataFragment[] fragments = new TransactionRecordDataFragment[TYPES.length];

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_transaction_record;
    }

    @Override
    public String getHeaderTitle() {
        return "交易记录";
    }

    @Override
    protected void initViews() {
        XHTab xhtab = new XHTab()
                .addTab("全部")
                .addTab("充值")
                .addTab("消费");
        xhtab.addOnItemClickListener(this);
        // Only the tab header is placed here. This method puts nothing into R.id.container;
        // content appears there through onXHItemClick.
        getSupportFragmentManager().beginTransaction().replace(R.id.tabheadset, xhtab).commit();
    }

    @Override
    public void onXHItemClick(int index) {
        // Indexes outside the tab range are ignored, so they never index past TYPES or fragments.
        if (index < 0 || index >= TYPES.length) return;
        // Each tab's fragment is made once and shown again on later clicks.
        if (fragments[index] == null) {
            fragments[index] = TransactionRecordDataFragment.getInstance(TYPES[index]);
        }
        // replace takes the previous fragment out of the container, but its instance stays in
        // fragments and is reused on the next click of that tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragments[index]).commit();
    }
}
