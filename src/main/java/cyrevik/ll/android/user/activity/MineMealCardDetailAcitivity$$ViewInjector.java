/*
 * Binds twelve views of the package-card detail layout to the matching fields of
 * MineMealCardDetailAcitivity, and unbinds them again. inject uses the finder to look up each id
 * in source, casts the view to the field's type and stores it on the target. Ten fields are
 * TextViews and two are ImageViews: the therapist's head picture and the background. reset nulls
 * the same twelve fields, so the activity holds no view references after unbinding. The two
 * methods list the same fields in the same order, so a field added to one must also be added to
 * the other.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

// Gnerated code from Butter Knife. Do not modify!
public class MineMealCardDetailAcitivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MineMealCardDetailAcitivity> implements ButterKnife.Injector<T> {
  /**
   * Each id must exist in source; findRequiredView fails with an error naming the field if it is
   * missing. castView checks that the view's type matches the field, for example that
   * iv_head_picture is an ImageView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content_item, "field 'tv_content_item'");
    target.tv_content_item = (TextView) finder.castView(view, R.id.tv_content_item, "field 'tv_content_item'");
    view = finder.findRequiredView(source, R.id.tv_thr_content, "field 'tv_thr_content'");
    target.tv_thr_content = (TextView) finder.castView(view, R.id.tv_thr_content, "field 'tv_thr_content'");
    view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tv_bianhao'");
    target.tv_bianhao = (TextView) finder.castView(view, R.id.tv_bianhao, "field 'tv_bianhao'");
    view = finder.findRequiredView(source, R.id.tv_xiadan, "field 'tv_xiadan'");
    target.tv_xiadan = (TextView) finder.castView(view, R.id.tv_xiadan, "field 'tv_xiadan'");
    view = finder.findRequiredView(source, R.id.tv_goumai, "field 'tv_goumai'");
    target.tv_goumai = (TextView) finder.castView(view, R.id.tv_goumai, "field 'tv_goumai'");
    // This ImageView and iv_bg are the targets of the image loads in the activity; the other ten
    // fields are text.
    view = finder.findRequiredView(source, R.id.iv_head_picture, "field 'iv_head_picture'");
    target.iv_head_picture = (ImageView) finder.castView(view, R.id.iv_head_picture, "field 'iv_head_picture'");
    view = finder.findRequiredView(source, R.id.tv__therpist_name, "field 'tv__therpist_name'");
    target.tv__therpist_name = (TextView) finder.castView(view, R.id.tv__therpist_name, "field 'tv__therpist_name'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = (TextView) finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_price, "field 'tv_mealcard_price'");
    target.tv_mealcard_price = (TextView) finder.castView(view, R.id.tv_mealcard_price, "field 'tv_mealcard_price'");
    view = finder.findRequiredView(source, R.id.tv_mealcard_itemname, "field 'tv_mealcard_itemname'");
    target.tv_mealcard_itemname = (TextView) finder.castView(view, R.id.tv_mealcard_itemname, "field 'tv_mealcard_itemname'");
    view = finder.findRequiredView(source, R.id.tv_valid_period, "field 'tv_valid_period'");
    target.tv_valid_period = (TextView) finder.castView(view, R.id.tv_valid_period, "field 'tv_valid_period'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
  }

  /**
   * Releases all twelve references in the same order as inject.
   */
  @Override public void reset(T target) {
    target.tv_content_item = null;
    target.tv_thr_content = null;
    target.tv_bianhao = null;
    target.tv_xiadan = null;
    target.tv_goumai = null;
    target.iv_head_picture = null;
    target.tv__therpist_name = null;
    target.tv_grade = null;
    target.tv_mealcard_price = null;
    target.tv_mealcard_itemname = null;
    target.tv_valid_period = null;
    target.iv_bg = null;
  }
}
