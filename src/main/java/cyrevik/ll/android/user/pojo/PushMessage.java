package cyrevik.ll.android.user.pojo;

/**
 * 推送消息: title 标题, alert 内容(订单状态推送时为订单详情的json)
 */
public class PushMessage {
	public String title;
	public String alert;

	public String getTitle() {
		return title;
	}

	public String getAlert() {
		return alert;
	}
}
