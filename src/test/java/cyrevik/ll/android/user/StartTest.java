/*
 * Robolectric test of first start. The launcher shows the guide pager, and from its last page the
 * button opens MainActivity on the home tab with MainFragment and the five bottom tabs. A second
 * launch checks that the guide is seen only once: the launcher activity finishes at once and goes
 * on to MainActivity. A new StubServer is started before the test and stopped after it.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cyrevik.ll.android.user.activity.GuideActivity;
import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.frag.MainFragment;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void guideLeadsToHomeTabAndIsShownOnce() {
        Activity guide = Screen.launch();
        assertTrue(guide instanceof GuideActivity);
        ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(4);
        guide.findViewById(R.id.btn_goMain).performClick();
        MainActivity main = Screen.next(guide, MainActivity.class);

        assertEquals(R.id.menu_main, ((RadioGroup) main.findViewById(R.id.menu)).getCheckedRadioButtonId());
        assertTrue(main.mLastFragment instanceof MainFragment);
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "订单", "应用", "影子", "我的")));

        // Seen once: the launcher now goes straight on to MainActivity.
        Activity again = Screen.launch();
        // Here the launcher finishes at once instead of showing the guide, and Screen.next
        // confirms that the activity it started is MainActivity.
        assertTrue(again.isFinishing());
        Screen.next(again, MainActivity.class);
    }
}
