/*
 * Loads pages of reservable massagers into a shared list and drives an LgListView's paging through
 * a Handler. initViews sets up the adapter and the list callbacks, then loads the first page, and
 * each later load request from the list calls loadData again. loadData shows a cancelable dialog,
 * calls DataDriver.reserMassager with the current page and posts a message for the reply. The
 * handler then ends the list's loading state, refreshes the adapter, or restarts from page 0.
 */
package cyrevik.ll.android.user.frag;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.BaseFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.app.liliao.view.LgListView;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class RecentlyMassagerFragment extends BaseFragment implements LgListView.OnloadData {
	private static final String TAG = "RecentlyMassagerFragment";

	private static final int LOAD_DATA_SUCCESS = 0X1001;
	private static final int LOAD_DATA_FAIL = 0X1002;
	private static final int LOAD_DATA_ALL_SUCCESS = 0X1003;

	private List<ReserveMassagerData> listMassagerdata;

	@InjectView(R.id.lgListview)
	LgListView lgListView;

	private boolean showTop = true;
	/**
	 * Next page to request: it goes up by one after each non-empty reply and back to 0 when a
	 * reply is empty or a refresh message arrives.
	 */
	private int page = 0;
	private int itemPosition;
	private int isCoupon;

	private String resStartTime;
	private double lgtd;
	private double lttd;
	private String address;
	private int physioDuration; // 按摩时长

	private String pagesize = "8";
	private RecentlyMassagerAdapter adapter;
	/**
	 * Public, so code outside this class can post it to myhandler to clear the list and reload
	 * from page 0.
	 */
	public static final int LOAD_DATA_EVALUTE_SUCCESS = 0x1004;

	@Override
	protected int tellMeLayout() {
		return R.layout.fragment_massagers_common;
	}

	@Override
	public boolean isShowToolBar() {
		return false;
	}

	@Override
	public void initViews() {
		listMassagerdata = new ArrayList<ReserveMassagerData>();
		adapter = new RecentlyMassagerAdapter();
		lgListView.setAdapter(adapter);
		// Routes the list's load requests back to onload, which calls loadData.
		lgListView.setOnloadData(this);

		setListViewCallback();
		loadData();

	}

	private void setListViewCallback() {
		lgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
	}

	@Override
	public void onload() {
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending handler messages, so none is handled after the fragment is destroyed.
		if (myhandler != null) {
			myhandler.removeCallbacksAndMessages(null);
		}
	}

	private void loadData() {

		final ProgressDialog pDialog = ProgressDialog.show(getActivity(),"提示","正在加载中");
		// The dialog can be dismissed with back; the reply closes it.
		pDialog.setCancelable(true);
		DataDriver.reserMassager(resStartTime, lgtd, lttd, address, 1,
				physioDuration, page, 20, "4",
				new GenericDataHasFailureCallBack<List<ReserveMassagerData>>() {

					@Override
					public void finish(List<ReserveMassagerData> reserveMassagerDatas) {
						pDialog.dismiss();
						int itemSize = reserveMassagerDatas.size();

						// Example: pages 0 and 1 both return rows, so page becomes 2; if page 2
						// returns none, page goes back to 0 and the list is told there is nothing
						// more to load.
						if (itemSize > 0) {
							page++;
							listMassagerdata.addAll(reserveMassagerDatas);
							// The change is announced through the handler instead of directly, so
							// the adapter and list updates run on the handler's thread and are
							// skipped once the view is reset.
							myhandler.sendMessage(myhandler
									.obtainMessage(LOAD_DATA_SUCCESS));
						} else {
							page = 0;
							myhandler.sendEmptyMessage(LOAD_DATA_ALL_SUCCESS);
						}
					}

					@Override
					public void fail(String message) {
						pDialog.dismiss();
						Toast.makeText(getApplicationContext(), message,
								Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// onDestroyView's reset nulls lgListView again, and the handler checks that field before
		// it touches any view.
		ButterKnife.inject(this, rootView);
		return rootView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	public Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// lgListView is null after ButterKnife.reset, so messages that arrive once the view is
			// gone are ignored.
			if (lgListView == null) {
				return;
			}
			switch (msg.what) {
				case LOAD_DATA_SUCCESS:
					lgListView.loadCompelete();
					adapter.notifyDataSetChanged();
					break;

				case LOAD_DATA_ALL_SUCCESS:
					lgListView.setIsShowAll(false);
					lgListView.loadCompelete();
					break;

				case LOAD_DATA_EVALUTE_SUCCESS:
					// Refresh clears the rows and resets page before reloading, so the next reply
					// fills an empty list from the start; setIsShowAll(true) undoes the
					// end-of-data state.
					listMassagerdata.clear();
					adapter.notifyDataSetChanged();
					page = 0;
					lgListView.setIsShowAll(true);
					loadData();
					break;
				default:
					break;
			}
		}
	};

	class RecentlyMassagerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}
	}
}
