/*
 * Binds ten views of the profile-edit layout to the matching fields of
 * MineInformationUpdateActivity, and unbinds them again. Butter Knife calls inject when the
 * activity's views are bound and reset when they are released. Each field is set in two steps: the
 * finder looks up the id inside source, and the result is cast to the field's widget type. Two
 * fields with similar names, info_address_tv (an EditText for the current city) and info_adress_tv
 * (a TextView for the hometown), are bound to different ids.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

// Gnerated code from Butter Knife. Do not modify!
public class MineInformationUpdateActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MineInformationUpdateActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with an error naming the field if the id is absent from
   * source, so the layout must contain all ten ids. castView then checks the view against the
   * declared widget type, which must match the layout: for example, info_nickname_tv has to be an
   * EditText.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_nickname_tv, "field 'info_nickname_tv'");
    target.info_nickname_tv = (EditText) finder.castView(view, R.id.info_nickname_tv, "field 'info_nickname_tv'");
    view = finder.findRequiredView(source, R.id.info_sex_tv, "field 'info_sex_tv'");
    target.info_sex_tv = (TextView) finder.castView(view, R.id.info_sex_tv, "field 'info_sex_tv'");
    view = finder.findRequiredView(source, R.id.info_age_tv, "field 'info_age_tv'");
    target.info_age_tv = (TextView) finder.castView(view, R.id.info_age_tv, "field 'info_age_tv'");
    view = finder.findRequiredView(source, R.id.info_wetchat_tv, "field 'info_wetchat_tv'");
    target.info_wetchat_tv = (EditText) finder.castView(view, R.id.info_wetchat_tv, "field 'info_wetchat_tv'");
    view = finder.findRequiredView(source, R.id.info_mail_tv, "field 'info_mail_tv'");
    target.info_mail_tv = (EditText) finder.castView(view, R.id.info_mail_tv, "field 'info_mail_tv'");
    view = finder.findRequiredView(source, R.id.info_address_tv, "field 'info_address_tv'");
    target.info_address_tv = (EditText) finder.castView(view, R.id.info_address_tv, "field 'info_address_tv'");
    view = finder.findRequiredView(source, R.id.select_sex_linear, "field 'select_sex_linear'");
    target.select_sex_linear = (LinearLayout) finder.castView(view, R.id.select_sex_linear, "field 'select_sex_linear'");
    view = finder.findRequiredView(source, R.id.age_linear, "field 'age_linear'");
    target.age_linear = (LinearLayout) finder.castView(view, R.id.age_linear, "field 'age_linear'");
    view = finder.findRequiredView(source, R.id.adress_linear, "field 'adress_linear'");
    target.adress_linear = (LinearLayout) finder.castView(view, R.id.adress_linear, "field 'adress_linear'");
    view = finder.findRequiredView(source, R.id.info_adress_tv, "field 'info_adress_tv'");
    target.info_adress_tv = (TextView) finder.castView(view, R.id.info_adress_tv, "field 'info_adress_tv'");
  }

  /**
   * Sets the same ten fields back to null, so the activity holds no references to views once they
   * are released.
   */
  @Override public void reset(T target) {
    target.info_nickname_tv = null;
    target.info_sex_tv = null;
    target.info_age_tv = null;
    target.info_wetchat_tv = null;
    target.info_mail_tv = null;
    target.info_address_tv = null;
    target.select_sex_linear = null;
    target.age_linear = null;
    target.adress_linear = null;
    target.info_adress_tv = null;
  }
}
