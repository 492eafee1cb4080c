/*
 * Shows the labels already stuck on the current user's bound shadow assistant, and lets the user
 * switch to a grid of every available label, pick up to three and submit them. The button's text
 * acts as the mode flag. Outside pick mode, a click runs obtainAllLabel, which swaps the grids and
 * fills mLables for StickAdapter. In pick mode, a click joins the label ids held in mSelecteds and
 * passes them to stickLabel. A successful stick restores the first grid and reloads the
 * assistant's labels through obtainShadowTag and refreshData. Both mode changes post
 * EventBusRefreshTitleCallback so the hosting fragment can retitle its toolbar.
 */
package com.lg.common.fragment.shadow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lg.common.bean.BaseBean;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.ShadowGetLableListResult;
import com.lg.common.bean.ShadowLableListResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnBaseCallBack;
import com.lg.common.callback.OnShadowGetLabelListCallBack;
import com.lg.common.callback.OnShadowLabelListCallBack;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.manager.UserManager;
import com.lg.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 承载标签的主体fragment
 */
public class MyShadowLabelDataFragment extends LGCommonProgressFragment {
    /**
     * Read-only grid of the assistant's current labels, filled by refreshData through a
     * SimpleAdapter; hidden while the pick grid is shown.
     */
    private GridView mGridView;
    /**
     * Selected labels on the pick grid, keyed by grid position, with the label's id as the value;
     * that value is what stickLabel sends. It holds at most 3 entries and is cleared
     * whenever a new label list is shown, since a position only means something for one list.
     */
    public Map<Integer,Long> mSelecteds = new HashMap<Integer,Long>();
    /**
     * Grid of every pickable label, backed by StickAdapter over mLables; it is made visible only
     * after obtainAllLabel succeeds.
     */
    private GridView mStickGridView;
    /**
     * Its text doubles as the mode state: the click handler compares it with "提交", the text set
     * when the pick grid appears.
     */
    private Button mBtnStickLabel;
    /**
     * Resolved once in initViews; its id is sent by both obtainShadowTag and stickLabel.
     */
    private ShadowAssistant mShadowAssistant;
    private SimpleAdapter mSimpleAdapter;
    /**
     * Last list returned by obtainAllLabel; the positions stored in mSelecteds and those read by
     * StickAdapter index into this list.
     */
    public List<ShadowLableListResult.ShadowLable> mLables;
    private StickAdapter mStickAdapter;
    private TextView mTvLabelHint;

    @Override
    protected int getContainerView() {
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_fragment_shadow_label_data");
    }

    @Override
    protected void initViews(View view) {

        super.initViews(view);

        mGridView = (GridView) view.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_gridview"));
        mStickGridView = (GridView) view.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_stick_gridview"));
        mBtnStickLabel = (Button) view.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnStickLabel"));
        mTvLabelHint = (TextView) view.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_labelHint"));
        // ColorDrawable(0) is fully transparent, so pressed cells on the read-only grid show no
        // highlight.
        mGridView.setSelector(new ColorDrawable(0));

        // Assumes the user info, its bind and the bound assistant are all present; if any is null,
        // the next call throws and the fragment cannot start.
        ShadowBind shadowBind = UserManager.getInstance().getUserInfo().getShadowBind();
        mShadowAssistant = shadowBind.getShadowAssistant();

        obtainShadowTag(mShadowAssistant.getId());

        mBtnStickLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This literal must match the text set in obtainAllLabel's success branch, or the
                // button would never submit.
                if(mBtnStickLabel.getText().toString().equals("提交")){
                    if(mSelecteds.size()==0){
                        showToast("至少选择一个标签");
                    }else{
                        // Joins the selected ids with commas and drops the final comma, e.g.
                        // {0→12, 4→30} gives "12,30," and then "12,30". The order follows HashMap
                        // iteration, not click order. The size check above guarantees at least one
                        // entry, so the substring never gets a negative end.
                        String lables = "";
                        Iterator iter = mSelecteds.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            lables+=entry.getValue()+",";
                        }
                        lables = lables.substring(0,lables.length() - 1);
                        stickLabel(lables);

                    }
                }else{
                    // Only requests the list here; the grids and the button text change later, in
                    // the success callback.
                    obtainAllLabel();
                    mTvLabelHint.setVisibility(View.VISIBLE);
                    ManagedEventBus.getInstance().post(new CommonEventBus.EventBusRefreshTitleCallback(true));
                }
            }
        });

        mStickGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isSelected = false;
                if(mSelecteds.containsKey(position)){
                    isSelected = true;
                }
                if (!isSelected) {
                    // The limit of three is checked only when adding, so a selected label can
                    // always be removed even when three are chosen.
                    if(mSelecteds.size()==3){
                    showToast("最多选择3个标签");
                        return;
                    }else{
                        // If mLables is still null, the click selects nothing but the grid is
                        // still redrawn.
                        if( mLables!=null) {
                            ShadowLableListResult.ShadowLable shadowLable = mLables.get(position);
                            mSelecteds.put( position , shadowLable.getId());
                        }
                    }
                } else {
                    mSelecteds.remove(position);
                }
                // Redraws the cells so that setData repaints each one from the updated mSelecteds.
                if(mStickAdapter!= null){
                    mStickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 给影子贴标签
     * @param labelIds
     */
    public void stickLabel(String labelIds){
        // The loading overlay is cleared in onFinish, whichever way the request ends.
        showGlobalLoading();
        LgCommonHttpApi.requestLabelingToShadow(mShadowAssistant.getId(), labelIds, new OnBaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                // A non-null bean whose result is false is passed to onFail so its server message
                // is toasted; a null bean produces no message.
                if(baseBean!= null&&baseBean.isResult()){
                    showToast("贴标签成功");
                   mGridView.setVisibility(View.VISIBLE);
                    mStickGridView.setVisibility(View.GONE);
                    mBtnStickLabel.setText("贴标签");
                    mTvLabelHint.setVisibility(View.GONE);
                    // Reloads the assistant's labels so the read-only grid reflects what was just
                    // stuck. mSelecteds is not cleared here; refreshStickData clears it the next
                    // time the pick grid is loaded.
                    obtainShadowTag(mShadowAssistant.getId());
                    ManagedEventBus.getInstance().post(new CommonEventBus.EventBusRefreshTitleCallback(false));
                }else if(baseBean!= null){
                    onFail(baseBean.getCode(), baseBean.getMessage());
                }

            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                stopGlobalLoading();
            }
        });
    }

    /**
     * 获取影子已有的标签
     * @param shadowAssistantId
     */
    public void obtainShadowTag(long shadowAssistantId) {

        showProgress();
        LgCommonHttpApi.requestFindShadowLabel(shadowAssistantId, new OnShadowGetLabelListCallBack() {
            // Set on failure so that onFinish does not replace the error view with content.
            private boolean mErrorShown = false;

            @Override
            public void onSuccess(ShadowGetLableListResult shadowGetLableListResult) {
                // Each callback does nothing when checkIsFinsih() is true.
                if (!checkIsFinsih()) {
                    if (shadowGetLableListResult == null || shadowGetLableListResult.getData() == null || shadowGetLableListResult.getData().size() == 0) {
                        showError("没有数据");
                        return;
                    }
                    refreshData(shadowGetLableListResult.getData());

                }
            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                if (!checkIsFinsih()) {
                    mErrorShown = true;
                    showError(msg);

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (!checkIsFinsih() && !mErrorShown) {
                    showContent();
                }
            }
        });
    }

    /**
     * 获取所有可以用的标签
     */
    public void obtainAllLabel(){
        // Unlike obtainShadowTag, onFinish here does not call showContent; the content view is
        // shown by refreshStickData when data arrives.
        showProgress();
        LgCommonHttpApi.requestFindShadowLabel(new OnShadowLabelListCallBack() {
            @Override
            public void onSuccess(ShadowLableListResult shadowLableListResult) {
                if (!checkIsFinsih()) {
                    if (shadowLableListResult == null|| shadowLableListResult.getData() == null || shadowLableListResult.getData().size() == 0) {
                        showError("没有数据");
                        return;
                    }
                    mGridView.setVisibility(View.GONE);
                    mStickGridView.setVisibility(View.VISIBLE);
                    mBtnStickLabel.setText("提交");
                    // mLables is replaced before refreshStickData runs, and that method clears the
                    // old selections.
                    mLables = shadowLableListResult.getData();
                    refreshStickData(mLables);

                }

            }

            @Override
            public void onFail(int statusCode, String msg) {
                super.onFail(statusCode, msg);
                if (!checkIsFinsih()) {
                    showError(msg);

                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * gridview 显示自己的可用标签
     * @param data
     */
    public void refreshData(List<ShadowGetLableListResult.ShadowGetLable> data) {
        if (data == null || data.size() == 0)
            return;
        // Each label becomes one map whose "name" value is the code and count joined by a space,
        // e.g. code "A" with count 3 gives "A 3".
        List<Map<String, String>> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ShadowGetLableListResult.ShadowGetLable item = data.get(i);
            Map<String, String> map = new HashMap<>();
            map.put("name", item.getLabelCode()+" "+item.getLabelCount());
            datas.add(map);
        }

        // A new SimpleAdapter is built on every refresh, binding "name" to lgc_btnLabel in
        // lg_common_label_item.
        mSimpleAdapter = new SimpleAdapter(getApplicationContext(), datas, ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_label_item"), new String[]{"name"}, new int[]{ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnLabel")});
        mGridView.setAdapter(mSimpleAdapter);
        if (data == null || data.size() == 0) {
            showError("无标签");
        } else {
            showContent();
            mSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * gridview 显示可以贴的标签
     * @param data
     */
    public void refreshStickData(List<ShadowLableListResult.ShadowLable> data) {
        if (data == null || data.size() == 0)
            return;
        // Selections are keyed by position, so they are dropped whenever a new list arrives.
        mSelecteds.clear();
        // The adapter is created and attached only once. Later lists reach it through
        // notifyDataSetChanged, because it reads mLables directly.
        if(mStickAdapter ==null){
            mStickAdapter = new StickAdapter();
        }
        if(mStickGridView.getAdapter() ==null){
            mStickGridView.setAdapter(mStickAdapter);
        }

        if (data == null || data.size() == 0) {
            showError("无标签");
        } else {
            showContent();
            mStickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads mLables for its items and mSelecteds for selection state on every getView, so it keeps
     * no copy of either.
     */
    public class StickAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLables==null?0:mLables.size();
        }

        @Override
        public Object getItem(int position) {
            return mLables.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id; the click handler also keys selections by
            // position.
            return position;
        }

        @Override
        public View getView(int position, View converView, ViewGroup viewGroup) {
            ViewHodler viewHodler = null;
            // Inflates a cell only when no recycled view is supplied, then caches its TextView in
            // a ViewHodler stored as the view's tag.
            if (converView == null) {
                converView = LayoutInflater.from(getApplicationContext()).inflate(ResUtils.getLayoutResIDByName(getApplicationContext(), "lg_common_label_item"), null);
                viewHodler = new ViewHodler(converView);
                converView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) converView.getTag();
            }
            viewHodler.setData(mLables.get(position), position);

            return converView;
        }

        public class ViewHodler {
            public TextView mTextView;

            public ViewHodler(View view) {
                mTextView = (TextView) view.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnLabel"));
            }

            /**
             * Both branches set the background and the text colour, because a recycled cell still
             * carries the look of the label it showed last.
             */
            public void setData(final ShadowLableListResult.ShadowLable simpleBeanItem, int postion) {
                mTextView.setText(simpleBeanItem.getLabelCode());
                if (mSelecteds.containsKey(postion)) {
                    mTextView.setSelected(true);
                    mTextView.setBackgroundResource(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_label_selected"));
                    mTextView.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    mTextView.setBackgroundResource(ResUtils.getDrawableResIDByName(getApplicationContext(), "lg_common_label_default"));
                    mTextView.setTextColor(Color.parseColor("#3A3A3A"));
                }
            }
        }
    }
}
