/*
 * Copies the order-detail screen's views into the matching fields of an
 * OrderDetailsCurrentOrderActivity, and later clears those fields again. inject looks up each id
 * in source through the given Finder, checks that the view exists and has the field's type, and
 * stores it on target. reset sets the same fields back to null in the same order. The activity
 * reads these fields from initViews onward. So inject has to run on a source whose layout already
 * holds every listed id before that code uses them, and nothing should read them after reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.button.CircularProgressButton;

import cyrevik.ll.android.user.R;

/**
 * ButterKnife finds the injector for a target class by that class's name with $$ViewInjector
 * appended, so this class must keep its name and package. Sitting in the activity's package lets
 * it write the activity's package-private fields directly, without reflection on each field.
 */
public class OrderDetailsCurrentOrderActivity$$ViewInjector<T extends OrderDetailsCurrentOrderActivity> implements ButterKnife.Injector<T> {
  /**
   * Every field goes through the same two steps. findRequiredView fails with an exception carrying
   * the quoted description if the id is missing from source. castView fails, again naming the
   * field, if the view is not of the field's type. The first failure ends the method, so fields
   * listed after it keep whatever value they had. Lookups happen in the order written here, not in
   * the order the activity declares its fields.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; only the cast result is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.ll_con_money, "field 'll_con_money'");
    target.ll_con_money = (LinearLayout) finder.castView(view, R.id.ll_con_money, "field 'll_con_money'");
    view = finder.findRequiredView(source, R.id.renew_money_tv, "field 'renew_money_tv'");
    target.renew_money_tv = (TextView) finder.castView(view, R.id.renew_money_tv, "field 'renew_money_tv'");
    view = finder.findRequiredView(source, R.id.order_money_tv, "field 'order_money_tv'");
    target.order_money_tv = (TextView) finder.castView(view, R.id.order_money_tv, "field 'order_money_tv'");
    view = finder.findRequiredView(source, R.id.services_tv, "field 'services_tv'");
    target.services_tv = (TextView) finder.castView(view, R.id.services_tv, "field 'services_tv'");
    view = finder.findRequiredView(source, R.id.services_time, "field 'services_time'");
    target.services_time = (TextView) finder.castView(view, R.id.services_time, "field 'services_time'");
    view = finder.findRequiredView(source, R.id.ll_con_projName, "field 'll_con_projName'");
    target.ll_con_projName = (LinearLayout) finder.castView(view, R.id.ll_con_projName, "field 'll_con_projName'");
    view = finder.findRequiredView(source, R.id.ll_con_time, "field 'll_con_time'");
    target.ll_con_time = (LinearLayout) finder.castView(view, R.id.ll_con_time, "field 'll_con_time'");
    view = finder.findRequiredView(source, R.id.renew_service_tv, "field 'renew_service_tv'");
    target.renew_service_tv = (TextView) finder.castView(view, R.id.renew_service_tv, "field 'renew_service_tv'");
    view = finder.findRequiredView(source, R.id.renew_time_tv, "field 'renew_time_tv'");
    target.renew_time_tv = (TextView) finder.castView(view, R.id.renew_time_tv, "field 'renew_time_tv'");
    view = finder.findRequiredView(source, R.id.ll_reserve_time, "field 'll_reserve_time'");
    target.ll_reserve_time = (LinearLayout) finder.castView(view, R.id.ll_reserve_time, "field 'll_reserve_time'");
    view = finder.findRequiredView(source, R.id.tv_reserve_time, "field 'tv_reserve_time'");
    target.tv_reserve_time = (TextView) finder.castView(view, R.id.tv_reserve_time, "field 'tv_reserve_time'");
    view = finder.findRequiredView(source, R.id.service_address_tv, "field 'service_address_tv'");
    target.service_address_tv = (TextView) finder.castView(view, R.id.service_address_tv, "field 'service_address_tv'");
    // head_image is the therapist's picture; the activity later loads an image into it and gives
    // it a click listener that opens the therapist's detail screen.
    view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
    target.head_image = (ImageView) finder.castView(view, R.id.head_image, "field 'head_image'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = (TextView) finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = (TextView) finder.castView(view, R.id.number_tv, "field 'number_tv'");
    view = finder.findRequiredView(source, R.id.ib_call, "field 'ib_call'");
    target.ib_call = (ImageButton) finder.castView(view, R.id.ib_call, "field 'ib_call'");
    view = finder.findRequiredView(source, R.id.evaluation_scores_tv, "field 'evaluation_scores_tv'");
    target.evaluation_scores_tv = (TextView) finder.castView(view, R.id.evaluation_scores_tv, "field 'evaluation_scores_tv'");
    view = finder.findRequiredView(source, R.id.rb_rating, "field 'rb_rating'");
    target.rb_rating = (RatingBar) finder.castView(view, R.id.rb_rating, "field 'rb_rating'");
    // ll_container wraps the service progress timeline, whose start, stop and renewal rows the
    // activity shows step by step according to the order's status.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'll_start'");
    target.ll_start = (LinearLayout) finder.castView(view, R.id.ll_start, "field 'll_start'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.ll_stop, "field 'll_stop'");
    target.ll_stop = (LinearLayout) finder.castView(view, R.id.ll_stop, "field 'll_stop'");
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'tv_stop_time'");
    target.tv_stop_time = (TextView) finder.castView(view, R.id.tv_stop_time, "field 'tv_stop_time'");
    // iv_line1 to iv_line3 are the connector images between the timeline rows; the activity shows
    // each one together with the row that follows it.
    view = finder.findRequiredView(source, R.id.iv_line1, "field 'iv_line1'");
    target.iv_line1 = (ImageView) finder.castView(view, R.id.iv_line1, "field 'iv_line1'");
    view = finder.findRequiredView(source, R.id.iv_line2, "field 'iv_line2'");
    target.iv_line2 = (ImageView) finder.castView(view, R.id.iv_line2, "field 'iv_line2'");
    view = finder.findRequiredView(source, R.id.iv_line3, "field 'iv_line3'");
    target.iv_line3 = (ImageView) finder.castView(view, R.id.iv_line3, "field 'iv_line3'");
    view = finder.findRequiredView(source, R.id.ll_con_start, "field 'll_con_start'");
    target.ll_con_start = (LinearLayout) finder.castView(view, R.id.ll_con_start, "field 'll_con_start'");
    view = finder.findRequiredView(source, R.id.tv_con_start, "field 'tv_con_start'");
    target.tv_con_start = (TextView) finder.castView(view, R.id.tv_con_start, "field 'tv_con_start'");
    view = finder.findRequiredView(source, R.id.ll_con_stop, "field 'll_con_stop'");
    target.ll_con_stop = (LinearLayout) finder.castView(view, R.id.ll_con_stop, "field 'll_con_stop'");
    view = finder.findRequiredView(source, R.id.tv_con_stop, "field 'tv_con_stop'");
    target.tv_con_stop = (TextView) finder.castView(view, R.id.tv_con_stop, "field 'tv_con_stop'");
    // The quoted description names the Java field, not the resource id: a missing R.id.tv_remark
    // is reported as 'tvRemark', so an error points at the field to change.
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // bt_shara is cast to CircularProgressButton, so the layout must declare that view with that
    // class or a subclass for the cast to pass.
    view = finder.findRequiredView(source, R.id.bt_shara, "field 'btShara'");
    target.btShara = (CircularProgressButton) finder.castView(view, R.id.bt_shara, "field 'btShara'");
    view = finder.findRequiredView(source, R.id.show_paid_pay_tv, "field 'show_paid_pay_tv'");
    target.show_paid_pay_tv = (TextView) finder.castView(view, R.id.show_paid_pay_tv, "field 'show_paid_pay_tv'");
    view = finder.findRequiredView(source, R.id.show_order_type_tv, "field 'show_order_type_tv'");
    target.show_order_type_tv = (TextView) finder.castView(view, R.id.show_order_type_tv, "field 'show_order_type_tv'");
    view = finder.findRequiredView(source, R.id.show_order_number_tv, "field 'show_order_number_tv'");
    target.show_order_number_tv = (TextView) finder.castView(view, R.id.show_order_number_tv, "field 'show_order_number_tv'");
    view = finder.findRequiredView(source, R.id.show_order_time_tv, "field 'show_order_time_tv'");
    target.show_order_time_tv = (TextView) finder.castView(view, R.id.show_order_time_tv, "field 'show_order_time_tv'");
    view = finder.findRequiredView(source, R.id.btn_order_details, "field 'btn_order_details'");
    target.btn_order_details = (Button) finder.castView(view, R.id.btn_order_details, "field 'btn_order_details'");
    view = finder.findRequiredView(source, R.id.tv_reserve_type, "field 'tvReserveType'");
    target.tvReserveType = (TextView) finder.castView(view, R.id.tv_reserve_type, "field 'tvReserveType'");
    // score_rating and rb_rating are two separate RatingBar views: the activity fills rb_rating
    // from the therapist's score and scoreRating from the order's own score.
    view = finder.findRequiredView(source, R.id.score_rating, "field 'scoreRating'");
    target.scoreRating = (RatingBar) finder.castView(view, R.id.score_rating, "field 'scoreRating'");
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.llScore = (LinearLayout) finder.castView(view, R.id.ll_score, "field 'llScore'");
    view = finder.findRequiredView(source, R.id.btn_order_comment, "field 'btnOrderComment'");
    target.btnOrderComment = (Button) finder.castView(view, R.id.btn_order_comment, "field 'btnOrderComment'");
  }

  /**
   * Drops each reference that inject set, in the same order. It changes no listener, text or
   * visibility, so the view objects themselves are left as they were. iv_gabge is absent because
   * it is never injected; the activity takes it from its toolbar itself.
   */
  @Override public void reset(T target) {
    target.ll_con_money = null;
    target.renew_money_tv = null;
    target.order_money_tv = null;
    target.services_tv = null;
    target.services_time = null;
    target.ll_con_projName = null;
    target.ll_con_time = null;
    target.renew_service_tv = null;
    target.renew_time_tv = null;
    target.ll_reserve_time = null;
    target.tv_reserve_time = null;
    target.service_address_tv = null;
    target.head_image = null;
    target.username_tv = null;
    target.number_tv = null;
    target.ib_call = null;
    target.evaluation_scores_tv = null;
    target.rb_rating = null;
    target.ll_container = null;
    target.ll_start = null;
    target.tv_start_time = null;
    target.ll_stop = null;
    target.tv_stop_time = null;
    target.iv_line1 = null;
    target.iv_line2 = null;
    target.iv_line3 = null;
    target.ll_con_start = null;
    target.tv_con_start = null;
    target.ll_con_stop = null;
    target.tv_con_stop = null;
    target.tvRemark = null;
    target.btShara = null;
    target.show_paid_pay_tv = null;
    target.show_order_type_tv = null;
    target.show_order_number_tv = null;
    target.show_order_time_tv = null;
    target.btn_order_details = null;
    target.tvReserveType = null;
    target.scoreRating = null;
    target.llScore = null;
    target.btnOrderComment = null;
  }
}
