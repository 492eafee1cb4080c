/*
 * Runs the user settings screen. It shows the app version and the size of two cache folders, flips
 * two switch images locally, and sends row clicks to the password, about and suggestion screens or
 * to a confirmation dialog. The dialog is opened with a flag, and the same flag comes back through
 * clickConfirm to choose between deleting the cache and logging out. Logging out chains the calls:
 * logout, then login, then push registration with a device-token upload, then MainActivity. All
 * current activities are finished as soon as the login is requested.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.FileUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.callback.OnCommonLoginCallBack;
import com.lg.common.callback.OnLogoutBack;
import com.lg.common.libary.util.AppManager;
import com.lg.common.push.OnPusCallBack;
import com.lg.common.push.PushManager;

import java.io.File;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.utils.FilePathManager;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.utils.Utils;
import cyrevik.ll.android.user.view.MineOrderShowDialog;

/**
 * 我的设置页面
 */
public class MineSettingActivity extends LiLiaoUserBaseActivity implements MineOrderShowDialog.OrderDialogCallback, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "MineSettingActivity";
    /**
     * The two dialog flags must differ, because clickConfirm tells the two confirmations apart
     * only by this value.
     */
    private static final int CLEAR_CACHE_FLAG = 0x1001;
    private static final int EXIT_SYSTEM_FLAG = 0x1002;
    /**
     * Holds only 0 or 1 and only decides which switch image iv_push_msg1 shows. It starts at 0, so
     * the first click shows switch0 and stores 1.
     */
    private int pushSwitchOn = 0;
    /**
     * Same toggle rule for iv_sys_msg2, kept apart from pushSwitchOn.
     */
    private int sysMsgSwitchOn = 0;
    /**
     * The injected fields are package-private because the view injector in this package assigns
     * them directly. Making them private would stop that code from compiling.
     */
    @InjectView(R.id.update_user_pwd_rela)
    RelativeLayout update_user_pwd_rela;//修改密码
    @InjectView(R.id.clear_cache_rela)
    LinearLayout clear_cache_rela;//清除缓存
    @InjectView(R.id.tv_cacheSize)
    TextView tv_cacheSize;//显示缓存的大小
    @InjectView(R.id.about_cyrevik_rela)
    RelativeLayout about_cyrevik_rela;//关于来了
    @InjectView(R.id.i_want_to_suggest_rela)
    RelativeLayout i_want_to_suggest_rela;//来点建议
    @InjectView(R.id.exit_button)
    Button exit_button;//用户退出
    @InjectView(R.id.iv_sys_msg2)
    ImageView iv_sys_msg2;
    @InjectView(R.id.tv_version_nub)
    TextView mtvVersionNub;
    /**
     * Bound to the layout id iv_sys_msg, not to an id named after the field.
     */
    @InjectView(R.id.iv_sys_msg)
    ImageView iv_push_msg1;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initViews() {
        try {
            // If the package lookup throws, setText is never reached and the view keeps the text
            // it has in the layout.
            mtvVersionNub.setText("来理疗过" +getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getToolBar().setTitle("我的设置");
        iv_push_msg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flips only the image and the 0/1 value: 0 shows switch0 and becomes 1, and
                // 1 shows switch1 and becomes 0.
                if (pushSwitchOn == 0) {
                    iv_push_msg1.setBackgroundResource(R.drawable.switch0);
                    pushSwitchOn = 1;
                } else {
                    iv_push_msg1.setBackgroundResource(R.drawable.switch1);
                    pushSwitchOn = 0;
                }
            }
        });
        iv_sys_msg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same toggle rule as the push switch, but with its own counter, so the
                // two switches never affect each other.
                if (sysMsgSwitchOn == 0) {
                    iv_sys_msg2.setBackgroundResource(R.drawable.switch0);
                    sysMsgSwitchOn = 1;
                } else {
                    iv_sys_msg2.setBackgroundResource(R.drawable.switch1);
                    sysMsgSwitchOn = 0;
                }
            }
        });
        // These five views send their clicks to onClick below, which tells them apart by view id.
        update_user_pwd_rela.setOnClickListener(this);
        clear_cache_rela.setOnClickListener(this);
        about_cyrevik_rela.setOnClickListener(this);
        i_want_to_suggest_rela.setOnClickListener(this);
        exit_button.setOnClickListener(this);
        //缓存的大小
        tv_cacheSize.setText(String.format("%.2f", getCacheFileSize()) + "M");
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base class still sees every click before the id switch
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.update_user_pwd_rela:
                LGCommon.getInstance().obtianUserSettingFragment(this, false);

                break;
            case R.id.exit_button:
                clearCacheDialog("退出当前账号？", EXIT_SYSTEM_FLAG);
                break;
            case R.id.clear_cache_rela:
                // getCacheFileSize also returns 0 when external storage is not mounted. In that
                // case the user gets the no-cache toast instead of the dialog.
                if (getCacheFileSize() == 0) {
                    showToast("没有可清除的缓存");
                    // Uses return instead of break so that no dialog opens.
                    return;
                }
                clearCacheDialog("您是否确定清除缓存", CLEAR_CACHE_FLAG);
                break;
            case R.id.about_cyrevik_rela:
                LGCommon.getInstance().obtianLGAboutInstance(this, false);

                break;
            case R.id.i_want_to_suggest_rela:
                openNewActivity(MineWantToSuggestActivity.class);

                break;
        }
    }

    private void openNewActivity(Class clas) {
        Intent intent = new Intent(this, clas);
        startActivity(intent);
    }

    /**
     * Opens the dialog with this activity as its callback. Confirming passes type back to
     * clickConfirm, and cancelling calls clickCancel.
     */
    private void clearCacheDialog(String showMsg, int type) {//弹窗出现的类型,清除缓存CLEAR_CACHE_FLAG,退出账号EXIT_SYSTEM_FLAG

        MineOrderShowDialog dialog = new MineOrderShowDialog(this, showMsg, type);
        dialog.setListenerCallback(this);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns 0.0 unless the external storage state equals MEDIA_MOUNTED; otherwise it adds the
     * sizes of the camera and image cache folders. For example, 1.5 and 0.25 give 1.75, which
     * initViews shows as "1.75M".
     */
    private double getCacheFileSize() {//计算缓存的大小
        double cacheSize = 0.0;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File cameraDir = new File(FilePathManager.LILIAO_CAMERA_PATH);
            File ImageCacheDir = new File(FilePathManager.LILIAO_IMAGE_CACHE_PATH);

            cacheSize = FileUtils.getDirSize(cameraDir) + FileUtils.getDirSize(ImageCacheDir);//计算总的缓存大小
        }
        return cacheSize;
    }

    @Override
    public void clickConfirm(int type) {
        switch (type) {
            case CLEAR_CACHE_FLAG://清除缓存
                clearCacheFile();
                break;
            case EXIT_SYSTEM_FLAG://退出当前账号

                Logger.logger(TAG, "退出了系统 点击了确认");

                // The rest of the flow runs only inside the success callback. A failed logout only
                // shows its message and leaves this screen open.
                LGCommon.getInstance().doLogout(this, new OnLogoutBack() {//退出当前帐号
                    @Override
                    public void onSuccess() {//注销成功
                        // The login request starts right after logout succeeds. Its own success
                        // callback then registers push and opens the main screen.
                        LGCommon.getInstance().doLogin(MineSettingActivity.this, new OnCommonLoginCallBack() {

                            @Override
                            public void onSuccess(Bundle bundle) {//登陆成功
                                // The device token comes back through this callback and is sent to
                                // the server. A failed upload shows the server's error text in a
                                // long toast.
                                PushManager.getInstance().startPush(MineSettingActivity.this, new OnPusCallBack() {
                                    @Override
                                    public void onLeanCloudResult(String deviceToken) {

                                        Log.d("UserPushCallBack", "调用了公共平台方法");
                                        DataDriver.updateDeviceToken(deviceToken, new HasFailureCallback() {
                                            @Override
                                            public void onFinish() {

                                                Log.d("UserPushCallBack", "调用了方法（成功）");

                                                Log.d("UserPushCallBack", "更新设备ID成功");
                                            }

                                            @Override
                                            public void onFailured(String errMsg) {
                                                Log.d("UserPushCallBack", "调用了方法");

                                                Toast.makeText(MineSettingActivity.this, errMsg, Toast.LENGTH_LONG).show();
                                            }
                                        });


                                    }
                                });


                                // The intent is built from the application context, and starting
                                // an activity from a non-activity context needs
                                // FLAG_ACTIVITY_NEW_TASK.
                                Intent intent = new Intent(MineSettingActivity.this.getApplicationContext(),MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MineSettingActivity.this.startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                            }

                        });

                        // This runs as soon as doLogin is called, not inside its callbacks, so
                        // every activity is closed whether the login later succeeds or is
                        // cancelled.
                        AppManager.getAppManager().finishAllActivity();
                    }

                    @Override
                    public void onFail(String errorInformation) {
                        MineSettingActivity.this.showToast(errorInformation);
                    }
                });


                break;
        }
    }

    @Override
    public void clickCancel() {
    }

    /**
     * Both folders are emptied first. The label is then set to "0KB" directly rather than computed
     * again with getCacheFileSize.
     */
    private void clearCacheFile() {//清楚缓存目录下的所有文件
        Utils.deleteFolderAllFile(this, FilePathManager.LILIAO_CAMERA_PATH);//清除相机缓存
        Utils.deleteFolderAllFile(this, FilePathManager.LILIAO_IMAGE_CACHE_PATH);
        tv_cacheSize.setText("0KB");
        Toast.makeText(this, "缓存清除完毕", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

}
