/*
 * End-to-end tests of the "me" tab and its screens: profile editing, avatar upload, settings and
 * logout, passwords, messages, push, favourites, frequent addresses and open requests. Every test
 * except the push test starts logged in on the me tab through meTab, which reuses
 * LoginAndHomeTest.loggedIn. Each test drives real views with clicks, then checks the screen texts
 * and the StubServer's JSON db. The helpers click, clickIn and right call Screen.settle after
 * clicking, so the next assertion sees the result. back must be called before checking an activity
 * that waits for another screen's result.
 */
package cyrevik.ll.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.CropImageActivity;
import com.lg.common.libary.base.LGFrameBaseActivity;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.util.MD5Util;
import com.lg.common.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.activity.MineFrequentlyUsedAddressActivity;
import cyrevik.ll.android.user.activity.MinePendingOrderActivity;
import cyrevik.ll.android.user.activity.PendingOrderDetailActivity;
import cyrevik.ll.android.user.activity.PendingOrdersActivity;
import cyrevik.ll.android.user.activity.SearchPlaceActivity;
import cyrevik.ll.android.user.activity.ServiceAddressActivity;
import cyrevik.ll.android.user.activity.MassagerNewDetail;
import cyrevik.ll.android.user.activity.MineStoreUpActivity;
import cyrevik.ll.android.user.activity.SelectItemDetelsActivity;
import cyrevik.ll.android.user.activity.MineInformationActivity;
import cyrevik.ll.android.user.activity.MineInformationUpdateActivity;
import cyrevik.ll.android.user.activity.MineMessageDetailsActivity;
import cyrevik.ll.android.user.activity.MineMessgeActivity;
import cyrevik.ll.android.user.activity.MineSettingActivity;
import cyrevik.ll.android.user.activity.MineWantToSuggestActivity;
import cyrevik.ll.android.user.utils.FilePathManager;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, so each test starts from the same seeded records.
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logged in, on the "me" tab. */
    private static MainActivity meTab() {
        MainActivity main = LoginAndHomeTest.loggedIn();
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_me);
        Screen.settle();
        return main;
    }

    private JsonObject account() {
        // The first seeded account, which the tests treat as the logged-in user's record.
        return server.db.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screen.settle();
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Screen.settle();
    }

    private static void right(Activity activity) {
        ((LGFrameBaseActivity) activity).getToolBar().getRightBtn().performClick();
        Screen.settle();
    }

    /** Hands the finished activity's result back to the one that started it, as the host does. */
    private static void back(Activity from, Activity to) {
        // The finished activity's own intent identifies the pending request, and its result code
        // and data are delivered with it.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(),
                Shadows.shadowOf(from).getResultIntent());
        Screen.settle();
    }

    @Test
    public void profileEditedOnServerAndShownOnBothScreens() {
        MainActivity main = meTab();
        // The me tab shows the logged-in account's nickname and mobile.
        assertTrue(Screen.texts(main).containsAll(List.of("小李", "13800138000")));
        click(main, R.id.top_bar_linear);
        MineInformationActivity info = Screen.next(main, MineInformationActivity.class);
        assertTrue(Screen.texts(info).containsAll(List.of("li_wx", "li@example.com", "深圳")));
        right(info);
        MineInformationUpdateActivity edit = Screen.next(info, MineInformationUpdateActivity.class);

        ((EditText) edit.findViewById(R.id.info_nickname_tv)).setText("李小龙");
        click(edit, R.id.select_sex_linear);
        // Chooses woman in the sex dialog; the server stores this as "1".
        clickIn(ShadowDialog.getLatestDialog(), R.id.woman_linear);
        click(edit, R.id.age_linear);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((cyrevik.ll.android.user.view.wheelview.WheelView) wheel.findViewById(R.id.year)).setCurrentItem(1995 - 1930);
        clickIn(wheel, R.id.done);
        click(edit, R.id.adress_linear);
        // The hometown dialog is committed with its default choice, so the expected value is read
        // back from the screen rather than written into the test.
        clickIn(ShadowDialog.getLatestDialog(), R.id.lgc_btnCommit);
        String hometown = ((TextView) edit.findViewById(R.id.info_adress_tv)).getText().toString();
        ((EditText) edit.findViewById(R.id.info_address_tv)).setText("广州");
        ((EditText) edit.findViewById(R.id.info_mail_tv)).setText("abc@qq.com");
        right(edit);

        JsonObject account = account();
        assertEquals("李小龙", account.get("nickName").getAsString());
        assertEquals("1", account.get("sex").getAsString());
        assertEquals("1995-01-01", account.get("birthday").getAsString());
        assertEquals("abc@qq.com", account.get("email").getAsString());
        assertEquals("广州", account.get("nowcity").getAsString());
        assertEquals(hometown, account.get("homecity").getAsString());
        assertTrue(edit.isFinishing());
        // The editor returns UPDATE_INFO_RESULT_CODE, and back relays it so the info screen
        // reloads.
        assertEquals(MineInformationActivity.UPDATE_INFO_RESULT_CODE, Shadows.shadowOf(edit).getResultCode());
        back(edit, info);
        assertTrue(Screen.texts(info).containsAll(List.of("李小龙", "广州", "abc@qq.com")));
        // The main screen also shows the new nickname without being rebuilt.
        assertTrue(Screen.texts(main).contains("李小龙"));
    }

    @Test
    public void profileRefusesBadEmailAndEmptyName() {
        MainActivity main = meTab();
        click(main, R.id.top_bar_linear);
        MineInformationActivity info = Screen.next(main, MineInformationActivity.class);
        right(info);
        MineInformationUpdateActivity edit = Screen.next(info, MineInformationUpdateActivity.class);
        ((EditText) edit.findViewById(R.id.info_mail_tv)).setText("li@example");
        right(edit);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.info_mail_tv)).setText("li@example.com");
        ((EditText) edit.findViewById(R.id.info_nickname_tv)).setText("");
        right(edit);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server, and the editor stays open.
        assertEquals("小李", account().get("nickName").getAsString());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void avatarPickedCroppedUploadedAndShown() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.myHeadCircleImage);
        // The photo option asks for an image with ACTION_GET_CONTENT.
        clickIn(ShadowDialog.getLatestDialog(), R.id.select_photo_button);
        Intent pick = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(main.getCacheDir(), "photo.png");
        // A 400×300 red PNG in the cache dir stands as the picked image, returned to main as a
        // file Uri.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screen.settle();

        CropImageActivity crop = Screen.next(main, CropImageActivity.class);
        click(crop, R.id.btn_done);
        // Cropping does not finish within one settle. The loop polls up to 100 times at 20 ms
        // each, about two seconds, until the crop activity is finishing.
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            Thread.sleep(20);
            Screen.settle();
        }
        back(crop, main);
        // The upload is recorded for user 1001, and the local user info now holds the returned
        // url.
        JsonObject upload = server.db.getAsJsonArray("uploads").get(0).getAsJsonObject();
        assertEquals("1001", upload.get("uId").getAsString());
        String url = upload.get("url").getAsString();
        assertEquals(url, UserManager.getInstance().getUserInfo().getPhoto());

        // The common service keeps the new picture, so a later login still has it.
        UserManager.getInstance().removeUserInfo(main);
        // Clears the local user and logs in again, so the photo now comes from the server.
        meTab();
        assertEquals(url, UserManager.getInstance().getUserInfo().getPhoto());
    }

    @Test
    public void settingsClearCacheAboutFeedbackAndLogout() throws Exception {
        MainActivity main = meTab();
        // Reports external storage as mounted so FilePathManager's camera folder can be created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FilePathManager.createFolderpath(FilePathManager.LILIAO_CAMERA_PATH);
        File cached = new File(FilePathManager.LILIAO_CAMERA_PATH, "old.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1024 × 1024 bytes, which the settings screen shows as "1.00M".
            out.write(new byte[1024 * 1024]);
        }
        click(main, R.id.rela_mine_setting);
        MineSettingActivity setting = Screen.next(main, MineSettingActivity.class);
        assertTrue(Screen.texts(setting).contains("1.00M"));
        click(setting, R.id.clear_cache_rela);
        clickIn(ShadowDialog.getLatestDialog(), R.id.confrim_button);
        assertFalse(cached.exists());
        // After confirming, the file is gone and the size reads "0KB". A second clear then only
        // shows a toast.
        assertTrue(Screen.texts(setting).contains("0KB"));
        click(setting, R.id.clear_cache_rela);
        assertEquals("没有可清除的缓存", ShadowToast.getTextOfLatestToast());

        click(setting, R.id.about_cyrevik_rela);
        // Both the about page and the change-password page open in the shared fragment host
        // activity.
        assertTrue(Screen.texts(Screen.next(setting, LGFrameFragmentActivity.class)).contains("关于"));
        click(setting, R.id.update_user_pwd_rela);
        assertTrue(Screen.texts(Screen.next(setting, LGFrameFragmentActivity.class)).contains("修改登录密码"));

        click(setting, R.id.i_want_to_suggest_rela);
        MineWantToSuggestActivity suggest = Screen.next(setting, MineWantToSuggestActivity.class);
        click(suggest, R.id.commit_button);
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());
        // An empty submission is refused before any request, so the feedback list stays empty.
        assertEquals(0, server.db.getAsJsonArray("feedback").size());
        ((EditText) suggest.findViewById(R.id.suggest_tv)).setText("希望增加夜间服务");
        // The counter shows the typed length against the 100-character limit: 8 characters give
        // "8/100".
        assertTrue(Screen.texts(suggest).contains("8/100"));
        click(suggest, R.id.commit_button);
        JsonObject feedback = server.db.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间服务", feedback.get("content").getAsString());
        // The stored sn is "C" followed by the user id 1001.
        assertEquals("C1001", feedback.get("sn").getAsString());
        assertTrue(suggest.isFinishing());

        click(setting, R.id.exit_button);
        // Confirming logout clears the login, closes settings and opens the login screen. Logging
        // in there then starts MainActivity.
        clickIn(ShadowDialog.getLatestDialog(), R.id.confrim_button);
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        Activity login = Screen.next(setting, LGFrameFragmentActivity.class);
        LoginAndHomeTest.submit(login, "13800138000", "123456");
        assertEquals(1001, UserManager.getInstance().getUserId());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userAndSafetyChangesLoginAndPayPassword() {
        MainActivity main = meTab();
        click(main, R.id.rela_more);
        Activity safety = Screen.next(main, LGFrameFragmentActivity.class);
        assertTrue(Screen.texts(safety).containsAll(List.of("账户与安全", "13800138000")));
        click(safety, R.id.lgc_llPayPassword);
        Activity pay = Screen.next(safety, LGFrameFragmentActivity.class);
        // Arguments are alternating view id and text pairs; see fill.
        fill(pay, R.id.lgc_etLoginPassword, "123456", R.id.lgc_etPayPassword, "246810", R.id.lgc_etPayPasswordAgain, "246810");
        click(pay, R.id.lgc_btnCommit);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the pay password as a lowercase MD5 hex digest.
        assertEquals(MD5Util.getMD5String("246810").toLowerCase(), account().get("payPasswordMd5").getAsString());
        click(safety, R.id.lgc_llLoginPassword);
        Activity password = Screen.next(safety, LGFrameFragmentActivity.class);
        fill(password, R.id.lgc_etOldPassword, "111111", R.id.lgc_etNewPassword, "654321", R.id.lgc_etNewPasswordAgain, "654321");
        click(password, R.id.lgc_btnCommit);
        // The wrong old password is rejected. Below, only the old-password field is refilled, and
        // the new values stay in place.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        fill(password, R.id.lgc_etOldPassword, "123456");
        click(password, R.id.lgc_btnCommit);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());
        // The stub's account record has no "password" field after the change.
        assertFalse(account().has("password"));

        UserManager.getInstance().removeUserInfo(main);
        // After clearing the local user, a fresh MainActivity must log in again: the old password
        // now fails and the new one works.
        MainActivity again = LoginAndHomeTest.main();
        ((RadioGroup) again.findViewById(R.id.menu)).check(R.id.menu_me);
        Activity login = Screen.next(again, LGFrameFragmentActivity.class);
        LoginAndHomeTest.submit(login, "13800138000", "123456");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        LoginAndHomeTest.submit(login, "13800138000", "654321");
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void messagesPagedReadAndDeleted() {
        MainActivity main = meTab();
        click(main, R.id.rela_mine_message);
        MineMessgeActivity messages = Screen.next(main, MineMessgeActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.my_message_listview);
        // The first page shows 8 rows. The last adapter view is a load-more row, and clicking its
        // first child loads 2 more, for 10 rows.
        assertEquals(8, rows(list));
        ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0).performClick();
        Screen.settle();
        assertEquals(10, rows(list));

        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        MineMessageDetailsActivity detail = Screen.next(messages, MineMessageDetailsActivity.class);
        assertTrue(Screen.texts(detail).contains("来理疗过新版上线，欢迎体验挂单功能。"));
        click(detail, R.id.btn_back);
        // Opening a message marks it read (status 1) on the server.
        assertEquals(1, message(2).get("status").getAsInt());
        // Going back finishes this list and starts a new one from it, so the test continues on
        // that new activity.
        assertTrue(messages.isFinishing());
        messages = Screen.next(messages, MineMessgeActivity.class);

        right(messages);
        // Delete mode with nothing ticked shows a toast after the confirm dialog.
        click(messages, R.id.btn_rl_delete_message);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals("请选择其中的一项", ShadowToast.getTextOfLatestToast());
        // Looked up again because messages is now the new list activity.
        list = (ListView) messages.findViewById(R.id.my_message_listview);
        // One ticked, then all ticked and unticked again: none stays chosen.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        messages.findViewById(R.id.cb_rl_delete_message).performClick();
        messages.findViewById(R.id.cb_rl_delete_message).performClick();
        // Only row 1 is ticked when delete runs.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        click(messages, R.id.btn_rl_delete_message);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertNull(message(1));
        // The db goes from 10 messages to 9. The reopened list showed the first page of 8 and now
        // has 7 rows.
        assertEquals(9, server.db.getAsJsonArray("messages").size());
        assertEquals(7, rows(list));
    }

    @Test
    public void pushLightsRedDotNotifiesAndRefreshesOrderList() {
        MainActivity main = LoginAndHomeTest.loggedIn();
        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_love);
        Screen.settle();
        // Counts the orders that are waiting for a therapist before the status push.
        int waiting = Collections.frequency(Screen.texts(main), "等待理疗师接单");
        View dot = main.findViewById(R.id.ic_red_point_main);
        assertEquals(View.GONE, dot.getVisibility());

        // The push payload is JSON in the "com.avos.avoscloud.Data" extra. Its alert text becomes
        // the notification text.
        main.sendBroadcast(new Intent("com.cyrevik.laililiaoguo.massager.USER_MESSAGE_PUST")
                .putExtra("com.avos.avoscloud.Data", "{\"title\":\"系统通知\",\"alert\":\"您有一条新消息\"}"));
        Screen.settle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("您有一条新消息", Shadows.shadowOf(notification).getContentText());
        // Tapping the notification opens the message list.
        assertEquals(MineMessgeActivity.class.getName(),
                Shadows.shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The therapist starts the service; the server pushes the order's new state.
        JsonObject order = server.db.getAsJsonArray("orders").get(0).getAsJsonObject();
        // The first order is waiting (status 2). The push carries the whole order, now at status
        // 4, as its alert.
        assertEquals(2, order.get("orderStatus").getAsInt());
        order.addProperty("orderStatus", 4);
        main.sendBroadcast(new Intent("com.cyrevik.laililiaoguo.massager.STATUS_PUSH")
                .putExtra("com.avos.avoscloud.Data", new Gson().toJson(Map.of("title", "订单状态", "alert", order.toString()))));
        Screen.settle();
        // One fewer waiting order is shown after the push, without a manual refresh.
        assertEquals(waiting - 1, Collections.frequency(Screen.texts(main), "等待理疗师接单"));

        ((RadioGroup) main.findViewById(R.id.menu)).check(R.id.menu_me);
        Screen.settle();
        click(main, R.id.rela_mine_message);
        // Opening the message list clears the red dot.
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void favouritesOpenTheirPagesAndAnUnfavouriteLeavesTheList() {
        MainActivity main = meTab();
        click(main, R.id.rela_mine_collection);
        MineStoreUpActivity favourites = Screen.next(main, MineStoreUpActivity.class);
        assertTrue(Screen.texts(favourites).containsAll(List.of("李娜", "足底按摩")));
        ListView items = (ListView) favourites.findViewById(R.id.listview);
        // Row 1 of the item favourites opens item details with projId 4 and tid 2.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 0);
        Intent item = Shadows.shadowOf(favourites).getNextStartedActivity();
        assertEquals(SelectItemDetelsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(4, item.getIntExtra("projId", -1));
        assertEquals(2, item.getIntExtra("tid", -1));

        click(favourites, R.id.xhtablin2);
        assertTrue(Screen.texts(favourites).contains("王强"));
        // Searched inside tab_content, because each tab's list uses the same listview id.
        ListView therapists = (ListView) favourites.findViewById(R.id.tab_content).findViewById(R.id.listview);
        therapists.performItemClick(therapists.getAdapter().getView(1, null, therapists), 1, 0);
        MassagerNewDetail therapist = Screen.next(favourites, MassagerNewDetail.class);
        click(therapist, R.id.btn_fav);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Unfavouriting from the detail page leaves one favourite on the server. The therapist tab
        // drops 王强 and shows its empty-list text.
        assertEquals(1, server.db.getAsJsonArray("favourites").size());
        assertFalse(Screen.texts(favourites).contains("王强"));
        assertTrue(Screen.texts(favourites).contains("您还没有收藏理疗师\n快去寻找合适自己的理疗师吧!"));
    }

    @Test
    public void frequentAddressesDefaultDeleteAndAddFromPlaceSearch() {
        MainActivity main = meTab();
        click(main, R.id.rela_mine_commonly_used);
        MineFrequentlyUsedAddressActivity addresses = Screen.next(main, MineFrequentlyUsedAddressActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        assertEquals(2, list.getCount());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        // In the row dialog, this button makes the tapped address the default. Address 2 becomes
        // "1" and address 1 drops to "0".
        clickIn(ShadowDialog.getLatestDialog(), R.id.camera_button);
        assertEquals("1", address("2").get("isdefult").getAsString());
        assertEquals("0", address("1").get("isdefult").getAsString());
        SharedPreferences prefs = addresses.getSharedPreferences("defFrequentlys", Context.MODE_PRIVATE);
        // The default address text is also saved locally, under "defFrequetly" in
        // "defFrequentlys".
        assertEquals("深圳市南山区南海大道3688号深圳大学", prefs.getString("defFrequetly", null));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // This dialog button deletes the tapped address, address 1.
        clickIn(ShadowDialog.getLatestDialog(), R.id.select_photo_button);
        assertNull(address("1"));
        assertEquals(1, list.getCount());
        // Deleting another row keeps the stored default.
        assertEquals("深圳市南山区南海大道3688号深圳大学", prefs.getString("defFrequetly", null));

        right(addresses);
        ServiceAddressActivity service = Screen.next(addresses, ServiceAddressActivity.class);
        click(service, R.id.ll_service_address);
        SearchPlaceActivity search = Screen.next(service, SearchPlaceActivity.class);
        ((EditText) search.findViewById(R.id.label_title)).setText("火星");
        click(search, R.id.btn_search);
        // A search with no match only shows a toast.
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.label_title)).setText("海岸城");
        click(search, R.id.btn_search);
        ListView places = (ListView) search.findViewById(R.id.listview);
        assertEquals(1, places.getCount());
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        // The chosen place goes back to the service address screen, and then the saved address
        // goes back to the address list.
        back(search, service);
        ((EditText) service.findViewById(R.id.et_location_details)).setText("3栋");
        right(service);
        back(service, addresses);
        JsonObject added = address("3");
        // The new address 3 joins the place's address with the typed details, and keeps the
        // place's coordinates.
        assertEquals("深圳市南山区文心五路33号海岸城购物中心3栋", added.get("address").getAsString());
        assertEquals(22.5230, added.get("latitude").getAsDouble(), 1e-6);
        assertEquals(113.9440, added.get("longitude").getAsDouble(), 1e-6);
        assertEquals(2, list.getCount());
    }

    private JsonObject address(String id) {
        // Returns the record with this addressId, or null when none has it.
        for (JsonElement a : server.db.getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().get("addressId").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void openRequestPostedListedAndCancelled() {
        MainActivity main = meTab();
        click(main, R.id.rela_pending);
        MinePendingOrderActivity request = Screen.next(main, MinePendingOrderActivity.class);
        click(request, R.id.btn_immediately_pending);
        // Submitting before a time is chosen is refused.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        click(request, R.id.appointment_time_rela);
        Dialog picker = ShadowDialog.getLatestDialog();
        clickIn(picker, R.id.day2);
        GridView hours = (GridView) picker.findViewById(R.id.gridview);
        // Day 2 with hour cell 3, which the server stores as a start time ending in 10:00:00.
        hours.performItemClick(hours.getAdapter().getView(3, null, hours), 3, 0);
        RecyclerView projects = (RecyclerView) request.findViewById(R.id.listview);
        // The RecyclerView has no view holders until it is measured and laid out; a 1000×200 box
        // creates them, so position 1 (肩颈理疗) can be clicked.
        projects.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 1000, 200);
        projects.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(request, R.id.mins_135);
        ((EditText) request.findViewById(R.id.et_price)).setText("150");
        click(request, R.id.rl_current_location);
        ServiceAddressActivity service = Screen.next(request, ServiceAddressActivity.class);
        click(service, R.id.ll_service_address);
        SearchPlaceActivity search = Screen.next(service, SearchPlaceActivity.class);
        // Uses the current location, so the order's address is LocationClient.ADDRESS.
        click(search, R.id.locate_address);
        back(search, service);
        right(service);
        back(service, request);
        click(request, R.id.btn_immediately_pending);
        assertEquals("挂单成功", ShadowToast.getTextOfLatestToast());
        JsonObject order = null;
        // Keeps the last order of type 3, the one just posted. The same db object is kept, so
        // later server changes show up through it.
        for (JsonElement o : server.db.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderType").getAsInt() == 3) {
                order = o.getAsJsonObject();
            }
        }
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals("肩颈理疗", order.get("projName").getAsString());
        assertEquals(150, order.get("amount").getAsInt());
        assertEquals(135, order.get("phyDuration").getAsInt());
        assertEquals(LocationClient.ADDRESS, order.get("address").getAsString());
        assertTrue(order.get("resStartTime").getAsString().endsWith(" 10:00:00"));

        right(request);
        PendingOrdersActivity open = Screen.next(request, PendingOrdersActivity.class);
        assertTrue(Screen.texts(open).containsAll(List.of("肩颈理疗", LocationClient.ADDRESS)));
        ListView list = (ListView) open.findViewById(R.id.lv_pending_order_message);
        list.setSelection(0);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screen.settle();
        assertNotEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        PendingOrderDetailActivity detail = Screen.next(open, PendingOrderDetailActivity.class);
        assertTrue(Screen.texts(detail).containsAll(List.of("肩颈理疗", "135分钟")));
        click(detail, R.id.btn_cancle_order);
        clickIn(ShadowDialog.getLatestDialog(), R.id.confrim_button);
        // Confirming cancel sets the order's status to -1 on the server.
        assertEquals(-1, order.get("orderStatus").getAsInt());
        back(detail, open);
        // After returning, the list reloads empty and shows the no-data toast.
        assertEquals(0, rows(list));
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    private JsonObject message(int id) {
        // Returns the message with this id, or null once it has been deleted.
        for (JsonElement m : server.db.getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static int rows(ListView list) {
        // Counts only data rows: header and footer views, such as a load-more row, are left out.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void fill(Activity activity, Object... idsAndTexts) {
        // Reads id and text pairs. An odd number of arguments throws on the missing last text.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }
}
