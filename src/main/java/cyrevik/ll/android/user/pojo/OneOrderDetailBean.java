/*
 * Response envelope whose data is a single order detail.
 */
package cyrevik.ll.android.user.pojo;

public class OneOrderDetailBean{
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public OrderDetailData data;

}
