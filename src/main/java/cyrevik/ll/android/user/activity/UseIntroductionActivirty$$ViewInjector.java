/*
 * Binds the single WebView with id wb_content to the activity's field wb, and nulls it on reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class UseIntroductionActivirty$$ViewInjector<T extends UseIntroductionActivirty> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_content, "field 'wb'");
    target.wb = finder.castView(view, R.id.wb_content, "field 'wb'");
  }

  @Override public void reset(T target) {
    target.wb = null;
  }
}
