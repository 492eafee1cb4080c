/*
 * Binds the sixteen tab views of SelectMassgerActivity by resource id. inject looks up each view
 * in source, assigns it to the matching field of target, and casts it where the field type is
 * narrower than View. reset sets the same fields back to null. inject must run after the layout is
 * in place and before the activity reads any of these fields.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class SelectMassgerActivity$$ViewInjector<T extends SelectMassgerActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call throws if the id is missing from source. The quoted field name is
     * only used in that error message, so a renamed field only needs that string updated to keep
     * the message accurate.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
        target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
        view = finder.findRequiredView(source, R.id.tab1_tv, "field 'tab1_tv'");
        target.tab1_tv = finder.castView(view, R.id.tab1_tv, "field 'tab1_tv'");
        view = finder.findRequiredView(source, R.id.tab1_line, "field 'tab1_line'");
        // The line fields are declared as plain View, so they are assigned directly without
        // castView.
        target.tab1_line = view;
        view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
        target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
        view = finder.findRequiredView(source, R.id.tab2_tv, "field 'tab2_tv'");
        target.tab2_tv = finder.castView(view, R.id.tab2_tv, "field 'tab2_tv'");
        view = finder.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
        target.tab2_line = view;
        view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
        target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
        view = finder.findRequiredView(source, R.id.tab3_tv, "field 'tab3_tv'");
        target.tab3_tv = finder.castView(view, R.id.tab3_tv, "field 'tab3_tv'");
        view = finder.findRequiredView(source, R.id.tab3_line, "field 'tab3_line'");
        target.tab3_line = view;
        view = finder.findRequiredView(source, R.id.tab4, "field 'tab4'");
        target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
        view = finder.findRequiredView(source, R.id.tab4_tv, "field 'tab4_tv'");
        target.tab4_tv = finder.castView(view, R.id.tab4_tv, "field 'tab4_tv'");
        view = finder.findRequiredView(source, R.id.tab4_line, "field 'tab4_line'");
        target.tab4_line = view;
        view = finder.findRequiredView(source, R.id.tab1_arrow, "field 'tab1Arrow'");
        target.tab1Arrow = finder.castView(view, R.id.tab1_arrow, "field 'tab1Arrow'");
        view = finder.findRequiredView(source, R.id.tab2_arrow, "field 'tab2Arrow'");
        target.tab2Arrow = finder.castView(view, R.id.tab2_arrow, "field 'tab2Arrow'");
        view = finder.findRequiredView(source, R.id.tab3_arrow, "field 'tab3Arrow'");
        target.tab3Arrow = finder.castView(view, R.id.tab3_arrow, "field 'tab3Arrow'");
        view = finder.findRequiredView(source, R.id.tab4_arrow, "field 'tab4Arrow'");
        target.tab4Arrow = finder.castView(view, R.id.tab4_arrow, "field 'tab4Arrow'");
    }

    /**
     * Clears every field that inject sets, so after unbinding the target keeps no view references.
     * Any field added to inject should be added here too.
     */
    @Override public void reset(T target) {
        target.tab1 = null;
        target.tab1_tv = null;
        target.tab1_line = null;
        target.tab2 = null;
        target.tab2_tv = null;
        target.tab2_line = null;
        target.tab3 = null;
        target.tab3_tv = null;
        target.tab3_line = null;
        target.tab4 = null;
        target.tab4_tv = null;
        target.tab4_line = null;
        target.tab1Arrow = null;
        target.tab2Arrow = null;
        target.tab3Arrow = null;
        target.tab4Arrow = null;
    }
}
