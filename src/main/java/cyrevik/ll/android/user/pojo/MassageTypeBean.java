/*
 * Response envelope whose data is a list of project categories.
 */
package cyrevik.ll.android.user.pojo;

import java.util.ArrayList;

public class MassageTypeBean {
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public ArrayList<MassageTypeData> data;
}
