/*
 * Response envelope whose data is a single meal card order.
 */
package cyrevik.ll.android.user.pojo;

public class MealCardOrderBean {
	public boolean result;
	public String sessionId;
	public String message;
	public int code;
	public String debug;
	public MealCardOrder data;
}
