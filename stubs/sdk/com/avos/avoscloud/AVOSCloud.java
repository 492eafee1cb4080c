// Stand-in for the LeanCloud (AVOS) SDK entry point: keeps the application context, nothing goes to the network.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    static Context applicationContext;

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext();
    }
}
