/*
 * Binds five views of a MassagerNewDetail screen into its package-visible fields, and later clears
 * them. inject looks up each id in the source through the ButterKnife finder and casts the view to
 * the field's type. reset nulls the same five fields, so the two methods must list the same
 * fields.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class MassagerNewDetail$$ViewInjector<T extends cyrevik.ll.android.user.activity.MassagerNewDetail> implements butterknife.ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every id bound here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
    target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
    view = finder.findRequiredView(source, R.id.btn_fav, "field 'btn_fav'");
    target.btn_fav = (ImageView) finder.castView(view, R.id.btn_fav, "field 'btn_fav'");
    view = finder.findRequiredView(source, R.id.tv_professional_detali2, "field 'tvProfessionalDetali2'");
    target.tvProfessionalDetali2 = (TextView) finder.castView(view, R.id.tv_professional_detali2, "field 'tvProfessionalDetali2'");
    view = finder.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown'");
    target.ivDropDown = (ImageView) finder.castView(view, R.id.iv_drop_down, "field 'ivDropDown'");
  }

  @Override
  public void reset(T target) {
    // Dropping these references lets the target's views be released; any field added to inject
    // needs a matching line here.
    target.btn_back = null;
    target.label_title = null;
    target.btn_fav = null;
    target.tvProfessionalDetali2 = null;
    target.ivDropDown = null;
  }
}
