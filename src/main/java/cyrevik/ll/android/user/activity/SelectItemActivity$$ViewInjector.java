/*
 * Binds the eight view fields of SelectItemActivity to views found through a ButterKnife Finder,
 * and clears them again in reset. inject looks up each id with findRequiredView and casts it to
 * the field's declared type; the two line views are not cast. reset nulls every field that inject
 * set.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class SelectItemActivity$$ViewInjector<T extends SelectItemActivity> implements ButterKnife.Injector<T> {
    /**
     * Each description string passed with an id names its target field, so a failed lookup or cast
     * can report which field it was for.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
        target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
        view = finder.findRequiredView(source, R.id.tab1_tv, "field 'tab1_tv'");
        target.tab1_tv = finder.castView(view, R.id.tab1_tv, "field 'tab1_tv'");
        view = finder.findRequiredView(source, R.id.iv_arrow1, "field 'iv_arrow1'");
        target.iv_arrow1 = finder.castView(view, R.id.iv_arrow1, "field 'iv_arrow1'");
        // tab1_line and tab2_line are declared as plain View, so the found view is assigned
        // without a cast.
        view = finder.findRequiredView(source, R.id.tab1_line, "field 'tab1_line'");
        target.tab1_line = view;
        view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
        target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
        view = finder.findRequiredView(source, R.id.tab2_tv, "field 'tab2_tv'");
        target.tab2_tv = finder.castView(view, R.id.tab2_tv, "field 'tab2_tv'");
        view = finder.findRequiredView(source, R.id.iv_arrow2, "field 'iv_arrow2'");
        target.iv_arrow2 = finder.castView(view, R.id.iv_arrow2, "field 'iv_arrow2'");
        view = finder.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
        target.tab2_line = view;
    }

    /**
     * Nulls the same eight fields that inject assigned, so the target holds no view references
     * after unbinding.
     */
    @Override public void reset(T target) {
        target.tab1 = null;
        target.tab1_tv = null;
        target.iv_arrow1 = null;
        target.tab1_line = null;
        target.tab2 = null;
        target.tab2_tv = null;
        target.iv_arrow2 = null;
        target.tab2_line = null;
    }
}
