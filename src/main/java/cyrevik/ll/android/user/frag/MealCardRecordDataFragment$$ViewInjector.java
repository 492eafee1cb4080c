/*
 * Binds the fragment's listView field to the view with id listview when inject runs, failing if
 * that view is missing. reset sets the field back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class MealCardRecordDataFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.MealCardRecordDataFragment> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  public void reset(T target) {
    target.listView = null;
  }
}
