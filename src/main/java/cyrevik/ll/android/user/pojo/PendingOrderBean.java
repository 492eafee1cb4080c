/*
 * Response envelope with a result flag, code, message, debug text and session id, whose data
 * payload stays a raw string.
 */
package cyrevik.ll.android.user.pojo;

public class PendingOrderBean {
	public boolean result;
	public String data;
	public String debug;
	public String message;
	public int code;
	public String sessionId;

}
