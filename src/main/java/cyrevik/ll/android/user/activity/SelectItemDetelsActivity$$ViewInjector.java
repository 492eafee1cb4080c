/*
 * Binds each view of the SelectItemDetelsActivity layout to its matching field through
 * ButterKnife, and clears those fields again. inject looks up one resource id at a time in source.
 * It casts that view to the field's declared type and assigns it straight to target, so when it
 * returns all 32 fields refer to views. reset sets the same 32 fields back to null. The activity
 * reaches this class through ButterKnife.inject(this) in onCreate, and its other methods rely on
 * the fields being filled by then.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.view.MyGridView;

/**
 * The bound on T lets one injector serve SelectItemDetelsActivity or any subclass of it. Fields
 * are assigned directly, so each bound field in the activity must stay non-private for this code
 * to compile.
 */
public class SelectItemDetelsActivity$$ViewInjector<T extends SelectItemDetelsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches, here the activity itself. The quoted field name
   * passed with each call only labels the error ButterKnife raises when a view is absent or of the
   * wrong class. A layout lacking any of these ids therefore makes inject fail at the first
   * missing one, rather than leaving that field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate calls, so a missing id and a wrong view class are each reported
    // against the named field. castView's return type is inferred from the field being assigned,
    // here ImageButton.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.label_title, "field 'labelTitle'");
    target.labelTitle = finder.castView(view, R.id.label_title, "field 'labelTitle'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'rbRatingBar'");
    target.rbRatingBar = finder.castView(view, R.id.ratingbar, "field 'rbRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_counts, "field 'tvCounts'");
    target.tvCounts = finder.castView(view, R.id.tv_counts, "field 'tvCounts'");
    view = finder.findRequiredView(source, R.id.tv_skill_detetil, "field 'tvSkillDetetil'");
    target.tvSkillDetetil = finder.castView(view, R.id.tv_skill_detetil, "field 'tvSkillDetetil'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_intro_infos, "field 'tvIntroInfos'");
    target.tvIntroInfos = finder.castView(view, R.id.tv_intro_infos, "field 'tvIntroInfos'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_intro2, "field 'tvIntro2'");
    target.tvIntro2 = finder.castView(view, R.id.tv_intro2, "field 'tvIntro2'");
    view = finder.findRequiredView(source, R.id.tv_intro_detail, "field 'tvIntroDetail'");
    target.tvIntroDetail = finder.castView(view, R.id.tv_intro_detail, "field 'tvIntroDetail'");
    // listViewItem is cast to the app's own MyGridView, so the view with id listViewItem in the
    // layout must be that class or a subclass of it. Any other grid or list view fails the cast.
    view = finder.findRequiredView(source, R.id.listViewItem, "field 'listViewItem'");
    target.listViewItem = finder.castView(view, R.id.listViewItem, "field 'listViewItem'");
    view = finder.findRequiredView(source, R.id.iv_proj_Image, "field 'ivProjImage'");
    target.ivProjImage = finder.castView(view, R.id.iv_proj_Image, "field 'ivProjImage'");
    view = finder.findRequiredView(source, R.id.tv_item_intro, "field 'tvItemIntro'");
    target.tvItemIntro = finder.castView(view, R.id.tv_item_intro, "field 'tvItemIntro'");
    view = finder.findRequiredView(source, R.id.iv_small_item, "field 'ivSmallItem'");
    target.ivSmallItem = finder.castView(view, R.id.iv_small_item, "field 'ivSmallItem'");
    // Here the id (item_name) and the field (itemNameDetels) have different names. Renaming either
    // one means changing this pair and the matching @InjectView in the activity together.
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemNameDetels'");
    target.itemNameDetels = finder.castView(view, R.id.item_name, "field 'itemNameDetels'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = finder.castView(view, R.id.tv_all_price, "field 'tvAllPrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view = finder.findRequiredView(source, R.id.tv_major, "field 'tvMajor'");
    target.tvMajor = finder.castView(view, R.id.tv_major, "field 'tvMajor'");
    view = finder.findRequiredView(source, R.id.iv_drop_down, "field 'ivDropDown'");
    target.ivDropDown = finder.castView(view, R.id.iv_drop_down, "field 'ivDropDown'");
    view = finder.findRequiredView(source, R.id.tv_service_place, "field 'tvServicePlace'");
    target.tvServicePlace = finder.castView(view, R.id.tv_service_place, "field 'tvServicePlace'");
    view = finder.findRequiredView(source, R.id.tv_service_ban, "field 'tvServiceBan'");
    target.tvServiceBan = finder.castView(view, R.id.tv_service_ban, "field 'tvServiceBan'");
    view = finder.findRequiredView(source, R.id.tv_service_kown_detels, "field 'tvServiceKownDetels'");
    target.tvServiceKownDetels = finder.castView(view, R.id.tv_service_kown_detels, "field 'tvServiceKownDetels'");
    view = finder.findRequiredView(source, R.id.tv_support_coup, "field 'tvSupportCoup'");
    target.tvSupportCoup = finder.castView(view, R.id.tv_support_coup, "field 'tvSupportCoup'");
    view = finder.findRequiredView(source, R.id.tv_major2, "field 'tvMajor2'");
    target.tvMajor2 = finder.castView(view, R.id.tv_major2, "field 'tvMajor2'");
    view = finder.findRequiredView(source, R.id.btn_fav, "field 'btnFav'");
    target.btnFav = finder.castView(view, R.id.btn_fav, "field 'btnFav'");
    view = finder.findRequiredView(source, R.id.rl_massager_detels, "field 'rlMassagerDetels'");
    target.rlMassagerDetels = finder.castView(view, R.id.rl_massager_detels, "field 'rlMassagerDetels'");
  }

  /**
   * Drops every view reference that inject set, so target no longer points into the view tree. Any
   * later dereference of these fields in the activity throws NullPointerException until inject
   * runs again.
   */
  @Override public void reset(T target) {
    target.btnBack = null;
    target.labelTitle = null;
    target.top = null;
    target.imageView = null;
    target.tvName = null;
    target.rbRatingBar = null;
    target.tvService = null;
    target.tvCounts = null;
    target.tvSkillDetetil = null;
    target.tvAddress = null;
    target.tvIntroInfos = null;
    target.tvIntro = null;
    target.tvIntro2 = null;
    target.tvIntroDetail = null;
    target.listViewItem = null;
    target.ivProjImage = null;
    target.tvItemIntro = null;
    target.ivSmallItem = null;
    target.itemNameDetels = null;
    target.second = null;
    target.tvAllPrice = null;
    target.tvPrice = null;
    target.btnSelect = null;
    target.tvMajor = null;
    target.ivDropDown = null;
    target.tvServicePlace = null;
    target.tvServiceBan = null;
    target.tvServiceKownDetels = null;
    target.tvSupportCoup = null;
    target.tvMajor2 = null;
    target.btnFav = null;
    target.rlMassagerDetels = null;
  }
}
