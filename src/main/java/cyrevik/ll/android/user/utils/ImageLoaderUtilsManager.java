/*
 * Lazily created singleton that pairs the Universal Image Loader instance with one shared set of
 * display options. The first getInstance call with a non-null context builds those options: exact
 * scaling, ARGB_8888 bitmaps, placeholder images for loading, empty URI and failure, and both
 * memory and disk caching. A null context only logs an error and returns null, so callers must
 * check the result before use.
 */
package cyrevik.ll.android.user.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import cyrevik.ll.android.user.R;

public class ImageLoaderUtilsManager {
	private static final String TAG = "ImageLoaderUtilsManager";
	private static ImageLoaderUtilsManager instance;

	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions options;

	public static ImageLoaderUtilsManager getInstance(Context context) {
		if (null == context) {
			Logger.loggerError(TAG, "context 不能为空");
			return null;
		}
		if (null == instance) {
			instance = new ImageLoaderUtilsManager();
			instance.setDisplayImageOptions();
		}
		return instance;
	}

	public void setDisplayImageOptions(){
			options = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.ARGB_8888).resetViewBeforeLoading(true)
			        .showImageOnLoading(R.drawable.test_ic_stub) // 设置加载时显示的图片
					.showImageForEmptyUri(R.drawable.test_ic_empty) // 如果下载的图片是空图片，显示的图片
					.showImageOnFail(R.drawable.test_ic_error) // 加载失败的图片
					.cacheInMemory(true) // 内存缓存
					.cacheOnDisk(true) // sdcard缓存
					.build();
	}

}
