/*
 * Robolectric tests open screens directly by intent, each against a per-test StubServer whose `db`
 * the assertions read. `start` launches an activity with given extras; further helpers open the
 * time picker dialog and pick a slot for tomorrow, answer the address screen's result without
 * showing it, wait for the polling wait screen to move on, and look up an order by id. Each test
 * walks one booking or purchase flow as far as the confirm, success or pay screen, checking shown
 * texts, started intents and the stub's stored orders.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;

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

import java.util.List;

import cyrevik.ll.android.user.activity.BuyCrashCouponActivity;
import cyrevik.ll.android.user.activity.DiscountActivity;
import cyrevik.ll.android.user.activity.MassageItemDetailsWithMassengerActivity;
import cyrevik.ll.android.user.activity.MassageItemListActivity;
import cyrevik.ll.android.user.activity.MassageNowActivity;
import cyrevik.ll.android.user.activity.MassagerDetailsActivity;
import cyrevik.ll.android.user.activity.MassagerListActivity;
import cyrevik.ll.android.user.activity.MealCardDetailActivity;
import cyrevik.ll.android.user.activity.OrderConfirmActivity;
import cyrevik.ll.android.user.activity.OrderPayActivity;
import cyrevik.ll.android.user.activity.PlaceOrderSuccessActivity;
import cyrevik.ll.android.user.activity.ReserveMassageActivity;
import cyrevik.ll.android.user.activity.SelectItemActivity;
import cyrevik.ll.android.user.activity.ServiceAddressActivity;
import cyrevik.ll.android.user.activity.UseIntroductionActivirty;
import cyrevik.ll.android.user.activity.WaitResponseActivity;
import cyrevik.ll.android.user.activity.WriteMessageActivity;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import stubs.StubServer;

/** The screens that no menu reaches, each started by an intent with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {

    /**
     * A new stub for each test, so orders and card orders created in one test are not seen by the
     * next.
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

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // `setClass` changes the caller's intent to target `cls`; `setup` runs the lifecycle
        // through resume, and settling lets the screen's first requests finish.
        T activity = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        Screen.settle();
        return activity;
    }

    /** Opens the time picker with the given row and picks tomorrow ("明天") at the slot's position (0 is 07:00). */
    static void pickTomorrow(Activity activity, int row, int slot) {
        activity.findViewById(row).performClick();
        Screen.settle();
        // The latest dialog is the picker the row click just opened; `day2` switches it to
        // tomorrow before a slot is chosen.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.day2).performClick();
        GridView grid = (GridView) picker.findViewById(R.id.gridview);
        // The cell view is built fresh from the adapter and passed with both position and id set
        // to `slot`, so a handler reading either gets the same value. Slot 3 is the fourth slot
        // from 07:00.
        grid.performItemClick(grid.getAdapter().getView(slot, null, grid), slot, slot);
        Screen.settle();
    }

    /** Taps the address row and answers for the address screen it opens. */
    static void pickAddress(Activity activity, int row, String address) {
        activity.findViewById(row).performClick();
        // The row must start the address screen for a result; otherwise this returns nothing and
        // the test fails here instead of later.
        Intent open = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ServiceAddressActivity.class.getName(), open.getComponent().getClassName());
        // Delivers `RESULT_OK` with an `address` extra, as the address screen would return,
        // without running that screen.
        Shadows.shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("address", address));
        Screen.settle();
    }

    /** The wait screen polls on its own timer thread: settles until it has moved on. */
    static PlaceOrderSuccessActivity accepted(WaitResponseActivity wait) {
        // Up to 50 settles, stopping as soon as any activity has started; `peek` leaves the intent
        // queued so `Screen.next` can still read it.
        for (int i = 0; i < 50 && Shadows.shadowOf(wait).peekNextStartedActivity() == null; i++) {
            Screen.settle();
        }
        return Screen.next(wait, PlaceOrderSuccessActivity.class);
    }

    static void tapRow(AdapterView<?> list, int position) {
        // The row view is built fresh by the adapter and passed with both position and id set to
        // `position`.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screen.settle();
    }

    static JsonObject order(StubServer server, String id) {
        for (int i = 0; i < server.db.getAsJsonArray("orders").size(); i++) {
            // `getAsJsonObject` returns the element held in the db array, not a copy, so a caller
            // keeping it sees later changes the stub makes to that same object.
            JsonObject o = server.db.getAsJsonArray("orders").get(i).getAsJsonObject();
            if (o.get("orderId").getAsString().equals(id)) {
                return o;
            }
        }
        // Null when no order has that id, so a chained `.get` on the result throws.
        return null;
    }

    @Test
    public void bookByItemAndByTherapist() {
        LoginAndHomeTest.loggedIn();
        ReserveMassageActivity hub = start(ReserveMassageActivity.class, new Intent());

        // By item: project, time, address, then the server's items of that project.
        hub.findViewById(R.id.xhtablin2).performClick();
        // The second tab switches the hub to booking by item.
        Screen.settle();
        RecyclerView projects = (RecyclerView) hub.findViewById(R.id.listview);
        // The view holder exists only once the RecyclerView has laid out its rows, which the
        // settle above allows.
        projects.findViewHolderForAdapterPosition(0).itemView.performClick();
        pickTomorrow(hub, R.id.rl_select_time, 3);
        pickAddress(hub, R.id.rl_current_location, "深圳市福田区福华路88号");
        hub.findViewById(R.id.btn_reserve_massage_item).performClick();
        MassageItemListActivity items = Screen.next(hub, MassageItemListActivity.class);
        assertTrue(Screen.texts(items).toString(), Screen.texts(items).contains("全身推拿"));
        tapRow((AdapterView<?>) items.findViewById(R.id.listview), 0);
        MassageItemDetailsWithMassengerActivity item = Screen.next(items, MassageItemDetailsWithMassengerActivity.class);
        List<String> shown = Screen.texts(item);
        // The therapist's name is taken as the second text after the project name, so this depends
        // on the item screen's layout order.
        String therapist = shown.get(shown.indexOf("全身推拿") + 2);
        item.findViewById(R.id.btn_confirm).performClick();
        OrderConfirmActivity confirm = Screen.next(item, OrderConfirmActivity.class);
        List<String> summary = Screen.texts(confirm);
        assertTrue(summary.toString(), summary.containsAll(List.of(therapist, "全身推拿", "时长  90分钟", "深圳市福田区福华路88号")));

        // By therapist: the free therapists for that time, nearest first, at the default frequent address.
        hub.getSharedPreferences("defFrequentlys", Context.MODE_PRIVATE).edit().putString("defFrequetly", "深圳市南山区科技园").commit();
        // The hub reads this preference as its address when none is picked, as the address extra
        // checked below confirms.
        hub.findViewById(R.id.xhtablin1).performClick();
        Screen.settle();
        pickTomorrow(hub, R.id.rl_select_time, 4);
        hub.findViewById(R.id.btn_reserve_massager).performClick();
        MassagerListActivity therapists = Screen.next(hub, MassagerListActivity.class);
        assertEquals("深圳市南山区科技园", therapists.getIntent().getStringExtra("address"));
        List<String> names = Screen.texts(therapists);
        assertTrue(names.toString(), names.contains("张明"));
        therapists.findViewById(R.id.tab1).performClick();
        Screen.settle();
        // Using the first tab's sort leaves the texts unchanged, because the list already arrives
        // nearest first.
        assertEquals(names, Screen.texts(therapists));
        tapRow((AdapterView<?>) therapists.findViewById(R.id.listview), 1);
        MassagerDetailsActivity details = Screen.next(therapists, MassagerDetailsActivity.class);
        // The details screen gets its therapist as a serialized `massagerDetail` extra, not by id.
        String name = ((ReserveMassagerData) details.getIntent().getSerializableExtra("massagerDetail")).name;
        assertTrue(names.contains(name));
        assertTrue(Screen.texts(details).toString(), Screen.texts(details).contains(name));
    }

    @Test
    public void writeMessageFillsTheOrderFromTheTherapistsFreeHours() {
        LoginAndHomeTest.loggedIn();
        // `tid` selects the therapist whose free hours the form offers.
        WriteMessageActivity form = start(WriteMessageActivity.class, new Intent().putExtra("tid", 1));
        form.findViewById(R.id.btn_commit_message).performClick();
        // Committing before any time is picked stops at a toast; the toast is read without
        // settling, so it shows synchronously.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        pickTomorrow(form, R.id.rl_select_time, 3);
        // The 180-minute choice carries through to the confirm screen's duration line.
        form.findViewById(R.id.mins_180).performClick();
        pickAddress(form, R.id.rl_current_location, "深圳市福田区福华路88号");
        form.findViewById(R.id.btn_commit_message).performClick();
        OrderConfirmActivity confirm = Screen.next(form, OrderConfirmActivity.class);
        assertTrue(Screen.texts(confirm).toString(), Screen.texts(confirm).containsAll(List.of("时长  180分钟", "深圳市福田区福华路88号")));
    }

    @Test
    public void massageNowFindsAFreeTherapistOrSaysThereIsNone() {
        LoginAndHomeTest.loggedIn();
        MassageNowActivity now = start(MassageNowActivity.class, new Intent());
        ((RecyclerView) now.findViewById(R.id.listview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A project must be picked first; then the address comes back as a result, as in the
        // booking flows.
        pickAddress(now, R.id.rl_location, "深圳市福田区福华路88号");
        now.findViewById(R.id.btn_massageNow).performClick();
        WaitResponseActivity wait = Screen.next(now, WaitResponseActivity.class);
        PlaceOrderSuccessActivity placed = accepted(wait);
        // The success screen gets its order ids as a string array; with one therapist requested,
        // index 0 is the only order.
        JsonObject order = order(server, placed.getIntent().getStringArrayExtra("orderid")[0]);
        assertEquals(1, order.get("orderType").getAsInt());
        // The stub moves the order to status 3 once accepted; the cancel below sets it to -1 on
        // the same stored object.
        assertEquals(3, order.get("orderStatus").getAsInt());
        assertEquals("深圳市福田区福华路88号", order.get("address").getAsString());
        assertTrue(Screen.texts(placed).toString(), Screen.texts(placed).contains(order.get("therapistName").getAsString()));
        placed.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Screen.settle();
        // `order` here is the db's own object, so the cancel is visible without looking the order
        // up again.
        assertEquals(-1, order.get("orderStatus").getAsInt());

        // Foot massage (4): two therapists offer it; two are asked for and then none is free.
        Intent two = new Intent().putExtra("massage_nums", 2).putExtra("projectId", "4").putExtra("massgeTimeLength", 135)
                .putExtra("amount", "0").putExtra("address_location", "深圳市南山区科技园");
        // These extras are the ones the wait screen reads when started from outside its usual
        // caller.
        PlaceOrderSuccessActivity both = accepted(start(WaitResponseActivity.class, two));
        assertEquals(2, both.getIntent().getStringArrayExtra("orderid").length);
        // Both therapists for the project already hold the previous orders, so the repeat request
        // finds nobody.
        WaitResponseActivity none = start(WaitResponseActivity.class, two);
        assertEquals("没有符合条件的技师,请重新修改条件", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // The second of the two orders is cancelled from its own card.
        both.findViewById(R.id.btn_cancel2).performClick();
        // The second card cancels the second id in the array; the confirm dialog must be answered
        // before the request goes out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Screen.settle();
        assertEquals(-1, order(server, both.getIntent().getStringArrayExtra("orderid")[1]).get("orderStatus").getAsInt());
    }

    @Test
    public void discountShopSellsCardsAndCoupons() {
        LoginAndHomeTest.loggedIn();
        DiscountActivity shop = start(DiscountActivity.class, new Intent());
        List<String> cards = Screen.texts(shop);
        assertTrue(cards.toString(), cards.containsAll(List.of("套餐卡", "五星卡", "购买")));
        shop.findViewById(R.id.tv_illustration).performClick();
        UseIntroductionActivirty notes = Screen.next(shop, UseIntroductionActivirty.class);
        String html = Shadows.shadowOf((WebView) notes.findViewById(R.id.wb_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("套餐卡使用说明"));

        // Counted before buying so the check below does not depend on how many card orders were
        // seeded.
        int cardOrders = server.db.getAsJsonArray("cardOrders").size();
        tapRow((AdapterView<?>) shop.findViewById(R.id.listView), 0);
        MealCardDetailActivity card = Screen.next(shop, MealCardDetailActivity.class);
        card.findViewById(R.id.btn_now_buy).performClick();
        Screen.settle();
        assertEquals(cardOrders + 1, server.db.getAsJsonArray("cardOrders").size());
        // Buying records a card order on the stub and then opens the pay screen.
        assertEquals(OrderPayActivity.class.getName(), Shadows.shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        // Scrolled to the end twice: the cards are still listed once.
        AbsListView cardList = (AbsListView) shop.findViewById(R.id.listView);
        // The count before scrolling is the reference for checking that no duplicate rows are
        // added.
        int shown = cardList.getAdapter().getCount();
        for (int i = 0; i < 2; i++) {
            ((AbsListView.OnScrollListener) cardList).onScroll(cardList, 0, shown, shown);
            ((AbsListView.OnScrollListener) cardList).onScrollStateChanged(cardList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // Each pass reports a scroll where the first visible row plus the visible count equals
            // the total, which the list treats as reaching its end.
            Screen.settle();
        }
        assertEquals(shown, cardList.getAdapter().getCount());

        // The coupon tab; the quantity can't go below one.
        shop.findViewById(R.id.xhtablin2).performClick();
        // The coupon tab reuses the same list id, so `listView` is looked up again after
        // switching.
        Screen.settle();
        assertTrue(Screen.texts(shop).toString(), Screen.texts(shop).contains("代金券"));
        AdapterView<?> coupons = (AdapterView<?>) shop.findViewById(R.id.listView);
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.btn_buy).performClick();
        BuyCrashCouponActivity buy = Screen.next(shop, BuyCrashCouponActivity.class);
        buy.findViewById(R.id.btn_decrease).performClick();
        // Decrease is pressed at a quantity of 1 and the count stays at 1.
        assertEquals("1", ((TextView) buy.findViewById(R.id.tv_num)).getText().toString());
        buy.findViewById(R.id.btn_increase).performClick();
        buy.findViewById(R.id.btn_now_buy).performClick();
        Screen.settle();
        Intent pay = Shadows.shadowOf(buy).getNextStartedActivity();
        // The coupon purchase starts the pay screen with `orderType` 2; -1 as the default makes a
        // missing extra fail the check.
        assertEquals(2, pay.getIntExtra("orderType", -1));
    }

    @Test
    public void nearbyItemsFilterByProjectAndOpenAnItem() {
        LoginAndHomeTest.loggedIn();
        SelectItemActivity select = start(SelectItemActivity.class, new Intent());
        assertTrue(Screen.texts(select).toString(), Screen.texts(select).containsAll(List.of("足底按摩", "全身推拿")));
        select.findViewById(R.id.tab1).performClick();
        // The project filter opens in a pop-up, found through the shadow application right after
        // the tab click.
        AbsListView projects = (AbsListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        assertEquals("全部项目", ((TextView) projects.getAdapter().getView(0, null, projects).findViewById(R.id.tv_type_name)).getText());
        // Row 0 is the "全部项目" entry, so row 1 is the first real project, which leaves only the
        // 全身推拿 items.
        tapRow(projects, 1);
        List<String> shown = Screen.texts(select);
        assertTrue(shown.toString(), shown.contains("全身推拿") && !shown.contains("足底按摩"));

        tapRow((AdapterView<?>) select.findViewById(R.id.listview), 1);
        MassageItemDetailsWithMassengerActivity item = Screen.next(select, MassageItemDetailsWithMassengerActivity.class);
        item.findViewById(R.id.btn_confirm).performClick();
        WriteMessageActivity form = Screen.next(item, WriteMessageActivity.class);
        // The form is opened for a specific therapist; a missing `tid` would read as -1 and fail.
        assertTrue(form.getIntent().getIntExtra("tid", -1) > 0);
    }
}
