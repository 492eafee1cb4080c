/*
 * Robolectric tests that drive the booking flow end to end against StubServer: home, item type,
 * therapist, item, address, time, confirmation, then the success or failure screen. Each test gets
 * its own server, and the server's db JSON is read afterwards to check what the app stored. Static
 * helpers are shared across tests. reserveItem walks to the item page, click taps a list row,
 * pickDay drags the day wheel in the time dialog, and secondDayEight computes the expected slot.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.share.LGCommonShare;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMediaObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.activity.FrequentlyUsedAddressActivity;
import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.activity.MineOrderActivity;
import cyrevik.ll.android.user.activity.ReserveFailActivity;
import cyrevik.ll.android.user.activity.ReserveSuccessfulActivity;
import cyrevik.ll.android.user.activity.SelecrServerItemActivity;
import cyrevik.ll.android.user.activity.SelectItemDetelsActivity;
import cyrevik.ll.android.user.activity.SelectMassgerActivity;
import cyrevik.ll.android.user.activity.SelectServiceAdressActivity;
import cyrevik.ll.android.user.activity.SelectServiceOrderActivity;
import cyrevik.ll.android.user.activity.SelectServiceTimeActivity;
import cyrevik.ll.android.user.adapter.DateAdapterForTimeSelecter;
import cyrevik.ll.android.user.view.wheelview.WheelView;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Home → pick an item type (全身推拿) → the first therapist offering it (张明) → his item page, 90 minutes picked → 预约. */
    static Activity reserveItem(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_main);
        // Selects the home tab first, so the pick button exists and is shown before it is clicked.
        Screen.settle();
        main.findViewById(R.id.iv_pick_massage_item).performClick();
        Activity types = Screen.next(main, SelecrServerItemActivity.class);
        click(types.findViewById(R.id.gv_listview), 0);
        Activity therapists = Screen.next(types, SelectMassgerActivity.class);
        click(therapists.findViewById(R.id.listview), 1);
        Activity item = Screen.next(therapists, SelectItemDetelsActivity.class);
        click(item.findViewById(R.id.listViewItem), 1);
        // Returns the item page, which has by now started the next step; callers pass it to
        // Screen.next to reach that step.
        item.findViewById(R.id.btn_select).performClick();
        return item;
    }

    /** The texts of a dialog's views, in tree order. */
    static List<String> texts(View view, List<String> out) {
        // Walks depth-first and visits a view before its children. Buttons and EditTexts are
        // TextView subclasses, so their text is collected too.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // The loop condition doubles as the ViewGroup check, so leaf views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static void click(View list, int position) {
        AbsListView l = (AbsListView) list;
        // Asks the adapter for the row view rather than taking a child of the list, so the click
        // works whether or not the list has laid out rows. The list's item listener receives id 0.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, 0);
        Screen.settle();
    }

    /** Opens the time dialog (command 503), drags the day wheel down to the given day and returns the dialog. */
    static Dialog pickDay(Activity time, int day) {
        time.findViewById(R.id.tv_book_time).performClick();
        Screen.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView days = (WheelView) dialog.findViewById(R.id.day);
        // Measuring with 0, which is an UNSPECIFIED spec of size 0, gives a row's natural height
        // in pixels.
        View row = days.getViewAdapter().getItem(0, null, null);
        row.measure(0, 0);
        // Dragging up by day rows moves the wheel forward that many items. For example, with 120
        // px rows and day 1, the finger goes from y 200 to 80, and the wheel turns the -120 px
        // drag into currentItem + 1.
        int y = 200, to = y - day * row.getMeasuredHeight();
        long t = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, to, 0));
        // The UP comes 500 ms after the last move, at the same spot, so no fling starts and the
        // wheel snaps through its justify path.
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, to, 0));
        Screen.settle();
        return dialog;
    }

    /** The first hour offered on the day after the first the dialog shows (08:00). */
    static LocalDateTime secondDayEight() {
        LocalDateTime now = LocalDateTime.now();
        // This assumes the dialog's first day moves to tomorrow from 23:00 on. For example, 22:59
        // on the 5th gives the 6th at 08:00, and 23:10 gives the 7th at 08:00.
        return now.toLocalDate().plusDays(now.getHour() >= 23 ? 2 : 1).atTime(8, 0);
    }

    @Test
    public void reserveAPickedAddressAndTimeThenSeeItInCurrentOrders() {
        Activity item = reserveItem(LoginAndHomeTest.loggedIn());
        SelectServiceAdressActivity step1 = Screen.next(item, SelectServiceAdressActivity.class);
        // Before anything is entered, the first step already shows the chosen item, its duration
        // and price, the therapist and the contact details.
        assertTrue(Screen.texts(step1).containsAll(List.of("全身推拿", "90分钟", "196元", "张明", "小李", "13800138000")));
        step1.findViewById(R.id.tv_service_address).performClick();
        FrequentlyUsedAddressActivity saved = Screen.next(step1, FrequentlyUsedAddressActivity.class);
        // Picking a saved address finishes the address list and writes the address back into step
        // 1's field.
        click(saved.findViewById(R.id.lv_address), 1);
        assertTrue(saved.isFinishing());
        assertEquals("深圳市南山区南海大道3688号深圳大学", ((TextView) step1.findViewById(R.id.tv_service_address)).getText().toString());
        ((EditText) step1.findViewById(R.id.tv_service_address_detail)).setText("8栋302");
        step1.findViewById(R.id.bt_goto_next).performClick();

        SelectServiceTimeActivity step2 = Screen.next(step1, SelectServiceTimeActivity.class);
        // Drags one day ahead and confirms, leaving the hour wheel on its first row.
        pickDay(step2, 1).findViewById(R.id.done).performClick();
        String hour = secondDayEight().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        // The time field shows minute precision; the stored order adds seconds.
        assertEquals(hour, ((TextView) step2.findViewById(R.id.tv_book_time)).getText().toString());
        ((EditText) step2.findViewById(R.id.tv_remark_introduction)).setText("请带按摩油");
        step2.findViewById(R.id.bt_goto_next).performClick();

        SelectServiceOrderActivity step3 = Screen.next(step2, SelectServiceOrderActivity.class);
        // The confirmation step repeats the time, the address and its detail, the contact name and
        // the remark.
        assertTrue(Screen.texts(step3).containsAll(List.of(hour, "深圳市南山区南海大道3688号深圳大学", "8栋302", "小李", "请带按摩油")));
        step3.findViewById(R.id.bt_service_finish).performClick();
        Screen.settle();

        ReserveSuccessfulActivity done = Screen.next(step3, ReserveSuccessfulActivity.class);
        assertTrue(Screen.texts(done).contains("您已预约张明理疗师" + hour + "的全身推拿，请等待理疗师确认"));
        JsonArray orders = server.db.getAsJsonArray("orders");
        // The new order is taken to be the last element of the server's orders array.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(hour + ":00", order.get("resStartTime").getAsString());
        // The stored address is the picked address and the typed detail joined with no separator.
        assertEquals("深圳市南山区南海大道3688号深圳大学8栋302", order.get("address").getAsString());
        assertEquals("13800138000", order.get("telephone").getAsString());
        // Compares seven numeric fields as one list, so a failure shows them all at once. 1001 is
        // the user id that the login test ties to 13800138000, and 196 and 90 are the price and
        // minutes shown on step 1.
        assertEquals(List.of(1001, 2, 2, 102, 1, 196, 90), List.of(order.get("userId").getAsInt(),
                order.get("orderType").getAsInt(), order.get("orderStatus").getAsInt(), order.get("physioId").getAsInt(),
                order.get("tid").getAsInt(), order.get("amount").getAsInt(), order.get("phyDuration").getAsInt()));

        done.findViewById(R.id.btn_check_order).performClick();
        Activity mine = Screen.next(done, MineOrderActivity.class);
        List<String> texts = Screen.texts(mine);
        // The assertion message is the screen's full text list, to show what was there on failure.
        assertTrue(texts.toString(), texts.containsAll(List.of(hour + ":00", "深圳市南山区南海大道3688号深圳大学8栋302", "请带按摩油")));
    }

    @Test
    public void loggedOutUserLogsInFirstAndTheDeviceIsRegistered() {
        Activity item = reserveItem(LoginAndHomeTest.main());
        SelectServiceAdressActivity step1 = Screen.next(item, SelectServiceAdressActivity.class);
        assertTrue(step1.isFinishing());
        Activity login = Screen.next(step1, LGFrameFragmentActivity.class);
        LoginAndHomeTest.submit(login, "13800138000", "123456");
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
        // The booking screen's login callback sends the push token (command 512) for the user who logged in.
        assertEquals(1001, server.db.getAsJsonArray("devices").get(0).getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void shareFromTheSuccessScreenWithTheServersContent() {
        SelectServiceAdressActivity step1 = Screen.next(reserveItem(LoginAndHomeTest.loggedIn()), SelectServiceAdressActivity.class);
        ((TextView) step1.findViewById(R.id.tv_service_address)).setText("深圳市福田区福中三路市民中心");
        step1.findViewById(R.id.bt_goto_next).performClick();
        SelectServiceTimeActivity step2 = Screen.next(step1, SelectServiceTimeActivity.class);
        pickDay(step2, 1).findViewById(R.id.done).performClick();
        step2.findViewById(R.id.bt_goto_next).performClick();
        Activity step3 = Screen.next(step2, SelectServiceOrderActivity.class);
        step3.findViewById(R.id.bt_service_finish).performClick();
        Screen.settle();
        ReserveSuccessfulActivity done = Screen.next(step3, ReserveSuccessfulActivity.class);

        done.findViewById(R.id.bt_shara).performClick();
        Screen.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        List<String> texts = texts(sheet.getWindow().getDecorView(), new ArrayList<>());
        // The content comes from the social service that the app filled, and the last media entry
        // is taken to be the Sina one.
        List<UMediaObject> media = UMServiceFactory.getUMSocialService(LGCommonShare.DESCRIPTOR, RequestType.SOCIAL).getShareMedia();
        SinaShareContent sina = (SinaShareContent) media.get(media.size() - 1);
        JsonObject share = server.db.getAsJsonObject("share");
        // The Sina text is the server's content and target URL joined by one space. The record's
        // keys are read with their stored spellings.
        assertEquals(share.get("content").getAsString() + " " + share.get("tagerUrl").getAsString(), sina.getShareContent());
        assertEquals(share.get("ImageUrl").getAsString(), sina.getShareImage().getUrl());
        // The sheet shows the server's content and the three platform names.
        assertTrue(texts.toString(), texts.containsAll(List.of(share.get("content").getAsString(), "微信", "QQ", "新浪微博")));
    }

    @Test
    public void refusalsNoAddressNoTimeAndATakenHour() {
        SelectServiceAdressActivity step1 = Screen.next(reserveItem(LoginAndHomeTest.loggedIn()), SelectServiceAdressActivity.class);
        // getNextStartedActivity removes one started intent per call, so the loop empties the
        // queue.
        while (Shadows.shadowOf(step1).getNextStartedActivity() != null) {
            // only what the taps below start is looked at
        }
        step1.findViewById(R.id.bt_goto_next).performClick();
        assertEquals("请选择上门地址", ShadowToast.getTextOfLatestToast());
        // When an empty address is refused, nothing is started.
        assertNull(Shadows.shadowOf(step1).getNextStartedActivity());
        ((TextView) step1.findViewById(R.id.tv_service_address)).setText("深圳市福田区福中三路市民中心");
        step1.findViewById(R.id.bt_goto_next).performClick();
        SelectServiceTimeActivity step2 = Screen.next(step1, SelectServiceTimeActivity.class);
        step2.findViewById(R.id.bt_goto_next).performClick();
        assertEquals("请选择上门服务时间", ShadowToast.getTextOfLatestToast());
        // Likewise, no time means no step 3.
        assertNull(Shadows.shadowOf(step2).getNextStartedActivity());

        pickDay(step2, 1).findViewById(R.id.done).performClick();
        step2.findViewById(R.id.bt_goto_next).performClick();
        Activity step3 = Screen.next(step2, SelectServiceOrderActivity.class);
        // Meanwhile another customer books 张明 at that hour.
        JsonArray orders = server.db.getAsJsonArray("orders");
        JsonObject other = orders.get(0).getAsJsonObject().deepCopy();
        other.addProperty("orderId", "LL209901010001");
        other.addProperty("userId", 1002);
        // The copy keeps the first order's other fields and starts at 08:30 on the picked day,
        // half an hour into the 90-minute slot being booked.
        other.addProperty("resStartTime", secondDayEight().plusMinutes(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        orders.add(other);
        step3.findViewById(R.id.bt_service_finish).performClick();
        Screen.settle();
        // The overlap is refused, and the app shows the failure screen instead of the success
        // screen.
        Activity fail = Screen.next(step3, ReserveFailActivity.class);
        assertTrue(Screen.texts(fail).contains("该时间段理疗师已被预约，请重新选择"));
        // No dialog is left showing once the failure screen opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one order for item 1 exists on that day, the inserted one, so the refused
        // booking was not stored.
        assertEquals(1, server.db.getAsJsonArray("orders").asList().stream()
                .filter(o -> o.getAsJsonObject().get("tid").getAsInt() == 1 && o.getAsJsonObject().get("resStartTime").getAsString()
                        .startsWith(secondDayEight().toLocalDate().toString())).count());

        // The hours that booking covers are no longer free, and the dialog refuses them.
        Dialog dialog = pickDay(step2, 1);
        WheelView hours = (WheelView) dialog.findViewById(R.id.time);
        // Rows 0 and 1 are 08:00 and 09:00, both marked full; row 2 is not, so the block ends
        // before 10:00.
        assertEquals("08:00\t\t约满", ((DateAdapterForTimeSelecter) hours.getViewAdapter()).getItemText(0));
        assertEquals("09:00\t\t约满", ((DateAdapterForTimeSelecter) hours.getViewAdapter()).getItemText(1));
        assertFalse(((DateAdapterForTimeSelecter) hours.getViewAdapter()).getItemText(2).toString().contains("约满"));
        dialog.findViewById(R.id.done).performClick();
        // Confirming a full hour gives a toast and keeps the dialog open instead of setting the
        // time.
        assertEquals("当前时间已被预约,请重新选择", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
