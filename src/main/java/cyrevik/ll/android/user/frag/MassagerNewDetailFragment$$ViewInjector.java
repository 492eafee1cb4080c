/*
 * Looks up the required view with id listview in the source, stores it cast as
 * ListViewForScrollView in the fragment's listview field, and reset sets that field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.view.wheelview.adapter.ListViewForScrollView;

public class MassagerNewDetailFragment$$ViewInjector<T extends MassagerNewDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
