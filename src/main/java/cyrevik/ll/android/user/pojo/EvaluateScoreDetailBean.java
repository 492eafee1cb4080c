/*
 * Response envelope whose data is one score summary object.
 */
package cyrevik.ll.android.user.pojo;

public class EvaluateScoreDetailBean {

	public boolean result;
	public String sessionId;
	public String message;
	public String debug;
	public int code;
	public EvaluateScoreDetailData data;
}
