/*
 * Shows an online payment page in a WebView, either for a new top-up or for an existing order.
 * startChargePay packs uid, money and optionally an order code and extra fields into the
 * arguments, and initViews reads them back. Without an order code, recharge first asks
 * LgCommonHttpApi for a top-up order and takes its order id. With an order code, doPay runs at
 * once. doPay builds the payment URL from the order code and loads it, while both web clients
 * drive the progress wheel.
 */
package cyrevik.ll.android.user.frag;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lg.common.bean.RechargeResult;
import com.lg.common.callback.OnRechargeCallBack;
import com.lg.common.fragment.base.BaseFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.widget.ProgressWheel;

import cyrevik.ll.android.user.R;

/**
 * 充值的WEB
 *
 */
public class ChargePayFragment extends BaseFragment {


    private ProgressWheel mProgressWheel;
    private WebView mWebView;
    /**
     * uid and money are read only by recharge. A call that passes an order code skips them.
     */
    private long mUID;
    private double mMoney;


    public String mOderCode;
    public String mOnLinePayReturnUrl;
    public String mAdditionalInfo;

    @Override
    protected int getContainerView() {
        return R.layout.lg_lj_fragment_baofu;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        getToolBar().setTitle("充值");
        mProgressWheel = (ProgressWheel) rootView.findViewById(R.id.lj_progressWheel);
        mWebView = (WebView)rootView.findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new ProgressChromeClient());
        Bundle bundle = getArguments();
        mUID = bundle.getLong("uid");
        // money is stored as a float and widened to double here, so it keeps only float precision.
        mMoney = bundle.getFloat("money");
        mOderCode = bundle.getString("orderCode");
        mOnLinePayReturnUrl = bundle.getString("onLinePayReturnUrl");
        mAdditionalInfo= bundle.getString("additionalInfo");

        // A missing orderCode argument, as with the three-argument startChargePay, selects the
        // top-up path.
        if(mOderCode==null){
            recharge();//充值
        }else{
            doPay();
        }
    }

    /**
     * 充值
     */
    public static void startChargePay(Activity ct,long uid,float money) {
        // Only money and uid are set, so the opened fragment takes the recharge path.
        Bundle bundle = new Bundle();
        bundle.putFloat("money",money);
        bundle.putLong("uid",uid);
        LGFrameFragmentActivity.startCommonActivity(ct, ChargePayFragment.class, true, bundle);
    }

    /**
     * 支付
     */
    public static void startChargePay(Activity ct,long uid,float money,String oderCode,
                                      String onLinePayReturnUrl,String additionalInfo ) {
        // A non-null order code makes the opened fragment go straight to doPay. A null one falls
        // back to recharge.
        Bundle bundle = new Bundle();
        bundle.putFloat("money",money);
        bundle.putLong("uid",uid);
        bundle.putString("orderCode",oderCode);
        bundle.putString("onLinePayReturnUrl",onLinePayReturnUrl);
        bundle.putString("additionalInfo",additionalInfo);

        LGFrameFragmentActivity.startCommonActivity(ct, ChargePayFragment.class, true, bundle);
    }

    /**
     * 充值
     */
    public void recharge() {
        // The wheel stays visible during the request. On success, doPay's page callbacks hide it
        // once the page finishes loading.
        mProgressWheel.setVisibility(View.VISIBLE);
        LgCommonHttpApi.requestUserRecharge(mUID, mMoney, "03", "LL", new OnRechargeCallBack() {
            @Override
            public void onSuccess(RechargeResult result) {
                super.onSuccess(result);
                // A success reply without data counts as a failure: the user is told and the
                // activity is closed.
                if (result != null && result.getData() != null) {
                    mOderCode = result.getData().getOrderId();
                    // For a top-up, the new order id also fills mAdditionalInfo.
                    mAdditionalInfo=mOderCode;
                    doPay();
                } else {
                    showToast("充值失败");
                    finishActivity();
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                showToast(msg);
                finishActivity();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }




    /**
     * Uses mWebView and mProgressWheel, which are set in initViews, so it must run after them.
     */
    public void doPay() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link and redirect loads in this same WebView. Returning true stops the
                // system from handling it elsewhere, which keeps the payment flow inside this
                // screen.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressWheel.setVisibility(View.VISIBLE);
            }
        });

        // The URL depends only on the order code, so mOderCode must be set before this call.
        String url =LgCommonHttpApi.obtainBaofuPayUrl(mOderCode, "LL");
        mWebView.loadUrl(url);// 加载支付页面
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the wheel on every progress step and hides it at 100.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressWheel.setVisibility(View.VISIBLE);
            if (newProgress == 100) {
                mProgressWheel.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
