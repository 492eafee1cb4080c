package cyrevik.ll.android.user.activity;

/**
 * 消息推送
 */
public class PushMessageActivity{
}
