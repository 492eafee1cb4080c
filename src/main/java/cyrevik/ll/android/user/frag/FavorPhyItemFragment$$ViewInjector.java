/*
 * Binds FavorPhyItemFragment's listView for ButterKnife. inject finds the required view with id
 * listview in the source, failing if it is absent, and casts it into the field. reset sets the
 * field to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class FavorPhyItemFragment$$ViewInjector<T extends FavorPhyItemFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
