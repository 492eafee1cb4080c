/*
 * Shows the service items of one massager and opens an item's details on click. The host must call
 * setMassagerNewDetail before the view is built, because initViews sends the item request with tid
 * and onItemClick reads the name and icon from massagerDetail. The request's callback appends the
 * returned items to the adapter's data and refreshes the list. A click passes the chosen item, tid
 * and the massager's name and icon to MassageItemDetailsActivity.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MassageItemDetailsActivity;
import cyrevik.ll.android.user.adapter.MealCardNewAdapter;
import cyrevik.ll.android.user.pojo.MassagerServerInfo;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.wheelview.adapter.ListViewForScrollView;

public class MassagerNewDetailFragment extends LGFrameProgressFragment
        implements AdapterView.OnItemClickListener {
    private List<MassagerServerInfo> massagerServerInfo;
    private MealCardNewAdapter mealCardNewAdapter;
    @InjectView(R.id.listview)
    ListViewForScrollView listview;
    /**
     * Id sent in the item request and passed on to the detail screen; it stays 0 if
     * setMassagerNewDetail was not called.
     */
    private int tid;
    private boolean selectItemFlag;
    public ReserveMassagerData massagerDetail;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_mylistview;
    }

    @Override
    public void initViews() {
        massagerServerInfo = new ArrayList<>();
        mealCardNewAdapter = new MealCardNewAdapter(getBaseActivity(), massagerServerInfo);
        listview.setAdapter(mealCardNewAdapter);
        LogUtils.e("MassagerNewDetailFragment", "tid的值为" + tid);
        // The click listener is set after the request is sent; until the reply arrives the
        // adapter's list is empty.
        getMassagerServerItem();
        listview.setOnItemClickListener(this);
    }

    public void setMassagerNewDetail(ReserveMassagerData massagerDetail, int tid) {
        this.massagerDetail = massagerDetail;
        this.tid = tid;
    }

    private void getMassagerServerItem() {
        DataDriver.reqMassagerItem(tid
                , new GenericDataHasFailureCallBack<List<MassagerServerInfo>>() {
                    @Override
                    public void fail(String s) {
                        showContent();
                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void finish(List<MassagerServerInfo> massagerServerInfos) {
                        Log.d("DETAIL", "on Massage resutl size:" + massagerServerInfos.size());
                        showContent();
                        // An empty reply only switches to the content view; items are appended
                        // without clearing, so each reply adds to what is already shown.
                        int itemSize = massagerServerInfos.size();
                        if (itemSize > 0) {
                            Log.d("DETAIL", "add All");
                            mealCardNewAdapter.data.addAll(massagerServerInfos);
                            mealCardNewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds listview to the root view built by the base class so initViews can use it;
        // onDestroyView clears it again.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getBaseActivity(), MassageItemDetailsActivity.class);
        intent.putExtra("MassagerServerInfo", mealCardNewAdapter.data.get(position));
        intent.putExtra("tid", tid);
        intent.putExtra("massagerName", massagerDetail.name);
        intent.putExtra("massagerIcon", massagerDetail.icon);
        intent.putExtra("projPosition", position - 1);
        startActivity(intent);
    }

    public void setSelectItemFlag(boolean selectItemFlag) {
        this.selectItemFlag = selectItemFlag;
    }
}
