/*
 * Binds the target fragment's listView field to the view with id listview found in source, cast to
 * XListView. reset sets the field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class CardOutOfDateFragment$$ViewInjector<T extends CardOutOfDateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if no view with this id exists, and the field text is used in that
    // error message.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
