package cyrevik.ll.android.user.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价时选中的图片, 在相册和评价页面之间共享
 */
public class Bimp {
    /**
     * How many of tempSelectBitmap the grid has already shown.
     */
    public static int max = 0;
    public static List<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
