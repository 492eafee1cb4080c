/*
 * Looks up the required btn_check_order view in the source, casts it to the field's type and
 * stores it in the target's btn_check_order field; reset sets that field back to null.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class ReserveSubmitActivity$$ViewInjector<T extends ReserveSubmitActivity> extends Object implements ButterKnife.Injector<T> {

	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_check_order, "field 'btn_check_order'");
		target.btn_check_order = finder.castView(view, R.id.btn_check_order, "field 'btn_check_order'");
	}

	@Override public void reset(T target) {
		target.btn_check_order = null;
	}
}
