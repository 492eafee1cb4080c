/*
 * Schedules a Runnable for the view's next animation frame via the API 16 method.
 */
package cyrevik.ll.android.user.pojo.photoinfo;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
	public static void postOnAnimation(View view, Runnable runnable) {
		view.postOnAnimation(runnable);
	}

}
