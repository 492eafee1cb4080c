/*
 * Deprecated status envelope whose data payload is a single boolean.
 */
package cyrevik.ll.android.user.pojo;

@Deprecated
public class StoreUpBean {
	public String debug;
	public String message;
	public int code;
	public String sessionId;
	public boolean result;
	/** 是否收藏，收藏则http传true，取消收藏则http传false */
	public boolean data;
}
