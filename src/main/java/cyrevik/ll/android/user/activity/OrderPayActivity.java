/*
 * Shows the amount due for an order, lets the user pick a meal card or crash coupon discount and a
 * payment source, and then submits the payment. initViews reads the order kind from the launching
 * Intent and fills orderId, extend and type, and loadData then fetches the balance and total.
 * onActivityResult applies the discount chosen in AvaliableMealCardOrCrashCouponAcitivity to
 * totalPrice, reducemoney, extend and discountType. The confirm button reads those same fields and
 * either opens PayPasswordActivity or sends a third-party request that may continue through
 * LGCommonPay.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.utils.TextParse;
import com.cyrevik.serverapi.data.DataDriver;
import com.cyrevik.serverapi.data.PayDataDriver;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.libary.log.Log;
import com.lg.common.pay.LGCommonPay;
import com.lg.common.pay.callback.OnLGPayCallBack;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.pojo.MealCardOrder;
import cyrevik.ll.android.user.pojo.PayOrder;
import cyrevik.ll.android.user.pojo.UserPayInfoBean;

/**
 * 订单支付
 */
public class OrderPayActivity extends LiLiaoUserBaseActivity {
    private static final String TAG = "OrderPayActivity";
    /**
     * Set once pay info loads and cleared in onDestroy. onActivityResult reads its totalPrice, so
     * a coupon result must not arrive before loadData has finished.
     */
    private UserPayInfoBean beans;

    /**
     * 代金券订单
     */
    public static int meal_card_order_type = 3;

    /**
     * Values of the orderType Intent extra that initViews compares against. Any other value
     * matches no branch and leaves orderId unset.
     */
    public static int crash_coupon_order_type = 2;

    public static int massage_item_order_type = 1;

    @InjectView(R.id.ll_mealcard_and_crashcoupon)
    LinearLayout ll_mealcard_and_crashcoupon;//使用满减代金券

    @InjectView(R.id.ll_tips)
    LinearLayout ll_tips;

    @InjectView(R.id.rl_meal_card)
    RelativeLayout rl_meal_card;//代金券

    @InjectView(R.id.rl_crash_coupon)
    RelativeLayout rl_crash_coupon;//满减券

    @InjectView(R.id.tv_remaining_sum)
    TextView tv_remaining_sum;// 账户余额

    @InjectView(R.id.iv_check_LGAccount)
    ImageView iv_check_LGAccount;//立请账户

    @InjectView(R.id.iv_check_OtherAccount)
    ImageView iv_check_OtherAccount;//其他账户

    @InjectView(R.id.tv_account_payable)
    TextView tv_account_payable;// 应付款

    @InjectView(R.id.btn_confirm__pay)
    Button btn_confirm__pay;

    @InjectView(R.id.tv_mealcard_time)
    TextView mtvMealCardTime;//代金券值

    @InjectView(R.id.tv_crachorder_time)
    TextView mtvCrachorderTime;//满减券值

    @InjectView(R.id.tv_meal_card)
    TextView mtvMealCard;//代金券
    @InjectView(R.id.tv_crachorder)
    TextView mtvCrachorder;// 满减券

    @InjectView(R.id.iv_crachorder_xuanze)
    ImageView iv_crachorder_xuanze;

    /**
     * Display text returned by the coupon picker, shown beside whichever discount kind was chosen.
     */
    private String returnmessage;
    /**
     * Amount due before the discount. loadData sets it from the server, and each picker result
     * resets it from beans before subtracting reducemoney, so discounts never stack. The value 0
     * means the discount covers the whole order.
     */
    private double totalPrice;
    private double userBalance;
    private int payType = 0; // 0余额支付 1第三方支付

    private int orderType;
    private MealCardOrder mealCardOrder;
    private CrashCouponData crashCOuponOrder;
    private String orderId;
    private String extend;
    private double reducemoney = 0;// 满减代金券金额
    private int type;
    /**
     * Passed both to PayPasswordActivity and to requestThirdPay. For meal card and crash coupon
     * orders, initViews forces it back to Common and hides the discount section.
     */
    private int discountType = PayPasswordActivity.Common_Discount_Type;     //1原始价格 2代金券 3满减券
    /**
     * Request codes for the two picker launches. onActivityResult treats both alike and never
     * reads requestCode.
     */
    private static int mealcard_code = 1;  // 选择代金券/满减券的请求码
    private static int crahcoupon_code = 2;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initViews() {
        Log.setDebug(true);
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing. That value matches none of the branches below,
        // so orderId, extend and type keep their defaults.
        orderType = intent.getIntExtra("orderType", -1);
        if (orderType == meal_card_order_type) {
            // This extra must be present, because its orderId and cardId are read immediately.
            mealCardOrder = (MealCardOrder) intent.getSerializableExtra("mealCardOrder");
            orderId = mealCardOrder.orderId;
            // extend carries the card or coupon id as a string. For massage orders it stays null
            // until a picker result sets it.
            extend = mealCardOrder.cardId+"";
            type = PayResultActivity.CARD_TYPE;   //mealpay

        } else if (orderType == crash_coupon_order_type) {
            crashCOuponOrder = (CrashCouponData) intent.getSerializableExtra("orderData");
            orderId = crashCOuponOrder.orderId;
            extend = crashCOuponOrder.id+"";
            type = PayResultActivity.CRASH_TYPE;

        } else if (orderType == massage_item_order_type) {
            orderId = intent.getStringExtra("orderId");
            type = PayResultActivity.ORDER_TYPE;  //paymassage

        }
        getToolBar().setTitle("订单支付");
        rl_meal_card.setOnClickListener(this);
        rl_crash_coupon.setOnClickListener(this);
        iv_check_LGAccount.setOnClickListener(this);
        iv_check_OtherAccount.setOnClickListener(this);
        btn_confirm__pay.setOnClickListener(this);
        // An isCoupons value of 1 enables the crash coupon row. Any other value, including a
        // missing extra (-1), greys the row out and hides its arrow. onActivityResult repeats this
        // check after each picker returns.
        if (intent.getIntExtra("isCoupons", -1) == 1) {
            rl_crash_coupon.setClickable(true);
            iv_crachorder_xuanze.setClickable(true);
            mtvCrachorder.setTextColor(getResources().getColor(R.color.black));
            iv_crachorder_xuanze.setVisibility(View.VISIBLE);
        } else {
            rl_crash_coupon.setClickable(false);
            iv_crachorder_xuanze.setClickable(false);
            mtvCrachorder.setTextColor(getResources().getColor(R.color.cccccc));
            iv_crachorder_xuanze.setVisibility(View.INVISIBLE);

        }

        if (orderType == crash_coupon_order_type || orderType == meal_card_order_type) {
            ll_mealcard_and_crashcoupon.setVisibility(View.GONE);
            ll_tips.setVisibility(View.GONE);
            discountType = PayPasswordActivity.Common_Discount_Type;
        }
        // Called last, so orderId is already known when the pay info request is built.
        loadData();
    }

    /**
     * 省略末尾的0
     *
     * @param price 要处理的price
     * @param tv    给那个tv付值
     * @param tag   1带符号的价格  其他无符号的价格
     */
    public void omitZero(String price, TextView tv, int tag) {

        // Trims trailing zeros from a two-decimal amount. For example, "12.00" has both final
        // characters '0', so substring(0, 2) gives "12". "12.50" ends in '0' after a '5', so only
        // one character is dropped, giving "12.5". The string must be non-empty, and it needs at
        // least three characters when it ends in "00".
        int countLength = price.length();
        if (String.valueOf(price.charAt(countLength - 1)).equals("0")) {
            if (String.valueOf(price.charAt(countLength - 2)).equals("0")) {
                price = price.substring(0, countLength - 3);
            } else {
                price = price.substring(0, countLength - 1);
            }
        }


        // Tag 1 adds the ￥ sign. Any other tag, such as the -1 used for the balance, leaves the
        // amount bare.
        if (tag == 1) {
            tv.setText("￥" + price);
        } else {
            tv.setText(price);
        }
    }

    public String omiyZeroMeth(String price) {
        return price;
    }


    private void loadData() {
        showLoading("");
        // The callback only updates fields and views. On failure a toast is shown, and beans stays
        // null.
        DataDriver.requestPayInfo(1, orderId, new GenericDataHasFailureCallBack<UserPayInfoBean>() {
            @Override
            public void finish(UserPayInfoBean userPayInfoBean) {
                stopLoading();
                // Assigned before setDataToView, so the confirm button sees the server total even
                // before any discount is picked.
                totalPrice = userPayInfoBean.totalPrice;
                setDataToView(userPayInfoBean);
            }

            @Override
            public void fail(String s) {
                stopLoading();
                showToast(s);
            }
        });

    }

    private void setDataToView(UserPayInfoBean bean) {
        userBalance = bean.userBalance;
        // The balance is shown without a currency sign and the payable amount with ￥. userBalance
        // keeps the unformatted value for the balance check in onClick.
        omitZero(TextParse.getFormatMoney(bean.userBalance), tv_remaining_sum, -1);
        omitZero(TextParse.getFormatMoney(bean.totalPrice), tv_account_payable, 1);
        // Kept as the base total that onActivityResult reads back for every new discount.
        beans = bean;
    }

    /**
     * The coupon picker keeps its selection in static fields, and resetting them here makes the
     * next order start with nothing checked. returnType "3" is the no-discount value that
     * onActivityResult maps to discountType PayPasswordActivity.Common_Discount_Type.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the reset when nothing was selected, because lastPostion -1 is not a valid index
        // into ischeck.
        if (AvaliableMealCardOrCrashCouponAcitivity.lastPostion != -1)
            AvaliableMealCardOrCrashCouponAcitivity.ischeck[AvaliableMealCardOrCrashCouponAcitivity.lastPostion] = false;
        AvaliableMealCardOrCrashCouponAcitivity.lastPostion = -1;
        AvaliableMealCardOrCrashCouponAcitivity.returnmessage = "";
        AvaliableMealCardOrCrashCouponAcitivity.reducemoney = 0.0;
        AvaliableMealCardOrCrashCouponAcitivity.returnType = "3";
        beans = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both discount rows open the same picker and pass the order id. They differ only in
            // the type extra and the request code.
            case R.id.rl_meal_card://代金券
                Intent intent1 = new Intent(this, AvaliableMealCardOrCrashCouponAcitivity.class);
                intent1.putExtra("type", AvaliableMealCardOrCrashCouponAcitivity.Meal_card_type);
                intent1.putExtra("orderId", orderId);
                startActivityForResult(intent1, mealcard_code);
                break;
            case R.id.rl_crash_coupon://满减券
                Intent intent2 = new Intent(this, AvaliableMealCardOrCrashCouponAcitivity.class);
                intent2.putExtra("type", AvaliableMealCardOrCrashCouponAcitivity.crash_coupon_type);
                intent2.putExtra("orderId", orderId);
                startActivityForResult(intent2, crahcoupon_code);
                break;
            case R.id.iv_check_LGAccount://立请账户
                // payType 0 selects the account balance and 1 selects third-party payment. The two
                // check icons are swapped to show which one is active.
                payType = 0;
                iv_check_LGAccount.setImageResource(R.drawable.icon_check1);
                iv_check_OtherAccount.setImageResource(R.drawable.icon_check0);
                break;
            case R.id.iv_check_OtherAccount://其他账户
                payType = 1;
                iv_check_LGAccount.setImageResource(R.drawable.icon_check0);
                iv_check_OtherAccount.setImageResource(R.drawable.icon_check1);
                break;
            case R.id.btn_confirm__pay:
                // Disabled to stop a second submission while a request or screen is pending. Each
                // balance, third-party or zero-amount outcome turns it back on.
                btn_confirm__pay.setClickable(false);
                Intent intent = new Intent(this, PayPasswordActivity.class);
                intent.putExtra("type", type);

                //totalPrice = 0 代表优惠已抵扣全部金额
                if (totalPrice == 0) {
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("discountType", discountType);
                    intent.putExtra("extend", extend);
                    startActivity(intent);
                    btn_confirm__pay.setClickable(true);
                } else {
                    //没有用代金券的时候
                    if(extend==null)
                    {
                        // Sends an empty string instead of null. The field is set too, so the
                        // later putExtra and requestThirdPay calls also carry "".
                        intent.putExtra("extend", "");
                        extend="";
                    }
                    if (payType == 0) {//立请账户
                        // Compares the balance with the discounted amount. For example, with a
                        // total of 50, reducemoney 10 and balance 45, 45 < 40 is false, so the
                        // password screen opens. With a balance of 35, the recharge toast is shown
                        // instead.
                        if (userBalance < (totalPrice - reducemoney)) {
                            showToast("账户余额不足，请充值");
                            btn_confirm__pay.setClickable(true);
                        } else {
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("discountType", discountType);
                            intent.putExtra("extend", extend);
                            startActivity(intent);
                            btn_confirm__pay.setClickable(true);
                        }
                    } else if (payType == 1) {//第三方支付
                        // Sends the same orderId, discountType and extend as the balance path. The
                        // server reply decides whether the payment is already done or must go
                        // through an external payment.
                        PayDataDriver.requestThirdPay(orderId, discountType, extend, new GenericDataHasFailureCallBack<HttpResult>() {
                            @Override
                            public void fail(String s) {
                                showToast(s);
                                btn_confirm__pay.setClickable(true);
                            }

                            @Override
                            public void finish(HttpResult httpResult) {
                                if (httpResult.result) {
                                    int code = httpResult.code;

                                    // Code -1 reports an error, 0 means the server completed the
                                    // payment, and 1 carries a PayOrder in data to pay externally.
                                    // Any other code falls through without a message.
                                    switch (code) {
                                        case -1:
                                            showToast("支付出现异常，请稍后再试");
                                            break;
                                        case 0:
                                            paySuccess();
                                            break;
                                        case 1:
                                            PayOrder payOrder = JsonUtils.shareJsonUtils().parseJson2Obj(httpResult.data, PayOrder.class);
                                            // The title is built from the amount's double text, so
                                            // an amount of 20 gives "支付20.0元".
                                            doPay(payOrder.orderId, payOrder.amount, "支付" + payOrder.amount + "元");
                                            break;

                                    }
                                } else {
                                    showToast(httpResult.message);
                                }
                                // Runs for every finish outcome, including a false result and
                                // codes the switch does not handle.
                                btn_confirm__pay.setClickable(true);
                            }
                        });
                    }
                }
                break;
        }
    }

    private void paySuccess() {
        //支付成功
        Intent intent3 = new Intent(OrderPayActivity.this, PayResultActivity.class);
        intent3.putExtra("result", PayResultActivity.success);
        intent3.putExtra("type", type);
        startActivity(intent3);
    }

    /**
     * 支付
     */
    public void doPay(String orderId, double amount, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // Uses the double's default string form, so 25.5 becomes "25.5" and 20 becomes "20.0".
        bundle.putString("orderPrice", amount + "");
        bundle.putString("orderName", title);
        bundle.putInt("payType", 3);
        bundle.putString("serverUrl", "http://pay.example");


        // Only onSuccess leads to the result screen. A failure or cancel just shows a toast and
        // leaves this screen open for another attempt.
        LGCommonPay.doPay(OrderPayActivity.this, bundle, new OnLGPayCallBack() {
            @Override
            public void onSuccess(int statucCode, String orderId) {
                paySuccess();
            }

            @Override
            public void onFail(int statusCode, String msg) {
                Toast.makeText(OrderPayActivity.this, "支付失败:" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(OrderPayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-null data is taken as a picker selection, whichever request code it came back for.
        if (data != null) {

            // Resets from the server total, so a second pick replaces the first discount instead
            // of adding to it.
            totalPrice = beans.totalPrice;
            extend = data.getStringExtra("extend");
            returnmessage = data.getStringExtra("returnmessage");
            String returnType = data.getStringExtra("returnType");
            reducemoney = data.getDoubleExtra("reducemoney", 0);
            //优惠金额大于总金额时应付为0
            if (totalPrice < reducemoney) {
                // For example, a total of 30 with reducemoney 35 shows ￥0 and sets totalPrice to
                // 0, so confirm takes the fully discounted path. A total of 30 with reducemoney 10
                // shows the formatted 20, and totalPrice stays 30.
                tv_account_payable.setText("￥0");
                totalPrice = 0;
            } else {
                tv_account_payable.setText("￥" + TextParse.getFormatMoney(totalPrice - reducemoney));
            }

            // returnType must be non-null. "1" (meal card) gives MealCard_Discount_Type, "2"
            // (crash coupon) gives CrashCoupon_Discount_Type, and "3" (none) gives
            // Common_Discount_Type (all PayPasswordActivity). Any other value keeps the previous
            // discountType.
            if (returnType.equals("1")) {
                mtvMealCardTime.setText(returnmessage);
                mtvMealCard.setTextColor(getResources().getColor(R.color.top_yellow));
                mtvCrachorderTime.setText("");
                mtvCrachorder.setTextColor(getResources().getColor(R.color.black));
                discountType = PayPasswordActivity.MealCard_Discount_Type;
            } else if (returnType.equals("2")) {
                mtvCrachorderTime.setText(returnmessage);
                mtvCrachorder.setTextColor(getResources().getColor(R.color.top_yellow));
                mtvMealCardTime.setText("");
                mtvMealCard.setTextColor(getResources().getColor(R.color.black));
                discountType = PayPasswordActivity.CrashCoupon_Discount_Type;
            } else if (returnType.equals("3")) {
                mtvCrachorderTime.setText("");
                mtvMealCardTime.setText("");
                mtvCrachorder.setTextColor(getResources().getColor(R.color.black));
                mtvMealCard.setTextColor(getResources().getColor(R.color.black));
                discountType = PayPasswordActivity.Common_Discount_Type;
            }
            // Only forwarded to the base class when data is present.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // With no data returned, both value labels are cleared, while discountType, extend and
            // reducemoney keep their earlier values.
            mtvCrachorderTime.setText("");
            mtvMealCardTime.setText("");
        }

        // Reapplies the isCoupons state from initViews. A crash coupon label already highlighted
        // by a selection keeps its yellow color instead of being reset to black.
        if (getIntent().getIntExtra("isCoupons", -1) == 1) {
            rl_crash_coupon.setClickable(true);
            if (discountType != PayPasswordActivity.CrashCoupon_Discount_Type) {
                mtvCrachorder.setTextColor(getResources().getColor(R.color.black));
            }
            iv_crachorder_xuanze.setVisibility(View.VISIBLE);
        } else {
            rl_crash_coupon.setClickable(false);
            mtvCrachorder.setTextColor(getResources().getColor(R.color.cccccc));
            iv_crachorder_xuanze.setVisibility(View.INVISIBLE);

        }
    }
}
