/*
 * Shows one of two record lists, chosen by the "flag" argument that getInstance stores. STARTED
 * fetches coupons page by page into crashCouponList. UNSTARTED sets up a meal-card adapter but
 * shows an error message instead of loading. Each load-more increments page and fetches again. The
 * coupon callback appends results, turns off load-more on a short or empty page, and rolls page
 * back on failure. Row clicks open meal card details only for UNSTARTED. The illustration text
 * opens UseIntroductionActivirty with a type that matches the flag.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MealCardDetailActivity;
import cyrevik.ll.android.user.activity.UseIntroductionActivirty;
import cyrevik.ll.android.user.adapter.CrashCouponAdapter;
import cyrevik.ll.android.user.adapter.MealCardAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.pojo.MealCardData;

public class DiscountRecordFragment extends LGFrameProgressFragment implements View.OnClickListener{

	/**
	 * Items per request. A page with fewer items than this is taken as the last page.
	 */
	private static final int PAGE_SIZE = 8;
	public static final int UNSTARTED = 1;//套餐卡特殊的状态
	public static final int STARTED = 2;

	@InjectView(R.id.listview)
	XListView listView;
	
	@InjectView(R.id.tv_illustration)
	TextView tvIllustration;

	// 加载数据
	private int page = 0;
	/**
	 * Only one adapter and list pair is created, the one that matches flag; the other stays null.
	 */
	private MealCardAdapter mealCardAdapter;
	private ArrayList<MealCardData> mealCardList;
	
	private CrashCouponAdapter crashCouponAdapter;
	private ArrayList<CrashCouponData> crashCouponList;

	/**
	 * Read from the arguments in initViews. It decides the adapter, what loadData fetches, the
	 * row-click behaviour and the introduction type.
	 */
	private int flag;
	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_discount_record;
	}
	
	@Override
    public boolean isShowToolBar() {
        return false;
    }
	
	/**
	 * Any flag other than STARTED or UNSTARTED leaves no adapter set, and loading does nothing.
	 */
	public static DiscountRecordFragment getInstance(int flag){
		DiscountRecordFragment fragment = new DiscountRecordFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("flag", flag);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void initViews() {
		tvIllustration.setOnClickListener(this); 
		// The fragment must be created through getInstance; without arguments, getArguments()
		// returns null here.
		flag = getArguments().getInt("flag");
		// The adapter and its list must exist before loadData, because the callbacks append to
		// that list.
		getAdapter();
		listView.setPullLoadEnable(true);
		// Only load-more is enabled, so onRefresh is never needed.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// page is advanced before the request; getCashCoupon's failure path moves it back.
				page++;
				loadData();
			}
		});
		loadData();
		//进入到套餐卡详情
		intoMealCardDetail();
	}

	private void intoMealCardDetail() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (flag) {
				case STARTED:
					break;
				case UNSTARTED:
					//进入到套餐卡详情
					Intent intent = new Intent(getActivity(), MealCardDetailActivity.class);
					// The row position is one ahead of the list index, so position 1 opens the
					// first card in mealCardList.
					intent.putExtra("mealCardDetail", (Serializable) mealCardList.get(position - 1));
					startActivity(intent);
					break;
				}
			}
		});
	}

	private void getAdapter() {
		switch (flag) {
		case UNSTARTED:
			mealCardList = new ArrayList<>();
			mealCardAdapter = new MealCardAdapter(getActivity(), mealCardList);
			listView.setAdapter(mealCardAdapter);
			break;
		case STARTED:
			crashCouponList = new ArrayList<>();
			crashCouponAdapter = new CrashCouponAdapter(getActivity(), crashCouponList);
			listView.setAdapter(crashCouponAdapter);
			break;
		}
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		switch (flag) {
		case UNSTARTED:
			//暂时加载不出来数据
			showContent();
			showError("功能尚未开通，敬请期待");
			break;
		case STARTED:
			getCashCoupon();
			break;
		}
	}

	/**
	 * Pages through meal cards the same way getCashCoupon does. On failure it only shows a toast,
	 * leaving page and the load-more indicator unchanged.
	 */
	private void getMealCard() {
		DataDriver.getMealCards(1, page, PAGE_SIZE, new GenericDataHasFailureCallBack<List<MealCardData>>() {

			@Override
			public void fail(String s) {
				Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
			}

			@Override
			public void finish(List<MealCardData> mealCardDatas) {
				boolean hasData = mealCardDatas != null && !mealCardDatas.isEmpty();
				showContent();
				if (hasData) {
					// A short page is the last one. For example, 5 items against a PAGE_SIZE of 8
					// turns load-more off.
					if (mealCardDatas.size() < PAGE_SIZE) {
						listView.setPullLoadEnable(false);
					}
					mealCardList.addAll(mealCardDatas);
					mealCardAdapter.notifyDataSetChanged();
				} else{
					listView.setPullLoadEnable(false);
				}
				listView.stopLoadMore();
			}
		});

	}
	
	private void getCashCoupon() {
		DataDriver.getCrashCoupons(page, PAGE_SIZE, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {

			@Override
			public void finish(List<CrashCouponData> crashcouponDatas) {
				// A null result counts the same as an empty one.
				boolean hasData = crashcouponDatas != null && !crashcouponDatas.isEmpty();
				showContent();
				if (hasData) {
					// For example, 3 items when 8 were asked for means no later page exists, so
					// pulling for more is disabled.
					if (crashcouponDatas.size() < PAGE_SIZE) {
						listView.setPullLoadEnable(false);
					}
					crashCouponList.addAll(crashcouponDatas);
					crashCouponAdapter.notifyDataSetChanged();
				} else{
					listView.setPullLoadEnable(false);
				}
				listView.stopLoadMore();
			}

			@Override
			public void fail(String s) {
				Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
				listView.stopLoadMore();
				// A failed load-more undoes its increment, so page 2 failing sets page back to 1
				// and the next pull requests page 2 again. A failure on the first page shows the
				// error view instead.
				if (page > 0) {
					page--;
				} else {
					showError(s);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_illustration:
			Intent intent = new Intent(getActivity(), UseIntroductionActivirty.class);
			// type 2 for coupons and 1 for meal cards; any other flag sends no type.
			if (flag == STARTED) {
				intent.putExtra("type", 2);
			} else if (flag == UNSTARTED) {
				intent.putExtra("type", 1);
			}
			startActivity(intent);
			break;
		}
	}
}
