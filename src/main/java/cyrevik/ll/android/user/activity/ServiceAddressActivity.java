/*
 * Lets the user pick a service address, then either hands it back to the caller or saves it on the
 * server. Saving happens when the screen is opened with type "OffenUsedAddress". Picking goes
 * through SearchPlaceActivity or FrequentlyUsedAddressActivity, and onActivityResult copies their
 * result into the address, detail and coordinate fields. The toolbar's save button appends the
 * typed details to that address. In save mode it starts a location lookup and sends the
 * coordinates with DataDriver.addAddress; otherwise it returns the full address in an intent with
 * result code 0.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.AppConfig;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;

import cyrevik.ll.android.user.R;

/**
 * 服务地址
 */
public class ServiceAddressActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.ll_service_address)LinearLayout ll_service_address;
    @InjectView(R.id.tv_service_address)TextView tv_service_address;
    @InjectView(R.id.et_location_details)EditText et_location_details;
    @InjectView(R.id.btn_offen_used_address)Button btn_offen_used_address;

    private String address;//地址
    /**
     * Null when the screen is launched without a "type" extra, which selects return mode.
     */
    private String type;//从"常用地址"点击按钮跳到"服务地址"的标识
    /**
     * Compared with the "type" extra to choose save mode over return mode.
     */
    public static final String offen_used_address_Type = "OffenUsedAddress";//表示从"常用地址"界面点击按钮跳到"服务地址"界面

    /**
     * Created anew on each getLocation call; it is stopped after the first fix and again in
     * onDestroy.
     */
    private LocationClient locationClient;
    /**
     * Both coordinates start at 0.0, and are set by onActivityResult or by the location callback.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private String detailAdress;//具体地址

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_service_address;
    }

    @Override
    protected void initViews() {

        type = getIntent().getStringExtra("type");

        //"常用地址"按钮点击进入时会传入type，因此判断type是否为空
        if(type!=null && type.equals(offen_used_address_Type)){
                System.out.println("type:" + type);
                // Save mode retitles the screen and hides the button that opens
                // FrequentlyUsedAddressActivity.
                getToolBar().setTitle("常用地址");
                tv_service_address.setText("选择常用地址");
                btn_offen_used_address.setVisibility(View.GONE);//隐藏
        }else{
                getToolBar().setTitle("服务地址");
        }

        // Save is refused with a toast while address is null or empty, that is, until a pick has
        // returned data.
        getToolBar().setRightBtn(-1, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(address)) {
                    showToast("请选择服务地址");
                } else {
                    // The details are appended without a separator: an address "A" with details
                    // "B" becomes "AB".
                    String fullAddress = address + et_location_details.getText().toString().trim();

                    //"常用地址"按钮点击进入时会传入type，因此判断type是否为空
                    if (type != null && type.equals(offen_used_address_Type)) {
                        //获取用户地址
                        showLoading("正在保存中...");
                        // getLocation only starts the client, so addAddress runs at once with
                        // whatever values longitude and latitude hold at this moment.
                        // onReceiveLocation overwrites them later.
                        getLocation();
                        DataDriver.addAddress(longitude + "", latitude + "", fullAddress, new HasFailureCallback() {
                            @Override
                            public void onFinish() {
                                stopLoading();
                                System.out.println("addAddress:onFinish");
                                // Save mode finishes with result code 0 and no data intent.
                                setResult(0);
                                finish();
                            }

                            @Override
                            public void onFailured(String message) {
                                stopLoading();
                                showToast(message);
                            }
                        });

                    } else {
                        // Return mode passes the combined address back under "address", also with
                        // result code 0.
                        Intent intent = new Intent();
                        intent.putExtra("address", fullAddress);
                        setResult(0, intent);
                        finish();
                    }

                }
            }
        });

        ll_service_address.setOnClickListener(this);
        btn_offen_used_address.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_service_address:
                // The request codes 0 and 1 tell the two pickers apart, but onActivityResult
                // checks neither the request code nor the result code.
                Intent searchPlaceIntent = new Intent(this, SearchPlaceActivity.class);
                startActivityForResult(searchPlaceIntent, 0);
                break;

            case R.id.btn_offen_used_address:
                Intent frequentlyUsedIntent = new Intent(this, FrequentlyUsedAddressActivity.class);
                startActivityForResult(frequentlyUsedIntent, 1);
                break;

        }
    }



    /*
     获取服务地址位置信息
     */
    private void getLocation() {

        showDefaultLoading();

        //声明LocationClient类
        locationClient = new LocationClient(getApplicationContext()) ;
        // Asks for GPS, bd09ll coordinates and an address, polling at the AppConfig.LOCSCANSPAN
        // interval in milliseconds.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                //打开gps
        option.setCoorType("bd09ll");           //设置坐标类型
        option.setIsNeedAddress(true);          //设置是否需要地址
        option.setScanSpan(AppConfig.LOCSCANSPAN); //设置发起定位请求的时间间隔,单位毫秒
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation clientLocation) {

                longitude = clientLocation.getLongitude();
                latitude = clientLocation.getLatitude();


                // Stopping on the first callback keeps the repeating scan to a single reading.
                locationClient.stop();

            }

        });

        locationClient.start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, such as backing out of a picker, keeps the previous selection.
        if (data != null) {
            address = data.getStringExtra("address");
            detailAdress = data.getStringExtra("name");
            // A searched or located place comes with its coordinates, which the save then sends.
            latitude = data.getDoubleExtra("latitude", latitude);
            longitude = data.getDoubleExtra("longitude", longitude);
            // The place name, when present, is appended to the address that is shown and saved.
            if (detailAdress != null) {
                address += detailAdress;
            }


            tv_service_address.setText(address);
            tv_service_address.setTextColor(getResources().getColor(R.color.black_qian));
        }
    }

    @Override
    protected void onDestroy() {
        // The client exists only if getLocation ran; stopping it here ends any scan still running
        // when the screen closes.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

}
