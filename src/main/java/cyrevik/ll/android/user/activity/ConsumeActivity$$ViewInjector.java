/*
 * Binds each of ConsumeActivity's eleven @InjectView fields to its view and clears them again.
 * inject looks up each id through the ButterKnife Finder on the given source and casts the result
 * to the field's type. reset nulls the same fields. Each id and field description here must agree
 * with the annotation on the matching ConsumeActivity field.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class ConsumeActivity$$ViewInjector<T extends ConsumeActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when source has no view with the id, and castView throws when the
     * view is not of the field's class. Either error names the field from the description string
     * and ends injection at that field. Fields assigned before it stay set.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view and then casts it
        // before the next id is looked up.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_thr_icon, "field 'mivThrIcon'");
        target.mivThrIcon = (ImageView) finder.castView(view, R.id.iv_thr_icon, "field 'mivThrIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_thr_project, "field 'mtvThrProject'");
        target.mtvThrProject = (TextView) finder.castView(view, R.id.tv_thr_project, "field 'mtvThrProject'");
        view = (View) finder.findRequiredView(source, R.id.tv_service_long, "field 'mtvServiceLong'");
        target.mtvServiceLong = (TextView) finder.castView(view, R.id.tv_service_long, "field 'mtvServiceLong'");
        view = (View) finder.findRequiredView(source, R.id.iv_head_icon, "field 'mivHeadIcon'");
        target.mivHeadIcon = (ImageView) finder.castView(view, R.id.iv_head_icon, "field 'mivHeadIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'mtvUserName'");
        target.mtvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mtvUserName'");
        view = (View) finder.findRequiredView(source, R.id.ll_user_info, "field 'mllUserInfo'");
        target.mllUserInfo = (LinearLayout) finder.castView(view, R.id.ll_user_info, "field 'mllUserInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_jiaoyijine, "field 'mtvJiaoyijine'");
        target.mtvJiaoyijine = (TextView) finder.castView(view, R.id.tv_jiaoyijine, "field 'mtvJiaoyijine'");
        view = (View) finder.findRequiredView(source, R.id.tv_dingdanhao, "field 'mtvDingdanhao'");
        target.mtvDingdanhao = (TextView) finder.castView(view, R.id.tv_dingdanhao, "field 'mtvDingdanhao'");
        view = (View) finder.findRequiredView(source, R.id.tv_accounttime, "field 'mtvAccounttime'");
        target.mtvAccounttime = (TextView) finder.castView(view, R.id.tv_accounttime, "field 'mtvAccounttime'");
        view = (View) finder.findRequiredView(source, R.id.iv_gou, "field 'mivGou'");
        target.mivGou = (ImageView) finder.castView(view, R.id.iv_gou, "field 'mivGou'");
        view = (View) finder.findRequiredView(source, R.id.tv_stateinfo, "field 'mtvStateinfo'");
        target.mtvStateinfo = (TextView) finder.castView(view, R.id.tv_stateinfo, "field 'mtvStateinfo'");
    }

    /**
     * Sets every field that inject filled back to null. Code that reads these fields after reset
     * gets null and must not touch the views.
     */
    @Override
    public void reset(T target) {
        target.mivThrIcon = null;
        target.mtvThrProject = null;
        target.mtvServiceLong = null;
        target.mivHeadIcon = null;
        target.mtvUserName = null;
        target.mllUserInfo = null;
        target.mtvJiaoyijine = null;
        target.mtvDingdanhao = null;
        target.mtvAccounttime = null;
        target.mivGou = null;
        target.mtvStateinfo = null;
    }
}
