/*
 * Shows the user's cash coupons under two tabs, valid and expired, in one LgListView. Clicking a
 * tab resets the tab colours, highlights the chosen tab, sets tag and the adapter's static
 * viewtype, clears the shared list, restarts at page 0 and requests the first page. onload then
 * requests further pages for whichever tab tag names. Each result's finish picks content or an
 * empty message on page 0, appends data and advances page, then posts to myhandler, which
 * refreshes the adapter or shows a finished toast. Both adapters wrap the same list; switchAdapter
 * swaps to the icon variant, where tapping a row marks it.
 */
package cyrevik.ll.android.user.frag;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MineCrashCouponAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.utils.LogUtils;

public class MineCrashCouponFragment extends LGFrameProgressFragment implements LgListView.OnloadData, View.OnClickListener, AdapterView.OnItemClickListener {
    private MineCrashCouponAdapter adapter;
    /**
     * Built on the same crashCouponList as adapter, with the icon layout. It is shown only after
     * switchAdapter.
     */
    private MineCrashCouponAdapter adapter2;
    @InjectView(R.id.tab1)
    RelativeLayout tab1;
    @InjectView(R.id.tab2)
    RelativeLayout tab2;
    @InjectView(R.id.tab1_tv)
    TextView tab1_tv;
    @InjectView(R.id.tab2_tv)
    TextView tab2_tv;
    @InjectView(R.id.tab1_line)
    View tab1_line;
    @InjectView(R.id.tab2_line)
    View tab2_line;

    /**
     * Resolved from resources in initViews. initTabs uses the two normal colours, and onClick
     * applies clickColor to the selected tab.
     */
    private int normalColor, normalLineColor, clickColor;
    @InjectView(R.id.listView)
    LgListView listView;
    private ArrayList<CrashCouponData> crashCouponList;
    private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
    private static final int LOAD_DATA_SUCCESS = 0x1001;
    private static final int LOAD_DATA_FAIL = 0x1002;
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;

    /**
     * Built without a Looper, so it is bound to the thread that constructs the fragment. Both
     * fetch callbacks post here to refresh the list or report that everything is loaded.
     */
    public Handler myhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS:
                    adapter.notifyDataSetChanged();
                    listView.loadCompelete();
                    break;
                case LOAD_DATA_ALL_SUCCESS:
                    Toast.makeText(getActivity(), "加载完毕", Toast.LENGTH_SHORT).show();
                    listView.setIsShowAll(false);
                    listView.loadCompelete();
                    break;
                case LOAD_DATA_FAIL:
                    break;
            }
        }

        ;
    };
    private int page = 0;
    private int pagesize = 8;
    /**
     * These three views are looked up in initViews from a separately inflated copy of the layout,
     * not from the layout the fragment displays.
     */
    public ImageView iv_select_all;
    public LinearLayout ll_delete;
    public Button btn_delete;
    /**
     * Selected tab: 0 for valid coupons, 1 for expired ones. onload uses it to choose which list
     * to keep paging.
     */
    private int tag;


    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_mine_crash_coupon;
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.mine_coupon);
        LogUtils.e("Common", "VIEW执行了");
        normalColor = getResources().getColor(R.color.grey);
        normalLineColor = getResources().getColor(R.color.white);
        clickColor = getResources().getColor(R.color.blue_fluorescent);
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.fragment_mine_crash_coupon, null);
        ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
        iv_select_all = (ImageView) view.findViewById(R.id.iv_select_all);
        btn_delete = (Button) view.findViewById(R.id.btn_delete);
        tab1_tv.setText("可使用");
        tab2_tv.setText("已过期");
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        crashCouponList = new ArrayList<CrashCouponData>();
        adapter = new MineCrashCouponAdapter(getActivity(), crashCouponList, MineCrashCouponAdapter.NO_ICON);
        adapter2 = new MineCrashCouponAdapter(getActivity(), crashCouponList, MineCrashCouponAdapter.WITH_ICON);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnloadData(this);
        // Selecting the first tab runs onClick, so setup ends with the valid tab highlighted and
        // its first page requested.
        tab1.performClick();


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tab1:
                initTabs();
                tag = 0;
                tab1_tv.setTextColor(clickColor);
                tab1_line.setBackgroundColor(clickColor);
                // viewtype is static on the adapter class, so it applies to every adapter
                // instance: 1 for the valid tab, 2 for the expired tab.
                MineCrashCouponAdapter.viewtype = 1;
                // Clearing through adapter empties the list that adapter2 also uses, because both
                // were given crashCouponList.
                adapter.crashCouponList.clear();
                adapter.notifyDataSetChanged();
                // Reset before the request so that finish treats the result as the first page.
                page = 0;
                getValidCrashCouponList();

                break;
            case R.id.tab2:
                initTabs();
                tag = 1;
                tab2_tv.setTextColor(clickColor);
                tab2_line.setBackgroundColor(clickColor);
                MineCrashCouponAdapter.viewtype = 2;
                adapter.crashCouponList.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                getInvalidCrashCouponList();
                break;

            default:
                break;
        }

    }

    /**
     * onItemClick checks for adapter2 to decide whether a tap marks a row.
     */
    public void switchAdapter() {
        listView.setAdapter(adapter2);

    }

    private void initTabs() {
        tab1_tv.setTextColor(normalColor);
        tab2_tv.setTextColor(normalColor);
        tab1_line.setBackgroundColor(normalLineColor);
        tab2_line.setBackgroundColor(normalLineColor);
    }

    public int userId = 1;

    private void getValidCrashCouponList() {
        DataDriver.getValidCrashCouponList(page, pagesize, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
            @Override
            public void finish(List<CrashCouponData> crashCouponDatas) {
                int itemSize = crashCouponDatas.size();
                boolean hasData;
                // hasData is true only for a non-null, non-empty list.
                if(crashCouponDatas != null && !crashCouponDatas.isEmpty()){
                    hasData = true;
                }else{
                    hasData = false;
                }
               // Only the first page chooses between the list and the empty-state message.
               if(page == 0){
                   if(hasData){
                       showContent();
                   }else{
                       showError("您还没有代金券");
                   }
               }

                if(hasData){
                    page++;
                    adapter.crashCouponList.addAll(crashCouponDatas);
                    myhandler.sendMessage((myhandler.obtainMessage(LOAD_DATA_SUCCESS)));
                }else{
                    // An empty page resets page to 0, so the next onload requests the first page
                    // of this tab again.
                    page=0;
                    myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
                }
            }

            @Override
            public void fail(String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                // A failure on the first page shows the error view. On later pages the list stays
                // and page is unchanged, so the next onload retries that page.
                if(page == 0){
                    showError(s);
                }
                listView.loadCompelete();
            }
        });

    }

    private void getInvalidCrashCouponList() {
        DataDriver.getInvalidCrashCouponList(page, pagesize, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
            @Override
            public void finish(List<CrashCouponData> crashCouponDatas) {
                int itemSize = crashCouponDatas.size();
                boolean hasData;
                // For any non-null list this gives the same result as the valid-list method:
                // hasData is false exactly when the list is empty.
                if(crashCouponDatas != null && crashCouponDatas.isEmpty()){
                    hasData = false;
                }else{
                    hasData = true;
                }
                if(page == 0){
                    if(hasData){
                        showContent();
                    }else{
                        showError("您还没有代金券");
                    }
                }

               if(hasData){
                   page++;
                   adapter.crashCouponList.addAll(crashCouponDatas);
                   myhandler.sendMessage((myhandler.obtainMessage(LOAD_DATA_SUCCESS)));
               }else{
                   page=0;
                   myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
               }
            }

            @Override
            public void fail(String s) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                if(page == 0){
                    showError(s);
                }
                listView.loadCompelete();
            }
        });

    }

    @Override
    public void onload() {

            // tag set by the last tab click decides which endpoint continues paging. Any other
            // value sends no request.
            if(tag ==0){
                getValidCrashCouponList();
            }else if(tag ==1){
                getInvalidCrashCouponList();
            }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row is marked only while adapter2 is attached: its iv_delete image switches to the
        // checked icon. With adapter attached, a tap does nothing.
        if(listView.getAdapter() == adapter2) {
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            iv_delete.setImageResource(R.drawable.icon_check1);
        }
    }
}
