/*
 * Robolectric tests that drive the shadow-assistant tab and the other-apps tab of a logged-in
 * MainActivity against a StubServer. They check two things: the texts on screen and the JSON
 * records in the server's db. The helpers find views by resource name through LoginAndHomeTest.id
 * and call Screen.settle after each action. Each new page is built from the intent the previous
 * page started. The tests move from page to page by the order in which activities were started, so
 * the order of open calls has to follow the order of the clicks that started them.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.lg.common.libary.base.LGFrameFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cyrevik.ll.android.user.activity.MainActivity;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShadowTest {

    /**
     * A new server is made by StubServer.start() before each test and stopped after it, so the db
     * a test reads and changes is not shared with other tests.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The activity `from` started last, created; the controller can close it. */
    static ActivityController<LGFrameFragmentActivity> open(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call takes
        // the next activity that `from` started. If nothing is left, the intent is null.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // The page is built as LGFrameFragmentActivity whatever component the intent names, and
        // setup() runs it through create, start and resume.
        ActivityController<LGFrameFragmentActivity> page = Robolectric.buildActivity(LGFrameFragmentActivity.class, intent).setup();
        Screen.settle();
        return page;
    }

    /**
     * The cast is unchecked, so a wrong T throws ClassCastException only where the caller assigns
     * the result.
     */
    static <T> T view(Activity activity, String id) {
        @SuppressWarnings("unchecked")
        T view = (T) activity.findViewById(LoginAndHomeTest.id(activity, id));
        return view;
    }

    static void click(Activity activity, String id) {
        activity.findViewById(LoginAndHomeTest.id(activity, id)).performClick();
        Screen.settle();
    }

    /**
     * The clicked view is passed as null and the position doubles as the row id. Position 1 opened
     * the first assistant listed (林晓) and position 2 the second (王磊) in the tests below.
     */
    static void item(Activity activity, String id, int position) {
        AdapterView<?> list = view(activity, id);
        list.performItemClick(null, position, position);
        Screen.settle();
    }

    /**
     * The user is logged in first, because the tab contents depend on the account; then the radio
     * button with the given id is checked in the bottom menu.
     */
    static MainActivity tab(int tab) {
        MainActivity main = LoginAndHomeTest.loggedIn();
        ((RadioGroup) main.findViewById(R.id.menu)).check(tab);
        Screen.settle();
        return main;
    }

    /**
     * This first account in the server's db is the one whose shadowBind field the tests seed and
     * check.
     */
    private JsonObject account() {
        return server.db.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /**
     * Covers the whole order: chooser, detail, pay, then the web page the pay page opens. The
     * order is recorded as unpaid, and the account stays unbound.
     */
    @Test
    public void choosingAnAssistantOrdersTheBindAndThePayPageAnswersNotPaid() throws Exception {
        MainActivity main = tab(R.id.menu_im);
        List<String> texts = Screen.texts(main);
        // Embedded, the chooser's title and its filter button are shown; hot = most bound first.
        assertTrue(texts.toString(), texts.containsAll(List.of("挑选影子助手", "筛选")));
        assertTrue(texts.toString(), texts.indexOf("林晓") < texts.indexOf("王磊") && texts.indexOf("王磊") < texts.indexOf("陈静"));

        item(main, "lgc_listView", 1);
        Activity detail = open(main).get();
        texts = Screen.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("林晓", "Lily", "服务日: 工作日", "服务时间: 白天", "耐心 5", "专业 3")));

        click(detail, "lgc_btnChose");
        Activity pay = open(detail).get();
        texts = Screen.texts(pay);
        assertTrue(texts.toString(), texts.containsAll(List.of("林晓", "一个月", "199.0", "三个月", "499.0")));
        // Account pay is picked before the package, and child 0 of the cost row is the one-month
        // package at 199.0, which the server stores as costId 1.
        click(pay, "lgc_llAccountPay");
        ((ViewGroup) view(pay, "lgc_llCost")).getChildAt(0).performClick();
        click(pay, "lgc_btnPay");

        JsonObject bind = server.db.getAsJsonArray("shadowBinds").get(0).getAsJsonObject();
        assertEquals("unpaid", bind.get("status").getAsString());
        assertEquals(1, bind.get("shadowAssistantId").getAsInt());
        assertEquals(1, bind.get("costId").getAsInt());
        // After ordering, the pay page finishes itself and starts the web page read below.
        assertTrue(pay.isFinishing());

        // The URL carries the new bind's id and the user id 1001. The page served at that URL
        // reports 未支付.
        ActivityController<LGFrameFragmentActivity> baofu = open(pay);
        String url = Shadows.shadowOf((WebView) view(baofu.get(), "lgc_webview")).getLastLoadedUrl();
        assertTrue(url, url.contains("pay_shadowBindId=" + bind.get("id").getAsInt() + "&pay_uId=1001"));
        assertTrue(page(baofu.get()).contains("未支付"));
        // Closing the web page takes the user back to main, which must still show the chooser
        // because nothing was paid.
        baofu.pause().stop().destroy();
        Screen.settle();
        // Not paid: the user stays unbound and the chooser stays.
        assertFalse(account().has("shadowBind"));
        assertTrue(Screen.texts(main).contains("挑选影子助手"));

        // Rebuilt from its saved state (as after a rotation), the chooser lists them again.
        Bundle state = new Bundle();
        // Saving main's state into the bundle and building a new MainActivity from it checks that
        // the list is fetched again after a restore, not lost.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        Screen.settle();
        texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.indexOf("林晓") >= 0 && texts.indexOf("林晓") < texts.indexOf("王磊"));
    }

    /** A binding to assistant 1 paid earlier (the pay page never pays, so tests set it up here). */
    private void paidBind() {
        // Id 7 and an expiry far ahead make the bind count as current. The assistant is a deep
        // copy, so later edits to the account cannot change the server's assistant list.
        JsonObject bind = new JsonObject();
        bind.addProperty("id", 7);
        bind.addProperty("expiredTime", "2099-12-31 23:59:59");
        bind.add("shadowAssistant", server.db.getAsJsonArray("shadowAssistants").get(0).deepCopy());
        account().add("shadowBind", bind);
    }

    /**
     * Requires a paid bind, so the tab shows the bound assistant's grid instead of the chooser.
     */
    @Test
    public void myAssistantShowsExpiryLabelsCommentsAndTakesAnEvaluationAndAComplaint() {
        paidBind();
        MainActivity main = tab(R.id.menu_im);
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的影子助手", "影子过期时间 2099-12-31", "影子详情", "投诉影子")));
        // The filter button is only part of the chooser, so it is hidden once the user is bound.
        assertFalse(texts.contains("筛选"));

        // Grid positions used in these tests: 0 details, 1 labels, 2 comments, 3 call, 4 QQ, 5
        // WeChat, 6 complaint, 7 change assistant.
        item(main, "lgc_gridview", 0);
        assertTrue(Screen.texts(open(main).get()).containsAll(List.of("林晓", "Lily", "电话: 13900001111")));

        item(main, "lgc_gridview", 1);
        Activity labels = open(main).get();
        assertTrue(Screen.texts(labels).containsAll(List.of("耐心 5", "专业 3")));
        // The first click switches the page into sticking mode, shown by its title; the second
        // click, after picking items, sends the labels.
        click(labels, "lgc_btnStickLabel");
        assertEquals("贴标签", ((TextView) view(labels, "lg_toolbar_title")).getText().toString());
        // Positions 3 and 4 of the sticking grid are 细心 and 幽默.
        item(labels, "lgc_stick_gridview", 3);
        item(labels, "lgc_stick_gridview", 4);
        click(labels, "lgc_btnStickLabel");
        assertEquals("贴标签成功", ShadowToast.getTextOfLatestToast());
        // The labels' ids (4 细心, 5 幽默) were sent, not their counts.
        assertTrue(Screen.texts(labels).containsAll(List.of("耐心 5", "专业 3", "细心 1", "幽默 1")));

        item(main, "lgc_gridview", 2);
        Activity comments = open(main).get();
        texts = Screen.texts(comments);
        assertTrue(texts.toString(), texts.indexOf("回复很快, 推荐") < texts.indexOf("安排行程很周到"));
        click(comments, "lgc_btnEvaluate");
        Activity evaluate = open(comments).get();
        ((EditText) view(evaluate, "lgc_etComment")).setText("周末也很靠谱");
        click(evaluate, "lgc_btnEvaluate");
        // The evaluation page closes itself after sending, and the comments page behind it is
        // checked next.
        assertTrue(evaluate.isFinishing());
        // The list asks the server again and shows the new comment first.
        texts = Screen.texts(comments);
        assertTrue(texts.toString(), texts.indexOf("周末也很靠谱") >= 0 && texts.indexOf("周末也很靠谱") < texts.indexOf("回复很快, 推荐"));

        item(main, "lgc_gridview", 6);
        Activity complaint = open(main).get();
        // With the text field empty, the page shows a toast and stays open.
        click(complaint, "lgc_btnComplanit");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) view(complaint, "lgc_etComment")).setText("上周没有回复消息");
        click(complaint, "lgc_btnComplanit");
        assertTrue(complaint.isFinishing());
        // The complaint is stored under the logged-in user's id 1001 together with the typed text.
        JsonObject sent = server.db.getAsJsonArray("shadowComplaints").get(0).getAsJsonObject();
        assertEquals("上周没有回复消息", sent.get("description").getAsString());
        assertEquals(1001, sent.get("uId").getAsInt());

        item(main, "lgc_gridview", 4);
        assertTrue(Screen.texts(open(main).get()).contains("QQ: 10001111"));
        item(main, "lgc_gridview", 5);
        assertTrue(Screen.texts(open(main).get()).contains("微信: linxiao_wx"));
        item(main, "lgc_gridview", 3);
        // The call item opens no page; it starts a dial intent whose data is tel: followed by the
        // assistant's phone number.
        assertEquals("tel:13900001111", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void changingTheAssistantFreezesTheBindAndANewBindIsRefusedFor48Hours() {
        paidBind();
        MainActivity main = tab(R.id.menu_im);
        item(main, "lgc_gridview", 7);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The button is looked up by main's resource name but found inside the confirmation
        // dialog.
        confirm.findViewById(LoginAndHomeTest.id(main, "lgc_btnRight")).performClick();
        Screen.settle();
        assertFalse(account().has("shadowBind"));
        // Changing the assistant removes the bind from the account but keeps a record of it in
        // shadowBinds, marked frozen.
        assertEquals("frozen", server.db.getAsJsonArray("shadowBinds").get(0).getAsJsonObject().get("status").getAsString());
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("挑选影子助手", "筛选", "林晓")));

        item(main, "lgc_listView", 1);
        Activity detail = open(main).get();
        click(detail, "lgc_btnChose");
        Activity pay = open(detail).get();
        // The pay page checks in order: the payment method, then the package, and only then asks
        // the server, which refuses within 48 hours of a change.
        click(pay, "lgc_btnPay");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay, "lgc_llTposPay");
        click(pay, "lgc_btnPay");
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) view(pay, "lgc_llCost")).getChildAt(1).performClick();
        click(pay, "lgc_btnPay");
        assertEquals("更换影子助手后48小时内不能绑定新的影子助手", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Whichever dialog was shown last has been closed after the refusal, and the bind count
        // stays at the single frozen record.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.db.getAsJsonArray("shadowBinds").size());
    }

    @Test
    public void otherAppsAreOpenedWhenInstalledElseDownloadedFromTheServer() throws Exception {
        // Registering the package and a launcher activity for it makes the app treat
        // com.example.sleep as installed and launchable.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo sleep = new PackageInfo();
        sleep.packageName = "com.example.sleep";
        Shadows.shadowOf(pm).installPackage(sleep);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.sleep";
        launcher.activityInfo.name = "com.example.sleep.Main";
        Shadows.shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.sleep"), launcher);

        MainActivity main = tab(R.id.otherapp);
        // The first container holds rows for apps not on the device, the second holds rows for
        // installed ones.
        ViewGroup notInstalled = view(main, "lgc_llNoDownloadApp"), installed = view(main, "lgc_llDownloadApp");
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("小李", "健康商城", "运动记录", "睡眠助手")));
        assertEquals(2, notInstalled.getChildCount());
        // Only the registered sleep app counts as installed, so one of the three apps lands in the
        // second container and two in the first.
        assertEquals(1, installed.getChildCount());

        // On an installed row, the download label launches the app instead of downloading it.
        installed.getChildAt(0).findViewById(LoginAndHomeTest.id(main, "lgc_tvDownload")).performClick();
        assertEquals("com.example.sleep", Shadows.shadowOf(main).getNextStartedActivity().getComponent().getPackageName());

        // Not on Wi-Fi: asked first, then downloaded from the server.
        TextView download = notInstalled.getChildAt(0).findViewById(LoginAndHomeTest.id(main, "lgc_tvDownload"));
        // Off Wi-Fi, the click first asks for confirmation, and the download starts only after the
        // positive button.
        download.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download finishes asynchronously, so the loop polls up to 300 times 20 ms, about 6
        // seconds, settling each time, until the label reads 安装.
        for (int i = 0; i < 300 && !download.getText().toString().equals("安装"); i++) {
            Thread.sleep(20);
            Screen.settle();
        }
        assertEquals("安装", download.getText().toString());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("download"), "healthshop.apk");
        // The downloaded file is saved in the app's external download folder, and its size must
        // match the 65536 bytes the server sends.
        assertEquals(65536, apk.length());
        // Once the label reads 安装, clicking it starts an install intent with the APK MIME type.
        download.performClick();
        Intent install = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        notInstalled.getChildAt(0).performClick();
        Activity detail = open(main).get();
        assertTrue(Screen.texts(detail).containsAll(List.of("应用详情", "健康商城", "理疗用品与保健食品的网上商城", "安装")));

        // Back on the tab after another one: the rows are built once more, not added twice.
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_main);
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.otherapp);
        Screen.settle();
        assertEquals(2, ((ViewGroup) view(main, "lgc_llNoDownloadApp")).getChildCount());
        assertEquals(1, ((ViewGroup) view(main, "lgc_llDownloadApp")).getChildCount());
    }

    /**
     * The WebView shadow only records the last URL it was given, so the page body is fetched from
     * that URL directly and decoded as UTF-8.
     */
    static String page(Activity activity) throws Exception {
        String url = Shadows.shadowOf((WebView) view(activity, "lgc_webview")).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Checks the messages shown for no labels, no comments, a city without service and a filter
     * with no match.
     */
    @Test
    public void emptyListsShowTheirMessages() throws Exception {
        MainActivity main = tab(R.id.menu_im);
        // 王磊 has no labels and no comments.
        item(main, "lgc_listView", 2);
        Activity detail = open(main).get();
        assertTrue(Screen.texts(detail).containsAll(List.of("王磊", "没有标签")));
        click(detail, "lgc_btnChose");
        Activity pay = open(detail).get();
        assertTrue(Screen.texts(pay).containsAll(List.of("一个月", "159.0")));
        // The agreement page opened from pay carries the 48-hour rule text.
        click(pay, "lgc_agreement");
        assertTrue(page(open(pay).get()).contains("更换影子助手后48小时内不能绑定新的影子助手"));
        ((RadioButton) view(detail, "lgc_rboComment")).performClick();
        Screen.settle();
        assertTrue(Screen.texts(detail).contains("暂无评论"));

        click(main, "lgc_rboCity");
        ((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 5, 5);
        Screen.settle();
        assertTrue(Screen.texts(main).contains("很抱歉,您所在的城市,暂时未开通影子助手服务,敬请期待"));
        click(main, "lgc_rboCity");
        ((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        Screen.settle();
        assertTrue(Screen.texts(main).contains("赵敏"));

        click(main, "lg_toolbar_right");
        ViewGroup filter = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) ((RadioGroup) filter.getChildAt(1)).getChildAt(1)).setChecked(true);
        filter.getChildAt(filter.getChildCount() - 1).performClick();
        Screen.settle();
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.contains("没有找到匹配的影子,请重新筛选"));
        assertFalse(texts.contains("赵敏"));
    }
}
