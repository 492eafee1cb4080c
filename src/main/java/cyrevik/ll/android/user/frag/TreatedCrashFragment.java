/*
 * Shows CrashCouponData items from the invalid coupon list in a paged pull-to-refresh list with a
 * multi-select delete mode. The delete toggle, select-all checkbox, delete button and its bar
 * belong to the host activity: onAttach looks them up and onViewCreated wires them.
 * getInvalidCrashCouponList appends each page to crashCouponList, which the adapter wraps. Refresh
 * and a successful delete restart at page 0. The deteting flag switches the adapter between
 * browsing and checking rows, and onPause and onResume hide and restore the activity's controls.
 */
package cyrevik.ll.android.user.frag;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.fragment.SystemDialogFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MineCrashCouponAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.utils.LogUtils;

public class TreatedCrashFragment extends LGFrameProgressFragment {

    /**
     * Requested page size, and the limit below which a page counts as the last one.
     */
    public static final int PAGE_SIZE = 8;
    @InjectView(R.id.listview) XListView listView;
    private TextView btnDelete;
    /**
     * Zero-based page index. It starts at 0, so the first load asks for page 0.
     */
    private int page;
    private LinearLayout rlDeleteMessage;
    private Button btnRlDeleteMessage;
    private CheckBox cbRlDeleteMessage;
    private MineCrashCouponAdapter couponAdapter;
    private ArrayList<CrashCouponData> crashCouponList;
    /**
     * True while delete mode is on. In that mode a tap toggles a row's check instead of doing
     * nothing.
     */
    private boolean deteting;//是否正在删除


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_xlistview;
    }

    @Override
    public void initViews() {
        setErrorDrawable(R.drawable.ic_mine_trated_coupon);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(deteting){
                    // position - 1 skips the list view's first row. Select-all is unticked because
                    // the selection may no longer cover every row.
                    couponAdapter.toggleCheck(position-1);
                    cbRlDeleteMessage.setChecked(false);
                }
            }
        });

        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging, empties the list and reloads it from page 0.
                page = 0;
                listView.setPullLoadEnable(true);
                // Page 0 in the response handler does not clear the list, so refresh must empty it
                // here.
                crashCouponList.clear();
                couponAdapter.notifyDataSetChanged();
                getInvalidCrashCouponList();
            }
            @Override
            public void onLoadMore() {
                page = page + 1;
                getInvalidCrashCouponList();
            }
        });
        //设置默认刷新首页
        getInvalidCrashCouponList();
        // The response handler appends to this list, so it has to exist before the first response
        // is handled.
        crashCouponList=new ArrayList<>();
        couponAdapter=new MineCrashCouponAdapter(getActivity(),crashCouponList,MineCrashCouponAdapter.WITH_ICON);
        listView.setAdapter(couponAdapter);
        LogUtils.e("TreatedCrashFragment", "传递数据" + crashCouponList.size());
    }

    @Override public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // These views come from the host activity's layout, not from this fragment's view. They
        // must exist there, because onViewCreated uses them at once.
        rlDeleteMessage = (LinearLayout) activity.findViewById(R.id.ll_delete);
        btnDelete = (TextView) activity.findViewById(R.id.iv_delete);
        cbRlDeleteMessage = (CheckBox) activity.findViewById(R.id.iv_select_all);
        btnRlDeleteMessage = (Button) activity.findViewById(R.id.btn_rl_delete_message);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts outside delete mode, with the icon shown and no text.
        deteting = false;
        btnDelete.setText(null);
        btnDelete.setBackgroundResource(R.drawable.delete2);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips delete mode, passes it to the adapter and redraws the rows with or without
                // their checkboxes.
                deteting = !deteting;
                couponAdapter.setInstan();
                couponAdapter.setCanDelete(deteting);
                couponAdapter.notifyDataSetChanged();

                if (deteting) {
                    rlDeleteMessage.setVisibility(View.VISIBLE);
                    rlDeleteMessage.setFocusable(true);
                    btnDelete.setText("取消");
                    btnDelete.setBackgroundResource(R.drawable.blank);
                } else {
                    rlDeleteMessage.setVisibility(View.GONE);
                    btnDelete.setText(null);
                    btnDelete.setBackgroundResource(R.drawable.delete2);
                }
            }
        });

        cbRlDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ischecked =
                        cbRlDeleteMessage.isChecked();
                // Select-all checks every row, and unticking it clears every check.
                if(ischecked){
                    couponAdapter.chooseAll();
                }else {
                    couponAdapter.cancleAllChoose();
                }

            }
        });

        btnRlDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter returns the checked ids as one string. An empty string means nothing
                // is checked, and the user is told to choose first.
                final String ids = couponAdapter.getAllChecked();
                if(TextUtils.isEmpty(ids)){
                    getBaseActivity().showToast("请选择要删除的代金券后进行删除操作");
                }else {
                    // Deleting asks for confirmation first. Cancelling does nothing.
                    SystemDialogFragment dialogFragment = SystemDialogFragment.newInstance("删除选中的代金券？",new SystemDialogFragment.NoticeDialogListener() {
                        @Override
                        public void onDialogPositiveClick() {
                            DataDriver.deleteCrashCoupon(ids, new HasFailureCallback() {
                                @Override
                                public void onFinish() {
                                    getBaseActivity().showToast("删除成功");
                                    // After a delete, the list restarts from page 0 with the
                                    // progress view shown and load-more enabled.
                                    page = 0;
                                    listView.setPullLoadEnable(true);
                                    showProgress();
                                    couponAdapter.crashCouponList.clear();
                                    cbRlDeleteMessage.setChecked(false);
                                    // Leaves delete mode. deteting is true here, because the
                                    // delete bar is shown only in that mode, so the click sets it
                                    // to false and hides the bar.
                                    btnDelete.performClick();
                                    couponAdapter.cancleAllChoose();
                                    getInvalidCrashCouponList();
                                }
                                @Override
                                public void onFailured(String message) {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        @Override
                        public void onDialogNegativeClick() {

                        }
                    });
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "deletedialog");
                }

            }
        });



    }


    private void getInvalidCrashCouponList() {
        DataDriver.getInvalidCrashCouponList(page,PAGE_SIZE,new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
            @Override public void finish(List<CrashCouponData> crashCouponDatas) {
                boolean hasData = crashCouponDatas != null && !crashCouponDatas.isEmpty();
                // Only the first page decides whether the delete toggle is offered, and whether
                // content or the empty message is shown.
                if (page == 0) {
                    if (hasData) {
                        btnDelete.setVisibility(View.VISIBLE);
                        showContent();
                    } else {
                        btnDelete.setVisibility(View.GONE);
                        showError("您没有已过期的代金券");
                    }
                }
                if (hasData) {
                    // A short page, for example 5 of 8, turns load-more off after its rows are
                    // added.
                    if(crashCouponDatas.size()<PAGE_SIZE) {
                        listView.setPullLoadEnable(false);
                    }
                    crashCouponList.addAll(crashCouponDatas);
                    LogUtils.e("TreatedCrashFragment", "获取数据" + crashCouponList.size());
                    couponAdapter.notifyDataSetChanged();
                } else {
                    listView.setPullLoadEnable(false);
                }
                listView.stopLoadMore();
                listView.stopRefresh();
            }
            @Override
            public void fail(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                // A failed first page shows the message as the error view. A failed later page
                // steps page back, so the next load-more asks for it again.
                if (page == 0) {
                    showError(message);
                } else {
                    page = page - 1;
                }
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The controls live in the activity, so they are hidden while this fragment is paused.
        btnDelete.setVisibility(View.GONE);
        rlDeleteMessage.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button and bar hidden at pause are shown again to match the list and delete mode.
        if (crashCouponList != null && !crashCouponList.isEmpty()) {
            btnDelete.setVisibility(View.VISIBLE);
        }
        if (deteting) {
            rlDeleteMessage.setVisibility(View.VISIBLE);
        }
    }
}
