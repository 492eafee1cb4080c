/*
 * Shows the outcome of a payment and sends the user on from it. initViews reads result (success 1
 * or failed 2) and type from the intent, then sets the title, icon and button labels for that
 * outcome. Any other result leaves the layout as drawn. The back key and the top-bar back button
 * both go to MainActivity rather than the previous screen. After success the bottom button opens
 * the list matching type; after failure it closes this screen.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class PayResultActivity extends LiLiaoUserBaseActivity {
	
	@InjectView(R.id.ib_back_topBar)
	ImageButton ib_back_topBar;
	@InjectView(R.id.tv_title_topBar)
	TextView tv_title_topBar;
	@InjectView(R.id.btn_topBar)
	Button btn_topBar;
	@InjectView(R.id.iv_icon_result)
	ImageView iv_icon_result;
	@InjectView(R.id.tv_result)
	TextView tv_result;
	@InjectView(R.id.btn_myOrder_or_PayAgain)
	Button btn_myOrder_or_PayAgain;
	@InjectView(R.id.btn_shadow_helper)
	Button btn_shadow_helper;
	@InjectView(R.id.tv_desc)
	TextView tv_desc;

	private int type;
	int result;
	/**
	 * Compared against the result extra; PayPasswordActivity sends these same fields, so both
	 * sides agree on the values.
	 */
	public static int success=1;
	public static int failed=2;
	
	/**
	 * Values of the type extra that choose where the bottom button leads after success: 34 opens
	 * MineCrashCouponActivity, 35 MineOrderActivity, 36 MineMealCardActivity.
	 */
	public static final int CRASH_TYPE=34;
	public static final int ORDER_TYPE =35;
	public static final int CARD_TYPE=36;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_pay_result;
	}

	@Override
	protected void initViews() {
		result = getIntent().getIntExtra("result", -1);
		type= getIntent().getIntExtra("type", -1);
		ib_back_topBar.setOnClickListener(this);
		btn_topBar.setOnClickListener(this);
		btn_myOrder_or_PayAgain.setOnClickListener(this);
		btn_shadow_helper.setOnClickListener(this);
		if(result ==success){//支付成功
			tv_title_topBar.setText("支付成功");
			btn_topBar.setText("分享");
			btn_topBar.setVisibility(View.INVISIBLE);
			iv_icon_result.setImageResource(R.drawable.icon_pay_sucessful);
			tv_result.setText("支付成功");
		}else if(result ==failed){//支付失败
			tv_title_topBar.setText("支付失败，请重新尝试");
			btn_topBar.setText("取消");
			iv_icon_result.setImageResource(R.drawable.icon_pay_fail);
			tv_result.setText("支付失败");
			tv_desc.setVisibility(View.GONE);
			btn_myOrder_or_PayAgain.setText("重新支付");
		}
	}

	@Override
	public boolean isShowToolBar() {
		
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down event, with repeat count 0, is handled; auto-repeats go to
		// super. Returning true consumes the key, so the default back action does not also run.
		// FLAG_ACTIVITY_CLEAR_TOP removes the activities above MainActivity when it is already in
		// the task, this one included.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			Intent intent=new Intent(this,MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back_topBar:
			Intent intent=new Intent(this,MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.btn_topBar:
			if(result == success){
			}else if (result == failed){
				
			}
			
			break;
		case R.id.btn_myOrder_or_PayAgain:
			Intent intent1=null;
			if(result == success){
				// A type outside the three constants, such as the -1 default, opens nothing.
				switch (type) {
				case CARD_TYPE:
					intent1 =new Intent(this,MineMealCardActivity.class);
					startActivity(intent1);
					break;
				case CRASH_TYPE:
					intent1 =new Intent(this,MineCrashCouponActivity.class);
					startActivity(intent1);
					break;
				case ORDER_TYPE:
					intent1 =new Intent(this,MineOrderActivity.class);
					startActivity(intent1);
					break;
				default:
					break;
				}
			
			}else if (result == failed){
				// Closes this screen and returns to the one below it. In the shown flow that is
				// PayPasswordActivity, whose confirm button was enabled again before it launched
				// this screen.
				finish();
			}
			break;

		default:
			break;
		}
	}

}
