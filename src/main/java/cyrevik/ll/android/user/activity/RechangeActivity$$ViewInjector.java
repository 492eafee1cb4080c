/*
 * Binds RechangeActivity's five detail views onto its fields and clears them on reset. inject
 * pairs each lookup, which fails when the id is missing from source, with a cast to the field's
 * type. reset nulls the same five fields.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cyrevik.ll.android.user.R;

public class RechangeActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.RechangeActivity> implements ButterKnife.Injector<T>{
  /**
   * The quoted field names appear only in the error raised when a view is missing or is of another
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jiaoyijine, "field 'tvJiaoyijine'");
    target.tvJiaoyijine = (TextView) finder.castView(view, R.id.tv_jiaoyijine, "field 'tvJiaoyijine'");
    view = finder.findRequiredView(source, R.id.tv_dingdanhao, "field 'tvDingdanhao'");
    target.tvDingdanhao = (TextView) finder.castView(view, R.id.tv_dingdanhao, "field 'tvDingdanhao'");
    view = finder.findRequiredView(source, R.id.tv_accounttime, "field 'tvAccounttime'");
    target.tvAccounttime = (TextView) finder.castView(view, R.id.tv_accounttime, "field 'tvAccounttime'");
    view = finder.findRequiredView(source, R.id.iv_gou, "field 'ivGou'");
    target.ivGou = (ImageView) finder.castView(view, R.id.iv_gou, "field 'ivGou'");
    view = finder.findRequiredView(source, R.id.tv_stateinfo, "field 'tvStateinfo'");
    target.tvStateinfo = (TextView) finder.castView(view, R.id.tv_stateinfo, "field 'tvStateinfo'");
  }

  @Override public void reset(T target) {
    target.tvJiaoyijine = null;
    target.tvDingdanhao = null;
    target.tvAccounttime = null;
    target.ivGou = null;
    target.tvStateinfo = null;
  }
}
