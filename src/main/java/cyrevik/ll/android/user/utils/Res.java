/*
 * init keeps the application context of whatever context it is given, in a static field.
 */
package cyrevik.ll.android.user.utils;

import android.content.Context;

/**
 * 图片选择用到的资源上下文
 */
public class Res {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
