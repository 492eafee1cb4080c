/*
 * Serializable project info that also carries therapist data in the Therapist field. Default
 * serialization fails if that object is non-null and not Serializable itself.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MassagerItemInfo implements Serializable{
	
	public int projId;
	public String projName;
    public String projDesc;
    public String serviceRange;
    public String projIcon;
    public String smallIcon;
    public String maxImage;
    public String projNotice;
    public String projTaboo;
	public int isCollection;
	public ReserveMassagerData Therapist;
	
}
