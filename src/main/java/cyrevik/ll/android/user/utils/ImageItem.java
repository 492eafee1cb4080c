/*
 * Pairs a selected image's file path, held in a public field, with its bitmap, which is reached
 * only through its setter and getter.
 */
package cyrevik.ll.android.user.utils;

import android.graphics.Bitmap;

/**
 * 选中的一张图片: 文件路径和缩略图
 */
public class ImageItem {
    public String imagePath;
    private Bitmap bitmap;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
