/*
 * Shows the user's usable vouchers in a paged list with pull-to-refresh and load-more. initViews
 * builds the adapter, wires the list listener and loads page 0. Refresh resets page and clears the
 * rows; load-more bumps page; both then re-run getValidCrashCouponList. Its callback appends each
 * page, turns load-more off once a page is short or empty, and stops both spinners. The page field
 * is shared state that fail() steps back.
 */
package cyrevik.ll.android.user.frag;

import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MineCrashCouponAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.utils.LogUtils;

public class UsedCrashFragment extends LGFrameProgressFragment {
	/**
	 * Items asked per page, and the short-page test: a reply of 5 when 8 were asked is taken as
	 * the last page.
	 */
	public static final int PAGE_SIZE=8;
	private String TAG="UsedCrashFragment";
    /**
     * Assigned directly by the generated injector, so it must stay non-private, and it is null
     * until injection runs.
     */
    @InjectView(R.id.listview)
    XListView listView;
    private MineCrashCouponAdapter couponAdapter;
    private ArrayList<CrashCouponData> crashCouponList;
    /**
     * Zero-based page index. Only page 0 switches between the content and error views.
     */
    private int page;

	
    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }


    @Override
    public void initViews() {
    	setErrorDrawable(R.drawable.ic_mine_crash_coupon);
        crashCouponList=new ArrayList<CrashCouponData>();
        couponAdapter=new MineCrashCouponAdapter(getActivity(),crashCouponList,MineCrashCouponAdapter.NO_ICON);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(couponAdapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				// Refresh resets the page, re-enables load-more, clears the list and fetches again.
				page=0;
				// A short earlier page may have turned load-more off.
				listView.setPullLoadEnable(true);
				couponAdapter.crashCouponList.clear();
				couponAdapter.notifyDataSetChanged();
				getValidCrashCouponList();
			}
			
			@Override
			public void onLoadMore() {
				// Incremented before the request; fail() undoes it so a retry asks for the same
				// page.
				page++;
				getValidCrashCouponList();
				
			}
		});
        getValidCrashCouponList();
    }

	 @Override
		public boolean isShowToolBar() {
			return false;
		}


	private void getValidCrashCouponList() {
		DataDriver.getValidCrashCouponList(page,PAGE_SIZE, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
			
			@Override
			public void finish(List<CrashCouponData> crashCouponDatas) {
				LogUtils.e(TAG, (crashCouponDatas == null ? 0 : crashCouponDatas.size())+"");
				boolean hasData=(crashCouponDatas != null&&!crashCouponDatas.isEmpty());
				if(page==0){
					if(hasData)
						showContent();
					else
						showError("您还没有可使用的代金券");
				}
				if(hasData){
					// For example, exactly 8 items keeps load-more on; the next reply, if empty,
					// then turns it off.
					if(crashCouponDatas.size()<PAGE_SIZE)
		                listView.setPullLoadEnable(false);
	                couponAdapter.crashCouponList.addAll(crashCouponDatas);
	                couponAdapter.notifyDataSetChanged();
	                LogUtils.e(TAG, "notifyDataSetChanged执行了"+couponAdapter.crashCouponList.size());
				}else
					 listView.setPullLoadEnable(false);
				// Both are stopped because the callback does not know which gesture started the
				// request.
				listView.stopLoadMore();
                listView.stopRefresh();
			}
			
			@Override
			public void fail(String errorMsg) {
				// A failure shows the server message as a long toast and stops the spinners.
				Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
				if(page>0)
					page--;
				else
					showError(errorMsg);
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		});
		
	}

}
