/*
 * Shows a booking-failure screen with the text passed in the "failInfo" intent extra, and sends
 * the user back to MainActivity from its button.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.OnClick;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class ReserveFailActivity extends LiLiaoUserBaseActivity{

	@Override
	protected int tellMeLayout() {

		return R.layout.activity_reserve_fail;
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	@Override
	protected void initViews() {
		getToolBar().setTitle("预约失败");
		((TextView) findViewById(R.id.tv_fail_info)).setText(getIntent().getStringExtra("failInfo"));


	}
	@OnClick(R.id.btn_check_order)
	public void reReserve(){
		Intent intent = new Intent(ReserveFailActivity.this,MainActivity.class);
			startActivity(intent);
	}
	
	
}
