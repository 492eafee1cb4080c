/*
 * Shows the booked project and therapist from the Intent extras and collects a service address,
 * detail, phone and contact name. It then forwards all of it to SelectServiceTimeActivity. The
 * address text can come from three sources: the default saved in shared preferences, a
 * FruquentlyAdressEvent received while registered on ManagedEventBus, or onActivityResult data.
 * initViews registers on the bus and onDestroy unregisters, so events only reach the screen
 * between those two calls.
 */
package cyrevik.ll.android.user.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.lg.common.LGCommon;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.manager.UserManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.pojo.eventbus.FruquentlyAdressEvent;
import cyrevik.ll.android.user.utils.LogUtils;

public class SelectServiceAdressActivity extends BaseActivity implements View.OnClickListener {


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
    EditText mtvServiceAddressDetail;
    @InjectView(R.id.tv_service_phone)
    TextView mtvServicePhone;
    @InjectView(R.id.tv_service_man)
    TextView mtvServiceMan;
    @InjectView(R.id.bt_goto_next)
    Button mbtGotoNext;
    private String mServiceAddress, mServiceAddressDetail, mServicePhone, mServiceMan;
    private UserPushCallBack muserPushCallBack;
    private int physioId;
    /**
     * Stays at its default of zero when the user is not logged in, because initViews only reads it
     * in the logged-in branch. In that case the next button has no listener, so the value is never
     * sent.
     */
    private int tid;
    /**
     * Only onActivityResult writes these three fields.
     */
    private String addrStr,name,allAdress;
    private String duration;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_select_service_adress;
    }


    @Override
    protected void initViews() {
        //如果用了eventbus 需要下面这个语句
        ManagedEventBus.getInstance().register(this);

        // This callback is passed to doLogin below.
        muserPushCallBack = new UserPushCallBack(this);
        // When not logged in, the screen finishes and hands over to login. The click listeners
        // and tid are then never set up, while the touch listener below is attached either way.
        if (!LGCommon.getInstance().isLogin()) {
            //进入登录界面
            finish();
            LGCommon.getInstance().doLogin(SelectServiceAdressActivity.this, muserPushCallBack);
        } else {
            mbtGotoNext.setOnClickListener(this);

            //取出在fuquentlyUseAddress中存放于sharedpreference里面的地址
            String defFrequetly = getSharedPreferences("defFrequentlys", Context.MODE_PRIVATE).getString("defFrequetly", "");
            LogUtils.e("获取常用地址", defFrequetly);
            if (!defFrequetly.isEmpty()) {
                mtvServiceAddress.setText(defFrequetly);
            }

            mtvServiceMan.setText(UserManager.getInstance().getUserInfo().getNickName());
            //设置数据
            ImageLoader.getInstance().displayImage(getIntent().getStringExtra("itemIcon"), mivProjectIcon,
                    ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            LogUtils.e("SelectServiceAdressActivity", "从选项目获取的URL" + getIntent().getStringExtra("itemIcon"));
            ImageLoader.getInstance().displayImage(getIntent().getStringExtra("massagerIcon"), mivTherpistIcon,
                    ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
            mtvProjectName.setText(getIntent().getStringExtra("itemName"));
            // Renders minutes, so an extra of 60 shows "60分钟". A missing extra shows "-1分钟".
            mtvTherpistTime.setText(getIntent().getIntExtra("itemTime", -1) + "分钟");
            LogUtils.e("接受到itemTime", getIntent().getIntExtra("itemTime", -1) + "min");
            mtvTherpistMoney.setText(getIntent().getStringExtra("itemPrice"));
            mtvTherpistName.setText(getIntent().getStringExtra("massagerName"));

            // The default is -1 when the extra is absent; the value is forwarded unchanged in
            // onClick.
            tid = getIntent().getIntExtra("tid", -1);
            LogUtils.e("SelectItemDetelsActivity", "选地址接受到tid::" + tid);
            Log.d("2tid", tid + "tid的值");
            // Here the default is 2, while onClick re-reads the same extra with a default of -1
            // when it builds the next Intent.
            physioId = getIntent().getIntExtra("physioId", 2);
            LogUtils.e("从技师详情传人获取的ID", physioId + "");

            //为上门服务地址TextView添加点击监听器
            mtvServiceAddress.setOnClickListener(this);

            //自动填充联系电话
            mtvServicePhone.setText(UserManager.getInstance().getUserInfo().getMobile());
        }

        //触摸时让光标可见
        mtvServiceAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mtvServiceAddressDetail.setCursorVisible(true);
                // Returning false leaves the touch unconsumed, so the EditText still handles focus
                // and cursor placement itself.
                return false;
            }
        });

    }


    @Override
    public String getHeaderTitle() {
        return getString(R.string.select_service_adress);
    }

    //响应结果
    public void onEventMainThread(FruquentlyAdressEvent fruquentlyAdress) {
        // Only an entry under the key "tag" is used, and an empty string leaves the current
        // address text as it is.
        Map<String, String> fruAdress = fruquentlyAdress.args;
        if (fruAdress.containsKey("tag")) {
            //成功返回地址
            String adress = fruAdress.get("tag");
            if (!adress.isEmpty()) {
                mtvServiceAddress.setText(adress);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service_address:
                //进入常用地址列表进行选择
                Intent intent = new Intent(this, FrequentlyUsedAddressActivity.class);
                // Started without a request code, so this launch delivers no result to
                // onActivityResult.
                startActivity(intent);


                break;
            case R.id.bt_goto_next:
                mServiceAddress = mtvServiceAddress.getText().toString();
                // The flow blocks with a toast until some address text is present. The detail
                // field may stay empty.
                if (mServiceAddress.isEmpty()) {
                    showToast("请选择上门地址");
                    break;
                } else {
                    mServiceAddressDetail = mtvServiceAddressDetail.getText().toString();
                    mServicePhone = mtvServicePhone.getText().toString();
                    // If the phone field was cleared, the stored mobile number is used instead.
                    // The check is repeated afterwards, so an empty stored number still stops the
                    // flow with a toast.
                    if (mServicePhone.isEmpty()) {
                        mServicePhone = UserManager.getInstance().getUserInfo().getMobile();
                    }
                    if (mServicePhone.isEmpty()) {
                        showToast("联系电话不能为空");
                        break;
                    } else {
                        mServiceMan = mtvServiceMan.getText().toString();
                        Intent intent1 = new Intent(this, SelectServiceTimeActivity.class);
                        intent1.putExtra("massagerName", getIntent().getStringExtra("massagerName"));
                        intent1.putExtra("massagerIcon", getIntent().getStringExtra("massagerIcon"));
                        intent1.putExtra("itemPrice", getIntent().getStringExtra("itemPrice"));
                        // The duration is passed on as an int with the same -1 default used for
                        // display.
                        intent1.putExtra("itemTime", getIntent().getIntExtra("itemTime", -1));//分钟数
                        intent1.putExtra("itemIcon", getIntent().getStringExtra("itemIcon"));
                        intent1.putExtra("itemName", getIntent().getStringExtra("itemName"));
                        intent1.putExtra("physioId", getIntent().getIntExtra("physioId", -1));
                        // The values are read from the views, not from the fields set above, and
                        // are trimmed, so leading or trailing spaces never reach the next screen.
                        intent1.putExtra("indoorAdress", mtvServiceAddress.getText().toString().trim());
                        intent1.putExtra("detailAdress", mtvServiceAddressDetail.getText().toString().trim());
                        intent1.putExtra("tid", tid);
                        LogUtils.e("联系地址", "kaishi" + mtvServiceAddress.getText().toString().trim());
                        intent1.putExtra("phoneNumber", mServicePhone.trim());
                        intent1.putExtra("contactPeple", mtvServiceMan.getText().toString().trim());
                        startActivity(intent1);
                    }
                }
                break;
        }

    }

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The request and result codes are ignored; any non-null data is treated as an address pick.
    if(data != null){
        addrStr = data.getStringExtra("address");
        name = data.getStringExtra("name");
        System.out.println("address："+addrStr);
        if(name != null){
            // The name is appended with no separator, so "address" plus "name" shows as one run of
            // text.
            allAdress = addrStr + name;
        }else {
            allAdress = addrStr;
        }
        mtvServiceAddress.setText(allAdress);
        // Recolours the address text after a pick.
        mtvServiceAddress.setTextColor(getResources().getColor(R.color.black_qian));
    }

    super.onActivityResult(requestCode, resultCode, data);
}


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the screen is destroyed.
        ManagedEventBus.getInstance().unregister(this);

    }
}
