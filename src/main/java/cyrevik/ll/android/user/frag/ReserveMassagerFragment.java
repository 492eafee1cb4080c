/*
 * Lets the user choose a massage length from seven buttons, a start time from a date picker and a
 * service address, then opens MassagerListActivity with those values. The chosen length lives in
 * massgeTimeLength, and the button styles are kept in step by clearing all seven with
 * initAllTimeLengthBtn before highlighting one. Choices survive pauses through SharedPreferences:
 * onPause saves the length, onSelectDate saves the time label and onActivityResult saves the
 * address, and onResume reads them back. A one-shot Baidu location request started from initViews
 * supplies the longitude and latitude sent with the order.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.AppConfig;
import com.cyrevik.app.liliao.base.BaseFragment;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassagerListActivity;
import cyrevik.ll.android.user.activity.ServiceAddressActivity;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.LgDatePicker;

/**
 * One onClick serves every clickable view by switching on its id, and the date picker reports back
 * through onSelectDate.
 */
public class ReserveMassagerFragment extends BaseFragment implements View.OnClickListener,
        LgDatePicker.OnSelectDateListener {

    @InjectView(R.id.btn_reserve_massager)
    Button btnReserveMassager;
    @InjectView(R.id.bottom)
    LinearLayout bottom;
    @InjectView(R.id.reserve_time)
    TextView reserveTime;
    @InjectView(R.id.iv_reserve_time)
    ImageView ivReserveTime;
    @InjectView(R.id.select_time)
    TextView selectTime;
    @InjectView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    private TextView select_time;
    @InjectView(R.id.mins_90)
    Button mins90;
    @InjectView(R.id.mins_135)
    Button mins135;
    @InjectView(R.id.mins_180)
    Button mins180;
    @InjectView(R.id.mins_225)
    Button mins225;
    @InjectView(R.id.mins_270)
    Button mins270;
    @InjectView(R.id.mins_315)
    Button mins315;
    @InjectView(R.id.mins_360)
    Button mins360;
    @InjectView(R.id.location_tips)
    TextView locationTips;
    @InjectView(R.id.iv_location)
    ImageView ivLocation;
    @InjectView(R.id.tv_location)
    TextView tvLocation;
    @InjectView(R.id.rl_current_location)
    RelativeLayout rlCurrentLocation;

    /**
     * onResume replaces this with the stored length, falling back to the current value when none
     * is stored, so a first run stays at 90.
     */
    private int massgeTimeLength = 90; // 默认按摩时长为90分钟
    /**
     * Sent unchanged as isCoupon in both the saved order data and the intent extras.
     */
    private int isSupportCoupon = 0;

    //选择时间的时间
    private String resStartTime;

    /**
     * Set by the location callback; until a fix arrives both stay 0.0 and are sent as such by the
     * reserve button.
     */
    private double longitude;
    private double latitude;

    /**
     * Resolved in initViews: white marks the selected length's text, the blue value the unselected
     * ones.
     */
    private int whiteColor;
    private int bulueColor;

    /**
     * Holds the last label from onSelectDate; onResume reads the saved label into a local of the
     * same name instead.
     */
    private String text;
    private int flag = 0;

    private String address_details;
    private String address_location;
    /**
     * Created in getLocation and stopped either by its first location callback or in
     * onDestroyView.
     */
    private LocationClient locationClient;

    private String TAG = "ReserveMassagerFragment";
    private String addrStr;

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_reserve_massager;
    }

    /**
     * Colors are resolved first because initAllTimeLengthBtn and the click handlers apply them.
     * Registering rlSelectTime twice has no further effect, as a view keeps only its latest click
     * listener.
     */
    @Override
    public void initViews() {
        whiteColor = getResources().getColor(R.color.white_text);
        bulueColor = getResources().getColor(R.color.blue_fluorescent);
        rlSelectTime.setOnClickListener(this);
        mins90.setOnClickListener(this);
        mins135.setOnClickListener(this);
        mins180.setOnClickListener(this);
        mins225.setOnClickListener(this);
        mins270.setOnClickListener(this);
        mins315.setOnClickListener(this);
        mins360.setOnClickListener(this);
        rlSelectTime.setOnClickListener(this);
        rlCurrentLocation.setOnClickListener(this);
        btnReserveMassager.setOnClickListener(this);
        initAllTimeLengthBtn();
        // Starts the asynchronous location request; coordinates arrive later through the listener.
        getLocation();
        // Runs onClick for mins90 through the listener set above, so the initial state is 90
        // minutes with only that button highlighted.
        mins90.performClick();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lastPostion is a static field of LgDatePicker, so it outlives this fragment and is set
        // back to -1 when the fragment is destroyed.
        LgDatePicker.lastPostion = -1;
    }

    @Override
    public void onPause() {
        // The chosen length is always written, so onResume restores the latest choice,
        // including 90.
        SharedPreferences sp3 = getActivity().getSharedPreferences("massgeTimeLengthMas", 0);
        // commit writes synchronously, so the length is on disk before the fragment finishes
        // pausing.
        SharedPreferences.Editor editor = sp3.edit();
        editor.putInt("massgeTimeLength", massgeTimeLength);
        editor.commit();

        super.onPause();
    }

    /**
     * Restores button styles for a length read from preferences, touching only mins90 and the
     * matching button. For example, with 180 mins90 gets the unselected background and blue text
     * while mins180 gets btn_small and white text. A value outside the seven choices changes
     * nothing.
     */
    private void getServiceTime() {

        if (massgeTimeLength == 90) {
            mins90.setBackgroundResource(R.drawable.btn_small);
            mins90.setTextColor(whiteColor);

        }

        if (massgeTimeLength == 135) {

            mins90.setBackgroundResource(R.drawable.btn_write_small);
            mins90.setTextColor(bulueColor);
            mins135.setBackgroundResource(R.drawable.btn_small);
            mins135.setTextColor(whiteColor);
        } else if (massgeTimeLength == 180) {
            mins90.setBackgroundResource(R.drawable.btn_write_small);
            mins90.setTextColor(bulueColor);
            mins180.setBackgroundResource(R.drawable.btn_small);
            mins180.setTextColor(whiteColor);
        } else if (massgeTimeLength == 225) {
            mins90.setBackgroundResource(R.drawable.btn_write_small);
            mins90.setTextColor(bulueColor);
            mins225.setBackgroundResource(R.drawable.btn_small);
            mins225.setTextColor(whiteColor);
        } else if (massgeTimeLength == 270) {
            mins90.setBackgroundResource(R.drawable.btn_write_small);
            mins90.setTextColor(bulueColor);
            mins270.setBackgroundResource(R.drawable.btn_small);
            mins270.setTextColor(whiteColor);
        } else if (massgeTimeLength == 315) {
            mins90.setBackgroundResource(R.drawable.btn_write_small);
            mins90.setTextColor(bulueColor);
            mins315.setBackgroundResource(R.drawable.btn_small);
            mins315.setTextColor(whiteColor);
        } else if (massgeTimeLength == 360) {
            mins90.setBackgroundResource(R.drawable.btn_write_small);
            mins90.setTextColor(bulueColor);
            mins360.setBackgroundResource(R.drawable.btn_small);
            mins360.setTextColor(whiteColor);
        }


    }

    @Override
    public void onResume() {

        // All four preference files are opened in private mode (0), and each string read here
        // defaults to an empty string when its key is missing.
        SharedPreferences sp4 = getActivity().getSharedPreferences("massgeTimeLengthMas", 0);
        SharedPreferences sp1 = getActivity().getSharedPreferences("addressMas", 0);
        SharedPreferences sp2 = getActivity().getSharedPreferences("textMas", 0);
        SharedPreferences defFrequently = getActivity().getSharedPreferences("defFrequentlys", 0);
        String defFrequetlys = defFrequently.getString("defFrequetly", "");

        String text = sp2.getString("textMas", "");
        String addrStr = sp1.getString("addrStrMas", "");
        // The length is restored before getServiceTime so the highlight matches the stored value.
        massgeTimeLength = sp4.getInt("massgeTimeLength", massgeTimeLength);
        LogUtils.e(TAG, "服务时长" + massgeTimeLength);
        getServiceTime();
        // Only the label is restored, not resStartTime, so a new instance showing a saved label
        // still gets the time prompt from the reserve button until a date is picked again.
        selectTime.setText(text);
        String len = "";
        LogUtils.e("ReserveMassagerFragment", "" + len.length());

        // The saved address, empty when never set, replaces whatever the label showed, and an
        // empty result triggers the fallback below.
        if (addrStr != null) {
            tvLocation.setText(addrStr);

        }
        // The default address is used only when the label is empty and the default has at least
        // two characters; a one-character default leaves the label empty.
        if (TextUtils.isEmpty(tvLocation.getText()) && defFrequetlys.length() > 1) {

            tvLocation.setText(defFrequetlys);
        }

        super.onResume();
    }


    /**
     * Each length case resets all seven buttons before highlighting its own, so exactly one stays
     * highlighted. It also sets massgeTimeLength, which onPause later saves.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mins_90:
                initAllTimeLengthBtn();
                mins90.setBackgroundResource(R.drawable.btn_small);
                mins90.setTextColor(whiteColor);
                massgeTimeLength = 90;
                break;
            case R.id.mins_135:
                initAllTimeLengthBtn();
                mins135.setBackgroundResource(R.drawable.btn_small);
                mins135.setTextColor(whiteColor);
                massgeTimeLength = 135;
                break;
            case R.id.mins_180:
                initAllTimeLengthBtn();
                mins180.setBackgroundResource(R.drawable.btn_small);
                mins180.setTextColor(whiteColor);
                massgeTimeLength = 180;
                break;
            case R.id.mins_225:
                initAllTimeLengthBtn();
                mins225.setBackgroundResource(R.drawable.btn_small);
                mins225.setTextColor(whiteColor);
                massgeTimeLength = 225;
                break;
            case R.id.mins_270:
                initAllTimeLengthBtn();
                mins270.setBackgroundResource(R.drawable.btn_small);
                mins270.setTextColor(whiteColor);
                massgeTimeLength = 270;
                break;
            case R.id.mins_315:
                initAllTimeLengthBtn();
                mins315.setBackgroundResource(R.drawable.btn_small);
                mins315.setTextColor(whiteColor);
                massgeTimeLength = 315;
                break;
            case R.id.mins_360:
                initAllTimeLengthBtn();
                mins360.setBackgroundResource(R.drawable.btn_small);
                mins360.setTextColor(whiteColor);
                massgeTimeLength = 360;
                break;
            case R.id.rl_current_location:

                // Request code 0; onActivityResult ignores both codes and only checks that a
                // result intent came back.
                Intent intent = new Intent(getActivity(), ServiceAddressActivity.class);
                startActivityForResult(intent, 0);

                break;
            case R.id.rl_select_time:
                // The picker is not kept in a field; the chosen date comes back through
                // onSelectDate.
                LgDatePicker datePicker = new LgDatePicker(getActivity());
                datePicker.setOnSelectDateListener(this);
                break;
            case R.id.btn_reserve_massager:
                // The check order is time first, then address. The time check also needs
                // resStartTime; the address check reads the displayed text.
                if (TextUtils.isEmpty(selectTime.getText().toString()) || TextUtils.isEmpty(resStartTime)) {
                    getBaseActivity().showToast("请选择预约时间");
                    return;
                }
                if (TextUtils.isEmpty(tvLocation.getText().toString())) {
                    getBaseActivity().showToast("请选择服务地址");
                    return;
                }
                // Order data is saved as strings and then passed again as typed extras. For a
                // 135-minute choice, physioDuration is stored as "135" but sent as the int 135,
                // and the coordinates become strings by concatenation.
                SharedPreferences sp = getActivity().getSharedPreferences("ordermessage", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("resStartTime", resStartTime);
                editor.putString("lgtd", longitude + "");
                editor.putString("lttd", latitude + "");
                editor.putString("address", tvLocation.getText().toString());
                editor.putString("physioDuration", massgeTimeLength + "");
                editor.putString("isCoupon", isSupportCoupon + "");
                editor.commit();
                Intent intent1 = new Intent(getActivity(), MassagerListActivity.class);
                intent1.putExtra("resStartTime", resStartTime);
                intent1.putExtra("lgtd", longitude);
                intent1.putExtra("lttd", latitude);
                intent1.putExtra("address", tvLocation.getText().toString());
                intent1.putExtra("physioDuration", massgeTimeLength);
                intent1.putExtra("isCoupon", isSupportCoupon);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Configures a GPS-enabled request for bd09ll coordinates with address data and a scan
     * interval from AppConfig.LOCSCANSPAN. The listener copies the coordinates and stops the
     * client, so only the first delivered location is kept per start.
     */
    private void getLocation() {
        locationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setScanSpan(AppConfig.LOCSCANSPAN);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();

                locationClient.stop();
            }
        });
        locationClient.start();

    }


    /**
     * Puts all seven length buttons in the unselected style, btn_write_small with blue text, ready
     * for one to be highlighted.
     */
    private void initAllTimeLengthBtn() {

        mins90.setBackgroundResource(R.drawable.btn_write_small);
        mins90.setTextColor(bulueColor);
        mins135.setBackgroundResource(R.drawable.btn_write_small);
        mins135.setTextColor(bulueColor);
        mins180.setBackgroundResource(R.drawable.btn_write_small);
        mins180.setTextColor(bulueColor);
        mins225.setBackgroundResource(R.drawable.btn_write_small);
        mins225.setTextColor(bulueColor);
        mins270.setBackgroundResource(R.drawable.btn_write_small);
        mins270.setTextColor(bulueColor);
        mins315.setBackgroundResource(R.drawable.btn_write_small);
        mins315.setTextColor(bulueColor);
        mins360.setBackgroundResource(R.drawable.btn_write_small);
        mins360.setTextColor(bulueColor);
    }


    /**
     * 日历
     */
    @Override
    public void onSelectDate(String date, String text) {
        //存储预约时间
        resStartTime = date;
        // date becomes resStartTime, which is sent with the order, while text is only the label;
        // only the label is saved to textMas for onResume to restore.
        selectTime.setText(text);
        this.text = text;
        SharedPreferences sp2 = getActivity().getSharedPreferences("textMas", 0);
        SharedPreferences.Editor editor2 = sp2.edit();
        editor2.putString("textMas", text);
        editor2.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any returned intent is accepted regardless of request or result code; its address extra
        // is shown and saved to addressMas so onResume shows it again.
        if (intent != null) {
            addrStr = intent.getStringExtra("address");
            System.out.println("address：" + addrStr);

            tvLocation.setText(addrStr);
            SharedPreferences sp1 = getActivity().getSharedPreferences("addressMas", 0);
            SharedPreferences.Editor editor1 = sp1.edit();
            editor1.putString("addrStrMas", addrStr);
            editor1.commit();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are injected into the root the base class returns, so the annotated fields are
        // null until this runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {

        // The client is stopped here as well in case no location arrived before the view went
        // away.
        LogUtils.e(TAG, "longitude::+" + longitude + "latitude::" + latitude);
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroyView();
        // reset runs after super.onDestroyView and nulls every bound field, so no view reference
        // outlives the view tree.
        ButterKnife.reset(this);
    }
}
