/*
 * One-method callback that is handed a result JSON string when done.
 */
package cyrevik.ll.android.user.utils;

public interface DataParamsCallback {
	public void onFinish(String httpResultJson);
}
