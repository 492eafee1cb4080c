/*
 * Price, duration, physio id and a coupon flag, all held as ints.
 */
package cyrevik.ll.android.user.pojo;

public class MassgerItemPrice {

	public int price;
	public int duration;
	public int physioId;
	public int isCoupon;// 是否有优惠券 0-false, 1-true
}
