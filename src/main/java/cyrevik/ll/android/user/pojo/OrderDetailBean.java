/*
 * Deprecated Serializable envelope carrying a list of order details; OneOrderDetailBean carries a
 * single one.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;
import java.util.ArrayList;

@Deprecated
public class OrderDetailBean implements Serializable{
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public ArrayList<OrderDetailData> data;

}
