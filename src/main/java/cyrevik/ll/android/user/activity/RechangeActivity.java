/*
 * Shows one recharge record passed in by the launching intent: its order ID, amount, time and a
 * success or failure state. initViews fills the views from that record and then calls showContent.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressActivity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.TransactionRecordInfo;

public class RechangeActivity extends LGFrameProgressActivity {

    @InjectView(R.id.tv_jiaoyijine)
    TextView tvJiaoyijine;
    @InjectView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @InjectView(R.id.tv_accounttime)
    TextView tvAccounttime;
    @InjectView(R.id.iv_gou)
    ImageView ivGou;
    @InjectView(R.id.tv_stateinfo)
    TextView tvStateinfo;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_rechange;
    }

    @Override
    public String getHeaderTitle() {
        return "充值详情";
    }

    @Override
    protected void initViews() {
        // Requires a TransactionRecordInfo under the key "infos"; without it, info is null and the
        // next line throws.
        TransactionRecordInfo info= (TransactionRecordInfo) getIntent().getSerializableExtra("infos");
        tvDingdanhao.setText(info.getOrderId());
        // Appending "" makes the amount a String, so the CharSequence form of setText is used.
        tvJiaoyijine.setText(info.getOrderMoney()+"");
        tvAccounttime.setText(info.getOrderDate());
        // Status 1 shows success with the check mark; any other value shows failure, and INVISIBLE
        // hides the mark while keeping its space.
        if(info.getStatus()==1){
            tvStateinfo.setText("充值成功");
            ivGou.setVisibility(View.VISIBLE);
        }else{
            tvStateinfo.setText("充值失败");
            ivGou.setVisibility(View.INVISIBLE);
        }

        showContent();
    }
}
