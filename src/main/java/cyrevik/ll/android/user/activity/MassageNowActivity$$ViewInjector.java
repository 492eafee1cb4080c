/*
 * Binds each view of the massage-now layout to its matching field on a MassageNowActivity, and
 * later clears those fields. inject looks up every id in the given source through the Finder,
 * casts the view to the field's type and assigns it. reset sets the same twenty fields back to
 * null. Both methods write the activity's package-visible fields directly, so this list must stay
 * in step with the @InjectView fields declared there.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * The type parameter is bounded by MassageNowActivity, so the same injector also serves any
 * subclass of that activity.
 */
public class MassageNowActivity$$ViewInjector<T extends MassageNowActivity> implements ButterKnife.Injector<T> {
    /**
     * source is what views are searched in, such as the activity itself or a root view, and the
     * Finder decides how to search it. Each id is looked up first and then cast, so a view of the
     * wrong class fails at the cast step.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent instead of leaving the field null. The
        // quoted text names the field in that error, so it should match the field name.
        view = finder.findRequiredView(source, R.id.btn_massageNow, "field 'btn_massageNow'");
        target.btn_massageNow = finder.castView(view, R.id.btn_massageNow, "field 'btn_massageNow'");
        view = finder.findRequiredView(source, R.id.select_num, "field 'select_num'");
        target.select_num = finder.castView(view, R.id.select_num, "field 'select_num'");
        view = finder.findRequiredView(source, R.id.select1, "field 'select1'");
        target.select1 = finder.castView(view, R.id.select1, "field 'select1'");
        view = finder.findRequiredView(source, R.id.select2, "field 'select2'");
        target.select2 = finder.castView(view, R.id.select2, "field 'select2'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.mins_90, "field 'mins_90'");
        target.mins_90 = finder.castView(view, R.id.mins_90, "field 'mins_90'");
        view = finder.findRequiredView(source, R.id.mins_135, "field 'mins_135'");
        target.mins_135 = finder.castView(view, R.id.mins_135, "field 'mins_135'");
        view = finder.findRequiredView(source, R.id.mins_180, "field 'mins_180'");
        target.mins_180 = finder.castView(view, R.id.mins_180, "field 'mins_180'");
        view = finder.findRequiredView(source, R.id.mins_225, "field 'mins_225'");
        target.mins_225 = finder.castView(view, R.id.mins_225, "field 'mins_225'");
        view = finder.findRequiredView(source, R.id.mins_270, "field 'mins_270'");
        target.mins_270 = finder.castView(view, R.id.mins_270, "field 'mins_270'");
        view = finder.findRequiredView(source, R.id.mins_315, "field 'mins_315'");
        target.mins_315 = finder.castView(view, R.id.mins_315, "field 'mins_315'");
        view = finder.findRequiredView(source, R.id.mins_360, "field 'mins_360'");
        target.mins_360 = finder.castView(view, R.id.mins_360, "field 'mins_360'");
        view = finder.findRequiredView(source, R.id.item_price1, "field 'item_price1'");
        target.item_price1 = finder.castView(view, R.id.item_price1, "field 'item_price1'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
        target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
        view = finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'");
        target.iv_coupon = finder.castView(view, R.id.iv_coupon, "field 'iv_coupon'");
        // The layout id and the field name differ here. The error text uses the field name
        // progressWheel, not the id's name.
        view = finder.findRequiredView(source, R.id.loading_progress_dialog_progress_bar, "field 'progressWheel'");
        target.progressWheel = finder.castView(view, R.id.loading_progress_dialog_progress_bar, "field 'progressWheel'");
        view = finder.findRequiredView(source, R.id.leftIndiciator, "field 'leftIndiciator'");
        target.leftIndiciator = finder.castView(view, R.id.leftIndiciator, "field 'leftIndiciator'");
        view = finder.findRequiredView(source, R.id.rightIndiciator, "field 'rightIndiciator'");
        target.rightIndiciator = finder.castView(view, R.id.rightIndiciator, "field 'rightIndiciator'");
        view = finder.findRequiredView(source, R.id.rl_location, "field 'rl_location'");
        target.rl_location = finder.castView(view, R.id.rl_location, "field 'rl_location'");
    }

    /**
     * Only the references are cleared, so the activity no longer holds the views. The views
     * themselves are not changed, and a later inject can fill the fields again.
     */
    @Override public void reset(T target) {
        target.btn_massageNow = null;
        target.select_num = null;
        target.select1 = null;
        target.select2 = null;
        target.listview = null;
        target.mins_90 = null;
        target.mins_135 = null;
        target.mins_180 = null;
        target.mins_225 = null;
        target.mins_270 = null;
        target.mins_315 = null;
        target.mins_360 = null;
        target.item_price1 = null;
        target.tv_location = null;
        target.iv_location = null;
        target.iv_coupon = null;
        target.progressWheel = null;
        target.leftIndiciator = null;
        target.rightIndiciator = null;
        target.rl_location = null;
    }
}
