/*
 * Shows the user's favorite therapists in a pull-to-refresh list, loaded from DataDriver eight at
 * a time, and reloads it from the first page whenever a StoreMassager event arrives. The fragment
 * registers with the event bus and binds its views in onCreateView, and undoes both in
 * onDestroyView, so events are handled only between those two calls. Refresh, load-more and the
 * event handler all set currentPage and call loadData. The reply callback reads currentPage to
 * decide whether to replace massagerList or append to it.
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
import cyrevik.ll.android.user.activity.MassagerNewDetail;
import cyrevik.ll.android.user.adapter.MassagerNewAdapter;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.eventbus.StoreMassager;

/**
 * 我收藏的理疗师界面
 */
public class FavorTherpistFragment extends LGFrameProgressFragment{

    @InjectView(R.id.listview)
    XListView listView;
    /**
     * Backs the adapter. A page 0 reply clears it, and every reply with data appends to it.
     */
    public ArrayList<ReserveMassagerData> massagerList;
    private MassagerNewAdapter massagerAdapter;
    //页数
    private int currentPage;
    public static final int PAGE_SIZE = 8;

    public FavorTherpistFragment() {

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class builds the root view, and ButterKnife then binds this fragment's fields
        // on it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ManagedEventBus.getInstance().register(this);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onCreateView: the bound fields are cleared and the bus registration is
        // removed.
        super.onDestroyView();
        ButterKnife.reset(this);
        ManagedEventBus.getInstance().unregister(this);
    }

    /**
     * Each StoreMassager event reloads from page 0 so the favorite therapist list follows changes
     * made elsewhere.
     */
    public void onEventMainThread(StoreMassager storeMassager) {
        Log.e("已完成", "list更新了");
        currentPage = 0;
        listView.setPullLoadEnable(true);
        loadData();
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.ic_collect_therapist_normal);
        massagerList = new ArrayList<ReserveMassagerData>();
        massagerAdapter = new MassagerNewAdapter(getActivity(), massagerList);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(massagerAdapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and turns load-more back on before reloading.
                currentPage = 0;
                listView.setPullLoadEnable(true);
                loadData();
            }

            @Override
            public void onLoadMore() {
                currentPage = currentPage + 1;
                // Load-more stays enabled until the reply decides; a short or empty reply turns it
                // off again.
                listView.setPullLoadEnable(true);
                loadData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(getBaseActivity(), MassagerNewDetail.class);
                // position is reduced by one to index massagerList, so a tap at position 1 opens
                // therapist 0.
                intent.putExtra("massagerDetail", massagerList.get(position - 1));
                //表明这个数据来自MineStoreUpActivity，用户收藏理疗师列表
                intent.putExtra("inputactivity", "MineStoreUpActivity");
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        DataDriver.selectMineStoreUpMassager(1, currentPage, PAGE_SIZE, new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {
            @Override
            public void finish(List<ReserveMassagerData> massagerData) {
                boolean hasData = massagerData != null && !massagerData.isEmpty();
                if(currentPage == 0) {
                    // The list is cleared only when the page 0 reply arrives, not before the
                    // request, so the old items stay in place during a refresh or an event reload.
                    // With no data the list ends empty and the message is shown.
                    massagerList.clear();
                    if(hasData) {
                        showContent();
                    }else {
                        showError("您还没有收藏理疗师\n快去寻找合适自己的理疗师吧!");
                    }
                }
                if(hasData) {
                    // Example: a reply of 8 keeps load-more on, while a reply of 2 adds both
                    // therapists and turns it off.
                    if(massagerData.size() < PAGE_SIZE){
                        listView.setPullLoadEnable(false);
                    }
                    massagerList.addAll(massagerData);
                    massagerAdapter.notifyDataSetChanged();
                }else {
                    listView.setPullLoadEnable(false);
                }
                listView.stopLoadMore();
                listView.stopRefresh();
            }

            @Override
            public void fail(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // A failed later page steps currentPage back for a retry. A failed page 0 keeps
                // the current list and shows only the toast.
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                }
                listView.stopLoadMore();
                listView.stopRefresh();
            }

        });
    }
}
