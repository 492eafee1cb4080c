/*
 * ListView with pull-to-refresh and load-more, driven by its own touch and scroll handling. At
 * position 0 sits a header whose layout height follows the drag. The footer text starts a load
 * when it is clicked or when scrolling stops on the last row. mPullRefreshing and mPullLoading
 * stop either action from starting again until the owner calls stopRefresh or stopLoadMore. The
 * view listens to its own scrolling and forwards the events to any listener given to
 * setOnScrollListener.
 */
package com.lg.common.libary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新, 上拉加载更多的ListView.
 * 第0行是下拉头(平时高度为0), 最后一行是"加载更多"的脚.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Damping for the drag: the header grows by the finger movement divided by 1.8, so a 90px drag
     * opens it 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderText;
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private TextView mFooterText;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    /**
     * -1 means no drag is being tracked.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // Calls super because the override only stores the outside listener.
        super.setOnScrollListener(this);
        float density = context.getResources().getDisplayMetrics().density;
        // Threshold height: the header must be pulled past 60dp to refresh, and it is held at this
        // height while refreshing.
        mHeaderHeight = (int) (60 * density);

        mHeaderView = new LinearLayout(context);
        // Bottom gravity keeps the text at the lower edge as the header grows.
        mHeaderView.setGravity(Gravity.BOTTOM);
        // The header starts at height 0 and so takes no space until pulled.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setText("下拉刷新");
        mHeaderView.addView(mHeaderText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        mHeaderText.setVisibility(GONE);
        addHeaderView(mHeaderView);

        LinearLayout footer = new LinearLayout(context);
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setText("加载更多");
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        mFooterText.setVisibility(GONE);
        // The footer row is not selectable, and its text stays hidden until
        // setPullLoadEnable(true).
        addFooterView(footer, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Closes the header but leaves mPullRefreshing unchanged.
        if (!enable)
            setHeaderVisibleHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears the loading flag, so a new load can start even if one was pending.
            mPullLoading = false;
            mFooterText.setText("加载更多");
            mFooterText.setVisibility(VISIBLE);
        } else {
            mFooterText.setVisibility(GONE);
        }
    }

    public void stopRefresh() {
        // The flag check makes extra calls do nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderText.setText("下拉刷新");
            setHeaderVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterText.setText("加载更多");
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private void startLoadMore() {
        // No load starts while disabled or while one is already pending.
        if (!mEnablePullLoad || mPullLoading)
            return;
        mPullLoading = true;
        mFooterText.setText("正在加载...");
        if (mListViewListener != null)
            mListViewListener.onLoadMore();
    }

    private int getHeaderVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Clamps negative heights that come from upward drags.
        lp.height = Math.max(0, height);
        // A list measures a header of height 0 unbounded, so the text is hidden while the header is closed.
        mHeaderText.setVisibility(lp.height > 0 ? VISIBLE : GONE);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no prior DOWN starts tracking here, so its delta is 0.
                if (mLastY == -1)
                    mLastY = ev.getRawY();
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header follows the finger only at the top of the list and while not
                // refreshing. It must also be already open or moving down, so upward moves can
                // shrink an open header.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    // The text changes to "release to refresh" once the height passes the
                    // threshold.
                    mHeaderText.setText(getHeaderVisibleHeight() > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the header pinned at the top while its height changes.
                    setSelection(0);
                }
                break;
            default:
                // Every other action, such as UP or CANCEL, ends the drag.
                mLastY = -1;
                if (!mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // Released past the threshold: a header pulled to 70dp with a 60dp threshold
                    // snaps to 60dp and a refresh starts.
                    if (mEnablePullRefresh && getHeaderVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderText.setText("正在刷新...");
                        setHeaderVisibleHeight(mHeaderHeight);
                        if (mListViewListener != null)
                            mListViewListener.onRefresh();
                    } else {
                        // Released short of the threshold: the header closes.
                        setHeaderVisibleHeight(0);
                    }
                }
                break;
        }
        // Events are always passed on, so normal scrolling still works.
        return super.onTouchEvent(ev);
    }

    /**
     * A load starts only when rows exist besides the header and footer and the footer is visible.
     * For example, with a header, 3 items and a footer, the count is 5 and the last visible
     * position must be 4.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在最后一行(脚)时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1)
            startLoadMore();
        if (mScrollListener != null)
            mScrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null)
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
