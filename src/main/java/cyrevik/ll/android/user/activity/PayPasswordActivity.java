/*
 * Asks for a six-character payment password, checks it with the server and, if it matches, pays
 * the order from the user's account. The activity is itself the TextWatcher on et_password, so
 * payPassword holds the field's latest text. onClick validates that text, hashes it with MD5 into
 * md5Password and calls DataDriver.checkPassword. A "true" answer leads to payByCyreVikAccount,
 * which sends the same hash with the order id, discount type and extend value. Either payment
 * outcome opens PayResultActivity with the payment type and a success or failed flag.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.LGCommon;
import com.lg.common.libary.util.MD5Util;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.utils.DataParamsCallback;

public class PayPasswordActivity extends LiLiaoUserBaseActivity implements TextWatcher{

	@InjectView(R.id.et_password)
	EditText et_password;
	@InjectView(R.id.btn_sure)
	Button btn_sure;
	@InjectView(R.id.btn_forget_password)
	TextView btn_forget_password;
	private String payPassword;
	private String md5Password;
	private int type;//支付类型
	private String orderId;//订单号
	private String extend="";
	/**
	 * Holds one of the three *_Discount_Type values below, or -1 when the launching intent gives
	 * none; it is passed to the payment call unchanged.
	 */
	private int discountType;
	//正常的优惠类型
	public static final int Common_Discount_Type=1;
	public static final int MealCard_Discount_Type=2;
	public static final int CrashCoupon_Discount_Type=3;

	@Override
	protected int tellMeLayout() {
		return R.layout.activity_pay_password;
	}

	@Override
	protected void initViews() {
		Intent intent =getIntent();
		orderId =		intent.getStringExtra("orderId");
		// Replaces the "" start value with null when the intent has no extend extra.
		extend = intent.getStringExtra("extend");
		discountType =intent.getIntExtra("discountType", -1);
		type =intent.getIntExtra("type", -1);
		getToolBar().setTitle("支付密码");
		btn_sure.setOnClickListener(this);
		btn_forget_password.setOnClickListener(this);
		et_password.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			// The button stays disabled while a check is in progress, so repeated taps cannot
			// start a second check; each failure path below enables it again.
			btn_sure.setClickable(false);
			if(TextUtils.isEmpty(payPassword)){
				showToast("请输入密码");
				btn_sure.setClickable(true);
				break;
			}
			// Only the length is checked, not the characters. Example: "12345" shows the six-digit
			// prompt, while "123456" goes on to the server check.
			if(payPassword.length() !=6){
				showToast("请输入六位密码");
				btn_sure.setClickable(true);
				break;
			}
			  // The hash is kept in a field so payByCyreVikAccount can send the same value without
			  // hashing again.
			  md5Password = MD5Util.getMD5String(payPassword);
			//验证密码正否正确
			DataDriver.checkPassword(1, md5Password, new DataParamsCallback() {
				
				@Override
				public void onFinish(String result) {
					// Only the exact string "true" counts as a match; any other result is treated
					// as a wrong password.
					if(result.equals("true")){
						payByCyreVikAccount();
					}else{
						showToast("密码错误");
						btn_sure.setClickable(true);
					}	
				}
			});
			
			break;
		case R.id.btn_forget_password:
			LGCommon.getInstance().obtianSetPayPwdInstance(this, false);
			break;
		default:
			break;
		}

	}
	
	private void payByCyreVikAccount(){
		showLoading("");
		btn_sure.setClickable(false);
		DataDriver.payByCyreVikAccount(1, orderId, md5Password, discountType, extend, new HasFailureCallback() {
			// Built once when the callback is created and shared by both outcomes; each outcome
			// adds type and result before starting PayResultActivity.
			Intent intent =new Intent(PayPasswordActivity.this,PayResultActivity.class);
			@Override
			public void onFinish() {
				stopLoading();
				btn_sure.setClickable(true);
				intent.putExtra("type", type);
				intent.putExtra("result", PayResultActivity.success);
				startActivity(intent);
				
			}
			@Override
			public void onFailured(String msg) {
				stopLoading();
				btn_sure.setClickable(true);
				intent.putExtra("type", type);
				intent.putExtra("result", PayResultActivity.failed);
				startActivity(intent);
			}
		});
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	/**
	 * afterTextChanged is the only watcher method in use; it copies the whole current text after
	 * every edit.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	payPassword= s.toString();
	}

}
