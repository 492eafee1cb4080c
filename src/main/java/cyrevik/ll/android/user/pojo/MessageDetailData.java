/*
 * Plain data holder for one message, read through public fields; only the id has a getter.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 我的消息
 */
public class MessageDetailData {
	public int id;
	public String title;
	public String content;
	public String createTime;// "yyyy-MM-dd HH:mm:ss"
	public int status;// 1 已读

	public int getId() {
		return id;
	}
}
