/*
 * Shows one consumption record. The order id, amount, time and status come from the
 * TransactionRecordInfo passed in the launching intent and are shown at once. A server request for
 * the order detail then fills in the project image and name, duration and therapist. The page
 * stays in the progress state until that request answers, and both callbacks call showContent, so
 * it leaves loading whether the detail arrives or not.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.TransactionRecordInfo;

public class ConsumeActivity extends LGFrameProgressActivity {

    @InjectView(R.id.iv_thr_icon)
    ImageView mivThrIcon;
    @InjectView(R.id.tv_thr_project)
    TextView mtvThrProject;
    @InjectView(R.id.tv_service_long)
    TextView mtvServiceLong;
    @InjectView(R.id.iv_head_icon)
    ImageView mivHeadIcon;
    @InjectView(R.id.tv_user_name)
    TextView mtvUserName;
    @InjectView(R.id.ll_user_info)
    LinearLayout mllUserInfo;
    @InjectView(R.id.tv_jiaoyijine)
    TextView mtvJiaoyijine;
    @InjectView(R.id.tv_dingdanhao)
    TextView mtvDingdanhao;
    @InjectView(R.id.tv_accounttime)
    TextView mtvAccounttime;
    @InjectView(R.id.iv_gou)
    ImageView mivGou;
    @InjectView(R.id.tv_stateinfo)
    TextView mtvStateinfo;

    /**
     * The layout's ids must include every view bound in the fields above, or injection fails
     * before initViews runs.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_consume;
    }

    @Override
    public String getHeaderTitle() {
        return "消费详情";
    }

    @Override
    protected void initViews() {
        // The "infos" extra is required. If it is missing, infos is null and the first setText
        // below throws.
        TransactionRecordInfo infos = (TransactionRecordInfo)getIntent().getSerializableExtra("infos");

        mtvDingdanhao.setText(infos.getOrderId());
        // Concatenating with an empty string turns the amount into a String, so setText shows it
        // as text. For example, 88.5 is shown as "88.5".
        mtvJiaoyijine.setText(""+infos.getOrderMoney());
        mtvAccounttime.setText(infos.getOrderDate());
        // Only status 1 counts as success. Any other value shows the failure text and hides mivGou
        // with INVISIBLE, so the view keeps its space in the layout.
        if(infos.getStatus()==1){
            mtvStateinfo.setText("交易成功");
            mivGou.setVisibility(View.VISIBLE);
        }else{
            mtvStateinfo.setText("交易失败");
            mivGou.setVisibility(View.INVISIBLE);
        }

        // The detail is fetched with the same order id. The record fields above are already set,
        // so they stay visible if this request fails.
        DataDriver.requestOrderDetail(infos.getOrderId(),new GenericDataHasFailureCallBack<OrderDetailData>() {
            @Override
            public void finish(OrderDetailData orderDetailData) {
                showContent();
                // The project image is loaded with the unrounded option set, and the therapist
                // icon below with the rounded one.
                ImageLoader.getInstance().displayImage(orderDetailData.getProjImage(),
                        mivThrIcon, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
                ImageLoader.getInstance().displayImage(orderDetailData.getTherapistIconURL(),
                        mivHeadIcon, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
                mtvThrProject.setText(orderDetailData.getProjName());
                // The duration gets the minutes suffix appended, so 60 is shown as "60分钟".
                mtvServiceLong.setText(orderDetailData.getPhyDuration() + "分钟");
                mtvUserName.setText(orderDetailData.getTherapistName());

            }
            @Override
            public void fail(String o) {
                // A card or coupon order has no service detail; the record's own fields still show.
                showContent();
            }
        });


    }
}
