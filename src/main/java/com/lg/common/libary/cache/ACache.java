/*
 * Stores serializable values on disk, one file per key in an "ACache" folder under the app's cache
 * directory, each named after the key's hashCode. put writes a value with Java serialization,
 * getAsObject reads it back, and getAsString returns toString of whatever was read. Errors while
 * writing or reading are printed and swallowed, so a failed read returns null just like a missing
 * key.
 */
package com.lg.common.libary.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的文件缓存: 每个key一个文件, 放在应用的cache目录下
 */
public class ACache {

    private final File mCacheDir;

    private ACache(File dir) {
        mCacheDir = dir;
        mCacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // Keys with equal hashCode map to one file, so a later put overwrites the earlier key's
        // value.
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        Object obj = getAsObject(key);
        return obj == null ? null : obj.toString();
    }

    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists())
            return null;
        try {
            FileInputStream fis = new FileInputStream(f);
            try {
                ObjectInputStream in = new ObjectInputStream(fis);
                return in.readObject();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }
}
