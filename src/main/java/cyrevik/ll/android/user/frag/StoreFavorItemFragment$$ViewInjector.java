/*
 * On inject, binds the view with id listview to the fragment's gvListview field as an XListView,
 * failing with a message naming that field if it is absent; reset sets the field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class StoreFavorItemFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.StoreFavorItemFragment> implements ButterKnife.Injector<T> {
  @SuppressWarnings("unchecked")
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'gvListview'");
    target.gvListview = (XListView) finder.castView(view, R.id.listview, "field 'gvListview'");
  }

  @Override public void reset(T target) {
    target.gvListview = null;
  }
}
