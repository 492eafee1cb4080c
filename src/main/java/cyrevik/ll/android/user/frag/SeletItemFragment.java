/*
 * Lists massage items near the user, paged by PAGE_SIZE and fetched from
 * DataDriver.reserveMassageItem for a project and sort. initViews starts a Baidu LocationClient
 * whose listener stores longitude and latitude, then calls loadData. Until a longitude arrives,
 * loadData only schedules itself again through myHandler 500 ms later. Once coordinates exist they
 * are replaced by defaults when outside a fixed range, and the response appends rows to the
 * adapter. Refresh, load-more and the onload callback all reuse loadData with the current page,
 * and a tap opens the item's detail screen.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassageItemDetailsWithMassengerActivity;
import cyrevik.ll.android.user.adapter.ReserveMassageItemAdapter;
import cyrevik.ll.android.user.pojo.MassageItemData;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 两点下单的ListView的列表选择列表
 */
public class SeletItemFragment extends LGFrameProgressFragment implements AdapterView.OnItemClickListener, LgListView.OnloadData {

    @InjectView(R.id.listview)
    XListView listView;

    private int projId = -1;
    private String sort = "3";

    private ArrayList<MassageItemData> massageItemDataList;
    private ReserveMassageItemAdapter massageItemAdapter;
    /**
     * Zero-based page, read by loadData and its callbacks when they run rather than captured per
     * request.
     */
    private int page;
    private static final int Location_success = 0;
    private LocationClient locationClient;
    /**
     * Both stay 0.0 until the location listener fires; loadData treats a longitude of 0.0 as
     * having no fix yet.
     */
    private double lgtd;
    private double lttd;
    private String TAG = "SeletItemFragment";
    public static final int PAGE_SIZE = 8;


    /**
     * Handles the retry message posted 500 ms after a loadData call that found no longitude. It
     * calls loadData again only while the location client is running, so the retries end once
     * onDestroyView stops the client.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Location_success:
                    if (locationClient.isStarted()) loadData(projId, sort);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void initViews() {

        //这里开始经纬度的定位
        getLocationFromBadu();
        massageItemDataList = new ArrayList<MassageItemData>();
        massageItemAdapter = new ReserveMassageItemAdapter(getBaseActivity(), massageItemDataList);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(massageItemAdapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 0, re-enables load-more and empties the adapter before
                // reloading; the refresh spinner is stopped right away rather than when the
                // response arrives.
                page = 0;
                listView.setPullLoadEnable(true);
                initMassageItemAdapterData();
                loadData(projId, sort);
                listView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData(projId, sort);
            }
        });
        listView.setOnItemClickListener(this);
        loadData(projId, sort);
    }

    /**
     * 定位获取百度的经纬度
     */
    private void getLocationFromBadu() {
        locationClient = new LocationClient(getBaseActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//设置打开gps
        option.setCoorType("bd09ll");//设置坐标类型为百度经纬度坐标bd09ll
        option.setScanSpan(3000);//每3000ms发起一次定位请求
        locationClient.setLocOption(option);
        // Each fix overwrites both coordinates; a null location leaves the previous values in
        // place.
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

    /**
     * 加载数据
     *
     * @param projId
     * @param sort
     */
    public void loadData(int projId, String sort) {

        System.out.println("lgtd:" + lgtd);
        //当经纬度本地并没有获取到的时候
        if (lgtd == 0.0) {

            //延时500ms后通过handler重新加载
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(500);
                    myHandler.sendMessage(myHandler.obtainMessage(Location_success));
                }
            }).start();
        } else {

            //定位信息不在国内范围时,使用默认的经纬度
            if (lgtd > 136 || lgtd < 73) {
                // Out-of-range values are overwritten in the fields, so later loads reuse the
                // default; e.g. longitude 140 becomes 113.923038, while an in-range latitude of 30
                // is kept.
                lgtd = 113.923038;
            }
            if (lttd > 54 || lttd < 3) {
                lttd = 22.497172;
            }


            DataDriver.reserveMassageItem(1, projId, lgtd, lttd, page, PAGE_SIZE, sort, new GenericDataHasFailureCallBack<List<MassageItemData>>() {

                @Override
                public void finish(List<MassageItemData> massageItemDatas) {
                    boolean hasData = massageItemDatas != null && !massageItemDatas.isEmpty();
                    // On page 0 the content view is shown either way; an empty first page only
                    // adds a toast.
                    if (page == 0) {
                        if (hasData) showContent();
                        else {
                            showContent();
                            getBaseActivity().showToast("加载完毕");
                        }
                    }
                    if (hasData) {
                        // A page shorter than PAGE_SIZE is the last, so load-more is turned off.
                        if (massageItemDatas.size() < PAGE_SIZE) {
                            listView.setPullLoadEnable(false);
                        }
                        // Rows are appended and never replace existing ones; onRefresh clears the
                        // adapter beforehand, so page 0 starts from an empty list.
                        massageItemAdapter.data.addAll(massageItemDatas);
                        massageItemAdapter.notifyDataSetChanged();
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                    listView.stopLoadMore();
                    listView.stopRefresh();

                }


                @Override
                public void fail(String s) {
                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                    // A failed load-more steps page back so the next load-more retries it, e.g. a
                    // failure on page 2 returns page to 1; a failed first page just leaves the
                    // loading state.
                    if (page > 0) {
                        page--;
                    } else {
                        showContent();
                    }
                    listView.stopLoadMore();
                    listView.stopRefresh();
                }
            });

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), MassageItemDetailsWithMassengerActivity.class);
        // position - 1 maps the tapped row to the list index, so a tap at position 1 reads element
        // 0; the id is sent as a string, and userId and physioDuration are fixed values.
        intent.putExtra("therapistProjectid", "" + massageItemDataList.get(position - 1).therapistProjectid);

        LogUtils.e(TAG, "massageItemDataList的大小" + massageItemDataList.size());
        intent.putExtra("userId", 1);
        intent.putExtra("physioDuration", 0);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * 重置massageItemAdapter内的集合数据
     */
    public void initMassageItemAdapterData() {
        // Clears the adapter's data list and redraws it; onRefresh calls this so the page-0 reload
        // replaces the rows rather than extending them.
        massageItemAdapter.data.clear();
        massageItemAdapter.notifyDataSetChanged();

    }

    /**
     * LgListView的加载数据回调
     */
    @Override
    public void onload() {
        // Reloads with the current filters and page; nothing here changes page, so it requests the
        // last page asked for again.
        LogUtils.e(TAG, "下载数据");
        loadData(projId, sort);
        LogUtils.e(TAG, "onload方法被调用了");
    }


}
