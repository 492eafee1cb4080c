/*
 * ButterKnife view binder for MineMessageDetailsActivity. inject looks up each of the four views
 * by id in source, casts it to the field's widget type and stores it in the target's field, and
 * reset sets the same fields back to null. The quoted field names are only used in the error
 * message when a view is missing or has the wrong type.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MineMessageDetailsActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MineMessageDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails rather than returning null when an id is absent from source, so the
   * layout must contain all four ids.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (Button) finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = (View) finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
    view = (View) finder.findRequiredView(source, R.id.show_message_details_tv, "field 'show_message_details_tv'");
    target.show_message_details_tv = (TextView) finder.castView(view, R.id.show_message_details_tv, "field 'show_message_details_tv'");
    view = (View) finder.findRequiredView(source, R.id.show_date_tv, "field 'show_date_tv'");
    target.show_date_tv = (TextView) finder.castView(view, R.id.show_date_tv, "field 'show_date_tv'");
  }

  @Override public void reset(T target) {
    target.btn_back = null;
    target.label_title = null;
    target.show_message_details_tv = null;
    target.show_date_tv = null;
  }
}
