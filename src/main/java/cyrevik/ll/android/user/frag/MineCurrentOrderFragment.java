/*
 * Shows the user's current orders in a pull-to-refresh list that loads pageSize rows at a time
 * from the server. Pull-to-refresh, a result code of 1 from the detail screen and the two
 * event-bus events all reset page to 0 and call loadData. loadData's callback replaces the rows
 * when page is 0 and appends them otherwise, while load-more advances page first. Tapping an order
 * opens its detail screen only for some statuses. The fragment registers on the event bus in
 * initViews and unregisters in onDestroyView.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.OrderDetailsCurrentOrderActivity;
import cyrevik.ll.android.user.adapter.MineCurrentOrderAdapter;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderListEvent;
import cyrevik.ll.android.user.pojo.eventbus.MineOrderEvent;
import cyrevik.ll.android.user.utils.LogUtils;

public class MineCurrentOrderFragment extends LGFrameProgressFragment{

	private List<OrderDetailData> listOrderdata;
	private static final String TAG = "MineCurrentOrderFragment";
	public static final int LOAD_DATA_EVALUTE_SUCCESS=0x1004;
	@InjectView(R.id.listview)
	XListView xListView;
	private MineCurrentOrderAdapter adapter;

	private OrderDetailData detailData;
	@Override
	protected int tellMeLayout(){
		return R.layout.fragment_just_mineorder_xlistview;
	}
	@Override
	public boolean isShowToolBar() {
		return false;
	}

	/**
	 * Page index sent to the server. onLoadMore increments it before loading, and fail rolls that
	 * increment back.
	 */
	private int page=0;
	private int pageSize=8;
	@Override
	public void initViews() {
		page = 0;
		setErrorDrawable(R.drawable.mine_order);
		showProgress();
		ManagedEventBus.getInstance().register(this);
		 listOrderdata = new ArrayList<OrderDetailData>();
		adapter = new MineCurrentOrderAdapter(listOrderdata, getBaseActivity(), R.layout.mine_current_order_listview_item);
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(true);
		xListView.setAdapter(adapter);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//注意，listview有了头布局 所以子项实际上在数据库取出的时候是从0开始，但是在界面上position是从1开始
				if(position!=0){
					detailData = listOrderdata.get(position-1);
					
					LogUtils.e(TAG,"listview 被点击了"+detailData.orderStatus);
					// Only statuses 3 to 7 open the detail screen, with request code 1; any other
					// status shows a toast instead.
					if (detailData.orderStatus == 3 ||
							detailData.orderStatus == 4 ||
							detailData.orderStatus == 5 ||
							detailData.orderStatus == 6 ||
							detailData.orderStatus == 7) {
						
						Intent intent = new Intent(getActivity(),OrderDetailsCurrentOrderActivity.class);
						intent.putExtra("detailData",detailData);
						startActivityForResult(intent,1);
						
					 }else {
						 getBaseActivity().showToast("请耐心等待理疗师接单哦");
					 }
				}
			}
		});
		
		
		xListView.setXListViewListener(new XListView.IXListViewListener() {
		
			@Override
			public void onRefresh() {
				page=0;
				// Load-more is turned back on because loadData turns it off after a short or empty
				// page.
				xListView.setPullLoadEnable(true);
				loadData();
				
			}
			
			@Override
			public void onLoadMore() {
				page++;
				loadData();
			}
		});
		//加载数据
		loadData();
	}
	
	private void openOrderDetailsActivity(OrderDetailData orderDetailData) {
		Intent intent = new Intent(getActivity(), OrderDetailsCurrentOrderActivity.class);
		intent.putExtra("detailData", orderDetailData);
		startActivityForResult(intent, 1);
	}
    

	


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checks resultCode, not requestCode. The rows are cleared at once, so the list is empty
		// until the reload answers.
		if (resultCode == 1) {
			page = 0;
			listOrderdata.clear();
			adapter.notifyDataSetChanged();
			loadData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	
	
	/**
	 * 根据事件来获取数据，广播
	 * @param mineOrderEvent
	 */
	public void onEventMainThread(MineOrderEvent mineOrderEvent) {
		page = 0;
		loadData();
	}
	public void onEventMainThread(OrderListEvent orderListEvent) {
		OrderDetailData newOrder = (OrderDetailData) orderListEvent.mbundle.getSerializable("orderDetailData");
		Log.d("OrderListEvent", "当前订单list更新了");
		page = 0;
		loadData();
	 }
	
	/**
	 * 获取数据
	 */
	public void loadData(){
		// page is sent as a decimal string, and pageSize as an int.
		DataDriver.queryCurrentOrder("1","" + page, pageSize, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {
			
				public void finish(List<OrderDetailData> orderDetailDatas) {
					LogUtils.e(TAG, "fragement调用了次方法");
					boolean hasData = orderDetailDatas != null && !orderDetailDatas.isEmpty();
				
					LogUtils.e(TAG,"!!!!!!!!"+(page ));
					// For example, page 0 with 8 rows clears the list, shows content, adds 8 rows
					// and leaves load-more on. Page 1 with 3 rows, fewer than 8, appends them and
					// turns load-more off. An empty page 0 shows the error view.
					if (page == 0) {
						listOrderdata.clear();
						//清楚订单详情的list

						if (hasData) {
							showContent();
						} else {
							showError("您当前还没有订单哦");
							}
					}
					if (hasData) {
						if (orderDetailDatas.size() < pageSize) {
							xListView.setPullLoadEnable(false);
						}
					listOrderdata.addAll(orderDetailDatas);
					LogUtils.e(TAG, orderDetailDatas.size() + "......");
					adapter.notifyDataSetChanged();
				} else {
					xListView.setPullLoadEnable(false);
				}
				// Both stop calls run because either a refresh or a load-more may have started
				// this request.
				xListView.stopRefresh();
				xListView.stopLoadMore();
			}
				
			@Override
			public void fail(String message) {
				// Undoes onLoadMore's increment, so the next load-more asks for the same page;
				// page 0 stays at 0.
				if (page > 0) page--;
				xListView.stopRefresh();
				xListView.stopLoadMore();
				showError(message);
				}
		});
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in initViews, so no event reaches the fragment after its
		// views are destroyed.
		ManagedEventBus.getInstance().unregister(this);
	}
	
}
