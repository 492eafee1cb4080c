/*
 * ButterKnife view binder for MineMessgeActivity. inject finds the message list, the bottom delete
 * bar, its select-all check box and its delete button by id in source, casts each one and stores
 * it on the target, and reset clears those four fields. The delete bar is stored in rl_buttonview
 * although its id is rl_delete_message, so error messages name the field rather than the id.
 */
package cyrevik.ll.android.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lg.common.libary.widget.XListView;

import cyrevik.ll.android.user.R;

public class MineMessgeActivity$$ViewInjector<T extends cyrevik.ll.android.user.activity.MineMessgeActivity> implements ButterKnife.Injector<T> {
  /**
   * Any missing id makes findRequiredView fail, so the activity layout must declare all four
   * views.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.my_message_listview, "field 'my_message_listview'");
    target.my_message_listview = (XListView) finder.castView(view, R.id.my_message_listview, "field 'my_message_listview'");
    view = (View) finder.findRequiredView(source, R.id.rl_delete_message, "field 'rl_buttonview'");
    target.rl_buttonview = (RelativeLayout) finder.castView(view, R.id.rl_delete_message, "field 'rl_buttonview'");
    view = (View) finder.findRequiredView(source, R.id.cb_rl_delete_message, "field 'mcbRlDeleteMessage'");
    target.mcbRlDeleteMessage = (CheckBox) finder.castView(view, R.id.cb_rl_delete_message, "field 'mcbRlDeleteMessage'");
    view = (View) finder.findRequiredView(source, R.id.btn_rl_delete_message, "field 'mbtnRlDeleteMessage'");
    target.mbtnRlDeleteMessage = (Button) finder.castView(view, R.id.btn_rl_delete_message, "field 'mbtnRlDeleteMessage'");
  }

  @Override public void reset(T target) {
    target.my_message_listview = null;
    target.rl_buttonview = null;
    target.mcbRlDeleteMessage = null;
    target.mbtnRlDeleteMessage = null;
  }
}
