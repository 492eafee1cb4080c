/*
 * Shows one pending order passed in by the order list and lets the user phone the therapist or
 * withdraw the order. initViews takes the OrderDetailData from the launching intent, fills the
 * injected views from it and loads the therapist's picture. onClick sends the call button to the
 * dialer and the cancel button to a confirmation dialog. Confirming calls back clickConfirm, which
 * asks the server to cancel and, on success, returns a non-null result intent before closing,
 * which is how the list screen knows to reload.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.view.MineOrderShowDialog;

/**
 * 等待接单订单详情
 */
public class PendingOrderDetailActivity extends LiLiaoUserBaseActivity implements MineOrderShowDialog.OrderDialogCallback {

	@InjectView(R.id.tv_money)
	TextView tv_money;

	@InjectView(R.id.tv_project)
	TextView tv_project;

	@InjectView(R.id.tv_time)
	TextView tv_time;

	@InjectView(R.id.tv_pre_time)
	TextView tv_pre_time;

	@InjectView(R.id.tv_address)
	TextView tv_address;

	@InjectView(R.id.iv_head_picture)
	ImageView iv_head_picture;

	@InjectView(R.id.tv_name)
	TextView tv_name;

	@InjectView(R.id.tv_number)
	TextView tv_number;

	@InjectView(R.id.rb_rating)
	RatingBar rb_rating;

	@InjectView(R.id.tv_score)
	TextView tv_score;

	@InjectView(R.id.ib_call)
	ImageButton ib_call;

	@InjectView(R.id.tv_should_money)
	TextView tv_should_money;

	@InjectView(R.id.tv_order_time)
	TextView tv_order_time;

	@InjectView(R.id.btn_cancle_order)
	Button btn_cancle_order;

	/**
	 * Set once in initViews and read again by the call button and by clickConfirm, which takes its
	 * orderId.
	 */
	private OrderDetailData detailData;

	private ImageLoader imageLoader;

	@Override
	protected void initViews() {
		// Requires the launching intent to carry an "orderDetail" extra, because every following
		// line dereferences detailData.
		detailData = (OrderDetailData) getIntent().getSerializableExtra("orderDetail");

		ImageLoaderUtilsManager lum=ImageLoaderUtilsManager.getInstance(getApplicationContext());
		// The loader comes from the shared instance returned by getInstance, built from the
		// application context rather than this activity.
		imageLoader=lum.imageLoader;
		
		// Both this and tv_should_money show the same amount through getFormatMoney, prefixed with
		// a full-width yen sign.
		tv_money.setText("￥" + TextUtils.getFormatMoney(detailData.amount));
		tv_project.setText(detailData.projName);
		tv_time.setText(detailData.phyDuration + "分钟");

		tv_pre_time.setText(detailData.resStartTime);
		tv_address.setText(detailData.address);

		tv_name.setText(detailData.therapistName);
		tv_number.setText(detailData.therapistSN);
		// Concatenating with an empty string turns the score into text before setText sees it.
		tv_score.setText("" + detailData.therapistScore);

		tv_should_money.setText("￥" + TextUtils.getFormatMoney(detailData.amount));
		tv_order_time.setText(detailData.orderTime);

		
		// Universal Image Loader loads asynchronously, so the picture may appear after the text
		// fields are already filled.
		imageLoader.displayImage(detailData.therapistIconURL, iv_head_picture, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));

		getToolBar().setTitle("订单详情");
		// Both buttons route to onClick below, which tells them apart by view id.
		ib_call.setOnClickListener(this);
		btn_cancle_order.setOnClickListener(this);

	}

	@Override
	protected int tellMeLayout() {

		return R.layout.activity_peding_order_detail_main;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ib_call:
			// 打电话
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailData.therapistMobile));
			// ACTION_DIAL opens the dialer with the therapist's number filled in and leaves
			// placing the call to the user.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.btn_cancle_order:
			showCancelDialog();
			break;
		}
	}

	public void showCancelDialog() {
		MineOrderShowDialog dialog = new MineOrderShowDialog(this, "您是否确认撤销当前订单");

		// Once set as callback, the dialog reports back through this activity's clickConfirm and
		// clickCancel.
		dialog.setListenerCallback(this);
		dialog.show();
	}

	@Override
	public void clickConfirm(int type) {
		// The type from the dialog is not used; the order cancelled is always the one shown on
		// this screen.
		showLoading("正在撤单中...");
		// The loading indicator stays up until one of the two callbacks below stops it.
		DataDriver.cancelOrder("1", detailData.orderId, new HasFailureCallback() {

			@Override
			public void onFinish() {
				stopLoading();
				showToast("删除成功");
				// The empty but non-null intent is the signal: PendingOrdersActivity reloads only
				// when result data is non-null, since result code 0 equals the cancelled code that
				// a back press gives.
				Intent data = new Intent();
				setResult(0, data);
				finish();
			}

			@Override
			public void onFailured(String errMsg) {
				stopLoading();
				// On failure the screen stays open with the server's message, so the user can try
				// again.
				showToast(errMsg);

			}
		});

	}

	/**
	 * Declining the dialog needs no work here.
	 */
	@Override
	public void clickCancel() {

	}

}
