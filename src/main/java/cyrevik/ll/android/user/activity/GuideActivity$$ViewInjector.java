/*
 * Binds GuideActivity's pager, five indicator views and entry button to their ids, and reset nulls
 * all seven fields.
 */
package cyrevik.ll.android.user.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.vp, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.point1, "field 'point1'");
        // The point fields are declared as View, so the found view is assigned directly with no
        // castView.
        target.point1 = view;
        view = (View) finder.findRequiredView(source, R.id.point2, "field 'point2'");
        target.point2 = view;
        view = (View) finder.findRequiredView(source, R.id.point3, "field 'point3'");
        target.point3 = view;
        view = (View) finder.findRequiredView(source, R.id.point4, "field 'point4'");
        target.point4 = view;
        view = (View) finder.findRequiredView(source, R.id.point5, "field 'point5'");
        target.point5 = view;
        view = (View) finder.findRequiredView(source, R.id.btn_goMain, "field 'btn_goMain'");
        target.btn_goMain = (RelativeLayout) finder.castView(view, R.id.btn_goMain, "field 'btn_goMain'");
    }

    @Override
    public void reset(T target) {
        target.mViewPager = null;
        target.point1 = null;
        target.point2 = null;
        target.point3 = null;
        target.point4 = null;
        target.point5 = null;
        target.btn_goMain = null;
    }
}
