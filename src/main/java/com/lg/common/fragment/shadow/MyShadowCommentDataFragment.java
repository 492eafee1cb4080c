/*
 * Shows a paged, pull-to-refresh list of comments about the user's bound shadow assistant, with a
 * button that opens the comment form. initViews reads the assistant from the cached user info,
 * creates the adapter and then asks the list view for its first page. The list view, with this
 * fragment set as its listener, leads to onRequest, which fetches that page for the assistant's id
 * and hands the result back to the list view. The fragment registers on ManagedEventBus in
 * initViews and unregisters in onDestroy. While registered, an EventBusOnCommentCallBack (posted
 * by MyShadowEvaluateFragment after a successful comment) reloads the first page.
 */
package com.lg.common.fragment.shadow;

import android.view.View;
import android.widget.Button;

import com.lg.common.adapter.ShadowCommentAdapter;
import com.lg.common.bean.ShadowAssistant;
import com.lg.common.bean.ShadowBind;
import com.lg.common.bean.ShadowCommentListResult;
import com.lg.common.bean.UserInfoResult;
import com.lg.common.callback.CommonEventBus;
import com.lg.common.callback.OnShadowCommentListCallBack;
import com.lg.common.fragment.base.LGCommonProgressFragment;
import com.lg.common.http.LgCommonHttpApi;
import com.lg.common.libary.base.LGFrameFragmentActivity;
import com.lg.common.libary.event.ManagedEventBus;
import com.lg.common.libary.log.Log;
import com.lg.common.libary.util.ResUtils;
import com.lg.common.libary.widget.listview.LGListView;
import com.lg.common.manager.UserManager;
import com.lg.common.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyShadowCommentDataFragment extends LGCommonProgressFragment implements LGListView.OnLGListViewListener {

    public LGListView mXListView;
    /**
     * Reassigned to the list view's data after each successful load, so it follows the rows on
     * screen rather than one page.
     */
    private List<ShadowCommentListResult.ShadowComment> mShadowComments = new ArrayList<ShadowCommentListResult.ShadowComment>();
    /**
     * Set once in initViews; its id scopes every page request made by onRequest.
     */
    private ShadowAssistant mShadowAssistant;
    private Button mBtnEvaluate;
    private ShadowCommentAdapter mShadowCommentAdapter;

    @Override
    protected int getContainerView() {
        return Utils.getLayoutByResId(getApplicationContext(), "lg_common_fragment_shadow_commentdata");
    }

    @Override
    protected void initViews(View rootView) {
        mXListView = (LGListView) rootView.findViewById(ResUtils.getIdResIDByName(
                getApplicationContext(), "lgc_listView"));
        mXListView.setPullLoadEnable(true);
        mXListView.setPullRefreshEnable(true);
        // With pauseOnScroll false and pauseOnFling true, Universal Image Loader keeps loading
        // images while the user drags and pauses only during a fling.
        mXListView.setOnScrollListener(new PauseOnScrollListener(
                ImageLoader.getInstance(), false, true));
        mXListView.setXListViewListener(this);

        mBtnEvaluate = (Button) rootView.findViewById(ResUtils.getIdResIDByName(getApplicationContext(), "lgc_btnEvaluate"));


        // The assistant must be read before requestFristPage below, because onRequest dereferences
        // it for the id.
        UserInfoResult.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        ShadowBind shadowBind = userInfo.getShadowBind();
        mShadowAssistant = shadowBind.getShadowAssistant();

        // The adapter is created only if absent, so a rebuilt view keeps the same adapter
        // instance.
        if (mShadowCommentAdapter == null) {
            mShadowCommentAdapter = new ShadowCommentAdapter(getApplicationContext());
        }

        mBtnEvaluate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LGFrameFragmentActivity.startCommonActivity(
                        getActivity(), MyShadowEvaluateFragment.class, true, null);
            }
        });


        // Called last, after the assistant and adapter exist, since the request path uses both.
        mXListView.requestFristPage();
        ManagedEventBus.getInstance().register(this);
    }

    @Override
    public void onRequest(int pageIndex, int pageSize, final boolean isLoadMore) {

        long shadow_assistant_id = mShadowAssistant.getId();
        LgCommonHttpApi.requestFindShadowComment(pageIndex, pageSize, shadow_assistant_id, new OnShadowCommentListCallBack() {

            @Override
            public void onSuccess(ShadowCommentListResult result) {
                // Each callback does nothing when checkIsFinsih() returns true, so no view is
                // touched in that case.
                if (!checkIsFinsih()) {
                    if (null != result) {
                        showContent();
                        mXListView.refreshListDatas(result.getData(), mShadowCommentAdapter);
                        // Keeps the list equal to what the list view now shows.
                        mShadowComments = mXListView.getData();
                    }
                }
            }

            @Override
            public void onFail(int statusCode, String errorMsg) {
                super.onFail(statusCode, errorMsg);
                // A failed load-more keeps the rows already shown; only a failed first page or
                // refresh replaces the content with the error view.
                if (!checkIsFinsih() && !isLoadMore) {
                    showError(errorMsg);

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped regardless of which kind of request ran, since
                // isLoadMore is not consulted here.
                if (!checkIsFinsih()) {
                    mXListView.stopRefresh();
                    mXListView.stopLoadMore();
                }
            }

        });
    }

    @Override
    public void onDataEmptyCallback(boolean isLoadMore) {
        // An empty later page leaves the existing rows; an empty first page shows the "no Data"
        // error.
        if (!isLoadMore) {
            showError("no Data");
        }
    }

    public void onEventMainThread(CommonEventBus.EventBusOnCommentCallBack cb) {
        Log.d("Common",
                "EventBusOnChangeShadowCallBack,onEventMainThread callabck , cb is null:" + (cb == null)
                        + "");
        // A non-null event reloads from the first page, so a newly posted comment appears.
        if (null != cb) {
            mXListView.requestFristPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        ManagedEventBus.getInstance().unregister(this);
    }
}
