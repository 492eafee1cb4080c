/*
 * Hosts a two-tab booking screen: an XHTab header placed in tabheadset switches the container
 * between a massager fragment and a massage-item fragment. initViews creates the tab header and
 * both fragments once, and onXHItemClick then swaps one of them into the container by key. Keys 0
 * and 1 follow the order in which the tabs are added; any other key only updates currentKey.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrevik.app.liliao.base.BaseActivity;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.frag.ReserveMassageItemFragment;
import cyrevik.ll.android.user.frag.ReserveMassagerFragment;
import cyrevik.ll.android.user.view.XHTab;

public class ReserveMassageActivity extends BaseActivity implements XHTab.onXHItemClickListener, View.OnClickListener {

    private XHTab xhtab;
    private ReserveMassagerFragment massagerFragment;
    private ReserveMassageItemFragment massageItemFragment;
    private int currentKey;
    private TextView day1, day2, day3, day4;
    private GridView gridView;
    private int blueColor, normalColor;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_reserve_massage;
    }

    @Override
    protected void initViews() {

        blueColor = getResources().getColor(R.color.blue_fluorescent);
        normalColor = getResources().getColor(R.color.backgroundbg);

        xhtab = new XHTab().addTab("预约理疗师").addTab("预约项目");
        xhtab.addOnItemClickListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.tabheadset, xhtab).commit();
        // Both fragments are built once and reused, so each tab switch puts the same instance back
        // into the container.
        massagerFragment = new ReserveMassagerFragment();
        massageItemFragment = new ReserveMassageItemFragment();

    }

    @Override
    public String getHeaderTitle() {
        return "预约下单";
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onXHItemClick(int key) {
        // Stored for every click, including keys that match no case below.
        currentKey = key;
        switch (key) {
            case 0:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, massagerFragment).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().replace(R.id.container, massageItemFragment).commit();
                break;
        }
    }
}
