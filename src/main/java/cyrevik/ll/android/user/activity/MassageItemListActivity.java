/*
 * Shows a paged list of massage items for a booking and lets the user re-sort it with four tabs.
 * initViews reads the booking parameters from the launching Intent, wires the adapter and
 * listeners, then clicks the first tab so the first page loads sorted by distance. A tab click
 * restyles the tabs, clears the adapter's data, sets the sort code, resets page to 0 and calls
 * loadData. The list's onload callback calls loadData again with the same sort to fetch the next
 * page. Results are appended to adapter.data and the list is refreshed through myhandler, and
 * tapping an item opens its detail screen.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.DataCallback;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.ReserveMassageItemAdapter;
import cyrevik.ll.android.user.pojo.MassageItemData;

/**
 * 项目列表
 */
public class MassageItemListActivity extends BaseActivity implements DataCallback, AdapterView.OnItemClickListener, LgListView.OnloadData,View.OnClickListener {

	@InjectView(R.id.listview)
	LgListView	 listview;
	private ReserveMassageItemAdapter			adapter;
	
	@InjectView(R.id.tab1)
	RelativeLayout									tab1;
	@InjectView(R.id.tab1_tv)
	TextView										tab1_tv;
	@InjectView(R.id.tab1_line)
	View											tab1_line;
	@InjectView(R.id.tab2)
	RelativeLayout									tab2;
	@InjectView(R.id.tab2_tv)
	TextView										tab2_tv;
	@InjectView(R.id.tab2_line)
	View											tab2_line;
	@InjectView(R.id.tab4)
	RelativeLayout									tab4;
	@InjectView(R.id.tab4_tv)
	TextView										tab4_tv;
	@InjectView(R.id.tab4_line)
	View											tab4_line;
	@InjectView(R.id.tab3)
	RelativeLayout									tab3;
	@InjectView(R.id.tab3_tv)
	TextView										tab3_tv;
	@InjectView(R.id.tab3_line)
	View											tab3_line;
	@InjectView(R.id.arrow_top)
	ImageView										arrow_top;
	@InjectView(R.id.arrow_bottom)
	ImageView										arrow_bottom;
	private int										normalColor;
	private int										normalLineColor;
	private int										clickColor;
	private int									userId;
	private int									physioDuration;
	/**
	 * Starts true, so the first price-tab click sends sort "2" and highlights the top arrow; each
	 * later price click flips between "2" and "1".
	 */
	private boolean showTop = true;// false为点击一次
	/**
	 * Zero-based page index: it rises after each non-empty page and returns to 0 on a tab click or
	 * an empty result.
	 */
	private int page=0;
	/**
	 * Each request asks for 8 items.
	 */
	private int pagesize=8;
	private int isCoupon;
	/**
	 * Kept in a field so that onload fetches further pages in the order of the currently selected
	 * tab.
	 */
	private String sort;// 1、2为价格排序，3为评分最高，4为离我最近，5为按销量
	
	@Override 
	
	protected int tellMeLayout() {
		return R.layout.activity_massage_item_list;
	}

	private String									resStartTime;												//就医时间
	private double										lgtd;															//经度
	private double										lttd;															//纬度
	private String									address;														//地点
	private int											projId;
	private ArrayList<MassageItemData> 			listData;

	@Override
	protected void initViews() {
		Intent intent = getIntent();
	    // A missing extra defaults to -1, and that value is passed on to the request unchanged.
	    projId=intent.getIntExtra("projId", -1);
		resStartTime=intent.getStringExtra("resStartTime");
		lgtd=intent.getDoubleExtra("lgtd", -1);
		lttd=intent.getDoubleExtra("lttd", -1);
		address=intent.getStringExtra("address");
		userId=intent.getIntExtra("userId", -1);
		physioDuration=intent.getIntExtra("physioDuration", -1);
	    isCoupon=intent.getIntExtra("isCoupon", -1);
		System.out.println("---------------------------projId:"+projId+"=="
				+ "resStartTime:"+resStartTime+"=="
				+ "lgtd:"+lgtd+"=="
				+ "lttd:"+lttd+"=="
				+ "address:"+address+"=="
				+ "physioDuration:"+physioDuration+"=="
				+ "isCoupon:"+isCoupon
				);
		// These colours let initTabs and onClick switch tabs between the normal and selected look.
		normalColor = getResources().getColor(R.color.grey);
		normalLineColor = getResources().getColor(R.color.backgroundbg);
		clickColor = getResources().getColor(R.color.blue_fluorescent);
		getToolBar().setTitle("预约项目");
		
		// The labels match the sort codes set in onClick: tab1 sends 4, tab2 sends 3, tab3 sends 1
		// or 2, and tab4 sends 5.
		tab1_tv.setText("离我最近");
		tab2_tv.setText("评分最高");
		tab3_tv.setText("价格排序");
		tab4_tv.setText("按销量");
		
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab4.setOnClickListener(this); 
		 
		
		listData=new ArrayList<MassageItemData>(); 
		// The adapter is created and attached before any click, because onClick clears
		// adapter.data.
		listview.setAdapter(null); 
		adapter=new ReserveMassageItemAdapter(this, listData);
		listview.setAdapter(adapter);
		listview.setOnloadData(this);
		
		listview.setOnItemClickListener(this);
		
		// Triggers onClick for tab1, which selects it and starts the first load with sort "4".
		tab1.performClick();
		 
		 
	}
	 
	@Override
	public void onFinish() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab1:
			initTabs();
			tab1_tv.setTextColor(clickColor);
			tab1_line.setBackgroundColor(clickColor);
			// Old items are dropped first, so the new order's first page is not appended after the
			// previous list.
			adapter.data.clear();
			adapter.notifyDataSetChanged();
			sort="4";
			page=0;
			loadData(sort);
			break;
		case R.id.tab2:
			initTabs();
			tab2_tv.setTextColor(clickColor);
			tab2_line.setBackgroundColor(clickColor);
			adapter.data.clear();
			adapter.notifyDataSetChanged();
			sort="3";
			page=0;
			loadData(sort);
			break;
		case R.id.tab4:
			initTabs();
			tab4_tv.setTextColor(clickColor);
			tab4_line.setBackgroundColor(clickColor);
			adapter.data.clear();
			adapter.notifyDataSetChanged();
			sort = "5";
			page=0;
			loadData(sort);
			break;
		case R.id.tab3:
			initTabs();
			tab3_tv.setTextColor(clickColor);
			tab3_line.setBackgroundColor(clickColor);
			adapter.data.clear();
			adapter.notifyDataSetChanged();
			page=0;
			// For example, the first click sends "2" with the top arrow lit and sets showTop to
			// false, and a second click sends "1" with the bottom arrow lit.
			if (showTop) {
				sort = "2";
				arrow_top.setBackgroundResource(R.drawable.arrow_top_1);
				arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_0);
				showTop = false;
				loadData(sort);
			} else {
				sort = "1";
				arrow_top.setBackgroundResource(R.drawable.arrow_top_0);
				arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_1);
				showTop = true;
				loadData(sort);
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * Sends projId as a string together with the current page and pagesize; the sort parameter
	 * shadows the field of the same name.
	 */
	private void loadData(String sort) {
		showLoading("正在加载中");
		DataDriver.reserveMassageItem(""+projId,resStartTime, lgtd,
				lttd,address,userId,physioDuration, page, pagesize,isCoupon,sort, new GenericDataHasFailureCallBack<List<MassageItemData>>() {
			

					@Override
					public void finish(final List<MassageItemData> data) {
						
						stopLoading();
						int itemSize = data.size();
						// For example, 8 items on page 0 make page 1 and are appended; an empty
						// page resets page to 0 and reports that everything has loaded.
						if (itemSize > 0) {
							page++;
							MassageItemListActivity.this.adapter.data.addAll(data);
							myhandler.sendMessage(myhandler
									.obtainMessage(LOAD_DATA_SUCCESS));
						}else{
							page=0;
							myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
						}
						 
						

					}
					@Override
					public void fail(final String message) {
						stopLoading();
						MassageItemListActivity.this.showToast(message);
						listview.loadCompelete();
					}
				});
	}
	
	/**
	 * Resets all four tabs and both price arrows to their unselected look, so each onClick case
	 * only has to highlight its own tab.
	 */
	private void initTabs() {
		tab1_tv.setTextColor(normalColor);
		tab2_tv.setTextColor(normalColor);
		tab3_tv.setTextColor(normalColor);
		tab4_tv.setTextColor(normalColor);
		tab1_line.setBackgroundColor(normalLineColor);
		tab2_line.setBackgroundColor(normalLineColor);
		tab3_line.setBackgroundColor(normalLineColor);
		tab4_line.setBackgroundColor(normalLineColor);
		arrow_top.setBackgroundResource(R.drawable.arrow_top_0);
		arrow_bottom.setBackgroundResource(R.drawable.arrow_bottom_0);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//将图标地址保存到本地
		SharedPreferences sp=this.getSharedPreferences("ordermessage", MODE_PRIVATE);
		SharedPreferences.Editor editor= sp.edit();
    	editor.putString("itemIcon", adapter.data.get(position).smallDescImage);
    	editor.commit();
       //跳到查看详情界面
		Intent intent=new Intent(MassageItemListActivity.this, MassageItemDetailsWithMassengerActivity.class);
        // The project id is turned into a String by concatenation, and userId and physioDuration
        // are passed along from this screen's own extras.
        intent.putExtra("therapistProjectid", adapter.data.get(position).therapistProjectid+"");
        intent.putExtra("userId", userId);
        intent.putExtra("physioDuration", physioDuration);
        startActivity(intent);
	}

	
	@Override
	public void onload() {
		loadData(sort);
	}

	public Handler								myhandler			= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			

			// Ends the list's loading state and redraws it with the items already appended in
			// loadData.
			case LOAD_DATA_SUCCESS:
				listview.loadCompelete();
				adapter.notifyDataSetChanged();
				break;
			case LOAD_DATA_FAIL:
				Toast.makeText(MassageItemListActivity.this, "加载数据失败", Toast.LENGTH_SHORT).show();
				break;
			// On an empty page, calls setIsShowAll(false) and ends loading; no redraw is done,
			// since the data did not change.
			case LOAD_DATA_ALL_SUCCESS:
				listview.setIsShowAll(false);
				listview.loadCompelete();
				
				break;
			default:
				break;
			}

		};
	};
	/**
	 * Message codes that pick the handler case for each load result.
	 */
	private static final int							LOAD_DATA_SUCCESS			= 0x1001;
	private static final int							LOAD_DATA_FAIL				= 0x1002;
	private static final int							LOAD_DATA_ALL_SUCCESS		= 0x1003;
	public static final int								LOAD_DATA_EVALUTE_SUCCESS	= 0x1004;

}
