package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MealCardOrder implements Serializable{
	public String orderTime;
	public String grade;//卡等级，成为第几星级
	public int cardId;//卡id
	public int id;//套餐id
	public String name;//套餐名称
	public String icon;//套餐icon
	public String projName;//项目名称；
	public String projDesc;//项目介绍
	public int price;//现价
	public String lineStarTime;//有效期开始时间 （yyyy-MM-dd）"
	public String lineEndTime;//有效期结束时间（yyyy-MM-dd）"
	public String backImg;//背景图片
	/**
	 * The codes here are 1 and 2, while MassagerItemDetels uses 0 and 1 for the same name.
	 */
	public int isCollection;//"是否被收藏（1：已收藏 2：未收藏）
	public int extended;//是否有延期的(0否，1是) 如果是1 代表有延期
	/**
	 * extend applies only when extended is 1.
	 */
	public int extend;//延期的期限(几天或几月)
	public String orderId;//订单id
	public int amount;//订单金额
	public int number;//卡号
}
