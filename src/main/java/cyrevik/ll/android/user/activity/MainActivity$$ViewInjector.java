/*
 * Binds MainActivity's RadioGroup, RelativeLayout and red-dot ImageView from a source by id, and
 * clears them again on reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails when the id is absent and names the field in its message; castView
   * then casts the view to the type the target field declares.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.rl_component_yingzi, "field 'rl_component_yingzi'");
    target.rl_component_yingzi = finder.castView(view, R.id.rl_component_yingzi, "field 'rl_component_yingzi'");
    view = finder.findRequiredView(source, R.id.ic_red_point_main, "field 'micRedPointMain'");
    target.micRedPointMain = finder.castView(view, R.id.ic_red_point_main, "field 'micRedPointMain'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; inject must run again before
   * they are used.
   */
  @Override public void reset(T target) {
    target.menu = null;
    target.rl_component_yingzi = null;
    target.micRedPointMain = null;
  }
}
