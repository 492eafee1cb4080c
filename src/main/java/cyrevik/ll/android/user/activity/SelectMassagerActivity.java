/*
 * Shows a paged list of ReserveMassagerData from DataDriver.reserMassager, ordered by whichever of
 * three tabs is selected, around the device position from a Baidu LocationClient. onCreate starts
 * location updates; initViews wires the tabs and list and clicks the first tab, and each tab click
 * clears the list, raises loadSeq and reloads from page 0. loadData waits in 500 ms steps through
 * myhandler until a longitude is known, lets one request run at a time via requestHandle, and
 * ignores replies whose sequence is stale. Results reach the adapter through myhandler messages,
 * and the list calls onload for the next page.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.base.LGFrameProgressActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.http.RequestHandle;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerAdapter;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class SelectMassagerActivity extends LGFrameProgressActivity implements LgListView.OnloadData, AdapterView.OnItemClickListener, View.OnClickListener {

	@InjectView(R.id.listview)
	LgListView listview;
	@InjectView(R.id.tab1)
	RelativeLayout tab1;
	@InjectView(R.id.tab1_tv)
	TextView tab1_tv;
	@InjectView(R.id.tab1_line)
	View tab1_line;
	@InjectView(R.id.tab2)
	RelativeLayout tab2;
	@InjectView(R.id.tab2_tv)
	TextView tab2_tv;
	@InjectView(R.id.tab2_line)
	View tab2_line;
	@InjectView(R.id.tab3)
	RelativeLayout tab3;
	@InjectView(R.id.tab3_tv)
	TextView tab3_tv;
	@InjectView(R.id.tab3_line)
	View tab3_line;
	@InjectView(R.id.arrow_top)
	ImageView arrow_top;
	@InjectView(R.id.arrow_bottom)
	ImageView arrow_bottom;

	private List<ReserveMassagerData> data;
	private MassagerAdapter adapter;
	private RequestHandle requestHandle;
	/**
	 * Direction of the price tab: true means the next tab3 click sorts with tag "2" and highlights
	 * the up arrow, false means tag "1" and the down arrow.
	 */
	private boolean showTop = true;
	/**
	 * Sort key sent to the server; set to "4" by tab1, "3" by tab2 and "2" or "1" by tab3.
	 */
	private String tag = "1";
	/**
	 * Moves to the next page after each non-empty reply, and back to 0 after an empty reply or a
	 * tab change.
	 */
	private int page = 0;//页码 第几页，默认为0
	private int pagesize = 8;//每页行数，默认为8
	/**
	 * Stays 0 until the first location callback; loadData treats a zero longitude as no fix yet.
	 */
	private double longitude;
	private double latitude;
	private LocationClient locationClient;
	/**
	 * Set in onDestroy so a pending location retry stops instead of loading into a closed screen.
	 */
	private boolean destroyed;
	/**
	 * Raised by each list reset; a request captures it, and a reply is ignored when the value has
	 * changed since, so a slow reply for an old tab cannot add rows to the new one.
	 */
	private int loadSeq;

	private int normalColor;
	private int normalLineColor;
	private int clickColor;

	private static final int LOAD_DATA_SUCCESS = 4097;
	private static final int LOAD_DATA_FAIL = 4098;
	private static final int LOAD_DATA_ALL_SUCCESS = 4099;
	public static final int LOAD_DATA_EVALUTE_SUCCESS = 4100;
	private static final int Location_sucess = 0;

	/**
	 * The no-argument Handler is tied to the thread that creates the activity, so these cases
	 * update the list and show toasts on that thread, whatever thread the request callbacks run
	 * on.
	 */
	public Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

				case LOAD_DATA_SUCCESS:
					listview.loadCompelete();
					adapter.notifyDataSetChanged();
					break;

				case LOAD_DATA_ALL_SUCCESS:
					// An empty page means everything is loaded, so the list stops offering more.
					listview.setIsShowAll(false);
					listview.loadCompelete();
					break;

				case LOAD_DATA_FAIL:
					listview.loadCompelete();
					if (msg.obj != null) {
						Toast.makeText(SelectMassagerActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
					}
					break;

				case Location_sucess:
					// Without this check the 500 ms retry loop would keep calling loadData after
					// destruction.
					if (destroyed) {
						break;
					}
					// Retries with the current page and tag; if longitude is still 0, loadData
					// schedules another retry, so this repeats every 500 ms until a fix arrives.
					loadData(1, page, pagesize, tag, longitude, latitude);
					listview.loadCompelete();
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLocationFromBadu();
	}

	/**
	 * 系统百度定位获取所在经纬度坐标
	 */
	private void getLocationFromBadu() {
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setIsNeedAddress(true);
		// Requests a fix every 3000 ms, so the coordinates keep updating while the screen is open.
		option.setScanSpan(3000);
		locationClient.setLocOption(option);

		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// 非空判断
				if (location != null) {
					longitude = location.getLongitude();
					latitude = location.getLatitude();
					// Values outside these bounds, including 0 from a fix without coordinates, are
					// replaced by fixed defaults; for example longitude 0 becomes 113.923038,
					// which also lets loadData leave its waiting loop.
					if(longitude > 136 || longitude < 73) {
						longitude = 113.923038;
					}
					if(latitude > 54 || latitude < 3) {//深圳纬度
						latitude = 22.497172;
					}
				}
			}
		});

		locationClient.start();
	}

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_select_massager;
	}

	@Override
	protected void initViews() {
		getToolBar().setTitle("选技师");
		tab1_tv.setText(R.string.nearest);
		tab2_tv.setText(R.string.highest_score);
		tab3_tv.setText(R.string.sort_price);
		normalColor = getResources().getColor(R.color.grey);
		normalLineColor = getResources().getColor(R.color.backgroundbg);
		clickColor = getResources().getColor(R.color.blue_fluorescent);
		tab1_tv.setText(R.string.nearest);
		tab2_tv.setText(R.string.highest_score);
		tab3_tv.setText(R.string.sort_price);

		getToolBar().setRightBtn(R.drawable.search,new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SelectMassagerActivity.this, SearchMassagerActivity.class);
				startActivity(intent);
			}
		});

		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		data = new ArrayList<ReserveMassagerData>();
		adapter = new MassagerAdapter(SelectMassagerActivity.this, data);
		listview.setAdapter(adapter);
		listview.setOnloadData(this);
		listview.setOnItemClickListener(this);
		// Clicking tab1 here runs the first load through onClick, so the list starts with tag "4".
		tab1.performClick();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the adapter's list directly, so it must match the rows the list shows.
		ReserveMassagerData massagerDetail = adapter.listData.get(position);
		Intent intent = new Intent(this, MassagerDetails2.class);
		intent.putExtra("massagerDetail", massagerDetail);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab1:
				initTabs();
				initListView();
				// Dropping the handle lets the new tab's request start even if the old one is
				// still running; the old reply is then ignored by the loadSeq check.
				requestHandle = null;
				tab1_tv.setTextColor(clickColor);
				tab1_line.setBackgroundColor(clickColor);
				tag = "4";
				page = 0;
				loadData(1, page, pagesize, tag, longitude, latitude);
				break;
			case R.id.tab2:
				initTabs();
				initListView();
				requestHandle = null;
				tab2_tv.setTextColor(clickColor);
				tab2_line.setBackgroundColor(clickColor);
				tag = "3";
				page = 0;
				loadData(1, page, pagesize, tag, longitude, latitude);
				break;
			case R.id.tab3:
				requestHandle = null;
				initTabs();
				initListView();
				tab3_tv.setTextColor(clickColor);
				tab3_line.setBackgroundColor(clickColor);
				// Example: the first tab3 click, with showTop true, loads with tag "2" and sets
				// showTop false; the next click loads with tag "1" and sets it true again.
				// initTabs has just reset both arrows, so only one ends up highlighted.
				if (showTop) {
					arrow_top.setBackgroundResource(R.drawable.arrow_top_1);
					arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_0);
					showTop = false;
					tag = "2";
					page = 0;
					loadData(1, page, pagesize, tag, longitude, latitude);
				} else {
					arrow_top.setBackgroundResource(R.drawable.arrow_top_0);
					arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_1);
					showTop = true;
					tag = "1";
					page = 0;
					loadData(1, page, pagesize, tag, longitude, latitude);
				}
				break;
		}
	}

	@Override
	public void onload() {
		loadData(1, page, pagesize, tag, longitude, latitude);
	}

	private void initTabs() {
		tab1_tv.setTextColor(normalColor);
		tab2_tv.setTextColor(normalColor);
		tab3_tv.setTextColor(normalColor);
		tab1_line.setBackgroundColor(normalLineColor);
		tab2_line.setBackgroundColor(normalLineColor);
		tab3_line.setBackgroundColor(normalLineColor);
		arrow_top.setBackgroundResource(R.drawable.arrow_top_0);
		arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_0);
	}

	private void initListView() {
		// Raising the sequence before clearing makes any in-flight reply for the previous list
		// discard itself.
		loadSeq++;
		adapter.listData.clear();
		adapter.notifyDataSetChanged();
	}

	private void loadData(int userId, int pageIndex, int size, String sort, double lgtd, double lttd) {

		// 尚未定位成功时，稍后重试
		if(lgtd == 0) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					SystemClock.sleep(500);
					myhandler.sendMessage(myhandler.obtainMessage(Location_sucess));
				}
			}).start();
			return ;
		}

		// Captured now and compared in the callbacks, which may run after later tab clicks have
		// raised loadSeq.
		final int seq = loadSeq;
		if (requestHandle != null) {
			// A new request starts only when the previous one has finished and was not cancelled;
			// otherwise this call is dropped, which keeps repeated onload calls from fetching the
			// same page twice.
			if(!requestHandle.isFinished() || requestHandle.isCancelled()) {
				return ;
			} else {
				requestHandle = DataDriver.reserMassager(userId, pageIndex, size, sort, lgtd, lttd,
						new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {
							@Override
							public void finish(List<ReserveMassagerData> reserveMassagerDatas) {
								if (seq != loadSeq) return;
								int itemSize = reserveMassagerDatas.size();
								showContent();
								// A non-empty reply appends its rows and advances page; an empty
								// reply resets page to 0 and tells the handler all data is loaded.
								if (itemSize > 0) {
									page++;
									adapter.listData.addAll(reserveMassagerDatas);
									myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
								} else {
									page = 0;
									myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
								}
							}

							@Override
							public void fail(String failStr) {
								if (seq != loadSeq) return;
								showContent();
								myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_FAIL, failStr));
							}
						});
			}
		} else {
			// First request since the last tab click; the callbacks are the same as above.
			requestHandle = DataDriver.reserMassager(userId, pageIndex, size, sort, lgtd, lttd,
					new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {
						@Override
						public void finish(List<ReserveMassagerData> reserveMassagerDatas) {
							if (seq != loadSeq) return;
							int itemSize = reserveMassagerDatas.size();
							showContent();
							if (itemSize > 0) {
								page++;
								adapter.listData.addAll(reserveMassagerDatas);
								myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
							} else {
								page = 0;
								myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
							}
						}

						@Override
						public void fail(String failStr) {
							if (seq != loadSeq) return;
							showContent();
							myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_FAIL, failStr));
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		// Stops location updates only if the client was started, ending the periodic fixes
		// requested with setScanSpan.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
		data.clear();
	}
}
