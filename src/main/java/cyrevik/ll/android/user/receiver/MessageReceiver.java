/*
 * Handles push broadcasts: each received intent first posts a NewMessageEvent(true) on the shared
 * event bus, then dispatches on its action string. A user-message push is parsed into a
 * PushMessage and shown as a system notification that opens MineMessgeActivity. An order-status
 * push has its alert text parsed again as OrderDetailData and is posted, in one Bundle, as both an
 * OrderListEvent and an OrderDetailEvent. The static notificationId counter keeps notifications
 * and their PendingIntents apart.
 */
package cyrevik.ll.android.user.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyrevik.app.liliao.pojo.NewMessageEvent;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.push.PushManager;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MineMessgeActivity;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.OrderDetailEvent;
import cyrevik.ll.android.user.pojo.OrderListEvent;
import cyrevik.ll.android.user.pojo.PushMessage;
import cyrevik.ll.android.user.utils.LogUtils;

/***
 * 接受推送信息的接收器
 *
 */
public class MessageReceiver extends BroadcastReceiver {

    private static final String TAG = "MessageReceiver";

    private static final int NOTIFICATION_FLAG = 0x0001;

    /**
     * Starts at 1 and goes up after each notification, so a new one does not replace an earlier
     * one; being static, it resets when the process restarts.
     */
    private static int notificationId = 0x00001;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e(TAG, "用户接受到消息了");


        // Posted before the action check, so listeners hear of a message even for an unrecognised
        // action.
        ManagedEventBus.getInstance().post(new NewMessageEvent(true));

        if (intent.getAction().equals("com.cyrevik.laililiaoguo.massager.USER_MESSAGE_PUST")) {
            String data = PushManager.getInstance().obtainData(context, intent);
            Log.d(TAG, "用户端接受的推送消息为" + data);
            PushMessage pushMessage = JsonUtils.shareJsonUtils().parseJson2Obj(data, PushMessage.class);
            // 创建 notification
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent1 = new Intent(context, MineMessgeActivity.class);
            // A unique action for each notification keeps its PendingIntent from matching, and
            // reusing, an earlier one's Intent.
            intent1.setAction(System.currentTimeMillis() + "");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent1, 0);
            Notification notification = new Notification();
            notification.icon = R.drawable.icon_launcher;
            notification.tickerText = "您有新短消息，请注意查收！";
            notification.when = System.currentTimeMillis();
            notification.defaults = Notification.DEFAULT_ALL;
            notification.setLatestEventInfo(context, pushMessage.getTitle(), pushMessage.getAlert(), pendingIntent);
            notification.number = 1;
            // Removes the notification once the user taps it.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);
            notificationId++;
        } else if (intent.getAction().equals("com.cyrevik.laililiaoguo.massager.STATUS_PUSH")) {
            //  订单状态改变的推送信息
            String data = PushManager.getInstance().obtainData(context, intent);
            Log.d(TAG, "用户端接受的推送消息为" + data);
            PushMessage pushMessage = JsonUtils.shareJsonUtils().parseJson2Obj(data, PushMessage.class);

            // Here the alert field is itself JSON, so it is parsed a second time into the order
            // details.
            OrderDetailData orderDetailData = JsonUtils.shareJsonUtils().parseJson2Obj(pushMessage.getAlert(),
                    OrderDetailData.class);
            Log.d(TAG, "用户端接受的解析后的数据" + pushMessage.getAlert());
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderDetailData", orderDetailData);
            // The same Bundle instance goes to both the list and the detail listeners.
            ManagedEventBus.getInstance().post(new OrderListEvent(bundle));
            ManagedEventBus.getInstance().post(new OrderDetailEvent(bundle));
        }

    }
}
