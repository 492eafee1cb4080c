/*
 * Binds the fail screen's check-order button to the activity's reReserve method through a
 * debouncing click listener; reset has nothing to clear because no fields are stored on the
 * target.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cyrevik.ll.android.user.R;

public class ReserveFailActivity$$ViewInjector<T extends ReserveFailActivity> extends Object implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with this description if the layout has no btn_check_order view.
		view = finder.findRequiredView(source, R.id.btn_check_order, "method 'reReserve'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override public void doClick(
						View p0
					) {
						target.reReserve();
					}
				});
	}

	@Override public void reset(T target) {
	}
}
