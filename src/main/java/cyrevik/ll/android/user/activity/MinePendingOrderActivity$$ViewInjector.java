/*
 * Binds the views of MinePendingOrderActivity's layout to its package-visible fields, and later
 * clears them. inject looks up each view by resource id in the source through ButterKnife's
 * Finder, casts it to the field's declared type and stores it on the target. reset sets the same
 * eighteen fields back to null. The activity's code reads these fields, so they hold views only
 * between a call to inject and the matching call to reset.
 */
package cyrevik.ll.android.user.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.ProgressWheel;

import cyrevik.ll.android.user.R;

/**
 * The type bound lets the same injector fill any subclass of MinePendingOrderActivity, because it
 * only writes fields that the subclass inherits.
 */
public class MinePendingOrderActivity$$ViewInjector<T extends MinePendingOrderActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // This variable holds each looked-up view only until its cast result is stored, and it is
        // reused for the next lookup.
        View view;
        view = finder.findRequiredView(source, R.id.appointment_time_rela, "field 'appointment_time_rela'");
        target.appointment_time_rela = (RelativeLayout) finder.castView(view, R.id.appointment_time_rela, "field 'appointment_time_rela'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (RecyclerView) finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.mins_90, "field 'mins_90'");
        target.mins_90 = (Button) finder.castView(view, R.id.mins_90, "field 'mins_90'");
        view = finder.findRequiredView(source, R.id.mins_135, "field 'mins_135'");
        target.mins_135 = (Button) finder.castView(view, R.id.mins_135, "field 'mins_135'");
        view = finder.findRequiredView(source, R.id.mins_180, "field 'mins_180'");
        target.mins_180 = (Button) finder.castView(view, R.id.mins_180, "field 'mins_180'");
        view = finder.findRequiredView(source, R.id.mins_225, "field 'mins_225'");
        target.mins_225 = (Button) finder.castView(view, R.id.mins_225, "field 'mins_225'");
        view = finder.findRequiredView(source, R.id.mins_270, "field 'mins_270'");
        target.mins_270 = (Button) finder.castView(view, R.id.mins_270, "field 'mins_270'");
        view = finder.findRequiredView(source, R.id.mins_315, "field 'mins_315'");
        target.mins_315 = (Button) finder.castView(view, R.id.mins_315, "field 'mins_315'");
        view = finder.findRequiredView(source, R.id.mins_360, "field 'mins_360'");
        target.mins_360 = (Button) finder.castView(view, R.id.mins_360, "field 'mins_360'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        target.et_price = (EditText) finder.castView(view, R.id.et_price, "field 'et_price'");
        view = finder.findRequiredView(source, R.id.rl_current_location, "field 'rl_current_location'");
        target.rl_current_location = (LinearLayout) finder.castView(view, R.id.rl_current_location, "field 'rl_current_location'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = (TextView) finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'");
        target.iv_coupon = (ImageView) finder.castView(view, R.id.iv_coupon, "field 'iv_coupon'");
        view = finder.findRequiredView(source, R.id.btn_immediately_pending, "field 'btn_immediately_pending'");
        target.btn_immediately_pending = (Button) finder.castView(view, R.id.btn_immediately_pending, "field 'btn_immediately_pending'");
        // Here the field name and the resource id differ: the wheel is found under the loading
        // dialog's progress-bar id, and the message string uses the field name progressWheel.
        view = finder.findRequiredView(source, R.id.loading_progress_dialog_progress_bar, "field 'progressWheel'");
        target.progressWheel = (ProgressWheel) finder.castView(view, R.id.loading_progress_dialog_progress_bar, "field 'progressWheel'");
        view = finder.findRequiredView(source, R.id.leftIndiciator, "field 'leftIndiciator'");
        target.leftIndiciator = (ImageView) finder.castView(view, R.id.leftIndiciator, "field 'leftIndiciator'");
        view = finder.findRequiredView(source, R.id.rightIndiciator, "field 'rightIndiciator'");
        target.rightIndiciator = (ImageView) finder.castView(view, R.id.rightIndiciator, "field 'rightIndiciator'");
    }

    @Override
    public void reset(T target) {
        target.appointment_time_rela = null;
        target.tv_date = null;
        target.listview = null;
        target.mins_90 = null;
        target.mins_135 = null;
        target.mins_180 = null;
        target.mins_225 = null;
        target.mins_270 = null;
        target.mins_315 = null;
        target.mins_360 = null;
        target.et_price = null;
        target.rl_current_location = null;
        target.tv_location = null;
        target.iv_coupon = null;
        target.btn_immediately_pending = null;
        target.progressWheel = null;
        target.leftIndiciator = null;
        target.rightIndiciator = null;
    }
}
