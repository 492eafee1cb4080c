/*
 * Binds the fragment's LgListView: inject takes the required view with id lgListview from the
 * source into lgListView, and reset sets lgListView back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class RecentlyMassagerFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.RecentlyMassagerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lgListview, "field 'lgListView'");
    target.lgListView = finder.castView(view, R.id.lgListview, "field 'lgListView'");
  }

  @Override public void reset(T target) {
    target.lgListView = null;
  }
}
