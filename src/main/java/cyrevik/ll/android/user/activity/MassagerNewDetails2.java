/*
 * Shows the details of the ReserveMassagerData passed in the Intent under "massagerDetail", with
 * its service items listed below a header. initViews uses the injected fields, inflates a separate
 * header layout, fills it from that data, attaches it as the list header and requests the service
 * items for the stored tid. The request callback appends the results to the adapter's data and
 * posts to myhandler, which refreshes the adapter and ends the list's loading state. Clicks toggle
 * the favorite, swap the short and long introduction views, and switch between two tabs tracked in
 * tag.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.TextParse;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MealCardNewAdapter;
import cyrevik.ll.android.user.pojo.MassagerServerInfo;
import cyrevik.ll.android.user.pojo.MealCardData;
import cyrevik.ll.android.user.pojo.ProjInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.UserPushCallBack;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.CircleImageView;
import cyrevik.ll.android.user.view.XHTab;

public class MassagerNewDetails2 extends BaseActivity implements
		XHTab.onXHItemClickListener, AdapterView.OnItemClickListener,
		LgListView.OnloadData, View.OnClickListener {
	/** 成功加载数据的handler消息 */
	private static final int LOAD_DATA_SUCCESS = 0x1001;
	/** 加载数据失败的handler消息 */
	private static final int LOAD_DATA_FAIL = 0x1002;
	/** 全部加载完成 */
	private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
	public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;
	@InjectView(R.id.btn_back)
	ImageButton btn_back;
	@InjectView(R.id.label_title)
	TextView label_title;
	@InjectView(R.id.btn_fav)
	ImageView btn_fav;
	@InjectView(R.id.listview)
	LgListView listview;
	/**
	 * Created without a Looper argument, so it runs on the thread that constructs the activity.
	 * The request callback posts here and does not touch the list itself. LOAD_DATA_SUCCESS
	 * redraws after items were appended. LOAD_DATA_ALL_SUCCESS follows an empty response and tells
	 * the list there is nothing more to show.
	 */
	public Handler myhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_DATA_SUCCESS:
				// mealCardNewAdapter is created in initViews before the first request goes out, so
				// it already exists when this message arrives.
				mealCardNewAdapter.notifyDataSetChanged();
				listview.loadCompelete();// 加載完毕
				break;
			case LOAD_DATA_ALL_SUCCESS:
				listview.setIsShowAll(false); // 全部加载完毕
				listview.loadCompelete();
				break;
			default:
				break;
			}
		}
	};
	private CircleImageView headview;
	private ImageView iv_head_bg;
	private TextView name;
	private TextView massager_id;
	private RatingBar rb_massager_score;
	private TextView average_price;
	private TextView distance;
	private TextView order_counts;
	private TextView type;
	private RelativeLayout tv_intro_detail;
	private TextView tv_coupon;
	private RelativeLayout customer_rating;
	private TextView tv_professional_detali;
	private XHTab xhtab;
	private LinearLayout tabheadset;
	/**
	 * Read from the Intent in initViews and changed in place when the favorite toggles.
	 * isCollection 1 means collected and 0 means not collected.
	 */
	public ReserveMassagerData massagerDetail;
	private int currentKey;
	/**
	 * Reset to 0 when tab two is opened and when a request returns no items.
	 */
	private int page = 0;
	private int size = 8;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private DisplayImageOptions.Builder imageOptionsBuilder2;
	private MealCardNewAdapter mealCardNewAdapter;
	private TextView tvIntro1;
	private TextView tvIntro2;
	private int counts;
	@InjectView(R.id.tv_professional)
	RelativeLayout tvProfessional;
	@InjectView(R.id.iv_drop_down)
	RelativeLayout ivDropDown;
	private UserPushCallBack muserPushCallBack;
	@InjectView(R.id.tv_professional_detali2)
	TextView tvProfessionalDetali2;
	private View headerView;
	private TextView mTV_tab01;
	private TextView mTV_tab02;
	/**
	 * Selected tab: 0 for the service list and 1 for the second tab. onClick and onItemClick
	 * branch on it.
	 */
	private int tag = 0;
	/**
	 * Opaque ARGB colour for the selected tab's text and underline. The unselected tab uses
	 * R.color.gray instead.
	 */
	private int selectedBLineColor = 0xFF01E2DA;
	private View mLine01;
	private View mLine02;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_massager_details2;
	}

	/**
	 * 美容师ID
	 */
	public int tid;
	private ArrayList<MealCardData> mealCardDatas;
	private List<MassagerServerInfo> MassagerServerceList;
	private ArrayList<ProjInfo> projInfoData;
	/**
	 * true while the short introduction and major views are showing. Each tap on tv_professional
	 * or iv_drop_down flips it.
	 */
	private boolean flag = true;
	private String pro = "";
	private String TAG = "MassagerDetails2";

	@Override
	protected void initViews() {
		muserPushCallBack = new UserPushCallBack(this);
		// The extra is required, because the next line reads tid from it directly and would fail
		// if it were absent.
		massagerDetail = (ReserveMassagerData) getIntent()
				.getSerializableExtra("massagerDetail");
		tid = massagerDetail.tid;
		LogUtils.e(TAG, "tid值为" + tid);

		// Inflated without a parent so it can be passed to addHeaderView. Its child views are
		// looked up through headerView because they belong to this separate layout.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.activity_massager_header2, null);

		headview = (CircleImageView) headerView.findViewById(R.id.headview);
		name = (TextView) headerView.findViewById(R.id.name);
		massager_id = (TextView) headerView.findViewById(R.id.massager_id);
		tv_coupon = (TextView) headerView.findViewById(R.id.tv_coupon);
		rb_massager_score = (RatingBar) headerView
				.findViewById(R.id.rb_massager_score);
		average_price = (TextView) headerView.findViewById(R.id.average_price);
		distance = (TextView) headerView.findViewById(R.id.distance);
		order_counts = (TextView) headerView.findViewById(R.id.order_counts);
		type = (TextView) headerView.findViewById(R.id.type);
		iv_head_bg = (ImageView) headerView.findViewById(R.id.iv_head_bg);
		tv_intro_detail = (RelativeLayout) headerView
				.findViewById(R.id.tv_intro_detail);
		tv_professional_detali = (TextView) headerView
				.findViewById(R.id.tv_professional_detali);
		tvIntro1 = (TextView) headerView.findViewById(R.id.tv_intro);
		tvIntro2 = (TextView) headerView.findViewById(R.id.tv_intro2);

		mTV_tab01 = (TextView) headerView.findViewById(R.id.tv_tab_name01);
		mTV_tab02 = (TextView) headerView.findViewById(R.id.tv_tab_name02);

		headerView.findViewById(R.id.layout_tab01).setOnClickListener(this);
		headerView.findViewById(R.id.layout_tab02).setOnClickListener(this);

		mLine01 = headerView.findViewById(R.id.line01);
		mLine02 = headerView.findViewById(R.id.line02);

		// Tab one starts highlighted, matching tag's initial value of 0.
		mTV_tab01.setTextColor(selectedBLineColor);
		mLine01.setBackgroundColor(selectedBLineColor);
		mLine01.setVisibility(View.VISIBLE);

		ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager
				.getInstance(this.getApplicationContext());
		imageLoader = loaderUtilsManager.imageLoader;
		options = loaderUtilsManager.options;
		// Uses the same placeholder for loading, an empty URI and failure. A blur displayer of
		// radius 25 lets the background copy of the icon appear blurred while headview shows it
		// sharp.
		imageOptionsBuilder2 = new DisplayImageOptions.Builder().showImageOnLoading(
				R.drawable.img_fake).showImageForEmptyUri(R.drawable.img_fake)
				.showImageOnFail(R.drawable.img_fake).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new BlurBitmapDisplay(25.0F));

		label_title.setText("详情");
		btn_back.setOnClickListener(this);
		btn_fav.setOnClickListener(this);
		ivDropDown.setOnClickListener(this);
		LogUtils.e(TAG, "向下点击箭头，被点击了");
		tvProfessional.setOnClickListener(this);
		// Must run after the header views are looked up above, since it writes into them.
		setDataToView();
		MassagerServerceList = new ArrayList<MassagerServerInfo>();
		mealCardNewAdapter = new MealCardNewAdapter(this, MassagerServerceList);
		// Adding the header shifts list positions by one. Position 0 is the header, and item i of
		// the adapter data sits at position i + 1.
		listview.addHeaderView(headerView);
		listview.setAdapter(mealCardNewAdapter);
		// Asynchronous: results arrive in the callback and reach the list through myhandler.
		getMassagerServerItem();
		listview.setOnItemClickListener(this);

	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_fav:
			// When not logged in, the screen is closed before the login flow starts, so no
			// favorite request is sent.
			if (!LGCommon.getInstance().isLogin()) {
				finish();
				LGCommon.getInstance().doLogin(MassagerNewDetails2.this,
						muserPushCallBack);
				return;
			} else {
				storeUpMasssager();
			}

			break;
		case R.id.customer_rating:
			Intent intent = new Intent(this, RatingDetailsActivity.class);
			intent.putExtra("tid", massagerDetail.tid);
			startActivity(intent);
			break;
		case R.id.tv_professional:
		case R.id.iv_drop_down:
			LogUtils.e("被点击了", "向下按钮");
			// Swaps two pairs of views that show the same text, so only the short or only the long
			// version is visible at a time.
			if (flag == true) {
				tvIntro1.setVisibility(View.GONE);
				tv_professional_detali.setVisibility(View.GONE);
				tvIntro2.setVisibility(View.VISIBLE);
				tvProfessionalDetali2.setVisibility(View.VISIBLE);
				flag = false;

			} else {
				tvIntro1.setVisibility(View.VISIBLE);
				tv_professional_detali.setVisibility(View.VISIBLE);
				tvIntro2.setVisibility(View.GONE);
				tvProfessionalDetali2.setVisibility(View.GONE);
				flag = true;
			}
			break;
		case R.id.layout_tab01:
			// Reloads only when coming from tab two, whose click emptied the data. Tapping tab one
			// while it is already selected keeps the current items and sends no request.
			if (tag != 0) {
				mealCardNewAdapter.data.clear();
				mealCardNewAdapter.notifyDataSetChanged();
				getMassagerServerItem();
			}
			tag = 0;
			mTV_tab01.setTextColor(selectedBLineColor);
			mLine01.setBackgroundColor(selectedBLineColor);
			mLine01.setVisibility(View.VISIBLE);
			mTV_tab02.setTextColor(getResources().getColor(R.color.gray));
			mLine02.setBackgroundColor(getResources().getColor(R.color.gray));
			mLine02.setVisibility(View.INVISIBLE);
			listview.setAdapter(mealCardNewAdapter);
			// Clears the load-more listener, so the list does not call onload while tab one is
			// showing.
			listview.setOnloadData(null);
			break;
		case R.id.layout_tab02:
			tag = 1;
			mTV_tab02.setTextColor(selectedBLineColor);
			mLine02.setBackgroundColor(selectedBLineColor);
			mLine02.setVisibility(View.VISIBLE);
			mTV_tab01.setTextColor(getResources().getColor(R.color.gray));
			mLine01.setBackgroundColor(getResources().getColor(R.color.gray));
			mLine01.setVisibility(View.INVISIBLE);
			listview.setAdapter(mealCardNewAdapter);
			// Tab two registers this activity for load-more and empties the shared adapter data.
			// The service items stay gone until tab one is chosen again.
			listview.setOnloadData(this);
			mealCardNewAdapter.data.clear();
			mealCardNewAdapter.notifyDataSetChanged();
			page = 0;
			break;
		default:
			break;
		}
	}

	/**
	 * 收藏
	 */
	private void storeUpMasssager() {
		if (!LGCommon.getInstance().isLogin()) {
			finish();
			LGCommon.getInstance().doLogin(MassagerNewDetails2.this,
					muserPushCallBack);
			return;
		} else {

			// The same call is made whether adding or removing. The outcome shown comes from the
			// local isCollection value. For example, 0 gives the toast 收藏成功, the iscollect icon
			// and a new value of 1, and the next success goes back the other way.
			DataDriver.storeUpMasssager(1, massagerDetail.tid,
					new HasFailureCallback() {
						public void onFinish() {
							if (massagerDetail.isCollection == 0) {
								Toast.makeText(MassagerNewDetails2.this, "收藏成功",
										Toast.LENGTH_SHORT).show();
								btn_fav.setBackgroundResource(R.drawable.iscollect);
								massagerDetail.isCollection = 1;
							} else {
								Toast.makeText(MassagerNewDetails2.this,
										"取消收藏成功", Toast.LENGTH_SHORT).show();
								massagerDetail.isCollection = 0;
								btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
							}
						}

						public void onFailured(String message) {
							MassagerNewDetails2.this.showToast(message);
						};
					});
		}

	}

	/**
	 * 设置数据到界面
	 */
	private void setDataToView() {
		name.setText(massagerDetail.name);
		massager_id.setText(massagerDetail.sn);
		rb_massager_score.setRating(massagerDetail.score);
		// avgprice is formatted by TextParse.lengthParse. distance and orders are turned into text
		// by appending an empty string.
		average_price.setText(TextParse.lengthParse(massagerDetail.avgprice, ""));
		distance.setText(massagerDetail.distance + "");
		order_counts.setText(massagerDetail.orders + "");
		type.setText(massagerDetail.strength);
		// Both the short and long introduction views get the same text. Which one is visible
		// depends on flag in onClick.
		tvIntro1.setText(massagerDetail.introduction);
		tvIntro2.setText(massagerDetail.introduction);
		counts = tvIntro2.length();
		if (counts < 48) {

		}
		tv_professional_detali.setText(massagerDetail.major);
		tvProfessionalDetali2.setText(massagerDetail.major);
		// The starting icon follows isCollection, so it matches what storeUpMasssager will toggle
		// from.
		if (massagerDetail.isCollection == 1) {
			btn_fav.setBackgroundResource(R.drawable.iscollect);
		} else {
			btn_fav.setBackgroundResource(R.drawable.icon_fav_0);
		}
		// One icon URL is loaded twice: into the round avatar with the shared options, and into
		// the background with the blurred options.
		imageLoader.displayImage(massagerDetail.icon, headview, options);
		imageLoader.displayImage(massagerDetail.icon, iv_head_bg,
				imageOptionsBuilder2.build());
	}

	@Override
	public void onXHItemClick(int key) {
		currentKey = key;
	}

	@Override
	public void onload() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtils.e("MassgerDetails", "被点击了" + position);
		if (tag == 0) {
			// Position 0 is the header added in initViews, so it is skipped and position - 1
			// indexes the adapter data. For example, tapping position 3 opens item 2 and sends 2
			// as projPosition.
			if (position != 0) {
				Intent intents = new Intent(this,
						MassageItemDetailsActivity.class);
				intents.putExtra("MassagerServerInfo",
						mealCardNewAdapter.data.get(position - 1));
				intents.putExtra("tid", tid);
				intents.putExtra("massagerName", massagerDetail.name);
				intents.putExtra("massagerIcon", massagerDetail.icon);
				intents.putExtra("projPosition", position - 1);
				startActivity(intents);
			}
		} else if (tag == 1) {

		}

	}

	/***
	 * 取得服务数据
	 */
	private void getMassagerServerItem() {
		// Only tid is sent; page and size are not passed to this request.
		DataDriver.reqMassagerItem(tid,
				new GenericDataHasFailureCallBack<List<MassagerServerInfo>>() {
					public void fail(String message) {
						MassagerNewDetails2.this.showToast(message);
					}

					@Override
					public void finish(List<MassagerServerInfo> responseData) {
						MassagerNewDetails2.this.stopLoading();
						// responseData is dereferenced without a null check, so this relies on the
						// callback always passing a list.
						int itemSize = responseData.size();
						if (itemSize > 0) {
							// Appends rather than replaces, so a reload must clear
							// mealCardNewAdapter.data first, as the tab-one click does.
							mealCardNewAdapter.data.addAll(responseData);
							myhandler.sendMessage(myhandler
									.obtainMessage(LOAD_DATA_SUCCESS));
						} else {
							// An empty response resets page and marks the list as fully loaded
							// instead of refreshing the adapter.
							page = 0; // 没有数据时起始页归0
							myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
						}
					}
				});
	}

}
