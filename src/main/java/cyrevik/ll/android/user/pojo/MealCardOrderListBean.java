/*
 * Response envelope whose data is a list of meal card orders.
 */
package cyrevik.ll.android.user.pojo;

import java.util.ArrayList;

public class MealCardOrderListBean {
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public ArrayList<MealCardOrder> data;
}
