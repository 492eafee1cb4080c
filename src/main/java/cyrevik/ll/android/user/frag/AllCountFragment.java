/*
 * Shows comments for the tid set through setMassagerTid, loaded page by page from
 * DataDriver.getCommments into an XListView. initViews builds the list and adapter, wires
 * pull-to-refresh to page 0 and load-more to the next page, then loads page 0. loadData fixes the
 * page it asks for, so its callbacks can clear or append, turn load-more off after a short page,
 * and step page back when a load-more fails. onCreateView binds listView and onDestroyView nulls
 * it, and the callbacks check for that null before touching any view.
 */
package cyrevik.ll.android.user.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerConmentAdapter;
import cyrevik.ll.android.user.pojo.EvaluateDetailData;
import cyrevik.ll.android.user.utils.LogUtils;

public class AllCountFragment extends LGFrameProgressFragment {

    @InjectView(R.id.listview)
    XListView listView;

    /**
     * Handed to the adapter; loadData clears or appends to it and then calls notifyDataSetChanged.
     */
    private List<EvaluateDetailData> evaluateDetailList;
    private MassagerConmentAdapter massagerConmentAdapter;
    /**
     * Page size sent with each request, and also the last-page test: a non-empty response with
     * fewer items turns load-more off.
     */
    private int RECORDS_PER_PAGE = 8;
    /**
     * Index of the latest requested page, starting at 0; refresh resets it and load-more raises it
     * before loadData runs.
     */
    private int page = 0;
    /**
     * Stays 0 until setMassagerTid is called; each request sends the value current when loadData
     * runs.
     */
    private int tid;




    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public void initViews() {

        evaluateDetailList = new ArrayList<>();

        massagerConmentAdapter = new MassagerConmentAdapter(getBaseActivity(),evaluateDetailList);


        listView.setAdapter(massagerConmentAdapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);

        // The two true flags pause ImageLoader during both scrolling and flinging.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        listView.setOnScrollListener(listener);


        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Re-enables load-more, which a short page may have turned off.
                listView.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // For example, after page 0 this requests page 1; fail steps it back if that
                // request fails.
                page += 1;
                listView.setPullLoadEnable(true);
                loadData();
            }
        });


        loadData();
    }


    public void setMassagerTid(int tid) {
        this.tid = tid;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds listView to the root view returned by the base class.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public boolean isShowToolBar() {
        return false;
    }

    private void loadData(){


        LogUtils.e("ConmentFragement","page为"+page);
        // Captured so the callbacks act on the page they asked for, even if a refresh resets page
        // to 0 while a load-more is pending.
        final int requestPage = page;
        DataDriver.getCommments(tid, requestPage, RECORDS_PER_PAGE, new GenericDataHasFailureCallBack<List<EvaluateDetailData>>() {
            @Override
            public void finish(List<EvaluateDetailData> evaluateDetailDatas) {
                // The view can be destroyed while the request is pending; ButterKnife.reset then
                // leaves listView null.
                if (listView == null) {
                    return;
                }

                LogUtils.e("evaluateDetailDatas::",(evaluateDetailDatas == null ? 0 : evaluateDetailDatas.size())+"");
                boolean hasData = evaluateDetailDatas != null && !evaluateDetailDatas.isEmpty();
                // Page 0 replaces the list. It is emptied even when the response is empty, and
                // showContent runs only when there is data.
                if(requestPage == 0) {
                    evaluateDetailList.clear();
                    massagerConmentAdapter.notifyDataSetChanged();
                    if (hasData) {

                        showContent();
                    }
                }
                if (hasData) {
                    // For example, with 8 per page a reply of 5 items disables load-more, while
                    // exactly 8 leaves it on.
                    if (evaluateDetailDatas.size() < RECORDS_PER_PAGE) {
                        listView.setPullLoadEnable(false);
                    }
                    evaluateDetailList.addAll(evaluateDetailDatas);
                    massagerConmentAdapter.notifyDataSetChanged();
                }

                listView.stopLoadMore();
                listView.stopRefresh();
            }

            @Override
            public void fail(String message) {
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                // Steps back only if page still equals the failed page, so a newer refresh isn't
                // overwritten. For example, page 2 fails, page returns to 1, and the next
                // load-more asks for 2 again.
                if (requestPage > 0 && page == requestPage) {
                    page = requestPage - 1;
                }
                if (listView != null) {
                    // Only a failed first page shows the error view; a failed later page keeps the
                    // items already loaded.
                    if (requestPage == 0) showError(message);
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }
            }
        });





    }



}
