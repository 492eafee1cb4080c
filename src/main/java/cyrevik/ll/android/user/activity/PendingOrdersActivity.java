/*
 * Lists the user's pending orders in pages and lets the user open or withdraw each one. loadData
 * fetches one page into the shared data list and posts a message to myhandler, which refreshes the
 * adapter and ends the list's loading state; LgListView calls onload to fetch the next page.
 * Tapping a row opens PendingOrderDetailActivity for a result, and a row's cancel button opens a
 * confirmation dialog whose clickConfirm cancels the remembered row's order. A successful cancel
 * here and a non-null result from the detail screen both clear the list and reload from page 0.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.TextParse;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.view.MineOrderShowDialog;

public class PendingOrdersActivity extends LiLiaoUserBaseActivity implements LgListView.OnloadData,MineOrderShowDialog.OrderDialogCallback{//等待接单
  
	
	/**
	 * Message codes for myhandler: one page appended, request failed, and an empty page meaning
	 * there is nothing more to load.
	 */
	private static final int LOAD_DATA_SUCCESS = 0x1001;

	private static final int LOAD_DATA_FAIL = 0x1002;
	
	private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;

	/**
	 * Appended to by loadData, cleared before each full reload, and indexed directly by the
	 * adapter, the row click and clickConfirm.
	 */
	private List<OrderDetailData> data; //数据源

	/**
	 * This fixed id is handed to getPendingOrders, which sends the logged-in user's id instead.
	 */
	private int useId = 1;//用户id
	private MyListViewAdapter adapter;

	@InjectView(R.id.lv_pending_order_message)
	LgListView lv_pending_order_message;
	
	/**
	 * Next page to request; loadData increments it after each non-empty page and resets it to 0 on
	 * an empty one.
	 */
	private int page = 0;
	
	/**
	 * Page size sent with each request. Example: with 8, if pages 0 and 1 return 8 and 3 orders,
	 * page ends at 2 and data holds 11 items; when the third request returns 0, page goes back to
	 * 0.
	 */
	private int pagesize=8;
	
	
	/**
	 * Row chosen in showCancelDialog and read later by clickConfirm, so the dialog has to be
	 * opened through showCancelDialog first.
	 */
	private int cancelItemPositon;
	

	@Override
	protected int tellMeLayout() {

		return R.layout.activity_pending_orders_mian;
	}

	
	@Override
	protected void initViews() {
		data = new ArrayList<OrderDetailData>();
		data.clear();
		getToolBar().setTitle("已挂订单");
		adapter = new MyListViewAdapter();
		
		lv_pending_order_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes data directly, and the order travels to the detail screen as a
				// serializable extra under the key that screen reads.
				OrderDetailData orderDetail=data.get(position);
				Intent intentPendingOrder = new Intent(PendingOrdersActivity.this, PendingOrderDetailActivity.class);
				intentPendingOrder.putExtra("orderDetail", orderDetail);
				// Started for a result so that onActivityResult can reload after a cancel made on
				// the detail screen.
				startActivityForResult(intentPendingOrder,0);

			}
		});
	   lv_pending_order_message.setAdapter(adapter);
	   // Registers this activity to receive onload when the list asks for more; the first page is
	   // then requested directly.
	   lv_pending_order_message.setOnloadData(this);
	   loadData();
	}
	
	private void loadData(){
		// Both callbacks stop the loading indicator before anything else.
		showDefaultLoading();
		DataDriver.getPendingOrders(useId, page, pagesize, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {

			@Override
			public void finish(List<OrderDetailData> data) {
				stopLoading();
				int itemSize=data.size();
				if (itemSize>0) {
					page++;
					// The callback's parameter shadows the field, so the outer reference is needed
					// to reach the list being kept.
					PendingOrdersActivity.this.data.addAll(data);
					// Posting through myhandler runs the adapter refresh on the thread that
					// created the activity.
					myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				}else{
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}
						
			}

			@Override
			public void fail(String errMsg) {
				stopLoading();
				showToast(errMsg);
				myhandler.sendEmptyMessage(LOAD_DATA_FAIL);
			}
		});
	}


	/**
	 * adapter
	 */
	class MyListViewAdapter extends BaseAdapter {

		/**
		 * Holds only the order being bound in the current getView call; nothing else reads it.
		 */
		private OrderDetailData detail=null;
		@Override
		public int getCount() {
			return data.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Row views are reused: a new one is inflated and its children cached in a ViewHolder
			// tag only when no recycled view is passed in.
			if (convertView == null) {
				convertView = View.inflate(PendingOrdersActivity.this, R.layout.pending_order_item, null);
				holder = new ViewHolder();
				holder.tv_project_money = (TextView) convertView.findViewById(R.id.tv_project_money);
				holder.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
				holder.tv_daiJinQuan = (TextView) convertView.findViewById(R.id.tv_daiJinQuan);
				holder.tv_pre_time = (TextView) convertView.findViewById(R.id.tv_pre_time);
				holder.tv_pre_address = (TextView) convertView.findViewById(R.id.tv_pre_address);

				holder.btn_cancel_order = (Button) convertView.findViewById(R.id.btn_cancel_order);
				holder.tv_project_money_desc=(TextView) convertView.findViewById(R.id.tv_project_money_desc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			detail=data.get(position);
			
			holder.tv_project.setText(detail.projName);
			// Only isCoupons equal to 1 shows the voucher text; any other value shows the
			// no-voucher text.
			if (detail.isCoupons==1) {
				holder.tv_daiJinQuan.setText("使用代金券");
			}else{
				holder.tv_daiJinQuan.setText("不使用代金券");
			}
			holder.tv_pre_time.setText(detail.resStartTime);
			holder.tv_pre_address.setText(detail.address);
			holder.tv_project_money.setText("￥"+TextParse.getFormatMoney(detail.amount));
			holder.tv_project_money_desc.setText("/"+detail.phyDuration+"分钟");
			// The position is rewritten on every bind because a recycled row's button may still
			// carry the tag of the row it showed before.
			holder.btn_cancel_order.setTag(position);

			// The listener reads the tag when clicked, not the position in scope here, so it
			// follows the current binding.
			holder.btn_cancel_order.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showCancelDialog((Integer) v.getTag());//调用dialog
					
				}
			});
			return convertView;
		}

	}

	private class ViewHolder {

		public TextView tv_project;
		public TextView tv_daiJinQuan;
		public TextView tv_pre_time;
		public TextView tv_pre_address;
		public TextView tv_project_money;
		public Button btn_cancel_order;
		public TextView tv_project_money_desc;
	}
	/**
	 * A Handler built with no looper argument runs its messages on the thread that created the
	 * activity, so list and adapter updates happen there.
	 */
	private Handler myhandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_DATA_SUCCESS:
			  lv_pending_order_message.loadCompelete();
			  adapter.notifyDataSetChanged();
			break;
			case LOAD_DATA_ALL_SUCCESS:
				// An empty page with an empty list means the user has no pending orders; after an
				// empty later page the toast is skipped.
				if (data.isEmpty()) {
					showToast("没有数据");
				}
				
				lv_pending_order_message.setIsShowAll(false);
				lv_pending_order_message.loadCompelete();
			break;
			case LOAD_DATA_FAIL:
				lv_pending_order_message.loadCompelete();
			break;
			}
			
		}
	};
	@Override
	public void onload() {
		loadData();
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent dataTag) {
		// Only a non-null result intent triggers the reload: the detail screen sets one after a
		// successful cancel, while backing out delivers null data. The result code can't tell
		// these apart, since the detail screen also returns 0.
		if (dataTag!=null) {
			data.clear();
			adapter.notifyDataSetChanged();
			page=0;
			loadData();
		}
		super.onActivityResult(requestCode, resultCode, dataTag);
	}
	public void showCancelDialog(int cancelPosition) {
		cancelItemPositon=cancelPosition;
		MineOrderShowDialog dialog = new MineOrderShowDialog(this, "您是否确认撤销当前订单");
		
		dialog.setListenerCallback(this);
		dialog.show();
	}


	@Override
	public void clickConfirm(int type) {
		showLoading("正在撤单中...");
		// The order is looked up by the position stored in showCancelDialog.
		DataDriver.cancelOrder("1", data.get(cancelItemPositon).orderId, new HasFailureCallback() {
			
			@Override
			public void onFinish() {
				stopLoading();
				// After the server confirms, the whole list is dropped and reloaded from page 0
				// rather than removing one row, so the view matches the server.
				page=0;
				data.clear();
				adapter.notifyDataSetChanged();
				loadData();
			}
			@Override
			public void onFailured(String errMsg) {
				stopLoading();
				// On failure the list is left as it was.
				showToast(errMsg);
				
			}
		});
	
	}


	/**
	 * Declining needs no work, because the next showCancelDialog simply overwrites
	 * cancelItemPositon.
	 */
	@Override
	public void clickCancel() {
		
	}



}
