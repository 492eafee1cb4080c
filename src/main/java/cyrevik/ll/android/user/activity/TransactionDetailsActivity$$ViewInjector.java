/*
 * Binds the eight views of the income-detail screen to TransactionDetailsActivity's fields, and
 * clears them again. inject finds each id in the source with findRequiredView, so all eight must
 * be in the layout, then casts each view to its field's type. Seven fields are TextViews and
 * iv_gou is an ImageView. reset nulls the same eight fields, after which the activity holds no
 * view references.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class TransactionDetailsActivity$$ViewInjector<T extends TransactionDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * Two of the ids, shouruzongji and accountid, have no prefix, so their field names match the ids
   * exactly.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jiaoyijine, "field 'tv_jiaoyijine'");
    target.tv_jiaoyijine = finder.castView(view, R.id.tv_jiaoyijine, "field 'tv_jiaoyijine'");
    view = finder.findRequiredView(source, R.id.shouruzongji, "field 'shouruzongji'");
    target.shouruzongji = finder.castView(view, R.id.shouruzongji, "field 'shouruzongji'");
    view = finder.findRequiredView(source, R.id.tv_xinxifei, "field 'tv_xinxifei'");
    target.tv_xinxifei = finder.castView(view, R.id.tv_xinxifei, "field 'tv_xinxifei'");
    view = finder.findRequiredView(source, R.id.tv_liliao, "field 'tv_liliao'");
    target.tv_liliao = finder.castView(view, R.id.tv_liliao, "field 'tv_liliao'");
    view = finder.findRequiredView(source, R.id.accountid, "field 'accountid'");
    target.accountid = finder.castView(view, R.id.accountid, "field 'accountid'");
    view = finder.findRequiredView(source, R.id.accounttime, "field 'accounttime'");
    target.accounttime = finder.castView(view, R.id.accounttime, "field 'accounttime'");
    view = finder.findRequiredView(source, R.id.tv_stateinfo, "field 'tv_stateinfo'");
    target.tv_stateinfo = finder.castView(view, R.id.tv_stateinfo, "field 'tv_stateinfo'");
    view = finder.findRequiredView(source, R.id.iv_gou, "field 'iv_gou'");
    target.iv_gou = finder.castView(view, R.id.iv_gou, "field 'iv_gou'");
  }

  /**
   * Clears the eight fields in the same order inject set them.
   */
  @Override public void reset(T target) {
    target.tv_jiaoyijine = null;
    target.shouruzongji = null;
    target.tv_xinxifei = null;
    target.tv_liliao = null;
    target.accountid = null;
    target.accounttime = null;
    target.tv_stateinfo = null;
    target.iv_gou = null;
  }
}
