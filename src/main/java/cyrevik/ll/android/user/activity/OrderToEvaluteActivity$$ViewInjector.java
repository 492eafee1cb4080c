/*
 * Binds the eight views of the order review screen to the fields of an OrderToEvaluteActivity and
 * later clears them. inject looks up each view by its resource id inside source through the
 * ButterKnife finder and stores it on target, cast to the field's type. reset sets the same eight
 * fields back to null. inject must run before the activity touches any of these fields.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class OrderToEvaluteActivity$$ViewInjector<T extends OrderToEvaluteActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error when the id is absent from source, and the quoted
        // text names the field in that error; castView uses the same text if the view has the
        // wrong type.
        view = finder.findRequiredView(source, R.id.start_1, "field 'start_1'");
        target.start_1 = finder.castView(view, R.id.start_1, "field 'start_1'");
        view = finder.findRequiredView(source, R.id.start_2, "field 'start_2'");
        target.start_2 = finder.castView(view, R.id.start_2, "field 'start_2'");
        view = finder.findRequiredView(source, R.id.start_3, "field 'start_3'");
        target.start_3 = finder.castView(view, R.id.start_3, "field 'start_3'");
        view = finder.findRequiredView(source, R.id.start_4, "field 'start_4'");
        target.start_4 = finder.castView(view, R.id.start_4, "field 'start_4'");
        view = finder.findRequiredView(source, R.id.start_5, "field 'start_5'");
        target.start_5 = finder.castView(view, R.id.start_5, "field 'start_5'");
        view = finder.findRequiredView(source, R.id.evaluation_edittext, "field 'evaluation_edittext'");
        target.evaluation_edittext = finder.castView(view, R.id.evaluation_edittext, "field 'evaluation_edittext'");
        view = finder.findRequiredView(source, R.id.order_evaluation_button, "field 'order_evaluation_button'");
        target.order_evaluation_button = finder.castView(view, R.id.order_evaluation_button, "field 'order_evaluation_button'");
        // The id is edittextlabel but the field it fills is medittextlabel, so the description
        // names the field rather than the id.
        view = finder.findRequiredView(source, R.id.edittextlabel, "field 'medittextlabel'");
        target.medittextlabel = finder.castView(view, R.id.edittextlabel, "field 'medittextlabel'");
    }

    /**
     * Nulls every field that inject filled, so the activity stops holding references to its views
     * once it is unbound.
     */
    @Override public void reset(T target) {
        target.start_1 = null;
        target.start_2 = null;
        target.start_3 = null;
        target.start_4 = null;
        target.start_5 = null;
        target.evaluation_edittext = null;
        target.order_evaluation_button = null;
        target.medittextlabel = null;
    }
}
