/*
 * Shows the overdue meal cards in a paged XListView and lets the user select and delete them. Rows
 * come from DataDriver.getOverdueMealCards in pages of PAGE_SIZE, and CallBack appends them to
 * list as the user pulls up to load more. The delete controls are looked up in the host activity
 * in onAttach, wired in onViewCreated and unwired in onDestroyView, so they must exist in that
 * activity's layout. A successful delete resets page and list, leaves delete mode and reloads from
 * the first page.
 */
package cyrevik.ll.android.user.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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
import cyrevik.ll.android.user.activity.MineMealCardDetailAcitivity;
import cyrevik.ll.android.user.adapter.ComboCardDeprecatedAdapter;
import cyrevik.ll.android.user.pojo.MealCardData;
import cyrevik.ll.android.user.utils.LogUtils;

/**
 * 已过期套餐卡
 */

public class CardOutOfDateFragment extends LGFrameProgressFragment {
	
	@InjectView(R.id.listview)XListView listView;
	
	private ComboCardDeprecatedAdapter adapter;
	/**
	 * True while the list is in selection mode. Only btn_delete's click listener flips it, and
	 * onDestroyView resets it.
	 */
	private boolean deleting;
	private List<MealCardData> list;
	/**
	 * Zero-based page index sent to the server. onLoadMore advances it and CallBack.fail rolls it
	 * back.
	 */
	private int page = 0;

	private static final int PAGE_SIZE = 8;
	private String TAG= "CardOutOfDateFragment";
	RelativeLayout rl_delete_message;
	TextView btn_delete;
	CheckBox cb_rl_delete_message;
	Button btn_rl_delete_message;


	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_just_xlistview;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// These controls belong to the activity, not to this fragment's layout, so they are found
		// here. A missing id would leave a null that fails in onViewCreated.
		rl_delete_message= (RelativeLayout) activity.findViewById(R.id.rl_delete_message);
		btn_delete= (TextView) activity.findViewById(R.id.btn_delete);
		cb_rl_delete_message= (CheckBox) activity.findViewById(R.id.cb_rl_delete_message);
		btn_rl_delete_message= (Button) activity.findViewById(R.id.btn_rl_delete_message);
	}



	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btn_delete.setVisibility(View.VISIBLE);
		btn_delete.setText(null);
		btn_delete.setBackgroundResource(R.drawable.delete2);
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click toggles selection mode and redraws the rows with the new setCanDelete
				// flag.
				deleting = !deleting;
				adapter.setCanDelete(deleting);
				adapter.notifyDataSetChanged();
				if(deleting){
					rl_delete_message.setVisibility(View.VISIBLE);
					rl_delete_message.setFocusable(true);
					btn_delete.setText(R.string.cancel);
					btn_delete.setBackgroundResource(R.drawable.blank);
				}else{
					rl_delete_message.setVisibility(View.GONE);
					btn_delete.setText(null);
					btn_delete.setBackgroundResource(R.drawable.delete2);
				}
			}
		});


		//全选
		cb_rl_delete_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is read after the click has already toggled it, so checked means
				// select every row.
				boolean bCheck = cb_rl_delete_message.isChecked();
				if(bCheck){
					adapter.chooseAll();
				}else{
					adapter.cancleAllChoose();
				}
			}
		});

		//删除按钮
		btn_rl_delete_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty id string means nothing is selected, so no confirmation dialog is
				// shown.
				final String ids = adapter.getAllChecked();
				if (TextUtils.isEmpty(ids)) {
					getBaseActivity().showToast("请选择要删除的套餐卡后进行删除操作");
					return;
				}

				SystemDialogFragment.newInstance("删除选中的套餐卡？", new SystemDialogFragment.NoticeDialogListener() {
					@Override
					public void onDialogPositiveClick() {

						DataDriver.delectPackageCard(ids, new HasFailureCallback() {
							@Override
							public void onFinish() {
								getBaseActivity().showToast("删除成功");
								// Reloading from page 0 replaces the stale rows. Load more is
								// turned back on because an earlier short page may have turned it
								// off.
								page = 0;
								listView.setPullLoadEnable(true);
								showProgress();
								// The list is emptied before the reload. The following
								// performClick runs the btn_delete listener, which flips deleting
								// off and hides the delete bar.
								list.clear();

								//执行一次关闭状态
								btn_delete.performClick();

								//复原全选设置
								cb_rl_delete_message.setChecked(false);
								// Selections are cleared along with the select-all box, so the
								// reloaded list starts with nothing chosen.
								adapter.cancleAllChoose();
								loadData();
							}

							@Override
							public void onFailured(String msg) {
								Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
							}
						});
					}

					@Override
					public void onDialogNegativeClick() {

					}
				}).show(getActivity().getSupportFragmentManager(), "deletedialog");
			}
		});
	}



	@Override
	public void onDestroyView() {
		super.onDestroyView();
		btn_delete.setVisibility(View.INVISIBLE);
		btn_delete.setOnClickListener(null);

		//复原VIEW状态
		btn_rl_delete_message.setOnClickListener(null);
		cb_rl_delete_message.setOnClickListener(null);
		rl_delete_message.setVisibility(View.INVISIBLE);
		deleting = false;
	}


	@Override
	public void initViews() {
		// list is handed to the adapter. CallBack later fills it and then calls
		// notifyDataSetChanged.
		list = new ArrayList<MealCardData>();
		adapter = new ComboCardDeprecatedAdapter(list, getActivity());
		LogUtils.e(TAG, "传递数据"+list.size());
		setErrorDrawable(R.drawable.mine_mealcard);

		listView.setAdapter(adapter);
		// Only pull-up loading is used. Pull-to-refresh stays off, so onRefresh does nothing.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);

		listView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {}

			@Override
			public void onLoadMore() {
				// The page is advanced before it is requested. fail undoes this if the request
				// fails.
				page++;
				loadData();
			}

		});
		loadData();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(deleting){
					// Positions are shifted by one before use: a tap at position 1 toggles or
					// opens list item 0. Toggling a single row unticks select-all, because the
					// selection may no longer be complete.
					adapter.toggleCheck(position - 1);
					cb_rl_delete_message.setChecked(false);
				}else{
					Intent intent = new Intent(getActivity(), MineMealCardDetailAcitivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("id", list.get(position - 1).id);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}


	@Override
	public boolean isShowToolBar() {
		return false;
	}


	private void loadData() {
		// Requests the page numbered by page, with PAGE_SIZE rows. The reply arrives in CallBack.
		DataDriver.getOverdueMealCards(1, page, PAGE_SIZE, new CallBack());
	}
	
	class CallBack implements
			GenericDataHasFailureCallBack<List<MealCardData>> {
		
		@Override
		public void finish(List<MealCardData> mealCardDatas) {
			boolean hasData = mealCardDatas != null && !mealCardDatas.isEmpty();
			// Only the first page decides between showing content and the empty state. An empty
			// later page just stops paging.
			if (page == 0) {
				if (hasData) {
					showContent();
				} else {
					showError("您还没有已过期套餐卡哦");
				}
			}
			
			if (hasData) {
				// A short page marks the end. With PAGE_SIZE 8, a reply of 5 cards disables load
				// more. A reply of exactly 8 keeps it on, and the next empty reply then disables
				// it.
				if (mealCardDatas.size() < PAGE_SIZE) {
					listView.setPullLoadEnable(false);
				}
				list.addAll(mealCardDatas);
				LogUtils.e(TAG, "获取数据" + list.size());
				adapter.notifyDataSetChanged();
			} else {
				listView.setPullLoadEnable(false);
			}
			// Runs on every reply, so the footer's loading state is always dismissed.
			listView.stopLoadMore();
		}

		@Override
		public void fail(String msg) {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
			// For a later page, page steps back so the next pull asks for the same page again. For
			// page 0, the error view replaces the content.
			if (page > 0) {
				page--;
			} else {
				showError(msg);
			}
			listView.stopLoadMore();
		}
	}

}
