/*
 * Screen where a user posts an open order. The user picks an appointment time, a project from a
 * horizontal list, one of seven session lengths, a price and a service address, and may tick a
 * coupon, then submits. initViews wires the listeners, starts a one-shot location fix, selects 90
 * minutes by default and requests the project list, which comes back through finish or fail. Every
 * click goes through onClick, which handles the other controls and then hands the view to
 * onClickMassageTime for the duration buttons. The chosen values live in fields that checkParams
 * validates and requestPendingOrder sends through DataDriver.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.AppConfig;
import com.cyrevik.app.liliao.http.callback.DataCallback;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.widget.ProgressWheel;
import com.lg.common.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.ChooseItemForUserAdapter;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.view.LgDatePicker;

/**
 * The activity is also the date picker's listener and the callback for the project-list request,
 * so onSelectDate, finish and fail are called from outside rather than by the activity itself.
 */
public class MinePendingOrderActivity extends LiLiaoUserBaseActivity implements LgDatePicker.OnSelectDateListener, GenericDataHasFailureCallBack<List<MassageTypeData>> {
    @InjectView(R.id.appointment_time_rela)
    RelativeLayout appointment_time_rela;
    @InjectView(R.id.tv_date)
    TextView tv_date;
    /**
     * Stays null until onSelectDate sets it, and checkParams refuses to submit while it is null.
     */
    private String resStartTime = null;
    @InjectView(R.id.listview)
    RecyclerView listview;
    /**
     * Set only in finish. The scroll listener compares visible positions against its size.
     */
    private List<MassageTypeData> datas;
    List<String> items = new ArrayList<>();

    @InjectView(R.id.mins_90)
    Button mins_90;
    @InjectView(R.id.mins_135)
    Button mins_135;
    @InjectView(R.id.mins_180)
    Button mins_180;
    @InjectView(R.id.mins_225)
    Button mins_225;
    @InjectView(R.id.mins_270)
    Button mins_270;
    @InjectView(R.id.mins_315)
    Button mins_315;
    @InjectView(R.id.mins_360)
    Button mins_360;
    @InjectView(R.id.et_price)
    EditText et_price;
    @InjectView(R.id.rl_current_location)
    LinearLayout rl_current_location;
    @InjectView(R.id.tv_location)
    TextView tv_location;
    @InjectView(R.id.iv_coupon)
    ImageView iv_coupon;
    @InjectView(R.id.btn_immediately_pending)

    Button btn_immediately_pending;
    /**
     * Text colors read from resources in initViews. initMassageTime paints with them, so they are
     * loaded before it first runs.
     */
    private int whiteColor;
    private int bulueColor;
    @InjectView(R.id.loading_progress_dialog_progress_bar)
    ProgressWheel progressWheel;

    /**
     * A value of 0 means no duration has been chosen. onClickMassageTime sets it to one of 90
     * through 360 in steps of 45.
     */
    private int physioDuration=0;
    /**
     * An empty string means no address has been chosen. It is filled from the picker result in
     * onActivityResult, and checkParams requires it to be non-empty.
     */
    private String address="";
    /**
     * Recomputed from et_price on every checkParams call. A value of 0 blocks submission.
     */
    private int expectedPrice=0;
    /**
     * Toggled between 0 and 1 by the coupon image and sent unchanged with the order.
     */
    private int isCoupon=0;
    private RequestHandle requestHandle;

    /**
     * Written by the location listeners. They stay 0 until a fix arrives and are sent with the
     * order whatever their value.
     */
    private double lttd=0;//纬度
    private double lgtd=0;//经度
    private LocationClient locationClient;
    private BDLocation myLocation;
    @InjectView(R.id.leftIndiciator)
    ImageView leftIndiciator;
    @InjectView(R.id.rightIndiciator)
    ImageView rightIndiciator;
    private String projectId;
    private ChooseItemForUserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 使用百度地图获取
     */
    private void getLocationFromBadu(){
        // Shows a loading message and builds a client that asks for GPS, bd09ll coordinates and a
        // reverse-geocoded address at the configured scan interval. It then starts the client;
        // stopLoading is called from the listener.
        showLoading("正在定位中...");
        locationClient=new LocationClient(this);
        locationClient = new LocationClient(getApplicationContext()); //实例化LocationClient类
        LocationClientOption options=new LocationClientOption();
        options.setOpenGps(true);//是否打开GPS
        options.setCoorType("bd09ll");//设置返回值的坐标类型
        options.setIsNeedAddress(true);//是否需要反地址解析
        //定位请求的间隔，单位ms
        options.setScanSpan(AppConfig.LOCSCANSPAN);
        locationClient.setLocOption(options);
        //注册监听函数
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

                myLocation = location;
                lttd = myLocation.getLatitude();
                lgtd = myLocation.getLongitude();

                System.out.println("lttd:lttd ;lgtd:"+lgtd);
                // A longitude of 0 is treated as no fix, and the method runs again, creating,
                // configuring and starting another client.
                if (lgtd==0){
                    getLocationFromBadu();
                }
                stopLoading();
            }
        });

        locationClient.start();
    }

    /**
     * Uses the same client setup as getLocationFromBadu, but the listener stops the client on its
     * first callback. As a result, lttd and lgtd keep the first reported position.
     */
    private void getLocation() {
        showDefaultLoading();
        locationClient = new LocationClient(getApplicationContext()); //实例化LocationClient类
        LocationClientOption options=new LocationClientOption();
        options.setOpenGps(true);//是否打开GPS
        options.setCoorType("bd09ll");//设置返回值的坐标类型
        options.setIsNeedAddress(true);//是否需要反地址解析
        //定位请求的间隔，单位ms
        options.setScanSpan(AppConfig.LOCSCANSPAN);
        locationClient.setLocOption(options);
        //注册监听函数
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                lttd = bdLocation.getLatitude();
                lgtd = bdLocation.getLongitude();
                System.out.println("longitude:"+lttd+";latitude:"+ lgtd);
                locationClient.stop();
                stopLoading();
            }
        });

        locationClient.start();
    }
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_pending_mian;
    }

    @Override
    protected void initViews() {
        // The colors must be read first, because initMassageTime on the next line paints every
        // duration button with bulueColor.
        whiteColor= getResources().getColor(R.color.white_text);
        bulueColor= getResources().getColor(R.color.blue_fluorescent);
        initMassageTime();
        getToolBar().setTitle("挂单");
        // Each of these controls is routed to this activity's onClick.
        mins_90.setOnClickListener(this);
        mins_135.setOnClickListener(this);
        mins_180.setOnClickListener(this);
        mins_225.setOnClickListener(this);
        mins_270.setOnClickListener(this);
        mins_315.setOnClickListener(this);
        mins_360.setOnClickListener(this);
        rl_current_location.setOnClickListener(this);
        iv_coupon.setOnClickListener(this);
        appointment_time_rela.setOnClickListener(this);
        btn_immediately_pending.setOnClickListener(this);
        getLocation();
        // Goes through the same click path as a user tap, so mins_90 is highlighted and
        // physioDuration becomes 90. The listeners registered above must already be in place for
        // this click to have any effect.
        mins_90.performClick();//默认
        getToolBar().setRightBtn(-1, "已挂订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已挂订单列表
                Intent intentOrderDetail = new Intent(MinePendingOrderActivity.this, PendingOrdersActivity.class);
                startActivity(intentOrderDetail);
            }
        });
        // The reply is delivered to finish or fail, and finish writes to adapter, which is
        // assigned a few lines below.
        DataDriver.reqMassagerItemList(this);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(mLayoutManager);
        // A horizontal layout makes the project list scroll sideways, which is the direction the
        // left and right arrow images track.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listview.setHasFixedSize(true);
        adapter=new ChooseItemForUserAdapter(this,false);
        listview.setAdapter(adapter);
        listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both arrows are shown first and then hidden edge by edge. For example, with 5
                // projects the right arrow hides when item 4 is fully visible, and the left arrow
                // hides when item 0 is fully visible.
                rightIndiciator.setVisibility(View.VISIBLE);
                leftIndiciator.setVisibility(View.VISIBLE);
                if(mLayoutManager.findLastCompletelyVisibleItemPosition()==datas.size()-1){
                    rightIndiciator.setVisibility(View.GONE);
                }

                if(mLayoutManager.findFirstCompletelyVisibleItemPosition()==0){
                    leftIndiciator.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The coupon, date, address and submit controls are handled here, and the duration buttons
        // match no case. Every click then continues into onClickMassageTime, which ignores any id
        // other than the seven durations.
        switch (v.getId()){
            case R.id.iv_coupon:
                // Flips the coupon flag and swaps the radio image to match: 0 shows radio_btn_0
                // and 1 shows radio_btn_1.
                if(isCoupon==0){
                    isCoupon=1;
                    iv_coupon.setBackgroundResource(R.drawable.radio_btn_1);
                }else{
                    isCoupon=0;
                    iv_coupon.setBackgroundResource(R.drawable.radio_btn_0);
                }
                break;
            case R.id.appointment_time_rela://选择预约时间
                // The picker reports the chosen value back through onSelectDate.
                LgDatePicker datePicker = new LgDatePicker(this);
                datePicker.setOnSelectDateListener(this);
                break;
            case R.id.rl_current_location:
                Intent intent = new Intent(this, ServiceAddressActivity.class);
                // Uses request code 0, which onActivityResult does not check.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_immediately_pending:
                requestPendingOrder();
                break;
        }
        onClickMassageTime(v);
    }

    /**
     * Each case resets all seven buttons to the unselected style, then highlights the tapped
     * button and records its minutes. For example, tapping mins_225 leaves only that button with
     * white text on btn_small and sets physioDuration to 225.
     */
    private void onClickMassageTime(View v) {
        switch (v.getId()){
            case R.id.mins_90:
                initMassageTime();
                mins_90.setBackgroundResource(R.drawable.btn_small);
                mins_90.setTextColor(whiteColor);
                physioDuration=90;
                break;
            case R.id.mins_135:
                initMassageTime();
                mins_135.setBackgroundResource(R.drawable.btn_small);
                mins_135.setTextColor(whiteColor);
                physioDuration=135;
                break;
            case R.id.mins_180:
                initMassageTime();
                mins_180.setBackgroundResource(R.drawable.btn_small);
                mins_180.setTextColor(whiteColor);
                physioDuration=180;
                break;
            case R.id.mins_225:
                initMassageTime();
                mins_225.setBackgroundResource(R.drawable.btn_small);
                mins_225.setTextColor(whiteColor);
                physioDuration=225;
                break;
            case R.id.mins_270:
                initMassageTime();
                mins_270.setBackgroundResource(R.drawable.btn_small);
                mins_270.setTextColor(whiteColor);
                physioDuration=270;
                break;
            case R.id.mins_315:
                initMassageTime();
                mins_315.setBackgroundResource(R.drawable.btn_small);
                mins_315.setTextColor(whiteColor);
                physioDuration=315;
                break;
            case R.id.mins_360:
                initMassageTime();
                mins_360.setBackgroundResource(R.drawable.btn_small);
                mins_360.setTextColor(whiteColor);
                physioDuration=360;
                break;
        }
    }

    /**
     * Applies the unselected style, a btn_write_small background with bulueColor text, to every
     * duration button. It does not change physioDuration, so the old value stays until a case sets
     * a new one.
     */
    private void initMassageTime() {
        mins_90.setBackgroundResource(R.drawable.btn_write_small);
        mins_90.setTextColor(bulueColor);
        mins_135.setBackgroundResource(R.drawable.btn_write_small);
        mins_135.setTextColor(bulueColor);
        mins_180.setBackgroundResource(R.drawable.btn_write_small);
        mins_180.setTextColor(bulueColor);
        mins_225.setBackgroundResource(R.drawable.btn_write_small);
        mins_225.setTextColor(bulueColor);
        mins_270.setBackgroundResource(R.drawable.btn_write_small);
        mins_270.setTextColor(bulueColor);
        mins_315.setBackgroundResource(R.drawable.btn_write_small);
        mins_315.setTextColor(bulueColor);
        mins_360.setBackgroundResource(R.drawable.btn_write_small);
        mins_360.setTextColor(bulueColor);
    }

    private void requestPendingOrder() {
        // checkParams also fills expectedPrice from the text field, so it must run before the map
        // below reads that value.
        if (checkParams()) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("userId", UserManager.getInstance().getUserId());
            // Appends a fixed ":00:00" suffix to the string that onSelectDate stored.
            param.put("resStartTime", resStartTime+":00:00");
            // getCheckedItem cannot return null here, because checkParams already rejected a
            // missing selection.
            param.put("projId", adapter.getCheckedItem().projId);
            param.put("physioDuration",physioDuration);
            param.put("expectedPrice",expectedPrice);
            param.put("lttd",lttd);
            param.put("lgtd",lgtd);
            param.put("address",address);
            param.put("isCoupon",isCoupon);

            showLoading("正在挂单中...");
            // Prevents repeated submissions until onFinish makes the button clickable again.
            btn_immediately_pending.setClickable(false);
            requestHandle = DataDriver.requestPendingOrder(param, new DataCallback() {
                @Override
                public void onFinish() {
                    stopLoading();
                    btn_immediately_pending.setClickable(true);
                    Toast.makeText(MinePendingOrderActivity.this,"挂单成功",Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The checks run in a fixed order and only the first failure shows a toast. For example, with
     * no date and no address set, only the date prompt appears. It returns true only when all five
     * checks pass.
     */
    private boolean checkParams(){
        boolean valid=false;
        String price=et_price.getText().toString().trim();
        MassageTypeData selected=adapter.getCheckedItem();

        // An empty price field yields 0, which the price check below then rejects.
        if(TextUtils.isEmpty(price)){
            expectedPrice=0;
        }else{
            expectedPrice=Integer.parseInt(price);
        }
        if(resStartTime==null){
            Toast.makeText(this,"请选择预约时间",Toast.LENGTH_SHORT).show();
        }else if(selected==null){
            Toast.makeText(this,"请选择理疗项目",Toast.LENGTH_SHORT).show();
        }else if(physioDuration==0){
            Toast.makeText(this,"请选择理疗时长",Toast.LENGTH_SHORT).show();
        }else if(expectedPrice==0){
            Toast.makeText(this,"请输入可接受的理疗项目价格",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(address)){
            Toast.makeText(this,"请选择服务地址",Toast.LENGTH_SHORT).show();
        }else{
            valid=true;
        }
        return valid;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client only if it is still running. After getLocation's first fix the client
        // is already stopped, so nothing happens here.
        if (locationClient!=null){
            if (locationClient.isStarted()){
                locationClient.stop();
                locationClient=null;
            }
        }
        // lastPostion is a static field of LgDatePicker, so without this reset its value would
        // carry over into the next instance of this screen.
        LgDatePicker.lastPostion=-1;//清除上一次选择项
    }

    @Override
    public void onSelectDate(String date, String text) {
        resStartTime=date;
        tv_date.setText(text);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data overwrites address, whatever the request or result code. A
        // null data leaves the previous address in place.
        if(data!=null){
            address = data.getStringExtra("address");
            System.out.println("address："+address);
            tv_location.setText(address);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish(List<MassageTypeData> massageTypeDatas) {
        progressWheel.setVisibility(View.INVISIBLE);
        this.datas=massageTypeDatas;
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String message) {
        progressWheel.setVisibility(View.INVISIBLE);
        showToast(message);
    }
}
