/*
 * Binds AllCountFragment's listView field to the view with id listview found in the given source,
 * and sets the field back to null on reset.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class AllCountFragment$$ViewInjector<T extends AllCountFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  /**
   * Nulling the field lets AllCountFragment's request callbacks see that the view is gone, since
   * they check listView for null.
   */
  @Override public void reset(T target) {
    target.listView = null;
  }
}
