/*
 * Shows the signed-in user's profile so it can be edited, then sends the changes to the server.
 * initViews reads the cached user from UserManager, fills the views, and routes taps on the sex,
 * birth-year and region rows to dialogs. The dialogs' callbacks write the user's choices into both
 * the views and the fields hometowm, sexFlag, ageData and userAge. On save the email is checked
 * first; sendUpdateInfoRequest then reads the views, calls DataDriver.updatUserInfo, and on finish
 * updates and stores the user, posts a RefreshMineEvent, and lets myhandler show a toast and
 * return the entity to the caller.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.DataCallback;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.app.liliao.utils.Time;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.libary.event.EventBus;
import com.lg.common.manager.UserManager;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.dialog.WheelViewDialog;
import cyrevik.ll.android.user.pojo.RefreshMineEvent;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.utils.Utils;
import cyrevik.ll.android.user.view.MineChoiceSexDialog;
import cyrevik.ll.android.user.view.ProvinceDialog;

/**
 * 个人信息编辑资料
 */
public class MineInformationUpdateActivity extends LiLiaoUserBaseActivity
		implements MineChoiceSexDialog.ChoiceManOrWomanCallback, WheelViewDialog.WheelViewCallback {

	/**
	 * What message codes myhandler handles; onFinish sends REQUEST_SUCCESS.
	 */
	private static final int REQUEST_SUCCESS = 0x1001;
	private static final int RQUEST_FAIL = 0x1002;
	private final String TAG = MineInformationUpdateActivity.class.getSimpleName();
	@InjectView(R.id.info_nickname_tv)
	EditText info_nickname_tv;
	@InjectView(R.id.info_sex_tv)
	TextView info_sex_tv;
	@InjectView(R.id.info_age_tv)
	TextView info_age_tv;
	@InjectView(R.id.info_wetchat_tv)
	EditText info_wetchat_tv;
	@InjectView(R.id.info_mail_tv)
	EditText info_mail_tv;
	@InjectView(R.id.info_address_tv)
	EditText info_address_tv;
	@InjectView(R.id.select_sex_linear)
	LinearLayout select_sex_linear;
	@InjectView(R.id.age_linear)
	LinearLayout age_linear;
	@InjectView(R.id.adress_linear)
	LinearLayout adress_linear;
	@InjectView(R.id.info_adress_tv)
	TextView info_adress_tv;
	/**
	 * The cached user object; on success it is changed in place and then passed back to the caller
	 * in the result intent.
	 */
	private UserInfoResult.UserInfo userEntity;
	String nickname;
	private String age;
	String wetchat;
	String appearPlace;
	private String sex;
	private String birthday;
	/**
	 * userAge and ageData are set only by whellViewDoneClick. If no year is picked they stay null,
	 * so an empty age is sent and the stored birthday is left unchanged.
	 */
	private Integer userAge = null;
	private String ageData = null;
	/**
	 * Starts as the server's homecity and is replaced by the region dialog; while it is null,
	 * saving is refused.
	 */
	private String hometowm = null;
	String mail;
	private MineInformationUpdateActivity emailChecker;
	/**
	 * 0 for "男", 1 for "女"; sendUpdateInfoRequest works it out again from the sex label before
	 * sending.
	 */
	private int sexFlag;
	private boolean requestStatus = false;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_information_update;
	}

	@Override
	protected void initViews() {

		emailChecker = new MineInformationUpdateActivity();

		userEntity=UserManager.getInstance().getUserInfo();

		getToolBar().setTitle("编辑资料");
		getToolBar().setRightBtn(
				-1, "保存", new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 验证输入的邮箱格式是否正确
						mail = info_mail_tv.getText().toString().trim();
						// Saving goes ahead only when the trimmed email matches the pattern; an
						// empty field does not match, so an email address is required.
						if (emailChecker.isEmail(mail)) {
							sendUpdateInfoRequest();
						}else {
							showToast("邮箱格式不正确");
						}
					}
				}
		);
		// The activity itself receives these clicks; onClick below sends each one to its dialog
		// based on the view id.
		select_sex_linear.setOnClickListener(this);
		age_linear.setOnClickListener(this);
		adress_linear.setOnClickListener(this);
		// Runs after the user has been loaded, because every value it shows is read from
		// userEntity.
		setDataToView();
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first, then the row-specific dialog opens.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.select_sex_linear:
				openSelectSexDialog();
				break;
			case R.id.age_linear:
				openSelectAge();
				break;
			case R.id.adress_linear:
				openCityDialog();
				break;
			default:
				break;
		}
	}

	/**
	 * 打开省市选择框
	 */
	private void openCityDialog() {
		final ProvinceDialog provinceDialog = new ProvinceDialog(this, R.style.mydialog2);
		provinceDialog.show();
		provinceDialog.setOnConfirmClickListene(new ProvinceDialog.OnRegionCallback() {
			@Override
			public void onRegionResult(String province, String city) {
				// Province and city are joined with no separator, so "Zhejiang" and "Hangzhou"
				// become "ZhejiangHangzhou". That joined string is both shown and sent as the
				// hometown.
				hometowm = province + city;
				info_adress_tv.setText(province + city);
				provinceDialog.dismiss();
			}

		});

	}
	/**
	 * 判断输入的字符串是否为邮箱
	 * @param email
	 * @return
	 */
	public boolean isEmail(String email) {
		String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	private void closeActivity() {
		Intent intent = getIntent();
		// The intent that started this screen is reused as the result intent.
		intent.putExtra("userEntity", userEntity);
		// The caller gets result code MineInformationActivity.UPDATE_INFO_RESULT_CODE with the updated
		// userEntity under "userEntity".
		setResult(MineInformationActivity.UPDATE_INFO_RESULT_CODE, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Does nothing when there is no cached user. A text field is filled only when its value is
	 * non-null, so missing values keep the layout's default text. The sex label is always set.
	 */
	private void setDataToView() {
		if (userEntity != null) {
			hometowm = userEntity.getHomecity();
			nickname = userEntity.getNickName();
			birthday = userEntity.getBirthday();
			try {
				// This age is replaced in sendUpdateInfoRequest by ageData or "", so the value
				// computed here is never sent.
				age = "" + Time.getAge(birthday, "yyyy-MM-dd");
			} catch (Exception e) {
				e.printStackTrace();
			}
			wetchat = userEntity.getWeixin();
			mail=userEntity.getEmail();
			appearPlace= userEntity.getNowcity();

			if (nickname != null) {
				info_nickname_tv.setText(nickname);
			}
			if (hometowm != null) {
				info_adress_tv.setText(hometowm);
			}
			info_sex_tv.setText(TextUtils.SexUtils.getSexStr(userEntity.sex));
			if (birthday != null) {
				try {
					// If the birthday does not parse as "yyyy-MM-dd", the error is logged and the
					// age field keeps its default text.
					info_age_tv.setText("" + Time.getAge(birthday, "yyyy-MM-dd"));
				} catch (Exception e) {
					Logger.logger("", "日期解析错误");
				}
			}
			if (wetchat != null) {
				info_wetchat_tv.setText(wetchat);
			}
			if (mail != null) {
				info_mail_tv.setText(mail);
			}
			if (appearPlace != null) {
				info_address_tv.setText(appearPlace);
			}
		}

	}

	/**
	 * 选择性别
	 */
	private void openSelectSexDialog() {
		MineChoiceSexDialog dialog = new MineChoiceSexDialog(this);
		dialog.setListenerCallback(this);
		dialog.show();
	}

	/**
	 * 打开出生年份选择框
	 */
	private void openSelectAge() {
		// The dialog is given the current date.
		Date date = new Date();
		WheelViewDialog startDialog = new WheelViewDialog(this, date);
		startDialog.setTitle("请选择出生年份，系统将会自动转换为年龄");
		startDialog.setPattern("-");
		startDialog.initData(info_age_tv);
		startDialog.setWhellViewCallback(this);
		startDialog.show();
	}

	@Override
	public void selectMan() {
		info_sex_tv.setText("男");
		sexFlag = 0;
	}

	@Override
	public void selectWoman() {
		info_sex_tv.setText("女");
		sexFlag = 1;
	}

	@Override
	public void whellViewDoneClick(String data) {
		if (data != null) {
			ageData = data;
			userAge = Utils.getDataOfCurrent(data);
			info_age_tv.setText("" + userAge);
		}
	}

	/*******************************************网络请求***********************************************/

	/**
	 * 发送更新用户个人信息的请求
	 */
	private void sendUpdateInfoRequest() {
		// The loading indicator goes on before the checks, so each exit that refuses to save has
		// to turn it off again.
		showLoading("");
		if (userEntity != null) {
			String userId = userEntity.getuId()+"";
			if (!android.text.TextUtils.isEmpty(userId)) {
				// A null hometown means neither the server nor the region dialog supplied one, so
				// the request is not sent.
				if (hometowm == null) {
					stopLoading();
					showToast("籍贯不能为空，请重新输入");
					return;
				} else {
					nickname = info_nickname_tv.getText().toString().trim();
					sex=info_sex_tv.getText().toString();
					// Only the label "男" gives 0; any other text, including a label the user never
					// changed, gives 1.
					if(sex.equals("男")){
						sexFlag=0;
					}else{
						sexFlag=1;
					}
					// The raw date string from the picker is sent as the age, or an empty string
					// if nothing was picked.
					age=(ageData!=null)?ageData:"";
					wetchat = info_wetchat_tv.getText().toString().trim();
					mail = info_mail_tv.getText().toString().trim();
							appearPlace=info_address_tv.getText().toString().trim();
					// Only onFinish is overridden, so the fields and userEntity change only when
					// the call finishes.
					DataDriver.updatUserInfo(userId, nickname, sexFlag, age, wetchat, mail, appearPlace, hometowm, new DataCallback() {
						@Override
						public void onFinish() {
							userEntity.setHomecity(hometowm);
							userEntity.setNickName(nickname);
							userEntity.setSex(sexFlag + "");
							// The birthday is overwritten only when a year was picked in this
							// session, and it stores the raw picked string.
							if (userAge != null) {
								userEntity.setBirthday(ageData + "");
							}
							userEntity.setWeixin(wetchat);
							userEntity.setEmail(mail);
							userEntity.setNowcity(appearPlace);
							// The message is queued, so the toast and closeActivity run later on
							// the handler's thread, after this callback has saved the user and
							// posted the refresh event.
							myhandler.sendEmptyMessage(REQUEST_SUCCESS);
							UserManager.getInstance().saveUserInfo(MineInformationUpdateActivity.this,userEntity);
							RefreshMineEvent refreshEvent = new RefreshMineEvent();
							EventBus.getDefault().post(refreshEvent);
							stopLoading();
						}
					});
				}
			}
		} else {
			stopLoading();
		}
	}

	/**
	 * Uses the looper of the thread that creates the activity. On REQUEST_SUCCESS it sets
	 * requestStatus, shows a toast and finishes with the result.
	 */
	Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REQUEST_SUCCESS:
					requestStatus = true;
					Toast.makeText(MineInformationUpdateActivity.this, "更改个人信息成功!", Toast.LENGTH_SHORT).show();
					closeActivity();
					break;
				case RQUEST_FAIL:
					Toast.makeText(MineInformationUpdateActivity.this, "更改个人信息失败!", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		}
	};


}
