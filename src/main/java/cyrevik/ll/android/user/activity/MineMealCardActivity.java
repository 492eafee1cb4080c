/*
 * Shows the user's meal cards and meal-card orders in one paged list, with two header buttons
 * choosing between them and a three-tab strip choosing the filter within each. The field tag and
 * the remembered tab keys decide which fetch onload issues and which adapter the handler
 * refreshes. Each fetch asks for the page in page, appends the reply to an adapter list and posts
 * to myhandler, which refreshes the list and ends the load. Card deletion uses per-position flags
 * in the static MealCardAdapter2.deleteInfo, plus the static isdelete and isPast flags that this
 * activity sets and resets.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressActivity;
import com.cyrevik.app.liliao.fragment.SystemDialogFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MealCardAdapter2;
import cyrevik.ll.android.user.adapter.MealCardOrderAdapter;
import cyrevik.ll.android.user.pojo.MealCardData;
import cyrevik.ll.android.user.pojo.MealCardOrder;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.XHTab;

@Deprecated
public class MineMealCardActivity extends LGFrameProgressActivity implements View.OnClickListener,LgListView.OnloadData {
	@InjectView(R.id.btn_back)
	ImageButton btn_back;
	@InjectView(R.id.btn_rl_delete_message)
	Button btn_rl_delete_message;
	@InjectView(R.id.tv_meal_card)
	Button tv_meal_card;
	@InjectView(R.id.tv_mealcard_order)
	Button tv_mealcard_order;
	@InjectView(R.id.listView)
	LgListView listView;
	@InjectView(R.id.btn_delete)
	ImageButton btn_delete;
	@InjectView(R.id.rl_delete_message)
	RelativeLayout rl_delete_message;
	@InjectView(R.id.cb_rl_delete_message)
	CheckBox cb_rl_delete_message;
	
	private ArrayList<MealCardData> mealCardList;
	/**
	 * Collects the cards removed after a successful delete, so they can be taken out of
	 * mealCardList after the selection scan.
	 */
	private ArrayList<MealCardData> mealCardListto;
	/**
	 * Static, so the value outlives this activity instance. While it is true, row clicks in the
	 * card view toggle selection instead of opening details.
	 */
	public static boolean isdelete = false;
	public static boolean isPast = false;
	private MealCardAdapter2 mealCardAdapter;
	private ArrayList<MealCardOrder> mealCardOrderList;
	private MealCardOrderAdapter mealCardOrderAdapter;
	private int userId = 1;
	private String deleteNum = "";
	private String deleteNumto = "";
	/**
	 * Index of the next page to request. It starts at 0, moves up by one after each non-empty
	 * reply, and returns to 0 when a reply is empty or a tab is chosen.
	 */
	private int page = 0;
	private int pagesize = 8;
	private static final int LOAD_DATA_SUCCESS = 0x1001;
	private static final int LOAD_DATA_FAIL = 0x1002;
	private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
	/**
	 * Works out to 0x1003 + 1 = 0x1004.
	 */
	public static final int LOAD_DATA_EVALUTE_SUCCESS = LOAD_DATA_ALL_SUCCESS+1;

	/**
	 * 0 while the card view is shown and 1 while the order view is shown. Only onClick changes it.
	 */
	private int tag = 0;
	private int first = 0;
	/**
	 * A Handler built with no looper binds to the thread constructing the activity, so
	 * handleMessage runs there and can touch the views.
	 */
	public Handler myhandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			switch (msg.what) {
			case LOAD_DATA_SUCCESS:
				if(tag == 0){
					mealCardAdapter.notifyDataSetChanged();
				}else if(tag == 1){
					mealCardOrderAdapter.notifyDataSetChanged();
					System.out.println("mealCardAdapter.notifyDataSetChanged();");
				}
				// The delete button appears only on the expired-card tab (key 2), and only once
				// that tab has rows. Other tabs leave its visibility as their tab listener set it.
				if(tag==0&&currentTabXHTab1==2){
					if(mealCardList.size()!=0){
						btn_delete.setVisibility(View.VISIBLE);
					}else{
						btn_delete.setVisibility(View.GONE);
					}
				}
				// Both message kinds end with loadCompelete, after any refresh of the list.
				listView.loadCompelete();
				break;
				
			case LOAD_DATA_ALL_SUCCESS:
				Toast.makeText(MineMealCardActivity.this,
						"加载完毕", Toast.LENGTH_SHORT)
						.show();
				listView.setIsShowAll(false);
				listView.loadCompelete();
				break;
			
			default:
				break;
			}
		  }
	};
	private XHTab xhtab1;
	private XHTab xhtab2;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_meal_card;
	}

	@Override
	protected void initViews() {
		setErrorDrawable(R.drawable.mine_mealcard);
		mealCardListto = new ArrayList<MealCardData>();
		// deleteInfo is static, so flags left by an earlier instance are still set; every slot is
		// cleared before any rows are bound.
		for(int i=0;i<MealCardAdapter2.deleteInfo.length;i++){
			MealCardAdapter2.deleteInfo[i]=false;
		}
		btn_delete.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		tv_meal_card.setOnClickListener(this);
		tv_mealcard_order.setOnClickListener(this);
		btn_rl_delete_message.setOnClickListener(this);
		
		xhtab1 = new XHTab().addTab("未使用").addTab("已使用").addTab("已过期");
		xhtab2 = new XHTab().addTab("待付款").addTab("已完成").addTab("已失效");
		setXHab1Listenner();
		setXHab2Listenner();
		// The card tab strip is shown first; onClick swaps xhtab2 in for the order view and back
		// again.
		getSupportFragmentManager().beginTransaction().replace(R.id.ll_headTabs, xhtab1).commit();
		
		mealCardList = new ArrayList<MealCardData>();
		mealCardAdapter = new MealCardAdapter2(MineMealCardActivity.this, mealCardList, false);
		mealCardList.clear();
		// Positions in mealCardList line up with deleteInfo indexes, which row selection,
		// select-all and deletion all depend on.
		listView.setAdapter(mealCardAdapter);
		listView.setOnloadData(this);
		
		mealCardOrderList = new ArrayList<MealCardOrder>();
		// This order adapter is not attached here; the order button or an order tab attaches one.
		mealCardOrderAdapter = new MealCardOrderAdapter(MineMealCardActivity.this, mealCardOrderList, MealCardOrderAdapter.NEED_PAY);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(tag == 0){
					// In delete mode, the clicked row's checkbox is flipped and its state is
					// stored at the same position in deleteInfo. Any manual toggle also unchecks
					// the select-all box.
					if(isdelete){
						CheckBox cb = (CheckBox) view.findViewById(R.id.cb_rl_delete_message);
						cb.setChecked(!cb.isChecked());
						if(cb.isChecked()){
							MealCardAdapter2.deleteInfo[position] = true;
						}else{
							MealCardAdapter2.deleteInfo[position] = false;
						}
						if(cb_rl_delete_message.isChecked()){
							cb_rl_delete_message.setChecked(false);
						}
					}else{
						// Outside delete mode, the card's id is passed to the detail screen under
						// the key "id".
						Intent intent = new Intent(MineMealCardActivity.this, MineMealCardDetailAcitivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("id",mealCardList.get(position).id);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
				if(tag == 1){
					if(isdelete){
					}
				}
			}
		});
		
		cb_rl_delete_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Sets or clears flags only for positions 0 to size-1 of the current list, then
				// refreshes so the rows redraw.
				if(isChecked){
					for(int i=0;i<mealCardList.size();i++){
						MealCardAdapter2.deleteInfo[i] = true;
					}
				}else{
					for(int i=0;i<mealCardList.size();i++){
						MealCardAdapter2.deleteInfo[i] = false;
					}
				}
				mealCardAdapter.notifyDataSetChanged();
			}
		});
		
	}
	
	//删除全选之后退出，删除状态重置
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static flags would otherwise carry the selection, delete mode and expired state into
		// the next instance of this screen.
		for(int i = 0;i<mealCardList.size();i++){
			MealCardAdapter2.deleteInfo[i]=false;
		}
		isdelete=false;
		isPast=false;
	    
	}
	
	@Override
	public boolean isShowToolBar() {
		return false;
	}
	
	//未使用为0，已使用为1，已过期为2
	private int currentTabXHTab1 = 0;
	
	private void setXHab1Listenner() {
		xhtab1.addOnItemClickListener(new XHTab.onXHItemClickListener() {
			@Override
			public void onXHItemClick(int key) {
				// Remembered so that onload keeps fetching later pages of the same filter.
				currentTabXHTab1 = key;
				switch (key) {
				case 0://未使用
					// The old rows are cleared and page is set to 0 before the fetch, so the first
					// request is page 0 and its rows do not join the previous tab's rows.
					initListView();
					page = 0;
					isPast = false;
					isdelete = false;
					rl_delete_message.setVisibility(View.INVISIBLE);
					for(int i=0;i<mealCardList.size();i++){
						MealCardAdapter2.deleteInfo[i] = false;
					}
					cb_rl_delete_message.setChecked(false);
					getUnUsedMealCard();
					btn_delete.setVisibility(View.INVISIBLE);
					break;
				case 1://已使用
					initListView();
					page = 0;
					isdelete = false;
					isPast = false;
					rl_delete_message.setVisibility(View.INVISIBLE);
					for(int i=0;i<mealCardList.size();i++){
						MealCardAdapter2.deleteInfo[i] = false;
					}
					cb_rl_delete_message.setChecked(false);
					getUsedMealCard();
					btn_delete.setVisibility(View.INVISIBLE);
					break;
				// The expired tab sets isPast, leaves delete mode and the flags unchanged, and
				// hides the delete button until the handler shows it once rows arrive.
				case 2://已过期
					initListView();
					page = 0;
					isPast = true;
					getOverdueMealCard();
					btn_delete.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
				}
			}
		});
	}
	
	//待付款为0，已完成为1，已失效为2
	public static int ordertag = -1;
	private int currentTabXHTab2 = 0;
	private void setXHab2Listenner() {
		xhtab2.addOnItemClickListener(new XHTab.onXHItemClickListener() {
			@Override
			public void onXHItemClick(int key) {
				ordertag = key;
				currentTabXHTab2 = key;
				// Each order tab shows its own state (17 unpaid, 18 paid, 19 invalid) in its rows.
				mealCardOrderAdapter = new MealCardOrderAdapter(MineMealCardActivity.this, mealCardOrderList, MealCardOrderAdapter.NEED_PAY + key);
				// The new adapter is attached before the fetch, so the handler's refresh reaches
				// the adapter now on screen.
				listView.setAdapter(mealCardOrderAdapter);
				switch (key) {
				case 0://待付款
					btn_delete.setVisibility(View.INVISIBLE);
					isdelete = false;
					page = 0;
					isPast = false;
					rl_delete_message.setVisibility(View.INVISIBLE);
					for(int i=0;i<mealCardList.size();i++){
						MealCardAdapter2.deleteInfo[i] = false;
					}
					cb_rl_delete_message.setChecked(false);
					// Emptied before requesting page 0, so the new tab's rows are not appended to
					// the old ones.
					mealCardOrderList.clear();
					mealCardOrderAdapter.notifyDataSetChanged();
					getPayingMealCardOrder();
					break;
				case 1://已完成
					page = 0;
					isdelete = false;
					mealCardOrderList.clear();
					mealCardOrderAdapter.notifyDataSetChanged();
					getFinishedMealCardOrder();
					rl_delete_message.setVisibility(View.INVISIBLE);
					btn_delete.setVisibility(View.INVISIBLE);
					break;
				case 2://已失效
					page = 0;
					mealCardOrderList.clear();
					mealCardOrderAdapter.notifyDataSetChanged();
					getInvalidMealCardOrder();
					isdelete = false;
					btn_delete.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_meal_card:
			// Pressing the button of the view already shown only clears the order list, with no
			// restyling or strip swap.
			if(tag==0){
				mealCardOrderList.clear();
				break;
			}
			tv_meal_card.setBackgroundResource(R.drawable.buttonb1);
			tv_meal_card.setTextColor(getResources().getColor(R.color.top_yellow));
			tv_mealcard_order.setBackgroundResource(R.drawable.button1);
			tv_mealcard_order.setTextColor(Color.WHITE);
			mealCardList.clear();
			// A fresh card adapter and the card strip replace the order view, and page goes back
			// to 0. No fetch is started from here.
			mealCardAdapter = new MealCardAdapter2(this, mealCardList, false);
			listView.setAdapter(mealCardAdapter);
			getSupportFragmentManager().beginTransaction().replace(R.id.ll_headTabs, xhtab1).commit();
			tag=0;
			page = 0;
			mealCardOrderList.clear();
			break;
		case R.id.tv_mealcard_order:
			// The same early exit applies to the order button, which clears the card list when the
			// order view is already shown.
			if(tag==1){
				mealCardList.clear();
				break;
			}
			tv_meal_card.setBackgroundResource(R.drawable.button2);
			tv_meal_card.setTextColor(Color.WHITE);
			tv_mealcard_order.setBackgroundResource(R.drawable.buttonb2);
			tv_mealcard_order.setTextColor(getResources().getColor(R.color.top_yellow));
			mealCardOrderList.clear();
			mealCardOrderAdapter = new MealCardOrderAdapter(MineMealCardActivity.this, mealCardOrderList, MealCardOrderAdapter.HAVE_PAY);
			listView.setAdapter(mealCardOrderAdapter);
			getSupportFragmentManager().beginTransaction().replace(R.id.ll_headTabs, xhtab2).commit();
			first++;
			tag=1;
			page = 0;
			mealCardList.clear();
			break;
		case R.id.btn_delete:
			// Flips delete mode. Both branches set the active view's adapter again, which makes
			// the ListView rebuild its rows under the new mode.
			isdelete = isdelete?false:true;
			if(isdelete){
				rl_delete_message.setVisibility(View.VISIBLE);
				if(tag == 0){
					listView.setAdapter(mealCardAdapter);
				}else{
					listView.setAdapter(mealCardOrderAdapter);
				}
			}else{
					isdelete = false;
					rl_delete_message.setVisibility(View.INVISIBLE);
					if(tag == 0){
						listView.setAdapter(mealCardAdapter);
					}else{
						listView.setAdapter(mealCardOrderAdapter);
					}
				}
			break;
		case R.id.btn_rl_delete_message:
			// Joins the ids of flagged rows. For example, flags at positions 0 and 2 with ids 5
			// and 9 give "5,9,", and the substring below cuts this to "5,9".
			deleteNum = "";
			for(int i=0;i<mealCardList.size();i++){
				if(MealCardAdapter2.deleteInfo[i]){
					deleteNum= deleteNum+mealCardList.get(i).id+",";
				}
			}
			//没有选中任何套餐卡
			if(deleteNum.isEmpty()){
				break;
			}
			deleteNumto = deleteNum.substring(0, deleteNum.length()-1);
			SystemDialogFragment.newInstance("删除选中的套餐卡？", new SystemDialogFragment.NoticeDialogListener() {
				@Override
				public void onDialogPositiveClick() {
					System.out.println(deleteNumto);
					DataDriver.delectPackageCard(deleteNumto,new HasFailureCallback() {
						@Override
						public void onFinish() {
							// Selected cards are collected first and then removed by object. This
							// way, removals do not shift the positions still being read from
							// deleteInfo.
							int length = mealCardList.size();
							for(int i = 0;i<mealCardList.size();i++){
								if(MealCardAdapter2.deleteInfo[i]){
									mealCardListto.add(mealCardList.get(i));
								}
							}
							 for(MealCardData info:mealCardListto){  
								 mealCardList.remove(info);
						        }
							 // The remaining rows have moved to new positions, so every flag is
							 // cleared; otherwise old flags would point at different cards.
							 for(int i=0;i<mealCardList.size();i++){
									MealCardAdapter2.deleteInfo[i] = false;
								}
							 showToast("删除成功");
							isdelete = false;
							mealCardAdapter.notifyDataSetChanged();
							rl_delete_message.setVisibility(View.INVISIBLE);
						}
					
						@Override
						public void onFailured(String ex) {
							showToast(ex);
						}
					});
				}
				
				@Override
				public void onDialogNegativeClick() {}
			}).show(this.getSupportFragmentManager(), "deletedialog");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Empties the card list and refreshes it, so the old rows disappear before the new fetch fills
	 * the list.
	 */
	private void initListView(){
		mealCardList.clear();
		mealCardAdapter.notifyDataSetChanged();
	}
	/**
	 * 获取未使用的套餐卡
	 */
	private void getUnUsedMealCard(){
		// All five fetches page the same way. On page 0, an empty reply shows the error view and a
		// non-empty one shows the content. A non-empty reply appends its rows, advances page and
		// posts LOAD_DATA_SUCCESS. An empty reply sets page to 0 and posts LOAD_DATA_ALL_SUCCESS.
		// With pagesize 8, replies of 8 and 3 rows leave page at 2, and a third, empty reply sets
		// it back to 0.
		DataDriver.getUnUsedMealCards(userId, page, pagesize, new GenericDataHasFailureCallBack<List<MealCardData>>() {

			@Override
			public void finish(List<MealCardData> mealCardDatas) {
				LogUtils.e("MineMealCardActivity", "page执行了为"+page);
				// A null reply counts the same as an empty one.
				boolean hasData = (mealCardDatas != null&&!mealCardDatas.isEmpty())?true:false;
				LogUtils.e("MineMealCardActivity", "hasData"+hasData);
				if(page==0){
					if (hasData) {
						showContent();
					} else {
						showError("您还没有申请套餐卡哦");
					}
				}
				if (hasData) {
					page++;
					mealCardAdapter.mealCardList.addAll(mealCardDatas);
					
				   myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				} else {
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
					}
				}
			@Override
			public void fail(String ex) {
				showToast(ex);
			}
		});
	}
	
	/**
	 * 获取已使用的套餐卡
	 */
	private void getUsedMealCard(){
		DataDriver.getUsedMealCards(userId, page, pagesize, new GenericDataHasFailureCallBack<List<MealCardData>>() {

			@Override
			public void finish(List<MealCardData> mealCardDatas) {
				boolean hasData = (mealCardDatas != null&&!mealCardDatas.isEmpty())?true:false;
				if(page==0){
				   if (hasData) {
					showContent();
				}else{
					showError("您还没有使用过套餐卡哦");
				}
				}
				if (hasData) {
					page++;
					mealCardAdapter.mealCardList.addAll(mealCardDatas);
				   myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				} else {
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}
			}
				@Override
				public void fail(String ex) {
					showToast(ex);
				}
		});
	}
	
	/**
	 * 获取过期的套餐卡
	 */
	private void getOverdueMealCard(){
		DataDriver.getOverdueMealCards(userId, page,pagesize, new GenericDataHasFailureCallBack<List<MealCardData>>() {

			@Override
			public void finish(List<MealCardData> mealCardDatas) {
				boolean hasData = (mealCardDatas != null&&!mealCardDatas.isEmpty())?true:false;
				if(page==0){
				   if (hasData) {
					showContent();
				}else{
				showError("您还没有过期的套餐卡哦");
				}
				}
				if (hasData) {
					page++;
					mealCardAdapter.mealCardList.addAll(mealCardDatas);
				   myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				} else {
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}
			}
				@Override
				public void fail(String ex) {
					showToast(ex);
				}
		});
	}

	/**
	 * 获取待付款的套餐卡订单
	 */
	private void getPayingMealCardOrder(){
		DataDriver.getPayingMealCardOrder(userId, page,pagesize,new GenericDataHasFailureCallBack<List<MealCardOrder>>() {

			@Override
			public void finish(List<MealCardOrder> mealCardOrders) {
				boolean hasData = (mealCardOrders != null&&!mealCardOrders.isEmpty())?true:false;
				LogUtils.e("MineMealCardActivity", "hasData"+hasData);
				if(page==0){
					if (hasData) {
						showContent();
					} else {
						showError("您还没有申请套餐卡哦");
					}
				}
				if (hasData) {
					page++;
					mealCardOrderAdapter.mealCardList.addAll(mealCardOrders);
				    myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				} else {
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}
			}
			@Override
			public void fail(String ex) {
				showToast(ex);
			}
		});
	}
	
	/**
	 * 获取已完成的套餐卡订单
	 */
	private void getFinishedMealCardOrder(){
		DataDriver.getFinishedMealCardOrder(userId, page,pagesize, new GenericDataHasFailureCallBack<List<MealCardOrder>>() {

			@Override
			public void finish(List<MealCardOrder> mealCardOrders) {
				// Unlike the card queries, this shows the content on every reply, even an empty
				// first page, so no empty-state message appears. The reply's size is read
				// directly.
				int itemSize = mealCardOrders.size();
				showContent();
				if(itemSize > 0){
					page++;
					mealCardOrderAdapter.mealCardList.addAll(mealCardOrders);
				    myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				} else {
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}
			}
			@Override
			public void fail(String ex) {
				showToast(ex);
			}
		});
	}
	
	
	/**
	 * 获取已失效的套餐卡订单
	 */
	private void getInvalidMealCardOrder(){
		DataDriver.getInvalidMealCardOrder(userId, page,pagesize, new GenericDataHasFailureCallBack<List<MealCardOrder>>() {

			@Override
			public void finish(List<MealCardOrder> mealCardOrders) {
				// Follows the same pattern as the finished orders: the content is shown on every
				// reply, and the reply's size decides between appending and ending.
				int itemSize = mealCardOrders.size();
				showContent();
				if (itemSize > 0) {
					page++;
					mealCardOrderAdapter.mealCardList.addAll(mealCardOrders);
				    
				    myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
				} else {
					page=0;
					myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
				}
			}
			@Override
			public void fail(String ex) {
				showToast(ex);
			}
		});
	}


	/**
	 * The list calls this through the OnloadData listener set in initViews. The request goes by
	 * tag and the remembered tab key, so the next page continues the same filter; a key outside 0
	 * to 2 fetches nothing.
	 */
	@Override
	public void onload() {
		if(tag == 0){//套餐卡
			if(currentTabXHTab1 == 0){//未使用
				getUnUsedMealCard();
			}else if(currentTabXHTab1 == 1){//已使用
				getUsedMealCard();
			}else if(currentTabXHTab1 == 2){//已过期
				getOverdueMealCard();
			}
		}else if(tag == 1){//套餐订单
			if(currentTabXHTab2 == 0){//待付款
				getPayingMealCardOrder();
			}else if(currentTabXHTab2 == 1){//已完成
				getFinishedMealCardOrder();
			}else if(currentTabXHTab2 == 2){//已失效
				getInvalidMealCardOrder();
			}
		}
		
	}

}
