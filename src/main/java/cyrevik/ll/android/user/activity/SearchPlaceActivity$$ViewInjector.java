/*
 * Binds the views of a place-search screen to the activity's package-visible fields. inject looks
 * up each id in source through the ButterKnife finder, casts the view to the field's type and
 * stores it. reset sets the same eight fields back to null. The finder hides whether source is an
 * activity, a view or a dialog, so this class keeps no state of its own.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.ClearEditText;

import cyrevik.ll.android.user.R;

public class SearchPlaceActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.SearchPlaceActivity> implements ButterKnife.Injector<T>{
  /**
   * findRequiredView throws when the id is absent from source, and castView throws when the view
   * found is not of the field's type. The quoted field name is the text those errors carry, so a
   * layout without one of these ids fails here rather than later as a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = (ImageButton) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = (ClearEditText) finder.castView(view, R.id.label_title, "field 'label_title'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.tv_history_desc, "field 'tv_history_desc'");
    target.tv_history_desc = (TextView) finder.castView(view, R.id.tv_history_desc, "field 'tv_history_desc'");
    view = finder.findRequiredView(source, R.id.locate_address, "field 'locate_address'");
    target.locate_address = (TextView) finder.castView(view, R.id.locate_address, "field 'locate_address'");
    // The id and the field name differ here, so the description names the field,
    // btnOffenUsedAddress, not the id.
    view = finder.findRequiredView(source, R.id.btn_offen_used_address, "field 'btnOffenUsedAddress'");
    target.btnOffenUsedAddress = (Button) finder.castView(view, R.id.btn_offen_used_address, "field 'btnOffenUsedAddress'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * After this the target no longer holds its views, and each field must be injected again before
   * it is used.
   */
  @Override public void reset(T target) {
    target.btn_back = null;
    target.btn_search = null;
    target.label_title = null;
    target.ll_container = null;
    target.tv_history_desc = null;
    target.locate_address = null;
    target.btnOffenUsedAddress = null;
    target.listview = null;
  }
}
