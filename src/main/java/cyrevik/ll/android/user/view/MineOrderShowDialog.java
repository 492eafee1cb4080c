/*
 * Confirmation dialog with a message and confirm and cancel buttons; only the two constructors
 * that take a String build the view. The int type given at construction comes back unchanged in
 * clickConfirm, which lets one callback tell actions apart, while cancel calls clickCancel. Either
 * button dismisses after calling the optional callback.
 */
package cyrevik.ll.android.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cyrevik.ll.android.user.R;

/**
 * 订单操作弹窗。
 */
public class MineOrderShowDialog extends Dialog implements View.OnClickListener {

	private OrderDialogCallback listenerCallback;
	private Button cancal_button, confrim_button;
	private TextView show_dialog_msg;
	/**
	 * Both constructors that build the view overwrite this, so a null or empty message passed to
	 * them leaves the layout's own text instead of this default.
	 */
	private String showMsg = "确认取消当前订单";
	private Context context;
	private int type;

	public MineOrderShowDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * type stays 0 here, so clickConfirm receives 0.
	 */
	public MineOrderShowDialog(Context context, String showMsg) {
		super(context, R.style.orderDialog);
		this.showMsg = showMsg;
		this.context = context;
		// Must come before setContentView in initView, because window features cannot be requested
		// once content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}

	public MineOrderShowDialog(Context context, String showMsg, int type) {
		super(context, R.style.orderDialog);
		this.showMsg = showMsg;
		this.context = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.type = type;
		initView();
	}

	protected MineOrderShowDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private void initView() {
		getWindow();
		setContentView(R.layout.dialog_order_layout);
		show_dialog_msg = (TextView) findViewById(R.id.show_dialog_msg);
		confrim_button = (Button) findViewById(R.id.confrim_button);
		cancal_button = (Button) findViewById(R.id.cancal_button);

		confrim_button.setOnClickListener(this);
		cancal_button.setOnClickListener(this);

		// An empty or null message keeps whatever text the layout defines.
		if (!TextUtils.isEmpty(showMsg)) {
			show_dialog_msg.setText(showMsg);
		}
	}

	public void setListenerCallback(OrderDialogCallback listenerCallback) {
		this.listenerCallback = listenerCallback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancal_button:
			if (listenerCallback != null) {
				listenerCallback.clickCancel();
			}
			MineOrderShowDialog.this.dismiss();
			break;
		case R.id.confrim_button:
			if (listenerCallback != null) {
				listenerCallback.clickConfirm(type);
			}
			MineOrderShowDialog.this.dismiss();
			break;

		default:
			break;
		}
	}

	public interface OrderDialogCallback {

		void clickCancel();

		void clickConfirm(int type);
	}

}
