/*
 * Shows a full-width dialog pinned to the bottom of the screen with five share-target icons and a
 * cancel button. The single-Context constructor hides the title and calls initView, which sets the
 * layout, window size and animation and registers this class as the click listener for all six
 * views. In onClick, each of the six ids closes the dialog. dismiss clears the stored context and
 * view references before calling Dialog.dismiss.
 */
package cyrevik.ll.android.user.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cyrevik.ll.android.user.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView iv_share_icon_sina;
    private ImageView iv_share_icon_qq;
    private ImageView iv_share_icon_wei_chat;
    private ImageView iv_share_icon_browser;
    private ImageView iv_share_icon_copy_url;
    private Button cancel_button;

    /**
     * Only this constructor builds the layout; the other two leave the dialog without content or
     * click listeners.
     */
    public ShareDialog(Context context) {
        super(context, R.style.orderDialog);
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.initView();
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The content view is set before the window attributes change and before findViewById, which
     * can only return views from content that has already been set. MATCH_PARENT width,
     * WRAP_CONTENT height and bottom gravity size the sheet to its icons, and it reuses the photo
     * dialog's window animation style.
     */
    private void initView() {
        Window window = this.getWindow();
        this.setContentView(R.layout.dialog_share);
        window.setWindowAnimations(R.style.selectPhotoDialogWindowAnim);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);

        iv_share_icon_sina = (ImageView) this.findViewById(R.id.iv_share_icon_sina);
        iv_share_icon_qq = (ImageView) this.findViewById(R.id.iv_share_icon_qq);
        iv_share_icon_wei_chat = (ImageView) this.findViewById(R.id.iv_share_icon_wei_chat);
        iv_share_icon_browser = (ImageView) this.findViewById(R.id.iv_share_icon_browser);
        iv_share_icon_copy_url = (ImageView) this.findViewById(R.id.iv_share_icon_copy_url);
        cancel_button = (Button) this.findViewById(R.id.cancel_button);

        // Every view routes to onClick, which tells them apart by id.
        iv_share_icon_sina.setOnClickListener(this);
        iv_share_icon_qq.setOnClickListener(this);
        iv_share_icon_wei_chat.setOnClickListener(this);
        iv_share_icon_browser.setOnClickListener(this);
        iv_share_icon_copy_url.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    public void setListenerCallback(OnClickAddOrDeleteButtonCallback listener) {

    }

    @Override
    public void onClick(View v) {
        // An id outside the six listed matches no case and is ignored.
        switch (v.getId()) {
            case R.id.cancel_button ://关闭
                this.dismiss();
                break;
            case R.id.iv_share_icon_sina ://微博
                this.dismiss();
                break;
            case R.id.iv_share_icon_qq ://QQ
                this.dismiss();
                break;
            case R.id.iv_share_icon_wei_chat ://微信
                this.dismiss();
                break;
            case R.id.iv_share_icon_browser ://浏览器
                this.dismiss();
                break;
            case R.id.iv_share_icon_copy_url ://复制网址
                this.dismiss();
                break;
        }
    }

    /**
     * Every onClick branch passes through here, so any tap releases the context and view
     * references before super.dismiss closes the window.
     */
    @Override
    public void dismiss() {
        this.context = null;
        iv_share_icon_sina = null;
        iv_share_icon_qq = null;
        iv_share_icon_wei_chat = null;
        iv_share_icon_browser = null;
        iv_share_icon_copy_url = null;
        cancel_button = null;
        super.dismiss();
    }

    public interface OnClickAddOrDeleteButtonCallback {

        void addCallback();//+

        void deleteCallback();//-

    }

}
