/*
 * Login callback that, once login succeeds, starts push registration and sends the resulting
 * device token to the server. The flow runs in three stages: onSuccess calls
 * PushManager.startPush, its callback hands the token to DataDriver.updateDeviceToken, and that
 * call's result is either logged or shown to the user. A cancelled login does nothing.
 */
package cyrevik.ll.android.user.pojo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.callback.OnCommonLoginCallBack;
import com.lg.common.push.OnPusCallBack;
import com.lg.common.push.PushManager;

/**
 * 用户设备推送设备ID上传
 */
public class UserPushCallBack implements OnCommonLoginCallBack {
    /**
     * Kept for the whole object's lifetime because the failure toast can run long after onSuccess
     * returns.
     */
    private Context mContext;

    public UserPushCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        // The PushManager singleton receives the stored context rather than anything from the
        // bundle.
        PushManager.getInstance().startPush(mContext, new OnPusCallBack() {
            @Override
            public void onLeanCloudResult(String deviceToken) {
                Log.d("UserPushCallBack", "调用了公共平台方法");
                // The token upload starts only inside the push result callback, so no upload
                // happens if push never returns a token.
                DataDriver.updateDeviceToken(deviceToken, new HasFailureCallback() {
                    @Override
                    public void onFinish() {
                        Log.d("UserPushCallBack", "调用了方法（成功）");
                        Log.d("UserPushCallBack", "更新设备ID成功");
                    }

                    @Override
                    public void onFailured(String errorMsg) {
                        Log.d("UserPushCallBack", "调用了方法");
                        // The server's error text is shown unchanged as a long toast through the
                        // stored context.
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * A cancelled login neither starts push nor uploads a token.
     */
    @Override
    public void onCancel() {
    }
}
