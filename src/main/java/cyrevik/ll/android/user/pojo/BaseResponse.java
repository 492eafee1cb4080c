/*
 * Public fields with no methods; fields that are never set keep Java's defaults of false, 0 and
 * null.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 服务器返回的公共外壳: 是否成功、错误码和提示
 */
public class BaseResponse {
	public boolean result;
	public int code;
	public String message;
}
