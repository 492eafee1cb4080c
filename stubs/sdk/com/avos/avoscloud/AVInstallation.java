// Stand-in for the LeanCloud installation: a random id kept in the app's preferences, saving succeeds at once.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AVInstallation {

    private static String sFallbackId;

    private final String mInstallationId;

    private AVInstallation(String installationId) {
        mInstallationId = installationId;
    }

    public static AVInstallation getCurrentInstallation() {
        Context context = AVOSCloud.applicationContext;
        if (context == null) {
            if (sFallbackId == null) {
                sFallbackId = newId();
            }
            return new AVInstallation(sFallbackId);
        }
        SharedPreferences sp = context.getSharedPreferences("com.avos.avoscloud.installation", Context.MODE_PRIVATE);
        String id = sp.getString("installationId", null);
        if (id == null) {
            id = newId();
            sp.edit().putString("installationId", id).commit();
        }
        return new AVInstallation(id);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    /**
     * Calls back at once with no error and sends nothing, unlike LeanCloud, which saves the
     * installation to its server first.
     */
    public void saveInBackground(SaveCallback callback) {
        if (callback != null) {
            callback.done(null);
        }
    }
}
