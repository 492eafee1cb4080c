/*
 * Generic response envelope: status, session, message, debug, code, and data as text.
 */
package cyrevik.ll.android.user.pojo;

public class CommonResponseBean {
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public String data;
}
