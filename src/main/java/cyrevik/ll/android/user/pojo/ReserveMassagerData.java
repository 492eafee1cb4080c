/*
 * Serializable therapist profile with public fields and a list of ProjInfo entries; only
 * isCollection also has a getter and a setter.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ReserveMassagerData implements Serializable {

	public String icon;
	public String name;
	public String sn;
	public int age;
	public int tid;
	public String major;
	public String strength;
	public String introduction;
	public String hometown;
	public String area;
	public String grade;
	public int score;
	public int distance;
	public int srvCount;
	public int orders;
	public int sex;
	public double avgprice;
	public int isCollection;//是否收藏 1:已收藏 ，0:未收藏

	/**
	 * ProjInfo implements Serializable, so the profile can be serialized together with this list.
	 */
	public ArrayList<ProjInfo> projInfo;

	/**
	 * Returns the raw int flag as stored, with no check that it is 0 or 1.
	 */
	public int getIsCollection() {
		return isCollection;
	}

	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}

}
