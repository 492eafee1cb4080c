/*
 * Shows a full-width dialog pinned to the bottom of the screen that offers three choices: take a
 * photo with the camera, pick an existing photo, or cancel. The single-Context constructor hides
 * the title and builds the window, then wires all three buttons to this class's onClick. onClick
 * forwards the choice to the callback registered through setListenerCallback and then closes the
 * dialog. dismiss clears the stored context, button and callback references before delegating to
 * Dialog.dismiss.
 */
package cyrevik.ll.android.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cyrevik.ll.android.user.R;

public class MineSelectHeadPicShowDialog extends Dialog implements View.OnClickListener {

    private Button select_photo_button;
    private Button camera_button;
    private Button cancel_button;
    private Context context;
    /**
     * Receives the camera or gallery choice; while it is null, clicks only close the dialog.
     */
    private SelectHeadPicDialogCallback listenerCallback;

    /**
     * Only this constructor applies the orderDialog style and builds the layout;
     * requestWindowFeature comes before initView because initView calls setContentView, and window
     * features have to be requested before content is set.
     */
    public MineSelectHeadPicShowDialog(Context context) {
        super(context, R.style.orderDialog);
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.initView();
    }

    /**
     * This constructor and the protected one below neither store the context nor call initView, so
     * no layout or button listeners are set up.
     */
    public MineSelectHeadPicShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MineSelectHeadPicShowDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The content view is set first so that initButton's findViewById calls can locate the
     * buttons; the window is then stretched to full width, sized to its content and anchored to
     * the bottom with a custom animation.
     */
    private void initView() {
        Window window = this.getWindow();
        this.setContentView(R.layout.dialog_select_photo_layout);
        window.setWindowAnimations(R.style.selectPhotoDialogWindowAnim);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
        this.initButton();
    }

    private void initButton() {
        camera_button = (Button) this.findViewById(R.id.camera_button);
        select_photo_button = (Button) this.findViewById(R.id.select_photo_button);
        cancel_button = (Button) this.findViewById(R.id.cancel_button);
        // All three buttons share this dialog as their listener, and onClick tells them apart by
        // view id.
        camera_button.setOnClickListener(this);
        select_photo_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    /**
     * Overwrites any earlier callback; dismiss sets it back to null.
     */
    public void setListenerCallback(SelectHeadPicDialogCallback listenerCallback) {
        this.listenerCallback = listenerCallback;
    }

    @Override
    public void onClick(View v) {
        // The camera and gallery branches notify the callback before calling dismiss, because
        // dismiss nulls listenerCallback. Views with any other id match no case and do nothing.
        switch (v.getId()) {
            case R.id.camera_button:
                if (listenerCallback != null) {
                    listenerCallback.cameraCallback();
                }
                this.dismiss();
                break;
            case R.id.select_photo_button:
                if (listenerCallback != null) {
                    listenerCallback.photoSelectCallback();
                }
                this.dismiss();
                break;
            case R.id.cancel_button:
                this.dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Drops the references to the context, buttons and caller's callback; super.dismiss runs
        // last.
        this.context = null;
        camera_button = null;
        select_photo_button = null;
        cancel_button = null;
        listenerCallback = null;
        super.dismiss();
    }

    /**
     * Implemented by the host to react to the two photo sources; cancel has no callback method.
     */
    public interface SelectHeadPicDialogCallback {

        void cameraCallback();

        void photoSelectCallback();

    }

}
