/*
 * Binds the eight views of a PayResultActivity to its fields by resource id: its own top bar (back
 * button, title, action button), the result icon, the result and description texts, and the two
 * bottom buttons. Each lookup goes through findRequiredView, so a missing id fails with an error
 * naming the field. castView fails the same way on a type mismatch. reset sets all eight fields
 * back to null.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class PayResultActivity$$ViewInjector<T extends PayResultActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These top bar views come from the screen's own layout; PayResultActivity answers false
        // to isShowToolBar and sets its title through tv_title_topBar.
        view = finder.findRequiredView(source, R.id.ib_back_topBar, "field 'ib_back_topBar'");
        target.ib_back_topBar = finder.castView(view, R.id.ib_back_topBar, "field 'ib_back_topBar'");
        view = finder.findRequiredView(source, R.id.tv_title_topBar, "field 'tv_title_topBar'");
        target.tv_title_topBar = finder.castView(view, R.id.tv_title_topBar, "field 'tv_title_topBar'");
        view = finder.findRequiredView(source, R.id.btn_topBar, "field 'btn_topBar'");
        target.btn_topBar = finder.castView(view, R.id.btn_topBar, "field 'btn_topBar'");
        view = finder.findRequiredView(source, R.id.iv_icon_result, "field 'iv_icon_result'");
        target.iv_icon_result = finder.castView(view, R.id.iv_icon_result, "field 'iv_icon_result'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
        target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
        view = finder.findRequiredView(source, R.id.btn_myOrder_or_PayAgain, "field 'btn_myOrder_or_PayAgain'");
        target.btn_myOrder_or_PayAgain = finder.castView(view, R.id.btn_myOrder_or_PayAgain, "field 'btn_myOrder_or_PayAgain'");
        view = finder.findRequiredView(source, R.id.btn_shadow_helper, "field 'btn_shadow_helper'");
        target.btn_shadow_helper = finder.castView(view, R.id.btn_shadow_helper, "field 'btn_shadow_helper'");
    }

    /**
     * Clears exactly the fields inject filled, so no view stays referenced after unbinding.
     */
    @Override public void reset(T target) {
        target.ib_back_topBar = null;
        target.tv_title_topBar = null;
        target.btn_topBar = null;
        target.iv_icon_result = null;
        target.tv_result = null;
        target.tv_desc = null;
        target.btn_myOrder_or_PayAgain = null;
        target.btn_shadow_helper = null;
    }
}
