/*
 * Serializable project list entry with price and duration as text, plus nested therapist data. If
 * therapist is non-null, it must be Serializable too, or default serialization fails.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

/**
 * 
 * @point 项目列表
 *
 */
public class MassgerCollectionItem implements Serializable{

	public  String maxImage;	
	public  int isCollection;
	 public  String serviceRange;
	 public  String projNotice;
	 public  String projTaboo;
	 public  int projId;
	 public  String projName;
	 public  String projDesc;
	 public  String projIcon;
	 public  String smallIcon;
	 public  String projPrice;
	 public  String projDuration;
	 public  ReserveMassagerData therapist;

}
