/*
 * Robolectric tests of the orders tab's four lists, the order detail screen and rating with
 * photos, run against a fresh StubServer per test. The list helpers read rows through each
 * ListView's adapter, so rows off screen or past the header are counted as the screen's data holds
 * them, and taps, "load more" and pull-to-refresh are driven through the same list. Server rows
 * are changed mid-test, and returnResult hands finished children back to their host, to check how
 * screens react to state they did not cause. push() sends the app's status broadcast for an order
 * after changing it on the server, and the Media provider serves fixed picture files to the album
 * screen.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.activity.AlbumActivity;
import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.activity.MassagerNewDetail;
import cyrevik.ll.android.user.activity.MineOrderActivity;
import cyrevik.ll.android.user.activity.OrderDetailsCurrentOrderActivity;
import cyrevik.ll.android.user.activity.OrderPayActivity;
import cyrevik.ll.android.user.activity.PhotoActivity;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import stubs.StubServer;

/** The orders tab: the four order lists, the order detail (cancel, delete, pay, rate, push) and rating with photos. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Started before and stopped after each test, so server-side edits never carry over.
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

    /** Logged in, on the orders tab, with its tab 0..3 (current, to pay, to rate, finished) chosen. */
    private static MainActivity ordersTab(int tab) {
        // Starts from the logged-in home screen built by LoginAndHomeTest.
        MainActivity main = LoginAndHomeTest.loggedIn();
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_love);
        Screen.settle();
        // Index 0 to 3 maps to the four sub-tab views; any other index throws
        // ArrayIndexOutOfBoundsException.
        int[] tabs = {R.id.xhtablin1, R.id.xhtablin2, R.id.xhtablin3, R.id.xhtablin4};
        main.findViewById(tabs[tab]).performClick();
        Screen.settle();
        return main;
    }

    private static ListView list(Activity activity, int container) {
        // Each tab host puts its list under the id listview inside a container, so the container
        // id tells which screen's list is meant.
        return (ListView) activity.findViewById(container).findViewById(R.id.listview);
    }

    private static ListView list(Activity activity) {
        return list(activity, R.id.tab_content);
    }

    /** Each row's texts as the list's adapter draws them (header and footer left out). */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Starts after the headers and stops before the footers; each row is built fresh from the
        // adapter with no recycled view, so rows scrolled out of sight are read too.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(adapter.getView(i, null, list), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View view, List<String> out) {
        // Hidden views and their children are skipped, so buttons hidden for a status do not show
        // up in a row.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so rows compare by what a user sees.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Row i's view as the list shows it. */
    private static View row(ListView list, int i) {
        // Row indexes exclude headers, matching rows().
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Taps a row, as the list's item click does. */
    private static void tapRow(ListView list, int i) {
        int position = i + list.getHeaderViewsCount();
        // The position is also passed as the id.
        list.performItemClick(row(list, i), position, position);
        Screen.settle();
    }

    /** Taps the list's "加载更多" footer. */
    private static void loadMore(ListView list) {
        // The footer is the adapter's last item; its first child is the button, which must be
        // visible, meaning another page exists.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.VISIBLE, footer.getChildAt(0).getVisibility());
        footer.getChildAt(0).performClick();
        Screen.settle();
    }

    /** Drags the list down from its top and lets go. */
    private static void pullToRefresh(ListView list) {
        long t = SystemClock.uptimeMillis();
        // Touch down 10 px from the top, move to 400 and lift, a 390 px drag down within 100 ms
        // that the list treats as a pull.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
        Screen.settle();
    }

    /** Confirms the open MineOrderShowDialog. */
    private static void confirm() {
        // Uses the dialog's own confirm button id as spelled in the layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.confrim_button).performClick();
        Screen.settle();
    }

    private JsonObject order(String orderId) {
        // Live row of the server's orders table or null; edits change what the server answers
        // next.
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The detail screen started from a list row, as the list's host starts it. */
    private static OrderDetailsCurrentOrderActivity detail(Activity host, ListView list, int i) {
        // The list's item click starts the detail for a result, which returnResult later hands
        // back.
        tapRow(list, i);
        return Screen.next(host, OrderDetailsCurrentOrderActivity.class);
    }

    /** The detail screen started with an order number, as the reservation screen starts it. */
    private static OrderDetailsCurrentOrderActivity detail(String orderId) {
        // Built directly with only the order number, so nothing waits for its result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsCurrentOrderActivity.class)
                .putExtra("orderId", orderId);
        OrderDetailsCurrentOrderActivity detail = Robolectric.buildActivity(OrderDetailsCurrentOrderActivity.class, intent)
                .setup().get();
        Screen.settle();
        return detail;
    }

    /** Hands the finished child's result to the activity that started it for a result, as the host does. */
    private static void returnResult(Activity host, Activity child) {
        // Each call removes one recorded start; earlier starts of other classes are dropped until
        // one for the child's class is found, whose result code and data are passed back.
        for (ShadowActivity.IntentForResult started; (started = Shadows.shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(child.getClass().getName())) {
                Shadows.shadowOf(host).receiveResult(started.intent, Shadows.shadowOf(child).getResultCode(),
                        Shadows.shadowOf(child).getResultIntent());
                Screen.settle();
                return;
            }
        }
        // No matching start means the child was not opened for a result, so the host could not
        // reload.
        throw new AssertionError(child.getClass().getSimpleName() + " was not started for a result");
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void ordersTabListsEachStatusWithPagingAndRefresh() {
        MainActivity main = ordersTab(0);
        ListView list = list(main);
        // A height above zero shows the list was laid out and not left empty.
        assertTrue(list.getHeight() > 0);
        List<List<String>> rows = rows(list);
        // Current orders come 8 per page; a waiting order offers cancel, one in service does not.
        assertEquals(8, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of("张明", "等待理疗师接单", "取消", "¥140", "时长  60分钟")));
        assertTrue(rows.get(4).toString(), rows.get(4).contains("服务正在进行") && !rows.get(4).contains("取消"));
        loadMore(list);
        // Loading more adds the only remaining current order: 9.
        assertEquals(9, rows(list).size());

        main.findViewById(R.id.xhtablin2).performClick();
        Screen.settle();
        rows = rows(list(main));
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of("刘芳", "¥190")));
        // In an unpaid row the order_cancel_btn is the pay button, which starts the pay screen
        // with that order's number.
        row(list(main), 0).findViewById(R.id.order_cancel_btn).performClick();
        Intent pay = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("LL202505180006", pay.getStringExtra("orderId"));

        main.findViewById(R.id.xhtablin3).performClick();
        Screen.settle();
        assertEquals(3, rows(list(main)).size());

        // Left again before its list arrives.
        main.findViewById(R.id.xhtablin2).performClick();
        main.findViewById(R.id.xhtablin4).performClick();
        Screen.settle();
        list = list(main);
        assertEquals(8, rows(list).size());
        loadMore(list);
        assertEquals(10, rows(list).size());
        // A rating made elsewhere shows after a pull to refresh, newest first.
        order("LL202505150010").addProperty("orderStatus", 9);
        pullToRefresh(list);
        rows = rows(list);
        assertEquals(8, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).contains("赵敏"));
        loadMore(list);
        assertEquals(11, rows(list).size());

        // The same lists from the "me" tab.
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_me);
        Screen.settle();
        main.findViewById(R.id.rela_my_order).performClick();
        MineOrderActivity orders = Screen.next(main, MineOrderActivity.class);
        // The "me" tab's order screen shows the same first page in its own container.
        assertEquals(8, rows(list(orders, R.id.mine_order_content)).size());
    }

    @Test
    public void detailShowsTheOrderAndCancelsIt() {
        MainActivity main = ordersTab(0);
        // Row 2 is an accepted order, which has a detail; the texts cover therapist, item, price,
        // address and times.
        OrderDetailsCurrentOrderActivity detail = detail(main, list(main), 2);
        List<String> texts = Screen.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("王强", "LL0003", "5分", "腰背调理", "90分钟", "280元",
                "深圳市罗湖区人民南路3号", "预约理疗", "2025-05-19 12:00:00", "LL202505190003", "2025-05-18 09:30", "取消订单")));

        // The call button dials the therapist's number, and the avatar opens the therapist screen
        // with that therapist's id.
        detail.findViewById(R.id.ib_call).performClick();
        Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
        detail.findViewById(R.id.head_image).performClick();
        Screen.settle();
        Intent therapist = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(MassagerNewDetail.class.getName(), therapist.getComponent().getClassName());
        assertEquals(3, ((ReserveMassagerData) therapist.getSerializableExtra("massagerDetail")).tid);

        // The cancel button opens the confirm dialog; confirming sets status -1 and returns to the
        // home screen with FLAG_ACTIVITY_CLEAR_TOP.
        detail.findViewById(R.id.btn_order_details).performClick();
        confirm();
        assertEquals(-1, order("LL202505190003").get("orderStatus").getAsInt());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        Intent home = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The list that opened the detail gets its result and reloads without the cancelled order.
        returnResult(main, detail);
        assertEquals(8, rows(list(main)).size());
        assertFalse(rows(list(main)).toString().contains("2025-05-19 12:00:00"));
    }

    @Test
    public void cancelFromTheListAfterPagingAndACancelTheServerRefuses() {
        MainActivity main = ordersTab(0);
        ListView list = list(main);
        // A waiting order has no detail yet.
        tapRow(list, 0);
        assertEquals("请耐心等待理疗师接单哦", ShadowToast.getTextOfLatestToast());
        loadMore(list);
        // The therapist started the order meanwhile: the server refuses, the list stays.
        order("LL202505200002").addProperty("orderStatus", 4);
        row(list, 1).findViewById(R.id.order_cancel_btn).performClick();
        confirm();
        assertEquals("服务已开始，不能取消订单", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order("LL202505200002").get("orderStatus").getAsInt());
        assertEquals(9, rows(list).size());

        // The first row is still waiting and is cancelled; the list reloads to one page of 8
        // without it, led by the in-service order.
        row(list, 0).findViewById(R.id.order_cancel_btn).performClick();
        confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, order("LL202505200001").get("orderStatus").getAsInt());
        List<List<String>> rows = rows(list);
        assertEquals(8, rows.size());
        assertFalse(rows.toString(), rows.toString().contains("2025-05-20 10:00:00"));
        assertTrue(rows.get(0).toString(), rows.get(0).contains("服务正在进行"));
    }

    @Test
    public void finishedOrderIsDeletedFromItsDetailAndFromTheList() {
        // Tab 3 lists finished orders, whose detail hides the action button and shows the score.
        MainActivity main = ordersTab(3);
        ListView list = list(main);
        OrderDetailsCurrentOrderActivity detail = detail(main, list, 0);
        assertEquals(View.GONE, shown(detail, R.id.btn_order_details));
        assertEquals(View.VISIBLE, shown(detail, R.id.ll_score));
        // The toolbar's right button deletes a finished order; confirming removes it from the
        // server and closes the detail.
        detail.getToolBar().getRightBtn().performClick();
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(null, order("LL202505120013"));
        // The host reloads on the detail's result: one page of 8 without the deleted order.
        returnResult(main, detail);
        assertEquals(8, rows(list).size());
        assertFalse(rows(list).toString().contains("2025-05-12 14:00:00"));

        loadMore(list);
        assertEquals(9, rows(list).size());
        // On this tab the row's order_cancel_btn deletes; row 8 is the single order on the second
        // page, so the list goes back to 8 rows.
        row(list, 8).findViewById(R.id.order_cancel_btn).performClick();
        confirm();
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, order("LL202505030022"));
        assertEquals(8, rows(list).size());
        assertFalse(rows(list).toString().contains("2025-05-03"));
    }

    @Test
    public void detailButtonsFollowTheStatusAndAPushUpdatesTheOpenOrder() {
        LoginAndHomeTest.loggedIn();
        // Accepted (3): cancel; the delete icon stays hidden.
        OrderDetailsCurrentOrderActivity detail = detail("LL202505190004");
        assertEquals("取消订单", ((TextView) detail.findViewById(R.id.btn_order_details)).getText().toString());
        assertEquals(View.INVISIBLE, detail.getToolBar().getRightBtn().getVisibility());

        // A push for another order of the same item changes nothing; one for this order does.
        push("LL202505190003", 4);
        assertEquals(View.VISIBLE, shown(detail, R.id.btn_order_details));
        push("LL202505190004", 4);
        // Status 4 hides the button and shows the start section; status 5 shows the pay button
        // again.
        assertEquals(View.GONE, shown(detail, R.id.btn_order_details));
        assertEquals(View.VISIBLE, shown(detail, R.id.ll_start));
        push("LL202505190004", 5);
        assertEquals("立刻付款", ((TextView) detail.findViewById(R.id.btn_order_details)).getText().toString());
        assertEquals(View.VISIBLE, shown(detail, R.id.btn_order_details));

        // Awaiting payment (7): pay.
        detail = detail("LL202505160009");
        detail.findViewById(R.id.btn_order_details).performClick();
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("LL202505160009", pay.getStringExtra("orderId"));
        // The pay screen gets the order number, the massage item order type and an isCoupons of 1.
        assertEquals(OrderPayActivity.massage_item_order_type, pay.getIntExtra("orderType", -1));
        assertEquals(1, pay.getIntExtra("isCoupons", -1));

        // To rate (8): rate, share and delete.
        detail = detail("LL202505140011");
        assertEquals(View.GONE, shown(detail, R.id.btn_order_details));
        assertEquals(View.VISIBLE, shown(detail, R.id.btn_order_comment));
        assertEquals(View.VISIBLE, shown(detail, R.id.bt_shara));
        assertEquals(View.VISIBLE, detail.getToolBar().getRightBtn().getVisibility());
        detail.findViewById(R.id.bt_shara).performClick();
        Screen.settle();
        List<String> panel = new ArrayList<>();
        // The share panel is a dialog, read through its own decor view; its first text is the
        // share title.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), panel);
        assertTrue(panel.toString(), panel.contains("微信") && panel.get(0).startsWith("理疗到家"));
        // Rated elsewhere (9): no second rating.
        push("LL202505140011", 9);
        assertEquals(View.GONE, shown(detail, R.id.btn_order_comment));
    }

    /** The push service's status broadcast for an order as the server now holds it. */
    private void push(String orderId, int status) {
        // The server row is changed first, because the broadcast carries that same row as JSON in
        // the alert field.
        order(orderId).addProperty("orderStatus", status);
        JsonObject message = new JsonObject();
        message.addProperty("title", "订单状态");
        message.addProperty("alert", order(orderId).toString());
        // Limited to this app's package with setPackage, so only the app's own receiver gets it;
        // settling lets it update the open screen.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.cyrevik.laililiaoguo.massager.STATUS_PUSH")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("com.avos.avoscloud.Data", message.toString()));
        Screen.settle();
    }

    /** Device pictures the album lists. */
    public static class Media extends ContentProvider {
        /**
         * Static so each test sets the pictures before the album queries; shared across tests, so
         * it is cleared before use.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One DATA column with each path as a row; the uri, projection, selection and sort are
            // all ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String picture(String name) throws IOException {
        // Writes a real 8x8 PNG into the app's files directory so the album can decode it; an
        // existing file is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void rateFromTheToRateListWithStarsTextAndPhotos() throws IOException {
        Media.paths.clear();
        Media.paths.add(picture("a.png"));
        Media.paths.add(picture("b.png"));
        Media.paths.add(picture("c.png"));
        // Registers the provider under the authority "media" before the album screen queries it.
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity main = ordersTab(2);
        ListView list = list(main);
        // In a to-rate row the order_cancel_btn opens the rating screen for that order.
        row(list, 1).findViewById(R.id.order_cancel_btn).performClick();
        PhotoActivity photo = Screen.next(main, PhotoActivity.class);
        assertTrue(Screen.texts(photo).containsAll(List.of("陈刚", "运动康复", "60分钟")));

        ((GridView) photo.findViewById(R.id.noScrollgridview)).performItemClick(null, 0, 0);
        AlbumActivity album = Screen.next(photo, AlbumActivity.class);
        GridView pictures = (GridView) album.findViewById(R.id.album_gridview);
        // Picks pictures 0 and 2; the two uploads checked later confirm two were chosen, and the
        // grid then has three cells.
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 2, 2);
        album.findViewById(R.id.album_done).performClick();
        assertTrue(album.isFinishing());
        // The album finished with its choice; handing its result to the rating screen fills the
        // grid.
        returnResult(photo, album);
        assertEquals(3, ((GridView) photo.findViewById(R.id.noScrollgridview)).getAdapter().getCount());

        // No text: the screen asks for it and sends nothing.
        photo.findViewById(R.id.order_evaluation_button).performClick();
        Screen.settle();
        assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(8, order("LL202505140011").get("orderStatus").getAsInt());

        // The fourth star sets a score of 4.
        photo.findViewById(R.id.start_4).performClick();
        ((EditText) photo.findViewById(R.id.evaluation_edittext)).setText("手法很好");
        photo.findViewById(R.id.order_evaluation_button).performClick();
        Screen.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.isFinishing());
        JsonObject rated = order("LL202505140011");
        // Rating sets status 9, stores the score, uploads the two pictures and saves a comment for
        // therapist 5 whose second photo is the second upload's URL, so picture order is kept.
        assertEquals(9, rated.get("orderStatus").getAsInt());
        assertEquals(4, rated.get("score").getAsInt());
        assertEquals(2, server.db.getAsJsonArray("uploads").size());
        JsonObject comment = server.db.getAsJsonArray("comments").get(server.db.getAsJsonArray("comments").size() - 1)
                .getAsJsonObject();
        assertEquals("手法很好", comment.get("comment").getAsString());
        assertEquals(5, comment.get("tid").getAsInt());
        assertEquals(server.db.getAsJsonArray("uploads").get(1).getAsJsonObject().get("url"),
                comment.getAsJsonArray("photo").get(1));
        // The rated order leaves the to-rate list.
        List<List<String>> rows = rows(list);
        assertEquals(2, rows.size());
        assertFalse(rows.toString().contains("陈刚"));
    }

    @Test
    public void rateFromTheDetailRatesTheOrderItShows() {
        MainActivity main = ordersTab(2);
        // The to-rate list's last opened order is another one.
        row(list(main), 0).findViewById(R.id.order_cancel_btn).performClick();
        Screen.next(main, PhotoActivity.class);
        OrderDetailsCurrentOrderActivity detail = detail("LL202505130012");
        detail.findViewById(R.id.btn_order_comment).performClick();
        PhotoActivity photo = Screen.next(detail, PhotoActivity.class);
        assertTrue(Screen.texts(photo).containsAll(List.of("刘芳", "足底按摩")));
        ((EditText) photo.findViewById(R.id.evaluation_edittext)).setText("准时");
        photo.findViewById(R.id.order_evaluation_button).performClick();
        Screen.settle();
        // Only the shown order is rated, with score 5 when no star was touched; the other to-rate
        // order stays at 8.
        assertEquals(9, order("LL202505130012").get("orderStatus").getAsInt());
        assertEquals(5, order("LL202505130012").get("score").getAsInt());
        assertEquals(8, order("LL202505150010").get("orderStatus").getAsInt());
        assertTrue(detail.isFinishing());
    }
}
