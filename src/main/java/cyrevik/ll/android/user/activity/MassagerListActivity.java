/*
 * Lists therapists under three sort tabs and hands the actual loading to a MassagerListFragment.
 * initViews reads the search parameters from the intent (start time, coordinates, address,
 * duration), installs the fragment and styles the tabs. Each tab click resets all tab styling,
 * resets the fragment's list, sets tag and page to 0, and asks the fragment to load. The price tab
 * alternates between tags "2" and "1" on each press. onload repeats the request with the current
 * tag and page, and myhandler reacts to load results by message code.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.view.LgListView;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerAdapter;
import cyrevik.ll.android.user.frag.MassagerListFragment;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class MassagerListActivity extends BaseActivity implements LgListView.OnloadData,
		View.OnClickListener {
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

	/**
	 * Chooses the price direction for the next press of the price tab: true picks tag "2" and
	 * highlights the top arrow.
	 */
	private boolean showTop = true;
	private List<ReserveMassagerData> data;
	private MassagerListFragment massagerListFragment;
	private MassagerAdapter adapter;
	private int clickColor, normalColor, normalLineColor;

	private String tag = "1";// 排序方式：1、2 价格排序，3 评分排序，4 距离排序
	/**
	 * Only reset to 0 in this class; onload sends whatever value it holds.
	 */
	private int page = 0;// 页码，默认为0

	private int isCoupon;
	private int physioDuration;
	/**
	 * Both coordinates default to -1 when the intent lacks them.
	 */
	public double lttd;
	public double lgtd;
	public String resStartTime;
	public String address;// 地址

	/**
	 * These codes only tell myhandler's cases apart. LOAD_DATA_EVALUTE_SUCCESS has no case and
	 * falls to default.
	 */
	private static final int LOAD_DATA_FAIL = 4098;
	private static final int LOAD_DATA_SUCCESS = 4097;
	private static final int LOAD_DATA_ALL_SUCCESS = 4099;// 数据全部加载完毕
	public static final int LOAD_DATA_EVALUTE_SUCCESS = 4100;// 评价成功

	/**
	 * Built with the no-argument constructor, so messages are handled on the thread that creates
	 * the activity.
	 */
	public Handler myhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_DATA_FAIL:

				break;
			case LOAD_DATA_SUCCESS:

				adapter.notifyDataSetChanged();

				break;
			case LOAD_DATA_ALL_SUCCESS:
				// An empty result on page 0 means nothing matched the search. On a later page it
				// means the end of the list was reached.
				if (page == 0) {
					showToast("没有匹配的数据");
				} else
					showToast("加载完毕");
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Number of therapists asked for in each request.
	 */
	private int pagesize = 8;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_massage_lists;
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		resStartTime = intent.getStringExtra("resStartTime");
		lgtd = intent.getDoubleExtra("lgtd", -1);
		lttd = intent.getDoubleExtra("lttd", -1);
		address = intent.getStringExtra("address");
		physioDuration = intent.getIntExtra("physioDuration", -1);

		massagerListFragment = new MassagerListFragment();
		// The list lives in R.id.container; every load request goes through this fragment
		// instance.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, massagerListFragment).commit();

		normalColor = getResources().getColor(R.color.grey);
		normalLineColor = getResources().getColor(R.color.backgroundbg);
		clickColor = getResources().getColor(R.color.blue_fluorescent);
		getToolBar().setTitle("预约理疗师");

		tab1_tv.setText(R.string.nearest);
		tab2_tv.setText(R.string.highest_score);
		tab3_tv.setText(R.string.sort_price);

		// The first tab's label starts highlighted, but its underline keeps its layout colour;
		// only the other two underlines are set to the normal colour.
		tab1_tv.setTextColor(clickColor);

		tab2_line.setBackgroundColor(normalLineColor);
		tab3_line.setBackgroundColor(normalLineColor);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each tab first clears every tab's styling with initTabs, resets the fragment's list,
		// highlights itself, and then loads page 0 with its own tag.
		case R.id.tab1:
			initTabs();
			massagerListFragment.initListView();
			tab1_tv.setTextColor(clickColor);
			tab1_line.setBackgroundColor(clickColor);
			tag = "4";
			page = 0;
			massagerListFragment.loadData(resStartTime, address, 1,
					physioDuration, page, pagesize, tag);

			break;

		case R.id.tab2:
			initTabs();
			massagerListFragment.initListView();
			tab2_tv.setTextColor(clickColor);
			tab2_line.setBackgroundColor(clickColor);
			tag = "3";
			page = 0;
			massagerListFragment.loadData(resStartTime, address, 1,
					physioDuration, page, pagesize, tag);

			break;

		case R.id.tab3:

			initTabs();
			massagerListFragment.initListView();
			tab3_tv.setTextColor(clickColor);
			tab3_line.setBackgroundColor(clickColor);
			// The direction alternates on each press: true shows the top arrow and loads tag "2",
			// then false shows the bottom arrow and loads tag "1".
			if (showTop) {
				arrow_top.setBackgroundResource(R.drawable.arrow_top_1);
				arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_0);
				showTop = false;

				tag = "2";
				page = 0;
				massagerListFragment.loadData(resStartTime, address, 1,
						physioDuration, page, pagesize, tag);
			} else {

				arrow_top.setBackgroundResource(R.drawable.arrow_top_0);
				arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_1);
				showTop = true;
				tag = "1";
				page = 0;
				massagerListFragment.loadData(resStartTime, address, 1,
						physioDuration, page, pagesize, tag);
			}

			break;
		}
	}

	/**
	 * Sets all three labels and underlines to the normal colours and both arrows to their off
	 * state. The clicked tab then recolours itself.
	 */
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

	@Override
	public void onload() {
		massagerListFragment.loadData(resStartTime, address, 1, physioDuration,
				page, pagesize, tag);
	}
}
