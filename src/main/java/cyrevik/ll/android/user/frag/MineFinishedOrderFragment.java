/*
 * Shows the user's finished orders in a paged pull-to-refresh list, fetched through
 * DataDriver.queryFinishedOrder. initViews registers on the event bus, builds the adapter over the
 * shared data list, wires item clicks and the refresh and load-more listener, then loads the first
 * page; onDestroyView unregisters. The page field is the shared cursor: refresh, bus events and a
 * delete result reset it to 0, load-more increments it, and each response compares its own page
 * with it to replace, append or drop rows. Item clicks open the order details screen for a result
 * that can trigger a reload.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.OrderDetailsCurrentOrderActivity;
import cyrevik.ll.android.user.adapter.MineFinishedOrderAdapter;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderListEvent;
import cyrevik.ll.android.user.pojo.eventbus.FinishedOrder;
import cyrevik.ll.android.user.utils.LogUtils;

public class MineFinishedOrderFragment extends LGFrameProgressFragment implements LgListView.OnloadData{

    private static final String TAG = "MineFinishedOrderFragment";
    @InjectView(R.id.listview)
    XListView listView;
    private MineFinishedOrderAdapter adapter;
    private List<OrderDetailData> data;
    /**
     * Zero-based page index sent with each request. Refresh, OrderListEvent, FinishedOrder and a delete
     * result reset it to 0.
     */
    private int page = 0;
    /**
     * A reply with fewer rows than this marks the last page and turns pull-to-load off.
     */
    private int pagesize = 8;
    /**
     * Request code for the details screen; a result code of DELETE_RESULT+1, that is 1, means the
     * list must reload.
     */
    private static final int DELETE_RESULT=0;
    /**数据接口返回参数*/
    /**请求成功*/
    private static final int LOAD_DATA_SUCCESS = 0x1001;
    /**请求失败*/
    private static final int LOAD_DATA_FAIL = 0x1002;
    /**已完成加载所有数据*/
    private static final int LOAD_DATA_ALL_SUCCESS = 4099;
    /**订单项评价成功*/
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;
    private OrderDetailData detailData;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_mineorder_xlistview;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void initViews() {
        ManagedEventBus.getInstance().register(this);
        setErrorDrawable(R.drawable.mine_order);
        data = new ArrayList<>();
        adapter = new MineFinishedOrderAdapter(data, getActivity(), R.layout.mine_current_order_listview_item);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 位置0是列表头部
                if (position!=0){
                     // Data index is position minus one, so position 3 opens data.get(2).
                     detailData = data.get(position - 1);
                    Intent orderIntent = new Intent(getActivity(),OrderDetailsCurrentOrderActivity.class);
                    orderIntent.putExtra("detailData",detailData);
                    startActivityForResult(orderIntent, DELETE_RESULT);
                }
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Re-enabled because an earlier short or empty page may have turned pull-to-load
                // off.
                listView.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; fail() steps it back if that page fails.
                page++;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Indexes data by the raw click position, with no header offset, and opens details through
     * openOrderDetailsActivity.
     */
    private void setListViewCallback() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderDetailData detailData = data.get(position);
                openOrderDetailsActivity(detailData);
            }
        });
    }

    private void openOrderDetailsActivity(OrderDetailData detailData) {
        Intent orderIntent = new Intent(getActivity(),OrderDetailsCurrentOrderActivity.class);
        orderIntent.putExtra("detailData",detailData);
        startActivityForResult(orderIntent, DELETE_RESULT);
    }
    /**
     * 获取activity的数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("删除成功，返回结果");
        // Only a result of 1 for request 0 reloads the list, from page 0.
        if (requestCode==DELETE_RESULT&&resultCode==DELETE_RESULT+1){
            page = 0;
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onload() {
        // Reloads whatever page the cursor currently holds, without resetting it.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initViews so events stop reaching this fragment once its
        // views are gone.
        ManagedEventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(OrderListEvent orderListEvent) {
        Log.e("OrderListEvent","已完成list更新了");
        page = 0;
        // Rows vanish at once here, whereas the FinishedOrder handler keeps them until the page-0
        // reply clears them.
        data.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }


    public void onEventMainThread(FinishedOrder finishedOrder) {
        page = 0;
        loadData();

    }

    public void loadData() {
        // Captured so the callback can compare the page it asked for against the live cursor.
        final int requestPage = page;
        DataDriver.queryFinishedOrder("1", requestPage, pagesize, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {
            @Override
            public void finish(List<OrderDetailData> orderDetailDatas) {
                LogUtils.e(TAG,"执行了"+(orderDetailDatas == null ? 0 : orderDetailDatas.size()));
                // Drops stale replies: if load-more asked for page 2 and a refresh then reset the
                // cursor to 0, the late page-2 reply has 2 > 0 and is ignored.
                if (requestPage > page) {
                    return;
                }
                boolean flag = orderDetailDatas != null && !orderDetailDatas.isEmpty();
                // A first-page reply replaces the list; an empty or null one shows the
                // empty-orders message instead of content.
                if (requestPage == 0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    if (flag) {
                        showContent();
                    } else {
                        showError("您当前还没有已完成订单哦");
                    }
                }

                if (flag) {
                    // With 5 rows, 5 < 8 ends paging; exactly 8 keeps it on, and a later empty
                    // page turns it off through the else branch.
                    if (orderDetailDatas.size()< pagesize) {
                        listView.setPullLoadEnable(false);
                    }
                    data.addAll(orderDetailDatas);
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setPullLoadEnable(false);
                }
                // Both indicators stop because either gesture may have started this request.
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void fail(String msg) {
                // Rolls back a failed load-more only while it is still the current page: page 3
                // failing leaves the cursor at 2, so the next load-more retries 3; page 0 never
                // goes negative.
                if (requestPage > 0 && requestPage == page) {
                    page--;
                }
                listView.stopRefresh();
                listView.stopLoadMore();
                showError(msg);
            }
        });
    }
}
