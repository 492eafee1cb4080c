/*
 * Shows a paged, pull-to-refresh list of comments for the shadow assistant passed in the "shadow"
 * argument. The list view asks for pages through onRequest, which fetches them by the assistant's
 * id and feeds each result back into the list view. The accumulated list is kept in
 * mShadowComments, so a recreated view redraws from it instead of fetching again.
 */
package com.lg.common.fragment.shadow;

import android.view.View;

import com.lg.common.adapter.ShadowCommentAdapter;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowCommentListResult;
import com.lg.common.callback.OnShadowCommentListCallBack;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.listview.LGListView;
import com.lg.common.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑选影子助手 影子助手评论
 * */

public class ShadowCommentFragment extends LGCommonProgressFragment implements LGListView.OnLGListViewListener {

    private ShadowAssistant mShadowAssistant;
    private ShadowCommentAdapter mShadowCommentAdapter;
    /**
     * Holds the list view's data after each successful load; empty means nothing has been fetched
     * yet.
     */
    private List<ShadowCommentListResult.ShadowComment> mShadowComments = new ArrayList<ShadowCommentListResult.ShadowComment>();

    @Override
    protected int getContainerView() {
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_listview");
    }

    public LGListView mXListView;

    @Override
    protected void initViews(View paramView) {
        mXListView = (LGListView) paramView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(),"lgc_listView"));
        mXListView.setPullLoadEnable(true);
        mXListView.setPullRefreshEnable(true);
        // Per its two flags, image loading pauses while the list is flung but not during a plain
        // scroll.
        mXListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
        mXListView.setXListViewListener(this);
        if (mShadowCommentAdapter == null) {
            mShadowCommentAdapter = new ShadowCommentAdapter(getApplicationContext());
        }
        // Must be read before requestFristPage, because the first request goes to onRequest, which
        // reads the assistant's id.
        mShadowAssistant = (ShadowAssistant)getArguments().getSerializable("shadow");
        if(mShadowComments.size() == 0){
            mXListView.requestFristPage();
        }else{
            mXListView.refreshListDatas(mShadowComments, mShadowCommentAdapter);
        }
    }

    @Override
    public void onRequest(int pageIndex, int pageSize, final boolean isLoadMore) {
        long shadowId = mShadowAssistant.getId();
        LgCommonHttpApi.requestFindShadowComment(pageIndex, pageSize, shadowId, new OnShadowCommentListCallBack() {
            @Override
            public void onSuccess(ShadowCommentListResult shadowCommentListResult) {
                // The result is applied only when checkIsFinsih returns false; onFail and onFinish
                // use the same guard before touching views.
                if(!checkIsFinsih()){
                    showContent();
                    mXListView.refreshListDatas(shadowCommentListResult.getData(), mShadowCommentAdapter);
                    mShadowComments = mXListView.getData();
                }
            }

            @Override
            public void onFail(int statusCode, String message) {
                super.onFail(statusCode, message);
                // A failed load-more keeps the list on screen; only a failed first page or refresh
                // replaces it with the error.
                if(!checkIsFinsih() && !isLoadMore){
                    showError(message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(!checkIsFinsih()){
                    mXListView.stopRefresh();
                    mXListView.stopLoadMore();
                }
            }
        });
    }

    @Override
    public void onDataEmptyCallback(boolean isLoadMore) {
        if(!isLoadMore){
            showError("暂无评论");
        }
    }
}
