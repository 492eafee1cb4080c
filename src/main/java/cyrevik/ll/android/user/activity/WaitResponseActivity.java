/*
 * Places an immediate massage order from values in the starting Intent, then waits for a therapist
 * to accept it while showing a map, a searching radar and a 180-second countdown. The countdown
 * runs on the main thread as self-rescheduling REFRESH_TIME messages. Once the order call returns
 * ids, a Timer thread polls the order details every ten seconds and sends QUERY_OK when the status
 * reaches 3. QUERY_OK stops both loops and opens PlaceOrderSuccessActivity, while a countdown
 * reaching zero closes the screen instead. onDestroy stops both loops.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.fragment.MapFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.view.MineOrderShowDialog;
import cyrevik.ll.android.user.view.SearchRadarView;

public class WaitResponseActivity extends LiLiaoUserBaseActivity implements MineOrderShowDialog.OrderDialogCallback {
    @InjectView(R.id.label_title)
    TextView label_title;
    @InjectView(R.id.tv_countdown_seconds)
    TextView tv_countdown_seconds;
    @InjectView(R.id.tv_current_location)
    TextView tv_current_location;
    @InjectView(R.id.radar)
    SearchRadarView radar;

    /**
     * Filled from the order call's result, and null slots stay null where the returned list held
     * null. Both polling and the success screen receive this same array.
     */
    private String[] orderid;
    private ScheduledExecutorService scheduleService;
    private  Timer timer;
    private static final int REFRESH_TIME = 274;
    private static final int QUERY_OK = 275;
    /**
     * Seconds left, decremented after each display, so the screen shows 180 first and 1 last.
     */
    int waitTime = 180;
    /**
     * Created without a Looper argument on the thread that builds the activity, so its messages
     * run on that thread. The Timer thread only sends messages here and never touches views
     * itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_TIME:
                    // The post-decrement shows the old value. Starting at 180, the first tick
                    // shows "180秒" and leaves 179, and the tick that shows "1秒" leaves 0 and ends
                    // the wait about 180 seconds after start.
                    tv_countdown_seconds.setText(waitTime-- + "秒");
                    if (waitTime <= 0) {
                        tv_countdown_seconds.setVisibility(View.GONE);
                        if (null != timer) {
                            timer.cancel();
                            timer = null;
                        }
                        showToast("不好意思，当前没有理疗师接单，您可以选择重新下单");
                        finish();
                    } else {
                        // Rescheduling only in this branch is what ends the loop once time runs
                        // out.
                        handler.sendEmptyMessageDelayed(REFRESH_TIME, 1000);
                    }
                    break;
                case QUERY_OK:
                    if (null != timer) {
                        timer.cancel();
                        timer = null;
                    }
                    // Drops any pending REFRESH_TIME message so the countdown cannot show the
                    // timeout toast and finish after the success screen has been started.
                    handler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(WaitResponseActivity.this, PlaceOrderSuccessActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_wait_response;
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initViews() {
        label_title.setText(getString(R.string.placing_order));
        //加载地图
        MapFragment mapFragment = new MapFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.mapView, mapFragment);
        transaction.commit();

        //搜索雷达
        radar.setVisibility(View.VISIBLE);
        radar.setWillNotDraw(false);//很重要！不然onDraw函数不执行
        radar.setSearching(true);


        Intent intent = getIntent();
        // Missing extras fall back to -1, or to null for strings. Because of the string
        // concatenation, address_location becomes the text "null" when its extra is absent.
        int therapistNums = intent.getIntExtra("massage_nums", -1);
        String projectId = intent.getStringExtra("projectId");
        int serviceDuration = intent.getIntExtra("massgeTimeLength", -1);
        String expectedPrice = intent.getStringExtra("amount");
        String address_location ="" + intent.getStringExtra("address_location");
        double lgtd = intent.getDoubleExtra("longitude", -1);
        double lttd = intent.getDoubleExtra("latitude", -1);
        int isCoupon = intent.getIntExtra("isSupportCoupon", -1);
        scheduleService = Executors.newScheduledThreadPool(1);
        tv_current_location.setText(address_location);
        tv_countdown_seconds.setVisibility(View.VISIBLE);
        // The countdown starts at once, before the order call replies, so time runs while the
        // request is in flight.
        handler.sendEmptyMessage(REFRESH_TIME);

        DataDriver.userMassageNow(therapistNums, projectId, serviceDuration, lttd, lgtd, address_location, expectedPrice, isCoupon, new GenericDataHasFailureCallBack<List<String>>() {
            @Override
            public void finish(List<String> s) {
                if(s!=null && !s.isEmpty()){
                    Toast.makeText(WaitResponseActivity.this,"下单成功,等待技师接单",Toast.LENGTH_SHORT).show();
                    // Copies the returned ids into an array of the same length, skipping null
                    // entries, so positions match the list.
                    String[] strings = new String[s.size()];
                    for(int i = 0; i<s.size();i++){
                        if(s.get(i)!=null){
                            strings[i]=s.get(i);
                        }
                    }
                    Log.i("userMassageNow",strings.toString());
                    orderid = strings;
                    // Polling starts only while the activity is still live, since a Timer started
                    // after onDestroy would never be cancelled.
                    if (!isFinishing()) {
                        scheduleWork();
                    }
                }else{
                    Toast.makeText(WaitResponseActivity.this,"没有符合条件的技师,请重新修改条件",Toast.LENGTH_SHORT).show();
                    WaitResponseActivity.this.finish();
                }
            }

            @Override
            public void fail(String message) {
                showToast(message);
            }
        });

    }

    /**
     * Shows the order dialog only if the activity is not finishing, with this activity as its
     * callback so clickConfirm and clickCancel receive the user's choice.
     */
    private void showDialog(String messageText, final int type) {

        if (!isFinishing()) {
            MineOrderShowDialog dialog = new MineOrderShowDialog(WaitResponseActivity.this, messageText, type);
            dialog.setListenerCallback(WaitResponseActivity.this);
            dialog.show();
        }
    }

    @Override
    public void clickConfirm(int type) {
       // Confirming goes to the pending-orders list and closes this screen.
       Intent intent = new Intent(this,MinePendingOrderActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void clickCancel() {
        finish();
    }

    private void scheduleWork() {
        timer = new Timer();
        //将一个线程插入 TimerTask 定时器的计划任务
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Looper.prepare throws if the thread already has a Looper, so it is called only
                // when the Timer thread has none, which is on the first run.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                DataDriver.queryMassageNowOrderDetails(orderid, true, new GenericDataHasFailureCallBack<List<OrderDetailData>>() {
                    @Override
                    public void finish(List<OrderDetailData> orderDetailDatas) {
                        if (orderDetailDatas != null && orderDetailDatas.size()!= 0) {
                            OrderDetailData detailData = orderDetailDatas.get(0);
                            // Only the first detail record is checked. Any status of 3 or higher
                            // hands control to the main thread through QUERY_OK.
                            if (detailData.orderStatus >= 3) {
                                handler.sendEmptyMessage(QUERY_OK);
                            }
                        }
                    }

                    @Override
                    public void fail(String message) {
                        showToast(message);
                    }
                });

            }

        }, 0, 10000); // 立即开始执行,之后每10秒执行一次
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops further polls. Removing all handler messages stops the
        // countdown and any queued QUERY_OK from starting another activity.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
