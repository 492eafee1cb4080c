/*
 * Binds each of the nineteen view fields of MineFragment to the view with the matching id in the
 * fragment's layout, and clears them all again. inject looks up each view under the given source,
 * casts it to the field's declared type and stores it on the target. reset sets the same nineteen
 * fields back to null, and ButterKnife.reset in the fragment's onDestroyView reaches it. The two
 * methods must cover the same fields: a field that is bound but never reset keeps a view from the
 * old layout alive.
 */
package cyrevik.ll.android.user.frag;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

/**
 * @see MineFragment
 */
public class MineFragment$$ViewInjector<T extends cyrevik.ll.android.user.frag.MineFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout without one of these ids, or with a view of another type
   * under it, fails here with an exception that names the field in the quoted text. One local
   * variable is reused: each view is found and then cast before the next lookup starts. Adding a
   * bound field needs a matching find and cast pair here and a matching null assignment in reset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.label_title, "field 'labelTitle'");
    target.labelTitle = (TextView) finder.castView(view, R.id.label_title, "field 'labelTitle'");
    view = finder.findRequiredView(source, R.id.iv_head_bg, "field 'ivHeadBg'");
    target.ivHeadBg = (ImageView) finder.castView(view, R.id.iv_head_bg, "field 'ivHeadBg'");
    view = finder.findRequiredView(source, R.id.myHeadCircleImage, "field 'myHeadCircleImage'");
    target.myHeadCircleImage = (ImageView) finder.castView(view, R.id.myHeadCircleImage, "field 'myHeadCircleImage'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = (TextView) finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.top_bar_linear, "field 'topBarLinear'");
    target.topBarLinear = (LinearLayout) finder.castView(view, R.id.top_bar_linear, "field 'topBarLinear'");
    view = finder.findRequiredView(source, R.id.rela_more, "field 'relaMore'");
    target.relaMore = (RelativeLayout) finder.castView(view, R.id.rela_more, "field 'relaMore'");
    view = finder.findRequiredView(source, R.id.rela_pending, "field 'relaPending'");
    target.relaPending = (RelativeLayout) finder.castView(view, R.id.rela_pending, "field 'relaPending'");
    view = finder.findRequiredView(source, R.id.rela_my_order, "field 'relaMyOrder'");
    target.relaMyOrder = (RelativeLayout) finder.castView(view, R.id.rela_my_order, "field 'relaMyOrder'");
    view = finder.findRequiredView(source, R.id.rela_mine_meal_card, "field 'relaMineMealCard'");
    target.relaMineMealCard = (RelativeLayout) finder.castView(view, R.id.rela_mine_meal_card, "field 'relaMineMealCard'");
    view = finder.findRequiredView(source, R.id.rela_mine_voucher, "field 'relaMineVoucher'");
    target.relaMineVoucher = (RelativeLayout) finder.castView(view, R.id.rela_mine_voucher, "field 'relaMineVoucher'");
    view = finder.findRequiredView(source, R.id.rela_mine_wallet, "field 'relaMineWallet'");
    target.relaMineWallet = (RelativeLayout) finder.castView(view, R.id.rela_mine_wallet, "field 'relaMineWallet'");
    view = finder.findRequiredView(source, R.id.rela_mine_collection, "field 'relaMineCollection'");
    target.relaMineCollection = (RelativeLayout) finder.castView(view, R.id.rela_mine_collection, "field 'relaMineCollection'");
    view = finder.findRequiredView(source, R.id.rela_mine_commonly_used, "field 'relaMineCommonlyUsed'");
    target.relaMineCommonlyUsed = (RelativeLayout) finder.castView(view, R.id.rela_mine_commonly_used, "field 'relaMineCommonlyUsed'");
    view = finder.findRequiredView(source, R.id.rela_mine_message, "field 'relaMineMessage'");
    target.relaMineMessage = (RelativeLayout) finder.castView(view, R.id.rela_mine_message, "field 'relaMineMessage'");
    view = finder.findRequiredView(source, R.id.rela_mine_setting, "field 'relaMineSetting'");
    target.relaMineSetting = (RelativeLayout) finder.castView(view, R.id.rela_mine_setting, "field 'relaMineSetting'");
    // The id and the field have different names here: ic_red_point fills micRedPoint. Renaming
    // either one means changing both the annotation in MineFragment and the strings on these two
    // lines.
    view = finder.findRequiredView(source, R.id.ic_red_point, "field 'micRedPoint'");
    target.micRedPoint = (ImageView) finder.castView(view, R.id.ic_red_point, "field 'micRedPoint'");
  }

  /**
   * Clears the fields in the same order that inject bound them. After this runs, any code in the
   * fragment that touches these views throws a NullPointerException until views are bound again.
   */
  @Override public void reset(T target) {
    target.btnBack = null;
    target.labelTitle = null;
    target.ivHeadBg = null;
    target.myHeadCircleImage = null;
    target.username = null;
    target.sex = null;
    target.phone = null;
    target.topBarLinear = null;
    target.relaMore = null;
    target.relaPending = null;
    target.relaMyOrder = null;
    target.relaMineMealCard = null;
    target.relaMineVoucher = null;
    target.relaMineWallet = null;
    target.relaMineCollection = null;
    target.relaMineCommonlyUsed = null;
    target.relaMineMessage = null;
    target.relaMineSetting = null;
    target.micRedPoint = null;
  }
}
