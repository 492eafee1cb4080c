/*
 * Binds the activity's twelve view fields to the views with matching ids in the given source, and
 * clears them again. inject looks up each id with findRequiredView, which fails with the quoted
 * field description when the id is absent, and castView checks the view's type against the
 * field's. reset sets every field back to null so the activity keeps no view references after
 * unbinding.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class SelectMassagerActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.SelectMassagerActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (LgListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
    target.tab1 = (RelativeLayout) finder.castView(view, R.id.tab1, "field 'tab1'");
    view = finder.findRequiredView(source, R.id.tab1_tv, "field 'tab1_tv'");
    target.tab1_tv = (TextView) finder.castView(view, R.id.tab1_tv, "field 'tab1_tv'");
    view = finder.findRequiredView(source, R.id.tab1_line, "field 'tab1_line'");
    // The three line fields are declared as plain View, so the found view is assigned without a
    // cast.
    target.tab1_line = view;
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = (RelativeLayout) finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab2_tv, "field 'tab2_tv'");
    target.tab2_tv = (TextView) finder.castView(view, R.id.tab2_tv, "field 'tab2_tv'");
    view = finder.findRequiredView(source, R.id.tab2_line, "field 'tab2_line'");
    target.tab2_line = view;
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = (RelativeLayout) finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tab3_tv, "field 'tab3_tv'");
    target.tab3_tv = (TextView) finder.castView(view, R.id.tab3_tv, "field 'tab3_tv'");
    view = finder.findRequiredView(source, R.id.tab3_line, "field 'tab3_line'");
    target.tab3_line = view;
    view = finder.findRequiredView(source, R.id.arrow_top, "field 'arrow_top'");
    target.arrow_top = (ImageView) finder.castView(view, R.id.arrow_top, "field 'arrow_top'");
    view = finder.findRequiredView(source, R.id.arrow_bottom, "field 'arrow_bottom'");
    target.arrow_bottom = (ImageView) finder.castView(view, R.id.arrow_bottom, "field 'arrow_bottom'");
  }

  /**
   * Must clear the same fields inject sets; a field added to inject but not here would keep
   * holding its view.
   */
  @Override public void reset(T target) {
    target.listview = null;
    target.tab1 = null;
    target.tab1_tv = null;
    target.tab1_line = null;
    target.tab2 = null;
    target.tab2_tv = null;
    target.tab2_line = null;
    target.tab3 = null;
    target.tab3_tv = null;
    target.tab3_line = null;
    target.arrow_top = null;
    target.arrow_bottom = null;
  }
}
