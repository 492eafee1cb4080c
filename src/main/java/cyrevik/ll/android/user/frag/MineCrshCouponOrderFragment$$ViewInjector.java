/*
 * Binds the coupon-order fragment's list, its three tab containers, their underline views and
 * their labels from the inflated layout into the fragment's fields, and clears them again. inject
 * must run before the fragment reads any of these fields, and reset drops every reference it set.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class MineCrshCouponOrderFragment$$ViewInjector<T extends MineCrshCouponOrderFragment> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView throws when source holds no view with that id, and castView throws
        // when the found view is not of the field's type, so a layout missing any of these ids
        // stops injection at that field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (LgListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
        target.tab1 = (RelativeLayout) finder.castView(view, R.id.tab1, "field 'tab1'");
        view = (View) finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
        target.tab2 = (RelativeLayout) finder.castView(view, R.id.tab2, "field 'tab2'");
        view = (View) finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
        target.tab3 = (RelativeLayout) finder.castView(view, R.id.tab3, "field 'tab3'");
        view = (View) finder.findRequiredView(source, R.id.tab1_line, "field 'tab1_line'");
        // The underline fields are typed as plain View, so the found view is stored without a cast
        // step.
        target.tab1_line = view;
        view = (View) finder.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
        target.tab2_line = view;
        view = (View) finder.findRequiredView(source, R.id.tab3_line, "field 'tab3_line'");
        target.tab3_line = view;
        view = (View) finder.findRequiredView(source, R.id.tab1_tv, "field 'tab1_tv'");
        target.tab1_tv = (TextView) finder.castView(view, R.id.tab1_tv, "field 'tab1_tv'");
        view = (View) finder.findRequiredView(source, R.id.tab2_tv, "field 'tab2_tv'");
        target.tab2_tv = (TextView) finder.castView(view, R.id.tab2_tv, "field 'tab2_tv'");
        view = (View) finder.findRequiredView(source, R.id.tab3_tv, "field 'tab3_tv'");
        target.tab3_tv = (TextView) finder.castView(view, R.id.tab3_tv, "field 'tab3_tv'");
    }

    /**
     * Nulls every field that inject sets; a field added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.listView = null;
        target.tab1 = null;
        target.tab2 = null;
        target.tab3 = null;
        target.tab1_line = null;
        target.tab2_line = null;
        target.tab3_line = null;
        target.tab1_tv = null;
        target.tab2_tv = null;
        target.tab3_tv = null;
    }
}
