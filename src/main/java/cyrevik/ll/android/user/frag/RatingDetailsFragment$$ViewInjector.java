/*
 * Binds the seventeen views of the rating details screen into the fragment's fields and clears
 * them again. inject looks up each required view in the source by its id and casts it to the
 * field's type, in a fixed order: the two total-score texts, then five rows, each made of a rating
 * bar, a progress bar and a count text. reset sets the same seventeen fields back to null, so no
 * view stays referenced after the reset.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class RatingDetailsFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.RatingDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with the quoted field name in its message when the id is
   * absent from the source, so a layout that lacks any of these ids stops injection at that view,
   * with only the earlier fields set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup; only the cast result is kept in the target.
    View view;
    // Header texts, which the fragment fills with the average score and the number of ratings.
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tv_total_score'");
    target.tv_total_score = finder.castView(view, R.id.tv_total_score, "field 'tv_total_score'");
    view = finder.findRequiredView(source, R.id.tv_total_score_counts, "field 'tv_total_score_counts'");
    target.tv_total_score_counts = finder.castView(view, R.id.tv_total_score_counts, "field 'tv_total_score_counts'");
    // Row groups follow: the bar, progress bar and count for row 1, then the same triple of ids
    // with the next digit for rows 2 to 5.
    view = finder.findRequiredView(source, R.id.scorebar1, "field 'scorebar1'");
    target.scorebar1 = finder.castView(view, R.id.scorebar1, "field 'scorebar1'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
    view = finder.findRequiredView(source, R.id.score_num1, "field 'score_num1'");
    target.score_num1 = finder.castView(view, R.id.score_num1, "field 'score_num1'");
    view = finder.findRequiredView(source, R.id.scorebar2, "field 'scorebar2'");
    target.scorebar2 = finder.castView(view, R.id.scorebar2, "field 'scorebar2'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
    view = finder.findRequiredView(source, R.id.score_num2, "field 'score_num2'");
    target.score_num2 = finder.castView(view, R.id.score_num2, "field 'score_num2'");
    view = finder.findRequiredView(source, R.id.scorebar3, "field 'scorebar3'");
    target.scorebar3 = finder.castView(view, R.id.scorebar3, "field 'scorebar3'");
    view = finder.findRequiredView(source, R.id.progressBar3, "field 'progressBar3'");
    target.progressBar3 = finder.castView(view, R.id.progressBar3, "field 'progressBar3'");
    view = finder.findRequiredView(source, R.id.score_num3, "field 'score_num3'");
    target.score_num3 = finder.castView(view, R.id.score_num3, "field 'score_num3'");
    view = finder.findRequiredView(source, R.id.scorebar4, "field 'scorebar4'");
    target.scorebar4 = finder.castView(view, R.id.scorebar4, "field 'scorebar4'");
    view = finder.findRequiredView(source, R.id.progressBar4, "field 'progressBar4'");
    target.progressBar4 = finder.castView(view, R.id.progressBar4, "field 'progressBar4'");
    view = finder.findRequiredView(source, R.id.score_num4, "field 'score_num4'");
    target.score_num4 = finder.castView(view, R.id.score_num4, "field 'score_num4'");
    view = finder.findRequiredView(source, R.id.scorebar5, "field 'scorebar5'");
    target.scorebar5 = finder.castView(view, R.id.scorebar5, "field 'scorebar5'");
    view = finder.findRequiredView(source, R.id.progressBar5, "field 'progressBar5'");
    target.progressBar5 = finder.castView(view, R.id.progressBar5, "field 'progressBar5'");
    view = finder.findRequiredView(source, R.id.score_num5, "field 'score_num5'");
    target.score_num5 = finder.castView(view, R.id.score_num5, "field 'score_num5'");
  }

  /**
   * Nulls every field that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.tv_total_score = null;
    target.tv_total_score_counts = null;
    target.scorebar1 = null;
    target.progressBar1 = null;
    target.score_num1 = null;
    target.scorebar2 = null;
    target.progressBar2 = null;
    target.score_num2 = null;
    target.scorebar3 = null;
    target.progressBar3 = null;
    target.score_num3 = null;
    target.scorebar4 = null;
    target.progressBar4 = null;
    target.score_num4 = null;
    target.scorebar5 = null;
    target.progressBar5 = null;
    target.score_num5 = null;
  }
}
