/*
 * Holds the external-storage read permission name as a string constant.
 */
package com.lg.common.multiimage;

public final class Manifest {

    public static final class permission {
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    }
}
