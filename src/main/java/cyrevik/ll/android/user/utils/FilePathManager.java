package cyrevik.ll.android.user.utils;

import android.os.Environment;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class FilePathManager {
	/**
	 * Computed once, when the class is loaded.
	 */
	public static final String SDCARD_LILIAO_PATH = Environment.getExternalStorageDirectory().toString() + File.separator
	        + "liLiao_user_cache";

    public static final String  LILIAO_CAMERA_PATH = SDCARD_LILIAO_PATH + File.separator + "liLiao_canera_cache" + File.separator;

    public static final String LILIAO_IMAGE_CACHE_PATH = SDCARD_LILIAO_PATH + File.separator + "image_cache" + File.separator;

	/**
	 * mkdirs also creates missing parent folders. Its boolean result is ignored.
	 */
	public static void createFolderpath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * "kk" is the hour of the day, so morning and afternoon times give different
	 * names. Two calls within one second still give the same name.
	 */
	public static String getRandomImageName(boolean isCrop) {
		String imageName;
		if (isCrop){
			imageName = DateFormat.format("yyyyMMdd_kkmmss",
					Calendar.getInstance(Locale.CHINA)) + "_cut.jpg";
		}else{
			imageName = DateFormat.format("yyyyMMdd_kkmmss",
					Calendar.getInstance(Locale.CHINA)) + ".jpg";
		}
		return imageName;
	}
}
