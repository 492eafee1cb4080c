/*
 * Shows the user's favourited therapy items as a paged pull-to-refresh list and opens
 * SelectItemDetelsActivity for a tapped row. initViews wraps massagerInfoList in the adapter,
 * wires refresh, load-more and item clicks, and fetches page 0. Refresh, load-more and StoreItem
 * events posted to the bus all set currentPage and call getServerItemInfo, whose callback replaces
 * the list on page 0 or appends to it otherwise. onCreateView binds gvListview and registers with
 * the bus, and onDestroyView undoes both. currentPage is read by the callback when the response
 * arrives, not when the request is sent.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cyrevik.ll.android.user.activity.SelectItemDetelsActivity;
import cyrevik.ll.android.user.adapter.StoreFavorItemAdapter;
import cyrevik.ll.android.user.pojo.MassgerCollectionItem;
import cyrevik.ll.android.user.pojo.eventbus.StoreItem;

public class StoreFavorItemFragment extends LGFrameProgressFragment {
    @InjectView(R.id.listview)XListView gvListview;
    private List<MassgerCollectionItem> massagerInfoList;
    private StoreFavorItemAdapter storeFavorItemAdapter;
    /**
     * Used both as the requested page size and as the threshold for detecting the last page.
     */
    private  int PAGE_SIZE = 8;
    /**
     * Zero-based page index. The value 0 tells the callback to clear the list before adding rows.
     */
    private int currentPage = 0;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }
    @Override public boolean isShowToolBar() {
        return false;
    }

    @Override public void initViews() {
        setErrorDrawable(R.drawable.ic_collect_project_normal);
        massagerInfoList=new ArrayList<>();
        storeFavorItemAdapter=new StoreFavorItemAdapter(getBaseActivity(),massagerInfoList);
        gvListview.setAdapter(storeFavorItemAdapter);
        gvListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override public void onRefresh() {
                // Re-enables load-more, because an earlier short or empty page turned it off.
                currentPage = 0;
                gvListview.setPullLoadEnable(true);
                getServerItemInfo();
            }
            @Override public void onLoadMore() {
                // Raised before the request. The fail handler steps it back, so a retry asks for
                // the same page again.
                currentPage = currentPage + 1;
                getServerItemInfo();
            }
        });
        gvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                Intent intent=new Intent(getBaseActivity(),SelectItemDetelsActivity.class);
                // Positions are offset by one: row position 1 maps to index 0 of massagerInfoList,
                // because the first row of the list view is not an item.
                intent.putExtra("massagerDetail", massagerInfoList.get(position - 1).therapist);
                intent.putExtra("projId",massagerInfoList.get(position - 1).projId);
                intent.putExtra("tid",massagerInfoList.get(position - 1).therapist.tid);
                intent.putExtra("massagerName",massagerInfoList.get(position - 1).therapist.name);
                intent.putExtra("massagerIcon",massagerInfoList.get(position - 1).therapist.icon);
                startActivity(intent);
            }
        });
        // First load, with currentPage still at 0.
        getServerItemInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, which ButterKnife then searches for R.id.listview
        // to fill gvListview.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ManagedEventBus.getInstance().register(this);
        ButterKnife.inject(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears gvListview through the injector's reset, so the field is null once the view is
        // gone.
        ButterKnife.reset(this);
        ManagedEventBus.getInstance().unregister(this);
    }
    /**
     * Reloads from page 0, which clears the list first and switches load-more on again.
     */
    public void onEventMainThread(StoreItem storeItem){
        Log.e("已完成","list更新了");
        currentPage = 0;
        gvListview.setPullLoadEnable(true);
        getServerItemInfo();
    }

    public void getServerItemInfo() {
        // Each request carries the current page and PAGE_SIZE. Both handlers adjust the list and
        // the spinners on the same gvListview.
        DataDriver.selectMineStoreUpMassageItem(1, currentPage, PAGE_SIZE, new GenericDataHasFailureCallBack<List<MassgerCollectionItem>>() {
            @Override
            public void finish(List<MassgerCollectionItem> massageItemDatas) {
                boolean hasData = massageItemDatas != null && !massageItemDatas.isEmpty();

                // Clearing happens only when the response arrives, so the old rows stay visible
                // until the first page is back.
                if (currentPage == 0) {
                    massagerInfoList.clear();
                    if (hasData) {
                        showContent();
                    } else {
                        showError("您还没有收藏理疗项目"+ "\n" +"快去寻找合适自己的理疗项目吧!");
                    }
                }
                if (hasData) {
                    // A page shorter than PAGE_SIZE is taken as the last one. With 5 of 8,
                    // load-more stops. An empty page stops it as well.
                    if(massageItemDatas.size()<PAGE_SIZE) {
                        gvListview.setPullLoadEnable(false);
                    }
                    massagerInfoList.addAll(massageItemDatas);
                    storeFavorItemAdapter.notifyDataSetChanged();
                } else {
                    gvListview.setPullLoadEnable(false);
                }
                // Both spinners are stopped on every response, whichever gesture started the
                // request.
                gvListview.stopLoadMore();
                gvListview.stopRefresh();
            }
            @Override
            public void fail(String message) {
                // A failure shows the server message, stops both spinners and steps back the page
                // raised by load-more. The list is left as it was.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                }
                gvListview.stopLoadMore();
                gvListview.stopRefresh();
            }
        });
    }
}
