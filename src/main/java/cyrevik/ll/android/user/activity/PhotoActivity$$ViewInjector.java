/*
 * Binds the widget fields of a PhotoActivity to views found in a layout source, and releases them
 * later. inject makes fifteen lookups in one fixed pattern: it finds the view by resource id,
 * casts it to the field's widget type and stores it on the target. reset sets the same fifteen
 * fields back to null. The shared local view only carries each found view from its lookup to its
 * cast.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * T must be PhotoActivity or a subclass, because the fields are written directly on the target and
 * are reached through package access.
 */
public class PhotoActivity$$ViewInjector<T extends PhotoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. If the id is absent from source, the finder fails and the
        // quoted description names the field in the error, so a layout that lacks any of these ids
        // cannot be bound. castView also fails when the found view is not of the expected widget
        // class.
        view = (View) finder.findRequiredView(source, R.id.start_1, "field 'start_1'");
        target.start_1 = (Button) finder.castView(view, R.id.start_1, "field 'start_1'");
        view = (View) finder.findRequiredView(source, R.id.start_2, "field 'start_2'");
        target.start_2 = (Button) finder.castView(view, R.id.start_2, "field 'start_2'");
        view = (View) finder.findRequiredView(source, R.id.start_3, "field 'start_3'");
        target.start_3 = (Button) finder.castView(view, R.id.start_3, "field 'start_3'");
        view = (View) finder.findRequiredView(source, R.id.start_4, "field 'start_4'");
        target.start_4 = (Button) finder.castView(view, R.id.start_4, "field 'start_4'");
        view = (View) finder.findRequiredView(source, R.id.start_5, "field 'start_5'");
        target.start_5 = (Button) finder.castView(view, R.id.start_5, "field 'start_5'");
        view = (View) finder.findRequiredView(source, R.id.evaluation_edittext, "field 'evaluation_edittext'");
        target.evaluation_edittext = (EditText) finder.castView(view, R.id.evaluation_edittext, "field 'evaluation_edittext'");
        view = (View) finder.findRequiredView(source, R.id.order_evaluation_button, "field 'order_evaluation_button'");
        target.order_evaluation_button = (Button) finder.castView(view, R.id.order_evaluation_button, "field 'order_evaluation_button'");
        // The id and the field name differ here: the id edittextlabel fills the field
        // medittextlabel, and the description string follows the field name.
        view = (View) finder.findRequiredView(source, R.id.edittextlabel, "field 'medittextlabel'");
        target.medittextlabel = (TextView) finder.castView(view, R.id.edittextlabel, "field 'medittextlabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_hint_upload, "field 'tvHintUpload'");
        target.tvHintUpload = (TextView) finder.castView(view, R.id.tv_hint_upload, "field 'tvHintUpload'");
        view = (View) finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.imageview, "field 'imageView'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
        target.tvDuration = (TextView) finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
        view = (View) finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
        target.tvMajor = (TextView) finder.castView(view, R.id.tv_major, "field 'tvMajor'");
        view = (View) finder.findRequiredView(source, R.id.no_order_evaluation_button, "field 'noOrderEvaluationButton'");
        target.noOrderEvaluationButton = (Button) finder.castView(view, R.id.no_order_evaluation_button, "field 'noOrderEvaluationButton'");
    }

    @Override
    public void reset(T target) {
        // Clears every reference that inject set, so the target stops holding the views after
        // reset. This list of fields must stay in step with the list in inject.
        target.start_1 = null;
        target.start_2 = null;
        target.start_3 = null;
        target.start_4 = null;
        target.start_5 = null;
        target.evaluation_edittext = null;
        target.order_evaluation_button = null;
        target.medittextlabel = null;
        target.tvHintUpload = null;
        target.imageView = null;
        target.name = null;
        target.ratingBar = null;
        target.tvDuration = null;
        target.tvMajor = null;
        target.noOrderEvaluationButton = null;
    }
}
