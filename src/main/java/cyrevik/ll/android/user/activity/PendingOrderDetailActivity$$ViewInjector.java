/*
 * Binds the fourteen widget fields of PendingOrderDetailActivity to views in its layout and clears
 * them again. inject looks up each view by its R.id in the given source through the ButterKnife
 * finder, casts it to the field's declared type and stores it on the target. reset sets the same
 * fields back to null so the target no longer holds those view objects. ButterKnife finds this
 * class by the activity's name plus the $$ViewInjector suffix, so inject has to run after the
 * layout exists and before any code reads these fields.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class PendingOrderDetailActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.PendingOrderDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * source is whatever holds the view hierarchy, here the activity; the finder decides how to
     * search it, and the third argument of each call only labels the field in error messages.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so a layout
        // without tv_money fails here rather than later with a NullPointerException.
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        // castView fails with the same field label if the found view is not a TextView; every
        // following pair repeats this lookup-then-cast for one field.
        target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = (View) finder.findRequiredView(source, R.id.tv_project, "field 'tv_project'");
        target.tv_project = (TextView) finder.castView(view, R.id.tv_project, "field 'tv_project'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_pre_time, "field 'tv_pre_time'");
        target.tv_pre_time = (TextView) finder.castView(view, R.id.tv_pre_time, "field 'tv_pre_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = (View) finder.findRequiredView(source, R.id.iv_head_picture, "field 'iv_head_picture'");
        target.iv_head_picture = (ImageView) finder.castView(view, R.id.iv_head_picture, "field 'iv_head_picture'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = (TextView) finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = (View) finder.findRequiredView(source, R.id.rb_rating, "field 'rb_rating'");
        target.rb_rating = (RatingBar) finder.castView(view, R.id.rb_rating, "field 'rb_rating'");
        view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = (TextView) finder.castView(view, R.id.tv_score, "field 'tv_score'");
        view = (View) finder.findRequiredView(source, R.id.ib_call, "field 'ib_call'");
        target.ib_call = (ImageButton) finder.castView(view, R.id.ib_call, "field 'ib_call'");
        view = (View) finder.findRequiredView(source, R.id.tv_should_money, "field 'tv_should_money'");
        target.tv_should_money = (TextView) finder.castView(view, R.id.tv_should_money, "field 'tv_should_money'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
        target.tv_order_time = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
        // The field keeps its spelling, so the id, the label and the activity field have to be
        // renamed together.
        view = (View) finder.findRequiredView(source, R.id.btn_cancle_order, "field 'btn_cancle_order'");
        target.btn_cancle_order = (Button) finder.castView(view, R.id.btn_cancle_order, "field 'btn_cancle_order'");
    }

    /**
     * Nulls every field injected above, one for one, so a field added to inject needs a matching
     * line here or the target keeps a reference to that view.
     */
    @Override public void reset(T target) {
        target.tv_money = null;
        target.tv_project = null;
        target.tv_time = null;
        target.tv_pre_time = null;
        target.tv_address = null;
        target.iv_head_picture = null;
        target.tv_name = null;
        target.tv_number = null;
        target.rb_rating = null;
        target.tv_score = null;
        target.ib_call = null;
        target.tv_should_money = null;
        target.tv_order_time = null;
        target.btn_cancle_order = null;
    }
}
