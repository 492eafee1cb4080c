/*
 * Response envelope whose data is a list of MessageDetailData entries.
 */
package cyrevik.ll.android.user.pojo;

import java.util.ArrayList;

public class MineMessageBean {
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public ArrayList<MessageDetailData> data;
}
