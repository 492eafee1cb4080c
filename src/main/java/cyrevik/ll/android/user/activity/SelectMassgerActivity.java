/*
 * Screen for choosing a therapist, with four filter tabs: project, service count, rating and area.
 * initViews adds the list fragment, reads intent extras, styles the tabs and builds two popup
 * grids, then starts a chain of requests. The area list is fetched first, then the project list,
 * and only when both are in does myHandler fill the grids and ask the fragment for its first page.
 * After that, tab clicks and grid taps update projId, sort, area and page plus the "flag" entry of
 * args, then post a QueryMassgerEvent on the event bus. dialogTag records which popup is open,
 * because both grids share one item listener.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.baidu.location.LocationClient;
import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassageAdressAdapter;
import cyrevik.ll.android.user.adapter.MassageTypeAdapter;
import cyrevik.ll.android.user.frag.SelectMassgerFragment;
import cyrevik.ll.android.user.pojo.MassageAdress;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.pojo.eventbus.QueryMassgerEvent;
import cyrevik.ll.android.user.utils.LogUtils;

public class SelectMassgerActivity extends BaseActivity implements PopupWindow.OnDismissListener, LgListView.OnloadData, AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(R.id.tab1)
    RelativeLayout tab1;
    @InjectView(R.id.tab1_tv)
    TextView tab1_tv;
    @InjectView(R.id.tab1_line)
    View tab1_line;

    @InjectView(R.id.tab2)
    RelativeLayout tab2;
    @InjectView(R.id.tab2_tv)
    TextView tab2_tv;
    @InjectView(R.id.tab2_line)
    View tab2_line;

    @InjectView(R.id.tab3)
    RelativeLayout tab3;
    @InjectView(R.id.tab3_tv)
    TextView tab3_tv;
    @InjectView(R.id.tab3_line)
    View tab3_line;

    @InjectView(R.id.tab4)
    RelativeLayout tab4;
    @InjectView(R.id.tab4_tv)
    TextView tab4_tv;
    @InjectView(R.id.tab4_line)
    View tab4_line;

    @InjectView(R.id.tab1_arrow)
    ImageView tab1Arrow;
    @InjectView(R.id.tab2_arrow)
    ImageView tab2Arrow;
    @InjectView(R.id.tab3_arrow)
    ImageView tab3Arrow;
    @InjectView(R.id.tab4_arrow)
    ImageView tab4Arrow;
    
    /**
     * Page index. It is reset to 0 on tab1, tab2 and tab4 clicks and whenever either popup closes,
     * and it is passed to the fragment on the first load.
     */
    private int page=0;
    /**
     * -1 means every area, matching the "全部" entry at grid position 0; any other value is the
     * areaId of the chosen entry.
     */
    private int area=-1;
    private GridView popup1ListView;
    private GridView popup2ListView;
    private MassageAdressAdapter popup2Adapter;
    private MassageTypeAdapter popup1Adapter;
    private PopupWindow popuWindow1;
    private PopupWindow popuWindow2;
    private View popup2View;
    private View popup1View;
    private MassageTypeData massageTypeData;
    //科目
    private List<MassageTypeData> massageTypeDatas;
    private List<String> itemList;
    private List<String> itemIcon;
    //地区
    private List<MassageAdress> massageAdresses;
    private List<String> adressList;
    private int clickColor;
    private int normalColor;
    private int normalLineColor;
    /**
     * Stays -1 until a tab is chosen: tab2 sets it to 1 and tab3 sets it to 2.
     */
    private int sort=-1;
    /**
     * -1 means every project; otherwise it starts from the "projId" intent extra or is set from a
     * grid tap.
     */
    private int projId=-1;
    /**
     * 0 while the project popup is open, 1 while the area popup is open, and -1 after a grid
     * selection. With -1, onItemClick ignores taps until a tab opens a popup again.
     */
    private int dialogTag = -1;
    private String TAG = "SelectMassgerActivity";
    /**
     * The what codes for myHandler messages; their values only need to differ from each other.
     */
    protected static final int LOAD_SERVICEADRESS_SUCESS = 4100;
    protected static final int LOAD_MASSAGETYPEDATAS_SUCESS = 4101;
    private LocationClient locationClient;
    /**
     * City code sent with the area request.
     */
    private int cityCode = 340;
    // 查询条件，"flag" 对应所选的筛选项及其参数
    public Map<String, int[]> args = new HashMap<>();
    private boolean selectItemFlag;

    private SelectMassgerFragment selectMassgerFragment;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Request
     * callbacks send messages here, so the view updates below run on that looper.
     */
    private Handler myHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){

                // The area list has arrived, so the project list is requested next; this keeps the
                // two requests in sequence.
                case LOAD_SERVICEADRESS_SUCESS:
                    reqMassagerItemList();
                    LogUtils.e(TAG,"reqMassagerAdress()handeler方法执行了");
                    break;
                case LOAD_MASSAGETYPEDATAS_SUCESS:
                    //先加载按项目下的列表数据
                    for (int i =0;i<massageTypeDatas.size();i++){
                        itemList.add(massageTypeDatas.get(i).projName);
                        itemIcon.add(massageTypeDatas.get(i).projIcon);
                        LogUtils.e(TAG, massageTypeDatas.get(i).projIcon);
                    }
                    //加载按城市区域列表
                    for (int j =0;j<massageAdresses.size();j++){
                        adressList.add(massageAdresses.get(j).areaName);
                    }

                    popup1Adapter = new MassageTypeAdapter(SelectMassgerActivity.this, itemList,itemIcon);
                    popup2Adapter = new MassageAdressAdapter(SelectMassgerActivity.this, adressList);
                    popup1ListView.setAdapter(popup1Adapter);
                    popup2ListView.setAdapter(popup2Adapter);
                    // A transparent selector removes the grid's default press highlight.
                    popup1ListView.setSelector(new ColorDrawable(0));
                    popup2ListView.setSelector(new ColorDrawable(0));
                    popup1ListView.setOnItemClickListener(SelectMassgerActivity.this);
                    popup2ListView.setOnItemClickListener(SelectMassgerActivity.this);
                    // First load of the list, made only once both lists are ready: projId from the
                    // intent, sort -1, area -1, page 0.
                    selectMassgerFragment.getPopularMechans(projId, sort,area,page);

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_select_massagers;
    }


    @Override
    protected void initViews() {
        // The fragment is created and committed before setSelectItemFlag, which passes it the
        // intent flag, the current massageTypeData and projId.
        selectMassgerFragment = new SelectMassgerFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container,selectMassgerFragment).commit();
        getToolBar().setTitle("选理疗师");

        // 判断是否需要项目筛选的标志
        // 如果为true说明是为了查询某个具体项目，所以第一个筛选项不需要，同时第二个筛选项为选中状态
        selectItemFlag = getIntent().getBooleanExtra("SelectItemFlag",false);
        projId = getIntent().getIntExtra("projId",-1);
        selectMassgerFragment.setSelectItemFlag(selectItemFlag,massageTypeData,projId);

        adressList = new ArrayList<>();
        adressList.add("全部");

        itemList = new ArrayList<>();
        itemList.add("全部");

        itemIcon = new ArrayList<>();
        normalColor = getResources().getColor(R.color.grey);
        normalLineColor = getResources().getColor(
                R.color.backgroundbg);
        clickColor = getResources().getColor(
                R.color.blue_fluorescent);

        // When the flag is set, the project tab is hidden and the service-count tab starts
        // highlighted. tab1 is still styled as selected further down, which has no visible effect
        // while it is hidden.
        if (selectItemFlag){
            tab1.setVisibility(View.GONE);

            tab2_tv.setTextColor(clickColor);
            tab2Arrow.setImageResource(R.drawable.btn_down_general_selected);
            tab2_line.setBackgroundColor(clickColor);
        }else {
            tab2_tv.setTextColor(normalColor);
            tab2Arrow.setImageResource(R.drawable.btn_down_general_normal);
            tab2_line.setBackgroundColor(normalLineColor);
            massageTypeData = (MassageTypeData) getIntent().getSerializableExtra("massageTypeData");
        }

        tab1_tv.setText("按项目");
        tab2_tv.setText("按服务单量");
        tab3_tv.setText("按评分");
        tab4_tv.setText("按地区");
        // Must run before initData. The request chain ends in myHandler setting adapters on
        // popup1ListView and popup2ListView, which are created here.
        initPopuWindow();
        tab1_tv.setTextColor(clickColor);
        tab1Arrow.setImageResource(R.drawable.btn_down_general_selected);
        tab3_tv.setTextColor(normalColor);
        tab4_tv.setTextColor(normalColor);
        tab1_line.setBackgroundColor(clickColor);
        tab3_line.setBackgroundColor(normalLineColor);
        tab4_line.setBackgroundColor(normalLineColor);
        initData();
        getToolBar().setRightBtn(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectMassgerActivity.this, SearchMassagerActivity.class);
                startActivity(intent);
            }
        });

        // All four tabs share this activity's onClick, which switches on the view id.
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
    }

    /**
     * Returns all four tabs to the normal text, arrow and underline style. Each onClick branch
     * calls it first and then highlights one tab, so only one tab looks selected at a time.
     */
    private void initTabs(){
        tab1_tv.setTextColor(normalColor);
        tab2_tv.setTextColor(normalColor);
        tab3_tv.setTextColor(normalColor);
        tab4_tv.setTextColor(normalColor);

        tab1Arrow.setImageResource(R.drawable.btn_down_general_normal);
        tab2Arrow.setImageResource(R.drawable.btn_down_general_normal);
        tab3Arrow.setImageResource(R.drawable.btn_down_general_normal);
        tab4Arrow.setImageResource(R.drawable.btn_down_general_normal);

        tab1_line.setBackgroundColor(normalLineColor);
        tab2_line.setBackgroundColor(normalLineColor);
        tab3_line.setBackgroundColor(normalLineColor);
        tab4_line.setBackgroundColor(normalLineColor);


    }

    /**
     * Starts the chain area list → project list → first fragment load; the later steps are run by
     * myHandler.
     */
    private void initData() {
        // 首先联网请求所有的位置
        reqMassagerAdress();

    }


    @Override
    public void onClick(View v) {
        // Tab1 and tab4 open their popup and post args unchanged; the filter is only changed when
        // an item is tapped. Tab2 and tab3 close any open popup and post a sort filter right away.
        // Tab3 does not reset page.
        int id = v.getId();
        switch(id){
            case R.id.tab1:
                initTabs();
                tab1_tv.setTextColor(clickColor);
                tab1_line.setBackgroundColor(clickColor);
                tab1Arrow.setImageResource(R.drawable.btn_down_general_selected);
                dialogTag = 0;
                page = 0;
                projId= -1;
                // Shows the popup below the tapped tab and closes the other one, so at most one
                // popup is open.
                popuWindow1.showAsDropDown(v);
                popuWindow2.dismiss();
                // projId was just reset to -1, but args is not updated here, so this event carries
                // the previous "flag" entry.
                ManagedEventBus.getInstance().post(new QueryMassgerEvent(args));
                break;
            case R.id.tab2:
                initTabs();
                if (popuWindow1.isShowing()){
                    popuWindow1.dismiss();
                }
                if (popuWindow2.isShowing()){
                    popuWindow2.dismiss();
                }
                tab2_tv.setTextColor(clickColor);
                tab2_line.setBackgroundColor(clickColor);
                tab2Arrow.setImageResource(R.drawable.btn_down_general_selected);
                sort = 1;
                page = 0;
                // For example, tapping tab2 stores {2,1} and tapping tab3 stores {3,2}.
                args.put("flag", new int[]{2,sort});
                ManagedEventBus.getInstance().post(new QueryMassgerEvent(args));
                break;
            case R.id.tab4:
                initTabs();
                tab4_tv.setTextColor(clickColor);
                tab4_line.setBackgroundColor(clickColor);
                tab4Arrow.setImageResource(R.drawable.btn_down_general_selected);
                dialogTag = 1;
                page = 0;
                popuWindow2.showAsDropDown(v);
                popuWindow1.dismiss();
                LogUtils.e(TAG," TAB 4 dialogTag为" +dialogTag);
                ManagedEventBus.getInstance().post(new QueryMassgerEvent(args));
                break;
            case R.id.tab3:
                initTabs();
                if (popuWindow1.isShowing()){
                    popuWindow1.dismiss();
                }
                if (popuWindow2.isShowing()){
                    popuWindow2.dismiss();
                }
                tab3_tv.setTextColor(clickColor);
                tab3_line.setBackgroundColor(clickColor);
                tab3Arrow.setImageResource(R.drawable.btn_down_general_selected);
                sort = 2;
                args.put("flag", new int[]{3,sort});
                ManagedEventBus.getInstance().post(new QueryMassgerEvent(args));
                break;
        }
    }

    private void reqMassagerItemList() {
        LogUtils.e(TAG,"reqMassagerItemList()方法执行了");

        // On success the list is stored and a message is sent, so the grid setup runs on
        // myHandler's looper whatever thread calls finish. On failure only a toast is shown, so
        // the grids get no adapters and the fragment is not asked to load.
        DataDriver.reqMassagerItemList(new GenericDataHasFailureCallBack<List<MassageTypeData>>() {
            @Override
            public void finish(List<MassageTypeData> data) {
                massageTypeDatas = data;
                myHandler.sendEmptyMessage(LOAD_MASSAGETYPEDATAS_SUCESS);
            }

            @Override
            public void fail(String s) {
                showToast(s);
            }
        });

    }

    // 获取按城市的区域信息
    private void reqMassagerAdress() {
        LogUtils.e(TAG,"reqMassagerAdress()方法执行了");
        // Sends cityCode. On success the list is stored and LOAD_SERVICEADRESS_SUCESS makes
        // myHandler request the project list; on failure only a toast is shown and the chain
        // stops.
        DataDriver.reqMassagerAdress(cityCode,new GenericDataHasFailureCallBack<List<MassageAdress>>() {
            @Override
            public void finish(List<MassageAdress> data) {
                massageAdresses = data;
                myHandler.sendEmptyMessage(LOAD_SERVICEADRESS_SUCESS);
            }

            @Override
            public void fail(String s) {
                showToast(s);
            }
        });

    }

    /**
     * This is the LgListView.OnloadData callback, and it does nothing in this activity.
     */
    @Override
    public void onload() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        LogUtils.e(TAG,"被点击了dialogTag为"+dialogTag);
        if (dialogTag == 0) {
            popup1Adapter.setTag(true);
            popup1Adapter.switchState(position);
            if (position==0){
                projId = -1;
                tab1_tv.setText("全部");
            }else{
                projId = massageTypeDatas.get(position-1).projId;
                tab1_tv.setText(massageTypeDatas.get(position-1).projName);
            }
            // For example, choosing the project at position 1 while area is 5 stores {1, that
            // projId, 5}.
            args.put("flag", new int[]{1,projId,area});
            popuWindow1.dismiss();
            dialogTag = -1;
            ManagedEventBus.getInstance().post(new QueryMassgerEvent(args));
        }else if (dialogTag == 1) {
            popup2Adapter.setTag(true);
            popup2Adapter.switchState(position);
            if (position==0){
                area = -1;
                tab4_tv.setText("全部");
            }else{
                tab4_tv.setText(massageAdresses.get(position-1).areaName);
                area = massageAdresses.get(position-1).areaId;
            }
            args.put("flag", new int[]{4,projId,area});
            popuWindow2.dismiss();
            dialogTag = -1;
            ManagedEventBus.getInstance().post(new QueryMassgerEvent(args));
        }
    }

    /**
     * 初始化popupWindow
     */
    private void initPopuWindow() {
        // Both popups span the full screen width and wrap their content height.
        popup1View = getLayoutInflater().inflate(R.layout.dialog_select_massage_type, null);
        popup2View = getLayoutInflater().inflate(R.layout.dialog_select_massage_item, null);
        popuWindow1 = new PopupWindow(popup1View, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popuWindow2 = new PopupWindow(popup2View, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popuWindow1.setOutsideTouchable(false);
        // Making the popup focusable lets it receive key events such as back while it is open.
        popuWindow1.setFocusable(true);
        popuWindow2.setOutsideTouchable(false);
        popuWindow2.setFocusable(true);
        // 0x000000 has zero alpha, so this background is fully transparent. Both popups share the
        // same drawable.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        popuWindow2.setBackgroundDrawable(cd);
        // Every close of either popup, whether from a tap, a selection or onDestroy, runs
        // onDismiss.
        popuWindow1.setOnDismissListener(this);
        popuWindow2.setOnDismissListener(this);
        popup1ListView = (GridView) popup1View.findViewById(R.id.listViewItem);
        popup2ListView = (GridView) popup2View.findViewById(R.id.listView);
        LogUtils.e(TAG,"popuwindow实励化了");
        // The ppw_touch area of each layout closes its own popup when tapped.
        View view1 = popup1View.findViewById(R.id.ppw_touch);
        view1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow1.dismiss();
            }
        });
        View view2 = popup2View.findViewById(R.id.ppw_touch2);
        view2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popuWindow2.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any popup that is still showing, so none stays attached to the window after the
        // activity is gone.
        if (popuWindow1.isShowing()){
            popuWindow1.dismiss();
        }
        if (popuWindow2.isShowing()){
            popuWindow2.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        page = 0;
        LogUtils.e(TAG,"popuwindow消失了");
    }

}
