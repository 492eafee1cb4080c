/*
 * Collects the details for an immediate massage order and passes them to WaitResponseActivity.
 * initViews wires the listeners, sets the defaults through those same listeners, starts a one-shot
 * location fix and requests the item list. The list then fills the horizontal RecyclerView. Clicks
 * on the duration buttons, the count radio group, the coupon toggle and the address row update
 * fields that the order button reads. The address comes back from ServiceAddressActivity through
 * onActivityResult. An order needs a login, a checked item, a numeric amount and a chosen address.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.AppConfig;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.utils.TextParse;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.widget.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.ChooseItemForUserAdapter;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.pojo.UserPushCallBack;

public class MassageNowActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, GenericDataHasFailureCallBack<List<MassageTypeData>>,
		View.OnClickListener {

	private UserPushCallBack muserPushCallBack;
	@InjectView(R.id.btn_massageNow)
	Button btn_massageNow;
	/**
	 * Person count for the order, 1 or 2. It is kept in step with select_num by onCheckedChanged.
	 */
	private int massage_nums = 1;
	/**
	 * Chosen duration in minutes. It is set only by the mins_* buttons, one of 90, 135, 180, 225,
	 * 270, 315 or 360.
	 */
	private int massgeTimeLength = 90;
	@InjectView(R.id.item_price1)
	EditText item_price1;
	@InjectView(R.id.select_num)
	RadioGroup select_num;
	@InjectView(R.id.select1)
	RadioButton select1;
	@InjectView(R.id.select2)
	RadioButton select2;
	@InjectView(R.id.loading_progress_dialog_progress_bar)
	ProgressWheel progressWheel;

	@InjectView(R.id.listview)
	RecyclerView listview;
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
	@InjectView(R.id.tv_location)
	TextView tv_location;
	@InjectView(R.id.iv_location)
	ImageView iv_location;
	@InjectView(R.id.iv_coupon)
	ImageView iv_coupon;
	@InjectView(R.id.leftIndiciator)
	ImageView leftIndiciator;
	@InjectView(R.id.rightIndiciator)
	ImageView rightIndiciator;
	@InjectView(R.id.rl_location)
	RelativeLayout rl_location;
	/**
	 * Coupon flag sent with the order. The iv_coupon click toggles it between 0 and 1.
	 */
	private int isSupportCoupon = 0;
	/**
	 * Address text returned by ServiceAddressActivity. The order button refuses to proceed while
	 * it is null or empty.
	 */
	private String addrStr;
	List<String> items = new ArrayList<String>();
	private int whiteColor;
	private int bulueColor;
	private ChooseItemForUserAdapter adapter;
	/**
	 * Item list from the last successful request. The scroll listener compares positions against
	 * its last index.
	 */
	private List<MassageTypeData> datas;
	/**
	 * Coordinates from the location listener, clamped to a fixed range. They stay 0.0 until a fix
	 * arrives.
	 */
	private double longitude;// 经纬度
	private double latitude;
	private String address_location;
	private String projectId;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_massage_now;
	}

	@Override
	protected void initViews() {
		// The colors must be read before initAllTimeLengthBtn runs, since it paints every duration
		// button with bulueColor.
		whiteColor = getResources().getColor(R.color.white_text);
		bulueColor = getResources().getColor(R.color.blue_fluorescent);
		initAllTimeLengthBtn();
		muserPushCallBack = new UserPushCallBack(this);
		getToolBar().setTitle(getString(R.string.input_info));
		btn_massageNow.setOnClickListener(this);
		mins_90.setOnClickListener(this);
		mins_135.setOnClickListener(this);
		mins_180.setOnClickListener(this);
		mins_225.setOnClickListener(this);
		mins_270.setOnClickListener(this);
		mins_315.setOnClickListener(this);
		mins_360.setOnClickListener(this);
		iv_coupon.setOnClickListener(this);
		rl_location.setOnClickListener(this);
		// The listeners are attached before the defaults are applied, so check() and
		// performClick() go through onCheckedChanged and onClick. That sets massage_nums to 1,
		// massgeTimeLength to 90 and highlights the 90-minute button.
		select_num.setOnCheckedChangeListener(this);
		select_num.check(R.id.select1);
		mins_90.performClick();
		getLocation();
		progressWheel.setVisibility(View.VISIBLE);
		// The result arrives in finish(List) or fail(String). Both hide the progress wheel.
		DataDriver.reqMassagerItemList(this);
		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		listview.setLayoutManager(mLayoutManager);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		listview.setHasFixedSize(true);
		adapter = new ChooseItemForUserAdapter(this,false);
		listview.setAdapter(adapter);
		// Both arrows are shown first and then hidden at the edges. With five items, the right
		// arrow hides once position 4 is fully visible, and the left arrow hides once position 0
		// is.
		listview.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				rightIndiciator.setVisibility(View.VISIBLE);
				leftIndiciator.setVisibility(View.VISIBLE);
				if(mLayoutManager.findLastCompletelyVisibleItemPosition() == datas.size() -1){
					rightIndiciator.setVisibility(View.INVISIBLE);
				}
				if(mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){
					leftIndiciator.setVisibility(View.INVISIBLE);
				}
			}});
	}

	private LocationClient locationClient;

	/**
	 * The client is kept in a field so that the listener and onDestroy can stop it.
	 */
	private void getLocation() {
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		// The scan span makes the client report repeatedly. The listener stops it after the first
		// fix, so only one reading is used.
		option.setScanSpan(AppConfig.LOCSCANSPAN);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {

				longitude = bdLocation.getLongitude();// 经度
				latitude = bdLocation.getLatitude();// 纬度
				System.out.println("longitude:" + longitude + ";latitude:" + latitude);
				// A longitude outside 73 to 136, or a latitude outside 3 to 54, is replaced by a
				// fixed fallback coordinate. For example, 0.0 and 0.0 from a failed fix both fall
				// back.
				if (longitude > 136 || longitude < 73) {
					longitude = 113.923038;
				}
				if (latitude > 54 || latitude < 3) {
					latitude = 22.497172;
				}
				System.out.println("longitude:" + longitude + ";latitude:" + latitude);

				locationClient.stop();

			}
		});
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_massageNow:
			// When not logged in, the login flow starts with muserPushCallBack and no order is
			// made on this click.
			if (!LGCommon.getInstance().isLogin()) {
				LGCommon.getInstance().doLogin(this, muserPushCallBack);
				break;
			}
			if(adapter.getCheckedItem() == null){
				showToast("请选择一个项目");
				break;
			}
			// projId is turned into a string by concatenation.
			projectId = "" + adapter.getCheckedItem().projId;
			String usrInput = item_price1.getText().toString().trim();
			// An empty amount field counts as "0", so an order can go through without an entered
			// price.
			if (usrInput.isEmpty() || usrInput.length() < 1) {
				usrInput = "0";
			}
			// If the amount is not a valid number the click does nothing, with no message.
			if (TextParse.verifyNumber(usrInput)) {
				if (projectId == null) {
					showToast(getString(R.string.no_select_item));
					break;
				}

				if(TextUtils.isEmpty(addrStr)){
					showToast("请选择服务地址");
					break;
				}
				Intent intent = new Intent(MassageNowActivity.this, WaitResponseActivity.class);
				intent.putExtra("massage_nums", massage_nums);
				intent.putExtra("projectId", projectId);
				intent.putExtra("massgeTimeLength", massgeTimeLength);
				intent.putExtra("amount", usrInput);
				intent.putExtra("address_location", ""+addrStr);
				intent.putExtra("longitude", longitude);
				intent.putExtra("latitude", latitude);
				intent.putExtra("isSupportCoupon", isSupportCoupon);
				startActivity(intent);
				// This screen is closed so that going back from the wait screen does not return to
				// the form.
				finish();
			}
			break;
		case R.id.mins_90:
			// Every duration case first resets all seven buttons to the outlined style. Only the
			// clicked one ends up filled with white text.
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
		case R.id.rl_location:
			Intent intent = new Intent(MassageNowActivity.this, ServiceAddressActivity.class);
			// The result arrives in onActivityResult. The request code 0 is not checked there.
			startActivityForResult(intent, 0);

			break;
		case R.id.iv_coupon:
			if (isSupportCoupon == 0) {
				isSupportCoupon = 1;
				iv_coupon.setBackgroundResource(R.drawable.radio_btn_1);
			} else {
				isSupportCoupon = 0;
				iv_coupon.setBackgroundResource(R.drawable.radio_btn_0);
			}
			break;
		}

	}

	private void initAllTimeLengthBtn() {
		mins_90.setBackgroundResource(R.drawable.btn_border);
		mins_90.setTextColor(bulueColor);
		mins_135.setBackgroundResource(R.drawable.btn_border);
		mins_135.setTextColor(bulueColor);
		mins_180.setBackgroundResource(R.drawable.btn_border);
		mins_180.setTextColor(bulueColor);
		mins_225.setBackgroundResource(R.drawable.btn_border);
		mins_225.setTextColor(bulueColor);
		mins_270.setBackgroundResource(R.drawable.btn_border);
		mins_270.setTextColor(bulueColor);
		mins_315.setBackgroundResource(R.drawable.btn_border);
		mins_315.setTextColor(bulueColor);
		mins_360.setBackgroundResource(R.drawable.btn_border);
		mins_360.setTextColor(bulueColor);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the two buttons leave the count unchanged.
		switch (checkedId) {
		case R.id.select1:
			massage_nums = 1;
			break;
		case R.id.select2:
			massage_nums = 2;
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result with data is taken, whatever the result code. If the "address" extra is
		// missing, addrStr becomes null and the order button will ask for an address again.
		if (data != null) {
			addrStr = data.getStringExtra("address");
			System.out.println("address：" + addrStr);
			tv_location.setText(addrStr);
			tv_location.setTextColor(getResources().getColor(R.color.black_qian));
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void finish(List<MassageTypeData> massageTypeDatas) {
		progressWheel.setVisibility(View.INVISIBLE);
		datas = massageTypeDatas;
		adapter.setDatas(datas);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void fail(String s) {
		progressWheel.setVisibility(View.INVISIBLE);
		showToast(s);
	}

	@Override
	protected void onDestroy() {
		// The client is stopped here too, in case no fix arrived before the screen closed.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}


}
