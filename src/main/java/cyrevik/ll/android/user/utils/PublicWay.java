/*
 * Global static state: a picture count limit of 5 and a shared activity list.
 */
package cyrevik.ll.android.user.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
	public static int num = 5; // 选择图片总数
	public static List<Activity> activityList = new ArrayList<Activity>(); // 选择页面集合
}
