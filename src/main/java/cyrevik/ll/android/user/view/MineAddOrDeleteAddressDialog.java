/*
 * Shows a dialog anchored to the bottom of the screen for one address entry. It reuses the
 * photo-picker layout and relabels its two buttons as set-as-default and delete. The main
 * constructor builds the view; when the selected entry is already the default, it hides the
 * set-default button and restyles delete. A button click goes to the optional
 * OnClickAddOrDeleteButtonCallback and then dismisses the dialog, and dismiss drops the context,
 * the buttons and the callback.
 */
package cyrevik.ll.android.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cyrevik.ll.android.user.R;

/**
 * 地址页面的交互弹窗，设置默认地址和删除使用。
 */
public class MineAddOrDeleteAddressDialog extends Dialog implements
		View.OnClickListener {

	private Button add_button, delete_button, cancel_button;
	private Context context;
	private OnClickAddOrDeleteButtonCallback listenerCallback;

	/**
	 * Only this constructor lays out the view; the other two leave the dialog with no content and
	 * null buttons.
	 */
	public MineAddOrDeleteAddressDialog(Context context, int selectedPosition,
			int defPosition) {
		super(context, R.style.orderDialog);
		this.context = context;
		// The title must be removed before setContentView in initView, because window features
		// cannot be requested once content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
		if (selectedPosition == defPosition) {
			// INVISIBLE keeps the button's space in the layout, unlike GONE.
			add_button.setVisibility(View.INVISIBLE);
			delete_button
					.setBackgroundResource(R.drawable.mine_white_all_shape);
		}
	}

	public MineAddOrDeleteAddressDialog(Context context, int theme) {
		super(context, theme);
	}

	protected MineAddOrDeleteAddressDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private void initView() {
		Window window = getWindow();
		setContentView(R.layout.dialog_select_photo_layout);
		window.setWindowAnimations(R.style.selectPhotoDialogWindowAnim);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		this.getWindow().setAttributes(lp);
		initButton();
	}

	private void initButton() {
		// The layout's camera and photo buttons act as the add and delete buttons, so onClick
		// still switches on those ids.
		add_button = (Button) findViewById(R.id.camera_button);
		delete_button = (Button) findViewById(R.id.select_photo_button);
		cancel_button = (Button) findViewById(R.id.cancel_button);
		add_button.setText("设置为默认地址");
		delete_button.setText("删除地址");
		add_button.setOnClickListener(this);
		delete_button.setOnClickListener(this);
		cancel_button.setOnClickListener(this);
	}

	public void setListenerCallback(OnClickAddOrDeleteButtonCallback listener) {
		this.listenerCallback = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.camera_button:
			if (listenerCallback != null) {
				listenerCallback.addCallback();
			}
			MineAddOrDeleteAddressDialog.this.dismiss();
			break;
		case R.id.select_photo_button:
			if (listenerCallback != null) {
				listenerCallback.deleteCallback();
			}
			MineAddOrDeleteAddressDialog.this.dismiss();
			break;
		case R.id.cancel_button:
			MineAddOrDeleteAddressDialog.this.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void dismiss() {
		// After dismiss the callback is null, so if this instance is shown again it reports no
		// clicks until setListenerCallback is called again.
		context = null;
		add_button = null;
		delete_button = null;
		cancel_button = null;
		listenerCallback = null;
		super.dismiss();
	}

	public interface OnClickAddOrDeleteButtonCallback {
		void addCallback();

		void deleteCallback();
	}

}
