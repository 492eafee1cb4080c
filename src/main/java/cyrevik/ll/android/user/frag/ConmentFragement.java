/*
 * Loads the comments for the id set by setMassagerTid and lists them in a ListViewForScrollView.
 * initViews builds the adapter over evaluateDetailList and fetches the first page at once. The
 * callback then appends rows or shows an error state. Views are bound in onCreateView and released
 * in onDestroyView.
 */
package cyrevik.ll.android.user.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.MassagerConmentAdapter;
import cyrevik.ll.android.user.pojo.EvaluateDetailData;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.wheelview.adapter.ListViewForScrollView;

public class ConmentFragement extends LGFrameProgressFragment {

	@InjectView(R.id.listview)ListViewForScrollView listView;
	
	private MassagerConmentAdapter massagerConmentAdapter;
	private List<EvaluateDetailData> evaluateDetailList;
	/**
	 * Must be set through setMassagerTid before initViews runs, because loadData sends it
	 * immediately. Otherwise 0 is sent.
	 */
	private int tid;
	private int RECORDS_PER_PAGE = 8;
	private int page = 0;
	
	@Override
	protected  int tellMeLayout(){
		return R.layout.fragment_just_mylistview;
	};

	public void setMassagerTid(int tid) {
		this.tid = tid;
	}

	@Override
	public void initViews() {
		setErrorDrawable(R.drawable.ic_appraisa_normal);
		evaluateDetailList = new ArrayList<EvaluateDetailData>();
		massagerConmentAdapter = new MassagerConmentAdapter(getBaseActivity(), evaluateDetailList);
		listView.setAdapter(massagerConmentAdapter);
		loadData();
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	private void loadData() {
		LogUtils.e("ConmentFragement", "page为"+page);
		DataDriver.getCommments(tid,page, RECORDS_PER_PAGE, new GenericDataHasFailureCallBack<List<EvaluateDetailData>>() {
			@Override
			public void finish(List<EvaluateDetailData> evaluateDetailDatas) {
				boolean hasData = evaluateDetailDatas != null
						&& !evaluateDetailDatas.isEmpty();
				// With page at 0, a null or empty reply shows the empty-state message instead of
				// the list.
				if (page == 0) {
					if (hasData) {
						showContent();
					} else {
						showError("该理疗师暂无评价");
					}
				}
				if (hasData) {
					// New rows are appended to the list the adapter was built with, and then the
					// adapter is told to redraw.
					evaluateDetailList.addAll(evaluateDetailDatas);

					massagerConmentAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void fail(String msg) {
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG)
						.show();
				// The toast shows on every failure. Only a first-page failure replaces the content
				// with the error view.
				if (page == 0) {
					showError(msg);
				}
			}
		});
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds listView to the view returned by the superclass. onDestroyView undoes this.
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears listView, so the fragment keeps no reference to the destroyed view.
		ButterKnife.reset(this);
	}

	
	
}
