/*
 * Shows the booking-success screen with the success text from the intent and routes its buttons.
 * Back and home return to MainActivity, check-order opens MineOrderActivity with the order id, and
 * share fetches share data from the server and opens a share panel. Activity results are forwarded
 * to the share library. The hardware back key is redirected to MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP instead of simply closing this screen.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.share.LGCommonShare;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.SharaInfoBean;
import cyrevik.ll.android.user.utils.LogUtils;

public class ReserveSuccessfulActivity extends LiLiaoUserBaseActivity {

    @InjectView(R.id.bt_shara)
    TextView btShara;

    @InjectView(R.id.label_title)
    TextView labelTitle;

    @InjectView(R.id.tv_success_info)
    TextView tvSuccessInfo;
    /**
     * orderId and successInfo are read from intent extras in initViews and may be null; orderId is
     * forwarded to the order and home screens.
     */
    private String orderId;
    private String successInfo;
    private String TAG = "ReserveSuccessfulActivity";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_reserve_successful;
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        successInfo = intent.getStringExtra("successInfo");
        tvSuccessInfo.setText(successInfo);
        labelTitle.setText("预约订单");
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @OnClick({R.id.btn_back, R.id.bt_shara, R.id.btn_check_order, R.id.btn_back_to_home})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Intent backIntent = new Intent(ReserveSuccessfulActivity.this, MainActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it are finished, this one included.
                backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backIntent);
                break;
            case R.id.bt_shara:
                loadData();
                break;

            case R.id.btn_check_order:
                Intent intent = new Intent(ReserveSuccessfulActivity.this, MineOrderActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;

            case R.id.btn_back_to_home:
                // Unlike btn_back, no clear-top flag is set here, and the order id is attached as
                // an extra.
                Intent index = new Intent(ReserveSuccessfulActivity.this, MainActivity.class);
                index.putExtra("orderId", orderId);
                startActivity(index);
                break;


        }
    }

    /**
     * Asks the server for share content. On success, the returned text, image URL and target URL
     * are handed to the share library with this activity as host. On failure, only a toast with
     * the server message is shown.
     */
    public void loadData() {
        DataDriver.getShareInfo(new GenericDataHasFailureCallBack<SharaInfoBean>() {

            @Override
            public void fail(String message) {
                showToast(message);
            }

            @Override
            public void finish(SharaInfoBean data) {
                stopLoading();
                String imageUrl = data.ImageUrl;
                String tagerUrl = data.tagerUrl;
                String content = data.content;
                LogUtils.e(TAG, "imageUrl::" + imageUrl + "tagerUrl::" + tagerUrl + "content::" + content);
                LGCommonShare.getInstance().openShare(ReserveSuccessfulActivity.this, content, imageUrl, tagerUrl);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the share library after the default handling.
        LGCommonShare.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is intercepted; repeats from holding the key, and all
        // other keys, fall through to the default handling. Returning true marks the key as
        // consumed, so the default back action does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            Intent backIntent = new Intent(ReserveSuccessfulActivity.this, MainActivity.class);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backIntent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
