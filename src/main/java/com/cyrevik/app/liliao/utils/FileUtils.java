/*
 * Sums the size of a file, or of everything beneath a directory, in megabytes as a double; a
 * missing path, or a directory whose listing fails, adds 0.
 */
package com.cyrevik.app.liliao.utils;

import java.io.File;

public class FileUtils {
    public static double getDirSize(File file) {
        //判断文件是否存在
        if (file.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                double size = 0;
                if (children == null)
                    return size;
                for (File f : children)
                    size += getDirSize(f);
                return size;
            } else {//如果是文件则直接返回其大小,以“兆”为单位
                // Bytes to megabytes: 3145728 bytes gives 3.0.
                double size = (double) file.length() / 1024 / 1024;
           return size;
            }
        }
        return 0;
    }
}
