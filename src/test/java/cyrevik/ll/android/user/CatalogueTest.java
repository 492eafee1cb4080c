/*
 * Robolectric tests drive the therapist catalogue screens against a StubServer whose `db` JSON is
 * both the seeded data the screens load and the record that assertions read back. Small static
 * helpers find views by id, act on them and then call `Screen.settle`, so replies and started
 * activities have landed before anything is checked. Each test reaches its screens from
 * `LoginAndHomeTest.loggedIn()` or `main()` and follows every started activity with `Screen.next`.
 * Favourite toggles are checked twice, by the latest toast text and by `favourites()`, which reads
 * the stub's store directly rather than the app's view of it.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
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
import org.robolectric.shadows.ShadowToast;

import com.lg.common.libary.widget.XListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.activity.AllconmentCountActivity;
import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.activity.MassageItemDetailsActivity;
import cyrevik.ll.android.user.activity.MassagerDetails2;
import cyrevik.ll.android.user.activity.MassagerNewDetail;
import cyrevik.ll.android.user.activity.RatingDetailsActivity;
import cyrevik.ll.android.user.activity.SearchMassagerActivity;
import cyrevik.ll.android.user.activity.SelecrServerItemActivity;
import cyrevik.ll.android.user.activity.SelectItemDetelsActivity;
import cyrevik.ll.android.user.activity.SelectMassgerActivity;
import cyrevik.ll.android.user.activity.SelectServiceAdressActivity;
import cyrevik.ll.android.user.pojo.MassgerCollectionItem;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * One stub per test; tests add records to its `db` before opening a screen, because a list
     * shows only what the server held when it was requested.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Paired with `stopServer`, which runs after every test, including one whose assertions
        // fail.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps row `row` (not counting list headers) of the list or grid with this id, then lets the screen settle. */
    static void tap(Activity activity, int id, int row) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
        // Only a ListView has header rows, so grids and other adapter views use no offset. With
        // one header, row 0 becomes position 1, because `performItemClick` counts headers as
        // positions.
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        list.performItemClick(null, row + headers, 0);
        // Settling here lets the click's request or started activity finish, so the caller can
        // read the result directly.
        Screen.settle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Same settle as in `tap`, so a click that starts a request is done before the next line
        // checks it.
        Screen.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's favourites as server.db holds them, "tid/projId". */
    List<String> favourites() {
        // Entries come out in the order the stub's array holds them, so a test comparing with
        // `List.of(...)` also checks that order. Only entries with userId 1001 are kept.
        List<String> list = new ArrayList<>();
        for (JsonElement e : server.db.getAsJsonArray("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsInt() == 1001) {
                list.add(f.get("tid").getAsInt() + "/" + f.get("projId").getAsInt());
            }
        }
        return list;
    }

    /** Logged in, on the home tab, a popular therapist's page (rows sorted by orders: 王强, 刘芳, 张明 ...). */
    static MassagerNewDetail therapistPage(int row) {
        MainActivity main = LoginAndHomeTest.loggedIn();
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_main);
        // Checking the RadioGroup fires its change listener, which switches to the home tab;
        // settling lets that tab's list load before it is tapped.
        Screen.settle();
        tap(main, R.id.listview, row);
        // The therapist page is whatever `main` started last, so this must follow the tap with no
        // other navigation in between.
        return Screen.next(main, MassagerNewDetail.class);
    }

    @Test
    public void popularTherapistsPageItemsCommentsAndFavourite() {
        MassagerNewDetail page = therapistPage(0);
        List<String> texts = Screen.texts(page);
        // `containsAll` ignores order and extra texts; the message prints every text on the screen
        // when one is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("王强", "LL0003", "308", "230", "罗湖区", "男",
                "腰背调理", "运动康复", "200元", "60分钟")));

        click(page, R.id.layout_tab02);
        texts = Screen.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("查看全部3条评价", "还可以，时间有点短", "很准时，力度合适")));

        // Seeded as a favourite: the first tap removes it, the next adds it again.
        click(page, R.id.btn_fav);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Keys follow the "tid/projId" format built in `favourites()`, so "3/0" is tid 3 with
        // projId 0.
        assertFalse(favourites().contains("3/0"));
        click(page, R.id.btn_fav);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(favourites().contains("3/0"));
        // Shown as set on a new visit: the first tap there removes it.
        page = Robolectric.buildActivity(MassagerNewDetail.class, page.getIntent()).setup().get();
        Screen.settle();
        click(page, R.id.btn_fav);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The older detail screen opens from the same request.
        MassagerDetails2 older = Robolectric.buildActivity(MassagerDetails2.class, page.getIntent()).setup().get();
        Screen.settle();
        assertTrue(Screen.texts(older).contains("王强"));
    }

    /** Rows of the list with this id, without its header and footer. */
    static int rows(Activity activity, int id) {
        ListView list = (ListView) activity.findViewById(id);
        // The XListView adds a footer for its "load more" row and can have headers, so only
        // adapter entries between them count as data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list's own "load more" (its footer and its scroll to the end both call it). */
    static void loadMore(Activity activity) throws Exception {
        // `getDeclaredMethod` looks only at methods declared on XListView itself; `setAccessible`
        // lets the test call it regardless of its access modifier. The view with id `listview`
        // must be an XListView, or `invoke` throws.
        Method m = XListView.class.getDeclaredMethod("startLoadMore");
        m.setAccessible(true);
        m.invoke(activity.findViewById(R.id.listview));
        Screen.settle();
    }

    @Test
    public void reviewsAllCommentsAndScoreBreakdown() throws Exception {
        MassagerNewDetail page = therapistPage(1);
        assertEquals("刘芳", text(page, R.id.name));
        click(page, R.id.layout_tab02);
        assertEquals("查看全部11条评价", text(page, R.id.tv_all_conment));
        click(page, R.id.rl_remain_conment);
        AllconmentCountActivity all = Screen.next(page, AllconmentCountActivity.class);
        // 11 comments: grades 5,5,5,5 4,4,4 3,3 2 1 -> average 41/11 rounded to 4.
        assertEquals("4", text(all, R.id.tv_conment_socre));
        assertEquals("11评价", text(all, R.id.tv_all_conment));
        // Counts are joined from grade 5 down to grade 1, matching the breakdown in the comment
        // above: four 5s, three 4s, two 3s, one 2 and one 1.
        assertEquals("4/3/2/1/1", text(all, R.id.score_num5) + "/" + text(all, R.id.score_num4) + "/"
                + text(all, R.id.score_num3) + "/" + text(all, R.id.score_num2) + "/" + text(all, R.id.score_num1));
        // Pages of 8, newest first: the user's own comment of May leads.
        assertEquals(8, rows(all, R.id.listview));
        assertEquals("小李", firstName(all));
        loadMore(all);
        assertEquals(11, rows(all, R.id.listview));

        click(page, R.id.customer_rating);
        // The rating screen is started from `page`, which is still alive after the all-comments
        // screen opened, so `Screen.next(page, ...)` finds the new one.
        RatingDetailsActivity rating = Screen.next(page, RatingDetailsActivity.class);
        // The comments tab starts at the server's first page: 10 of 11, the newest first.
        assertEquals(10, rows(rating, R.id.listview));
        assertEquals("小李", firstName(rating));
        loadMore(rating);
        assertEquals(11, rows(rating, R.id.listview));
        click(rating, R.id.xhtablin2);
        assertEquals("4", text(rating, R.id.tv_total_score));
        assertEquals("11", text(rating, R.id.tv_total_score_counts));
        // On this tab `score_num1` holds the top grade's count (4) and `score_num5` the lowest
        // (1), the reverse of the ids on the all-comments screen.
        assertEquals("4", text(rating, R.id.score_num1));
        assertEquals("1", text(rating, R.id.score_num5));
        // 4 of 11 comments is 36.4 percent, shown as a whole-number progress of 36.
        assertEquals(36, ((ProgressBar) rating.findViewById(R.id.progressBar1)).getProgress());
    }

    /** The name on the first row of the comment list. */
    static String firstName(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Passing null as the convert view makes the adapter build a fresh row, so the name comes
        // from the data rather than from a recycled view.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void chooseItemThenTherapistThenPriceAndFavourite() {
        MainActivity main = LoginAndHomeTest.loggedIn();
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_main);
        Screen.settle();
        click(main, R.id.iv_pick_massage_item);
        SelecrServerItemActivity items = Screen.next(main, SelecrServerItemActivity.class);
        assertTrue(Screen.texts(items).containsAll(List.of("全身推拿", "足底按摩", "运动康复")));
        // A grid has no headers, so row 3 is the fourth project shown; the list that follows
        // confirms it is the foot-massage project.
        tap(items, R.id.gv_listview, 3);
        SelectMassgerActivity therapists = Screen.next(items, SelectMassgerActivity.class);
        // Only those who offer 足底按摩.
        assertEquals(2, rows(therapists, R.id.listview));
        List<String> texts = Screen.texts(therapists);
        assertTrue(texts.toString(), texts.containsAll(List.of("李娜", "刘芳")) && !texts.contains("张明"));
        tap(therapists, R.id.listview, 1);
        SelectItemDetelsActivity item = Screen.next(therapists, SelectItemDetelsActivity.class);
        texts = Screen.texts(item);
        assertTrue(texts.toString(), texts.containsAll(List.of("足底按摩", "刘芳", "南山区、宝安区", "请先清洁双足",
                "60分钟", "90分钟", "120分钟", "250元", "(支持代金券)")));
        // The third duration option, 120 minutes, is tapped; both the price and the coupon line
        // change with it, and `itemTime` 120 below confirms the choice.
        tap(item, R.id.listViewItem, 2);
        assertEquals("450元", text(item, R.id.tv_price));
        assertEquals("(不支持代金券)", text(item, R.id.tv_support_coup));

        click(item, R.id.btn_fav);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(favourites().contains("6/4"));
        click(item, R.id.btn_select);
        // `getNextStartedActivity` removes the intent from the shadow's queue, so a later
        // `Screen.next` on `item` will not see this booking intent.
        Intent booking = Shadows.shadowOf(item).getNextStartedActivity();
        assertEquals(SelectServiceAdressActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(139, booking.getIntExtra("physioId", 0));
        assertEquals(120, booking.getIntExtra("itemTime", 0));
        assertEquals("足底按摩", booking.getStringExtra("itemName"));

        // Shown as set on a new visit: the first tap there removes it.
        tap(therapists, R.id.listview, 1);
        // The therapist list stays open under the item screen, so tapping it again starts a second
        // item screen whose favourite state is read anew.
        item = Screen.next(therapists, SelectItemDetelsActivity.class);
        click(item, R.id.btn_fav);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites().contains("6/4"));
    }

    /** The names on the rows of the therapist list with this id. */
    static List<String> names(Activity activity, int id) {
        ListView list = (ListView) activity.findViewById(id);
        List<String> names = new ArrayList<>();
        // Rows are read through the adapter rather than visible children, so rows scrolled out of
        // view are included too.
        for (int i = 0; i < rows(activity, id); i++) {
            View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
            names.add(((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    static SelectMassgerActivity browse() {
        // No login step here, unlike `therapistPage`; browsing the list works without one.
        MainActivity main = LoginAndHomeTest.main();
        click(main, R.id.iv_pick_massager);
        return Screen.next(main, SelectMassgerActivity.class);
    }

    /** Picks an entry of the filter pop-up that the tab opened. */
    static void pick(Activity activity, int grid, int position) {
        // The shadow application reports the latest pop-up shown, so `pick` must come right after
        // the tab click that opened it.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((AdapterView<?>) popup.getContentView().findViewById(grid)).performItemClick(null, position, 0);
        Screen.settle();
    }

    @Test
    public void browseTherapistsWithFiltersAndSearchByName() {
        SelectMassgerActivity list = browse();
        // This is the default order of all six seeded therapists, before any tab or filter is
        // used.
        assertEquals(List.of("张明", "李娜", "王强", "赵敏", "陈刚", "刘芳"), names(list, R.id.listview));

        click(list, R.id.tab4);
        pick(list, R.id.listView, 1);
        assertEquals("福田区", text(list, R.id.tab4_tv));
        // Position 1 in the area pop-up is the area shown in the tab label; only two therapists
        // serve it.
        assertEquals(List.of("张明", "赵敏"), names(list, R.id.listview));

        // The right toolbar button opens the search screen, started from the list.
        list.getToolBar().getRightBtn().performClick();
        SearchMassagerActivity search = Screen.next(list, SearchMassagerActivity.class);
        ((EditText) search.findViewById(R.id.label_title)).setText("王");
        click(search, R.id.search);
        assertEquals(List.of("王强"), names(search, R.id.listview_search));
        tap(search, R.id.listview_search, 0);
        assertEquals("LL0003", text(Screen.next(search, MassagerNewDetail.class), R.id.massager_id));

        ((EditText) search.findViewById(R.id.label_title)).setText("孙");
        click(search, R.id.search);
        assertEquals("未搜索到相关理疗师", ShadowToast.getTextOfLatestToast());
        // An empty search leaves the result list with no data rows, as well as showing the toast.
        assertEquals(0, rows(search, R.id.listview_search));

        // A later search still pages past its first 8 after one that found nothing.
        for (int i = 1; i <= 10; i++) {
            // Each copy of the first therapist gets a new name that contains the earlier unmatched
            // search term, so repeating that search now finds 10: a first page of 8, then 2 more.
            JsonObject therapist = server.db.getAsJsonArray("therapists").get(0).getAsJsonObject().deepCopy();
            therapist.addProperty("name", "孙" + i);
            server.db.getAsJsonArray("therapists").add(therapist);
        }
        click(search, R.id.search);
        assertEquals(8, rows(search, R.id.listview_search));
        ListView found = (ListView) search.findViewById(R.id.listview_search);
        // Selecting row 8 and reporting an idle scroll state is how the list detects reaching its
        // end; the list view itself is the scroll listener it casts to here.
        found.setSelection(8);
        ((AbsListView.OnScrollListener) found).onScrollStateChanged(found, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screen.settle();
        assertEquals(10, rows(search, R.id.listview_search));

        // The history keeps the last nine names, also once the ring of nine slots has wrapped.
        for (int i = 3; i <= 10; i++) {
            ((EditText) search.findViewById(R.id.label_title)).setText("名" + i);
            click(search, R.id.search);
        }
        // A new search screen must read its history from storage; ten distinct terms have been
        // searched so far (two earlier, eight in the loop), and nine are kept.
        search = Robolectric.buildActivity(SearchMassagerActivity.class).setup().get();
        assertEquals(9, rows(search, R.id.listview_history_record));
    }

    @Test
    public void therapistsItemPricesFavouriteAndOnToBooking() {
        MassagerNewDetail page = therapistPage(2);
        assertEquals("张明", text(page, R.id.name));
        tap(page, R.id.listview, 1);
        MassageItemDetailsActivity item = Screen.next(page, MassageItemDetailsActivity.class);
        List<String> texts = Screen.texts(item);
        assertTrue(texts.toString(), texts.containsAll(List.of("肩颈理疗", "针对肩颈酸痛的专业理疗", "福田区、南山区",
                "请穿宽松衣物", "颈椎急性损伤者不宜", "60分钟", "90分钟", "120分钟", "160元")));
        // Row 1 is the second duration option, 90 minutes, as the `itemTime` of 90 in the booking
        // intent confirms.
        tap(item, R.id.listViewItem, 1);
        assertEquals("224元", text(item, R.id.tv_price));

        click(item, R.id.btn_fav);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // "1/2" matches the `tid` of 1 the booking intent carries below.
        assertTrue(favourites().contains("1/2"));
        click(item, R.id.btn_select);
        Intent booking = Shadows.shadowOf(item).getNextStartedActivity();
        assertEquals(SelectServiceAdressActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(105, booking.getIntExtra("physioId", 0));
        assertEquals(90, booking.getIntExtra("itemTime", 0));
        assertEquals("224元", booking.getStringExtra("itemPrice"));
        assertEquals(1, booking.getIntExtra("tid", 0));
        assertEquals("张明", booking.getStringExtra("massagerName"));
        assertEquals("肩颈理疗", booking.getStringExtra("itemName"));
    }

    @Test
    public void filtersSortingPagingAndAnEmptyResult() throws Exception {
        // Four more therapists in 南山区 so that the list has a second page (8 a page).
        for (int tid = 11; tid <= 14; tid++) {
            // Each copy of the second therapist gets tid 11 to 14 and a `srvCount` equal to its
            // tid, so among the copies that field rises with the tid.
            JsonObject t = server.db.getAsJsonArray("therapists").get(1).getAsJsonObject().deepCopy();
            t.addProperty("tid", tid);
            t.addProperty("name", "新人" + tid);
            t.addProperty("srvCount", tid);
            server.db.getAsJsonArray("therapists").add(t);
        }
        SelectMassgerActivity list = browse();
        // Six seeded therapists plus four copies make ten; the first page holds 8, and loading
        // more adds the last two at indices 8 and 9.
        assertEquals(8, rows(list, R.id.listview));
        loadMore(list);
        assertEquals(List.of("新人13", "新人14"), names(list, R.id.listview).subList(8, 10));

        click(list, R.id.tab2);
        // After a sort tab only one page of 8 is shown, not the ten loaded before, so changing the
        // sort reloads the list from the first page.
        assertEquals(List.of("王强", "刘芳", "张明", "李娜", "陈刚", "赵敏", "新人14", "新人13"), names(list, R.id.listview));
        click(list, R.id.tab3);
        assertEquals(List.of("张明", "王强", "李娜", "赵敏", "刘芳", "新人11", "新人12", "新人13"), names(list, R.id.listview));

        // Project and area together: nobody offers 运动康复 in 福田区.
        click(list, R.id.tab4);
        // Position 1 is the same area picked in the search test, which leaves two therapists on
        // its own.
        pick(list, R.id.listView, 1);
        click(list, R.id.tab1);
        // Project position 5 is the one the tab label shows; combined with the area filter, nobody
        // matches and the empty-area notice appears.
        pick(list, R.id.listViewItem, 5);
        assertEquals("运动康复", text(list, R.id.tab1_tv));
        assertTrue(Screen.texts(list).contains("该地区理疗师火热加入中，敬请期待呦"));
        click(list, R.id.tab1);
        // Project position 0 clears the project filter while the area stays, so the result is the
        // same two as the area-only filter.
        pick(list, R.id.listViewItem, 0);
        assertEquals(List.of("张明", "赵敏"), names(list, R.id.listview));
    }

    @Test
    public void favouriteNeedsLoginAndFavouritesAreListedByTheServer() {
        MainActivity main = LoginAndHomeTest.main();
        // Without logging in, row 2 of the home list still opens a therapist page.
        tap(main, R.id.listview, 2);
        MassagerNewDetail page = Screen.next(main, MassagerNewDetail.class);
        // Logged out: the page closes for the login screen and nothing is stored.
        click(page, R.id.btn_fav);
        // A logged-out favourite tap finishes the page instead of sending a request.
        assertTrue(page.isFinishing());
        // Only the two seeded favourites remain, in their stored order.
        assertEquals(List.of("3/0", "2/4"), favourites());

        // The Me tab's favourites read these lists (507 items, 508 therapists).
        LoginAndHomeTest.loggedIn();
        final List<Object> got = new ArrayList<>();
        // Settling after each call makes the first result land in `got` before the second call, so
        // index 0 is items and index 1 is therapists.
        DataDriver.selectMineStoreUpMassageItem(1, 0, 8, collect(got));
        Screen.settle();
        DataDriver.selectMineStoreUpMassager(1, 0, 8, collect(got));
        Screen.settle();
        // If a call failed, `got` holds its message string at that index and this cast throws a
        // ClassCastException.
        MassgerCollectionItem item = (MassgerCollectionItem) ((List<?>) got.get(0)).get(0);
        assertEquals("足底按摩 210 60 李娜", item.projName + " " + item.projPrice + " " + item.projDuration + " " + item.therapist.name);
        ReserveMassagerData therapist = (ReserveMassagerData) ((List<?>) got.get(1)).get(0);
        assertEquals("王强 1", therapist.name + " " + therapist.isCollection);
    }

    static <T> GenericDataHasFailureCallBack<T> collect(final List<Object> got) {
        // Adds either the data or the failure message to the shared list in arrival order, so
        // callers must know which call produced each entry.
        return new GenericDataHasFailureCallBack<T>() {
            @Override
            public void finish(T data) {
                got.add(data);
            }

            @Override
            public void fail(String message) {
                got.add(message);
            }
        };
    }
}
