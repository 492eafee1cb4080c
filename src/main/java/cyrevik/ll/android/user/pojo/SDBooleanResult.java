/*
 * A response whose data payload is one boolean, added to whatever BaseResponse carries.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 数据为布尔值的返回结果
 */
public class SDBooleanResult extends BaseResponse {
	public boolean data;
}
