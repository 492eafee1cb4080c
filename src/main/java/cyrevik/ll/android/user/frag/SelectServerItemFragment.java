/*
 * Shows the service items from DataDriver.reqMassagerItemList in a grid. A tap opens
 * SelectMassgerActivity with the tapped item's projId and a selection flag that the constructor
 * sets to true. initViews creates the list and adapter, wires the click handler, then starts the
 * request, and the response fills the same list the adapter was given. Views are injected in
 * onCreateView and released in onDestroyView.
 */
package cyrevik.ll.android.user.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyrevik.app.liliao.base.LGFrameProgressFragment;
import com.cyrevik.app.liliao.http.callback.GenericDataHasFailureCallBack;
import com.cyrevik.serverapi.data.DataDriver;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.SelectMassgerActivity;
import cyrevik.ll.android.user.adapter.SelectServerItemAdapter;
import cyrevik.ll.android.user.pojo.MassageTypeData;

/**
 * 选择服务项目Fragment
 */
public class SelectServerItemFragment extends LGFrameProgressFragment {

    @InjectView(R.id.gv_listview)
    GridView gvListview;

    private List<MassageTypeData> MassageTypeDataList;
    private SelectServerItemAdapter selectServerItemAdapter;
    /**
     * Set true in the constructor and never changed in this class, so every tap passes true as the
     * SelectItemFlag extra.
     */
    private boolean SelectItemFlag;

    public SelectServerItemFragment() {
        SelectItemFlag = true;
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_just_gridview;
    }


    @Override
    public void initViews() {
        MassageTypeDataList = new ArrayList<MassageTypeData>();


        selectServerItemAdapter = new SelectServerItemAdapter(getBaseActivity(), MassageTypeDataList);
        gvListview.setAdapter(selectServerItemAdapter);


        gvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getBaseActivity(), SelectMassgerActivity.class);
                intent.putExtra("SelectItemFlag", SelectItemFlag);
                // position indexes MassageTypeDataList directly, so the tapped cell's projId is
                // what gets sent.
                intent.putExtra("projId", MassageTypeDataList.get(position).projId);
                startActivity(intent);
            }
        });
        getServerItemInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds gvListview into the inflated root; the reset in onDestroyView clears it again.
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

    public void getServerItemInfo() {
        DataDriver.reqMassagerItemList(new GenericDataHasFailureCallBack<List<MassageTypeData>>() {
            @Override
            public void fail(String s) {
                // Failure still leaves the loading state, showing the empty grid, and displays the
                // server message.
                showContent();
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }

            @Override
            public void finish(List<MassageTypeData> massageTypeDatas) {
                showContent();
                // A null or empty result leaves the grid empty; otherwise the items are appended
                // and the adapter redrawn.
                if (massageTypeDatas != null && !massageTypeDatas.isEmpty()) {
                    MassageTypeDataList.addAll(massageTypeDatas);
                    selectServerItemAdapter.notifyDataSetChanged();
                }
            }


        });
    }
}
