package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MealCardData implements Serializable{
	public int id;//对应服务项目id
	public String name;
	public int tid;//对应按摩师id
	public String projName;//对应按摩师提供的项目名称
	public int cardId;//卡的id
	public String icon;//对应套餐icon
	public String backImg;
	public String proDesc;//对应按摩师提供项目详情介绍
	public int isCollection;//对应是否收藏
	public String lineStarTime;//起始时间
	public String lineEndTime;//最后结束时间
	public int price;//原价
	public String grade;//几星卡
	/**
	 * The discounted price is a double while the original price is an int, so compare them only
	 * after converting one.
	 */
	public double projPrice;//优惠后的价格
	public int remainingTime;//剩余
}
