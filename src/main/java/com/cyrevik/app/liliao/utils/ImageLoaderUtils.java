/*
 * Supplies Universal Image Loader display options through one eagerly created instance: three
 * option sets are built once, when that instance is made, and getImageOptionsBuilder returns the
 * same set for a given type code on every call. All three cache in memory and on disk and honour
 * EXIF rotation; they differ in placeholder drawable and in how the bitmap is drawn.
 */
package com.cyrevik.app.liliao.utils;

import com.cyrevik.app.liliao.R;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderUtils {
    /**
     * Built during class initialisation, so the option sets exist before getInstance first
     * returns.
     */
    private static ImageLoaderUtils utils=new ImageLoaderUtils();

    public static final int OPTIONS_TYPE_ROUNDED = 1;//圆角 options

    public static final int OPTIONS_TYPE_NOROUNDED = 2;//非圆角 options

    public static final int OPTIONS_TYPE_BLUR = 3;//模糊 options

    private ImageLoaderUtils() {
    }

    /**
     * Uses icon_user for the loading, empty and failed cases and draws with 180-pixel rounded
     * corners.
     */
    private DisplayImageOptions roundOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_user) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.icon_user)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.icon_user)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .displayer(new RoundedBitmapDisplayer(180))//是否设置为圆角，弧度为多少
            .build();//构建完成

    /**
     * No displayer is set, so images are drawn with the library default.
     */
    private DisplayImageOptions noRoundOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_fake) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.img_fake)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.img_fake)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();//构建完成

    /**
     * Same placeholders as noRoundOptions, but the bitmap is drawn through BlurBitmapDisplay with
     * argument 20.
     */
    private DisplayImageOptions blurOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_fake) //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.img_fake)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.img_fake)  //设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .displayer(new BlurBitmapDisplay(20))
            .build();//构建完成

    public static ImageLoaderUtils getInstance() {
        return utils;
    }

    /**
     * Any code other than 1 or 3, OPTIONS_TYPE_NOROUNDED included, falls back to noRoundOptions;
     * 7, for example, returns the non-rounded set.
     */
    public DisplayImageOptions getImageOptionsBuilder(int type) {
        DisplayImageOptions options;
        switch (type) {
            case OPTIONS_TYPE_ROUNDED:
                options = roundOptions;
                break;
            case OPTIONS_TYPE_BLUR:
                options = blurOptions;
                    break;
            default:
                options = noRoundOptions;
                break;
        }
        return options;
    }
}
