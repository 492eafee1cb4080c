/*
 * Resolves a Uri to a filesystem path. A file Uri or one with no scheme yields its path directly.
 * A content Uri is looked up in the media store's DATA column. Any other scheme, a null Uri or a
 * failed lookup yields null.
 */
package cyrevik.ll.android.user.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 理疗工具类
 */
public class LiLiaoUtils {

    /**
     * 由Uri得到文件的真实路径: file:直接取路径, content:从媒体库查出文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A null scheme means a bare path such as /sdcard/a.jpg, so it is treated the same as
        // file:.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent; path then stays null.
                    if (index > -1) path = cursor.getString(index);
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }
}
