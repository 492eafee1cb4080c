/*
 * Robolectric tests that drive the user app's main screen against a StubServer, which is started
 * fresh before each test and stopped after it. The static helpers are shared with MeTest. main
 * builds MainActivity. loggedIn taps a tab that needs a login, and submit fills in the login form
 * that opens. id looks up views by resource name. The tests check a failed login and then a
 * successful one, the home banners and therapist order, and one DataDriver request whose list
 * result is read through its callback.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.frag.MineOrderFragment;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginAndHomeTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for every test, so records written by one test are never seen by the next.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static MainActivity main() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test reads them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
        return main;
    }

    /** Taps a tab that needs a login and logs in on the login screen that opens. */
    static MainActivity loggedIn() {
        MainActivity main = main();
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_love);
        // Logged out, checking that tab opens a login screen instead; Screen.next picks the
        // activity of that class started by main.
        Activity login = Screen.next(main, LGFrameFragmentActivity.class);
        submit(login, "13800138000", "123456");
        return main;
    }

    static void submit(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(id(login, "lgc_etMobile"))).setText(mobile);
        ((EditText) login.findViewById(id(login, "lgc_etPassword"))).setText(password);
        // Screen.settle follows the click so that callers can assert on the login outcome right
        // away.
        login.findViewById(id(login, "lgc_btnLogin")).performClick();
        Screen.settle();
    }

    static int id(Activity activity, String name) {
        // Resolves ids that belong to a library layout by name; getIdentifier gives 0 when no such
        // id exists in the package.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void wrongPasswordShowsServersMessageAndRightOneLogsIn() {
        MainActivity main = main();
        RadioGroup menu = (RadioGroup) main.findViewById(R.id.menu);
        menu.check(R.id.menu_love);
        // The tab change is refused while logged out, so the selection stays on the main tab.
        assertEquals(R.id.menu_main, menu.getCheckedRadioButtonId());
        Activity login = Screen.next(main, LGFrameFragmentActivity.class);

        submit(login, "13800138000", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login leaves the login screen open and the user logged out.
        assertFalse(login.isFinishing());
        assertFalse(LGCommon.getInstance().isLogin());

        submit(login, "13800138000", "123456");
        assertTrue(login.isFinishing());
        // 1001 is the user id for this mobile and password on the stub server.
        assertEquals(1001, UserManager.getInstance().getUserId());
        // The push token reached the server (command 512) for this user.
        assertEquals(1001, server.db.getAsJsonArray("devices").get(0).getAsJsonObject().get("userId").getAsInt());

        // Now logged in, the same tab opens and shows MineOrderFragment.
        menu.check(R.id.menu_love);
        assertTrue(main.mLastFragment instanceof MineOrderFragment);
    }

    @Test
    public void homeTabShowsServersBannersAndPopularTherapists() {
        MainActivity main = main();
        ViewPager banners = (ViewPager) main.findViewById(id(main, "lgc_banner_pager"));
        // The server returns three banners. Clicking the first one starts an activity whose data
        // is that banner's link.
        assertEquals(3, banners.getAdapter().getCount());
        banners.getChildAt(0).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.shop.example/spring", open.getDataString());

        List<String> texts = Screen.texts(main);
        // The collected text list is used as the failure message, so a miss shows what was on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("王强", "刘芳", "张明", "230单")));
        // Sorted by the server: most orders first.
        assertTrue(texts.indexOf("王强") < texts.indexOf("刘芳") && texts.indexOf("刘芳") < texts.indexOf("张明"));
    }

    @Test
    public void envelopeRoundTripThroughHttpRequestAndDataDriver() {
        // Holds whichever callback fires. If fail runs, got.get(0) is the message string, and the
        // cast to List below throws.
        final List<Object> got = new ArrayList<>();
        DataDriver.reqMassagerItemList(new GenericDataHasFailureCallBack<List<MassageTypeData>>() {
            @Override
            public void finish(List<MassageTypeData> list) {
                got.add(list);
            }

            @Override
            public void fail(String msg) {
                got.add(msg);
            }
        });
        // Settles before reading got, because the callback has run by then.
        Screen.settle();
        List<?> projects = (List<?>) got.get(0);
        assertEquals(5, projects.size());
        // The server sends five projects, with 全身推拿 first.
        assertEquals("全身推拿", ((MassageTypeData) projects.get(0)).projName);
    }
}
