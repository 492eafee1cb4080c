/*
 * Robolectric tests that open screens directly from an intent or fragment arguments, work their
 * views by clicks and typing, then check toasts, visible texts and the stub server's JSON data.
 * Each test gets a fresh StubServer started before it and stopped after it, with
 * LoginAndHomeTest.loggedIn called once the server is up. The start, host and click helpers each
 * end with Screen.settle, so the screen's HTTP replies and queued main-looper tasks are handled
 * before any assertion reads the screen or the server's db.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.cyrevik.app.liliao.fragment.ShowLineMapFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cyrevik.ll.android.user.activity.MealCardOrderConfirmActivity;
import cyrevik.ll.android.user.activity.MineAccountSecuritySettingsActivity;
import cyrevik.ll.android.user.activity.MineMealCardActivity;
import cyrevik.ll.android.user.activity.MineSettingUpdateLoginPwdActivity;
import cyrevik.ll.android.user.activity.MineSettingUpdatePayPwdActivity;
import cyrevik.ll.android.user.activity.OrderDetailsCurrentOrderActivity;
import cyrevik.ll.android.user.activity.OrderToEvaluteActivity;
import cyrevik.ll.android.user.activity.PayResultActivity;
import cyrevik.ll.android.user.activity.ReserveSubmitActivity;
import cyrevik.ll.android.user.activity.WriteAddressActivity;
import cyrevik.ll.android.user.frag.ChargePayFragment;
import cyrevik.ll.android.user.frag.MineCrshCouponOrderFragment;
import cyrevik.ll.android.user.frag.RecentlyMassagerFragment;
import cyrevik.ll.android.user.pojo.MealCardOrder;
import stubs.StubServer;

/** The screens that no menu reaches, each started by an intent with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    /**
     * Stub backend for the current test; tests edit its db arrays to set up cases and read them
     * back to check what the app sent.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        LoginAndHomeTest.loggedIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setClass points the caller's intent at cls, so callers only add extras; setup runs the
     * activity through its lifecycle to resumed, and settle lets its first requests answer.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        Screen.settle();
        return activity;
    }

    /**
     * The fragment's class name and its arguments travel as LGFrameFragmentActivity extras; args
     * may be null. The result is the first fragment in the host's manager, which callers cast to
     * the class they asked for.
     */
    private static Fragment host(Class<? extends Fragment> cls, Bundle args) {
        Intent intent = new Intent().putExtra(LGFrameFragmentActivity.EXTRA_FRAGMENT, cls.getName())
                .putExtra(LGFrameFragmentActivity.EXTRA_ARGS, args);
        return start(LGFrameFragmentActivity.class, intent).getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * findViewById must find the id on the current screen, or performClick throws a
     * NullPointerException.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screen.settle();
    }

    @Test
    public void mealCardsAfterPayingListCardsDeleteExpiredOnesAndShowOrdersByState() {
        PayResultActivity result = start(PayResultActivity.class, new Intent()
                .putExtra("result", PayResultActivity.success).putExtra("type", PayResultActivity.CARD_TYPE));
        // Screen.next throws unless MineMealCardActivity was the last activity started from the
        // result screen.
        click(result, R.id.btn_myOrder_or_PayAgain);
        MineMealCardActivity cards = Screen.next(result, MineMealCardActivity.class);
        List<String> texts = Screen.texts(cards);
        assertTrue(texts.toString(), texts.containsAll(List.of("李娜", "刘芳", "足底按摩")));
        assertFalse(texts.contains("王强"));

        // 王强 appears only after switching to the third tab.
        click(cards, R.id.xhtablin3);
        assertTrue(Screen.texts(cards).contains("王强"));
        // Deleting takes four steps: show the delete bar, tick its checkbox, press its button,
        // then confirm in the DialogFragment tagged "deletedialog".
        click(cards, R.id.btn_delete);
        ((CheckBox) cards.findViewById(R.id.rl_delete_message).findViewById(R.id.cb_rl_delete_message)).setChecked(true);
        click(cards, R.id.btn_rl_delete_message);
        DialogFragment confirm = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("deletedialog");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<Integer> left = new ArrayList<>();
        for (JsonElement c : server.db.getAsJsonArray("myCards")) {
            left.add(c.getAsJsonObject().get("id").getAsInt());
        }
        // Only ids 1, 2 and 3 are left in the server's myCards after the delete.
        assertEquals(List.of(1, 2, 3), left);

        // With no order awaiting payment, the first order tab shows its empty message; the next
        // tab must still show its orders.
        for (Iterator<JsonElement> it = server.db.getAsJsonArray("cardOrders").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("orderStatus").getAsInt() == 0) it.remove();
        }
        // Opens the card orders; the first tab is now empty because the loop above removed every
        // order whose status is 0.
        click(cards, R.id.tv_mealcard_order);
        assertTrue(Screen.texts(cards).contains("您还没有申请套餐卡哦"));
        click(cards, R.id.xhtablin2);
        texts = Screen.texts(cards);
        // Paid orders show on the second tab and expired ones on the third, where 李娜's paid order
        // must not show.
        assertTrue(texts.toString(), texts.containsAll(List.of("已付款", "李娜", "1890")));
        click(cards, R.id.xhtablin3);
        texts = Screen.texts(cards);
        assertTrue(texts.toString(), texts.containsAll(List.of("已失效", "王强", "2160")));
        assertFalse(texts.contains("李娜"));
    }

    @Test
    public void securitySettingsOpenTheTwoPasswordFormsWhichCheckTheirInputs() {
        MineAccountSecuritySettingsActivity settings = start(MineAccountSecuritySettingsActivity.class, new Intent());
        click(settings, R.id.update_user_pwd_rela);
        MineSettingUpdateLoginPwdActivity login = Screen.next(settings, MineSettingUpdateLoginPwdActivity.class);
        // The checks run in order: empty password, then empty confirmation, then a mismatch, and
        // each empty click shows only the first failing message.
        click(login, R.id.commit_button);
        assertEquals("用户密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.user_login_pwd_et)).setText("abc123");
        click(login, R.id.commit_button);
        assertEquals("用户确认密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.user_login_pwd_again_et)).setText(" abc124 ");
        click(login, R.id.commit_button);
        assertEquals("密码与确认密码不一致", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.set_pay_pwd_rela);
        MineSettingUpdatePayPwdActivity pay = Screen.next(settings, MineSettingUpdatePayPwdActivity.class);
        ((EditText) pay.findViewById(R.id.user_pay_pwd_et)).setText("123456");
        ((EditText) pay.findViewById(R.id.user_pay_pwd_again_et)).setText("654321");
        click(pay, R.id.commit_button);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.user_pay_pwd_again_et)).setText("123456 ");
        click(pay, R.id.commit_button);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeAddressSearchesPlacesAndSavesTheTappedOne() {
        WriteAddressActivity write = start(WriteAddressActivity.class, new Intent());
        ((EditText) write.findViewById(R.id.et_input_address)).setText("公");
        // The search runs on text change, without a click; one character gives this toast at once.
        assertEquals("至少输入两个关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_input_address)).setText("公园");
        Screen.settle();
        assertTrue(Screen.texts(write).containsAll(List.of("莲花山公园", "深圳湾公园", "深圳市南山区滨海大道")));
        ListView list = (ListView) write.findViewById(R.id.lv_address);
        int before = server.db.getAsJsonArray("addresses").size();
        // Tapping the row at position 1 must save that place and finish the screen.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Screen.settle();
        assertTrue(write.isFinishing());
        // The new address is appended, so it sits at the index equal to the old size.
        JsonElement added = server.db.getAsJsonArray("addresses").get(before);
        assertEquals("深圳市南山区滨海大道", added.getAsJsonObject().get("address").getAsString());
        // The saved address carries userId 1001, the same id the charge test passes as uid.
        assertEquals(1001, added.getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void reserveSubmitOpensTheOrder() {
        ReserveSubmitActivity submit = start(ReserveSubmitActivity.class, new Intent().putExtra("orderId", "LL202505190003"));
        click(submit, R.id.btn_check_order);
        OrderDetailsCurrentOrderActivity order = Screen.next(submit, OrderDetailsCurrentOrderActivity.class);
        assertTrue(Screen.texts(order).containsAll(List.of("腰背调理", "王强")));
    }

    @Test
    public void olderRatingFormSetsStarsCapsTextAndNeedsText() {
        OrderToEvaluteActivity rate = start(OrderToEvaluteActivity.class, new Intent().putExtra("orderId", "LL202505150010"));
        // Clicking star 4 and then star 2 must lower the rating: star 2 ends selected and star 3
        // does not.
        click(rate, R.id.start_4);
        click(rate, R.id.start_2);
        assertTrue(rate.findViewById(R.id.start_2).isSelected());
        assertFalse(rate.findViewById(R.id.start_3).isSelected());
        click(rate, R.id.order_evaluation_button);
        assertEquals("评价内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.evaluation_edittext)).setText("好".repeat(120));
        assertTrue(Screen.texts(rate).contains("100/100"));
    }

    @Test
    public void mealCardOrderConfirmShowsTheOrder() {
        MealCardOrder order = new MealCardOrder();
        order.orderId = "MC202505200001";
        order.name = "张明";
        order.projName = "肩颈理疗";
        order.amount = 1440;
        order.lineStarTime = "2025-01-01";
        order.lineEndTime = "2030-12-31";
        MealCardOrderConfirmActivity confirm = start(MealCardOrderConfirmActivity.class, new Intent().putExtra("order", order));
        // The two validity dates are joined with 至 into one text.
        assertTrue(Screen.texts(confirm).containsAll(List.of("张明", "肩颈理疗", "MC202505200001", "1440", "2025-01-01至2030-12-31")));
    }

    @Test
    public void chargePayCreatesARechargeOrderAndOpensItsPaymentPage() {
        Bundle args = new Bundle();
        args.putLong("uid", 1001);
        args.putFloat("money", 50f);
        ChargePayFragment pay = (ChargePayFragment) host(ChargePayFragment.class, args);
        WebView web = (WebView) pay.getView().findViewById(R.id.webView);
        // The fragment created this order on the server; its id is read from the first payOrders
        // entry.
        String orderId = server.db.getAsJsonArray("payOrders").get(0).getAsJsonObject().get("orderId").getAsString();
        // The web view loads the payment page with that order id as orderCode.
        assertEquals("http://common.service.example/api/pay/baofu?orderCode=" + orderId + "&productOrderCode=LL",
                Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void recentlyMassagersLoadAndCloseTheirLoadingDialog() {
        // No arguments are given, so the fragment gets a null Bundle.
        host(RecentlyMassagerFragment.class, null);
        // The latest dialog, the loading one, must be closed once the list has answered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void olderCouponOrderListPagesAndDeletesTheSelectedOrders() {
        JsonArray orders = server.db.getAsJsonArray("couponOrders");
        // Eight copies of the first coupon order get new ids and times ending in 0 to 7; all other
        // fields, status included, come from that order.
        for (int i = 0; i < 8; i++) {
            JsonObject unpaid = orders.get(0).getAsJsonObject().deepCopy();
            unpaid.addProperty("orderId", "CC20230101000" + i);
            unpaid.addProperty("orderTime", "2023-01-01 10:0" + i + ":00");
            orders.add(unpaid);
        }
        MineCrshCouponOrderFragment list = (MineCrshCouponOrderFragment) host(MineCrshCouponOrderFragment.class, null);
        Activity page = list.getActivity();
        ListView rows = (ListView) page.findViewById(R.id.listView);
        // The adapter holds one row more than the orders shown, hence the minus one; the first
        // page shows 8 orders.
        assertEquals(8, rows.getAdapter().getCount() - 1);
        rows.setSelection(8);
        Screen.settle();
        ((AbsListView.OnScrollListener) rows).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screen.settle();
        assertEquals(9, rows.getAdapter().getCount() - 1);

        // Shows the delete icons so that select-all and delete can act.
        list.setCrashOrderDeleteIconVisiable(true);
        click(page, R.id.iv_select_all);
        click(page, R.id.btn_delete);
        // After the delete, no order in the server data has status 0.
        for (JsonElement o : orders) {
            assertTrue(o.toString(), o.getAsJsonObject().get("orderStatus").getAsInt() != 0);
        }
        // With its orders gone, the first tab shows the empty message.
        assertTrue(Screen.texts(page).contains("您还没有代金券定单"));
        click(page, R.id.tab2);
        assertTrue(Screen.texts(page).contains("30"));
    }

    @Test
    public void lineMapDrawsARouteStepByStep() {
        ShowLineMapFragment map = (ShowLineMapFragment) host(ShowLineMapFragment.class, null);
        WalkingRouteLine line = new WalkingRouteLine();
        // Two walking steps, with entrances at latitudes 22.54 and 22.55.
        for (double lat : new double[] {22.54, 22.55}) {
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            step.entrance = new LatLng(lat, 114.06);
            line.getAllStep().add(step);
        }
        map.addInfosOverlay(line);
        // One overlay is drawn for each step, two in all.
        assertEquals(2, map.getMapView().getMap().getOverlays().size());
    }
}
