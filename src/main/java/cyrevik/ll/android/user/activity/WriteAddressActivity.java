/*
 * Lets the user find an address by keyword and save it. Each edit that leaves at least two trimmed
 * characters starts a city POI search. The search listener replaces addressList with the returned
 * points, and the adapter renders that shared list. Tapping a row sends its coordinates and
 * address to the server, and on success the screen closes and posts a RefreshEvent. The PoiSearch
 * is created in initViews and destroyed in onDestroy.
 */
package cyrevik.ll.android.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.EventBus;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.RefreshEvent;

public class WriteAddressActivity extends LiLiaoUserBaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.et_input_address)
    EditText et_input_address;
    @InjectView(R.id.lv_address)
    ListView lv_address;

    /**
     * Shared by the adapter and both listeners. The adapter reads it directly, so every change is
     * followed by notifyDataSetChanged.
     */
    private ArrayList<PoiInfo> addressList;
    private SearchAddressAdapter adapter;
    private String edText;
    private BaiduMap mBaiduMap = null;
    private PoiSearch mPoiSearch;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_write_address;
    }

    @Override
    protected void initViews() {
        getToolBar().setTitle("填写地址");
        getToolBar().setRightBtn(-1, "确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        et_input_address.addTextChangedListener(watcher);
        addressList = new ArrayList<PoiInfo>();
        adapter = new SearchAddressAdapter();
        lv_address.setAdapter(adapter);
        // Runs during initViews, before the user can type, because afterTextChanged calls
        // mPoiSearch without a null check.
        initPoiSearch();


        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Coordinates are sent as decimal strings built by concatenation, along with the
                // row's address. The position indexes addressList, which matches the rows the
                // adapter shows.
                DataDriver.addAddress("" + addressList.get(position).location.longitude, "" +
                                addressList.get(position).location.latitude,
                        addressList.get(position).address, new HasFailureCallback() {
                            @Override
                            public void onFinish() {
                                //返回上一级界面刷新数据
                                finish();
                                // finish only marks the activity to close, so the event below is
                                // still created and posted in this call.
                                RefreshEvent re = new RefreshEvent();
                                EventBus.getDefault().post(re);
                            }

                            @Override
                            public void onFailured(String message) {
                                // On failure the screen stays open with its results so the user
                                // can pick again.
                                showToast(message);
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    /**
     * Each row shows the POI name above its address, read by position from addressList.
     */
    class SearchAddressAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return addressList.size();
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

            // A new row view is inflated on every call, and convertView is not reused.
            View view = View.inflate(WriteAddressActivity.this, R.layout.listview_item_search_address, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv_address1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv_address2);
            tv1.setText(addressList.get(position).name);
            tv2.setText(addressList.get(position).address);
            return view;
        }
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            edText = s.toString().trim();
            // For example, " a " trims to "a" (length 1), so only a toast appears, while "ab"
            // starts a search.
            if (edText != null && edText.length() >= 2) {
                // Old results are cleared before each search, and onGetPoiResult replaces the
                // list with each result it receives.
                addressList.clear();
                adapter.notifyDataSetChanged();
                // Asks for the first page of at most 20 results in one fixed city.
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city("深圳")
                        .pageCapacity(20)
                        .pageNum(0)
                        .keyword(edText));
            } else {
                showToast("至少输入两个关键字");
            }
        }
    };

    private void initPoiSearch() {
        //初始化搜索模块
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult result) {
                System.out.println("onGetPoiResult");
                // A null result or RESULT_NOT_FOUND shows the not-found toast. Other error codes
                // besides NO_ERROR leave the cleared list empty and show no message.
                if (result != null
                        && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {

                    if (result.error == SearchResult.ERRORNO.NO_ERROR) {

                        ArrayList<PoiInfo> poiInfoList = (ArrayList) result.getAllPoi();
                        PoiInfo poiInfo = poiInfoList.get(0);


                        addressList.clear();
                        addressList.addAll(poiInfoList);
                        adapter.notifyDataSetChanged();

                        System.out.println("address:" + poiInfo.address
                                + "..city:" + poiInfo.city + "..nanme"
                                + poiInfo.name);
                    }
                } else {
                    //未找到
                    Toast.makeText(WriteAddressActivity.this, "未找到结果",
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {

            }
        };


        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the search
        // object.
        if (null != mPoiSearch) {
            mPoiSearch.destroy();
        }
    }
}
