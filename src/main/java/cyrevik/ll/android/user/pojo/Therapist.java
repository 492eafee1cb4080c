/*
 * Serializable therapist record with the same fields as ReserveMassagerData except sex, and no
 * accessor methods.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class Therapist implements Serializable {
	public String name;
	public String icon;
	public String sn;
	public int isCollection;
	public double avgprice;
	public int srvCount;
	public int age;
	public int tid;
	public String major;
	public String area;
	public String strength;
	public String grade;
	public int score;
	public int distance;
	public int orders;
	public String introduction;
	public String hometown;
	/**
	 * Holds ProjInfo entries, which are Serializable, so the whole record can be serialized.
	 */
	public ArrayList<ProjInfo> projInfo;

}
