/*
 * Shows the user's coupon screen, where two tab buttons swap one container between a coupon list
 * fragment and a coupon order fragment. initViews creates both fragments once and puts the coupon
 * fragment into fl_container. onClick then replaces the container contents and restyles both
 * buttons, so the active tab gets its highlight drawable and main_color text while the other gets
 * its navigation drawable and white text. The back button finishes the activity.
 */
package cyrevik.ll.android.user.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.frag.CrashFragment;
import cyrevik.ll.android.user.frag.CrashFragmentOrder;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 描述：我的抵用券界面
 */
public class MineCrashCouponActivity extends LiLiaoUserBaseActivity {

    /**
     * Both fragment instances are created once in initViews and reused on every tab switch, so
     * each replace reattaches the same object rather than a new one.
     */
    private CrashFragment crashCouponFragment;
    private CrashFragmentOrder orderFragment;
    @InjectView(R.id.btn_back)
    ImageButton btn_back;
    @InjectView(R.id.tv_crash_coupon)
    Button tv_crash_coupon;
    @InjectView(R.id.tv_crashcoupon_order)
    Button tv_crashcoupon_order;
    /**
     * Active tab marker: 0 for the coupon list and 1 for the order list, set on each tab click.
     */
    int tag = 0;
    private String TAG = "MineCrashCouponActivity";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_crash_coupon;
    }

    @Override
    protected void initViews() {
        // The activity itself listens to all three buttons, and onClick dispatches on the view id.
        btn_back.setOnClickListener(this);
        tv_crash_coupon.setOnClickListener(this);
        tv_crashcoupon_order.setOnClickListener(this);
        crashCouponFragment = new CrashFragment();
        orderFragment=new CrashFragmentOrder();

        // No button is restyled here, so the look of the starting tab comes from the layout
        // itself.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, crashCouponFragment)
                .commit();

         LogUtils.e(TAG,"实例化了tabview");

    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_crash_coupon:
                tag = 0;
                // replace takes out whatever fragment is in fl_container and adds this one, and
                // commit schedules the change instead of applying it at once.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_container, crashCouponFragment)
                        .commit();
                // Both buttons are restyled by hand in each case so exactly one looks selected, so
                // any new tab would have to reset the others in every case.
                tv_crash_coupon.setBackgroundResource(R.drawable.buttonb1);
                tv_crash_coupon.setTextColor(getResources().getColor(R.color.main_color));

                tv_crashcoupon_order.setBackgroundResource(R.drawable.btn_navigation_general_rightselected);
                tv_crashcoupon_order.setTextColor(Color.WHITE);

                break;

            case R.id.tv_crashcoupon_order:
                tag = 1;
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_container, orderFragment)
                        .commit();
                // Mirror of the coupon case: the left button takes its unselected look and the
                // right button gets the buttonb2 highlight.
                tv_crash_coupon.setBackgroundResource(R.drawable.btn_navigation_general_leftselected);
                tv_crash_coupon.setTextColor(Color.WHITE);

                tv_crashcoupon_order.setBackgroundResource(R.drawable.buttonb2);
                tv_crashcoupon_order.setTextColor(getResources().getColor(R.color.main_color));

                break;
            default:
                break;
        }
    }


}
