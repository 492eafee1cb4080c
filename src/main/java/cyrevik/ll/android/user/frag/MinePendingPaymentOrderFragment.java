/*
 * Lists pending-payment orders page by page from DataDriver.queryPendingPaymentOrder into a shared
 * list that backs the adapter. The first load, pull-to-refresh and an OrderListEvent from the
 * event bus start again from page 0. Load-more asks for the next page. The response handler either
 * replaces or appends rows, switches between the content and empty views, and turns load-more off
 * once a short or empty page arrives.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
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
import cyrevik.ll.android.user.adapter.MinePendingPaymentOrderAdapter;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderListEvent;

/**
 *  待付款
 */
public class MinePendingPaymentOrderFragment extends LGFrameProgressFragment {
    private static final String TAG = "MinePendingPaymentOrderFragment";

    /**
     * Filled by the generated injector and nulled by ButterKnife.reset in onDestroyView, which is
     * why the response handler checks it for null.
     */
    @InjectView(R.id.listview)
    XListView pending_listview;

    private List<OrderDetailData> data;
    private MinePendingPaymentOrderAdapter adapter;
    private OrderDetailData detailDate;
    /**
     * Zero-based page sent as a string. Load-more increments it, while refresh and events reset it
     * to 0. A failed request steps it back, so a retry asks for the same page again.
     */
    private int page = 0;
    /**
     * Kept as a string for the request and parsed to an int to detect a short final page.
     */
    private String pagesize = "8";
    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_mineorder_xlistview;
    }

    @Override
    public void initViews() {
        //1. 注册 eventbus
        ManagedEventBus.getInstance().register(this);

        setErrorDrawable(R.drawable.mine_order);

        page = 0;
        data = new ArrayList<OrderDetailData>();
        data.clear();

        // The adapter gets the same list object, so changing data and calling notifyDataSetChanged
        // redraws the rows.
        adapter = new MinePendingPaymentOrderAdapter(data, getActivity(), R.layout.mine_current_pay_listview_item);
        pending_listview.setAdapter(adapter);
        pending_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   // Position 0 is the header row, so the data index is one less: tapping position
                   // 3 opens data.get(2).
                   if (position != 0) {
                           //选中item 获取数据时，记得把head和footer考虑进来 -1
                           detailDate = data.get(position-1);
                   //1. 打开 OrderDetails activity
                   openOrderDetailsActivity(detailDate);
                 }
            }
        });

        pending_listview.setPullRefreshEnable(true);
        pending_listview.setPullLoadEnable(true);
        pending_listview.setXListViewListener(new XListView.IXListViewListener(){
            @Override
            public void onRefresh() {
                page = 0;
                // A short page earlier may have turned load-more off, so a refresh turns it back
                // on before reloading.
                pending_listview.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. fail undoes this, so a failed page 2
                // leaves page at 1.
                page++;
                loadData();
            }
        });

        loadData();

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * 设置 listView 的点击回调
     */
   private void setListViewCallback(){
       pending_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              //1. 打开 OrderDetails activity
                 openOrderDetailsActivity(data.get(position));
           }
       });

    }

    /**
     * 打开订单详情页
     * @param detailData
     */
    private void openOrderDetailsActivity(OrderDetailData detailData){
        // The order is passed under the "detailData" extra to the detail screen.
        Intent intent = new Intent(getActivity(), OrderDetailsCurrentOrderActivity.class);
        intent.putExtra("detailData",detailData);
        startActivity(intent);

    }

    private void loadData() {
        // The page and page size go to the server as strings.
        DataDriver.queryPendingPaymentOrder("1", page + "", pagesize, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {
            @Override
            public void finish(List<OrderDetailData> OrderDetailDatas) {
                // The response can arrive after onDestroyView has nulled the view, so it is
                // dropped without touching the list.
                if (pending_listview == null) {
                    return;
                }
                boolean noData = (OrderDetailDatas == null || OrderDetailDatas.isEmpty());
                // Page 0 clears the rows first, so a refresh replaces the list instead of
                // appending. Only page 0 chooses between the content view and the empty message.
                if(page == 0) {
                    data.clear();
                    if (!noData) {
                        showContent();
                    } else {
                        showError("您当前还没有待付款订单哦");
                    }
                }
                    if (!noData) {
                        // A page with fewer than 8 rows is the last one: 5 rows turns load-more
                        // off. A full page of 8 leaves it on, and the next request may come back
                        // empty, which also turns it off.
                        if (OrderDetailDatas.size() < Integer.parseInt(pagesize)) {
                            pending_listview.setPullLoadEnable(false);
                        }
                        data.addAll(OrderDetailDatas);
                        adapter.notifyDataSetChanged();
                    } else {
                        //说明已经加载全部了 禁止加载更多
                        pending_listview.setPullLoadEnable(false);
                    }
                    // 加载完后调用
                    pending_listview.stopRefresh();
                    // Both indicators are stopped because either gesture, refresh or load-more,
                    // may have started this request.
                    pending_listview.stopLoadMore();

            }

            @Override
            public void fail(String s) {
                // Failure toasts the message, steps the page back and stops both indicators. The list is left as it was.
                Toast.makeText(getApplicationContext(),s,Toast.LENGTH_LONG).show();
                if (page > 0) {
                    page--;
                }
                if (pending_listview != null) {
                    pending_listview.stopRefresh();
                    pending_listview.stopLoadMore();
                }
            }
        });

    }

     // 处理 eventBus 回调
    public void onEventMainThread(OrderListEvent orderListEvent) {
        //1. 取出 bundle 里面的数据 orderDetailData
       OrderDetailData serializable = (OrderDetailData) orderListEvent.mbundle.getSerializable("orderDetailData");

        // Rows are cleared and redrawn before the reload, so stale orders disappear while the
        // request is in flight.
        Log.d(OrderListEvent.class.getSimpleName(),"待付款list更新了");
        page = 0;
        //清理 集合
        data.clear();
        adapter.notifyDataSetChanged();
        //重新 请求数据
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls pending_listview through the generated reset.
        ButterKnife.reset(this);
        //注销 eventBus
        ManagedEventBus.getInstance().unregister(this);
    }
}
