/*
 * Binds the three views of the feedback layout to MineWantToSuggestActivity's fields by id, and
 * clears them again in reset.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineWantToSuggestActivity$$ViewInjector<T extends MineWantToSuggestActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails with the quoted field description if the id is absent from source;
   * castView then gives the view the field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suggest_tv, "field 'suggest_tv'");
    target.suggest_tv = finder.castView(view, R.id.suggest_tv, "field 'suggest_tv'");
    view = finder.findRequiredView(source, R.id.commit_button, "field 'commit_button'");
    target.commit_button = finder.castView(view, R.id.commit_button, "field 'commit_button'");
    view = finder.findRequiredView(source, R.id.shengyu_zi, "field 'shengyu_zi'");
    target.shengyu_zi = finder.castView(view, R.id.shengyu_zi, "field 'shengyu_zi'");
  }

  /**
   * Nulls every bound field so the target stops holding its views.
   */
  @Override public void reset(T target) {
    target.suggest_tv = null;
    target.commit_button = null;
    target.shengyu_zi = null;
  }
}
