/*
 * Robolectric tests of paying orders from the wallet balance, meal cards, cash coupons and
 * third-party payment, and of the wallet, meal-card and coupon screens, each run against a fresh
 * StubServer whose JSON tables the assertions read and sometimes edit mid-test. Each test reaches
 * its screen through the static helpers: tab() logs in and picks a bottom tab, then click, choose
 * and passwordScreen drive views and hand child results back by hand. Screen.settle() follows each
 * action so that server replies land before the next assertion. The expected numbers follow from
 * the seeded data, for example a balance of 500 and the order amounts the assertions show.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.MD5Util;
import com.lg.common.pay.LGCommonPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.activity.AvaliableMealCardOrCrashCouponAcitivity;
import cyrevik.ll.android.user.activity.ConsumeActivity;
import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.activity.MealCardOrderDetailActivity;
import cyrevik.ll.android.user.activity.MineAccountActivity;
import cyrevik.ll.android.user.activity.MineCardActivity;
import cyrevik.ll.android.user.activity.MineCrashCouponActivity;
import cyrevik.ll.android.user.activity.MineMealCardActivity;
import cyrevik.ll.android.user.activity.MineMealCardDetailAcitivity;
import cyrevik.ll.android.user.activity.MineOrderActivity;
import cyrevik.ll.android.user.activity.OrderPayActivity;
import cyrevik.ll.android.user.activity.PayPasswordActivity;
import cyrevik.ll.android.user.activity.PayResultActivity;
import cyrevik.ll.android.user.activity.RechangeActivity;
import cyrevik.ll.android.user.activity.TransactionRecordActivity;
import stubs.StubServer;

/** Payment and the wallet, meal cards and cash coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MoneyTest {

    /**
     * Started before and stopped after every test, so edits made to server.db by one test never
     * reach the next.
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

    // ------------------------------------------------------------------------------------------ helpers

    private JsonObject row(String table, String key, String value) {
        // Linear scan of one server table that returns the live first row whose field equals the
        // value, so addProperty on the result changes what the server answers next; null when
        // nothing matches, and a row without the field makes getAsString fail.
        for (JsonElement e : server.db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private double balance() {
        // Balance of the account with uId 1001, the account the logged-in user pays from in every
        // test here.
        return row("accounts", "uId", "1001").get("balance").getAsDouble();
    }

    private int status(String table, String orderId) {
        // Reads orderStatus from the order row; the tests expect 7 while an order awaits payment
        // and 8 or 9 once it is paid.
        return row(table, "orderId", orderId).get("orderStatus").getAsInt();
    }

    /** The shown view with exactly this text. */
    static View find(View view, String text) {
        // An invisible or gone view hides its whole subtree, so text on a hidden tab or panel is
        // never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Depth-first over children in order, so the first visible exact match wins when a text
        // appears twice.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or its nearest clickable parent (a list row is clicked as a row). */
    static void click(Activity activity, String text) {
        // Searches from the decor view, so dialogs in other windows are not reached.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + Screen.texts(activity), view != null);
        // Climbs to the nearest clickable ancestor but stops below an AbsListView, because a list
        // row is selected by the list's item click and not by the row's own click.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) view.getParent();
            // The row's position comes from the list itself, so header rows are counted the same
            // way the screen counts them.
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        // Lets the network reply and any screen change finish before the caller asserts.
        Screen.settle();
    }

    /** Clicks the view with this id inside the list row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + Screen.texts(activity), view != null);
        // Requires the text to sit inside a list row: the loop climbs until the parent is the
        // list, so the view found by id belongs to that row only and not to another row with the
        // same id.
        while (!(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        Screen.settle();
    }

    static void assertShows(Activity activity, String... texts) {
        // Collects the screen's texts once, and the failure message lists them all so a missing
        // text can be compared with what was shown.
        List<String> shown = Screen.texts(activity);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and returns "" when the text is
        // empty.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static MainActivity tab(int tab) {
        // Starts from the logged-in home screen built by LoginAndHomeTest.
        MainActivity main = LoginAndHomeTest.loggedIn();
        // The tab pressed before login opened the login screen twice; the second is not used here.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        ((RadioGroup) main.findViewById(R.id.menu)).check(tab);
        // Checking the radio button switches the tab; settling lets the tab load its data.
        Screen.settle();
        return main;
    }

    /** Orders tab → 待付款. */
    static MainActivity unpaidOrders() {
        MainActivity main = tab(R.id.menu_love);
        // Picks the unpaid sub-tab by its label in the orders tab.
        click(main, "待付款");
        return main;
    }

    /** The pay button of the unpaid order with this item. */
    static OrderPayActivity payScreen(MainActivity main, String projName) {
        // In an unpaid row the order_cancel_btn is the pay button, which opens the pay screen for
        // that order.
        clickInRow(main, projName, R.id.order_cancel_btn);
        return Screen.next(main, OrderPayActivity.class);
    }

    static OrderPayActivity payScreenFor(String projName) {
        return payScreen(unpaidOrders(), projName);
    }

    /** Picks the card or coupon row showing this text in the picker the pay screen's row opens. */
    static void choose(OrderPayActivity pay, int rowId, String text) {
        // The row opens the picker; Screen.next fails unless that picker was the next started
        // activity.
        pay.findViewById(rowId).performClick();
        AvaliableMealCardOrCrashCouponAcitivity picker = Screen.next(pay, AvaliableMealCardOrCrashCouponAcitivity.class);
        click(picker, text);
        // Confirming sets the picker's result, and Robolectric does not hand it to the starting
        // activity, so receiveResult passes on the picker's intent, result code and data as the
        // system would.
        picker.findViewById(R.id.btn_sure).performClick();
        Shadows.shadowOf(pay).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
    }

    static PayPasswordActivity passwordScreen(Activity pay, String password) {
        // Confirm on the pay screen opens the password screen when the balance path is chosen and
        // the pay screen itself has not refused.
        pay.findViewById(R.id.btn_confirm__pay).performClick();
        PayPasswordActivity screen = Screen.next(pay, PayPasswordActivity.class);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_sure).performClick();
        Screen.settle();
        return screen;
    }

    static PayResultActivity payFromBalance(Activity pay, String password) {
        // Fails unless the submitted password led to the result screen; a refused password stays
        // on the password screen.
        return Screen.next(passwordScreen(pay, password), PayResultActivity.class);
    }

    static AlertDialog dialog() {
        // The last AlertDialog shown in the test, which is the one the previous action opened.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void confirm() {
        // The positive button is the confirming one; settling lets the resulting server call
        // finish.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
    }

    // ------------------------------------------------------------------------------------------ payment

    @Test
    public void balancePaymentWithCashCouponFromOrdersTab() {
        // Seeded order of 210 with a balance of 500.
        OrderPayActivity pay = payScreenFor("足底按摩");
        assertEquals("￥210", text(pay, R.id.tv_account_payable));
        assertEquals("500", text(pay, R.id.tv_remaining_sum));

        // The 50 yuan coupon lowers the payable sum: 210 - 50 = 160.00, and the row reports the 50
        // deducted.
        choose(pay, R.id.rl_crash_coupon, "CP000002");
        assertEquals("￥160.00", text(pay, R.id.tv_account_payable));
        assertEquals("已抵用50元", text(pay, R.id.tv_crachorder_time));

        // Paying 160 from the balance: status moves from awaiting payment (7) to paid (8), balance
        // 500 - 160 = 340, the coupon row's status becomes 2, and the transaction records 160 and
        // not 210.
        PayResultActivity result = payFromBalance(pay, "123456");
        assertEquals("支付成功", text(result, R.id.tv_result));
        assertEquals(8, status("orders", "LL202505170008"));
        assertEquals(340.0, balance(), 0.001);
        assertEquals(2, row("myCoupons", "id", "2").get("status").getAsInt());
        assertEquals("160", row("transactions", "orderId", "LL202505170008").get("orderMoney").getAsString());

        // From the result screen the button leads to the order list.
        result.findViewById(R.id.btn_myOrder_or_PayAgain).performClick();
        Screen.next(result, MineOrderActivity.class);
    }

    @Test
    public void mealCardPaysForItsOwnItemOnly() {
        // The 90 minute card covers the whole service time, so nothing is left to pay and the
        // balance stays at 500.
        OrderPayActivity pay = payScreenFor("全身推拿");
        choose(pay, R.id.rl_meal_card, "刘芳");
        // Only the card of this therapist and item is offered (not 李娜's foot massage card).
        assertEquals("已抵用90分钟", text(pay, R.id.tv_mealcard_time));
        assertEquals("￥0.00", text(pay, R.id.tv_account_payable));
        // Looked at again and left with the back key: the same card stays chosen.
        pay.findViewById(R.id.rl_meal_card).performClick();
        AvaliableMealCardOrCrashCouponAcitivity picker = Screen.next(pay, AvaliableMealCardOrCrashCouponAcitivity.class);
        // Back on the picker with no new choice still sends a result; the pay screen must keep the
        // earlier card instead of clearing it.
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Shadows.shadowOf(pay).receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        assertEquals("已抵用90分钟", text(pay, R.id.tv_mealcard_time));

        payFromBalance(pay, "123456");
        assertEquals(8, status("orders", "LL202505180006"));
        assertEquals(500.0, balance(), 0.001);
        // The card had exactly the 90 minutes the service used, so none remain.
        assertEquals(0, row("myCards", "id", "2").get("remainingTime").getAsInt());

        // 李娜's card does not fit 王强's sports rehab order: refused, nothing spent.
        final List<String> got = new ArrayList<>();
        DataDriver.payByCyreVikAccount(1, "LL202505160009", MD5Util.getMD5String("123456"), 2, "1", new HasFailureCallback() {
            @Override
            public void onFinish() {
                got.add("paid");
            }

            @Override
            public void onFailured(String msg) {
                got.add(msg);
            }
        });
        Screen.settle();
        assertEquals("[该套餐卡不能用于此订单]", got.toString());
        // The refused order stays awaiting payment and the card keeps its 3 remaining units.
        assertEquals(7, status("orders", "LL202505160009"));
        assertEquals(3, row("myCards", "id", "1").get("remainingTime").getAsInt());
    }

    @Test
    public void wrongPasswordAndShortBalanceAreRefused() {
        MainActivity main = unpaidOrders();
        OrderPayActivity pay = payScreen(main, "运动康复");
        // A wrong password shows a toast and starts nothing, so the order stays unpaid.
        PayPasswordActivity password = passwordScreen(pay, "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(password).getNextStartedActivity());

        // The balance fell below the amount after the pay screen loaded: the server refuses.
        row("accounts", "uId", "1001").addProperty("balance", 100.0);
        PayResultActivity result = payFromBalance(pay, "123456");
        assertEquals("支付失败", text(result, R.id.tv_result));
        assertEquals(7, status("orders", "LL202505160009"));
        // The refused payment leaves both the order status and the lowered balance as they were.
        assertEquals(100.0, balance(), 0.001);

        // Reopened, the pay screen itself refuses the short balance.
        OrderPayActivity again = payScreen(main, "运动康复");
        again.findViewById(R.id.btn_confirm__pay).performClick();
        assertEquals("账户余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void thirdPartyPaymentIsNotPaidByTheBillingStandIn() {
        OrderPayActivity pay = payScreenFor("运动康复");
        // Switches the pay screen from balance to the third-party payment path.
        pay.findViewById(R.id.iv_check_OtherAccount).performClick();
        pay.findViewById(R.id.btn_confirm__pay).performClick();
        Screen.settle();
        assertEquals("支付失败:not paid", ShadowToast.getTextOfLatestToast());
        // The first attempt still creates a pay order on the server for the full 336, but the
        // payment itself is answered as not paid, so the order stays at 7 and no result screen
        // opens.
        JsonObject payOrder = server.db.getAsJsonArray("payOrders").get(0).getAsJsonObject();
        assertEquals("LL202505160009", payOrder.get("forOrderId").getAsString());
        assertEquals(336.0, payOrder.get("amount").getAsDouble(), 0.001);
        assertEquals(7, status("orders", "LL202505160009"));
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());

        // Paid (the test's own switch): the result screen knows the order kind and leads to my orders.
        LGCommonPay.setPayForTest(pay, true);
        pay.findViewById(R.id.btn_confirm__pay).performClick();
        Screen.settle();
        PayResultActivity result = Screen.next(pay, PayResultActivity.class);
        result.findViewById(R.id.btn_myOrder_or_PayAgain).performClick();
        Screen.next(result, MineOrderActivity.class);
    }

    @Test
    public void newPayPasswordSetFromThePasswordScreenIsTheOneChecked() {
        OrderPayActivity pay = payScreenFor("运动康复");
        pay.findViewById(R.id.btn_confirm__pay).performClick();
        PayPasswordActivity password = Screen.next(pay, PayPasswordActivity.class);
        // The forgotten-password link opens the library's password-setting screen, whose views are
        // found by resource name.
        password.findViewById(R.id.btn_forget_password).performClick();
        Activity set = Screen.next(password, LGFrameFragmentActivity.class);
        ((EditText) set.findViewById(LoginAndHomeTest.id(set, "lgc_etLoginPassword"))).setText("123456");
        ((EditText) set.findViewById(LoginAndHomeTest.id(set, "lgc_etPayPassword"))).setText("246810");
        ((EditText) set.findViewById(LoginAndHomeTest.id(set, "lgc_etPayPasswordAgain"))).setText("246810");
        set.findViewById(LoginAndHomeTest.id(set, "lgc_btnCommit")).performClick();
        Screen.settle();
        // The server stores the new pay password; the still-open password screen must check
        // against it.
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        ((EditText) password.findViewById(R.id.et_password)).setText("123456");
        password.findViewById(R.id.btn_sure).performClick();
        Screen.settle();
        // The old password is now refused, and only the new one reaches the result screen.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_password)).setText("246810");
        password.findViewById(R.id.btn_sure).performClick();
        Screen.settle();
        Screen.next(password, PayResultActivity.class);
        assertEquals(8, status("orders", "LL202505160009"));
        // Paid from the balance with no discount: 500 - 336 = 164.
        assertEquals(164.0, balance(), 0.001);
    }

    // ------------------------------------------------------------------------------------------ wallet

    static MineAccountActivity wallet() {
        // Reaches the wallet through the "me" tab's wallet row.
        MainActivity main = tab(R.id.menu_me);
        main.findViewById(R.id.rela_mine_wallet).performClick();
        return Screen.next(main, MineAccountActivity.class);
    }

    static void recharge(MineAccountActivity wallet, String amount) {
        // The recharge row opens a dialog whose content view is the amount EditText.
        wallet.findViewById(R.id.rl_recharge).performClick();
        Screen.settle();
        ((EditText) Shadows.shadowOf(dialog()).getView()).setText(amount);
        confirm();
    }

    @Test
    public void walletRechargeAnswersNotPaidAndBadAmountsAreRefused() {
        MineAccountActivity wallet = wallet();
        // Seeded balance shown without decimals.
        assertEquals("500", text(wallet, R.id.tv_account_balance));

        recharge(wallet, "100");
        // A valid amount creates a recharge pay order of 100, but payment answers not paid, so the
        // balance stays 500.
        assertEquals("not paid", ShadowToast.getTextOfLatestToast());
        JsonObject payOrder = server.db.getAsJsonArray("payOrders").get(0).getAsJsonObject();
        assertEquals("recharge", payOrder.get("kind").getAsString());
        assertEquals(100.0, payOrder.get("amount").getAsDouble(), 0.001);
        assertEquals(500.0, balance(), 0.001);

        // Non-numeric and empty input are refused by the screen before any request is made.
        for (String bad : new String[]{"abc", ""}) {
            recharge(wallet, bad);
            assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        }
        // Refused by the pay service: its message, and the screen stays.
        recharge(wallet, "20000");
        assertEquals("单笔充值金额须大于0元且不超过10000元", ShadowToast.getTextOfLatestToast());
        assertFalse(wallet.isFinishing());
        assertEquals(1, server.db.getAsJsonArray("payOrders").size());
    }

    @Test
    public void transactionRecordsByTabOpenTheirDetail() {
        MineAccountActivity wallet = wallet();
        // The record list starts on the tab that shows all kinds, with consumption, recharge and
        // card orders mixed.
        wallet.findViewById(R.id.rl_trading_record).performClick();
        TransactionRecordActivity records = Screen.next(wallet, TransactionRecordActivity.class);
        assertShows(records, "订单号：LL202505150010", "订单号：RC202505010004", "订单号：MC202505010002");

        // The recharge tab hides consumption records and opens the recharge detail for a row.
        click(records, "充值");
        assertShows(records, "订单号：RC202505010004", "订单号：RC202503010001");
        assertFalse(Screen.texts(records).contains("订单号：LL202505150010"));
        click(records, "订单号：RC202505010004");
        RechangeActivity recharge = Screen.next(records, RechangeActivity.class);
        assertShows(recharge, "2000", "充值成功", "2025-05-01 09:40:00");

        // The consumption tab hides recharges; a service order's detail shows amount, item,
        // therapist and duration.
        click(records, "消费");
        assertFalse(Screen.texts(records).contains("订单号：RC202505010004"));
        click(records, "订单号：LL202505150010");
        ConsumeActivity consume = Screen.next(records, ConsumeActivity.class);
        assertShows(consume, "266", "交易成功", "肩颈理疗", "赵敏", "90分钟");
        // A card order has no service detail; the record still shows.
        click(records, "订单号：MC202505010002");
        assertShows(Screen.next(records, ConsumeActivity.class), "1890", "交易成功");
    }

    // ------------------------------------------------------------------------------------------ meal cards

    static MineCardActivity cards() {
        // Reaches the meal cards through the "me" tab's card row.
        MainActivity main = tab(R.id.menu_me);
        main.findViewById(R.id.rela_mine_meal_card).performClick();
        return Screen.next(main, MineCardActivity.class);
    }

    @Test
    public void mealCardTabsDetailAndDeletingExpiredCards() {
        MineCardActivity cards = cards();
        // The first tab lists usable cards; tapping a card opens its detail with order number,
        // quantity and validity.
        assertShows(cards, "李娜", "足底按摩", "刘芳", "全身推拿");
        click(cards, "足底按摩");
        MineMealCardDetailAcitivity detail = Screen.next(cards, MineMealCardDetailAcitivity.class);
        assertShows(detail, "订单编号MC202505010002", "购买数量1", "2025-05-01至2030-12-31");

        // The used and expired tabs each list their own cards.
        click(cards, "已使用");
        assertShows(cards, "张明", "肩颈理疗");
        click(cards, "已过期");
        assertShows(cards, "王强", "运动康复", "刘芳");

        // The delete icon turns on selection mode; deleting with nothing selected only shows a
        // toast.
        cards.findViewById(R.id.btn_delete).performClick();
        cards.findViewById(R.id.btn_rl_delete_message).performClick();
        assertEquals("请选择要删除的套餐卡后进行删除操作", ShadowToast.getTextOfLatestToast());
        // Selecting one expired card and confirming removes its row from the server and the list,
        // while the other expired card stays.
        click(cards, "运动康复");
        cards.findViewById(R.id.btn_rl_delete_message).performClick();
        Screen.settle();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(row("myCards", "id", "4"));
        assertFalse(Screen.texts(cards).contains("运动康复"));
        assertShows(cards, "刘芳");
    }

    @Test
    public void mealCardOrdersByStateAndPayingOneGivesTheCard() {
        MineCardActivity cards = cards();
        // Switches from cards to card orders, which start on the unpaid tab.
        cards.findViewById(R.id.tv_mealcard_order).performClick();
        Screen.settle();
        assertShows(cards, "肩颈理疗", "运动康复", "未付款");
        click(cards, "已完成");
        assertShows(cards, "足底按摩", "已付款");
        click(cards, "已失效");
        assertShows(cards, "已失效", "2160");

        // In an unpaid card order row btn_paying opens the order detail, whose button opens the
        // pay screen.
        click(cards, "待付款");
        clickInRow(cards, "肩颈理疗", R.id.btn_paying);
        MealCardOrderDetailActivity order = Screen.next(cards, MealCardOrderDetailActivity.class);
        assertShows(order, "MC202505200001", "￥1440");
        // Raised so the balance covers the 1440 order: 2000 - 1440 = 560 after paying, the card
        // order's status becomes 9, and a new card with 10 remaining units is created for that
        // order.
        row("accounts", "uId", "1001").addProperty("balance", 2000.0);
        order.findViewById(R.id.btn_public).performClick();
        OrderPayActivity pay = Screen.next(order, OrderPayActivity.class);
        assertEquals("￥1440", text(pay, R.id.tv_account_payable));
        PayResultActivity result = payFromBalance(pay, "123456");
        assertEquals("支付成功", text(result, R.id.tv_result));
        assertEquals(9, status("cardOrders", "MC202505200001"));
        assertEquals(560.0, balance(), 0.001);
        JsonObject card = row("myCards", "orderId", "MC202505200001");
        assertEquals(10, card.get("remainingTime").getAsInt());

        // "My cards": each order tab shows its own state; the one left unpaid can still be paid.
        result.findViewById(R.id.btn_myOrder_or_PayAgain).performClick();
        MineMealCardActivity mine = Screen.next(result, MineMealCardActivity.class);
        mine.findViewById(R.id.tv_mealcard_order).performClick();
        Screen.settle();
        assertShows(mine, "运动康复", "未付款", "付款");
        assertFalse(Screen.texts(mine).contains("已付款"));
    }

    // ------------------------------------------------------------------------------------------ cash coupons

    static MineCrashCouponActivity coupons() {
        MainActivity main = tab(R.id.menu_me);
        main.findViewById(R.id.rela_mine_voucher).performClick();
        return Screen.next(main, MineCrashCouponActivity.class);
    }

    @Test
    public void couponTabsAndDeletingExpiredCoupons() {
        MineCrashCouponActivity coupons = coupons();
        assertShows(coupons, "CP000001", "CP000002", "2030-12-31");
        assertFalse(Screen.texts(coupons).contains("CP000005"));
        click(coupons, "已过期");
        assertShows(coupons, "CP000003", "CP000004", "2024-12-31");

        coupons.findViewById(R.id.iv_delete).performClick();
        coupons.findViewById(R.id.btn_rl_delete_message).performClick();
        assertEquals("请选择要删除的代金券后进行删除操作", ShadowToast.getTextOfLatestToast());
        click(coupons, "CP000003");
        coupons.findViewById(R.id.btn_rl_delete_message).performClick();
        Screen.settle();
        confirm();
        assertNull(row("myCoupons", "id", "3"));
        assertFalse(Screen.texts(coupons).contains("CP000003"));
        assertShows(coupons, "CP000004");
    }

    @Test
    public void couponOrdersPayPageAndDeleteInvalid() {
        // Adds 8 copies of a completed coupon order with distinct ids, times and amounts 900 to
        // 907; i must stay below 10 for the single-digit id and time formats.
        for (int i = 0; i < 8; i++) {
            JsonObject done = row("couponOrders", "orderId", "CC202406010006").deepCopy();
            done.addProperty("orderId", "CC20230101000" + i);
            done.addProperty("orderTime", "2023-01-01 10:0" + i + ":00");
            done.addProperty("amount", 900 + i);
            server.db.getAsJsonArray("couponOrders").add(done);
        }
        // Reaches the coupons through the "me" tab's voucher row.
        MineCrashCouponActivity coupons = coupons();
        coupons.findViewById(R.id.tv_crashcoupon_order).performClick();
        Screen.settle();
        assertShows(coupons, "50元代金券", "80", "待付款");

        // Done: 11 orders, 8 a page; the second page is added below the first.
        click(coupons, "已完成");
        assertShows(coupons, "15", "903");
        click(coupons, "加载更多");
        assertShows(coupons, "900", "901", "902");

        // The invalid tab can be deleted from; selecting the 85 row and confirming removes that
        // order from the server and the list.
        click(coupons, "已失效");
        assertShows(coupons, "85", "已失效");
        coupons.findViewById(R.id.iv_delete).performClick();
        click(coupons, "85");
        coupons.findViewById(R.id.btn_rl_delete_message).performClick();
        Screen.settle();
        confirm();
        assertNull(row("couponOrders", "orderId", "CC202404010003"));
        assertFalse(Screen.texts(coupons).contains("85"));

        click(coupons, "待付款");
        // Paying the unpaid 80 coupon order: status 9 and balance 500 - 80 = 420.
        clickInRow(coupons, "50元代金券", R.id.btn_paying);
        OrderPayActivity pay = Screen.next(coupons, OrderPayActivity.class);
        assertEquals("￥80", text(pay, R.id.tv_account_payable));
        PayResultActivity result = payFromBalance(pay, "123456");
        assertEquals(9, status("couponOrders", "CC202505200001"));
        assertEquals(420.0, balance(), 0.001);
        result.findViewById(R.id.btn_myOrder_or_PayAgain).performClick();
        MineCrashCouponActivity mine = Screen.next(result, MineCrashCouponActivity.class);
        // The two bought 50 yuan coupons join the usable ones.
        assertEquals(4, Screen.texts(mine).stream().filter(t -> t.startsWith("CP0000")).count());
    }
}
