/*
 * Lets the user pick an address and sends it back to the calling screen. On start it asks the
 * Baidu location client for one fix and shows the resolved address as a tappable line. It also
 * loads earlier picks from SharedPreferences into the list and prepares a Baidu POI search. The
 * list shows history while tag is 1. Pressing search sets tag to 2, swaps in the search adapter
 * and lets the POI listener fill addressList asynchronously. Tapping a row or the located line
 * puts the address, plus coordinates where known, into the result intent and finishes; picks from
 * search results are also appended to the history.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.view.ClearEditText;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;

public class SearchPlaceActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(R.id.btn_back)
    ImageButton btn_back;
    @InjectView(R.id.btn_search)
    ImageButton btn_search;
    @InjectView(R.id.label_title)
    ClearEditText label_title;
    @InjectView(R.id.ll_container)
    LinearLayout ll_container;
    @InjectView(R.id.tv_history_desc)
    TextView tv_history_desc;
    @InjectView(R.id.locate_address)
    TextView locate_address;
    @InjectView(R.id.btn_offen_used_address)
    Button btnOffenUsedAddress;
    @InjectView(R.id.listview)
    ListView listview;
    private PoiSearch mPoiSearch;
    private String address;
    private LocationClient locationClient;
    private String addrStr;
    /**
     * Set by the location listener. They are only sent back when the located address line is
     * tapped.
     */
    private double longitude;
    private double latitude;
    private ArrayList<Address> historyRecordList;
    private ArrayList<PoiInfo> addressList;
    private HistoryAddressAdapter historyAdapter;
    /**
     * Selects which list the shared ListView shows and which list onItemClick indexes: 1 for
     * history, 2 for search results. It starts at 1 in initViews, and only the search button
     * changes it.
     */
    private int tag;
    private SearchAddressAdapter searchadapter;
    /**
     * Used both as the SharedPreferences file name and as the prefix of the name keys. The same
     * file also holds count and the numbered address keys.
     */
    private static final String HistoryAddress = "name";


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_search_place;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initViews() {
        btn_back.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        locate_address.setOnClickListener(this);
        //获取定位的地址
        getLocation();
        //先实例化数据源实例
        historyRecordList = new ArrayList<Address>();
        // Both lists must exist before getHistoryAddress adds to historyRecordList and before the
        // adapters are attached, since their getCount reads these lists.
        addressList = new ArrayList<PoiInfo>();
        tag = 1;
        //在文件里读获取历史地址历史地址数据
        getHistoryAddress();
        historyAdapter = new HistoryAddressAdapter();
        searchadapter = new SearchAddressAdapter();

        // The list starts on the history adapter. Only the search button swaps in the search
        // adapter.
        listview.setAdapter(historyAdapter);
        listview.setOnItemClickListener(this);
        btnOffenUsedAddress.setOnClickListener(this);
        //创建搜索实例
        initPoiSearch();
    }

    /**
     * 从SharedPreferences读取历史记录，名字和地址按序号以key-value形式存储
     */
    private void getHistoryAddress() {
        SharedPreferences sp = getSharedPreferences(HistoryAddress, MODE_PRIVATE);
        // count is the number of stored entries, kept up to date by saveAddress. On a fresh
        // install it is 0, so the history heading is hidden and the list is empty.
        int count = sp.getInt("count", 0);
        System.out.println("count:" + count);
        String name = null;
        String address = null;
        if (count == 0) {
            tv_history_desc.setVisibility(View.GONE);
        } else {
            // Keys are 1-based, so count 3 reads name1 to name3. A missing key comes back null,
            // and its row is still added.
            for (int i = 1; i <= count; i++) {
                String nameKey = "name" + i;
                String addressKey = "address" + i;
                name = sp.getString(nameKey, null);
                address = sp.getString(addressKey, null);
                System.out.println("name:" + name);
                System.out.println("address:" + address);
                historyRecordList.add(new Address(name, address));
                System.out.println("historyRecordList:" + historyRecordList.size());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The located address line and the frequently used address button share this handler with
        // back and search. Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                ll_container.setVisibility(View.GONE);
                tag = 2;
                //把listview切换为搜索结果列表
                listview.setAdapter(searchadapter);
                listview.setBackgroundColor(getResources().getColor(R.color.white));
                //获取搜索内容
                address = label_title.getText().toString().trim();
                // Clearing before the request empties the old results at once, because the POI
                // answer arrives later through the listener.
                addressList.clear();
                searchadapter.notifyDataSetChanged();
                // Asks for the first page, pageNum 0, of up to 20 matches for the trimmed text
                // within a fixed city. The results arrive in onGetPoiResult.
                mPoiSearch.searchInCity((new PoiCitySearchOption()).city("深圳").pageCapacity(20).pageNum(0).keyword(address));
                break;
            case R.id.locate_address:
                address = locate_address.getText().toString().trim();
                // Nothing happens while the line is empty. Otherwise the intent carries the
                // coordinates stored from the location fix, and the activity returns with
                // RESULT_CANCELED as its result code.
                if (!TextUtils.isEmpty(address)) {
                    Intent intent = new Intent();
                    intent.putExtra("address", address);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
                break;
            case R.id.btn_offen_used_address:
                Intent intent = new Intent(SearchPlaceActivity.this, FrequentlyUsedAddressActivity.class);
                // Request code 1. onActivityResult does not check it.
                startActivityForResult(intent, 1);
                break;

        }

    }

    /**
     * 定位当前位置地址
     */
    private void getLocation() {
        // The loading indicator stays up until the first fix reaches the listener below.
        showDefaultLoading();
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption options = new LocationClientOption();
        options.setOpenGps(true);
        // bd09ll asks for Baidu's own latitude and longitude system, so the coordinates passed
        // back to callers are in that system.
        options.setCoorType("bd09ll");
        // Without this, getAddrStr in the listener would have no address to show.
        options.setIsNeedAddress(true);
        // Asks for a fix every 30 seconds, but the listener stops the client after the first one,
        // so only one fix is used.
        options.setScanSpan(30 * 1000);
        locationClient.setLocOption(options);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //获取定位地址和经纬度
                addrStr = bdLocation.getAddrStr();
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                locate_address.setText(addrStr);
                locationClient.stop();
                stopLoading();
            }
        });
        locationClient.start();

    }

    /**
     * //创建poi检索实例
     * //注册检索事件监听器，来监听检索结果
     */
    private void initPoiSearch() {
        //创建poi检索实例
        mPoiSearch = PoiSearch.newInstance();
        //注册检索事件监听器
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            /**
             * 获取poi城市搜索结果
             * @param result
             */
            public void onGetPoiResult(PoiResult result) {
                // A null result or RESULT_NOT_FOUND shows a toast and leaves addressList as the
                // search button cleared it. Error codes other than these and NO_ERROR change
                // nothing.
                if (result == null
                        || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(SearchPlaceActivity.this, "未找到结果", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    ArrayList<PoiInfo> poiInfoList = (ArrayList<PoiInfo>) result.getAllPoi();
                    PoiInfo poiInfo = poiInfoList.get(0);
                    // Replaces the list, so a second search sent before this answer adds no rows twice.
                    addressList.clear();
                    addressList.addAll(poiInfoList);
                    searchadapter.notifyDataSetChanged();
                    System.out.println("address:" + poiInfo.address + "..city:" + poiInfo.city + "..nanme" + poiInfo.name);
                }

            }

            /**
             * 获取Place详情页检索结果
             * @param result
             */
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }
        };
        //设置poi检索事件监听器
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }
//销毁时调用PoiSearch对象的destroy方法

    @Override
    protected void onDestroy() {
        // stop covers the case where no fix has arrived yet, and destroy releases the POI search.
        // Both are null-checked because they are only created in initViews.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String address = null;
        String name = null;
        Intent intent = new Intent();
        // position indexes whichever list tag says the ListView shows. With tag 1 only name and
        // address go back, with no coordinates.
        if (tag == 1) {
            address = historyRecordList.get(position).address;
            name = historyRecordList.get(position).name;
        } else if (tag == 2) {
            address = addressList.get(position).address;
            name = addressList.get(position).name;
            intent.putExtra("latitude", addressList.get(position).location.latitude);
            intent.putExtra("longitude", addressList.get(position).location.longitude);
            //将点击的地址保存到历史记录
            saveAddress(name, address);
        }
        // An empty or null address keeps the screen open. Otherwise the result goes back with
        // RESULT_CANCELED as the result code.
        if (!TextUtils.isEmpty(address)) {
            intent.putExtra("address", address);
            intent.putExtra("name", name);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Holder for one history entry. Either field may be null when its key is missing from the
     * file.
     */
    class Address {
        public String name;
        public String address;


        public Address(String name, String address) {
            this.name = name;
            this.address = address;
        }
    }

    /**
     * 将地址保存到历史记录
     *
     * @param name
     * @param address
     */
    private void saveAddress(String name, String address) {
        SharedPreferences sp = getSharedPreferences(HistoryAddress, MODE_PRIVATE);
        int count = sp.getInt("count", 0);
        // count 10 writes slot 11. Slots 1 to 11 are used; once all are full, entries move down
        // one slot, dropping slot 1, and the new entry goes to slot 11.
        if (count > 10) {
            // Worked case: with count 11, slots 2 to 11 are copied into 1 to 10 and committed, and
            // count is set to 10. It then rises back to 11, and the new pick overwrites slot 11,
            // so the stored count never goes above 11.
            SharedPreferences.Editor shift = sp.edit();
            for (int i = 1; i <= 10; i++) {
                shift.putString("name" + i, sp.getString("name" + (i + 1), null));
                shift.putString("address" + i, sp.getString("address" + (i + 1), null));
            }
            // The shift is written first. The second editor below then writes count and the new
            // slot.
            shift.commit();
            count = 10;
        }
        count++;
        String nameKey = "name" + count;
        String addressKey = "address" + count;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("count", count);
        editor.putString(nameKey, name);
        editor.putString(addressKey, address);
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data is taken as an address, whatever the codes. Only the shown text
        // changes, so latitude and longitude stay as set by the location fix.
        if (data != null) {
            address = data.getStringExtra("address");
            locate_address.setText(address);
            locate_address.setTextColor(getResources().getColor(R.color.black_qian));
        }
    }

    /**
     * Reads historyRecordList only and never checks tag. Each row inflates a new view without
     * reusing convertView.
     */
    class HistoryAddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            System.out.println("historyRecordList.size():" + historyRecordList.size());
            return historyRecordList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(SearchPlaceActivity.this, R.layout.listview_item_search_address, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv_address1);
            TextView tv2 = (TextView) view.findViewById(R.id.tv_address2);
            tv1.setTextSize(15);
            tv2.setTextSize(10);
            System.out.println("position:"+position);
            tv1.setText(historyRecordList.get(position).name);
            tv2.setText(historyRecordList.get(position).address);
            System.out.println("tag:"+tag+">>>name:"+historyRecordList.get(position).name + ">>>address:"+historyRecordList.get(position).address);
            System.out.println("tv1:"+tv1.getText());
            return view;
        }
    }

    /**
     * 显示历史记录或搜索结果地址的适配器
     */
    class SearchAddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts history while tag is 1 and search results while tag is 2. Any other value
            // gives an empty list. It is only attached once tag is 2, so in practice it shows
            // search results.
            return tag == 1 ? historyRecordList.size() : tag == 2 ? addressList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(SearchPlaceActivity.this, R.layout.listview_item_search_address, null);
            TextView tv1 = (TextView) view.findViewById(R.id.tv_address1);
            tv1.setTextSize(15);
            TextView tv2 = (TextView) view.findViewById(R.id.tv_address2);
            tv2.setTextSize(10);
            // The branch must match getCount, or position could index past the end of the other
            // list.
            if (tag == 1) {
                tv1.setText(historyRecordList.get(position).name);
                tv2.setText(historyRecordList.get(position).address);
            } else if (tag == 2) {
                tv1.setText(addressList.get(position).name);
                tv2.setText(addressList.get(position).address);
            }
            return view;
        }
    }
}
