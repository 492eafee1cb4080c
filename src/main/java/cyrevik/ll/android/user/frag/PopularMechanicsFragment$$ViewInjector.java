/*
 * Binds the fragment's list view: inject looks up the required view with id listview in the source
 * and casts it into the listView field, and reset sets that field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class PopularMechanicsFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.PopularMechanicsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
