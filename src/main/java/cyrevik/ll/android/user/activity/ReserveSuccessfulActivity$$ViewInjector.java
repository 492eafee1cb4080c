/*
 * Binds the booking-success layout to ReserveSuccessfulActivity: three views are stored in fields,
 * and four views get debouncing click listeners. All four listeners call the single
 * target.click(view), which tells the views apart by id. bt_shara is both a field and a click
 * source, so one lookup serves both bindings. reset nulls only the three fields and leaves the
 * listeners attached to their views.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cyrevik.ll.android.user.R;

public class ReserveSuccessfulActivity$$ViewInjector<T extends ReserveSuccessfulActivity> extends Object implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.label_title, "field 'labelTitle'");
		target.labelTitle = finder.castView(view, R.id.label_title, "field 'labelTitle'");
		// The same view object is cast into btShara and then given the listener below.
		view = finder.findRequiredView(source, R.id.bt_shara, "field 'btShara' and method 'click'");
		target.btShara = finder.castView(view, R.id.bt_shara, "field 'btShara'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
						// p0 is the clicked view; it is passed on so click can switch on its id.
						target.click(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.tv_success_info, "field 'tvSuccessInfo'");
		target.tvSuccessInfo = finder.castView(view, R.id.tv_success_info, "field 'tvSuccessInfo'");
		view = finder.findRequiredView(source, R.id.btn_back, "method 'click'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
						target.click(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.btn_check_order, "method 'click'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
						target.click(p0);
					}
				});
		view = finder.findRequiredView(source, R.id.btn_back_to_home, "method 'click'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
						target.click(p0);
					}
				});
	}

	@Override public void reset(T target) {
		target.labelTitle = null;
		target.btShara = null;
		target.tvSuccessInfo = null;
	}
}
