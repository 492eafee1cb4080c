/*
 * Adds page counting to XListView. A refresh asks the listener for page 1 and a load-more asks for
 * mPageIndex + 1, both of size PAGE_SIZE. The owner replies through refreshListDatas, which
 * replaces or appends to mDatas and rebinds the given ArrayAdapter. mIsLoadMore records which kind
 * of request is pending and is cleared after each reply.
 */
package com.lg.common.libary.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.lg.common.libary.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页的XListView: 下拉刷新请求第1页, 加载更多请求下一页.
 * 数据由refreshListDatas交回, 填入ArrayAdapter.
 */
public class LGListView extends XListView {

    public interface OnLGListViewListener {
        /** 请求第pageIndex页(从1开始) */
        void onRequest(int pageIndex, int pageSize, boolean isLoadMore);

        /** 请求到的页没有数据 */
        void onDataEmptyCallback(boolean isLoadMore);
    }

    public static final int PAGE_SIZE = 10;

    private OnLGListViewListener mListener;
    private final List<Object> mDatas = new ArrayList<Object>();
    private ArrayAdapter mAdapter;
    /** 已加载到的页 */
    private int mPageIndex = 0;
    /** 正在请求的是否为下一页 */
    private boolean mIsLoadMore = false;

    public LGListView(Context context) {
        super(context);
    }

    public LGListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Installs a bridge listener in XListView. Neither path calls stopRefresh or stopLoadMore.
     */
    public void setXListViewListener(OnLGListViewListener listener) {
        mListener = listener;
        super.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                requestFristPage();
            }

            @Override
            public void onLoadMore() {
                // Set before the request so the reply is appended rather than replacing the data.
                mIsLoadMore = true;
                if (mListener != null)
                    mListener.onRequest(mPageIndex + 1, PAGE_SIZE, true);
            }
        });
    }

    /** 请求第一页 */
    public void requestFristPage() {
        mIsLoadMore = false;
        if (mListener != null)
            mListener.onRequest(1, PAGE_SIZE, false);
    }

    /**
     * 交回请求到的一页数据: 第一页替换原有数据, 下一页追加在后面; 空页回调onDataEmptyCallback
     */
    @SuppressWarnings("unchecked")
    public void refreshListDatas(List datas, ArrayAdapter adapter) {
        // 交回的是本控件自己的数据时只重新显示
        if (datas == mDatas)
            mIsLoadMore = false;
        // Copying keeps the page intact when datas is mDatas itself, which is cleared just below.
        List<Object> page = datas == null ? new ArrayList<Object>() : new ArrayList<Object>(datas);
        if (!mIsLoadMore) {
            mDatas.clear();
            mPageIndex = 0;
        }
        // With 25 items handed back as a first page, mPageIndex becomes (25+9)/10 = 3, so the next
        // load-more asks for page 4. An empty page leaves the index unchanged.
        if (page.size() > 0) {
            mDatas.addAll(page);
            // 交回的可能是已加载的多页数据, 页码按条数计
            mPageIndex = mIsLoadMore ? mPageIndex + 1 : (page.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }
        // setAdapter runs only when the adapter changes.
        if (mAdapter != adapter) {
            mAdapter = adapter;
            setAdapter(adapter);
        }
        // With auto-notify off, clear and addAll cause one notifyDataSetChanged instead of one per
        // change.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll(mDatas);
        adapter.notifyDataSetChanged();
        // Captured before the reset because the empty-page callback must know which request this
        // was.
        boolean isLoadMore = mIsLoadMore;
        mIsLoadMore = false;
        if (page.size() == 0 && mListener != null)
            mListener.onDataEmptyCallback(isLoadMore);
    }

    /** 当前显示的全部数据 */
    public List getData() {
        // Returns the live internal list, not a copy.
        return mDatas;
    }
}
