/*
 * Area entry: a numeric id and a display name.
 */
package cyrevik.ll.android.user.pojo;

public class MassageAdress {
	public int areaId ;
	public String areaName;
}
