/*
 * Two static helpers. One picks a power-of-two downscale factor for decoding, based on an image's
 * measured size. The other writes a byte array to a named file and returns that file, or returns
 * null on an I/O failure.
 */
package com.cyrevik.app.liliao.utils;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class PhotoUtils {

    /** 按目标宽高算缩小倍数(2的幂) */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Precondition: outWidth and outHeight must already be filled in, for example by a
        // bounds-only decode.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The factor doubles while the halved image would still cover the request on both
            // sides. Example: 4000x3000 with a 1000x1000 request gives halves 2000x1500. At 1,
            // both halves are at least 1000, so the factor becomes 2. At 2, 750 < 1000, so the
            // loop stops and the result is 2.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
                inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** 字节写成文件 dir/name, 失败时null */
    public static File byte2File(byte[] bytes, String dir, String name) {
        File folder = new File(dir);
        // The result of mkdirs is not checked. An existing folder is fine; if the folder cannot be
        // made, opening the stream throws and is caught below.
        folder.mkdirs();
        File file = new File(folder, name);
        // try-with-resources closes the stream even on failure. An existing file with this name is
        // overwritten.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bytes);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
