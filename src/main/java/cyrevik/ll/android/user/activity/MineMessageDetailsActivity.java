/*
 * Detail screen for a single message. initViews fills the title, the body and a shortened
 * timestamp from the intent, and both exit paths send a status change for the message id before
 * closing. When that request succeeds, a MessageEvent is posted on ManagedEventBus, and
 * MineMessgeActivity reloads its list on receiving it.
 */
package cyrevik.ll.android.user.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.base.LiLiaoUserBaseActivity;
import cyrevik.ll.android.user.pojo.MessageEvent;

/**
 * Shows one message from the "content", "createTime" and "id" extras. Leaving through the back
 * button or the hardware back key calls changeMsgStatues for that id.
 */
public class MineMessageDetailsActivity extends LiLiaoUserBaseActivity {
  @InjectView(R.id.btn_back) Button btn_back;
  @InjectView(R.id.label_title) TextView label_title;
  @InjectView(R.id.show_message_details_tv) TextView show_message_details_tv;
  @InjectView(R.id.show_date_tv) TextView show_date_tv;
  /**
   * Kept as the raw extra string and parsed with Integer.parseInt only on exit, so a missing or
   * non-numeric id throws at that point.
   */
  String id;

  @Override protected int tellMeLayout() {
    return R.layout.activity_mine_message_details;
  }

  @Override protected void initViews() {
    label_title.setText("我的消息");
    btn_back.setOnClickListener(this);
    String content = getIntent().getExtras().getString("content");
    String createTime = getIntent().getExtras().getString("createTime");
    id = getIntent().getExtras().getString("id");
    show_message_details_tv.setText(content);
    show_date_tv.setText(changeDate(createTime));
  }

  //字符串截取
  private String changeDate(String createTime) {
    // Takes fixed character ranges, so createTime needs at least 16 characters, with the month at
    // 5–6, the day at 8–9 and hours:minutes at 11–15. For example, a "yyyy-MM-dd HH:mm:ss" layout
    // gives "MM月dd日  HH:mm", and a shorter string throws StringIndexOutOfBoundsException.
    String month= createTime.substring(5,7);
    String day = createTime.substring(8,10);
    String time = createTime.substring(11,16);
    return month+"月"+day+"日"+"  "+time;
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()){
      case R.id.btn_back:
        // finish() runs at once without waiting for this callback, so its toast or event arrives
        // after the screen has begun closing.
        DataDriver.changeMsgStatues(Integer.parseInt(id), new HasFailureCallback() {
          @Override public void onFinish() {
            ManagedEventBus.getInstance().post(new MessageEvent());
          }

          @Override public void onFailured(String alertInfo) {
            showToast(alertInfo);
          }
        });
        finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }


  /**
   * A first press of the back key triggers the same status call and closes the screen; other keys
   * and key repeats get the default handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() > 0) {
        return super.onKeyDown(keyCode, event);
      }
      DataDriver.changeMsgStatues(Integer.parseInt(id), new HasFailureCallback() {
        @Override public void onFinish() {
          ManagedEventBus.getInstance().post(new MessageEvent());
        }

        @Override public void onFailured(String alertInfo) {
          showToast(alertInfo);
        }
      });
      finish();
    return false;
  }

  @Override public boolean isShowToolBar() {
    return false;
  }
}
