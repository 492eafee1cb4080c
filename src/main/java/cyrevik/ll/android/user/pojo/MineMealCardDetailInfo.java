/*
 * Plain data holder for one purchased meal card: the order, the therapist, the item, the price and
 * the validity window. Every field is public and has a matching getter. There are no setters, so
 * values are written straight into the public fields.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 我的套餐卡详情
 */
public class MineMealCardDetailInfo {
	public String orderId;// 订单id
	public String orderTime;// 下单时间
	public int number;// 购买数量
	public String name;// 技师名字
	public String grade;// 卡等级
	public String icon;// 技师头像
	public String projName;// 项目名称
	public String proDesc;// 项目介绍
	/**
	 * The price is a whole int here, while TransactionRecordInfo keeps its amount as a String.
	 */
	public int price;// 价格
	public String lineStarTime;// 有效期开始时间
	public String lineEndTime;// 有效期结束时间
	public String backImg;// 背景图片

	public String getOrderId() {
		return orderId;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public int getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public String getGrade() {
		return grade;
	}

	public String getIcon() {
		return icon;
	}

	public String getProjName() {
		return projName;
	}

	public String getProDesc() {
		return proDesc;
	}

	public int getPrice() {
		return price;
	}

	public String getLineStarTime() {
		return lineStarTime;
	}

	public String getLineEndTime() {
		return lineEndTime;
	}

	public String getBackImg() {
		return backImg;
	}
}
