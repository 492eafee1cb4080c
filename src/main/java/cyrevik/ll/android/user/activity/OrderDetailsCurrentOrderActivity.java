/*
 * Shows one order's details to the user and offers the action its status allows: cancel, pay,
 * evaluate, share, call the therapist or delete. Data arrives by one of three paths: a detail
 * request made with the orderId extra, a serialized OrderDetailData extra, or an OrderDetailEvent
 * pushed on the event bus for the same order. Every path stores the data in detailData and then
 * runs setButonState before setDataToView. setButonState chooses btnTag, both action buttons act
 * through doFunctions(btnTag), and confirm dialogs report back through clickConfirm. The bus
 * registration made in initViews is undone in onDestroy.
 */
package cyrevik.ll.android.user.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.Time;
import com.cyrevik.app.liliao.view.button.CircularProgressButton;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.share.LGCommonShare;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderDetailEvent;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.pojo.SharaInfoBean;
import cyrevik.ll.android.user.pojo.eventbus.FinishedOrder;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.MineOrderShowDialog;

/**
 * 场景:订单详情,去评价,监听服务状态变化
 */
public class OrderDetailsCurrentOrderActivity extends BaseActivity implements MineOrderShowDialog.OrderDialogCallback,
        View.OnClickListener {
    /**
     * btnTag holds one of the first three codes. showDialog and clickConfirm switch on
     * CANCEL_FUNCTION and DELETE_FUNCTION, and EVALUTE_FUNCTION doubles as the request code for
     * PhotoActivity. CANCEL_FUNCTION and PAYMENT_FUNCTION share their values (4097, 4098) with
     * LOAD_DATA_SUCCESS and LOAD_DATA_FAIL, so action codes and handler message codes must stay in
     * separate switches.
     */
    public static final int CANCEL_FUNCTION = 4097, PAYMENT_FUNCTION = 4098, EVALUTE_FUNCTION = 4099;
    public static final int DELETE_FUNCTION = 4100;
    /**
     * Result codes for a successful cancel or delete. Both equal 1, the value of
     * Activity.RESULT_FIRST_USER, so the caller receives the same code for either outcome.
     */
    public static final int CANCLE_SUCESS = 1;
    private static final int LOAD_DATA_SUCCESS = 4097, LOAD_DATA_FAIL = 4098;
    public static final int DELETE_SUCESS = 1;
    /**
     * Static and starts at 0. It becomes PhotoActivity.EVALUTE_RESULT_CODE once an evaluation screen
     * returns that code, and the toolbar back button passes it to setResult while btnTag is
     * EVALUTE_FUNCTION.
     */
    public static int EVALUATE_RESULT = 0;
    @InjectView(R.id.order_money_tv)
    TextView order_money_tv;
    @InjectView(R.id.services_tv)
    TextView services_tv;
    @InjectView(R.id.services_time)
    TextView services_time;
    @InjectView(R.id.service_address_tv)
    TextView service_address_tv;
    @InjectView(R.id.head_image)
    ImageView head_image;
    @InjectView(R.id.username_tv)
    TextView username_tv;
    @InjectView(R.id.number_tv)
    TextView number_tv;
    @InjectView(R.id.ib_call)
    ImageButton ib_call;
    @InjectView(R.id.evaluation_scores_tv)
    TextView evaluation_scores_tv;
    @InjectView(R.id.rb_rating)
    RatingBar rb_rating;
    @InjectView(R.id.ll_container)
    LinearLayout ll_container;
    @InjectView(R.id.ll_start)
    LinearLayout ll_start;
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.ll_stop)
    LinearLayout ll_stop;
    @InjectView(R.id.tv_stop_time)
    TextView tv_stop_time;
    @InjectView(R.id.iv_line1)
    ImageView iv_line1;
    @InjectView(R.id.iv_line2)
    ImageView iv_line2;
    @InjectView(R.id.iv_line3)
    ImageView iv_line3;
    @InjectView(R.id.ll_con_start)
    LinearLayout ll_con_start;
    @InjectView(R.id.tv_con_start)
    TextView tv_con_start;
    @InjectView(R.id.ll_con_stop)
    LinearLayout ll_con_stop;
    @InjectView(R.id.tv_con_stop)
    TextView tv_con_stop;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;

    @InjectView(R.id.bt_shara)
    CircularProgressButton btShara;
    @InjectView(R.id.show_paid_pay_tv)
    TextView show_paid_pay_tv;
    @InjectView(R.id.show_order_type_tv)
    TextView show_order_type_tv;
    @InjectView(R.id.show_order_number_tv)
    TextView show_order_number_tv;
    @InjectView(R.id.show_order_time_tv)
    TextView show_order_time_tv;
    @InjectView(R.id.btn_order_details)
    Button btn_order_details;

    @InjectView(R.id.tv_reserve_type)
    TextView tvReserveType;
    @InjectView(R.id.ll_reserve_time)
    LinearLayout ll_reserve_time;
    @InjectView(R.id.tv_reserve_time)
    TextView tv_reserve_time;
    /**
     * Not injected: initViews takes it from the toolbar's right button, which is the delete
     * button. setButonState makes it visible only for statuses 8 and 9, and INVISIBLE, which keeps
     * its space, for every other status.
     */
    TextView iv_gabge;
    @InjectView(R.id.renew_money_tv)
    TextView renew_money_tv;
    @InjectView(R.id.renew_service_tv)
    TextView renew_service_tv;
    @InjectView(R.id.renew_time_tv)
    TextView renew_time_tv;
    @InjectView(R.id.score_rating)
    RatingBar scoreRating;
    @InjectView(R.id.ll_score)
    LinearLayout llScore;
    @InjectView(R.id.btn_order_comment)
    Button btnOrderComment;
    private int isOrderDetels = 1;
    /**
     * Comes from the orderId extra or is copied from a detailData extra. Pushed events are applied
     * only when their orderId equals it, so if neither extra is given it stays null and no push is
     * ever applied.
     */
    private String orderId;
    private String TAG = "OrderDetailsCurrentOrderActivity";
    /**
     * Filled from the intent, from the detail request or from a pushed event, and cleared in
     * onDestroy.
     */
    private OrderDetailData detailData;
    @InjectView(R.id.ll_con_money)
    LinearLayout ll_con_money;
    @InjectView(R.id.ll_con_projName)
    LinearLayout ll_con_projName;
    @InjectView(R.id.ll_con_time)
    LinearLayout ll_con_time;
    private int orderDetailType;
    /**
     * Set by setButonState. It starts at 0, which doFunctions ignores. Statuses 4, 6 and 9 leave
     * it unchanged, so after moving from status 8 to 9 it still holds EVALUTE_FUNCTION.
     */
    private int btnTag = 0;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_order_details;
    }


    /**
     * The orderId extra takes priority: it starts a network request even when a detailData extra
     * is also present, and that extra stays in detailData until the response replaces it. With
     * only detailData, the screen is filled at once. With neither extra, nothing is loaded.
     */
    @Override
    protected void initViews() {
        ManagedEventBus.getInstance().register(this);
        // The field is static, so without this reset a value left by an earlier instance of this
        // screen would make the back button report an evaluation that never happened here.
        EVALUATE_RESULT = 0;
        getToolBar().setTitle("订单详情");
        getToolBar().setLeftBtn(R.drawable.back_new, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The evaluation code is returned only while the screen is in its evaluate state.
                // Otherwise finish keeps whatever result was set before, by default
                // RESULT_CANCELED.
                if (btnTag == EVALUTE_FUNCTION) {
                    setResult(EVALUATE_RESULT);
                }
                finish();
            }
        });
        getToolBar().setRightBtn(R.drawable.btn_delete_general_normal, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog("确定删除当前订单", DELETE_FUNCTION);
            }
        });
        // Kept so that setButonState can show or hide the delete button for each status. It must
        // be assigned before any data is shown, because setButonState dereferences it.
        iv_gabge = getToolBar().getRightBtn();
        ib_call.setOnClickListener(this);
        btn_order_details.setOnClickListener(this);
        btShara.setOnClickListener(this);
        btnOrderComment.setOnClickListener(this);
        orderId = getIntent().getStringExtra("orderId");
        detailData = (OrderDetailData) getIntent().getSerializableExtra("detailData");
        if (orderId != null) {
            requestOrderDetail(orderId);
        } else if (detailData != null) {
            orderId = detailData.orderId;
            rb_rating.setRating(detailData.therapistScore);
            setButonState();
            setDataToView();
        }


    }

    /**
     * On success the result is posted through myhandler instead of touching views inside the
     * callback, so the views are updated on the handler's thread. On failure the loading indicator
     * stops and the server's message is shown directly as a toast.
     */
    private void requestOrderDetail(String orderId) {
        showDefaultLoading();
        DataDriver.requestOrderDetail(orderId, new GenericDataHasFailureCallBack<OrderDetailData>() {
            @Override
            public void finish(OrderDetailData orderDetailData) {
                stopLoading();
                Message msg = myhandler.obtainMessage(LOAD_DATA_SUCCESS, orderDetailData);
                myhandler.sendMessage(msg);
            }

            @Override
            public void fail(String s) {
                stopLoading();
                showToast(s);
            }
        });
    }

    @Override
    public String getHeaderTitle() {
        return "订单详情";
    }


    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to that thread's looper, which for an activity is the main thread.
     */
    public Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS: {
                    detailData = (OrderDetailData) msg.obj;
                    setButonState();
                    setDataToView();
                }
                break;
                case LOAD_DATA_FAIL: {
                    Toast.makeText(OrderDetailsCurrentOrderActivity.this, "请求详情失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
    };

    /**
     * Both action buttons share one path, so what a tap does depends only on btnTag at the moment
     * of the tap, not on which of the two buttons was pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_details:
            case R.id.btn_order_comment:
                doFunctions(btnTag);
                break;
            case R.id.bt_shara:
                showLoading("");
                loadData();
                break;
            case R.id.ib_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. Nothing happens until detailData is loaded.
                if (detailData == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + detailData.therapistMobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Cancel asks for confirmation first. Payment and evaluation open their screens at once and
     * read detailData.orderId, which requires detailData to be set; that holds once setButonState
     * has assigned one of these tags.
     */
    private void doFunctions(int btnTag) {
        switch (btnTag) {
            case CANCEL_FUNCTION:
                showDialog("确认取消当前订单", CANCEL_FUNCTION);
                break;
            case PAYMENT_FUNCTION:
                Intent paymentIntent = new Intent(OrderDetailsCurrentOrderActivity.this, OrderPayActivity.class);
                paymentIntent.putExtra("orderType", OrderPayActivity.massage_item_order_type);
                paymentIntent.putExtra("orderId", detailData.orderId);
                paymentIntent.putExtra("isCoupons", detailData.isCoupons);
                startActivity(paymentIntent);
                break;
            case EVALUTE_FUNCTION:
                Intent intent = new Intent(this, PhotoActivity.class);
                intent.putExtra("orderId", detailData.orderId);
                intent.putExtra("orderDetailData", detailData);
                intent.putExtra("isOrderDetels", 1);
                // onActivityResult matches the outcome by result code PhotoActivity.EVALUTE_RESULT_CODE,
                // not by this request code.
                startActivityForResult(intent, EVALUTE_FUNCTION);

                break;
        }
    }


    /**
     * Does not show a loading indicator itself. The bt_shara click shows one beforehand, and both
     * callbacks here stop it. On success the share panel opens with the server's content text,
     * image URL and target URL.
     */
    public void loadData() {

        DataDriver.getShareInfo(new GenericDataHasFailureCallBack<SharaInfoBean>() {
            @Override
            public void finish(SharaInfoBean sharaInfoBean) {
                stopLoading();
                String imageUrl = sharaInfoBean.ImageUrl;
                String tagerUrl = sharaInfoBean.tagerUrl;
                String content = sharaInfoBean.content;
                LGCommonShare.getInstance().openShare(OrderDetailsCurrentOrderActivity.this, content, imageUrl, tagerUrl);
            }

            @Override
            public void fail(String s) {
                stopLoading();
                showToast(s);
            }
        });


    }

    /**
     * 展示dialog
     *
     * @param messageText 显示的内容
     * @param function    区别按钮分类
     */
    private void showDialog(String messageText, int function) {
        MineOrderShowDialog dialog = new MineOrderShowDialog(OrderDetailsCurrentOrderActivity.this, messageText, function);
        dialog.setListenerCallback(this);
        dialog.show();
    }

    /**
     * Both branches read detailData.orderId. A successful delete sets DELETE_SUCESS, finishes this
     * screen and posts FinishedOrder on the bus. A successful cancel sets CANCLE_SUCESS and opens
     * MainActivity without calling finish here. A failure in either branch closes the progress
     * dialog, shows the server message and leaves the screen as it was.
     */
    @Override
    public void clickConfirm(int id) {
        switch (id) {
            case DELETE_FUNCTION:
                final ProgressDialog pDialog1 = ProgressDialog.show(this, "提示", "正在删除中");
                // Cancelable, so the user can dismiss the dialog with back. The request keeps
                // running, and its callback still calls cancel on the already dismissed dialog.
                pDialog1.setCancelable(true);
                DataDriver.deleteOrder(detailData.orderId, new HasFailureCallback() {

                    @Override
                    public void onFinish() {
                        pDialog1.cancel();
                        Toast.makeText(OrderDetailsCurrentOrderActivity.this, "删除订单成功", Toast.LENGTH_SHORT).show();
                        setResult(DELETE_SUCESS);
                        OrderDetailsCurrentOrderActivity.this.finish();
                        ManagedEventBus.getInstance().post(new FinishedOrder());
                    }

                    @Override
                    public void onFailured(String msg) {
                        pDialog1.cancel();
                        showToast(msg);
                    }
                });
                break;
            case CANCEL_FUNCTION:
                final ProgressDialog pDialog = ProgressDialog.show(this, "提示", "正在撤单中");
                pDialog.setCancelable(true);
                DataDriver.cancelOrder("1",detailData.orderId, new HasFailureCallback() {

                    @Override
                    public void onFinish() {
                        stopLoading();
                        pDialog.cancel();
                        Toast.makeText(OrderDetailsCurrentOrderActivity.this, "取消订单成功", Toast.LENGTH_SHORT).show();
                        setResult(CANCLE_SUCESS);
                        Intent intent = new Intent(OrderDetailsCurrentOrderActivity.this, MainActivity.class);
                        // 回到已打开的主页，并关闭其上的界面
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }

                    @Override
                    public void onFailured(String msg) {
                        stopLoading();
                        pDialog.cancel();
                        showToast(msg);
                    }
                });
                break;
        }

    }

    @Override
    public void clickCancel() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code, so any child screen returning PhotoActivity.EVALUTE_RESULT_CODE
        // triggers a reload and records evaluation as done.
        switch (resultCode) {
            case PhotoActivity.EVALUTE_RESULT_CODE://评价完成
                // The reload redraws buttons and views. Setting EVALUATE_RESULT lets the back
                // button return it: if the reloaded status is 9, setButonState leaves btnTag at
                // EVALUTE_FUNCTION, so the back handler's check still passes.
                requestOrderDetail(detailData.orderId);
                EVALUATE_RESULT = PhotoActivity.EVALUTE_RESULT_CODE;
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置按钮的可见和显示
     */
    private void setButonState() {
        LogUtils.e(TAG, "订单状态：：" + detailData.orderStatus);
        if (detailData.orderStatus == 9) {
            btn_order_details.setVisibility(View.GONE);
            btnOrderComment.setVisibility(View.GONE);
            iv_gabge.setVisibility(View.VISIBLE);
        } else if (detailData.orderStatus == 8) {
            btn_order_details.setText("立刻评价");
            btShara.setVisibility(View.VISIBLE);
            btn_order_details.setVisibility(View.GONE);
            btnOrderComment.setVisibility(View.VISIBLE);
            LogUtils.e(TAG, "立刻评价执行了");
            btnTag = EVALUTE_FUNCTION;
            iv_gabge.setVisibility(View.VISIBLE);
        } else if (detailData.orderStatus == 5 || detailData.orderStatus == 7) {
            btn_order_details.setVisibility(View.VISIBLE);
            btn_order_details.setText("立刻付款");
            iv_gabge.setVisibility(View.INVISIBLE);
            btnTag = PAYMENT_FUNCTION;
        } else if (detailData.orderStatus == 4 || detailData.orderStatus == 6) {//服务进行中隐藏
            btn_order_details.setVisibility(View.GONE);
            iv_gabge.setVisibility(View.INVISIBLE);
        } else {//用户已下单
            btn_order_details.setText("取消订单");
            iv_gabge.setVisibility(View.INVISIBLE);
            btnTag = CANCEL_FUNCTION;
        }
    }


    /**
     * Returns without doing anything when detailData is null. The method runs again on every
     * reload or push and mostly only switches views to VISIBLE, so a row shown for an earlier
     * status stays shown. The timeline grows with the status: 4 shows the start, 5 adds the stop,
     * and 6 adds the renewal start. Statuses 7 to 9 show start and stop, add the renewal pair when
     * isContinued is 1, and add the score row for 9. Any other status hides the whole timeline.
     */
    private void setDataToView() {
        if (detailData != null) {
            String orderMoney = detailData.amount + "";
            String workName = detailData.therapistName;
            String headImageUrl = detailData.therapistIconURL;
            String orderType = detailData.orderType + "";
            String massageItem = detailData.projName;
            String workNumber = detailData.therapistSN;
            String starTime = detailData.resStartTime;
            String score = detailData.therapistScore + "分";
            String mobile = detailData.therapistMobile;
            String orderTime = detailData.orderTime;
            String orderStatus = detailData.orderStatus + "";
            final String orderId = detailData.orderId;
            String address = detailData.address;
            String conProjName = detailData.conProjName;
            String conDuration = detailData.conDuration + "";
            order_money_tv.setText(detailData.phyAmount + "元");//详细费用金额
            services_tv.setText(massageItem);//服务内容
            services_time.setText(detailData.getPhyDuration() + "分钟");//服务时间分钟为单位
            username_tv.setText(workName);//技师名字
            ImageLoader.getInstance().displayImage(headImageUrl, head_image,
                    ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));//技师头像
            // The listener reads detailData.tid at tap time, so it follows the latest data. A null
            // result or a failed request is ignored. Each call to this method replaces the
            // previous listener.
            head_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataDriver.getMassagerDetels(detailData.tid, new GenericDataHasFailureCallBack<ReserveMassagerData>() {
                        @Override
                        public void finish(ReserveMassagerData data) {
                            if (data != null) {
                                Intent intent = new Intent(OrderDetailsCurrentOrderActivity.this, MassagerNewDetail.class);
                                intent.putExtra("massagerDetail", data);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void fail(String s) {

                        }
                    });

                }
            });
            tv_reserve_time.setText(detailData.resStartTime);
            // orderType is compared as text, so a value of 2 becomes "2". Values other than 1, 2
            // or 3 leave the type label unchanged. The reserve-time row is hidden for type 1, and
            // nothing in this method shows it again.
            if ("1".equals(orderType)) {
                show_order_type_tv.setText("即时理疗");
                ll_reserve_time.setVisibility(View.GONE);
            } else if ("2".equals(orderType)) {
                show_order_type_tv.setText("预约理疗");
            } else if ("3".equals(orderType)) {
                show_order_type_tv.setText("挂单理疗");
            }
            show_paid_pay_tv.setText(orderMoney);//订单总支付金额
            number_tv.setText(workNumber);//技师编号
            evaluation_scores_tv.setText(score);//技师分数
            rb_rating.setRating(detailData.therapistScore);
            show_order_time_tv.setText(Time.detail(orderTime, "yyyy-MM-dd HH:mm"));//下单时间
            service_address_tv.setText(address);//服务地点

            show_order_number_tv.setText(orderId);//订单编号
            scoreRating.setRating(detailData.score);
            tvRemark.setText(detailData.mark);
            if (detailData.createBy == 0) {
                tvReserveType.setText("用户下单");

            } else if (detailData.createBy == 1) {
                tvReserveType.setText("客服下单");
            }
            renew_money_tv.setText(detailData.conAmount + "元");
            renew_service_tv.setText(conProjName);
            renew_time_tv.setText(conDuration + "分钟");
            // A zero renewal amount hides all three renewal rows, but statuses 6 to 9 show
            // ll_con_money again further down. For example, conAmount 0 with status 8 ends with
            // the amount row visible and the name and duration rows hidden.
            if (detailData.conAmount == 0) {
                ll_con_money.setVisibility(View.GONE);
                LogUtils.e(TAG, "没有续钟");
                ll_con_projName.setVisibility(View.GONE);
                ll_con_time.setVisibility(View.GONE);
            }

            //按照订单状态显示服务进度
            if (detailData.orderStatus == 4) {//服务开始4
                ll_container.setVisibility(View.VISIBLE);
                ll_start.setVisibility(View.VISIBLE);
                tv_start_time.setText(Time.detail3(detailData.phyStarDate));

            } else if (detailData.orderStatus == 5) {//服务结束
                ll_container.setVisibility(View.VISIBLE);
                ll_start.setVisibility(View.VISIBLE);
                tv_start_time.setText(Time.detail3(detailData.phyStarDate));
                iv_line1.setVisibility(View.VISIBLE);
                ll_stop.setVisibility(View.VISIBLE);
                tv_stop_time.setText(Time.detail3(detailData.phyEndDate));
            } else if (detailData.orderStatus == 6) {//续钟开始
                LogUtils.e(TAG, "续钟开始");
                ll_con_money.setVisibility(View.VISIBLE);
                ll_container.setVisibility(View.VISIBLE);
                ll_start.setVisibility(View.VISIBLE);
                tv_start_time.setText(Time.detail3(detailData.phyStarDate));
                iv_line1.setVisibility(View.VISIBLE);
                ll_stop.setVisibility(View.VISIBLE);
                tv_stop_time.setText(Time.detail3(detailData.phyEndDate));
                iv_line2.setVisibility(View.VISIBLE);
                ll_con_start.setVisibility(View.VISIBLE);
                tv_con_start.setText(Time.detail3(detailData.conStarDate));
            } else if (detailData.orderStatus == 7 || detailData.orderStatus == 8 || detailData.orderStatus == 9) {//7（待支付） 8（待评价） 9（已评价）
                ll_container.setVisibility(View.VISIBLE);
                LogUtils.e(TAG, "续钟结束");
                ll_con_money.setVisibility(View.VISIBLE);
                ll_start.setVisibility(View.VISIBLE);
                tv_start_time.setText(Time.detail3(detailData.phyStarDate));
                iv_line1.setVisibility(View.VISIBLE);
                ll_stop.setVisibility(View.VISIBLE);
                tv_stop_time.setText(Time.detail3(detailData.phyStarDate));
                if (detailData.isContinued == 1) {
                    iv_line2.setVisibility(View.VISIBLE);
                    ll_con_start.setVisibility(View.VISIBLE);
                    tv_con_start.setText(Time.detail3(detailData.conStarDate));
                    iv_line3.setVisibility(View.VISIBLE);
                    ll_con_stop.setVisibility(View.VISIBLE);
                    tv_con_stop.setText(Time.detail3(detailData.conEndDate));
                }
                if (detailData.orderStatus == 9) {
                    llScore.setVisibility(View.VISIBLE);
                    scoreRating.setRating(detailData.score);
                }
            } else {
                ll_container.setVisibility(View.GONE);
            }
            // These two lines run after the status branch for every status. So tv_stop_time ends
            // up showing phyEndDate and tv_con_start ends up showing conStarDate, whatever the
            // branch wrote, even while their rows are hidden.
            tv_stop_time.setText(Time.detail3(detailData.phyEndDate));
            tv_con_start.setText(Time.detail3(detailData.conStarDate));
        }
    }

    /**
     * 接收推送过来的订单状态变化
     */
    public void onEventMainThread(OrderDetailEvent orderDetailEvent) {
        // Runs when an order-status change is pushed. It expects the event bundle to carry an
        // OrderDetailData under the key "orderDetailData".
        final Bundle myBundle = orderDetailEvent.mbundle;
        //如果推送的是同一个订单则刷新界面
        OrderDetailData orderDetailData = (OrderDetailData) myBundle.getSerializable("orderDetailData");
        LogUtils.e(TAG, "收到推送了，推送过来的订单的状态为：：" + orderDetailData.orderStatus);
        // Pushes for another order are ignored. On a match the pushed data replaces the shown
        // data, then button state and views are rebuilt, in that order.
        if (orderDetailData.orderId.equals(orderId)) {
            detailData = orderDetailData;
            setButonState();
            setDataToView();
            Log.d(TAG, "list更新了");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews. Clearing detailData keeps it from
        // outliving this screen.
        ManagedEventBus.getInstance().unregister(this);
        if (detailData != null) {
            detailData = null;
        }
    }
}
