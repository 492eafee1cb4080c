/*
 * Drives the booking screen where the user picks a therapy project, a session length, an
 * appointment time and a service address, then hands them on to MassageItemListActivity. initViews
 * wires the click listeners, starts a one-shot Baidu location fix, selects 90 minutes by default
 * and requests the project list; the list arrives through finish or fail and fills a horizontal
 * RecyclerView. The date picker reports through onSelectDate, and the address screen reports
 * through onActivityResult. The SharedPreferences files "texts", "address" and "memory" carry the
 * time text, address and length across pause and resume. Tapping the reserve button checks all
 * inputs, saves them to "ordermessage" and passes the same values as extras.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.ProgressWheel;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassageItemListActivity;
import cyrevik.ll.android.user.activity.ServiceAddressActivity;
import cyrevik.ll.android.user.adapter.ChooseItemForUserAdapter;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.pojo.OnSelectDateListener;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.LgDatePicker;

/**
 * 选择按摩项目、时长
 */
public class ReserveMassageItemFragment extends BaseFragment implements View.OnClickListener, LgDatePicker.OnSelectDateListener, GenericDataHasFailureCallBack<List<MassageTypeData>> {
    @InjectView(R.id.btn_reserve_massage_item)
    Button btnReserveMassageItem;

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

    /**
     * Spinner shown while the project list loads; finish and fail hide it, and both treat it being
     * null as a sign that the views are already gone.
     */
    @InjectView(R.id.loading_progress_dialog_progress_bar)
    ProgressWheel loadingProgressDialogProgressBar;

    @InjectView(R.id.tv_item_label)
    TextView tvItemLabel;

    /**
     * Horizontal list of project cards. leftIndiciator and rightIndiciator are arrows that the
     * scroll listener shows or hides at either end.
     */
    @InjectView(R.id.listview)
    RecyclerView listview;

    @InjectView(R.id.leftIndiciator)
    ImageView leftIndiciator;

    @InjectView(R.id.rightIndiciator)
    ImageView rightIndiciator;

    /**
     * The seven duration buttons map one-to-one onto 90, 135, 180, 225, 270, 315 and 360 minutes,
     * in 45-minute steps. onClick, onResume, show and initAllTimeLengthBtn all style them by this
     * mapping.
     */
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

    /**
     * Holds the service address. The reserve button requires it to be non-empty and sends its text
     * as "address".
     */
    @InjectView(R.id.tv_location)
    TextView tvLocation;

    @InjectView(R.id.rl_current_location)
    RelativeLayout rlCurrentLocation;

    /**
     * A selected duration button has the btn_small background with whiteColor text. An unselected
     * one has btn_write_small with bulueColor text. Both colors are read in initViews.
     */
    private int whiteColor;
    private int bulueColor;
    private LocationClient locationClient;
    /**
     * Written only by the location listener. Until the first fix arrives it keeps its default of
     * 0.0, and that 0.0 is what gets saved and sent.
     */
    private double longitude;
    private double latitude;
    /**
     * Set only by onSelectDate. onResume restores the shown time text but not this field, so the
     * reserve check also needs a fresh pick in a new instance.
     */
    private String resStartTime;
    private String address_location;
    /**
     * Length in minutes, kept equal to the highlighted button. It is saved to "memory" in onPause,
     * read back in onResume, and sent as physioDuration.
     */
    private int massgeTimeLength = 90; //按摩时长默认90分钟
    /**
     * Sent unchanged as the isCoupon extra.
     */
    private int isSupportCoupon = 0;
    private ChooseItemForUserAdapter adapter;
    /**
     * Filled by finish. The scroll listener reads its size to decide whether the right arrow
     * shows.
     */
    private List<MassageTypeData> datas;
    private String projectId;
    private String addrStr;
    private String address_details;
    private String text;
    private ReserveMassageItemFragment reserItFra;
    private OnSelectDateListener listener;
    private RelativeLayout rl_select_time;
    private String TAG="ReserveMassageItemFragment";

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_reserve_massage_item;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void initViews() {
        // Initial colors and listeners must be set before performClick below, because that click
        // runs through onClick and uses whiteColor.
        reserItFra = new ReserveMassageItemFragment();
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
        rlCurrentLocation.setOnClickListener(this);
        btnReserveMassageItem.setOnClickListener(this);
        // Starts an asynchronous location fix. The coordinates land in longitude and latitude
        // later, from the listener.
        getLocation();
        initAllTimeLengthBtn();
        // performClick goes through onClick, which resets every button, highlights 90 and sets
        // massgeTimeLength to 90. This gives the default choice.
        mins90.performClick();
        //初始化项目列表
        DataDriver.reqMassagerItemList(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(mLayoutManager);
        // Horizontal orientation makes the project cards scroll sideways, which is what the left
        // and right arrows refer to.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listview.setHasFixedSize(true);
        adapter = new ChooseItemForUserAdapter(getActivity(), false);  //初始化适配器对象
        listview.setAdapter(adapter);
        // 滑动时根据首尾可见项显示或隐藏左右指示箭头
        listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rightIndiciator.setVisibility(View.VISIBLE);
                leftIndiciator.setVisibility(View.VISIBLE);
                // Both arrows are first made visible and then hidden at the ends. For example,
                // with 5 projects, the right arrow hides once item 4 is fully visible and the left
                // arrow hides once item 0 is. If all cards fit, both hide.
                if (mLayoutManager.findLastCompletelyVisibleItemPosition() == datas.size() - 1)
                    rightIndiciator.setVisibility(View.GONE);
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    leftIndiciator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // lastPostion is a static field on LgDatePicker and outlives this fragment, so it is set
        // back to -1 when the fragment is destroyed.
        LgDatePicker.lastPostion = -1;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The current length is always written, including 90, so onResume restyles from the
        // latest choice.
        SharedPreferences sp3 = getActivity().getSharedPreferences("memory", 0);
        SharedPreferences.Editor editor3 = sp3.edit();
        editor3.putInt("massgeTimeLength", massgeTimeLength);
        editor3.commit();
        super.onPause();
    }

    @Override
    public void onResume() {
        SharedPreferences sp1 = getActivity().getSharedPreferences("address", 0); //私有数据
        SharedPreferences sp2 = getActivity().getSharedPreferences("texts", 0);
        SharedPreferences sp3 = getActivity().getSharedPreferences("memory", 0);
        // A fallback address, used below only when no chosen address has been restored.
        String defFrequentAddress = getActivity().getSharedPreferences("defFrequentlys",0).getString("defFrequetly","");
        String text = sp2.getString("text", "");
        String addrStr = sp1.getString("addrStr", "");
        // The stored length is both shown and sent. With nothing stored the field keeps its value.
        massgeTimeLength = sp3.getInt("massgeTimeLength", massgeTimeLength);
        // Shows the time text saved by onSelectDate. resStartTime itself is not restored here.
        selectTime.setText(text);
        if (addrStr != null) {
            tvLocation.setText(addrStr);
        }
        // The fallback applies only when the field is still empty and the stored default has more
        // than one character. For example, a stored addrStr of "" and a default of "AB" shows
        // "AB", but a one-character default is ignored.
        if (TextUtils.isEmpty(tvLocation.getText()) && defFrequentAddress.length()>1) {
            tvLocation.setText(defFrequentAddress);
        }

        // Restyles from the restored length. A value of 90 highlights mins90. Any other listed
        // value unhighlights mins90 and highlights its own button. The remaining buttons are left
        // as they are. For example, 180 gives mins90 blue-on-white and mins180 white text. A value
        // that is not listed changes nothing.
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
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each duration case resets all seven buttons and then highlights one, so exactly one
        // stays highlighted and it always matches massgeTimeLength.
        switch (v.getId()) {
            // 选择时长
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
            // 服务地址
            case R.id.rl_current_location:
                // 跳转选择服务地址
                Intent intent = new Intent(getActivity(), ServiceAddressActivity.class);
                // Request code 0. onActivityResult does not check the code; it reacts to any
                // non-null result data.
                startActivityForResult(intent,0);
                break;
            // 选择预约时间
            case R.id.rl_select_time:
                // The picker reports the chosen time back through onSelectDate on this fragment.
                LgDatePicker datePicker = new LgDatePicker(getActivity());
                datePicker.setOnSelectDateListener(this);  //获取实现此接口的fragment实例对象
                break;
            case R.id.btn_reserve_massage_item:  //选择项目的按钮
                // The checks run in a fixed order: time, then project, then address. The first one
                // that fails shows its toast and breaks out, so each tap shows at most one message
                // and nothing is saved.
                MassageTypeData selected = adapter.getCheckedItem();
                //获取服务地址
                String fulladd = tvLocation.getText().toString();
                // Both the visible text and resStartTime must be non-empty. A restored text alone
                // does not pass this check.
                if (TextUtils.isEmpty(selectTime.getText().toString()) || TextUtils.isEmpty(resStartTime)) {
                    getBaseActivity().showToast("请选择预约时间");
                    break;
                }
                if (selected == null) {
                    getBaseActivity().showToast("请选择理疗项目");
                    break;
                }
                if (TextUtils.isEmpty(tvLocation.getText().toString())) {
                    getBaseActivity().showToast("请选择服务地址");
                    break;
                }
                // The same order data is stored as strings in "ordermessage" and also passed below
                // as typed extras. For example, 135 minutes is stored as "135" and sent as the int
                // 135, and a missing fix is stored as "0.0".
                SharedPreferences sp = getActivity().getSharedPreferences("ordermessage", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("resStartTime", resStartTime);
                editor.putString("address",fulladd);
                editor.putString("lgtd",longitude+"");
                editor.putString("lttd",latitude +"");
                editor.putString("physioDuration", massgeTimeLength + "");
                editor.commit();//提交修改
                // Reuses the intent variable declared in the address case. Switch cases share one
                // scope, and it is assigned here before it is used.
                intent = new Intent(getActivity(), MassageItemListActivity.class);
                intent.putExtra("projId", selected.projId);
                intent.putExtra("resStartTime", resStartTime);
                intent.putExtra("lgtd", longitude);
                intent.putExtra("lttd", latitude);
                intent.putExtra("address", fulladd);  //服务地址
                intent.putExtra("userId", 1);  //用户ID
                // Sent as an int, while the saved copy above is a string.
                intent.putExtra("physioDuration", massgeTimeLength);
                intent.putExtra("isCoupon", isSupportCoupon);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 定位当前所在位置的经纬度
     * 开始定位
     */
    private void getLocation() {
        locationClient = new LocationClient(getActivity());
        LocationClientOption options = new LocationClientOption();
        options.setOpenGps(true);
        // bd09ll asks Baidu for longitude and latitude in its own coordinate system. These are the
        // values stored in lgtd and lttd.
        options.setCoorType("bd09ll");
        // 解析地址
        options.setIsNeedAddress(true);
        // 设置发起定位请求的间隔时间毫秒
        options.setScanSpan(30 * 1000);
        locationClient.setLocOption(options);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                longitude = bdLocation.getLongitude(); // 得到经度
                latitude = bdLocation.getLatitude(); // 得到纬度
                // Stopping here makes the fix one-shot. onDestroyView also stops the client in
                // case no result ever came.
                locationClient.stop(); // 停止定位
            }
        });
        locationClient.start();
    }

    /**
     * 初始化所有时间时长按钮
     */
    private void initAllTimeLengthBtn() {
        // Puts all seven buttons in the unselected style. onClick calls this before highlighting
        // the chosen one.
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

    @Override
    public void onSelectDate(String date, String text) {
        resStartTime = date;
        selectTime.setText(text);
        this.text=text;
        SharedPreferences sp2 = getActivity().getSharedPreferences("texts", 0);//创建一个私有的（MODE_PRIVATE）数据
        SharedPreferences.Editor editor = sp2.edit();//获取编辑器
        editor.putString("text", text);
        editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e(TAG,"onactivity执行了");
        if (data != null) {
            addrStr = data.getStringExtra("address");//获取选择的地址
            System.out.println("address："+addrStr);
            tvLocation.setText(addrStr);
            SharedPreferences sp1 = getActivity().getSharedPreferences("address", 0);//创建一个私有的（MODE_PRIVATE）数据
            SharedPreferences.Editor editor1 = sp1.edit();//获取编辑器
            editor1.putString("addrStr",addrStr);
            editor1.commit();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish(List<MassageTypeData> massageTypeDatas) {
        if (loadingProgressDialogProgressBar == null) {
            return;
        }
        loadingProgressDialogProgressBar.setVisibility(View.INVISIBLE);
        datas=massageTypeDatas;
        // The adapter gets the new list and is told to redraw. datas keeps the same list for the
        // scroll listener's size check.
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Highlights the button for the given length without clearing the others. Any unlisted value,
     * including 90, falls through to mins90.
     */
    public void show(int massgeTimeLength) {
        if (massgeTimeLength == 135) {
            mins135.setBackgroundResource(R.drawable.btn_small);
            mins135.setTextColor(whiteColor);
        } else if (massgeTimeLength == 180) {
            mins180.setBackgroundResource(R.drawable.btn_small);
            mins180.setTextColor(whiteColor);
        } else if (massgeTimeLength == 225) {
            mins225.setBackgroundResource(R.drawable.btn_small);
            mins225.setTextColor(whiteColor);
        } else if (massgeTimeLength == 270) {
            mins270.setBackgroundResource(R.drawable.btn_small);
            mins270.setTextColor(whiteColor);
        } else if (massgeTimeLength == 315) {
            mins315.setBackgroundResource(R.drawable.btn_small);
            mins315.setTextColor(whiteColor);
        } else if (massgeTimeLength == 360) {
            mins360.setBackgroundResource(R.drawable.btn_small);
            mins360.setTextColor(whiteColor);
        } else {
            mins90.setBackgroundResource(R.drawable.btn_small);
            mins90.setTextColor(whiteColor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Injection has to follow so the @InjectView fields
        // point into this root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 加载依赖注入
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops location updates when the view goes away, covering the case where no fix arrived
        // to stop it earlier.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroyView();
        // Resets the injected views to null. finish and fail check for this before using the
        // spinner.
        ButterKnife.reset(this);
    }

    @Override
    public void fail(String s) {
        // The toast uses the application context, so the message still shows after the view is
        // gone. Only the spinner access is guarded.
        Toast.makeText(getApplicationContext(),s,Toast.LENGTH_LONG).show();
        if (loadingProgressDialogProgressBar != null) {
            loadingProgressDialogProgressBar.setVisibility(View.INVISIBLE);
        }
    }
}
