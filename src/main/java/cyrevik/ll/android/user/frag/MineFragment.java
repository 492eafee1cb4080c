/*
 * Shows the signed-in user's profile page and lets the user replace their head picture. Name,
 * phone, sex and picture are re-read from UserManager by setDataToView, which runs on init, on
 * resume, on a RefreshMineEvent, on a handled message and after the info screen reports a change.
 * Taps on the rows open other activities. A tap on the head picture opens a dialog; its camera or
 * gallery callback starts an activity for a result, the result goes to cropping, and the crop
 * result is uploaded. On a successful upload the returned photo URL is saved into UserManager and
 * the page is redrawn. State shared across these steps is the camera file uri, which is kept in
 * the saved instance state, and the cached user object.
 */
package cyrevik.ll.android.user.frag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.pojo.NewMessageEvent;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.lg.common.LGCommon;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.display.BlurBitmapDisplay;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.http.RequestHandle;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.manager.UserManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MainActivity;
import cyrevik.ll.android.user.activity.MineAccountActivity;
import cyrevik.ll.android.user.activity.MineCardActivity;
import cyrevik.ll.android.user.activity.MineCrashCouponActivity;
import cyrevik.ll.android.user.activity.MineFrequentlyUsedAddressActivity;
import cyrevik.ll.android.user.activity.MineInformationActivity;
import cyrevik.ll.android.user.activity.MineMessgeActivity;
import cyrevik.ll.android.user.activity.MineOrderActivity;
import cyrevik.ll.android.user.activity.MinePendingOrderActivity;
import cyrevik.ll.android.user.activity.MineSettingActivity;
import cyrevik.ll.android.user.activity.MineStoreUpActivity;
import cyrevik.ll.android.user.crop.Crop;
import cyrevik.ll.android.user.pojo.RefreshMineEvent;
import cyrevik.ll.android.user.utils.FilePathManager;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LiLiaoUtils;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.view.MineSelectHeadPicShowDialog;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener, MineSelectHeadPicShowDialog.SelectHeadPicDialogCallback {
	private static final String TAG = "MineFragment";
	@InjectView(R.id.btn_back)
	ImageButton btnBack;
	@InjectView(R.id.label_title)
	TextView labelTitle;
	@InjectView(R.id.iv_head_bg)
	ImageView ivHeadBg;
	@InjectView(R.id.myHeadCircleImage)
	ImageView myHeadCircleImage;
	@InjectView(R.id.username)
	TextView username;
	@InjectView(R.id.sex)
	TextView sex;
	@InjectView(R.id.phone)
	TextView phone;
	@InjectView(R.id.top_bar_linear)
	LinearLayout topBarLinear;
	@InjectView(R.id.rela_more)
	RelativeLayout relaMore;
	@InjectView(R.id.rela_pending)
	RelativeLayout relaPending;
	@InjectView(R.id.rela_my_order)
	RelativeLayout relaMyOrder;
	@InjectView(R.id.rela_mine_meal_card)
	RelativeLayout relaMineMealCard;
	@InjectView(R.id.rela_mine_voucher)
	RelativeLayout relaMineVoucher;
	@InjectView(R.id.rela_mine_wallet)
	RelativeLayout relaMineWallet;
	@InjectView(R.id.rela_mine_collection)
	RelativeLayout relaMineCollection;
	@InjectView(R.id.rela_mine_commonly_used)
	RelativeLayout relaMineCommonlyUsed;
	@InjectView(R.id.rela_mine_message)
	RelativeLayout relaMineMessage;
	@InjectView(R.id.rela_mine_setting)
	RelativeLayout relaMineSetting;
	@InjectView(R.id.ic_red_point)
	ImageView micRedPoint;

	/**
	 * The switch in onActivityResult needs these request codes and SET_DATA_REQUEST_CODE to be
	 * distinct compile-time constants. Two equal values would be duplicate case labels and stop
	 * compilation.
	 */
	private static final int OPEN_CAMERA_REQUEST_CODE = 0x1001;
	private static final int OPEN_PHOTO_SELECT_REQUEST_CODE = 0x1002;
	// 打开个人信息页面的请求码及信息已修改的结果码
	private static final int SET_DATA_REQUEST_CODE = MineInformationActivity.UPDATE_INFO_REQUEST_CODE;
	private static final int SET_DATA_RESULT_CODE = MineInformationActivity.UPDATE_INFO_RESULT_CODE;
	// 剪切图片的请求码及剪切出错的结果码
	private static final int CROP_REQUEST_CODE = 6709;
	/**
	 * handleCrop reads this result code as a crop failure and takes the message from the error
	 * carried in the result intent.
	 */
	private static final int CROP_RESULT_ERROR = 404;

	private ImageLoader imageLoader;// ImageLoader辅助类

	private DisplayImageOptions options;// 对图片处理工具类（圆角，模糊等等）
	/**
	 * Blurred display options for the header background, with blur radius 25. They are set in
	 * initViews and built again on every setDataToView.
	 */
	private DisplayImageOptions.Builder imageOptionsBuilder2;
	/**
	 * A cached copy that setDataToView replaces on each call. The upload callback writes the new
	 * photo URL into it and then saves it through UserManager.
	 */
	private UserInfoResult.UserInfo userEntity = null;
	private static final int LOAD_DATA_SUCCESS = 0x1004;
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that constructs
	 * the fragment. A LOAD_DATA_SUCCESS message redraws the profile views, and onDestroy drops any
	 * messages still pending.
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
	private RequestHandle requestHandle;

	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_mine;
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	/**
	 * 初始化控件
	 */
	public void initViews() {
		// Copies the red point state held by MainActivity when the views are set up. Opening the
		// messages row hides the point again.
		if (MainActivity.redPointStatue) {
			micRedPoint.setVisibility(View.VISIBLE);
		} else {
			micRedPoint.setVisibility(View.GONE);
		}
		ManagedEventBus.getInstance().register(this);
		labelTitle.setText("我的");
		btnBack.setVisibility(View.GONE);
		relaMore.setOnClickListener(this);
		relaPending.setOnClickListener(this);
		relaMyOrder.setOnClickListener(this);
		relaMineMealCard.setOnClickListener(this);
		relaMineVoucher.setOnClickListener(this);
		relaMineWallet.setOnClickListener(this);
		relaMineCollection.setOnClickListener(this);
		relaMineCommonlyUsed.setOnClickListener(this);
		relaMineMessage.setOnClickListener(this);
		relaMineSetting.setOnClickListener(this);
		myHeadCircleImage.setOnClickListener(this);
		topBarLinear.setOnClickListener(this);

		ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager.getInstance(getActivity().getApplicationContext());
		this.imageLoader = loaderUtilsManager.imageLoader;
		this.options = loaderUtilsManager.options;
		imageOptionsBuilder2 = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_fake).showImageForEmptyUri(R.drawable.img_fake).showImageOnFail(R.drawable.img_fake).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).displayer(new BlurBitmapDisplay(25));
		// This must stay last, because it uses imageLoader and the blur options assigned just
		// above.
		setDataToView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_bar_linear:
				openActivitySetData(MineInformationActivity.class);
				break;
			case R.id.myHeadCircleImage:
				showSeletPhotoDialog();
				break;
			case R.id.rela_more:
				LGCommon.getInstance().obtianUserAndSafetyInstance(getActivity(),false);
				break;
			case R.id.rela_pending:
				//未付款
				openNewActivity(MinePendingOrderActivity.class);
				break;
			case R.id.rela_my_order:
				//我的订单
				openNewActivity(MineOrderActivity.class);
				break;
			case R.id.rela_mine_meal_card:
				//我的卡
				openNewActivity(MineCardActivity.class);
				break;
			case R.id.rela_mine_voucher:
				//我的代金券
				openNewActivity(MineCrashCouponActivity.class);
				break;
			case R.id.rela_mine_wallet:
				//费用管理
				Intent walletIntent = new Intent(getActivity(), MineAccountActivity.class);
				startActivity(walletIntent);
				break;
			case R.id.rela_mine_collection:
				//店铺收藏
				openNewActivity(MineStoreUpActivity.class);
				break;
			case R.id.rela_mine_commonly_used:
				//常用地址
				Intent intent = new Intent(getActivity(), MineFrequentlyUsedAddressActivity.class);
				startActivity(intent);
				break;
			case R.id.rela_mine_message:
				//我的消息
				ManagedEventBus.getInstance().post(new NewMessageEvent(false));
				micRedPoint.setVisibility(View.GONE);
				openNewActivity(MineMessgeActivity.class);
				break;
			case R.id.rela_mine_setting:
				//我的设置
				openNewActivity(MineSettingActivity.class);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (myhandler != null) {
			myhandler.removeCallbacksAndMessages(null);
		}
		ManagedEventBus.getInstance().unregister(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (savedInstanceState != null && uriCamera == null) {
			uriCamera = savedInstanceState.getParcelable("uriCamera");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("uriCamera", uriCamera);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	private void openNewActivity(Class activityClass) {
		Intent intent = new Intent(getActivity(), activityClass);
		startActivity(intent);
	}
	/**
	 * Opens the screen with SET_DATA_REQUEST_CODE, so returning with SET_DATA_RESULT_CODE triggers
	 * a redraw in onActivityResult.
	 */
	private void openActivitySetData(Class activityClass) {
		Intent intent = new Intent(getActivity(), activityClass);
		this.startActivityForResult(intent, SET_DATA_REQUEST_CODE);
	}

	private void showSeletPhotoDialog() {
		MineSelectHeadPicShowDialog dialog = new MineSelectHeadPicShowDialog(getActivity());
		dialog.setListenerCallback(this);
		dialog.show();
	}

	@Override
	public void cameraCallback() {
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
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, OPEN_PHOTO_SELECT_REQUEST_CODE);
	}

	Uri uriCamera = null;
	Uri cutUri = null;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.logger(TAG, "onActivityResult执行了,   requestCode=" + requestCode + ",resultCode=" + resultCode + ",Activity.RESULT_OK=-1");
		switch (requestCode) {
			case OPEN_CAMERA_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					camearSuccess();
				}
				break;
			case OPEN_PHOTO_SELECT_REQUEST_CODE:
				if (resultCode == Activity.RESULT_OK) {
					openCutPohtoActivity(data.getData());
					LogUtils.e("MineFragment", data.getData() + "从相机选择了");
				}
				break;
			case SET_DATA_REQUEST_CODE: {
				if (SET_DATA_RESULT_CODE == resultCode) {
					setDataToView();
				}
				break;
			}
			case CROP_REQUEST_CODE:
				Logger.logger(TAG, "Crop.REQUEST_CROP resultCode=" + resultCode);
				handleCrop(resultCode, data);
				break;
		}
	}

	private void camearSuccess() {
		// When external storage is not mounted the photo is not cropped and only a log line is
		// written.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Logger.logger(TAG, "您的SDCard不可以用.");
		} else {
			//开启选择照片截取照片界面
			openCutPohtoActivity(uriCamera);
		}
	}

	/**
	 * Each crop writes to a new randomly named file in the same camera folder. The output is
	 * square and at most 360 by 360. The fragment is passed with CROP_REQUEST_CODE so that the
	 * result arrives in this fragment's onActivityResult under that case.
	 */
	private void openCutPohtoActivity(Uri source) {
		String cutName = FilePathManager.getRandomImageName(true);
		String cutNameLocal = FilePathManager.LILIAO_CAMERA_PATH + cutName;
		FilePathManager.createFolderpath(FilePathManager.LILIAO_CAMERA_PATH);
		cutUri = Uri.fromFile(new File(cutNameLocal));
		new Crop(source).output(cutUri).asSquare().withMaxSize(360, 360).start(getActivity(), this, CROP_REQUEST_CODE);
	}

	private void handleCrop(int resultCode, Intent result) {
		if (resultCode == Activity.RESULT_OK) {
			// The crop output uri is turned into a file path because uploadPic and BitmapFactory
			// work on paths.
			String cutResultPath = LiLiaoUtils.getRealFilePath(getActivity(), Crop.getOutput(result));
			Logger.logger(TAG, "剪切后的图片路径是cutResultPath=" + cutResultPath);
			upLoadUserHead(cutResultPath);

		} else if (resultCode == CROP_RESULT_ERROR) {
			Toast.makeText(getActivity(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Called through the event bus registered in initViews, whenever another part of the app posts
	 * a RefreshMineEvent.
	 */
	public void onEventMainThread(RefreshMineEvent re) {
		//刷新我的页面事件
		userEntity = UserManager.getInstance().getUserInfo();
		setDataToView();
	}

	/**
	 * When there is no stored user, nothing changes. An empty name or phone leaves the previous
	 * text in place, while sex is always overwritten. The same photo URL is loaded twice: rounded
	 * into the head circle and blurred into the header background.
	 */
	private void setDataToView() {
		userEntity = UserManager.getInstance().getUserInfo();
		if (userEntity != null) {
			String headUrl = userEntity.getPhoto();
			String phone = userEntity.getMobile();
			String userName = userEntity.getNickName();
			if (!TextUtils.isEmpty(userName)) {
				username.setText(userName);
			}
			if (!TextUtils.isEmpty(phone)) {
				this.phone.setText(phone);
			}
			sex.setText(com.cyrevik.app.liliao.utils.TextUtils.SexUtils.getSexStr(userEntity.sex));
			imageLoader.displayImage(headUrl, myHeadCircleImage, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
			imageLoader.displayImage(headUrl, ivHeadBg, imageOptionsBuilder2.build());
		}
	}

	/*=================================上传图片==================================*/

	/**
	 * 上传用户的头像
	 * @param filepath 上传服务器前，上传到本地的路径
	 */
	private void upLoadUserHead(String filepath) {
		LogUtils.e(TAG, "上传图片了::" + filepath);
		// The cropped file is shown at once, before the upload finishes. After a successful
		// upload, setDataToView replaces it with the image at the returned URL.
		Bitmap bitmap = BitmapFactory.decodeFile(filepath);
		myHeadCircleImage.setImageBitmap(bitmap);
		uploadPic(filepath);
	}

	/**
	 * 上传图片
	 * @param protraitPath
	 *            图片路径
	 */
	private void uploadPic(String protraitPath) {
		// A null or blank path shows a toast and stops. A path to a file that does not exist stops
		// silently.
		if (protraitPath == null || protraitPath.trim().equals("")) {
			getBaseActivity().showToast("请先拍照,然后再上传图片");
			return;
		}
		File file = new File(protraitPath);
		if (!file.exists()) {
			return;
		}
		RequestParams params = new RequestParams();
		try {
			// The request carries the image as "file" with type image/png, plus the user id as
			// "uId". put can throw FileNotFoundException, which is caught at the end of the method
			// and only printed.
			params.put("file", file, "image/png");
			params.put("uId", UserManager.getInstance().getUserId());
			requestHandle = LGHttp.getInstance().doPost(getActivity(), "http://common.service.example/api/customer/uploadPhoto", params, new LgHttpJsonCallBack<HttpResult>() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, String responseString, HttpResult t) {
					// The response's data field is expected to be a JSON string holding a "photo"
					// URL. A JSONException is only printed, leaving the stored user unchanged.
					String JsonString = t.data;
					try {
						JSONObject obj = new JSONObject(JsonString);
						String iconUrl = obj.getString("photo");
						LogUtils.e(TAG, "上传图片成功了::" + iconUrl);
						userEntity.photo = iconUrl;
						UserManager.getInstance().saveUserInfo(getActivity(), userEntity);
						// The response can arrive after the view has been destroyed and its fields
						// reset, so the redraw runs only while the view exists. The saved user
						// info is still updated either way.
						if (!viewDestroyed) {
							setDataToView();
						}

					} catch (JSONException e) {
						e.printStackTrace();

					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, HttpResult t) {
					// Shows the raw response text and then a generic failure toast.
					Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_LONG).show();
					System.out.println(responseString);

					getBaseActivity().showToast("上传失败");
				}

				@Override
				protected HttpResult parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
					return HttpResultUtils.parseJson(rawJsonData, false);
				}


			});
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}/*=================================上传图片结束==================================*/

	@Override
	public void onResume() {
		super.onResume();
		setDataToView();
	}
}
