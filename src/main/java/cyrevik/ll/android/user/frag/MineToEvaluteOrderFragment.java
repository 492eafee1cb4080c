/*
 * Lists orders waiting for evaluation, paged from DataDriver.queryToEvaluteOrder the same way the
 * pending-payment list is. Tapping a row opens the order detail screen. The adapter's callback
 * opens PhotoActivity for evaluation. Both are started with EVALUTE_REQUEST_RESULT_CODE, so
 * onActivityResult reloads from page 0 when either screen returns
 * PhotoActivity.EVALUTE_RESULT_CODE. An OrderListEvent or OrderToEvaluteEventbus from the event
 * bus also restarts the list at page 0.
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
import cyrevik.ll.android.user.activity.PhotoActivity;
import cyrevik.ll.android.user.adapter.MineToEvaluteOrderAdapter;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderListEvent;
import cyrevik.ll.android.user.pojo.eventbus.OrderToEvaluteEventbus;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 待评价
 */
public class MineToEvaluteOrderFragment extends LGFrameProgressFragment implements MineToEvaluteOrderAdapter.MineEvaluteAdapterCallback {
    private static final String TAG = "MineToEvaluteOrderFragment";
    private static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;//== 4100
    private static final int EVALUTE_REQUEST_RESULT_CODE = 0x1023;//==4131

    @InjectView(R.id.listview)
    XListView listView;

    /**
     * Static, so it is shared by every instance. It holds the order last opened from a row tap or
     * from openEvaluteActivity, and onDestroy sets it back to null.
     */
    public static  OrderDetailData detail;
    private List<OrderDetailData> data;
    private MineToEvaluteOrderAdapter adapter;
    private int page = 0;
    /**
     * Compared as an int against the size of the returned page.
     */
    private int pagesize = 8;

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_mineorder_xlistview;
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.mine_order);

        //1. 注册 eventbus
        ManagedEventBus.getInstance().register(this);

        data = new ArrayList<OrderDetailData>();
        page = 0;
        data.clear();

        adapter = new MineToEvaluteOrderAdapter(data, getActivity(),R.layout.mine_current_pay_listview_item);
        // The adapter calls openEvaluteActivity on this fragment when an order's evaluation is
        // requested.
        adapter.setListenerCallback(this);

        listView.setAdapter(adapter);

        //上拉加载更多 和 下拉刷新数据
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        //设置点击item 进入详情页
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Skips the header row at position 0: position 1 maps to data.get(0).
                 if (position != 0) {
                        //选中item 获取数据时，记得把head和footer考虑进来 -1
                        detail = data.get(position-1);
                        Intent intent = new Intent(getActivity(),OrderDetailsCurrentOrderActivity.class);
                        intent.putExtra("detailData",detail);
                         // Started for a result so that PhotoActivity.EVALUTE_RESULT_CODE from the detail screen
                         // reloads the list.
                         startActivityForResult(intent,EVALUTE_REQUEST_RESULT_CODE);
                    }
                }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                    page = 0;
                    // Re-enables load-more, which a short or empty page may have turned off.
                    listView.setPullLoadEnable(true);
                    loadData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; fail steps it back if the page does not load.
                page++;
                loadData();
            }
        });

        loadData();
    }

    private void openOrderDetailsActivity(OrderDetailData detailData){
        Intent intent = new Intent(getActivity(), OrderDetailsCurrentOrderActivity.class);
        intent.putExtra("detailData",detailData);
        startActivityForResult(intent,EVALUTE_REQUEST_RESULT_CODE);
    }

    /**
     * 带回来的值
     * @param requestCode
     * @param resultCode =4130
     * @param data
     */
    @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Both the detail screen and PhotoActivity share one request code, so a matching
            // result from either path triggers the reload below.
            super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG,"从后台返回过来数据 上");
        // Only this request code combined with PhotoActivity.EVALUTE_RESULT_CODE reloads. Any other result,
        // including cancel, keeps the current rows.
        if (requestCode == EVALUTE_REQUEST_RESULT_CODE ){
            LogUtils.e(TAG,"从后台返回过来数据 下");
            if(resultCode == PhotoActivity.EVALUTE_RESULT_CODE){
                    //--------------------刷新数据-------------
                    page = 0;
                    //重新 请求数据
                    loadData();
                }
             }
         }

    // 处理 eventBus 回调
    public void onEventMainThread(OrderListEvent orderListEvent) {

        //1. 取出 bundle 里面的数据 orderDetailData
        OrderDetailData serializable = (OrderDetailData) orderListEvent.mbundle.getSerializable("orderDetailData");

        Log.d(OrderListEvent.class.getSimpleName(),"待评价list更新了");
        // Rows are cleared at once, and the page 0 response then rebuilds them.
        page = 0;
        //清理 集合
        data.clear();
        adapter.notifyDataSetChanged();
        //重新 请求数据
        loadData();
    }

    public void onEventMainThread(OrderToEvaluteEventbus orderToEvaluteEventbus){
        // Unlike the OrderListEvent handler, this keeps the old rows on screen until the page 0
        // response clears and refills them.
        page = 0;
        loadData();
    }

    /**
     *
     * 打开评价的地方
     * @param orderId 订单id
     */
    @Override
    public void openEvaluteActivity(String orderId,OrderDetailData detailData){
        // PhotoActivity receives the order id and the full order under "orderId" and
        // "orderDetailData".
        Intent intent = new Intent(getActivity(), PhotoActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderDetailData",detailData);//这里面是封装的未评价详情
        detail = detailData;
        startActivityForResult(intent,EVALUTE_REQUEST_RESULT_CODE);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the event bus, pairing with the registration in initViews.
        super.onDestroyView();
        //注销 eventBus
        ManagedEventBus.getInstance().unregister(this);
    }

    private void loadData() {
        DataDriver.queryToEvaluteOrder("1", page + "", pagesize, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {
            @Override
            public void finish(List<OrderDetailData> orderDetailDatas) {
                // Null or empty both count as no data.
                boolean noData = (orderDetailDatas== null || orderDetailDatas.isEmpty());
                // Page 0 replaces the list and picks the content view or the empty message. Later
                // pages only append.
                if (page == 0) {
                    //清理 数据
                    data.clear();
                    if (!noData) {
                        showContent();
                    } else {
                        showError("您当前还没有待评价订单哦");
                    }
                }
                    if (!noData) {
                        // For example, 3 rows against a page size of 8 marks the last page and
                        // turns load-more off.
                        if (orderDetailDatas.size() < pagesize) {
                            listView.setPullLoadEnable(false);
                        }
                        data.addAll(orderDetailDatas);
                        adapter.notifyDataSetChanged();
                    } else {
                        //说明已经加载全部了 禁止加载更多
                        listView.setPullLoadEnable(false);
                    }
                    // 加载完后调用
                    listView.stopLoadMore();
                    listView.stopRefresh();
            }

            @Override
            public void fail(String s) {
                // Steps back a load-more page, so a failure while loading page 2 leaves page at 1.
                if (page > 0) {
                    page--;
                }
                listView.stopLoadMore();
                listView.stopRefresh();
                // Shows the server's failure message through the same error view used for an empty
                // list.
                showError(s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the order does not outlive the fragment.
        if (detail != null) {
            detail = null;
        }
    }
}
