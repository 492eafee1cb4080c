/*
 * Serializable response envelope whose data is a plain array of strings.
 */
package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class MassageNowOrderBean implements Serializable{
	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public String[] data;
}
