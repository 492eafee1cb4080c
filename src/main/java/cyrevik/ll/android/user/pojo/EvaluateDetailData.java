package cyrevik.ll.android.user.pojo;

import java.io.Serializable;

public class EvaluateDetailData implements Serializable {

	public String name;//评价者名字;
	public int grade;//评级  三星
	public String mobile;//手机号,
	public String comment ;//点评
	public String icon;//用户头像的icon;
	/**
	 * photo holds the image references for one review as an array.
	 */
	public String[] photo;
	public String commentTime;//评价时间；
}
