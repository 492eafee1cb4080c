/*
 * Runs the wallet screen: it loads the user's account, shows the balance and avatar, and drives a
 * two-step recharge. initViews shows a loading state and requests the account through DataDriver.
 * The callback parses the JSON, trims the formatted balance with omitZero and loads the avatar.
 * Tapping the recharge row asks for an amount and posts a recharge request that returns a
 * PayOrder. That order goes to doPay, and a successful payment calls initViews again to reload the
 * balance. The trading-record row opens TransactionRecordActivity.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.fragment.SystemInputDialogFragment;
import com.cyrevik.app.liliao.http.model.HttpResult;
import com.cyrevik.app.liliao.http.model.HttpResultUtils;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.LGHttp;
import com.lg.common.libary.callback.LgHttpJsonCallBack;
import com.lg.common.libary.http.RequestParams;
import com.lg.common.libary.json.JsonUtils;
import com.lg.common.manager.UserManager;
import com.lg.common.pay.LGCommonPay;
import com.lg.common.pay.callback.OnLGPayCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.MyAccountBean;
import cyrevik.ll.android.user.pojo.PayOrder;
import cyrevik.ll.android.user.utils.DataParamsCallback;

import org.apache.http.Header;

public class MineAccountActivity extends LiLiaoUserBaseActivity {
	@InjectView(R.id.civ_headView)
	ImageView civ_headView;
	@InjectView(R.id.tv_account_balance)
	TextView tv_account_balance;
	@InjectView(R.id.rl_recharge)
	RelativeLayout rl_recharge;
	@InjectView(R.id.rl_trading_record)
	RelativeLayout rl_trading_record;
	
	
	@Override
	protected int tellMeLayout() {
		return R.layout.activity_mine_account;
	}

	@Override
	protected void initViews() {
		getToolBar().setTitle("我的钱包");
		rl_recharge.setOnClickListener(this);
		rl_trading_record.setOnClickListener(this);
		showLoading("");
		DataDriver.getMyAccount(1, new DataParamsCallback() {
			@Override
			public void onFinish(String paramString) {
				// Loading is stopped before parsing, so the indicator is dismissed even if the
				// later steps throw.
				MineAccountActivity.this.stopLoading();
				MyAccountBean accountBean = JsonUtils.shareJsonUtils()
						.parseJson2Obj(paramString, MyAccountBean.class);
				// money must be a numeric string, because parseDouble throws on anything else.
				Double balance_price = Double.parseDouble(accountBean.money);
				// Passing -1 suppresses the currency sign, since omitZero adds it only for 1.
				omitZero(""+TextUtils.getFormatMoney(balance_price),tv_account_balance,-1);
				
				ImageLoader.getInstance().displayImage(accountBean.icon,
						civ_headView, ImageLoaderUtils.getInstance()
								.getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
			}
		});

	}

	/**
     * 去零，并判断是显示还是不显示货币标志
     * @param input
     * @param tv
     * @param isWithMoneyLogo 1显示货币标志  0不显示
     */
    public void omitZero(String input, TextView tv, int isWithMoneyLogo) {
        // Input is expected in two-decimal form. It must be non-empty, and at least two characters
        // long when it ends in 0.
        int count = input.length();
        String output = input;
        if (String.valueOf(input.charAt(count - 1)).equals("0")) {
            if (String.valueOf(input.charAt(count - 2)).equals("0")) {
                // Both decimals are zero, so the last three characters are dropped: "12.00"
                // becomes "12".
                output = input.substring(0, count - 3);
            } else {
                // Only the last digit is zero: "12.50" becomes "12.5".
                output = input.substring(0, count - 1);
            }
        }

        if (isWithMoneyLogo == 1) {
            tv.setText("￥" + output);
        } else {
            tv.setText(output);
        }
    }
    
    
	/**
	 * Starts payment for the order created by the recharge request. payType, serverUrl and the
	 * other keys are read by LGCommonPay. orderPrice is sent as text, so 50 arrives as "50.0".
	 */
	public void doPay(String orderId, double orderPrice, String orderName) {
        Bundle params = new Bundle();
        params.putString("orderId", orderId);
        params.putString("orderPrice", orderPrice + "");
        params.putString("orderName", orderName); // 名字
        params.putInt("payType", 3);
        params.putString("serverUrl", "http://pay-service.example");
        LGCommonPay.doPay(this, params, new OnLGPayCallBack() {

            @Override
            public void onSuccess(int statusCode, String payOrderId) {
            	
                Toast.makeText(MineAccountActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                // Re-running initViews reloads the account so the new balance is shown. It also
                // re-registers the row listeners and resets the title.
                MineAccountActivity.this.initViews();
            }

            @Override
            public void onFail(int statusCode, String msg) {
                Toast.makeText(MineAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(MineAccountActivity.this, "取消充值", Toast.LENGTH_SHORT).show();
            }
        });
    }

	@Override
	public void onClick(View v) {
		// Used only by the trading-record branch; the recharge branch opens a dialog instead.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_recharge:
			
			SystemInputDialogFragment.newInstance("输入充值金额", new SystemInputDialogFragment.NoticeDialogListener() {
				@Override
				public void onDialogPositiveClick(final String amount) {
					// The dialog text must parse as a number, because parseFloat throws otherwise.
					final float amounts = Float.parseFloat(amount);// 金额转换为浮点型
					// Zero and negative amounts stop here with a toast, so only positive amounts
					// reach the server.
					if (amounts <0 || amounts ==0) {
							showToast("您充值的金额需大于0元");
					} else {
						RequestParams params = new RequestParams();
						params.put("uId", UserManager.getInstance().getUserId());
						params.put("payMoney", amounts);
						params.put("projectId", "03");
						params.put("productOrderCode", "LL");
						params.put("userOrder", 1);
						Log.d("PAY", params.toString());
						// parseResponse below decides how the response body becomes a PayOrder.
						LGHttp.getInstance().doPost(MineAccountActivity.this, "http://pay-service.example/api/transaction/recharge", params, new LgHttpJsonCallBack<PayOrder>() {

							@Override
							public void onSuccess(int statusCode, Header[] headers, String rawJsonData,
									PayOrder retObj) {
								// The server's orderId becomes the payment order. An amount of 50
								// gives the label "充值50.0元".
								doPay(retObj.orderId, amounts, "充值" + amounts + "元");
								
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, Throwable throwable,
									String rawJsonData, PayOrder retObj) {
								// A refused recharge arrives here with the server's envelope; its message is shown.
								String message = rawJsonData;
								try {
									// If the body can't be parsed or yields no envelope, the
									// exception is swallowed and the raw JSON is shown instead.
									message = HttpResultUtils.parseJson(rawJsonData, false).message;
								} catch (Exception e) {
								}
								showToast(message);
							}

							@Override
							protected PayOrder parseResponse(String paramString, boolean paramBoolean)
									throws Throwable {
								HttpResult httpResult = HttpResultUtils.parseJson(paramString,false);
								// A missing envelope or a false result gives null instead of a
								// PayOrder. Otherwise the data field is parsed as one.
								if(httpResult == null || !httpResult.result)
									return null;
								return JsonUtils.shareJsonUtils().parseJson2Obj(httpResult.data, PayOrder.class);
							}
						});
					
					}
				}

				@Override
				public void onDialogNegativeClick() {
				}
			}).show(getSupportFragmentManager(), "RechargeDialog");

			break;
		case R.id.rl_trading_record:
			intent.setClass(this, TransactionRecordActivity.class);
			startActivity(intent);
			break;
		}
	}
}
