/*
 * Shows a paged, pull-to-refresh list of therapists fetched from DataDriver.getReserMassagerInfo,
 * filtered by project, sort and area and sent with the default coordinates and empty search
 * fields. initViews builds the adapter over the shared data list and requests page 0;
 * pull-to-refresh, load-more and bus filter events all funnel into getPopularMechans with the
 * current fields. A queryVersion counter, captured per request, lets callbacks drop responses from
 * queries that a later filter event has replaced. Taps open one of two detail screens depending on
 * selectItemFlag, which the host sets through setSelectItemFlag.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.LocationClient;
import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassagerNewDetail;
import cyrevik.ll.android.user.activity.SelectItemDetelsActivity;
import cyrevik.ll.android.user.adapter.MassagerNewAdapter;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.eventbus.QueryMassgerEvent;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 选择理疗师Fragment
 */
public class SelectMassgerFragment extends LGFrameProgressFragment {

    @InjectView(R.id.listview)
    XListView listView;
    /**
     * Backing list handed to the adapter; a page-0 response clears it and every non-empty response
     * appends to it.
     */
    private ArrayList<ReserveMassagerData> data;
    /**
     * Zero-based index of the last requested page; load-more raises it before requesting and a
     * failed load-more lowers it again.
     */
    private int page = 0;
    private int pageSize = 8;
    private LocationClient locationClient;
    private MassagerNewAdapter adapter;

    /**
     * Longitude and latitude sent with every request; nothing in this class updates them.
     */
    public double lgtd = 113.89;
    public double lttd = 22.37;

    private boolean selectItemFlag;
    private static final int Location_sucess = 0;


    private MassageTypeData massageTypeData;

    private String TAG = "SelectMassgerFragment";

    //下面的查询参数都在声明时进行了初始化
    private int userId = -1;

    private String searchName = "";

    private String resStartTime = "";

    private int projId = -1;

    private int sort = -1;

    private int area = -1;

    /**
     * Bumped by each filter event; each request captures the value at send time, and its callbacks
     * ignore the result once this has moved on.
     */
    private int queryVersion = 0;


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    /**
     * With flag true the given projId replaces the current filter and taps go to the
     * item-selection screen; with flag false projId is left unchanged. The type data is stored
     * either way.
     */
    public void setSelectItemFlag(boolean flag, MassageTypeData massageTypeData, int projId) {
        selectItemFlag = flag;
        this.massageTypeData = massageTypeData;
        if (selectItemFlag) {
            this.projId = projId;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so filter events reach this fragment
        // only while its view exists.
        ManagedEventBus.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ManagedEventBus.getInstance().unregister(this);
    }

    /**
     * Resets to page 0, invalidates any in-flight request by bumping queryVersion, then reloads
     * behind a progress indicator. The flag array's first element picks which fields change: 1 or
     * 4 take projId from index 1 and area from index 2, while 2 or 3 take sort from index 1. For
     * example, flag {2, 5} sets sort to 5 and keeps projId and area; an event without a flag key
     * reloads with unchanged filters.
     */
    public void onEventMainThread(QueryMassgerEvent queryMassgerEvent) {
        Map<String, int[]> args = queryMassgerEvent.args;
        page = 0;
        queryVersion++;
        if (args.containsKey("flag")) {
            int[] itemData = args.get("flag");
            if (itemData[0] == 1) {
                projId = itemData[1];
                area = itemData[2];
            } else if (itemData[0] == 2) {
                sort = itemData[1];
            } else if (itemData[0] == 3) {
                sort = itemData[1];
            } else if (itemData[0] == 4) {
                projId = itemData[1];
                area = itemData[2];
            }
        }
        showProgress();
        getPopularMechans(projId, sort, area, page);
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.defualt_adress_blank);
        data = new ArrayList<ReserveMassagerData>();
        adapter = new MassagerNewAdapter(getBaseActivity(), data);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnScrollListener(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (selectItemFlag) {
                    LogUtils.e(TAG, "1listView被点击了");
                    // position - 1 maps the tapped row to the list index, so a tap at position 1
                    // opens the first therapist.
                    ReserveMassagerData massagerDetail = adapter.list.get(position - 1);
                    Intent intent = new Intent(getBaseActivity(), SelectItemDetelsActivity.class);
                    intent.putExtra("tid", massagerDetail.tid);

                    intent.putExtra("projId", projId);
                    intent.putExtra("massagerName", massagerDetail.name);
                    intent.putExtra("massagerIcon", massagerDetail.icon);
                    intent.putExtra("massagerDetail", massagerDetail);
                    //selectItemFlag标识是进入订单或者直接下单的即可列表
                    intent.putExtra("selectItemFlag", selectItemFlag);
                    startActivity(intent);
                } else {
                    LogUtils.e(TAG, "2listView被点击了");
                    ReserveMassagerData massagerDetail = adapter.list.get(position - 1);
                    Intent intent = new Intent(getBaseActivity(), MassagerNewDetail.class);

                    intent.putExtra("massagerDetail", massagerDetail);
                    intent.putExtra("selectItemFlag", selectItemFlag);
                    startActivity(intent);
                }

            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 0 and re-enables load-more, which an earlier short or
                // empty page may have turned off; the page-0 response then replaces the list.
                page = 0;
                listView.setPullLoadEnable(true);
                getPopularMechans(projId, sort, area, page);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; fail() lowers it again if this request
                // fails.
                page++;
                getPopularMechans(projId, sort, area, page);
            }
        });
        getPopularMechans(projId, sort, area, page);
    }

    //按projId,sort,area三个参数请求理疗师列表
    public void getPopularMechans(int projId, int sort, int area, final int page) {

        LogUtils.e(TAG, "projId::" + projId + "sort::" + sort + "area::" + area + "page::" + page);
        final int version = queryVersion;
        DataDriver.getReserMassagerInfo(userId, lgtd, lttd, searchName, resStartTime, projId, sort, page, pageSize, area, new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {
            @Override
            public void finish(List<ReserveMassagerData> reserveMassagerDatas) {
                LogUtils.e(TAG, "reserveMassagerDatas:" + (reserveMassagerDatas == null ? 0 : reserveMassagerDatas.size()));
                // Responses from an older query version are discarded without touching the list or
                // the view.
                if (version != queryVersion) return;
                listView.setPullLoadEnable(true);
                boolean hasData = reserveMassagerDatas != null && !reserveMassagerDatas.isEmpty();
                // Page 0 replaces the list: it is cleared, then the content view is shown if rows
                // came back, or otherwise the error view with the empty-area message.
                if (page == 0) {
                    data.clear();
                    if (hasData) showContent();
                    else showError("该地区理疗师火热加入中，敬请期待呦");
                }
                if (hasData) {
                    // A short page means there are no more pages: with pageSize 8, a page of 5
                    // rows disables load-more while still adding those 5 rows.
                    if (reserveMassagerDatas.size() < pageSize) {
                        listView.setPullLoadEnable(false);
                    }
                    data.addAll(reserveMassagerDatas);
                    adapter.notifyDataSetChanged();
                    if (page == 0) {
                        // Jump back to the top after a fresh page 0, so the list does not stay
                        // scrolled into earlier results.
                        listView.setSelection(0);
                    }
                    LogUtils.e(TAG, "reserveMassagerDatas:" + adapter.list.size());
                } else {
                    listView.setPullLoadEnable(false);
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void fail(String s) {
                // The message is shown even for a superseded request; only the state changes below
                // are skipped.
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                if (version != queryVersion) return;
                // Rolls back a failed load-more so the next load-more asks for the same page, but
                // only if no later load-more has moved page on; e.g. page 3 fails while page is
                // still 3, so page returns to 2.
                if (page > 0 && SelectMassgerFragment.this.page == page) SelectMassgerFragment.this.page--;
                // A failed page 0 shows the error view only when there is nothing to display;
                // otherwise the existing rows stay visible.
                if (page == 0) {
                    if (data.isEmpty()) showError(s);
                    else showContent();
                }
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        });
    }
}
