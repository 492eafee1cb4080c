/*
 * Deprecated envelope with the same fields as CommonResponseBean, including data as text.
 */
package cyrevik.ll.android.user.pojo;

@Deprecated
public class CommitResultBean {
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public String data;
}
