/*
 * Shows a dialog anchored to the bottom of the screen with two choices, man and woman, plus a
 * close area. Only the constructor that takes just a Context removes the title and builds the
 * view. A tap on either choice calls the optional ChoiceManOrWomanCallback and then dismisses; the
 * close area only dismisses.
 */
package cyrevik.ll.android.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cyrevik.ll.android.user.R;

/**
 * 选择性别弹窗。
 */
public class MineChoiceSexDialog extends Dialog implements
		android.view.View.OnClickListener {

	private ChoiceManOrWomanCallback callback;

	private RelativeLayout finish_rela;
	private LinearLayout man_linear, woman_linear;

	public MineChoiceSexDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MineChoiceSexDialog(Context context, int theme) {
		super(context, theme);
	}

	public MineChoiceSexDialog(Context context) {
		super(context, R.style.orderDialog);
		// Must come before setContentView in initView, because window features cannot be requested
		// once content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}

	private void initView() {
		Window window = getWindow();
		setContentView(R.layout.dialog_select_sex_layout);
		// Uses the same window animation style as the photo dialog.
		window.setWindowAnimations(R.style.selectPhotoDialogWindowAnim);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		this.getWindow().setAttributes(lp);
		finish_rela = (RelativeLayout) findViewById(R.id.finish_rela);
		man_linear = (LinearLayout) findViewById(R.id.man_linear);
		woman_linear = (LinearLayout) findViewById(R.id.woman_linear);

		finish_rela.setOnClickListener(this);
		man_linear.setOnClickListener(this);
		woman_linear.setOnClickListener(this);
	}

	public void setListenerCallback(ChoiceManOrWomanCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish_rela:
			// The close area dismisses without any callback, so the caller cannot tell it apart
			// from a back-press.
			MineChoiceSexDialog.this.dismiss();
			break;
		case R.id.man_linear:
			if (callback != null) {
				callback.selectMan();
			}
			MineChoiceSexDialog.this.dismiss();
			break;
		case R.id.woman_linear:
			if (callback != null) {
				callback.selectWoman();
			}
			MineChoiceSexDialog.this.dismiss();
			break;
		default:
			break;
		}
	}

	public interface ChoiceManOrWomanCallback {
		void selectMan();

		void selectWoman();
	}

}
