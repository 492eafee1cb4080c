/*
 * Score summary: total, average and five int counts named one through five.
 */
package cyrevik.ll.android.user.pojo;

public class EvaluateScoreDetailData{
	public int scoreSum;
	public int avgScore;
	public int one;
	public int two;
	public int three;
	public int four;
	public int five;
}
