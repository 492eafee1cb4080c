/*
 * Application subclass that runs the parent's startup first, then initializes the push manager
 * singleton with this application and the main activity class.
 */
package cyrevik.ll.android.user;

import com.cyrevik.app.liliao.CyrevikApplication;
import com.lg.common.push.PushManager;

import cyrevik.ll.android.user.activity.MainActivity;

public class UserApplication extends CyrevikApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        PushManager.getInstance().init(this, MainActivity.class);

    }





}
