/*
 * Holds two helpers. One empties a folder recursively. The other turns a birth date into an age
 * and maps any failure to null.
 */
package cyrevik.ll.android.user.utils;

import android.content.Context;

import com.cyrevik.app.liliao.utils.Time;

import java.io.File;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * 删除文件夹下的所有文件(子文件夹一并清空, 文件夹本身保留)
     */
    public static void deleteFolderAllFile(Context context, String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is missing or is not a directory, so nothing is
        // deleted in that case.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // The subfolder is emptied first, because File.delete fails on a directory that
                // still has entries.
                deleteFolderAllFile(context, file.getAbsolutePath());
            }
            file.delete();
        }
    }

    /**
     * 把选择的出生日期("yyyy-MM-dd")换算成到今天的年龄; 日期不能解析时返回null
     */
    public static Integer getDataOfCurrent(String date) {
        try {
            return Time.getAge(date, "yyyy-MM-dd");
        } catch (Exception e) {
            return null;
        }
    }
}
