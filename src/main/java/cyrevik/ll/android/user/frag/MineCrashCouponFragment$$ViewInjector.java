/*
 * Binds seven required views of MineCrashCouponFragment during inject: the two tab containers,
 * their labels, their underline views and the list, casting each where the field type needs it.
 * reset sets all seven fields back to null.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class MineCrashCouponFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.MineCrashCouponFragment> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab1_tv, "field 'tab1_tv'");
    target.tab1_tv = finder.castView(view, R.id.tab1_tv, "field 'tab1_tv'");
    view = finder.findRequiredView(source, R.id.tab2_tv, "field 'tab2_tv'");
    target.tab2_tv = finder.castView(view, R.id.tab2_tv, "field 'tab2_tv'");
    // The underline fields are declared as plain View, so the found view is assigned directly with
    // no cast step.
    view = finder.findRequiredView(source, R.id.tab1_line, "field 'tab1_line'");
    target.tab1_line = view;
    view = finder.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
    target.tab2_line = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  public void reset(T target) {
    target.tab1 = null;
    target.tab2 = null;
    target.tab1_tv = null;
    target.tab2_tv = null;
    target.tab1_line = null;
    target.tab2_line = null;
    target.listView = null;
  }
}
