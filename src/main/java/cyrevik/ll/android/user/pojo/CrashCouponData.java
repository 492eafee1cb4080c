package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

/**
 * 代金卷实体类
 */
public class CrashCouponData implements Serializable {
	public int id;
	public String couponSn;
	public String name;
	/**
	 * amount, faceValue and salePrice are ints, so they hold no fractional part.
	 */
	public int amount;
	public int faceValue;
	/**
	 * 0 单张 1多张
	 */
	public int status;
	public String endDate;
	public int number;
	public String description;
	/**
	 * 1待支付 2 电话支付 3 支付进行中 4 支付成功 5 已取消 6已完成
	 */
	public int orderStatus;
	public int salePrice;
	public String orderId;
	public String orderTime;
	/**
	 * 列表专用
	 */
	public String imageUrl;
	/**
	 * 已完成已取消代金券专用
	 * 延期与否
	 */
	public int extended;
}
