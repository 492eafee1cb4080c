/*
 * Binds the seven view fields of MassagerNewDetails2 to views found by id in a source object, and
 * clears them again. inject looks up each id, casts the view to the field's declared type and
 * stores it on the target. reset sets the same seven fields back to null.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevik.app.liliao.view.LgListView;

import cyrevik.ll.android.user.R;

public class MassagerNewDetails2$$ViewInjector<T extends cyrevik.ll.android.user.activity.MassagerNewDetails2> implements ButterKnife.Injector<T> {

    /**
     * Each field takes two calls: findRequiredView makes sure the id is present, then castView
     * converts it to the field's type. The quoted field name is the text used when either step
     * fails, so a missing view or a wrong widget type is reported against that field.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
        target.btn_back = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btn_back'");
        view = (View) finder.findRequiredView(source, R.id.label_title, "field 'label_title'");
        target.label_title = (TextView) finder.castView(view, R.id.label_title, "field 'label_title'");
        view = (View) finder.findRequiredView(source, R.id.btn_fav, "field 'btn_fav'");
        target.btn_fav = (ImageView) finder.castView(view, R.id.btn_fav, "field 'btn_fav'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (LgListView) finder.castView(view, R.id.listview, "field 'listview'");
        view = (View) finder.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown'");
        // iv_drop_down is stored as a RelativeLayout, so the layout must declare this id on a
        // RelativeLayout even though the name suggests an image.
        target.ivDropDown = (RelativeLayout) finder.castView(view, R.id.iv_drop_down, "field 'ivDropDown'");
        view = (View) finder.findRequiredView(source, R.id.tv_professional_detali2, "field 'tvProfessionalDetali2'");
        target.tvProfessionalDetali2 = (TextView) finder.castView(view, R.id.tv_professional_detali2, "field 'tvProfessionalDetali2'");
        view = (View) finder.findRequiredView(source, R.id.tv_professional, "field 'tvProfessional'");
        target.tvProfessional = (RelativeLayout) finder.castView(view, R.id.tv_professional, "field 'tvProfessional'");
    }

    /**
     * Clears exactly the fields inject assigned and nothing else on the target, so the activity no
     * longer holds references to those views.
     */
    @Override
    public void reset(T target) {
        target.btn_back = null;
        target.label_title = null;
        target.btn_fav = null;
        target.listview = null;
        target.ivDropDown = null;
        target.tvProfessionalDetali2 = null;
        target.tvProfessional = null;
    }
}
