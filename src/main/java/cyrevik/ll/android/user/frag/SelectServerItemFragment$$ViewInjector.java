/*
 * Binds the GridView with id gv_listview from the given source into the fragment's gvListview
 * field, with findRequiredView failing when the layout lacks that id; reset sets the field back to
 * null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class SelectServerItemFragment$$ViewInjector<T extends SelectServerItemFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_listview, "field 'gvListview'");
    target.gvListview = finder.castView(view, R.id.gv_listview, "field 'gvListview'");
  }

  @Override public void reset(T target) {
    target.gvListview = null;
  }
}
