/*
 * Binds the two views that CrashCouponFragment declares with @InjectView. inject finds each
 * required view by id in source and casts it into the target's field, and reset sets both fields
 * back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class CrashCouponFragment$$ViewInjector<T extends CrashCouponFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_illustration, "field 'tv_illustration'");
    target.tv_illustration = finder.castView(view, R.id.tv_illustration, "field 'tv_illustration'");
    view = finder.findRequiredView(source, R.id.listView, "field 'lgListView'");
    target.lgListView = finder.castView(view, R.id.listView, "field 'lgListView'");
  }

  @Override public void reset(T target) {
    target.tv_illustration = null;
    target.lgListView = null;
  }
}
