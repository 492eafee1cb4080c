/*
 * Shows the collected booking for confirmation: project, therapist, address, contact, booking time
 * and remark, all read from Intent extras. When the finish button is pressed it checks login,
 * copies the shown texts into fields and builds a parameter map. It serialises that map to JSON
 * and submits it through DataDriver. A loading indicator runs until the callback answers, and the
 * screen then moves to a failure screen with the server message or a success screen with the
 * returned prompt.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.manager.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderSucessInfo;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.LogUtils;

public class SelectServiceOrderActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.iv_project_icon)
    ImageView mivProjectIcon;
    @InjectView(R.id.tv_project_name)
    TextView mtvProjectName;
    @InjectView(R.id.tv_therpist_time)
    TextView mtvTherpistTime;
    @InjectView(R.id.tv_therpist_money)
    TextView mtvTherpistMoney;
    @InjectView(R.id.iv_therpist_icon)
    ImageView mivTherpistIcon;
    @InjectView(R.id.tv_therpist_name)
    TextView mtvTherpistName;
    @InjectView(R.id.tv_service_address)
    TextView mtvServiceAddress;
    @InjectView(R.id.tv_service_address_detail)
    TextView mtvServiceAddressDetail;
    @InjectView(R.id.tv_service_phone)
    TextView mtvServicePhone;
    @InjectView(R.id.tv_service_name)
    TextView mtvServiceName;
    @InjectView(R.id.tv_service_book)
    TextView mtvServiceBook;
    @InjectView(R.id.tv_service_remark)
    TextView mtvServiceRemark;
    @InjectView(R.id.bt_service_finish)
    Button mbtServiceFinish;
    /**
     * onClick fills these fields immediately before calling submitReserveMassageOrder, which reads
     * allAdress, mServiceName, mServicePhone and mServiceRemark. Submitting without that step
     * would send nulls.
     */
    private String mServiceAddress, mServiceAddressDetail, mServicePhone, mServiceName, mServiceBook, mServiceRemark ,allAdress;
    private int physioId;
    /**
     * Sent unchanged as the cityCode request parameter.
     */
    private int cityCode = 340;
    private String resStartTime;
    private UserPushCallBack muserPushCallBack;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_select_service_order;
    }


    @Override
    protected void initViews() {
        muserPushCallBack=new UserPushCallBack(this);

        //预约信息总览 把前两个界面传递的信息（前两个页面已经传递的所有数据）汇总在这个界面呈现
        mbtServiceFinish.setOnClickListener(this);

        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("itemIcon"), mivProjectIcon,
                ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("massagerIcon"), mivTherpistIcon,
                ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));

        mtvProjectName.setText(getIntent().getStringExtra("itemName"));
        mtvTherpistTime.setText(getIntent().getIntExtra("itemTime", -1) + "分钟");
        mtvTherpistMoney.setText(getIntent().getStringExtra("itemPrice"));
        mtvTherpistName.setText(getIntent().getStringExtra("massagerName"));

        // The default is -1 when the extra is absent, and it is sent as physioProjId.
        physioId = getIntent().getIntExtra("physioId", -1);

        mtvServiceAddress.setText(getIntent().getStringExtra("indoorAdress"));
        mtvServiceAddressDetail.setText(getIntent().getStringExtra("detailAdress"));
        mtvServicePhone.setText(getIntent().getStringExtra("phoneNumber"));
        mtvServiceName.setText(getIntent().getStringExtra("contactPeple"));
        mtvServiceRemark.setText(getIntent().getStringExtra("mtvRemarkIntroduction"));
        mtvServiceBook.setText(getIntent().getStringExtra("mBookTime"));

        //TODO 多次点击是否受阻
    }


    @Override
    public String getHeaderTitle() {
        return getString(R.string.select_service_order);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_service_finish:
                // Login is checked again at submit time. If it fails, this screen closes and login
                // starts, and no order is sent.
                if(!LGCommon.getInstance().isLogin()){
                    //进入登录界面
                    finish();
                    LGCommon.getInstance().doLogin(SelectServiceOrderActivity.this,muserPushCallBack);
                    break;
                }
                //收集界面上的预约信息后提交预约
                mServiceAddress = mtvServiceAddress.getText().toString().trim();
                mServiceAddressDetail = mtvServiceAddressDetail.getText().toString().trim();
                // Address and detail are joined with no separator, so "Main St 5" and "Room 2"
                // become "Main St 5Room 2".
                allAdress = mServiceAddress+mServiceAddressDetail;
                mServicePhone = mtvServicePhone.getText().toString().trim();
                mServiceName = mtvServiceName.getText().toString().trim();
                mServiceBook = mtvServiceBook.getText().toString().trim();
                mServiceRemark = mtvServiceRemark.getText().toString().trim();
                resStartTime = getIntent().getStringExtra("resStartTime");


                submitReserveMassageOrder();
                break;
        }
    }



    private void submitReserveMassageOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        // Seconds are appended to the booking text, so "10:30" is sent as "10:30:00". A missing
        // extra is concatenated as "null:00".
        params.put("resStartTime", getIntent().getStringExtra("mBookTime") + ":00");
        params.put("physioProjId", physioId);
        params.put("address", allAdress);
        params.put("contacts", mServiceName);
        params.put("telephone", mServicePhone);
        params.put("mark", mServiceRemark);
        params.put("cityCode", cityCode);
        // The whole map, including the int values, is turned into a single JSON string for the
        // request.
        String json = JsonUtils.shareJsonUtils().parseObj2Json(params);
        // Shown before the call; both callbacks stop it before navigating.
        showDefaultLoading();
        DataDriver.submitReserveMassageOrder(json, new GenericDataHasFailureCallBack<OrderSucessInfo>() {
            @Override
            public void fail(String errMsg) {
                stopLoading();
                LogUtils.e("SelectServiceOrderActivity", "预约失败");
                //预约失败 跳转到失败界面
                Intent homeIntent = new Intent(SelectServiceOrderActivity.this, ReserveFailActivity.class);
                homeIntent.putExtra("failInfo", errMsg);
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished and it is brought forward.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);

            }

            @Override
            public void finish(OrderSucessInfo orderSucessInfo) {//成功有返回值
                stopLoading();
                LogUtils.e("SelectServiceOrderActivity", "预约成功");
                Intent homeIntent = new Intent(SelectServiceOrderActivity.this, ReserveSuccessfulActivity.class);
                // Only the prompt text of the returned object is passed on to the success screen.
                homeIntent.putExtra("successInfo", orderSucessInfo.prompt);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                //预约成功 跳转到响应界面
            }
        });
    }
}
