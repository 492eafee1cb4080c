/*
 * Looks up resource ids by name in the calling app's package through getIdentifier, with one small
 * helper per resource type.
 */
package com.lg.common.libary.util;

import android.content.Context;

/**
 * 按名字取资源id(库里的界面按名字找资源)
 */
public class ResUtils {

    private static int getResIDByName(Context context, String name, String type) {
        // getIdentifier returns 0 when nothing matches, so callers should check for 0 before using
        // the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getIdResIDByName(Context context, String name) {
        return getResIDByName(context, name, "id");
    }

    public static int getDrawableResIDByName(Context context, String name) {
        return getResIDByName(context, name, "drawable");
    }

    public static int getLayoutResIDByName(Context context, String name) {
        return getResIDByName(context, name, "layout");
    }

    /**
     * Returns the id of the dimen resource, not its dimension value.
     */
    public static int getDimenByName(Context context, String name) {
        return getResIDByName(context, name, "dimen");
    }

    public static int getStyleIDByName(Context context, String name) {
        return getResIDByName(context, name, "style");
    }
}
