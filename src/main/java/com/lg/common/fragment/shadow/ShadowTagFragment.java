/*
 * Loads the labels of one assistant, passed as "shadow" in the arguments, and shows them in a
 * GridView. initViews reads the assistant and calls obtainShadowTag. Its callback either shows the
 * error state or hands the label list to refreshData. refreshData turns each label into a
 * one-entry map under "name", binds the maps through a SimpleAdapter to the lgc_btnLabel view of
 * each grid item, and shows the content.
 */
package com.lg.common.fragment.shadow;

import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowGetLableListResult;
import com.lg.common.callback.OnShadowGetLabelListCallBack;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShadowTagFragment extends LGCommonProgressFragment {

    private GridView mGridView;
    private SimpleAdapter mSimpleAdapter;
    private ShadowAssistant mShadowAssistant;
    /**
     * Backing list shared with the SimpleAdapter; it is final and refilled in place, so the
     * adapter always reads this same object.
     */
    private final ArrayList<Map<String, String>> mDatas = new ArrayList<>();

    @Override
    protected int getContainerView() {
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_fragment_shadow_tag");
    }

    @Override
    protected void initViews(View container) {
        super.initViews(container);
        mGridView = (GridView) container.
                findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_gridview"));
        // Requires arguments that hold a "shadow" assistant; if they are missing, getArguments()
        // or the cast value is null, and this line or the next throws.
        mShadowAssistant = (ShadowAssistant) getArguments().getSerializable("shadow");
        obtainShadowTag(mShadowAssistant.getId());
    }


    public void obtainShadowTag(long shadowAssistantId) {
        LgCommonHttpApi.requestFindShadowLabel(shadowAssistantId, new OnShadowGetLabelListCallBack() {
            @Override
            public void onSuccess(ShadowGetLableListResult shadowGetLableListResult) {
                // Both callbacks return early when checkIsFinsih reports true, so no view is
                // touched in that case.
                if (checkIsFinsih()) {
                    return;
                }
                // A null result, a null list and an empty list all lead to the same "no labels"
                // error state.
                if (shadowGetLableListResult == null
                        || shadowGetLableListResult.getData() == null
                        || shadowGetLableListResult.getData().size() == 0) {
                    showError("没有标签");
                } else {
                    refreshData(shadowGetLableListResult.getData());
                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                if (checkIsFinsih()) {
                    return;
                }
                showError(msg);

            }

            @Override
            public void onFinish() {
                // onSuccess and onFail have already shown the content or the error.
                super.onFinish();
            }
        });
    }

    public void refreshData(List<ShadowGetLableListResult.ShadowGetLable> lables) {
        // An empty or null list returns at once and leaves any rows already shown unchanged.
        if (lables == null || lables.size() == 0) {
            return;
        }
        // The adapter is built only on the first non-empty call. Each call refills its rows, and
        // notifyDataSetChanged redraws them.
        mDatas.clear();
        for (int i = 0; i < lables.size(); i++) {
            ShadowGetLableListResult.ShadowGetLable shadowGetLable = lables.get(i);

            HashMap<String, String> map = new HashMap<>();
            // Each grid cell shows the label code and count separated by a space, so code "A" with
            // count 3 becomes "A 3".
            map.put("name", shadowGetLable.getLabelCode() + " " + shadowGetLable
                    .getLabelCount());

            mDatas.add(map);

        }

        if (mSimpleAdapter == null) {
            mSimpleAdapter = new SimpleAdapter(getApplicationContext(), mDatas,
                    ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_tag_item"),
                    new String[]{"name"},
                    new int[]{ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnLabel")});
        }
        // The adapter is attached to the grid once; later calls rely on notifyDataSetChanged to
        // show the refilled mDatas.
        if (mGridView.getAdapter() == null) {
            mGridView.setAdapter(mSimpleAdapter);
        }
        if (lables == null || lables.size() == 0) {
            showError("没有标签");
        } else {
            showContent();
            mSimpleAdapter.notifyDataSetChanged();
        }
    }

}
