/*
 * Service count held as text and an average price held as double.
 */
package cyrevik.ll.android.user.pojo;

public class MassageItemPrice {
	public String srvCount;
	public double avgPrice;
}
