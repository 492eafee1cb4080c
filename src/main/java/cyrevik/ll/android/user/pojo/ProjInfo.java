/*
 * Serializable project entry holding an id, name, sales count and image as strings, a double price
 * and two int flags.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class ProjInfo implements Serializable {
	public String phyProjId;
	public String projName;
	public String saleNum;
	public String smallDescImage;
	public double proPrice;
	public int isCoupon;
	public int isCoupons;
}
