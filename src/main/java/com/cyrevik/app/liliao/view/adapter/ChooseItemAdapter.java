/*
 * RecyclerView adapter that shows massage items as image tiles with names and tracks which
 * positions are checked in mCheckedMap, keyed by position. setDatas replaces the list and resets
 * every position to unchecked. Row clicks post a ContinueSelectEvent, and in single-select mode
 * they first clear every other check. getCheckedItem and getCheckedItems read the map back into
 * items from mDatas.
 */
package com.cyrevik.app.liliao.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.R;
import com.cyrevik.app.liliao.pojo.ContinueSelectEvent;
import com.cyrevik.app.liliao.pojo.MassageItemInfo;
import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.lg.common.libary.event.ManagedEventBus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseItemAdapter extends RecyclerView.Adapter<ChooseItemAdapter.ViewHolder> {

    private Activity mContext;
    public List<MassageItemInfo> mDatas;
    public ImageView mLastChecked;
    public boolean mIsMultiSelect = false;
    /**
     * Holds one entry per position of mDatas; setData and onClick unbox these values, so every
     * position needs an entry, which setDatas and clearAllStatus supply.
     */
    public HashMap<Integer,Boolean> mCheckedMap = new HashMap<Integer,Boolean>();
    public ChooseItemAdapter(Activity activity,boolean isMultiSelect){
        mContext = activity;
        mIsMultiSelect = isMultiSelect;
    }

    /**
     * Lists should be given through here rather than by assigning mDatas, so the check map is
     * rebuilt to the same size with all entries false.
     */
    public void setDatas(List<MassageItemInfo> datas) {
        this.mDatas = datas;
        mCheckedMap.clear();
        // 初始化checkbox容器
        if(mDatas != null){
            for(int i=0 ;i<mDatas.size() ;i++){
                mCheckedMap.put(i,false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_massageitems,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setData(mDatas.get(position),position);
        Log.d("ChooseAdapter", "position:" + position);
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView mTvPosition;
        public ImageView mIvChecked;
        public ImageView mIvItemBg;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvPosition = (TextView) itemView.findViewById(R.id.tv_item_name);
            mIvChecked = (ImageView) itemView.findViewById(R.id.iv_selected);
            mIvItemBg = (ImageView) itemView.findViewById(R.id.iv_item_bg);
            itemView.setOnClickListener(this);
        }

        public void setData(MassageItemInfo object,int position){
            ImageLoader.getInstance().displayImage(object.getProjIcon(), mIvItemBg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
            mTvPosition.setText(object.getProjName());
            mIvChecked.setVisibility(View.INVISIBLE);
            // The checkmark is hidden first because a recycled holder may still show the previous
            // row's check.
            if(mCheckedMap.get(position))
                mIvChecked.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // The event is posted before any selection state changes and carries this row's
            // adapter position.
            ManagedEventBus.getInstance().post(new ContinueSelectEvent(getPosition()));
            if(!mIsMultiSelect){
                // In single-select mode, clearing and rebinding removes the other rows'
                // checkmarks. The map is then all false, so isSelected below is false and the
                // tapped row always ends up checked; tapping it again does not uncheck it.
                clearAllStatus();
                notifyDataSetChanged();
            }

            boolean isSelected = mCheckedMap.get(getPosition());

            // In multi-select mode this toggles the row's checkmark and map entry directly,
            // without a rebind.
            if(isSelected)
                mIvChecked.setVisibility(View.INVISIBLE);
            else
                mIvChecked.setVisibility(View.VISIBLE);
            mCheckedMap.put(getPosition(),!isSelected);
        }

        public void clearAllStatus(){
            mCheckedMap.clear();
            for(int i=0 ;i<mDatas.size() ;i++){
                mCheckedMap.put(i,false);
            }
        }
    }

    /**
     * Returns the item for the first true entry met in the map's iteration order, or null when
     * nothing is checked.
     */
    public MassageItemInfo getCheckedItem(){
        MassageItemInfo result = null;
        Iterator i = mCheckedMap.entrySet().iterator();
        while(i.hasNext()){
            Map.Entry<Integer,Boolean> entry = (Map.Entry<Integer,Boolean>)i.next();
            if(entry.getValue()){

                result = mDatas.get(entry.getKey());
                break;
            }
        }
        return result;
    }


    /**
     * Collects every checked item in the map's iteration order; returns an empty list when none
     * are checked.
     */
    public List<MassageItemInfo> getCheckedItems(){
        List<MassageItemInfo> result = new ArrayList<MassageItemInfo>();
        Iterator i = mCheckedMap.entrySet().iterator();
        while(i.hasNext()){
            Map.Entry<Integer,Boolean> entry = (Map.Entry<Integer,Boolean>)i.next();
            if(entry.getValue()){
                result.add(mDatas.get(entry.getKey()));
            }
        }
        return result;
    }

}
