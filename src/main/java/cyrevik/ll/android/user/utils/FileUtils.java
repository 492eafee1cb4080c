/*
 * Writes a Bitmap as a JPEG at quality 90 into the camera folder, after asking for that folder to
 * be created. An IOException is printed and swallowed, so callers get no signal that the save
 * failed.
 */
package cyrevik.ll.android.user.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照图片的保存
 */
public class FileUtils {

    /**
     * 把图片以JPEG保存到相机缓存目录, 文件名为 name + ".JPEG"
     */
    public static void saveBitmap(Bitmap bm, String name) {
        FilePathManager.createFolderpath(FilePathManager.LILIAO_CAMERA_PATH);
        File file = new File(FilePathManager.LILIAO_CAMERA_PATH, name + ".JPEG");
        try {
            // FileOutputStream replaces any existing file with the same name.
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
