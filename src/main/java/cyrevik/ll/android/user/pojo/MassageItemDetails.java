/*
 * Data holder for one service item and the masseur who performs it, with public fields, plain
 * getters and no logic. Only isCollection has a setter, so it is the one field changed through a
 * method after the object is filled.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 条目详情: 项目和做这个项目的技师
 */
public class MassageItemDetails {
	public String projName;// 项目名称
	public String projDesc;// 项目介绍
	public String maxImage;// 项目大图
	public double price;// 价格
	public int isCoupon;// 0 不可以使用优惠
	public int isCollection;// 0 未收藏, 1 已收藏
	public int tid;// 技师id
	public String name;// 技师名字
	public String headImage;// 技师头像
	public float score;// 技师评分
	public String desc;// 技师简介

	public String getProjName() {
		return projName;
	}

	public String getProjDesc() {
		return projDesc;
	}

	public String getMaxImage() {
		return maxImage;
	}

	public double getPrice() {
		return price;
	}

	public int getIsCoupon() {
		return isCoupon;
	}

	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(int isCollection) {
		// The value is stored as given, with no check that it is 0 or 1.
		this.isCollection = isCollection;
	}

	public String getName() {
		return name;
	}

	public String getHeadImage() {
		return headImage;
	}

	public float getScore() {
		return score;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public String toString() {
		// projDesc, maxImage, headImage and desc are left out; the other seven fields appear in
		// the text.
		return "MassageItemDetails{projName='" + projName + "', price=" + price
				+ ", isCoupon=" + isCoupon + ", isCollection=" + isCollection
				+ ", tid=" + tid + ", name='" + name + "', score=" + score + "}";
	}
}
