/*
 * Lets a screen pick one image or up to nine images through MultiImageSelectorActivity, can
 * square-crop a single pick, and reports the file paths through a callback. Every public open
 * method ends in the private openMultiImageSelector. That method stores the callback in the shared
 * singleton field and starts the picker for a result. The host Activity or Fragment must pass its
 * onActivityResult to this class, which gives the picked paths or the crop output to whichever
 * callback is stored at that moment. Starting a second pick before the first result arrives
 * therefore replaces the first callback.
 */
package com.lg.common.multiimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.lg.common.libary.util.MD5Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LGMultiImage {

    /**
     * Single shared instance, created lazily by getInstance; the open methods and onActivityResult
     * must run on the same object for the stored callback to be found.
     */
    public static LGMultiImage mInstance;
    /**
     * Callback for the next result; each open call overwrites it, the single-image wrapper
     * overwrites it again before cropping, and onActivityResult reads it.
     */
    public OnImageSelectedCallBack onImageSelectedCallBack;

    /**
     * 获取多选图片对象
     * @return
     */
    public synchronized static LGMultiImage getInstance(){
        if(mInstance == null){
            mInstance = new LGMultiImage();
        }
        return mInstance;
    }

    /**
     * 打开单个图片选择器，不裁剪
     * @param object 需要传入Activity
     * @param cb
     */
    public void openSignImageSelector(Activity object, final OnSignImageSelectedCallBack cb){
        // Passing false skips cropping, and -1 for both sizes means no size limit.
        openSignImageSelector(object, false, -1, -1, cb);
    }

    public void openSignImageSelector(Fragment object, final OnSignImageSelectedCallBack cb){
        openSignImageSelector(object, false, -1, -1, cb);
    }


    /**
     * 打开多图Activity 选择器
     * @param context
     * @param selectCount 选择图片的张数
     * @param cb
     */
    public void openMultiImageSelector(Activity context,int selectCount, final OnImageSelectedCallBack cb){
        // Clamps the count into 1..9: 0 or -3 becomes 9, 15 becomes 9, and 4 stays 4.
        selectCount = selectCount <= 0 ? 9 : selectCount > 9 ? 9 : selectCount;
        openMultiImageSelector(context, selectCount, false, cb);
    }

    public void openMultiImageSelector(Fragment context, int selectCount, final OnImageSelectedCallBack cb) {
        selectCount = selectCount <= 0 ? 9 : selectCount > 9 ? 9 : selectCount;
        openMultiImageSelector(context, selectCount, false, cb);
    }

    /**
     * 打开 单个图片选择器
     * @param object 需要传入Activity或Fragment
     * @param isCropImage 是否需要对选择后的图片进行裁剪
     * @param width 目标宽度 -1 原始尺寸
     * @param height 目标高度 -1 原始尺寸
     * @param cb 图片选择后回调函数
     */
    public void openSignImageSelector(@NonNull final Object object, final boolean isCropImage, final int width, final int height, final OnSignImageSelectedCallBack cb) {
        // Runs the picker with a count of 1 and wraps cb; the wrapper gets the picked list and
        // then either starts a crop or passes the list straight to cb.
        openMultiImageSelector(object, 1, isCropImage, new OnImageSelectedCallBack() {
            @Override
            public void onSelectedResult(List<String> path) {
                // A null or empty selection stops here and cb is never called.
                if (path != null && path.size() != 0) {
                    Fragment mFragment = null;
                    Activity context;
                    if (object instanceof Fragment) {
                        mFragment = (Fragment) object;
                        context = mFragment.getActivity();
                    } else {
                        context = (Activity) object;
                    }
                    // Replaces the stored wrapper with cb, so the later crop result from
                    // onActivityResult reaches cb instead of re-entering this wrapper and cropping
                    // again.
                    LGMultiImage.this.onImageSelectedCallBack = cb;
                    if (isCropImage) {
                        ImageLoader.getInstance().clearMemoryCache();
                        Uri source = Uri.fromFile(new File(path.get(0)));
                        // The crop output goes to the cache directory, named by the MD5 of the
                        // source path, so cropping the same source again writes to the same file.
                        Uri destination = Uri.fromFile(new File(context.getCacheDir() + File.separator + MD5Util.getMD5String(path.get(0)) + ".jpg"));
                        Crop crop = Crop.of(source, destination);
                        // The limit applies when either side is given; for 300 and -1 the call
                        // becomes withMaxSize(300, -1).
                        crop = width != -1 || height != -1 ? crop.withMaxSize(width,height) :  crop;
                        // Starting the crop through the Fragment sends the result to that
                        // Fragment's onActivityResult, which must forward it here.
                        if(mFragment != null) {
                            crop.asSquare().start(context, mFragment);
                        } else {
                            crop.asSquare().start(context);
                        }
                    } else if(LGMultiImage.this.onImageSelectedCallBack != null) {
                        LGMultiImage.this.onImageSelectedCallBack.onSelectedResult(path);
                    }

                }
            }
        });
    }

    /**
     * The object must be an Activity or a Fragment; a Fragment has to be attached, because
     * getActivity returns null otherwise.
     */
    private void openMultiImageSelector(Object object,int selectCount, boolean isCropImage, OnImageSelectedCallBack cb){
        this.onImageSelectedCallBack = cb;
        Fragment mFragment = null;
        Activity context = null;
        if( object instanceof Fragment) {
            mFragment = (Fragment) object;
            context = mFragment.getActivity();
        } else {
            context = (Activity) object;
        }
        // 启动图片选择器
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);

        // 最大选择张数
        intent.putExtra("max_select_count", selectCount);
        // 选择模式：1 多选，0 单选
        intent.putExtra("select_count_mode", selectCount > 1 ? 1 : 0);
        // 多选时不显示摄像头
        intent.putExtra("show_camera", selectCount > 1 ? false :true);
        if(mFragment != null) {
            mFragment.startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            context.startActivityForResult(intent, REQUEST_IMAGE);
        }

    }


    /**
     * Sends both picker and crop results to the stored callback; other request codes and non-OK
     * results such as a cancel are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra("select_result");
            if(this.onImageSelectedCallBack != null) {
                this.onImageSelectedCallBack.onSelectedResult(mSelectPath);
            }

        } else if(requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK){
            // The crop output path is wrapped in a one-element list, so one list callback type
            // serves both cases.
            final String path = Crop.getOutput(data).getPath();
            if(this.onImageSelectedCallBack != null) {
                this.onImageSelectedCallBack.onSelectedResult(new ArrayList<String>(){{add(path);}});
            }
        }
    }

    public OnImageSelectedCallBack getOnImageSelectedCallBack() {
        return onImageSelectedCallBack;
    }

    /**
     * Request code used by both launch paths to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 2293;
    public static abstract class OnImageSelectedCallBack{
        /**
         * 图片选择后的回调
         * @param path 选择图片的路径
         */
        public abstract void  onSelectedResult(List<String> path);
    }

    /**
     * Adapts the list callback to a single path by passing only the first entry; null or empty
     * lists are dropped.
     */
    public static abstract class OnSignImageSelectedCallBack extends OnImageSelectedCallBack{
        /**
         * 单张图片选择回调
         * @param path 已被选择的图片的路径
         */
        public abstract void onSelectedResult(String  path);

        @Override
        public void onSelectedResult(List<String> path) {
            if(path != null && path.size() > 0){
                onSelectedResult(path.get(0));
            }
        }
    }
}
