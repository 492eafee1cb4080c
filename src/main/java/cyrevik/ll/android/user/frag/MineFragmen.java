/*
 * Shows the signed-in user's profile screen: nickname, phone, sex and avatar, read from
 * UserManager, plus rows that open other activities. The avatar is drawn twice, once sharp in the
 * circle view and once blurred as the header background. Changing the avatar runs through several
 * steps: the picker dialog calls cameraCallback or photoSelectCallback, onActivityResult sends the
 * image to the square cropper, handleCrop passes the cropped file to uploadPic, and the returned
 * URL is sent to DataDriver.updateUserIcon before the user info is saved locally and redrawn. The
 * views are redrawn on resume, on a RefreshMineEvent, on a profile-edit result and after an avatar
 * update.
 */
package cyrevik.ll.android.user.frag;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.utils.TextUtils.SexUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.lg.common.libary.event.EventBus;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.manager.UserManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MineAccountActivity;
import cyrevik.ll.android.user.activity.MineCrashCouponActivity;
import cyrevik.ll.android.user.activity.MineFrequentlyUsedAddressActivity;
import cyrevik.ll.android.user.activity.MineInformationActivity;
import cyrevik.ll.android.user.activity.MineMealCardActivity;
import cyrevik.ll.android.user.activity.MineMessgeActivity;
import cyrevik.ll.android.user.activity.MineOrderActivity;
import cyrevik.ll.android.user.activity.MinePendingOrderActivity;
import cyrevik.ll.android.user.activity.MineSettingActivity;
import cyrevik.ll.android.user.activity.MineStoreUpActivity;
import cyrevik.ll.android.user.base.BaseFragment;
import cyrevik.ll.android.user.crop.Crop;
import cyrevik.ll.android.user.pojo.RefreshMineEvent;
import cyrevik.ll.android.user.utils.FilePathManager;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LiLiaoUtils;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.view.CircleImageView;
import cyrevik.ll.android.user.view.MineSelectHeadPicShowDialog;

import org.apache.http.Header;

public class MineFragmen extends BaseFragment implements View.OnClickListener, MineSelectHeadPicShowDialog.SelectHeadPicDialogCallback {

    /**
     * Root view handed to initviews, kept so the fragment can reach its layout later.
     */
    public View view;

    /**
     * Message code that myhandler answers by redrawing the profile views.
     */
    private static final int LOAD_DATA_SUCCESS = 0x1004;
    private static final String TAG = "MineFragmen";


    private TextView label_title, username;
    private ImageButton btn_back;
    private RelativeLayout rela_more, rela_pending, rela_my_order, rela_mine_meal_card, rela_mine_voucher, rela_mine_wallet, rela_mine_collection,
            rela_mine_commonly_used, rela_mine_message, rela_mine_setting;

    private LinearLayout top_bar_linear;
    private ImageView iv_head_bg;
    private CircleImageView myHeadCircleImage;
    TextView sex;
    /**
     * Cached user, reloaded from UserManager on every setDataToView call; uploadPic writes the new
     * photo URL into it before saving.
     */
    private UserInfoResult.UserInfo userEntity = null;
    private TextView phone;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Options for the header background: the placeholder is used for loading, empty and failed
     * URLs, images are cached, and BlurBitmapDisplay is given 25f; build() is called on each
     * display.
     */
    private DisplayImageOptions.Builder imageOptionsBuilder2;

    /**
     * Built without a Looper argument, so it posts to the Looper of the thread that constructs the
     * fragment; onDestroy clears its queue.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUCCESS:
                    setDataToView();
                    break;
            }
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initviews(View view) {
        this.view = view;
        label_title = (TextView) view.findViewById(R.id.label_title);
        btn_back = (ImageButton) view.findViewById(R.id.btn_back);

        rela_more = (RelativeLayout) view.findViewById(R.id.rela_more);
        rela_pending = (RelativeLayout) view.findViewById(R.id.rela_pending);
        rela_my_order = (RelativeLayout) view.findViewById(R.id.rela_my_order);
        rela_mine_meal_card = (RelativeLayout) view.findViewById(R.id.rela_mine_meal_card);
        rela_mine_voucher = (RelativeLayout) view.findViewById(R.id.rela_mine_voucher);
        rela_mine_wallet = (RelativeLayout) view.findViewById(R.id.rela_mine_wallet);
        rela_mine_collection = (RelativeLayout) view.findViewById(R.id.rela_mine_collection);
        rela_mine_commonly_used = (RelativeLayout) view.findViewById(R.id.rela_mine_commonly_used);
        rela_mine_message = (RelativeLayout) view.findViewById(R.id.rela_mine_message);
        iv_head_bg = (ImageView) view.findViewById(R.id.iv_head_bg);
        rela_mine_setting = (RelativeLayout) view.findViewById(R.id.rela_mine_setting);
        myHeadCircleImage = (CircleImageView) view.findViewById(R.id.myHeadCircleImage);
        top_bar_linear = (LinearLayout) view.findViewById(R.id.top_bar_linear);
        username = (TextView) view.findViewById(R.id.username);
        phone = (TextView) view.findViewById(R.id.phone);
        sex = (TextView) view.findViewById(R.id.sex);

        // 标题
        label_title.setText("我的");
        btn_back.setVisibility(View.GONE);

        rela_more.setOnClickListener(this);
        rela_pending.setOnClickListener(this);
        rela_my_order.setOnClickListener(this);
        rela_mine_meal_card.setOnClickListener(this);


        rela_mine_voucher.setOnClickListener(this);
        rela_mine_wallet.setOnClickListener(this);
        rela_mine_collection.setOnClickListener(this);


        rela_mine_commonly_used.setOnClickListener(this);
        rela_mine_message.setOnClickListener(this);
        rela_mine_setting.setOnClickListener(this);

        myHeadCircleImage.setOnClickListener(this);
        top_bar_linear.setOnClickListener(this);


        // Shared loader and default options come from a singleton built with the application
        // context, so the loader does not hold this activity.
        ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager.getInstance(getActivity().getApplicationContext());
        imageLoader = loaderUtilsManager.imageLoader;
        options = loaderUtilsManager.options;
        imageOptionsBuilder2 = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_fake).showImageForEmptyUri(R.drawable.img_fake)
                .showImageOnFail(R.drawable.img_fake).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new BlurBitmapDisplay(25f));


        setDataToView();//配置数据
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.top_bar_linear:// 修改个人信息
                openActivitySetData(MineInformationActivity.class);
                break;

            case R.id.myHeadCircleImage:

                showSeletPhotoDialog();
                break;

            case R.id.rela_more:
                // Hands the host activity to LGCommon with a false flag instead of opening an
                // activity here.
                LGCommon.getInstance().obtianUserAndSafetyInstance(getActivity(), false);
                break;


            case R.id.rela_pending:// 未完成订单
                openNewActivity(MinePendingOrderActivity.class);
                break;

            case R.id.rela_my_order:// 我的订单
                openNewActivity(MineOrderActivity.class);
                break;

            case R.id.rela_mine_meal_card:// 我的餐卡
                openNewActivity(MineMealCardActivity.class);
                break;


            case R.id.rela_mine_voucher:// 我的卡卷
                openNewActivity(MineCrashCouponActivity.class);
                break;

            case R.id.rela_mine_wallet:// 我的钱包
                Intent intent = new Intent(getActivity(), MineAccountActivity.class);
                startActivity(intent);
                break;

            case R.id.rela_mine_collection:// 我的收藏
                openNewActivity(MineStoreUpActivity.class);
                break;


            case R.id.rela_mine_commonly_used:// 常用地址
                Intent intent5 = new Intent(getActivity(), MineFrequentlyUsedAddressActivity.class);
                startActivity(intent5);
                break;

            case R.id.rela_mine_message:// 消息
                openNewActivity(MineMessgeActivity.class);
                break;

            case R.id.rela_mine_setting:// 设置
                openNewActivity(MineSettingActivity.class);
                break;


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued LOAD_DATA_SUCCESS message so setDataToView cannot run after the
        // fragment is destroyed.
        if (myhandler != null) {
            myhandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the camera output URI after recreation, which camearSuccess needs once the
        // camera returns; an existing value is not overwritten.
        if (savedInstanceState != null && uriCamera == null) {
            uriCamera = savedInstanceState.getParcelable("uriCamera");
        }
        // Registration here pairs with unregister in onDestroyView, so events only arrive while
        // the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera file location survives recreation of the fragment while the camera
        // app is open.
        outState.putParcelable("uriCamera", uriCamera);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打开新的Activity
     */
    private void openNewActivity(Class cla) {
        Intent intent = new Intent(getActivity(), cla);
        startActivity(intent);
    }

    /**
     * 打开新的Activity
     */
    private void openActivitySetData(Class cla) {
        Intent intent = new Intent(getActivity(), cla);
        // The request code is matched in onActivityResult. The view is refreshed only when the
        // screen returns its result code.
        startActivityForResult(intent, MineInformationActivity.UPDATE_INFO_REQUEST_CODE);
    }

    /**************************************************************
     * 更改头像
     **************************/
    private void showSeletPhotoDialog() {
        MineSelectHeadPicShowDialog dialog = new MineSelectHeadPicShowDialog(getActivity());
        dialog.setListenerCallback(this);
        dialog.show();
    }

    /**
     * Request codes matched in onActivityResult; the crop step uses the literal 6709 in both
     * openCutPohtoActivity and onActivityResult, and the two must stay equal.
     */
    private static final int OPEN_CAMERA_REQUEST_CODE = 0x1001;
    private static final int OPEN_PHOTO_SELECT_REQUEST_CODE = 0x1002;


    /**
     * Set in cameraCallback and read in camearSuccess; it is the file the camera writes the full
     * photo into.
     */
    Uri uriCamera = null;



    @Override
    public void cameraCallback() {
        // The folder is created before the URI is built, and the file URI goes in EXTRA_OUTPUT, so
        // the photo lands at a known path and the result intent is not needed.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String name = FilePathManager.getRandomImageName(false);
        String filename = FilePathManager.LILIAO_CAMERA_PATH + name;
        FilePathManager.createFolderpath(FilePathManager.LILIAO_CAMERA_PATH);
        Logger.logger(TAG, "图片名字filename=" + filename);
        uriCamera = Uri.fromFile(new File(filename));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCamera);
        startActivityForResult(intent, OPEN_CAMERA_REQUEST_CODE);
    }

    @Override
    public void photoSelectCallback() {
        // The picker returns the chosen image as a content URI in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, OPEN_PHOTO_SELECT_REQUEST_CODE);
    }

    /**
     * Crop output file, assigned fresh in openCutPohtoActivity for each crop.
     */
    Uri cutUri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logger(TAG, "onActivityResult执行了" + ",   requestCode=" + requestCode + ",resultCode=" + resultCode + ",Activity.RESULT_OK=" + Activity.RESULT_OK);
        // Camera and picker results only go on to cropping with RESULT_OK; every crop result goes
        // to handleCrop, which sorts success from error.
        switch (requestCode) {
            case OPEN_CAMERA_REQUEST_CODE: // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    camearSuccess();
                }
                break;
            case OPEN_PHOTO_SELECT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    openCutPohtoActivity(data.getData());
                }
                break;

            case 6709:
                Logger.logger(TAG, "Crop.REQUEST_CROP" + " resultCode=" + resultCode);
                handleCrop(resultCode, data);// 图片裁切之后
                break;

            case MineInformationActivity.UPDATE_INFO_REQUEST_CODE:
                // Only the result code set by MineInformationActivity triggers a redraw; a
                // cancelled edit leaves the views as they are.
                if (MineInformationActivity.UPDATE_INFO_RESULT_CODE == resultCode) {
                    setDataToView();
                }
                break;
        }
    }

    /**
     * @category 拍照成功
     */
    private void camearSuccess() {
        // If external storage is not mounted the step only logs and no crop starts, so the photo
        // is dropped.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Logger.logger(TAG, "您的SDCard不可以用.");
        } else {
            openCutPohtoActivity(uriCamera);
        }
    }

    /**
     * @category 原始的照片 打开剪切照片
     */
    private void openCutPohtoActivity(Uri source) {
        // The name helper is called with true here and false for camera shots, and both files
        // share the camera folder.
        String cutName = FilePathManager.getRandomImageName(true);
        String cutNameLocal = FilePathManager.LILIAO_CAMERA_PATH + cutName;
        FilePathManager.createFolderpath(FilePathManager.LILIAO_CAMERA_PATH);
        cutUri = Uri.fromFile(new File(cutNameLocal));
        // The selection is forced to a square and capped at 360 pixels a side, so for example a
        // 1000 by 1000 pick comes back as 360 by 360; the result returns with code 6709.
        new Crop(source).output(cutUri).asSquare().withMaxSize(360, 360).start(getActivity(), this, 6709);// 照片剪切成方形,最大360*360

    }

    private void handleCrop(int resultCode, Intent result) {
        // On success the crop output URI is turned into a file path for upload; code 404 shows the
        // cropper's error message, and any other code, such as a cancel, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            String cutResultPath = LiLiaoUtils.getRealFilePath(getActivity(), Crop.getOutput(result));

            Logger.logger(TAG, "剪切后的图片路径是cutResultPath=" + cutResultPath);
            upLoadUserHead(cutResultPath);// 上传用户图像
        } else if (resultCode == 404) {
            Toast.makeText(getActivity(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // 刷新UI数据的事件回调
    public void onEventMainThread(RefreshMineEvent event) {
        userEntity = UserManager.getInstance().getUserInfo();
        setDataToView();
    }

    /**************************************************************
     * 配置UI数据
     **************************/
    private void setDataToView() {

        // Reads the stored user each time; if none is stored, every view keeps its current
        // content.
        userEntity = UserManager.getInstance().getUserInfo();
        if (userEntity != null) {
            //头像图片路径
            String headUrl = userEntity.getPhoto();
            String phone = userEntity.getMobile();
            String userName = userEntity.getNickName();
            // An empty nickname or phone leaves the previous text in place, while sex is always
            // rewritten through SexUtils.
            if (!TextUtils.isEmpty(userName)) {
                this.username.setText(userName);
            }
            if (!TextUtils.isEmpty(phone)){
                this.phone.setText(phone);
            }
            this.sex.setText(SexUtils.getSexStr(userEntity.sex));

            //加载图片 填充到控件
            imageLoader.displayImage(headUrl, myHeadCircleImage, options);// 加载图片

            // The same URL feeds both views: the circle uses the shared options, and the
            // background uses a new blurred options object built from the builder.
            imageLoader.displayImage(headUrl, iv_head_bg, imageOptionsBuilder2.build());
        }

    }

    /**
     * 把用户的图像上传
     */
    private void upLoadUserHead(String filepath) {
        uploadPic(filepath);

    }

    /**
     * @param protraitPath
     * @category 网络图像上传
     */
    private void uploadPic(final String protraitPath) {
        // A null or blank path shows a toast and sends no request.
        if (null == protraitPath || protraitPath.trim().equals("")) {
            showToast("请先拍照,然后再上传图片");
            return;
        } else {
            final File file = new File(protraitPath);
            // If the file is missing, nothing happens and no message is shown.
            if (file.exists()) {
                RequestParams params = null;

                try {
                    params = new RequestParams();
                    // The file goes into a multipart field named "file"; put can throw
                    // FileNotFoundException, caught below.
                    params.put("file", file);
                    LGHttp.getInstance().doPost(getActivity(), "https://upload.example/appUpload/10/", params, new LgHttpJsonCallBack<HttpResult>() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String response, HttpResult httpResult) {

                            // The upload response's data field is taken as the new icon URL and
                            // sent to the server as the user's icon before anything changes
                            // locally.
                            final String iconUrl = httpResult.data;
                            DataDriver.updateUserIcon(iconUrl, new HasFailureCallback() {
                                @Override
                                public void onFinish() {

                                    // Only after the server update finishes is the cached user
                                    // changed, saved through UserManager and redrawn, so a failed
                                    // update leaves the old avatar.
                                    userEntity.photo = iconUrl;
                                    UserManager.getInstance().saveUserInfo(getActivity(), userEntity);
                                    setDataToView();
                                }

                                @Override
                                public void onFailured(String msg) {
                                    showToast("更新头像失败");
                                }
                            });

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String response, HttpResult httpResult) {
                            // An upload failure shows a toast and calls stopLoading; the success
                            // path does not call it.
                            showToast("上传失败");
                            stopLoading();
                        }

                        @Override
                        protected HttpResult parseResponse(String response, boolean isJsonArray) throws Throwable {
                            // The response text is turned into an HttpResult by HttpResultUtils
                            // before onSuccess or onFailure receives it.
                            return HttpResultUtils.parseJson(response);
                        }
                    });

                } catch (FileNotFoundException e) {
                    // A file that cannot be opened is only printed to the stack trace; no request
                    // is sent and no message is shown.
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so edits saved while other activities were in front appear on
        // return.
        setDataToView();
    }
}
