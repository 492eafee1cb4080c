/*
 * Shows the user's messages in a pull-to-refresh list loaded eight at a time, and lets the user
 * pick several and delete them. The toolbar's right button switches between two modes. In normal
 * mode, tapping a row opens MineMessageDetailsActivity. In delete mode, tapping toggles the row's
 * check box, and a bottom bar offers select-all and delete. The list holds only one item-click
 * listener, so every mode switch installs the matching one. A MessageEvent from the bus restarts
 * the screen.
 */
package cyrevik.ll.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressActivity;
import com.cyrevik.app.liliao.fragment.SystemDialogFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MineMessageAdapter;
import cyrevik.ll.android.user.pojo.MessageDetailData;
import cyrevik.ll.android.user.pojo.MessageEvent;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * Paged message list with a delete mode toggled by the toolbar's right button. selectedIds holds
 * the selected message ids and selectedPositions their indexes in data, both as strings, and both
 * must stay in step with adapter.lschecks.
 */
public class MineMessgeActivity extends LGFrameProgressActivity implements View.OnClickListener {
  @InjectView(R.id.my_message_listview) XListView my_message_listview;
  @InjectView(R.id.rl_delete_message) RelativeLayout rl_buttonview;
  @InjectView(R.id.cb_rl_delete_message) CheckBox mcbRlDeleteMessage;
  @InjectView(R.id.btn_rl_delete_message) Button mbtnRlDeleteMessage;
  /**
   * Public and static, so it outlives this instance. It is true while delete mode is on, and
   * onDestroy resets it to false.
   */
  public static boolean IsAllChoose = false;//控制点击已读之后全选或取消全选的转化

  private MineMessageAdapter adapter;
  private CheckBox cb_ischeck;
  private List<MessageDetailData> data;
  private String mid;
  private ArrayList<String> selectedIds = new ArrayList<String>();//用来存储要删除的消息的消息ID
  private ArrayList<String> selectedPositions = new ArrayList<String>();//用来存储要删除的消息的position
  /**
   * Rows are gathered here before any are removed, because removing by index would shift the
   * positions saved after them.
   */
  public List<MessageDetailData> messagesToRemove = new ArrayList<MessageDetailData>();


  /**
   * Zero-based page number. onRefresh resets it, onLoadMore increments it, and a failed load steps
   * it back.
   */
  private int page = 0;//分页页码
  /**
   * A page that returns fewer rows than this is taken as the last one and switches load-more off.
   */
  private int pagesize = 8;//每页加载的消息条目数

  /**
   * Parity flag for the right button: odd means normal mode and even means delete mode. The first
   * click moves it from 1 to 2 and enters delete mode; the next moves it to 3 and leaves.
   */
  private int count = 1;//右上角按钮点击事件的次数
  /**
   * Set true only while a row click unchecks the select-all box, so that box's listener does not
   * clear every row.
   */
  private boolean isSingleSelection = false;// 全选和单选的转化，默认是false

  @Override protected int tellMeLayout() {
    return R.layout.activity_mine_message;
  }

  @Override public String getHeaderTitle() {
    return "我的消息";
  }

  private void setRightButton() {
    getToolBar().setRightBtn(R.drawable.btn_delete_general_normal, "", mOnRightBtnClickListener);
  }

  @Override protected void initViews() {
    // Registered here and unregistered in onDestroy, so onEventMainThread receives MessageEvent
    // only while this screen exists.
    ManagedEventBus.getInstance().register(this);
    setErrorDrawable(R.drawable.mine_message);
    setRightButton();
    mbtnRlDeleteMessage.setOnClickListener(this);
    setAllClickListening();
    data = new ArrayList<>();
    adapter = new MineMessageAdapter(data, this, R.layout.mine_message_listview_item);
    my_message_listview.setAdapter(adapter);
    my_message_listview.setPullLoadEnable(true);
    my_message_listview.setPullRefreshEnable(true);
    my_message_listview.setXListViewListener(new XListView.IXListViewListener() {
      @Override public void onRefresh() {
        // Pull-to-refresh restarts at page 0 and re-enables load-more, which a short or empty page
        // may have switched off earlier.
        page = 0;
        my_message_listview.setPullLoadEnable(true);
        loadData();
      }

      @Override public void onLoadMore() {
        // Incremented before the request; fail() steps it back so the next attempt asks for the
        // same page.
        page++;
        loadData();
      }
    });
    loadData();
    intoMessageDetail();
  }

  /**
   * 改变全局CheckBox的状态
   *
   * @param ischeck 为true的时候是全选，为false的时候是取消全选
   */
  private void allChanceList(boolean ischeck) {
    for (int i = 0; i < adapter.lschecks.length; i++) {
      adapter.lschecks[i] = ischeck;
    }
  }

  /**
   * 获取点击的消息条目的Id
   * 用来请求接口来进行条目的删除
   */
  private void addDeleteList() {
    // Rebuilds both selection lists from adapter.lschecks, which must be at least data.size()
    // long. A checked row is removed and then added, so its id and position appear once. For
    // example, rows 0 and 2 checked give those rows' ids and positions "0","2".
    for (int t = 0; t < data.size(); t++) {
      if (adapter.lschecks[t]) {  //这个条目被选中
        selectedIds.remove(data.get(t).getId() + "");
        selectedPositions.remove(t + "");
        selectedIds.add(data.get(t).getId() + "");//selectedIds集合用来存储消息的id
        selectedPositions.add(t + "");
      } else {
        selectedIds.remove(data.get(t).getId() + "");//selectedIds集合用来存储消息的id
        selectedPositions.remove(t + "");
      }
    }
    adapter.notifyDataSetChanged();//刷新消息listview的数据（绑定全局的CheckBox）
  }

  /**
   * 控制全选和单选
   */

  private void setAllClickListening() {
    mcbRlDeleteMessage.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Skipped during a row click, which unchecks this box only to leave select-all without
            // clearing the other rows.
            if (!isSingleSelection) {
              // 如果当前是多选状态才执行
              allChanceList(isChecked);
              addDeleteList();
            }
          }
        });
  }

  /**
   * 进行消息的选择
   */
  private void intoChoose() {
    // Replaces the detail-opening listener, since the list holds one item-click listener at a
    // time.
    my_message_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // 设置单选状态
            isSingleSelection = true;
            // 如果当前是全选状态，那么点击单个条目时，先取消全选
            if (mcbRlDeleteMessage.isChecked())
              mcbRlDeleteMessage.setChecked(false);
            // 设置多选状态
            isSingleSelection = false;

            cb_ischeck = (CheckBox) view.findViewById(R.id.show_status_image);
            cb_ischeck.setChecked(!cb_ischeck.isChecked());
            // List positions are one higher than data indexes, so position 1 maps to data.get(0).
            // The flag, id and position saved here all use the shifted index.
            adapter.lschecks[position - 1] = cb_ischeck.isChecked();
            System.out.println("MsgCenterAdapter.lschecks[position]----"
                    + adapter.lschecks[position - 1] + "position--" + (position - 1));
            if (cb_ischeck.isChecked()) {
              // Positions are stored as strings so that ArrayList.remove(Object) removes the value
              // rather than the element at that index.
              selectedIds.add(data.get(position - 1).getId() + "");
              selectedPositions.add((position - 1) + "");
            } else {
              selectedIds.remove(data.get(position - 1).getId() + "");
              selectedPositions.remove((position - 1) + "");
            }
          }
        });
  }

  /**
   * 跳转到详情
   */
  private void intoMessageDetail() {
    my_message_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Uses the same one-position offset as delete mode. The three extras are the ones
        // MineMessageDetailsActivity reads.
        MessageDetailData detail = data.get(i - 1);
        Intent intent = new Intent(MineMessgeActivity.this, MineMessageDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", detail.id + "");
        bundle.putString("content", detail.content);
        bundle.putString("createTime", detail.createTime);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_rl_delete_message:
        SystemDialogFragment.newInstance("删除所选定的消息？", new SystemDialogFragment.NoticeDialogListener() {
          @Override public void onDialogPositiveClick() {
            showDefaultLoading();
            mid = null;
            // Joins the selected ids with commas; for example, ids 12 and 15 give "12,15". If
            // nothing is selected, mid stays null and no request is sent.
            for (String temp : selectedIds) {
              if (mid == null) mid = temp;
              else mid = mid + "," + temp;
            }
            if (mid == null) {
              showToast("请选择其中的一项");
              stopLoading();
            } else {
              DataDriver.DeleteMessage(mid, new HasFailureCallback() {
                @Override public void onFinish() {
                  LogUtils.e("我的消息", "被点击了7");
                  // The saved positions still index the list as it was before deletion, because
                  // rows are removed only in the next loop.
                  for (String temp : selectedPositions) {
                    messagesToRemove.add(data.get(Integer.parseInt(temp)));
                  }

                  for (MessageDetailData cmb : messagesToRemove) {
                    data.remove(cmb);
                  }
                  // 已删除的条目不再保留在待删除集合中
                  selectedIds.clear();
                  selectedPositions.clear();
                  messagesToRemove.clear();
                  // These steps return the screen to normal mode: the bar is hidden, the flags are
                  // cleared, the icon is restored, and the detail listener is reinstalled. count
                  // is reset to 1 so the next right-button click enters delete mode again.
                  rl_buttonview.setVisibility(View.GONE);
                  allChanceList(false);
                  getToolBar().setRightBtn(R.drawable.ic_delete_general_normal, "", mOnRightBtnClickListener);
                  IsAllChoose = false;//右上角删除的状态
                  if (data.size() < 1) {
                    page = 0;
                    my_message_listview.setPullLoadEnable(true);
                    loadData();
                    mcbRlDeleteMessage.setChecked(false);
                  } else {
                    stopLoading();
                    showContent();
                  }
                  adapter.notifyDataSetChanged();
                  count = 1;
                  intoMessageDetail();

                }

                @Override public void onFailured(String alertInfo) {
                  stopLoading();
                  showToast(alertInfo);
                }
              });
            }
          }

          @Override public void onDialogNegativeClick() {

          }
        }).show(getSupportFragmentManager(), "deletedialog");
        break;
    }
  }

  /**
   * 切换消息的选择状态
   */
  public View.OnClickListener mOnRightBtnClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      count++;
      if (count % 2 == 0) {
        IsAllChoose = true;//右上角删除的状态
        adapter.notifyDataSetChanged();//刷新消息listview的数据（绑定全局的CheckBox）
        rl_buttonview.setVisibility(View.VISIBLE);
        getToolBar().setRightBtn(-1, "取消", this);
        intoChoose();
      } else {
        IsAllChoose = false;//右上角删除的状态
        adapter.notifyDataSetChanged();//刷新消息listview的数据（绑定全局的CheckBox）
        intoMessageDetail();
        // Clearing every flag first lets addDeleteList empty both selection lists when leaving
        // delete mode.
        allChanceList(false);
        addDeleteList();
        rl_buttonview.setVisibility(View.GONE);
        getToolBar().setRightBtn(R.drawable.ic_delete_general_normal, "", mOnRightBtnClickListener);
      }
    }
  };

  @Override protected void onDestroy() {
    ManagedEventBus.getInstance().unregister(this);
    IsAllChoose = false;
    super.onDestroy();
  }

  /**
   * Posted by MineMessageDetailsActivity after a status change succeeds. It relaunches this screen
   * with its own intent, so the list is rebuilt from page 0.
   */
  public void onEventMainThread(MessageEvent event) {
    Log.i("MessageEventType", "event发生了");
    Intent intent = getIntent();
    finish();
    startActivity(intent);
  }

  private static final String TAG = "MineMessgeActivity";

  private void loadData() {
    // Requests the current page with pagesize rows. A page-0 result replaces the list and the
    // selection; later pages are appended.
    DataDriver.getMyMessage(1, page, pagesize, new GenericDataHasFailureCallBack<List<MessageDetailData>>() {
      @Override public void finish(List<MessageDetailData> messageDetailDatas) {
        boolean hasData = messageDetailDatas != null && !messageDetailDatas.isEmpty();
        showContent();
        stopLoading();
        if (page == 0) {
          data.clear();
          selectedIds.clear();
          selectedPositions.clear();
          allChanceList(false);
          if (!hasData) {
            getToolBar().setRightBtn(-1, "", mOnRightBtnClickListener);
            showError("您暂时没有消息");
          } else if (count % 2 == 0) {
            getToolBar().setRightBtn(-1, "取消", mOnRightBtnClickListener);
          } else {
            setRightButton();
          }
        }
        if (hasData) {
          // For example, 20 messages load as pages of 8, 8 and 4, and the 4-row page switches
          // load-more off.
          if (messageDetailDatas.size() < pagesize) {
            my_message_listview.setPullLoadEnable(false);
          }
          data.addAll(messageDetailDatas);
          adapter.notifyDataSetChanged();
        } else {
          // An empty page on any request resets page to 0 and stops further load-more.
          page = 0;
          my_message_listview.setPullLoadEnable(false);
        }
        my_message_listview.stopLoadMore();
        my_message_listview.stopRefresh();
      }

      @Override public void fail(String message) {
        if (page > 0) page--;
        my_message_listview.stopLoadMore();
        my_message_listview.stopRefresh();
        showToast(message);
      }
    });
  }

}
