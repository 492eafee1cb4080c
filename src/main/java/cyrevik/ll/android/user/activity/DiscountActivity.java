/*
 * Two-tab screen. An XHTab header is committed into tabheadset with two tabs, and this activity
 * listens for its clicks. Each click swaps the matching fragment into container. Both fragments
 * are created once in initViews and reused on every switch.
 */
package cyrevik.ll.android.user.activity;

import com.cyrevik.app.liliao.base.BaseActivity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.CrashCouponFragment;
import cyrevik.ll.android.user.frag.IntegralMallFragment;
import cyrevik.ll.android.user.frag.MealCardsFragment;
import cyrevik.ll.android.user.view.XHTab;

@Deprecated
public class DiscountActivity extends BaseActivity implements XHTab.onXHItemClickListener{
    private XHTab xhtab;
    private CrashCouponFragment crashCouponFragment;
    private MealCardsFragment mealCardsFragment;
    private IntegralMallFragment integralMallFragment;
    private int blueColor;
    private int normalColor;
    private static final int discount_back_result_code=0;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initViews() {
        blueColor = getResources().getColor(R.color.blue_fluorescent);
        normalColor = getResources().getColor(R.color.backgroundbg);
       getToolBar().setTitle("优惠");
        // The order of addTab calls sets the index passed to onXHItemClick. The first tab is 0 and
        // opens mealCardsFragment, and the second is 1 and opens crashCouponFragment.
        xhtab = new XHTab()
                .addTab("套餐卡")
                .addTab("代金券");


        xhtab.addOnItemClickListener(this);
        // The header is committed before the fragments are created. A click only works once the
        // next two lines have set both fields.
        getSupportFragmentManager().beginTransaction().replace(R.id.tabheadset, xhtab).commit();

        crashCouponFragment = new CrashCouponFragment();
        mealCardsFragment = new MealCardsFragment();
    }


    @Override
    public void onXHItemClick(int type) {
        switch (type) {
            case 0:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, mealCardsFragment).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, crashCouponFragment).commit();
                break;
        }
    }
}
