/*
 * Dialog subclass whose three constructors pass their arguments straight to the matching Dialog
 * constructors and add no behaviour of their own.
 */
package cyrevik.ll.android.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class MineDialog extends Dialog {

	public MineDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MineDialog(Context context, int theme) {
		super(context, theme);
	}

	public MineDialog(Context context) {
		super(context);
	}

}
