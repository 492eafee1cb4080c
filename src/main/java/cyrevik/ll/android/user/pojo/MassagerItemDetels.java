/*
 * Holds one service project's details: name, icon and images, description, service range, notices,
 * taboos, id, price, duration and a collection flag. Each field is public. Every field except
 * smallIcon also has a getter and setter that read or write it directly, with no checks or
 * conversion.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 
 * @point 项目详情
 *
 */
public class MassagerItemDetels {
	
	public String projName;
	public String projIcon;
	public String projDesc;
	public String maxImage;
	public String serviceRange;
	public int isCollection;// 0不收藏，1收藏
	public String projNotice;
	public String projTaboo;
	public int projId;// 服务id
	/**
	 * Price and duration are text, so callers must parse them before any arithmetic.
	 */
	public String projPrice;// 价格
	public String projDuration;// 时长
	public String smallIcon;
	/**
	 * The accessors add no logic; reading or writing the public field has the same effect.
	 */
	public int getProjId() {
		return projId;
	}
	public void setProjId(int projId) {
		this.projId = projId;
	}
	public String getProjName() {
		return projName;
	}
	public void setProjName(String projName) {
		this.projName = projName;
	}
	public String getProjDesc() {
		return projDesc;
	}
	public void setProjDesc(String projDesc) {
		this.projDesc = projDesc;
	}
	public String getProjIcon() {
		return projIcon;
	}
	public void setProjIcon(String projIcon) {
		this.projIcon = projIcon;
	}
	public String getProjPrice() {
		return projPrice;
	}
	public void setProjPrice(String projPrice) {
		this.projPrice = projPrice;
	}
	public String getProjDuration() {
		return projDuration;
	}
	public void setProjDuration(String projDuration) {
		this.projDuration = projDuration;
	}
	public String getMaxImage() {
		return maxImage;
	}
	public void setMaxImage(String maxImage) {
		this.maxImage = maxImage;
	}
	public int getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}
	public String getServiceRange() {
		return serviceRange;
	}
	public void setServiceRange(String serviceRange) {
		this.serviceRange = serviceRange;
	}
	public String getProjNotice() {
		return projNotice;
	}
	public void setProjNotice(String projNotice) {
		this.projNotice = projNotice;
	}
	public String getProjTaboo() {
		return projTaboo;
	}
	public void setProjTaboo(String projTaboo) {
		this.projTaboo = projTaboo;
	}

}
