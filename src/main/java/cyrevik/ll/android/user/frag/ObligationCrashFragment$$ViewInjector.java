/*
 * ButterKnife binding for the cash-coupon order list. inject finds the required view R.id.listview
 * and casts it onto listView as an XListView. reset sets the field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class ObligationCrashFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.ObligationCrashFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
