/*
 * Status-only response envelope with result, code, message, debug and session id, and no data
 * payload.
 */
package cyrevik.ll.android.user.pojo;

public class ReserveMassagerBean {

	public String debug;
	public String message;
	public int code;
	public String sessionId;
	public boolean result;

}
