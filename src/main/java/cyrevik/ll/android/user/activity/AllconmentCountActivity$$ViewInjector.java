/*
 * Binds the rating screen's views into the activity's package-private fields and clears them
 * again. inject looks up each view by resource id from the source through the ButterKnife finder
 * and casts it to the field's widget type. reset sets all fourteen of the same fields back to
 * null. The activity triggers inject through ButterKnife.inject in its onCreate.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class AllconmentCountActivity$$ViewInjector<T extends AllconmentCountActivity>
        implements ButterKnife.Injector<T> {

    /**
     * One local view variable is reused for every lookup. In ButterKnife, findRequiredView throws
     * when the id is absent from the source, and the quoted string names the field in that error,
     * so a missing view is reported against its field.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_conment_socre, "field 'tvConmentSocre'");
        // castView checks the found view against the field's declared type, so a widget of another
        // class in the layout fails here with the same field description.
        target.tvConmentSocre = (TextView) finder.castView(view, R.id.tv_conment_socre, "field 'tvConmentSocre'");
        view = (View) finder.findRequiredView(source, R.id.rb_massager_score, "field 'rbMassagerScore'");
        target.rbMassagerScore = (RatingBar) finder.castView(view, R.id.rb_massager_score, "field 'rbMassagerScore'");
        view = (View) finder.findRequiredView(source, R.id.tv_all_conment, "field 'tvAllConment'");
        target.tvAllConment = (TextView) finder.castView(view, R.id.tv_all_conment, "field 'tvAllConment'");
        view = (View) finder.findRequiredView(source, R.id.score_num2, "field 'scoreNum2'");
        target.scoreNum2 = (TextView) finder.castView(view, R.id.score_num2, "field 'scoreNum2'");
        view = (View) finder.findRequiredView(source, R.id.score_num3, "field 'scoreNum3'");
        target.scoreNum3 = (TextView) finder.castView(view, R.id.score_num3, "field 'scoreNum3'");
        view = (View) finder.findRequiredView(source, R.id.score_num4, "field 'scoreNum4'");
        target.scoreNum4 = (TextView) finder.castView(view, R.id.score_num4, "field 'scoreNum4'");
        view = (View) finder.findRequiredView(source, R.id.score_num5, "field 'scoreNum5'");
        target.scoreNum5 = (TextView) finder.castView(view, R.id.score_num5, "field 'scoreNum5'");
        // container is the FrameLayout that the activity later fills with its fragment through a
        // replace transaction.
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (FrameLayout) finder.castView(view, R.id.container, "field 'container'");
        view = (View) finder.findRequiredView(source, R.id.score_num1, "field 'scoreNum1'");
        target.scoreNum1 = (TextView) finder.castView(view, R.id.score_num1, "field 'scoreNum1'");
        // The five progress bars are looked up one per star level, matching the five score count
        // text views bound above.
        view = (View) finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
        target.progressBar1 = (ProgressBar) finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
        view = (View) finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
        target.progressBar2 = (ProgressBar) finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
        view = (View) finder.findRequiredView(source, R.id.progressBar3, "field 'progressBar3'");
        target.progressBar3 = (ProgressBar) finder.castView(view, R.id.progressBar3, "field 'progressBar3'");
        view = (View) finder.findRequiredView(source, R.id.progressBar4, "field 'progressBar4'");
        target.progressBar4 = (ProgressBar) finder.castView(view, R.id.progressBar4, "field 'progressBar4'");
        view = (View) finder.findRequiredView(source, R.id.progressBar5, "field 'progressBar5'");
        target.progressBar5 = (ProgressBar) finder.castView(view, R.id.progressBar5, "field 'progressBar5'");
    }

    /**
     * Drops every view reference set by inject so the activity stops holding views after reset;
     * any field added to inject needs a matching null here.
     */
    @Override
    public void reset(T target) {

        target.tvConmentSocre = null;
        target.rbMassagerScore = null;
        target.tvAllConment = null;
        target.scoreNum2 = null;
        target.scoreNum3 = null;
        target.scoreNum4 = null;
        target.scoreNum5 = null;
        target.container = null;
        target.scoreNum1 = null;
        target.progressBar1 = null;
        target.progressBar2 = null;
        target.progressBar3 = null;
        target.progressBar4 = null;
        target.progressBar5 = null;

    }
}
