/*
 * Binds four views of the details screen into the activity's fields and clears them again. inject
 * looks up each id in the source through the ButterKnife finder, casts the view to the field's
 * type and assigns it. reset sets the same four fields back to null.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class MassagerDetails2$$ViewInjector<T extends MassagerDetails2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is absent, so a
    // layout missing any of these four ids stops injection at that point.
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = (View) finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
    view = (View) finder.findRequiredView(source, R.id.btn_fav, "field 'btn_fav'");
    target.btn_fav = (ImageView) finder.castView(view, R.id.btn_fav, "field 'btn_fav'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (LgListView) finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.btn_back = null;
    target.label_title = null;
    target.btn_fav = null;
    target.listview = null;
  }
}
