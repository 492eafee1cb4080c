/*
 * Response envelope whose data is a list of voucher records, one CrashCouponData each.
 */
package cyrevik.ll.android.user.pojo;

import java.util.ArrayList;

public class CrashCouponBean {
	public boolean result;
	public String sessionId;
	public String message;
	public int code;
	public String debug;
	public ArrayList<CrashCouponData> data;
}
