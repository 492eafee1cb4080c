/*
 * Shows the user's coupon orders in three tabs, each loaded page by page from the server, and lets
 * the user select orders and delete them. initViews wires the tabs and the list, then clicks the
 * first tab. Every tab click resets page to 0, empties the adapter's rows and requests that tab's
 * first page, while tag records the shown tab so that onload, called by the list for more rows,
 * asks the same endpoint. Server callbacks append rows to the adapter and post codes to myhandler,
 * which redraws the list and ends its loading state. Deleting sends the ids collected in the
 * adapter, then reclicks the current tab.
 */
package cyrevik.ll.android.user.frag;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.CrashCouponOrderAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;

public class MineCrshCouponOrderFragment extends LGFrameProgressFragment implements View.OnClickListener ,LgListView.OnloadData,AdapterView.OnItemClickListener{
	@InjectView(R.id.listView)
	LgListView listView;
	@InjectView(R.id.tab1)
	RelativeLayout tab1;
	@InjectView(R.id.tab2)
	RelativeLayout tab2;
	@InjectView(R.id.tab3)
	RelativeLayout tab3;

	@InjectView(R.id.tab1_line)
	View tab1_line;
	@InjectView(R.id.tab2_line)
	View tab2_line;
	@InjectView(R.id.tab3_line)
	View tab3_line;

	@InjectView(R.id.tab1_tv)
	TextView tab1_tv;
	@InjectView(R.id.tab2_tv)
	TextView tab2_tv;
	@InjectView(R.id.tab3_tv)
	TextView tab3_tv;

	private ArrayList<CrashCouponData> orderList;
	private CrashCouponOrderAdapter adapter;
	private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
	private static final int LOAD_DATA_SUCCESS = 0x1001;
	private static final int LOAD_DATA_FAIL = 0x1002;
	public static final int LOAD_DATA_EVALUTE_SUCCESS=0x1004;
	private int clickColor;
	private int normalColor;
	private int normalLineColor;
	/**
	 * Index of the shown tab: 0, 1 or 2 for tab1 to tab3. onClick sets it, and onload and the
	 * delete callback read it to pick the endpoint or the tab to reload.
	 */
	private int tag;
	public ImageView iv_select_all;
	public Button btn_delete;
	public LinearLayout ll_delete;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
	 * load callbacks post codes here and the list is touched on that thread. LOAD_DATA_FAIL and
	 * unknown codes do nothing.
	 */
	public Handler myhandler = new Handler() {
		public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case LOAD_DATA_SUCCESS:
			adapter.notifyDataSetChanged();
			System.out.println("size:"+adapter.ccOrderList.size());
			listView.loadCompelete();
			break;
		case LOAD_DATA_FAIL:
			break;
		case LOAD_DATA_ALL_SUCCESS:
			// Reached when a page comes back empty, after page has been set back to 0.
			listView.setIsShowAll(false);
			listView.loadCompelete();
			break;
		default:
			break;
		}
	}
};
	private int userId = 1;
	/**
	 * page is the next page index to request, and it moves forward only after a non-empty page.
	 * pagesize is the number of rows asked for per request.
	 */
	private int page=0;
	private int pagesize=8;
	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_mine_crash_coupon_order;
	}
	
	@Override
	public void initViews() {
		setErrorDrawable(R.drawable.mine_couponorder);
		// Read once here; initTabs paints every tab with the normal colours, and onClick then
		// paints the chosen tab with clickColor.
		normalColor = getResources().getColor(R.color.grey);
		normalLineColor = getResources().getColor(R.color.light_grey);
		clickColor = getResources().getColor(R.color.blue_fluorescent);

		View view = mProgressLayout;
		tab1_tv.setText("待付款");
		tab2_tv.setText("已完成");
		tab3_tv.setText("已失效");
		 // The list and the delete controls are found under mProgressLayout. listView is
		 // overwritten with the view found under the same id that injection used.
		 listView = (LgListView) view.findViewById(R.id.listView);
		 ll_delete=(LinearLayout)view.findViewById(R.id.ll_delete);
		 iv_select_all=(ImageView)view.findViewById(R.id.iv_select_all);
		 btn_delete=(Button)view.findViewById(R.id.btn_delete);
		

		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);
		iv_select_all.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		orderList = new ArrayList<CrashCouponData>();
		// The adapter is built before the click below, because onClick clears and redraws
		// adapter.ccOrderList.
		adapter = new CrashCouponOrderAdapter(getActivity(), orderList);

		listView.setAdapter(adapter);
		listView.setOnloadData(this);
		// Runs onClick for tab1, so the first tab is highlighted and its first page is requested
		// as soon as the views are ready.
		tab1.performClick();
	}
	/**
	 * Turns the adapter's delete mode on or off, redraws the rows and shows the delete bar.
	 */
	public void setCrashOrderDeleteIconVisiable(boolean visiable){
		adapter.setDeletable(visiable);
		adapter.notifyDataSetChanged();
		ll_delete.setVisibility(View.VISIBLE);
	}
	@Override
	public boolean isShowToolBar() {
		return false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab1:
			// Each tab case follows the same order: reset all tabs, highlight this one, empty the
			// rows, reset page, then fetch. Without the clear and the reset, the new tab's rows
			// would be appended after the old tab's rows at a later page.
			initTabs();
			tag=0;
			tab1_tv.setTextColor(clickColor);
			tab1_line.setBackgroundColor(clickColor);
			adapter.ccOrderList.clear();
			adapter.notifyDataSetChanged();
			page=0;
			getPayingCrashCouponOrderList();
			break;
		case R.id.tab2:
			initTabs();
			tag=1;
			tab2_tv.setTextColor(clickColor);
			tab2_line.setBackgroundColor(clickColor);
			adapter.ccOrderList.clear();
			adapter.notifyDataSetChanged();
			page=0;
			getFinishedCrashCouponOrderList();
			break;
		case R.id.tab3:
			initTabs();
			tag=2;
			tab3_tv.setTextColor(clickColor);
			tab3_line.setBackgroundColor(clickColor);
			adapter.ccOrderList.clear();
			adapter.notifyDataSetChanged();
			page=0;
			getInvalidCrashCouponOrderList();
			break;
		case R.id.btn_delete:
			// The selected ids go to the server joined by ",".
			deleteOrderId = "";
			// With ids [12, 15] the string is "12" after the first pass and "12,15" after the
			// second. With no ids it stays empty, and no request is sent.
			for(int i=0;i<adapter.deleteOrderIdList.size();i++){
			deleteOrderId=deleteOrderId +(i > 0 ? "," : "")+adapter.deleteOrderIdList.get(i);
			}if (!TextUtils.isEmpty(deleteOrderId)) {
				DataDriver.deleteOrder(deleteOrderId,
						new HasFailureCallback() {

							@Override
							public void onFinish() {
								// Resets the select-all state and empties the collected ids before
								// the reload, so the next delete starts with nothing selected.
								selectAll = false;
								iv_select_all.setImageResource(R.drawable.icon_check0);
								adapter.deleteOrderIdList.clear();
								// Reloads the shown tab from its first page.
								(tag == 0 ? tab1 : tag == 1 ? tab2 : tab3).performClick();
							}
							@Override
							public void onFailured(String message) {
								Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
							}
						});
				
			}
			break;
		case R.id.iv_select_all:
			// Toggles select-all. Turning it on collects the orderId of every row now loaded,
			// across all fetched pages. The list is cleared first so that ids picked one by one
			// are not added twice. Turning it off drops every collected id.
			if(selectAll){
				selectAll=false;
				iv_select_all.setImageResource(R.drawable.icon_check0);
				adapter.deleteOrderIdList.clear();
				adapter.setSelected(false);
				adapter.notifyDataSetChanged();
			}else{
				selectAll=true;
				iv_select_all.setImageResource(R.drawable.icon_check1);
				adapter.setSelected(true);
				adapter.notifyDataSetChanged();
				adapter.deleteOrderIdList.clear();
				for(int i=0;i<adapter.ccOrderList.size();i++){
					adapter.deleteOrderIdList.add(adapter.ccOrderList.get(i).orderId);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Paints all three tabs in the normal state; the callers then highlight one of them.
	 */
	private void initTabs() {
		tab1_tv.setTextColor(normalColor);
		tab2_tv.setTextColor(normalColor);
		tab3_tv.setTextColor(normalColor);
		tab1_line.setBackgroundColor(normalLineColor);
		tab2_line.setBackgroundColor(normalLineColor);
		tab3_line.setBackgroundColor(normalLineColor);
	}
	private void getPayingCrashCouponOrderList(){
		DataDriver.getPayingCrashCouponOrderList(page, pagesize, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {

			@Override
			public void finish(List<CrashCouponData> crashCouponDatas) {
				int itemSize=crashCouponDatas.size();
				boolean hasData = crashCouponDatas != null && !crashCouponDatas.isEmpty();
				// Only the first page decides between the content view and the error view with
				// this message. On later pages an empty result only ends paging.
				if(page==0){
				if (hasData) {
				showContent();
				} else {
				showError("您还没有代金券定单");
				}
				}
				// For example, 8 rows on page 0 are appended and page becomes 1. If the next
				// onload then gets 0 rows, page goes back to 0 and LOAD_DATA_ALL_SUCCESS is
				// posted.
				if(hasData){
				page++;
				adapter.ccOrderList.addAll(crashCouponDatas);
				myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				}else{
				page=0;
				myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}

			}
			@Override
			public void fail(String message) {
				// page is left unchanged, so the next onload asks for the same page again.
				// loadCompelete takes the list out of its loading state.
				Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
				listView.loadCompelete();
			}
			 
		});
	}
	private void getFinishedCrashCouponOrderList(){
		DataDriver.getFinishedCrashCouponOrderList(page, pagesize, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {

			@Override
			public void finish(List<CrashCouponData> crashCouponDatas) {
				int itemSize=crashCouponDatas.size();
				// Rows bring the list back from the first tab's error view. An empty result only
				// ends paging.
				if(itemSize>0){
				showContent();
				page++;
				adapter.ccOrderList.addAll(crashCouponDatas);
				myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				}else{

				page=0;
				myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);

				}

			}
			@Override
			public void fail(String message) {
				Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
				listView.loadCompelete();
			}
			 
		});
	}
	private void getInvalidCrashCouponOrderList(){
		DataDriver.getInvalidCrashCouponOrderList(page, pagesize, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {

			@Override
			public void finish(List<CrashCouponData> crashCouponDatas) {
				int itemSize=crashCouponDatas.size();
				// Same rule as the finished tab: rows show the content view, and an empty result
				// ends paging without ever showing the error view.
				if(itemSize>0){
				showContent();
				page++;
				adapter.ccOrderList.addAll(crashCouponDatas);
				myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				}else{

				page=0;
				myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);

				}

			}
			@Override
			public void fail(String message) {
				Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
				listView.loadCompelete();
			}
			 
		});
	}
	@Override
	public void onload() {
		// Continues the shown tab from the current page. A tag outside 0 to 2 requests nothing.
		if(tag==0){
			getPayingCrashCouponOrderList();
		}
		else if(tag==1){
			getFinishedCrashCouponOrderList();
		}else if(tag==2){
			getInvalidCrashCouponOrderList();
		}
		
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	private String deleteOrderId;
	private boolean selectAll=false;

}
