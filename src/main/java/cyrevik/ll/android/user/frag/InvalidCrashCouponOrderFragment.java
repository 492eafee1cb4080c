/*
 * Shows the voucher orders the server reports as no longer valid, in a paged pull-to-refresh list,
 * and lets the user delete selected ones. initViews builds the adapter and requests page 0;
 * pull-down resets to page 0 and clears the rows, pull-up increments page, and each response is
 * appended to adapter.ccOrderList. The delete controls belong to the host activity and are looked
 * up in onAttach, which the lifecycle runs before onViewCreated wires their listeners. The
 * deteting flag marks delete mode, in which row taps toggle selection and the delete bar is shown.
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
import cyrevik.ll.android.user.adapter.CrashCouponOrderAdapter;
import cyrevik.ll.android.user.pojo.CrashCouponData;
import cyrevik.ll.android.user.utils.LogUtils;

public class InvalidCrashCouponOrderFragment extends LGFrameProgressFragment {

	@InjectView(R.id.listview)
	XListView listView;
	private CrashCouponOrderAdapter adapter;
	private ArrayList<CrashCouponData> orderList;

	/**
	 * Zero-based page index sent with PAGE_SIZE; a failed load-more steps it back.
	 */
	private int page;

	/**
	 * A response shorter than this is taken as the last page.
	 */
	public static final int PAGE_SIZE = 8;

	private LinearLayout rlDeleteMessage;
	private CheckBox cbRlDeleteMessage;
	private Button btnRlDeleteMessage;

	/**
	 * True while delete mode is on; flipped only by the btnDelete listener.
	 */
	private boolean deteting = false;
	private TextView btnDelete;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// These views live in the activity's layout, not in this fragment's, so they are found
		// through the activity.
		rlDeleteMessage = (LinearLayout) activity.findViewById(R.id.ll_delete);
		btnDelete = (TextView) activity.findViewById(R.id.iv_delete);
		cbRlDeleteMessage = (CheckBox) activity.findViewById(R.id.iv_select_all);
		btnRlDeleteMessage = (Button) activity.findViewById(R.id.btn_rl_delete_message);

	}

	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_just_xlistview;
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A recreated view always starts outside delete mode, showing the delete icon instead of
		// text.
		deteting = false;
		btnDelete.setText(null);
		btnDelete.setBackgroundResource(R.drawable.delete2);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deteting = !deteting;
				adapter.setInstan();
				adapter.setCanDelete(deteting);
				adapter.notifyDataSetChanged();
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
				// The checkbox has already changed state when this runs, so its new value picks
				// select-all or clear-all.
				final boolean isChecked = cbRlDeleteMessage.isChecked();
				if (isChecked) {
					// 去选择
					adapter.chooseAll();
				} else {
					// 去取消
					adapter.cancleAllChoose();
				}
			}
		});
		btnRlDeleteMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String ids = adapter.getAllChecked();
				LogUtils.e("Common", ids + "ids");
				// An empty id string means nothing is checked, so the user is asked to select
				// orders first.
				if (TextUtils.isEmpty(ids)) {
					getBaseActivity().showToast("请选择要删除的代金券订单后进行删除操作");
				} else {
					SystemDialogFragment.newInstance("删除选中的代金券订单？", new SystemDialogFragment.NoticeDialogListener() {
								@Override
								public void onDialogPositiveClick() {
									DataDriver.deleteOrder(ids, new HasFailureCallback() {
										@Override
										public void onFinish() {
											getBaseActivity().showToast("删除成功");
											// After a delete the list is rebuilt from page 0 with
											// load-more enabled again, so rows that shifted are
											// not skipped.
											page = 0;
											listView.setPullLoadEnable(true);
											showProgress();
											adapter.ccOrderList.clear();
											cbRlDeleteMessage.setChecked(false);
											// Runs the toggle listener above, which flips
											// deteting; coming from delete mode this hides the bar
											// and restores the icon.
											btnDelete.performClick();
											adapter.cancleAllChoose();
											getInvalidCrashCouponOrderList();
										}

										@Override
										public void onFailured(String s) {
											// On failure the list, the selection and delete mode
											// are left unchanged.
											Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
										}
									});
								}

								@Override
								public void onDialogNegativeClick() {

								}
							}
					).show(getActivity().getSupportFragmentManager(), "deletedialog");
				}
			}
		});
	}

	@Override
	public void initViews() {
		setErrorDrawable(R.drawable.ic_mine_invalid_coupon);

		orderList = new ArrayList<CrashCouponData>();
		adapter = new CrashCouponOrderAdapter(getActivity(), orderList);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// A refresh drops the current rows and selections before page 0 is requested
				// again.
				page = 0;
				listView.setPullLoadEnable(true);
				adapter.cancleAllChoose();
				adapter.ccOrderList.clear();
				adapter.notifyDataSetChanged();
				getInvalidCrashCouponOrderList();
			}

			@Override
			public void onLoadMore() {
				page++;
				getInvalidCrashCouponOrderList();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (deteting){
					// List positions run one ahead of the adapter's indices, so a tap on position
					// 1 toggles item 0.
					adapter.toggleCheck(position - 1);
					// After a single toggle the set is no longer known to be complete, so
					// select-all is unchecked.
					cbRlDeleteMessage.setChecked(false);
				}
			}
		});
		getInvalidCrashCouponOrderList();

	}

	private void getInvalidCrashCouponOrderList() {
		DataDriver.getInvalidCrashCouponOrderList(page, PAGE_SIZE, new GenericDataHasFailureCallBack<List<CrashCouponData>>() {
			@Override
			public void finish(List<CrashCouponData> crashCouponDatas) {
				// Both indicators are stopped, since either a refresh or a load-more may have
				// started this request.
				listView.stopRefresh();
				listView.stopLoadMore();
				boolean hasData = (crashCouponDatas != null && !crashCouponDatas.isEmpty());
				// Only the first page decides between the list and the empty-state message, and
				// whether the delete toggle shows.
				if (page == 0) {
					// 判空
					if (hasData) {
						btnDelete.setVisibility(View.VISIBLE);
						showContent();
					} else {
						btnDelete.setVisibility(View.GONE);
						showError("您还没有已失效的代金券");
					}
				}
				if (hasData) {
					// For example, a page of 5 orders with PAGE_SIZE 8 disables pull-up, since no
					// further page is expected.
					if (crashCouponDatas.size() < PAGE_SIZE) {
						listView.setPullLoadEnable(false);
					}
					adapter.ccOrderList.addAll(crashCouponDatas);
					adapter.notifyDataSetChanged();
				} else {
					listView.setPullLoadEnable(false);
				}
			}

			@Override
			public void fail(String s) {
				listView.stopRefresh();
				listView.stopLoadMore();
				// Stepping back means the next pull-up asks for the same page again; a failed
				// first page shows the error view instead.
				if (page > 0) {
					page--;
				} else {
					showError(s);
				}
				Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The delete controls are shared with the activity and hidden in onPause, so they are
		// restored here to match this fragment's state.
		if (!adapter.ccOrderList.isEmpty()) {
			btnDelete.setVisibility(View.VISIBLE);
		}
		if (deteting) {
			rlDeleteMessage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		btnDelete.setVisibility(View.GONE);
		rlDeleteMessage.setVisibility(View.GONE);
	}
}
