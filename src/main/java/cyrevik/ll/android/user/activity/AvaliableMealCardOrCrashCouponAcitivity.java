/*
 * Lets the user pick one available meal card or cash coupon and hands the choice back to the
 * calling screen as an activity result. The intent's "type" extra chooses the list, adapter and
 * title, and initViews loads the first page; later pages load when the list asks for them through
 * onload. Request callbacks append rows to the adapter's list and post to myhandler, which
 * refreshes the list and ends its loading state. Item taps toggle a single selection kept in
 * static fields. The confirm button, the toolbar back button and the back key all build the same
 * result from those fields.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MealCardAdapter2;
import cyrevik.ll.android.user.adapter.MineCrashCouponAdapter;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.pojo.MealCardData;

/**
 * @description:可用套餐卡代金券界面
 */

public class AvaliableMealCardOrCrashCouponAcitivity extends LiLiaoUserBaseActivity implements AdapterView.OnItemClickListener, LgListView.OnloadData {
    @InjectView(R.id.lv_mealcard_or_crashcoupon)
    LgListView lv_mealcard_or_crashcoupon;

    @InjectView(R.id.ll_sure)
    LinearLayout ll_sure;

    @InjectView(R.id.btn_sure)
    Button btn_sure;

    /**
     * Which list this screen shows: Meal_card_type, crash_coupon_type, or -1 when the intent has
     * no "type" extra. With -1 no adapter is set and nothing is loaded.
     */
    private int type;
    public static final int Meal_card_type=1;//套餐卡
    public static final int crash_coupon_type=2;//代金卷
    private MealCardAdapter2 mealCardAdapter;
    private ArrayList<MealCardData> mealCardList;
    private MineCrashCouponAdapter crashCouponAdapter;
    private ArrayList<CrashCouponData> crashCouponList;
    /**
     * Index of the next page to request; it starts at 0 and only loadData's callbacks change it.
     */
    private int page = 0;
    private int pagesize = 8;
    private String orderId;
    private static final int LOAD_DATA_SUCCESS = 0x1001;
    private static final int LOAD_DATA_FAIL = 0x1002;
    private static final int LOAD_DATA_ALL_SUCCESS = 0x1003;
    private View lastView = null;
    /**
     * Checked flag per list position. Because it is static, this array and the static fields below
     * outlive the activity and are shared by every instance in the process, which is why initViews
     * resets it on entry.
     */
    public static boolean[] ischeck = new boolean[1000];
    /**
     * Position of the last tapped item, or -1 if none has been tapped; the exit paths read ischeck
     * at this index.
     */
    public static  int lastPostion=-1;
    /**
     * extend, reducemoney, returnmessage and returnType describe the last tapped item. They are
     * copied into the result intent only when that item is still checked.
     */
    private static String extend;//使用的代金券或者套餐卡的ID
    private String sort ;//优惠券类型ID
    public static  double reducemoney;//抵用的钱
    public static  String returnmessage="";//附加钱的信息
    public static String returnType="";//选中的优惠券类型
    public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_available_mealcard_or_crashcoupon;
    }

    @Override
    protected void initViews() {
        // Sets every flag from index 1 upward to false, except the one at lastPostion. That entry
        // is assigned to itself and so keeps whatever a previous instance left there; index 0 is
        // not touched by the loop.
        for (int i = 1; i < ischeck.length; i++) {
            if(i==lastPostion){
                ischeck[i]= ischeck[lastPostion];
            }else{
                ischeck[i] = false;
            }


        }
        lv_mealcard_or_crashcoupon.setOnloadData(this);
        btn_sure.setOnClickListener(this);
        // Reads which list to show and the order id; the order id is passed only to the meal card
        // request.
        Intent intent = getIntent();
        type = intent.getIntExtra("type",-1);
        orderId = intent.getStringExtra("orderId");

        if (type == Meal_card_type) {
            getToolBar().setTitle("可使用套餐卡");
            mealCardList = new ArrayList<>();
            mealCardAdapter = new MealCardAdapter2(this, mealCardList,false);
            lv_mealcard_or_crashcoupon.setAdapter(mealCardAdapter);

        } else if (type == crash_coupon_type) {
            getToolBar().setTitle("可使用代金券");
            crashCouponList = new ArrayList<>();
            crashCouponAdapter = new MineCrashCouponAdapter(this, crashCouponList, MineCrashCouponAdapter.NO_ICON);
            lv_mealcard_or_crashcoupon.setAdapter(crashCouponAdapter);
        }

        lv_mealcard_or_crashcoupon.setOnItemClickListener(this);

        // Requests the first page straight away, using the current value of page.
        loadData(type);
        LeftButton();
    }

    /**
     * The toolbar back button returns the same result as the confirm button and the back key. With
     * no tapped item it finishes without setting a result. With a tapped item that is now
     * unchecked it returns empty strings, returnType "3" and 0 money; otherwise it returns the
     * stored selection. The result code is 1 in both cases.
     */
    private void LeftButton() {

        getToolBar().setLeftBtn(R.drawable.back_new, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent data=new Intent();
                if(lastPostion==-1){//没点就直接退出
                    finish();

                }else {
                    if (!ischeck[lastPostion]) {//如果光标选中的没有对勾代表没有选中此项
                        data.putExtra("extend", "");
                        data.putExtra("returnmessage", "");
                        data.putExtra("returnType", "3");
                        data.putExtra("reducemoney",0d);

                    } else {
                        data.putExtra("extend", extend);
                        data.putExtra("returnmessage", returnmessage);
                        data.putExtra("returnType", returnType);
                        data.putExtra("reducemoney", reducemoney);
                    }
                    setResult(1, data);
                    finish();
                }
            }
        });
    }

    /**
     * Runs on the thread that created the activity, so list refreshes posted from the request
     * callbacks happen there. LOAD_DATA_SUCCESS redraws the list after new rows were appended.
     * LOAD_DATA_ALL_SUCCESS follows an empty page and calls setIsShowAll(false) on the list. Both
     * end the list's loading state.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS:

                    if (type == Meal_card_type) {
                        mealCardAdapter.notifyDataSetChanged();
                    } else if(type == crash_coupon_type){
                        crashCouponAdapter.notifyDataSetChanged();
                    }
                    lv_mealcard_or_crashcoupon.loadCompelete();
                    break;

                case LOAD_DATA_ALL_SUCCESS://数据加载完全

                    lv_mealcard_or_crashcoupon.setIsShowAll(false);
                    lv_mealcard_or_crashcoupon.loadCompelete();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each non-empty page advances page by one. An empty page resets it to 0, so a further load
     * starts again from the first page. Duplicate rows are not filtered. On failure a toast
     * is shown and the list's loading ends.
     */
    private void loadData(int type) {
        if (type == Meal_card_type) {

            // The meal card request also receives the order id. Rows are added to the adapter's
            // own list, so the adapter already holds them when the handler tells it to redraw.
            DataDriver.requestAvaliableMealCardList(1,page, pagesize, orderId, new GenericDataHasFailureCallBack<List<MealCardData>>() {

                @Override
                public void finish(List<MealCardData> mealCardDatas) {
                    int itemSize = mealCardDatas.size();
                    if (itemSize > 0) {
                        page++;
                        mealCardAdapter.mealCardList.addAll(mealCardDatas);
                        myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
                    } else {
                        page = 0;//重新从0计算
                        myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
                    }
                }

                @Override
                public void fail(String message) {
                    // Failures end the list's loading state directly instead of going through
                    // myhandler.
                    showToast(message);
                    lv_mealcard_or_crashcoupon.loadCompelete();
                }
            });
        } else if (type == crash_coupon_type) {

            // Coupons are requested by page alone, with no order id.
            DataDriver.getValidCrashCouponList(page,pagesize, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {

                @Override
                public void finish(List<CrashCouponData> crashCouponDatas) {

                    int itemSize = crashCouponDatas.size();
                    if (itemSize > 0) {
                        page++;
                        crashCouponAdapter.crashCouponList.addAll(crashCouponDatas);
                        myhandler.sendMessage(myhandler.obtainMessage(LOAD_DATA_SUCCESS));
                    } else {
                        page = 0;//重新从0计算
                        myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
                    }

                }

                @Override
                public void fail(String message) {

                    showToast(message);
                    lv_mealcard_or_crashcoupon.loadCompelete();
                }
            });
        }


    }

    /**
     * Empties the adapter's list for the type that was shown; when type matched neither value, no
     * adapter exists and nothing is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        lastView = null;
        if (type == Meal_card_type) {
            mealCardAdapter.mealCardList.clear();
        } else if (type == crash_coupon_type) {
            crashCouponAdapter.crashCouponList.clear();
        }
    }

    /**
     * The confirm button has the same three outcomes as the toolbar back button. For example,
     * tapping item 2 once and confirming returns that item's data, but tapping it twice leaves
     * ischeck[2] false and returns returnType "3".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:

                Intent data=new Intent();
                if(lastPostion==-1){//没点就直接退出
                    finish();

                }else {
                    if (!ischeck[lastPostion]) {//如果光标选中的没有对勾代表没有选中此项
                        data.putExtra("extend", "");
                        data.putExtra("returnmessage", "");
                        data.putExtra("returnType", "3");
                        data.putExtra("reducemoney",0d);

                    }else{
                        data.putExtra("extend", extend);
                        data.putExtra("returnmessage", returnmessage);
                        data.putExtra("returnType", returnType);
                        data.putExtra("reducemoney", reducemoney);
                    }
                    setResult(1, data);
                    finish();
                }
                break;

        }
    }

    /**
     * Keeps at most one item checked. Tapping an unchecked item shows its check mark and the
     * confirm bar, clears the previous position's flag and hides the mark on the previously tapped
     * row view. Tapping a checked item hides its mark and the confirm bar. In both cases the flag
     * at position is flipped and the item's id, amount, message and type are stored, so after a
     * deselect these fields still describe that item while ischeck marks it unchecked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //判断代金券的选中状态，如果是没有选中转变为选中，相反转变为未选中
        if (type == Meal_card_type) {

            if(!ischeck[position]){
                view.findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
                ll_sure.setVisibility(View.VISIBLE);
                if(lastPostion!=-1){
                    ischeck[lastPostion]=false;

                }
                if (lastView != null) {

                    lastView.findViewById(R.id.iv_check).setVisibility(View.GONE);
                }
                lastView=view;
                lastPostion=position;
            }else{
                view.findViewById(R.id.iv_check).setVisibility(View.GONE);
                ll_sure.setVisibility(View.GONE);
                lastPostion=position;
            }

            ischeck[position]=!ischeck[position];
            extend=(mealCardAdapter.mealCardList.get(position).id)+"";//设置ID
            // For meal cards the amount is the card's project price, and the message uses a fixed
            // minute count.
            reducemoney=mealCardAdapter.mealCardList.get(position).projPrice;
            returnmessage = "已抵用" + "90" + "分钟";
            returnType = "1";//套餐卡


        } else if (type == crash_coupon_type) {
            if(!ischeck[position]){
                view.findViewById(R.id.iv_check2).setVisibility(View.VISIBLE);
                ll_sure.setVisibility(View.VISIBLE);
                if(lastPostion!=-1){
                    ischeck[lastPostion]=false;

                }
                if (lastView != null) {

                    lastView.findViewById(R.id.iv_check2).setVisibility(View.GONE);
                }
                lastView=view;
                lastPostion=position;
            }else{
                view.findViewById(R.id.iv_check2).setVisibility(View.GONE);
                ll_sure.setVisibility(View.GONE);
                lastPostion=position;
            }

            ischeck[position]=!ischeck[position];
            extend=(crashCouponAdapter.crashCouponList.get(position).id)+"";//设置ID
            // For coupons both the amount and the message come from the coupon's face value.
            // returnType "2" marks a coupon and "1" a meal card.
            reducemoney=crashCouponAdapter.crashCouponList.get(position).faceValue;
            returnmessage = "已抵用" + crashCouponAdapter.crashCouponList.get(position).faceValue + "元";
            returnType = "2";
        }

    }

    /**
     * Called by the list when it wants more rows; it loads the page at the current index.
     */
    @Override
    public void onload() {

        loadData(type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back-key event of a press, returning the same result as the
        // confirm button and consuming the key. Repeated events and other keys go to the base
        // class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent data=new Intent();
            if(lastPostion==-1) {//没点就直接退出
                finish();

            }else {
                if (!ischeck[lastPostion]) {//如果光标选中的没有对勾代表没有选中此项
                    data.putExtra("extend", "");
                    data.putExtra("returnmessage", "");
                    data.putExtra("returnType", "3");
                    data.putExtra("reducemoney", 0d);

                } else {
                    data.putExtra("extend", extend);
                    data.putExtra("returnmessage", returnmessage);
                    data.putExtra("returnType", returnType);
                    data.putExtra("reducemoney", reducemoney);
                }
                setResult(1, data);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
