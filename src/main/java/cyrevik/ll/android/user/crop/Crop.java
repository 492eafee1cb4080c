/*
 * Collects crop settings through chained calls and passes them to the com.soundcloud.android.crop
 * library only when start is called, so output, asSquare and withMaxSize must come before start.
 * The static helpers read the cropped image's Uri, or the error, from the result Intent.
 */
package cyrevik.ll.android.user.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * 图片裁剪的入口, 交给 com.soundcloud.android.crop 完成裁剪.
 * Results come back with request code 6709; a failed crop returns result code 404.
 */
public class Crop {
    private final Uri source;
    private Uri output;
    /**
     * Defaults are not square and a max size of 0 by 0, and a 0 size means no limit is passed on.
     */
    private boolean square;
    private int maxWidth;
    private int maxHeight;

    public Crop(Uri source) {
        this.source = source;
    }

    /**
     * 裁剪结果保存的位置
     */
    public Crop output(Uri output) {
        this.output = output;
        return this;
    }

    public Crop asSquare() {
        square = true;
        return this;
    }

    public Crop withMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /**
     * 打开裁剪界面, 结果回到fragment的onActivityResult
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        com.soundcloud.android.crop.Crop crop = com.soundcloud.android.crop.Crop.of(source, output);
        if (square) {
            crop.asSquare();
        }
        // A size limit applies only when both sides are positive, so withMaxSize(800, 0) passes no
        // limit.
        if (maxWidth > 0 && maxHeight > 0) {
            crop.withMaxSize(maxWidth, maxHeight);
        }
        crop.start(activity, fragment, requestCode);
    }

    public static Uri getOutput(Intent result) {
        return com.soundcloud.android.crop.Crop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return com.soundcloud.android.crop.Crop.getError(result);
    }
}
