/*
 * Loads an image into an ImageView after appending the view's current size to the path as
 * "@<width>w_<height>h", either in pixels or converted to dp using the display density. The actual
 * loading goes to the Universal Image Loader singleton; the single instance here holds no state.
 */
package com.cyrevik.app.liliao.utils;

import android.util.Log;
import android.widget.ImageView;

import com.cyrevik.app.liliao.CyrevikApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewImageLoader
{
  public static int TO_PX_SCALE = 1;
  public static int TO_DP_SCALE = 2;
  private static NewImageLoader instance;

  public static NewImageLoader getInstance()
  {
    if (instance == null)
      instance = new NewImageLoader();
    return instance;
  }

  public void displayImage(String path, ImageView imageView, DisplayImageOptions imageOptions)
  {
    displayImage(path, imageView, imageOptions, TO_PX_SCALE);
  }

  public void displayImage(String path, ImageView imageView, DisplayImageOptions imageOptions, int type)
  {
    String newUrl;
    // Sizes are read at call time; a view not yet laid out reports 0, giving "@0w_0h". A type
    // other than the two constants loads nothing.
    if (type == TO_PX_SCALE) {
    Log.d("NewImageLoader", " Uri ="+path+",Width ="+imageView.getWidth()+",Height ="+imageView.getHeight());
    newUrl = "@" + imageView.getWidth() + "w_" + imageView.getHeight() + "h";
    newUrl = path+newUrl;
    Log.d("NewImageLoader", "newUri ="+newUrl+",Width ="+imageView.getWidth()+",Height ="+imageView.getHeight());
    ImageLoader.getInstance().displayImage(newUrl, imageView, imageOptions);
    }
    else if (type == TO_DP_SCALE){
        // At density 2.0 a 300 by 200 pixel view becomes 150 by 100, so the path ends in
        // "@150w_100h".
        int Width = pxTodip(imageView.getWidth());
        int Heigt = pxTodip(imageView.getHeight());
        Log.d("NewImageLoader", " Uri ="+path+",Width ="+Width+",Height ="+Heigt);
        newUrl = "@" + Width + "w_" + Heigt + "h";
        newUrl = path+newUrl;
        Log.d("NewImageLoader", "newUri ="+newUrl+",Width ="+Width+",Height ="+Heigt);
        ImageLoader.getInstance().displayImage(newUrl, imageView, imageOptions);
    }

  }

 /**
  * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus
  * 0.5 gives 28.
  */
 public int dipTopx(float dpValue) {
    final float scale = CyrevikApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
}

  /**
   * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
   */
  public int pxTodip(float pxValue) {
    final float scale = CyrevikApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
    return (int) (pxValue / scale + 0.5f);
  }
}
