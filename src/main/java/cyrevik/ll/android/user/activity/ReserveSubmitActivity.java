/*
 * Shows the submitted-booking screen: it reads the order id from the "orderId" extra, and its
 * check-order button opens OrderDetailsCurrentOrderActivity with that id.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;

public class ReserveSubmitActivity extends LiLiaoUserBaseActivity{
	@InjectView(R.id.btn_check_order)
	Button btn_check_order;
	
	private String orderId;
	@Override
	protected int tellMeLayout() {
		return R.layout.activity_reserve_submit;
		}

	@Override
	protected void initViews() {
		// May be null if the extra is missing; it is forwarded unchanged.
		orderId = getIntent().getStringExtra("orderId");
		getToolBar().setTitle("预约订单");
		// Passing this compiles only because the base activity is a View.OnClickListener; onClick
		// below handles this button's id.
		btn_check_order.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_check_order:
			//跳转到订单详情页
			Intent intent = new Intent(ReserveSubmitActivity.this,OrderDetailsCurrentOrderActivity.class);
			intent.putExtra("orderId", orderId);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	
	

}
