/*
 * ButterKnife binding for the pending-payment fragment. inject finds the required view
 * R.id.listview in source and casts it onto pending_listview as an XListView. reset sets the field
 * back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class MinePendingPaymentOrderFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.MinePendingPaymentOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'pending_listview'");
    target.pending_listview = (XListView) finder.castView(view, R.id.listview, "field 'pending_listview'");
  }

  @Override public void reset(T target) {
    target.pending_listview = null;
  }
}
