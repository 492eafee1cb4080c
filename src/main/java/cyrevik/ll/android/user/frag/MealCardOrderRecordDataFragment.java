/*
 * Shows one category of meal card orders in a paged list. getInstance stores the flag in the
 * arguments; initViews reads it, picks the empty-state image, sets up the list and loads page 0,
 * and each load-more raises page and loads again. loadData routes to one of three DataDriver
 * queries. All three are answered by CallBack, which appends results, ends paging on a short page
 * and undoes the page step on failure.
 */
package cyrevik.ll.android.user.frag;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MealCardOrderAdapter;
import cyrevik.ll.android.user.pojo.MealCardOrder;

/**
 * 套餐卡订单数据, 包括待付款, 已完成, 已失效
 */
public class MealCardOrderRecordDataFragment extends LGFrameProgressFragment {
    /**
     * Items asked for per request; a reply with fewer items counts as the last page.
     */
    private static final int PAGE_SIZE = 8;

    /**
     * flag selects the query. NEED_PAY loads unpaid orders, HAVE_PAY finished ones and HAVE_INVALID invalid ones, and
     * any other value loads nothing.
     */
    public static MealCardOrderRecordDataFragment getInstance(final int flag) {
        MealCardOrderRecordDataFragment fragment = new MealCardOrderRecordDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @InjectView(R.id.listview)
    XListView listView;
    /**
     * Zero-based page index shared by the load-more listener, the three queries and CallBack.
     */
    private int page = 0;
    private MealCardOrderAdapter adapter;
    private int flag;
    private List<MealCardOrder> list;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public void initViews() {
        list = new ArrayList<MealCardOrder>();
        // The flag comes only from the arguments that getInstance sets.
        flag = getArguments().getInt("flag");
        if (flag == MealCardOrderAdapter.NEED_PAY) {
            setErrorDrawable(R.drawable.ic_need_mealorder);
        }
        if (flag == MealCardOrderAdapter.HAVE_PAY) {
            setErrorDrawable(R.drawable.ic_hava_mealorder);
        }
        if (flag == MealCardOrderAdapter.HAVE_INVALID) {
            setErrorDrawable(R.drawable.ic_invaid_mealorder);
        }
        adapter = new MealCardOrderAdapter(getActivity(), list, flag);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        // Pull-to-refresh is off and onRefresh does nothing, so load-more is the only way to fetch
        // further orders.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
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

    private void loadData() {
        // A flag that matches none of the three cases sends no request, so the progress state
        // stays.
        switch (flag) {
            case MealCardOrderAdapter.NEED_PAY:
                getPayingMealCardOrder();
                break;
            case MealCardOrderAdapter.HAVE_PAY:
                getFinishedMealCardOrder();
                break;
            case MealCardOrderAdapter.HAVE_INVALID:
                getInvalidMealCardOrder();
                break;
            default:
                break;

        }
    }

    /**
     * 获取未付款的订单
     */
    private void getPayingMealCardOrder() {
        // Each query passes 1 as its first argument, together with the current page and PAGE_SIZE.
        DataDriver.getPayingMealCardOrder(1, page, PAGE_SIZE,
                new CallBack());
    }

    /**
     * 获取已付款（已完成）的订单
     */
    private void getFinishedMealCardOrder() {
        DataDriver.getFinishedMealCardOrder(1, page,
                PAGE_SIZE, new CallBack());
    }

    /**
     * 获取已失效的订单
     */
    private void getInvalidMealCardOrder() {
        DataDriver.getInvalidMealCardOrder(1, page,
                PAGE_SIZE, new CallBack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets paging when the view is torn down, e.g. when the tab host detaches this page, so
        // the next load starts from page 0.
        page = 0;
    }


    /**
     * Handles replies for all three queries, reading page and flag as they are when the reply
     * arrives.
     */
    class CallBack implements GenericDataHasFailureCallBack<List<MealCardOrder>> {
        @Override
        public void finish(List<MealCardOrder> mealCardDatas) {
            boolean hasData = mealCardDatas != null && !mealCardDatas.isEmpty();
            if (page == 0) {
                if (hasData) {
                    showContent();
                } else {
                    // An empty first page shows the error state with a message for the current
                    // flag.
                    if (flag == MealCardOrderAdapter.NEED_PAY) {
                        showError("您还没有待付款的套餐卡订单哦");
                    }
                    if (flag == MealCardOrderAdapter.HAVE_PAY) {
                        showError("您还没有已完成的套餐卡订单哦");
                    }
                    if (flag == MealCardOrderAdapter.HAVE_INVALID) {
                        showError("您还没有已失效的套餐卡订单哦");
                    }
                }
            }
            if (hasData) {
                // With PAGE_SIZE 8, a reply of 3 orders is appended and load-more is then
                // disabled; an empty reply disables it without appending.
                if (mealCardDatas.size() < PAGE_SIZE) {
                    listView.setPullLoadEnable(false);
                }
                list.addAll(mealCardDatas);
                adapter.notifyDataSetChanged();
            } else {
                listView.setPullLoadEnable(false);
            }
            listView.stopLoadMore();
        }

        @Override
        public void fail(String s) {
            Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG)
                    .show();
            // A failed load-more for page 2 sets page back to 1, so the next pull asks for page 2
            // again; a failed first page shows the error state with the message.
            if (page > 0) {
                page--;
            } else {
                showError(s);
            }
            listView.stopLoadMore();

        }
    }
}
