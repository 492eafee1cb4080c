/*
 * Finds seven required views in the search layout and casts each one into the matching field of
 * SearchMassagerActivity. These are the back and search buttons, the name input, the history
 * panel, the two list views and the delete-history text. No listeners are bound here; the activity
 * wires its own clicks in initViews. reset nulls all seven fields, so the target must not use them
 * after a reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class SearchMassagerActivity$$ViewInjector<T extends SearchMassagerActivity> extends Object implements ButterKnife.Injector<T> {

	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description if the id is missing, and castView
		// fails if the view does not fit the field's type.
		view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
		target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
		view = finder.findRequiredView(source, R.id.search, "field 'search'");
		target.search = finder.castView(view, R.id.search, "field 'search'");
		view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
		target.label_title = finder.castView(view, R.id.label_title, "field 'label_title'");
		view = finder.findRequiredView(source, R.id.ll_history_desc, "field 'll_history_desc'");
		target.ll_history_desc = finder.castView(view, R.id.ll_history_desc, "field 'll_history_desc'");
		view = finder.findRequiredView(source, R.id.listview_search, "field 'listview_search'");
		target.listview_search = finder.castView(view, R.id.listview_search, "field 'listview_search'");
		view = finder.findRequiredView(source, R.id.listview_history_record, "field 'listview_history_record'");
		target.listview_history_record = finder.castView(view, R.id.listview_history_record, "field 'listview_history_record'");
		view = finder.findRequiredView(source, R.id.tv_delete_history_record, "field 'tv_delete_history_record'");
		target.tv_delete_history_record = finder.castView(view, R.id.tv_delete_history_record, "field 'tv_delete_history_record'");
	}

	@Override public void reset(T target) {
		target.btn_back = null;
		target.search = null;
		target.label_title = null;
		target.ll_history_desc = null;
		target.listview_search = null;
		target.listview_history_record = null;
		target.tv_delete_history_record = null;
	}
}
