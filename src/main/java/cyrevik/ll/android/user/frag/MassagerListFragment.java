/*
 * Shows a paged list of massagers for a pending reservation. initViews reads the order's start
 * time, coordinates, address and duration from the "ordermessage" preferences, sets up the list
 * and sends the first request. loadData asks DataDriver for one page, and its callback appends the
 * results or steps the page back. The fields page and tag hold the current page and sort, so
 * load-more continues from whatever page and sort the last loadData call set.
 */
package cyrevik.ll.android.user.frag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassagerDetailsActivity;
import cyrevik.ll.android.user.adapter.MassagerAdapter;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.utils.LogUtils;

public class MassagerListFragment extends LGFrameProgressFragment {
    private MassagerAdapter adapter;
    private List<ReserveMassagerData> data;
    /**
     * Zero-based index of the last requested page; pageSize is the item count asked for per
     * request and also the threshold that marks the last page.
     */
    private int page = 0;
    private int pageSize = 8;
    private double lgtd;
    private double lttd;
    /**
     * Sort key sent with every request; it is replaced by the sort passed to the latest loadData
     * call.
     */
    private String tag = "4";
    private int physioDuration;
    private String address;
    private String resStartTime;
    private String TAG="MassagerListFragment";
    @InjectView(R.id.listview)
    XListView listView;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public void initViews() {
        SharedPreferences sp = getActivity().getSharedPreferences("ordermessage", Context.MODE_PRIVATE);
        resStartTime = sp.getString("resStartTime", "");
        String lgtds = sp.getString("lgtd", "");
        // The stored strings must be numeric, because parseDouble and parseInt throw
        // NumberFormatException on the empty default returned for a missing key.
        lgtd = Double.parseDouble(lgtds);
        String lttds = sp.getString("lttd", "");
        lttd = Double.parseDouble(lttds);
        address = sp.getString("address", "");
        String physioDurations = sp.getString("physioDuration", "");
        physioDuration = Integer.parseInt(physioDurations);

        data = new ArrayList<ReserveMassagerData>();
        adapter = new MassagerAdapter(getBaseActivity(), data);

        this.listView.setPullLoadEnable(true);
        this.listView.setPullRefreshEnable(true);
        this.listView.setAdapter(adapter);
        LogUtils.e(TAG,"longitude::+"+lgtds+"latitude::"+lttds);
        this.listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                listView.setPullRefreshEnable(true);
                listView.stopRefresh();

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the request fails, the callback
                // steps it back so the next load-more asks for the same page again.
                page++;
                loadData(resStartTime, address, 1,
                        physioDuration, page, pageSize, tag);
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is shifted down by one to index listData, so list position 1 maps
                // to the first loaded massager.
                ReserveMassagerData massagerDetail = adapter.listData.get(position-1);
                Intent intent = new Intent(getBaseActivity(), MassagerDetailsActivity.class);
                intent.putExtra("massagerDetail",massagerDetail);
                intent.putExtra("inputactivity","MassagerListActivity");
                startActivity(intent);
            }
        });
        loadData(resStartTime, address, 1, physioDuration, page, pageSize,
                tag);

    }

    public void loadData(String resStartTime, String address, int userId,
                         int physioDuration, int pageIndex, int size, String sort) {
        // The activity's tabs call this with their own sort and page, which load-more then goes on from.
        tag = sort;
        page = pageIndex;
        DataDriver.reserMassager(resStartTime, lgtd, lttd, address, 1, physioDuration, pageIndex, size, sort,
                new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {

                    @Override
                    public void finish(List<ReserveMassagerData> reserveMassagerDatas) {
                        LogUtils.e(TAG,""+(reserveMassagerDatas == null ? 0 : reserveMassagerDatas.size()));
                        boolean hasData = reserveMassagerDatas != null && !reserveMassagerDatas.isEmpty();
                        // The callback reads the field page when the reply arrives; on page 0 it
                        // only leaves the progress state, and an empty first page still shows the
                        // content, with a toast.
                        if (page == 0) {
                            if (hasData) {
                                showContent();
                            } else {
                                showContent();
                                getBaseActivity().showToast("加载完毕");
                            }
                        }
                        if (hasData) {
                            // A short page ends paging: with pageSize 8, a reply of 5 items is
                            // appended and load-more is turned off.
                            if (reserveMassagerDatas.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            }
                            adapter.listData.addAll(reserveMassagerDatas);
                            adapter.notifyDataSetChanged();
                        } else {
                            listView.setPullLoadEnable(false);
                        }
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }

                    @Override
                    public void fail(String s) {
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                        // A failed first page shows the error state; a failed later page, e.g.
                        // page 3, sets page back to 2.
                        if (page == 0) {
                            showError(s);
                        } else {
                            page--;
                        }
                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }
                });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds listView to the root view built by the base class; ButterKnife.reset in
        // onDestroyView sets it back to null.
        ButterKnife.inject(this, rootView);
        return rootView;
    }
    /**
     * Empties the shown list without sending a request; page and the load-more setting stay as
     * they are.
     */
    public void initListView(){
        adapter.listData.clear();
        adapter.notifyDataSetChanged();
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
}
