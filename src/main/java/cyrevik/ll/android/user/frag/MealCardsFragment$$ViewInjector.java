/*
 * Binds MealCardsFragment's tv_illustration and lgListView fields to their required views during
 * inject, casting each to the field's type. reset sets both fields back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class MealCardsFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.MealCardsFragment> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_illustration, "field 'tv_illustration'");
    target.tv_illustration = finder.castView(view, R.id.tv_illustration, "field 'tv_illustration'");
    // The field lgListView is bound to the view whose id is listView.
    view = finder.findRequiredView(source, R.id.listView, "field 'lgListView'");
    target.lgListView = finder.castView(view, R.id.listView, "field 'lgListView'");
  }

  public void reset(T target) {
    target.tv_illustration = null;
    target.lgListView = null;
  }
}
