/*
 * Lets the user pick a massage project and a sort order from two popup lists anchored under two
 * tabs, and has a SeletItemFragment load the matching items. initViews styles the tabs, builds the
 * popups, embeds the fragment, then requests the project list. When that list arrives, myhandler
 * fills the first popup with "全部项目" followed by each project name, attaches both adapters and the
 * row click listener, and starts the first load. Clicking a tab records in dialogTag which popup
 * is open. Choosing a row updates projId or sort and dismisses the popup, and onDismiss then
 * reloads the fragment with the current projId and sort.
 */
package cyrevik.ll.android.user.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.LocationClient;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassageTypeAdapter;
import cyrevik.ll.android.user.adapter.ReserveMassageItemAdapter;
import cyrevik.ll.android.user.frag.SeletItemFragment;
import cyrevik.ll.android.user.pojo.MassageItemData;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.utils.LogUtils;

public class SelectItemActivity extends BaseActivity implements AdapterView.OnItemClickListener, LgListView.OnloadData, PopupWindow.OnDismissListener, View.OnClickListener {

    private ReserveMassageItemAdapter massageItemAdapter;
    private ArrayList<MassageItemData> massageItemDataList;
    private ArrayList<MassageTypeData> massageTypeDatas;
    private List<String> itemIcon;
    private ArrayList<String> itemNamesDatas;
    private List<String> sortType;
    /**
     * Both popups use this activity as their dismiss listener, so closing either one reloads the
     * fragment.
     */
    private PopupWindow popuWindow1, popuWindow2;
    private AbsListView popup1ListView;
    private AbsListView popup2ListView;
    private View popup1View, popup2View;
    private double lttd;
    private double lgtd;
    private LocationClient locationClient;
    private int clickColor, normalColor, normalLineColor;
    private String TAG = "SelectItemActivity";
    private int page;
    private ProgressDialog pdialog;
    /**
     * Message codes dispatched by the switch in myhandler.
     */
    private static final int LOAD_DATA_SUCCESS = 4097;
    private static final int LOAD_DATA_FAIL = 4098;
    //全部成功
    private static final int LOAD_DATA_ALL_SUCCESS = 4099;
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 4100;
    //projData
    protected static final int LOAD_MASSAGETYPEDATAS_SUCESS = 4101;
    private static final int Location_success = 0;

    @InjectView(R.id.tab1)
    RelativeLayout tab1;
    @InjectView(R.id.tab1_tv)
    TextView tab1_tv;
    @InjectView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @InjectView(R.id.tab1_line)
    View tab1_line;

    @InjectView(R.id.tab2)
    RelativeLayout tab2;
    @InjectView(R.id.tab2_tv)
    TextView tab2_tv;
    @InjectView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @InjectView(R.id.tab2_line)
    View tab2_line;

    //项目id
    private int projId = -1;
    private int size = 8;
    /**
     * The default "3" is the code getSortFromSortText returns for "排序", the first sortType entry,
     * so the initial load matches the default tab text.
     */
    private String sort = "3";
    private SeletItemFragment seletItemFragment;
    //标记dailog选中那个
    private int dialogTag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_select_items;
    }

    @Override
    protected void initViews() {
        // itemIcon is never filled here, so the project popup adapter receives an empty icon list.
        itemIcon = new ArrayList<String>();
        seletItemFragment = new SeletItemFragment();
        normalColor = getResources().getColor(R.color.grey);
        normalLineColor = getResources().getColor(R.color.light_grey);
        clickColor = getResources().getColor(R.color.blue_fluorescent);
        iv_arrow1.setBackgroundResource(R.drawable.arrow_bottom_1);
        tab1_tv.setTextColor(clickColor);
        tab2_line.setBackgroundColor(normalLineColor);

        getToolBar().setTitle("选择项目");
        tab1_tv.setText("全部项目");
        tab2_tv.setText("默认排序");

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        // The popup list views must exist before the project list reply reaches myhandler, which
        // sets their adapters.
        initPopuWindow();

        getSupportFragmentManager().beginTransaction().replace(R.id.container, seletItemFragment).commit();
        initData();

    }

    private void initData() {
        // Row 0 of the project popup is this "全部项目" entry, which stands for all projects;
        // myhandler appends the project names after it.
        itemNamesDatas = new ArrayList<String>();
        itemNamesDatas.add("全部项目");
        reqMassagerItemList();
        sortType = new ArrayList<String>();
        sortType.add("排序");
        sortType.add("价格高至低");
        sortType.add("距离近至远");
        sortType.add("销量高至低");
        sortType.add("价格低至高");
    }

    private void initPopuWindow() {
        popup1View = getLayoutInflater().inflate(R.layout.dialog_select_massage_item, null);
        popup2View = getLayoutInflater().inflate(R.layout.dialog_select_massage_item, null);
        popuWindow1 = new PopupWindow(popup1View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popuWindow2 = new PopupWindow(popup2View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popuWindow1.setOutsideTouchable(false);
        popuWindow1.setFocusable(true);
        popuWindow2.setOutsideTouchable(false);
        popuWindow2.setFocusable(true);
        // 0x000000 as an ARGB colour has zero alpha, so the popup background is fully transparent;
        // one drawable is shared by both windows.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        popuWindow2.setBackgroundDrawable(cd);
        popuWindow1.setOnDismissListener(this);
        popuWindow2.setOnDismissListener(this);

        popup1ListView = (AbsListView) popup1View.findViewById(R.id.listView);
        popup2ListView = (AbsListView) popup2View.findViewById(R.id.listView);
    }

    private void initTabs() {
        // Puts both tabs back to the unselected look; onClick then highlights only the tapped tab.
        tab1_tv.setTextColor(normalColor);
        tab2_tv.setTextColor(normalColor);
        tab1_line.setBackgroundColor(normalLineColor);
        tab2_line.setBackgroundColor(normalLineColor);
        iv_arrow1.setBackgroundResource(R.drawable.arrow_bottom_0);
        iv_arrow2.setBackgroundResource(R.drawable.arrow_bottom_0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                initTabs();
                // Both tab cases call the fragment's initMassageItemAdapterData, reset page to 0,
                // and dismiss the other popup so that only one list is open.
                seletItemFragment.initMassageItemAdapterData();
                tab1_tv.setTextColor(clickColor);
                tab1_line.setBackgroundColor(clickColor);
                iv_arrow1.setBackgroundResource(R.drawable.arrow_bottom_1);
                iv_arrow2.setBackgroundResource(R.drawable.arrow_bottom_0);
                popuWindow1.showAsDropDown(v);
                popuWindow2.dismiss();
                // Both popup list views share one item click listener, so dialogTag tells
                // onItemClick which list a row came from.
                dialogTag = 0;
                page = 0;
                break;
            case R.id.tab2:
                initTabs();
                seletItemFragment.initMassageItemAdapterData();
                tab2_tv.setTextColor(clickColor);
                tab2_line.setBackgroundColor(clickColor);
                iv_arrow1.setBackgroundResource(R.drawable.arrow_bottom_0);
                iv_arrow2.setBackgroundResource(R.drawable.arrow_bottom_1);
                popuWindow2.showAsDropDown(v);
                popuWindow1.dismiss();
                dialogTag = 1;
                page = 0;
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (dialogTag == 0) {
            if (position == 0) {
                projId = -1;
            } else {
                // Position is shifted by one for the leading "全部项目" row: position 3 reads
                // massageTypeDatas index 2.
                projId = massageTypeDatas.get(position - 1).projId;
                LogUtils.e(TAG, projId + "projId为");
            }
            tab1_tv.setText(itemNamesDatas.get(position));
            // projId is set before the dismiss because the dismissal runs onDismiss, which loads
            // with the current projId.
            popuWindow1.dismiss();
            // Back to -1 so a row click is handled only after a tab has reopened a popup.
            dialogTag = -1;
        } else if (dialogTag == 1) {
            tab2_tv.setText(sortType.get(position));
            // sortType rows map to codes, for example position 2, "距离近至远", gives sort "4".
            sort = getSortFromSortText(sortType.get(position));
            LogUtils.e(TAG, sort + "sort为" + sort);
            popuWindow2.dismiss();
            dialogTag = -1;
        }


    }

    /**
     * Maps a sortType label to its sort code; text matching none of the five labels returns null.
     */
    private String getSortFromSortText(String sortText) {
        String sort = null;
        if (sortText.equals("排序"))
            sort = "3";
        else if (sortText.equals("价格高至低"))
            sort = "1";
        else if (sortText.equals("距离近至远"))
            sort = "4";
        else if (sortText.equals("销量高至低"))
            sort = "5";
        else if (sortText.equals("价格低至高"))
            sort = "2";
        return sort;
    }

    //全部项目
    private void reqMassagerItemList() {
        DataDriver.reqMassagerItemList(new GenericDataHasFailureCallBack<List<MassageTypeData>>() {
            @Override
            public void finish(List<MassageTypeData> data) {
                // A null reply becomes an empty list, so the handler's loop adds no names and only
                // "全部项目" remains.
                massageTypeDatas = data != null ? new ArrayList<MassageTypeData>(data) : new ArrayList<MassageTypeData>();
                // The list UI is updated on myhandler's thread, not inside the callback.
                myhandler.sendEmptyMessage(LOAD_MASSAGETYPEDATAS_SUCESS);
            }

            @Override
            public void fail(String s) {
                // On failure the popup list views keep no adapters and the first load is not
                // started from here.
                showToast(s);
            }
        });
    }

    /**
     * Constructed without a Looper, this Handler is bound to the thread that creates the activity.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Location_success:
                    seletItemFragment.loadData(projId, sort);
                    break;

                case LOAD_DATA_SUCCESS:
                    massageItemAdapter.notifyDataSetChanged();
                    break;
                case LOAD_DATA_ALL_SUCCESS:
                    // A page of 0 shows the "no matching data" toast; any other page shows "加载完毕"
                    // instead.
                    if (page == 0) {
                        Toast.makeText(SelectItemActivity.this, "没有匹配的数据", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        showToast("加载完毕");
                    }
                    break;
                case LOAD_MASSAGETYPEDATAS_SUCESS:
                    // Names are appended in massageTypeDatas order after "全部项目", which keeps
                    // position - 1 in onItemClick aligned with this list.
                    for (int i = 0; i < massageTypeDatas.size(); i++) {
                        itemNamesDatas.add(massageTypeDatas.get(i).projName);
                    }
                    MassageTypeAdapter popup1Adapter = new MassageTypeAdapter(SelectItemActivity.this, itemNamesDatas, itemIcon);
                    popup1ListView.setAdapter(popup1Adapter);
                    popup2ListView.setAdapter(new MassageTypeAdapter(SelectItemActivity.this, sortType, new ArrayList<String>()));
                    // Row click listeners are attached only here, so popup rows do nothing until
                    // the project list has arrived.
                    popup1ListView.setOnItemClickListener(SelectItemActivity.this);
                    popup2ListView.setOnItemClickListener(SelectItemActivity.this);
                    // This is the first item load, made with projId -1 and the default sort unless
                    // the user has already picked something.
                    seletItemFragment.loadData(projId, sort);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client only if it was created and started, then drops the reference.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            locationClient = null;
        }
        // Closes any popup that is still showing while the activity is being destroyed.
        if (popuWindow1.isShowing())
            popuWindow1.dismiss();
        if (popuWindow2.isShowing())
            popuWindow2.dismiss();
    }

    @Override
    public void onload() {

        LogUtils.e(TAG, "page:" + page + "sort" + sort);
        // Load-more callback from LgListView; the next load uses the same project and sort
        // filters.
        seletItemFragment.loadData(projId, sort);

    }

    @Override
    public void onDismiss() {
        // Runs for every popup dismissal, including after a row choice and when a tab click closes
        // the other popup, so page goes back to 0 and the list is reloaded.
        page = 0;
        seletItemFragment.loadData(projId, sort);
    }


}
