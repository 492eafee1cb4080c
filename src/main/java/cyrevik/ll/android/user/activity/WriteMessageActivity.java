/*
 * Screen where the user fills in a booking: start time, service duration, service address and
 * coupon choice, before moving on to order confirmation. initViews reads the tid extra, requests
 * usable times for it, styles and wires the buttons, selects 90 minutes, and starts a Baidu
 * location request that records coordinates. The date picker, the address screen and the buttons
 * each write into the activity's fields. The commit button checks that a time and an address are
 * set, saves the values in the "ordermessage" preferences, and opens OrderConfirmActivity,
 * forwarding massagerDetail and projPosition from the incoming intent.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.AppConfig;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.serverapi.data.DataDriver;

import java.text.ParseException;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UseableTimeBean;
import cyrevik.ll.android.user.utils.DataParamsCallback;
import cyrevik.ll.android.user.utils.JsonUtil;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.view.LgDatePicker2;

/**
 * 填写资料页面
 * 
 */
public class WriteMessageActivity extends BaseActivity implements
		View.OnClickListener, LgDatePicker2.OnSelectDateListener {
	@InjectView(R.id.rl_select_time)
	RelativeLayout rl_select_time;
	@InjectView(R.id.btn_commit_message)
	Button btn_commit_message;
	@InjectView(R.id.select_time)
	TextView select_time;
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
	@InjectView(R.id.rl_current_location)
	RelativeLayout rl_current_location;
	@InjectView(R.id.tv_location)
	TextView tv_location;
	@InjectView(R.id.iv_coupon)
	ImageView iv_coupon;
	/**
	 * Colours read from resources in initViews: white marks the selected duration button and
	 * bulueColor marks the unselected ones.
	 */
	private int whiteColor;
	private int bulueColor;
	private int tid;
	/**
	 * Selected duration in minutes. It starts at 90, is set again by the click fired in initViews,
	 * and is saved as physioDuration on commit.
	 */
	private int massgeTimeLength = 90;
	/**
	 * Coupon choice as 0 or 1, toggled by iv_coupon and saved as isCoupon.
	 */
	private int isSupportCoupon = 0;
	private LocationClient locationClient;
	/**
	 * Coordinates from the location fix. They stay 0.0 if no fix has arrived before commit, and
	 * are saved as strings.
	 */
	private double longitude;
	private double latitude;
	/**
	 * Start time string from the date picker; commit is refused while it is empty.
	 */
	private String resStartTime;
	/**
	 * Address returned by ServiceAddressActivity; commit is refused while it is empty.
	 */
	private String addrStr;
	/**
	 * Parsed usable times for tid. It stays null until a fetch parses, and while it is null the
	 * time row fetches again before showing the picker.
	 */
	UseableTimeBean bean;
	private ReserveMassagerData massagerDetail;
	private int projPosition;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_write_message;
	}

	@Override
	protected void initViews() {
		// tid is -1 when the launching intent has no tid, and that value is still sent to the
		// usable-time request.
		tid = getIntent().getIntExtra("tid", -1);
		System.out.println("tid:" + tid);
		getReserveTime();
		whiteColor = getResources().getColor(R.color.white_text);
		bulueColor = getResources().getColor(R.color.blue_fluorescent);
		// Must run after the colours are loaded, since it paints every duration button with
		// bulueColor.
		initAllTimeLengthBtn();
		getToolBar().setTitle("填写资料");
		rl_select_time.setOnClickListener(this);
		mins_90.setOnClickListener(this);
		mins_135.setOnClickListener(this);
		mins_180.setOnClickListener(this);
		mins_225.setOnClickListener(this);
		mins_270.setOnClickListener(this);
		mins_315.setOnClickListener(this);
		mins_360.setOnClickListener(this);
		rl_current_location.setOnClickListener(this);
		iv_coupon.setOnClickListener(this);
		btn_commit_message.setOnClickListener(this);
		// 调用一次90分钟的点击事件
		mins_90.performClick();
		getLocation();
	}

	private void getReserveTime() {
		showDefaultLoading();
		DataDriver.getUseableTime(tid, new DataParamsCallback() {

			@Override
			public void onFinish(String result) {
				stopLoading();
				System.out.println("onFinish");
				try {
					// On a parse failure bean stays null, so a later tap on the time row fetches
					// again.
					bean = JsonUtil.jsonParser(result);
				} catch (ParseException e) {
					Logger.logger("", "时间解析错误");
				}
			}

		});

	}

	/**
	 * Requests bd09ll coordinates with address data, rescanning every AppConfig.LOCSCANSPAN. The
	 * listener stops the client after the first result, so only one fix is kept.
	 */
	private void getLocation() {
		showDefaultLoading();
		locationClient = new LocationClient(this);
		LocationClientOption options = new LocationClientOption();
		options.setOpenGps(true);
		options.setCoorType("bd09ll");
		options.setAddrType("all");
		options.setIsNeedAddress(true);
		options.setScanSpan(AppConfig.LOCSCANSPAN);
		locationClient.setLocOption(options);
		locationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				longitude = bdLocation.getLongitude();
				System.out.println("longitude:" + bdLocation.getLongitude());
				latitude = bdLocation.getLatitude();
				// Stopping here ends the periodic scans and hides the loading indicator shown by
				// getLocation.
				locationClient.stop();
				stopLoading();
			}
		});
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		// The client may still be running if no fix came; locationClient is null only if
		// getLocation never ran.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
		// Resets the static lastPostion shared by LgDatePicker2 to -1 when this screen closes.
		LgDatePicker2.lastPostion = -1;
	}

	@Override
	public void onClick(View v) {
		// Each duration case first resets all seven buttons, then marks the tapped one with white
		// text on btn_small and records its minutes, so only one button looks selected. For
		// example, tapping mins_180 leaves massgeTimeLength at 180.
		switch (v.getId()) {
		case R.id.mins_90:
			initAllTimeLengthBtn();
			mins_90.setBackgroundResource(R.drawable.btn_small);
			mins_90.setTextColor(whiteColor);
			massgeTimeLength = 90;
			break;
		case R.id.mins_135:
			initAllTimeLengthBtn();
			mins_135.setBackgroundResource(R.drawable.btn_small);
			mins_135.setTextColor(whiteColor);
			massgeTimeLength = 135;
			break;
		case R.id.mins_180:
			initAllTimeLengthBtn();
			mins_180.setBackgroundResource(R.drawable.btn_small);
			mins_180.setTextColor(whiteColor);
			massgeTimeLength = 180;
			break;
		case R.id.mins_225:
			initAllTimeLengthBtn();
			mins_225.setBackgroundResource(R.drawable.btn_small);
			mins_225.setTextColor(whiteColor);
			massgeTimeLength = 225;
			break;
		case R.id.mins_270:
			initAllTimeLengthBtn();
			mins_270.setBackgroundResource(R.drawable.btn_small);
			mins_270.setTextColor(whiteColor);
			massgeTimeLength = 270;
			break;
		case R.id.mins_315:
			initAllTimeLengthBtn();
			mins_315.setBackgroundResource(R.drawable.btn_small);
			mins_315.setTextColor(whiteColor);
			massgeTimeLength = 315;
			break;
		case R.id.mins_360:
			initAllTimeLengthBtn();
			mins_360.setBackgroundResource(R.drawable.btn_small);
			mins_360.setTextColor(whiteColor);
			massgeTimeLength = 360;
			break;
		case R.id.iv_coupon:
			// Flips the choice between 0 and 1 and swaps the radio image to match.
			if (isSupportCoupon == 0) {
				isSupportCoupon = 1;
				iv_coupon.setBackgroundResource(R.drawable.radio_btn_1);
			} else {
				isSupportCoupon = 0;
				iv_coupon.setBackgroundResource(R.drawable.radio_btn_0);
			}
			break;
		case R.id.rl_current_location:
			Intent intent2 = new Intent(WriteMessageActivity.this,
					ServiceAddressActivity.class);
			// Uses request code 0. onActivityResult takes the address from any returned intent
			// without checking the code.
			startActivityForResult(intent2, 0);
			break;
		case R.id.rl_select_time:
			// Without a cached bean, fetch again and open the picker once the result parses;
			// otherwise open the picker at once with the cached bean.
			if (bean == null) {
				showDefaultLoading();
				DataDriver.getUseableTime(tid, new DataParamsCallback() {
					@Override
					public void onFinish(String result) {
						stopLoading();
						System.out.println("onFinish");
						try {
							bean = JsonUtil.jsonParser(result);
							LgDatePicker2 datePicker = new LgDatePicker2(
									WriteMessageActivity.this, bean);
							datePicker
									.setOnSelectDateListener(WriteMessageActivity.this);
						} catch (ParseException e) {
							Logger.logger("", "时间解析错误");
						}
					}

				});
			} else {
				LgDatePicker2 datePicker = new LgDatePicker2(
						WriteMessageActivity.this, bean);
				datePicker
						.setOnSelectDateListener(WriteMessageActivity.this);
			}
			break;
		case R.id.btn_commit_message:
			// The time is checked first, then the address. The first missing value shows a toast
			// and stops the commit.
			if (TextUtils.isEmpty(resStartTime)) {
				showToast("请选择预约时间");
				return;
			}
			if (TextUtils.isEmpty(addrStr)) {
				showToast("请选择服务地址时间");
				return;
			}
			// Values are stored as strings. For example, a 135-minute choice with the coupon on
			// gives physioDuration "135" and isCoupon "1". commit writes them synchronously before
			// the next screen starts.
			SharedPreferences sp = getSharedPreferences("ordermessage",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("resStartTime", resStartTime);
			editor.putString("lgtd", "" + longitude);
			editor.putString("lttd", "" + latitude);
			editor.putString("address", addrStr);
			editor.putString("physioDuration", "" + massgeTimeLength);
			editor.putString("isCoupon", "" + isSupportCoupon);
			editor.commit();
			Intent intent1 = getIntent();
			Intent intent = new Intent(WriteMessageActivity.this,
					OrderConfirmActivity.class);
			// massagerDetail and projPosition (default 0) are forwarded only when the incoming
			// intent carried massagerDetail.
			massagerDetail = (ReserveMassagerData) intent1
					.getSerializableExtra("massagerDetail");
			if (massagerDetail != null) {
				projPosition = intent1.getIntExtra("projPosition", 0);
				intent.putExtra("massagerDetail", massagerDetail);
				intent.putExtra("projPosition", projPosition);
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Paints all seven duration buttons as unselected: btn_write_small background with bulueColor
	 * text.
	 */
	private void initAllTimeLengthBtn() {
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

	@Override
	public void onSelectDate(String data, String text) {
		resStartTime = data;
		select_time.setText(text);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any non-null result overwrites addrStr, whatever the requestCode or resultCode. A result
		// without an address extra sets it to null, which blocks commit again.
		if (data != null) {
			addrStr = data.getStringExtra("address");
			System.out.println("address：" + addrStr);
			tv_location.setText(addrStr);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
