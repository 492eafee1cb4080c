/*
 * Shows the account security menu. initViews titles the toolbar and registers the activity for
 * clicks on the two rows. onClick opens the login-password screen or the pay-password screen,
 * depending on which row was tapped.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class MineAccountSecuritySettingsActivity extends LiLiaoUserBaseActivity {

	@InjectView(R.id.update_user_pwd_rela)
	RelativeLayout update_user_pwd_rela;
	@InjectView(R.id.set_pay_pwd_rela)
	RelativeLayout set_pay_pwd_rela;
	
	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_account_security_settings;
	}

	@Override
	protected void initViews() {
		getToolBar().setTitle("帐号安全设置");
		
		update_user_pwd_rela.setOnClickListener(this);
		set_pay_pwd_rela.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first, then the row ids are matched; any other id falls
		// through.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.update_user_pwd_rela:
			openNewActivity(MineSettingUpdateLoginPwdActivity.class);
			break;
		case R.id.set_pay_pwd_rela:
			openNewActivity(MineSettingUpdatePayPwdActivity.class);
			break;
		}
	}
	
	/**
	 * Starts the given activity with an Intent that carries no extras.
	 */
	private void openNewActivity(Class clas){
		Intent intent = new Intent(this,clas);
		startActivity(intent);
	}

}
