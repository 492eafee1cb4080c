/*
 * Lists finished voucher orders in a pull-to-refresh list, fetched from DataDriver eight at a
 * time. The page counter is shared by the refresh and load-more listeners and by the reply
 * callback. The listeners set page and then request, and the callback reads page to tell the first
 * page from later ones. Items are kept in the adapter's ccOrderList, which refresh clears and each
 * reply with data appends to.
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
 * 代金券订单列表
 */
public class DoneCrashCouponOrderFragment extends LGFrameProgressFragment {

    @InjectView(R.id.listview)
    XListView listView;

    /**
     * Items requested per page; a reply with fewer items than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 8;
    // 页数
    private int page;

    /**
     * Handed to the adapter when it is built; after that the class reads and writes the adapter's
     * ccOrderList instead.
     */
    private ArrayList<CrashCouponData> orderList;

    private CrashCouponOrderAdapter adapter;

    public DoneCrashCouponOrderFragment() {

    }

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
        setErrorDrawable(R.drawable.ic_mine_done_coupon);

        orderList = new ArrayList<>();
        adapter = new CrashCouponOrderAdapter(getActivity(), orderList);

        // Both gestures start enabled; load-more is turned off once a short or empty page arrives,
        // and refresh turns it back on.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging to page 0, clears the list, ends the refresh indicator at
                // once and requests page 0 again.
                page = 0;
                adapter.ccOrderList.clear();
                listView.setPullLoadEnable(true);
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                getFinishedCrashCouponOrderList();
            }

            @Override
            public void onLoadMore() {
                // Advances before requesting; fail() steps page back if this page fails.
                page = page + 1;
                getFinishedCrashCouponOrderList();
            }
        });
        getFinishedCrashCouponOrderList();
    }

    /**
     * 获取已完成的代金券订单列表
     */
    private void getFinishedCrashCouponOrderList() {
        DataDriver.getFinishedCrashCouponOrderList(page, PAGE_SIZE, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
            @Override
            public void finish(final List<CrashCouponData> crashCouponDatas) {
                boolean hasData = crashCouponDatas != null && !crashCouponDatas.isEmpty();
                // Only a page 0 reply chooses between the content and the empty-state message;
                // every page adds its items to the adapter.
                if (page == 0) {
                    if (hasData) {
                        showContent();
                    } else {
                        showError("您还没有已完成的代金券");
                    }
                }
                if (hasData) {
                    // Example: with PAGE_SIZE 8, a reply of 5 items is added and load-more is
                    // disabled, while a full 8 leaves it on, so the next pull may come back empty
                    // and disable it then.
                    if (crashCouponDatas.size() < PAGE_SIZE) {
                        listView.setPullLoadEnable(false);
                    }
                    adapter.ccOrderList.addAll(crashCouponDatas);
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setPullLoadEnable(false);
                }
                // Only load-more is stopped here because onRefresh has already stopped the refresh
                // indicator before it requests.
                listView.stopLoadMore();
            }

            @Override
            public void fail(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                listView.stopLoadMore();
                // A failed first page shows the message in the error view. A failed later page
                // keeps the items already shown and steps page back, so if page 3 fails, page
                // returns to 2 and the next pull asks for 3 again.
                if (page == 0) {
                    showError(message);
                } else {
                    page = page - 1;
                }
            }

        });
    }

}
