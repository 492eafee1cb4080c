/*
 * Abstract base activity that, on creation, builds a UserPushCallBack for itself and, when
 * LGCommon's isLogin returns false, finishes and passes that callback to doLogin; onClick is an
 * empty default for subclasses.
 */
package cyrevik.ll.android.user.base;

import android.os.Bundle;
import android.view.View;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.lg.common.LGCommon;

import cyrevik.ll.android.user.pojo.UserPushCallBack;

public abstract class LiLiaoUserBaseActivity extends BaseActivity implements
		View.OnClickListener {
	private UserPushCallBack muserPushCallBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		muserPushCallBack = new UserPushCallBack(this);

		if (!LGCommon.getInstance().isLogin()) {
			finish();
			LGCommon.getInstance().doLogin(this, muserPushCallBack);
		}
	}

	@Override
	public void onClick(View v) {
	}

}
