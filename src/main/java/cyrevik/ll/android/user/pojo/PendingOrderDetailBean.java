/*
 * Same envelope fields as the pending order response, but here data is typed as an OrderDetailData
 * object.
 */
package cyrevik.ll.android.user.pojo;

public class PendingOrderDetailBean {
	public OrderDetailData data;
	public boolean result;
	public String debug;
	public String message;
	public int code;
	public String sessionId;

}
