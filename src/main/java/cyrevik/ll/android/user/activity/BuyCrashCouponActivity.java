/*
 * Shows a cash coupon passed in the intent, lets the user choose a quantity and starts the
 * purchase. initViews reads the coupon from the "crashCouponDetail" extra and shows its face value
 * and sale price. The two quantity buttons change the count and recompute the total. Once the user
 * is logged in, the buy button requests an order and opens the payment screen with it.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.pojo.UserPushCallBack;

public class BuyCrashCouponActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_bg)
    ImageView iv_bg;
    @InjectView(R.id.tv_facePrice)
    TextView tv_facePrice;
    @InjectView(R.id.tv_discountPrice)
    TextView tv_discountPrice;
    @InjectView(R.id.btn_decrease)
    Button btn_decrease;
    @InjectView(R.id.tv_num)
    TextView tv_num;
    @InjectView(R.id.btn_increase)
    Button btn_increase;
    @InjectView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @InjectView(R.id.btn_now_buy)
    Button btn_now_buy;
    /**
     * The coupon passed in by the caller; initViews reads its fields at once, so the extra has to
     * be present.
     */
    private CrashCouponData crashCouponDetail;
    /**
     * Quantity to buy; it starts at 1 and the decrease button never takes it below 1.
     */
    private int num = 1;
    private UserPushCallBack muserPushCallBack;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_buy_crash_coupon;
    }

    @Override
    protected void initViews() {
        muserPushCallBack = new UserPushCallBack(this);
        crashCouponDetail = (CrashCouponData) getIntent().getSerializableExtra("crashCouponDetail");
        getToolBar().setTitle("购买代金券");
        btn_decrease.setOnClickListener(this);
        btn_increase.setOnClickListener(this);
        btn_now_buy.setOnClickListener(this);
        tv_facePrice.setText("" + crashCouponDetail.faceValue);
        tv_discountPrice.setText("" + crashCouponDetail.salePrice);
        // The total starts at one coupon's sale price, to match num = 1.
        tv_pay_money.setText("" + crashCouponDetail.salePrice);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_decrease:

                // Decreasing stops at 1. The total is sale price times quantity; for example, a
                // sale price of 30 and a quantity of 3 give a total of 90.
                if (num > 1) {
                    --num;
                    tv_num.setText("" + num);
                    tv_pay_money.setText("" + crashCouponDetail.salePrice * num);
                }
                break;
            case R.id.btn_increase:

                ++num;
                tv_num.setText("" + num);
                tv_pay_money.setText("" + crashCouponDetail.salePrice * num);
                break;
            case R.id.btn_now_buy:
                // Without a login, this screen closes first and the login flow starts with the
                // callback built in initViews; nothing here retries the purchase afterwards.
                if (!LGCommon.getInstance().isLogin()) {
                    finish();
                    LGCommon.getInstance().doLogin(this, muserPushCallBack);
                    return;
                }
                buyCrashCoupon();

                break;
            default:
                break;
        }

    }

    private void buyCrashCoupon() {
        // The buy button is disabled while the request runs, so a second tap cannot start another
        // order. It is enabled again on both success and failure.
        btn_now_buy.setClickable(false);
        DataDriver.buyCrashCoupons(1, crashCouponDetail.id, num, new GenericDataHasFailureCallBack<CrashCouponData>() {
            @Override
            public void finish(CrashCouponData crashCouponData) {
                btn_now_buy.setClickable(true);
                // On success the returned coupon order is passed to OrderPayActivity with the
                // coupon order type, and this screen stays open.
                Intent intent = new Intent(BuyCrashCouponActivity.this, OrderPayActivity.class);
                intent.putExtra("orderType", OrderPayActivity.crash_coupon_order_type);//orderPay统一处理支付界面
                intent.putExtra("orderData", crashCouponData);

                startActivity(intent);
            }

            @Override
            public void fail(String message) {
                btn_now_buy.setClickable(true);
                showToast(message);
            }
        });
    }
}
