/*
 * Lists cash-coupon orders that are awaiting payment, paged from
 * DataDriver.getPayingCrashCouponOrderList. Rows are appended to the adapter's own ccOrderList,
 * not to orderList directly. Refresh clears those rows itself before asking for page 0 again. The
 * response handler chooses the content or empty view on page 0 only, and turns load-more off after
 * a short or empty page.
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
import cyrevik.ll.android.user.adapter.CrashCouponOrderAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;

/**
 * 待付款的代金卷订单
 */
public class ObligationCrashFragment extends LGFrameProgressFragment {

    private CrashCouponOrderAdapter adapter;
    /**
     * Handed to the adapter's constructor; later reads and writes go through adapter.ccOrderList.
     */
    private ArrayList<CrashCouponData> orderList;
    @InjectView(R.id.listview)
    XListView listView;
    /**
     * Zero-based page sent to the server; starts at 0 as an int field.
     */
    private int page;
    /**
     * Rows per request; a response with fewer rows than this is treated as the last page.
     */
    public static final int PAGE_SIZE = 8;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.ic_need_mealorder);
        orderList = new ArrayList<>();
        adapter = new CrashCouponOrderAdapter(getActivity(),orderList);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the rows held, resets page to 0, re-enables load-more and
                // requests page 0 again.
                page = 0;
                adapter.ccOrderList.clear();
                listView.setPullLoadEnable(true);
                adapter.notifyDataSetChanged();
                // The refresh indicator is stopped here, before the request returns; the response
                // only stops load-more.
                listView.stopRefresh();
                getPayingCrashCouponOrderList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; fail steps it back.
                page += 1;
                getPayingCrashCouponOrderList();
            }
        });
        getPayingCrashCouponOrderList();
    }

    /**
     * 请求数据
     */
    private void getPayingCrashCouponOrderList(){

        // The page and size are passed as ints.
        DataDriver.getPayingCrashCouponOrderList(page, PAGE_SIZE, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
            @Override
            public void finish(List<CrashCouponData> crashCouponOrderDatas) {
                listView.stopLoadMore();
                boolean noData = crashCouponOrderDatas == null || crashCouponOrderDatas.isEmpty();
                // No clear is needed here, because onRefresh already emptied the rows and the
                // first load starts with an empty list.
                if (page == 0) {
                    if (!noData) {
                        showContent();
                    }else{
                        //空页面
                        showError("您还没有待付款的代金券");
                    }
                }
                if (!noData) {
                    // For example, 6 rows on any page turns load-more off, while a full 8 leaves
                    // it on for one more request.
                    if(crashCouponOrderDatas.size()<PAGE_SIZE){
                        listView.setPullLoadEnable(false);
                    }
                    adapter.ccOrderList.addAll(crashCouponOrderDatas);

                    adapter.notifyDataSetChanged();


                } else {
                    // 禁止上拉加载
                    listView.setPullLoadEnable(false);
                }

            }
            @Override
            public void fail(String s) {
                // Failure toasts and steps the page back; a failed first page shows the error.
                listView.stopLoadMore();
                // A failed load-more on page 3 leaves page at 2, so the next load-more asks for
                // page 3 again. A failed page 0 shows the error view instead.
                if (page > 0) {
                    page -= 1;
                } else {
                    showError(s);
                }
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();

            }
        });



    }
}
