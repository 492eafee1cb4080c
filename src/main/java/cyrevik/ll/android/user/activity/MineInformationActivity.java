/*
 * Shows the signed-in user's profile (photo, nickname, sex with age, phone, WeChat, email, current
 * city), read from UserManager. initViews loads the user and draws it. The same redraw runs again
 * when a RefreshMineEvent arrives on the EventBus or when the edit screen returns
 * UPDATE_INFO_RESULT_CODE. The toolbar edit button opens MineInformationUpdateActivity with the
 * current user as an extra and waits for its result.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.app.liliao.utils.Time;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.libary.event.EventBus;
import com.lg.common.manager.UserManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.RefreshMineEvent;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.view.CircleImageView;

public class MineInformationActivity extends LiLiaoUserBaseActivity {
    /**
     * These codes pair this screen with the edit screen; onActivityResult checks only the result
     * code, not the request code.
     */
    public static final int UPDATE_INFO_REQUEST_CODE = 0x1011;
    public static final int UPDATE_INFO_RESULT_CODE = 0x1012;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Snapshot of the user from UserManager, read again before each redraw so changes made
     * elsewhere show up.
     */
    private UserInfoResult.UserInfo userEntity;

    @InjectView(R.id.my_head_circleImage)
    CircleImageView my_head_circleImage;
    @InjectView(R.id.nickname_tv)
    TextView nickname_tv;
    @InjectView(R.id.sex_age_tv)
    TextView sex_age_tv;
    @InjectView(R.id.info_phone_tv)
    TextView info_phone_tv;
    @InjectView(R.id.info_wetchat_tv)
    TextView info_wetchat_tv;
    @InjectView(R.id.info_mail_tv)
    TextView info_mail_tv;
    @InjectView(R.id.info_address_tv)
    TextView info_address_tv;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_information;
    }

    @Override
    protected void initViews() {
        userEntity = UserManager.getInstance().getUserInfo();
        getToolBar().setTitle("我的资料");
        getToolBar().setRightBtn(R.drawable.btn_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNewActivity(MineInformationUpdateActivity.class);
                    }
                }
        );

        // The loader and display options come from a shared manager instance and must be set
        // before setDataToView, which uses them for the photo.
        ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager.getInstance(getApplicationContext());
        imageLoader = loaderUtilsManager.imageLoader;
        options = loaderUtilsManager.options;
        setDataToView();
        // Registered after the first draw and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Hands the current user back to the caller with UPDATE_INFO_RESULT_CODE, then finishes.
     */
    private void closeActivity() {
        Intent intent = getIntent();
        intent.putExtra("userEntity", userEntity);
        setResult(UPDATE_INFO_RESULT_CODE, intent);
        finish();
    }

    private void openNewActivity(Class cla) {
        Intent intent = new Intent(MineInformationActivity.this, cla);
        // The request code routes the edit screen's result back to onActivityResult.
        intent.putExtra("userEntity", userEntity);
        startActivityForResult(intent, UPDATE_INFO_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(RefreshMineEvent re) {
        userEntity = UserManager.getInstance().getUserInfo();
        setDataToView();
    }


    /**
     * 设置数据给view
     */
    private void setDataToView() {
        // With no user loaded, nothing is drawn and the layout's own texts stay.
        if (userEntity != null) {
            String nickName = userEntity.getNickName();
            String birthday = userEntity.getBirthday();
            String sex = TextUtils.SexUtils.getSexStr(userEntity.sex);
            String mobile = userEntity.getMobile();
            String email = userEntity.getEmail();
            String weixin = userEntity.getWeixin();
            String appearPlace = userEntity.getNowcity();
            String photo = userEntity.getPhoto();

            imageLoader.displayImage(photo, my_head_circleImage, options);
            // Null fields are skipped, leaving whatever text the view already shows.
            if (nickName != null) {
                nickname_tv.setText(nickName);
            }
            if (birthday != null) {
                // The age is appended after the sex label, separated by a space, when the birthday
                // parses as yyyy-MM-dd. On any exception only the sex label is shown and the error
                // is logged.
                try {
                    sex = sex + " "
                            + Time.getAge(birthday, "yyyy-MM-dd");
                } catch (Exception e) {
                    Logger.logger("", "日期转换错误");
                }
            }
            sex_age_tv.setText(sex);
            if (mobile != null) {
                info_phone_tv.setText(mobile);
            }
            if (weixin != null) {
                info_wetchat_tv.setText(weixin);
            }
            if (email != null) {
                info_mail_tv.setText(email);
            }
            if (appearPlace != null) {
                info_address_tv.setText(appearPlace);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 资料更新后刷新界面
        if (resultCode == UPDATE_INFO_RESULT_CODE) {
            userEntity = UserManager.getInstance().getUserInfo();
            setDataToView();
        }
    }


}
