/*
 * Response envelope whose data is a single voucher record.
 */
package cyrevik.ll.android.user.pojo;

public class CrashCouponOrderBean {
	public boolean result;
	public String sessionId;
	public String message;
	public int code;
	public String debug;
	public CrashCouponData data;
}
