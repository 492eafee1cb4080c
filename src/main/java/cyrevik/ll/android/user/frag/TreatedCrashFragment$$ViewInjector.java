/*
 * On inject, binds the view with id listview to the fragment's listView field as an XListView,
 * failing with a message naming that field if it is absent; reset sets the field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class TreatedCrashFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.TreatedCrashFragment> implements ButterKnife.Injector<T> {
  @SuppressWarnings("unchecked")
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
