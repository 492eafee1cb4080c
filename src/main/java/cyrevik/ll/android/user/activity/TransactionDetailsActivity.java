/*
 * Shows an income-detail screen titled "收入详情", whose eight views are bound by its ViewInjector.
 * initViews shows the loading indicator and reads the "tradingsId" int from the launching intent's
 * extras.
 */
package cyrevik.ll.android.user.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;

import cyrevik.ll.android.user.R;

public class TransactionDetailsActivity extends BaseActivity {
    @Override
    public String getHeaderTitle() {
        return "收入详情";
    }

    /**
     * Set by the ViewInjector when the layout is bound.
     */
    @InjectView(R.id.tv_jiaoyijine)
    TextView tv_jiaoyijine;
    @InjectView(R.id.shouruzongji)
    TextView shouruzongji;
    @InjectView(R.id.tv_xinxifei)
    TextView tv_xinxifei;
    @InjectView(R.id.tv_liliao)
    TextView tv_liliao;
    @InjectView(R.id.accountid)
    TextView accountid;
    @InjectView(R.id.accounttime)
    TextView accounttime;
    @InjectView(R.id.tv_stateinfo)
    TextView tv_stateinfo;
    @InjectView(R.id.iv_gou)
    ImageView iv_gou;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_tranction_detail;
    }

    @Override
    protected void initViews() {
        showLoading("");
        // getExtras() must be non-null here, so the screen has to be started with an extras
        // bundle.
        getIntent().getExtras().getInt("tradingsId");
    }

}
