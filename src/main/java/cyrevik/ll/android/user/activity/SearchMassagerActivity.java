/*
 * Searches massagers by name near the user's location and keeps a history of up to nine searched
 * names. A location client started in onCreate keeps lgtd and lttd current. The search button
 * clears earlier results, saves the name to SharedPreferences and requests the first page; the
 * list's load-more callback then requests later pages for the same name. Server callbacks append
 * results and post messages to myhandler, which refreshes the adapter or marks loading as
 * finished.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.ClearEditText;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerNewAdapter;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class SearchMassagerActivity extends BaseActivity implements LgListView.OnloadData, AdapterView.OnItemClickListener, View.OnClickListener {

    @InjectView(R.id.btn_back)
    ImageButton btn_back;

    @InjectView(R.id.search)
    ImageButton search;

    @InjectView(R.id.label_title)
    ClearEditText label_title;

    @InjectView(R.id.ll_history_desc)
    LinearLayout ll_history_desc;

    @InjectView(R.id.listview_search)
    LgListView listview_search;
    @InjectView(R.id.listview_history_record)
    LgListView listview_history_record;
    @InjectView(R.id.tv_delete_history_record)
    TextView tv_delete_history_record;

    private int tag;
    private String searchName;
    /**
     * Longitude and latitude of the last fix; both are 0.0 until the first location arrives, and a
     * search sent before then uses those zeros.
     */
    private double lgtd, lttd;
    private LocationClient locationClient;
    /**
     * page is the page index sent with each request, starting at 0. It advances after each
     * non-empty page and returns to 0 on a new search or when a page comes back empty.
     */
    int page = 0, pageSize = 8;
    private MassagerNewAdapter massagerAdapter;
    private static final int LOAD_DATA_FAIL = 0X1002;
    private static final int LOAD_DATA_ALL_SUCCESS = 0X1003;
    private static final int LOAD_DATA_SUCCESS = 0X1001;
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 0X1004;
    private ArrayList<ReserveMassagerData> massagerData;
    private PastRecordsAdapter pastRecordsAdapter;
    /**
     * Name of the SharedPreferences file that holds "count" and the slots name1 to name9.
     */
    private static final String HisatoryNameRecords = "HisatoryNameRecords";

    /**
     * Distinct names read from the history file, in slot order; this list is also the data for
     * PastRecordsAdapter.
     */
    private ArrayList<String> pastRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLocationFromBadu();
    }

    /**
     * Requests GPS-enabled fixes in bd09ll coordinates every 3000 ms. Each non-null fix overwrites
     * lgtd and lttd, so a search uses the latest known position. onDestroy stops the client.
     */
    private void getLocationFromBadu() {
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    lgtd = location.getLongitude();
                    lttd = location.getLatitude();
                }
            }
        });
        locationClient.start();
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_search_massager;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initViews() {

        btn_back.setOnClickListener(this);
        search.setOnClickListener(this);
        tv_delete_history_record.setOnClickListener(this);
        initListView();

    }

    /**
     * pastRecords is created and filled from preferences before its adapter is attached. The
     * result list starts empty and grows page by page through onload.
     */
    private void initListView() {
        pastRecords = new ArrayList<String>();
        getHistoryNameRecords();
        pastRecordsAdapter = new PastRecordsAdapter();
        listview_history_record.setAdapter(pastRecordsAdapter);
        listview_history_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a history entry only fills the input; the user still has to press
                // search.
                label_title.setText(pastRecords.get(position));
            }
        });

        massagerData = new ArrayList<ReserveMassagerData>();
        massagerAdapter = new MassagerNewAdapter(SearchMassagerActivity.this, massagerData);
        listview_search.setAdapter(massagerAdapter);
        listview_search.setOnloadData(this);
        listview_search.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.search:

                // Paging, the list view's "show all" state and the result list are reset before the
                // name is checked, so even an empty name clears earlier results.
                page = 0;
                listview_search.setIsShowAll(true);
                ll_history_desc.setVisibility(View.GONE);
                massagerData.clear();
                massagerAdapter.notifyDataSetChanged();

                searchName = label_title.getText().toString().trim();
                if (TextUtils.isEmpty(searchName)) {
                    showToast("请输入理疗师姓名");
                } else {
                    // The name is saved before the request, so it enters the history even if the
                    // search fails.
                    saveName(searchName);
                    searchMassagerByName();
                }
                break;
            case R.id.tv_delete_history_record:
                // Empties the in-memory list and hides the panel, then wipes the stored history,
                // so both stay empty until the next save.
                pastRecords.clear();
                pastRecordsAdapter.notifyDataSetChanged();
                ll_history_desc.setVisibility(View.GONE);
                clearHistoryRecord();
                break;

        }
    }

    /**
     * Fills pastRecords from the history file; with count 0 it reads nothing and hides the history
     * panel.
     */
    private void getHistoryNameRecords() {

        SharedPreferences sp = getSharedPreferences(HisatoryNameRecords, MODE_PRIVATE);

        // All nine slots of the ring are read in order; empty slots and repeats are skipped.
        int count = sp.getInt("count", 0);
        System.out.println("count:" + count);
        // count is 0 both before the first save and after clearHistoryRecord.
        if (count == 0) {
            ll_history_desc.setVisibility(View.GONE);
        } else {
            String name = null;
            for (int i = 1; i <= 9; i++) {

                String nameKey = "name" + i;

                name = sp.getString(nameKey, null);
                System.out.println("name:" + name);

                // A name saved in two slots appears once, at the position of its first slot.
                if (name != null && !pastRecords.contains(name)) {
                    pastRecords.add(name);
                }
            }
        }

    }

    /**
     * commit writes the wipe synchronously before returning.
     */
    private void clearHistoryRecord() {

        SharedPreferences sp = getSharedPreferences(HisatoryNameRecords, MODE_PRIVATE);

        // Resets count and empties the slots name1..name9.
        sp.edit().clear().commit();


    }

    /**
     * Names are not checked for duplicates here; repeating a search fills another slot, and the
     * reader drops the repeat.
     */
    private void saveName(String name) {
        SharedPreferences sp = getSharedPreferences(HisatoryNameRecords, MODE_PRIVATE);
        int count = sp.getInt("count", 0);
        // count runs 1..9 as a ring. Example: at count 9 the next save resets to 0, then
        // increments to 1 and overwrites name1; the reader still shows all nine slots.
        if (count > 8) {
            count = 0;
        }

        count++;

        String nameKey = "name" + count;


        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("count", count);
        editor.putString(nameKey, name);

        editor.commit();
    }

    /**
     * Renders pastRecords as plain text rows, building a new TextView on each call. getItem and
     * getItemId return fixed values, so clicks rely on position alone.
     */
    class PastRecordsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pastRecords.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = new TextView(SearchMassagerActivity.this);
            tv.setTextSize(14);
            tv.setPadding(30, 30, 30, 30);
            tv.setBackgroundColor(getResources().getColor(R.color.white));
            tv.setText(pastRecords.get(position));
            return tv;
        }
    }

    /**
     * Opens MassagerNewDetail for the tapped result and passes the whole ReserveMassagerData
     * object as the "massagerDetail" extra.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        ReserveMassagerData massagerDetail = massagerAdapter.list.get(i);
        Intent intent = new Intent(SearchMassagerActivity.this, MassagerNewDetail.class);
        intent.putExtra("massagerDetail", massagerDetail);
        startActivity(intent);

    }

    /**
     * Requests one page of results for searchName at the current coordinates, sending page and a
     * pageSize of 8.
     */
    private void searchMassagerByName() {

        showDefaultLoading();

        DataDriver.searchMassagerByName(1, searchName, lgtd, lttd, page, pageSize, new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {
            @Override
            public void fail(String message) {
                // On failure, page is left unchanged, so the next load-more asks for the same page
                // again.
                stopLoading();
                showToast(message);
                listview_search.loadCompelete();
            }

            @Override
            public void finish(List<ReserveMassagerData> data) {
                stopLoading();

                // A non-empty page advances page and appends its rows; an empty page means no more
                // results. Example: two pages of 8 followed by an empty one leave page at 0 and
                // send LOAD_DATA_ALL_SUCCESS.
                int itemSize = data.size();
                if (itemSize > 0) {
                    page++;
                    massagerAdapter.list.addAll(data);
                    myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
                } else {
                    page = 0;
                    myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped and dropped, so no fixes are delivered after destroy.
        if ((locationClient != null) && locationClient.isStarted()) {
            locationClient.stop();
            locationClient = null;
        }
    }


    /**
     * Called by LgListView when it asks for more rows; it repeats the last search at the current
     * page.
     */
    @Override
    public void onload() {
        searchMassagerByName();
    }


    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity; the search callbacks' messages are handled there.
     */
    public Handler myhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS:
                    listview_search.loadCompelete();
                    massagerAdapter.notifyDataSetChanged();
                    break;

                case LOAD_DATA_FAIL:
                    showToast("加载数据失败");
                    break;
                case LOAD_DATA_ALL_SUCCESS:
                    // An empty list here means even the first page came back empty, so no massager
                    // matched; otherwise every page has been loaded.
                    if (massagerData.size() == 0) {
                        showToast("未搜索到相关理疗师");
                    } else {
                        showToast("加载完毕");
                    }
                    // The next search sets the show-all state back to true.
                    listview_search.setIsShowAll(false);
                    listview_search.loadCompelete();
                    break;

            }
        }
    };

}
