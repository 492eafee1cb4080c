/*
 * Binds the seventeen views of ReserveMassagerFragment's layout to its fields by resource id, and
 * clears them again. ButterKnife.inject in the fragment's onCreateView runs inject with the
 * inflated root as source. ButterKnife.reset in onDestroyView runs reset, so the fields are usable
 * only between those two calls. Each field is set by a find step and then a typed cast step, both
 * through the shared Finder.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * The type bound lets the same injector serve any subclass of ReserveMassagerFragment, since only
 * fields declared there are touched.
 */
public class ReserveMassagerFragment$$ViewInjector<T extends ReserveMassagerFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView fails with an
   * exception whose message names the quoted field text. So a layout without, say, R.id.mins_315
   * stops injection at that field and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_reserve_massager, "field 'btnReserveMassager'");
    // castView fails with an exception when the found view is not a Button, so the field's
    // declared type and the layout's widget must agree.
    target.btnReserveMassager = (Button) finder.castView(view, R.id.btn_reserve_massager, "field 'btnReserveMassager'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = (LinearLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.reserve_time, "field 'reserveTime'");
    target.reserveTime = (TextView) finder.castView(view, R.id.reserve_time, "field 'reserveTime'");
    view = finder.findRequiredView(source, R.id.iv_reserve_time, "field 'ivReserveTime'");
    target.ivReserveTime = (ImageView) finder.castView(view, R.id.iv_reserve_time, "field 'ivReserveTime'");
    view = finder.findRequiredView(source, R.id.select_time, "field 'selectTime'");
    target.selectTime = (TextView) finder.castView(view, R.id.select_time, "field 'selectTime'");
    view = finder.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime'");
    target.rlSelectTime = (RelativeLayout) finder.castView(view, R.id.rl_select_time, "field 'rlSelectTime'");
    // The seven duration buttons, 90 to 360 minutes in 45-minute steps, are bound one by one, and
    // the fragment calls methods on every one of them.
    view = finder.findRequiredView(source, R.id.mins_90, "field 'mins90'");
    target.mins90 = (Button) finder.castView(view, R.id.mins_90, "field 'mins90'");
    view = finder.findRequiredView(source, R.id.mins_135, "field 'mins135'");
    target.mins135 = (Button) finder.castView(view, R.id.mins_135, "field 'mins135'");
    view = finder.findRequiredView(source, R.id.mins_180, "field 'mins180'");
    target.mins180 = (Button) finder.castView(view, R.id.mins_180, "field 'mins180'");
    view = finder.findRequiredView(source, R.id.mins_225, "field 'mins225'");
    target.mins225 = (Button) finder.castView(view, R.id.mins_225, "field 'mins225'");
    view = finder.findRequiredView(source, R.id.mins_270, "field 'mins270'");
    target.mins270 = (Button) finder.castView(view, R.id.mins_270, "field 'mins270'");
    view = finder.findRequiredView(source, R.id.mins_315, "field 'mins315'");
    target.mins315 = (Button) finder.castView(view, R.id.mins_315, "field 'mins315'");
    view = finder.findRequiredView(source, R.id.mins_360, "field 'mins360'");
    target.mins360 = (Button) finder.castView(view, R.id.mins_360, "field 'mins360'");
    view = finder.findRequiredView(source, R.id.location_tips, "field 'locationTips'");
    target.locationTips = (TextView) finder.castView(view, R.id.location_tips, "field 'locationTips'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = (ImageView) finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rl_current_location, "field 'rlCurrentLocation'");
    target.rlCurrentLocation = (RelativeLayout) finder.castView(view, R.id.rl_current_location, "field 'rlCurrentLocation'");
  }

  /**
   * Sets every field bound in inject back to null so the fragment keeps no references to a
   * destroyed view tree; any access before the next inject would throw a NullPointerException.
   */
  @Override public void reset(T target) {
    target.btnReserveMassager = null;
    target.bottom = null;
    target.reserveTime = null;
    target.ivReserveTime = null;
    target.selectTime = null;
    target.rlSelectTime = null;
    target.mins90 = null;
    target.mins135 = null;
    target.mins180 = null;
    target.mins225 = null;
    target.mins270 = null;
    target.mins315 = null;
    target.mins360 = null;
    target.locationTips = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.rlCurrentLocation = null;
  }
}
