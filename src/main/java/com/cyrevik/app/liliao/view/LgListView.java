/*
 * Extends ListView with a load-more footer: the list listens to its own scroll events and records
 * how far down it is shown. When scrolling stops at the bottom, it shows the footer and calls the
 * registered OnloadData callback. The isloading flag blocks further callbacks until the caller
 * reports the end of the load through loadCompelete, which hides the footer again.
 */
package com.cyrevik.app.liliao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cyrevik.app.liliao.R;

public class LgListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Set while a load is pending, so stopping at the bottom again does not fire onload a second
     * time.
     */
    private boolean isloading=false;
    /**
     * When false, scroll positions stop being recorded and no load is triggered.
     */
    private boolean isShowAll=true;
    /**
     * 界面的总项数
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * 上拉刷新的视图
     */
    View footView;
    private OnloadData onloadData;
    public LgListView(Context context) {
        super(context);
        initView(context);
    }
    public LgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LgListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setOnloadData(OnloadData onloadData) {
        this.onloadData = onloadData;
    }
    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }
    /**
     * The footer is added hidden in the constructor, so it is in place before any adapter the
     * caller sets, and the list registers itself as its own scroll listener.
     */
    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        footView=inflater.inflate(R.layout.component_lglist_add_footview, null);
        this.addFooterView(footView);
        footView.setVisibility(GONE);
        setOnScrollListener(this);
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        /**
         * 上拉刷新
         */
        if(isShowAll&&lastVisibleItem == totalItemCount && scrollState == OnScrollListener.SCROLL_STATE_IDLE){
            if(!isloading && onloadData!=null){
                isloading=true;
                footView.setVisibility(View.VISIBLE);
                onloadData.onload();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if(isShowAll) {
            // One past the index of the last visible row, so it equals totalItemCount exactly when
            // the end of the list is on screen.
            lastVisibleItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }
    /**
     * Must be called after each onload, otherwise isloading stays true and no further load can
     * start.
     */
    public void loadCompelete(){
        isloading=false;
        footView.setVisibility(View.GONE);
        this.invalidate();
    }
    public interface  OnloadData{
        public void onload();
    }
}
