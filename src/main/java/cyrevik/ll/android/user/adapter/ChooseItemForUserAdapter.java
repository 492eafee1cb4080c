/*
 * Shows massage items in a RecyclerView with a check mark on chosen rows, keeping the choice in a
 * map from adapter position to Boolean. setDatas must supply the list before rows bind; it
 * rebuilds the map and restores the last clicked position from the "click" SharedPreferences. A
 * row click flips its flag and writes the position back to that same preference. In single-select
 * mode the click first clears every flag and refreshes all rows. getCheckedItem and
 * getCheckedItems read the map to return the chosen data objects.
 */
package cyrevik.ll.android.user.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassageTypeData;
import cyrevik.ll.android.user.utils.LogUtils;

public class ChooseItemForUserAdapter extends RecyclerView.Adapter<ChooseItemForUserAdapter.ViewHolder> {

    private Activity mContext;
    public List<MassageTypeData> mDatas;
    public boolean                     mIsMultiSelect  = false; //初始设置为不能多选
    /**
     * Keyed by adapter position; setDatas and clearAllStatus put one false entry per list index,
     * and setData and onClick unbox get(position), so every bound position needs an entry.
     */
    public HashMap<Integer,Boolean> mCheckedMap = new HashMap<>();
    private String TAG = "ChooseItemForUserAdapter";

    public ChooseItemForUserAdapter(Activity context, boolean isMultiSelect){
        mContext = context;
        mIsMultiSelect = isMultiSelect ;
    }

    /**
     * Every position is reset to unchecked, then the position stored under "select" in the "click"
     * preferences is marked again so the last choice stays checked. The stored value is only used
     * when it lies within the new list.
     */
    public void setDatas(List<MassageTypeData> datas){
        mDatas = datas ;
        LogUtils.e(TAG,"setDatas执行了");
        mCheckedMap.clear();
        if(mDatas != null){
//        默认把所有的Map的Boolean都设置为False
            for (int i = 0; i < mDatas.size(); i++) {
                mCheckedMap.put(i,false);
            }
            // This is the same preference file and key that onClick writes, so a choice made in
            // one adapter instance is restored by the next; -1 means nothing was stored.
            SharedPreferences sp = mContext.getSharedPreferences("click", mContext.MODE_PRIVATE);
            int newposition = sp.getInt("select", -1);

//            再取出上次存的的position并把对应的Boolean设置为true
            if (newposition >= 0 && newposition < mDatas.size()) {
                mCheckedMap.put(newposition, true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout_ attributes of the item's root are not
        // applied by the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_massageitems,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // This relies on setDatas having supplied a list; while mDatas is null, getItemCount
        // returns 0 and no binding happens.
        MassageTypeData object = mDatas.get(i);
        viewHolder.setData(object,i);
        Log.d("ChooseAdapter", "position:" + i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView mIvItemBg;
        public TextView mTvName;
        public ImageView mIvChecked;

        public ViewHolder(View itemView) {

            super(itemView);

            mTvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            mIvChecked = (ImageView) itemView.findViewById(R.id.iv_selected);
            mIvItemBg = (ImageView)itemView.findViewById(R.id.iv_item_bg);
            // The holder handles its own row clicks and looks up its current position when
            // clicked.
            itemView.setOnClickListener(this);

        }

        public void setData(MassageTypeData object,int position)
        {
            LogUtils.e(TAG,"setData设置图片执行了"+ position);

            // Loads the item icon asynchronously into the background image with the non-rounded
            // display options.
            ImageLoader.getInstance().displayImage(object.projIcon, mIvItemBg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));

            mTvName.setText(object.projName);
            //初始所有itemView不显示对号
            mIvChecked.setVisibility(View.INVISIBLE);
//                如果有ItemView被选中则显示对号
            if(mCheckedMap.get(position)){
                mIvChecked.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onClick(View v) {

            // Because all flags are cleared first, isSelected below is false in single-select
            // mode, so a tap always checks the tapped row, even one that was already checked. In
            // multi-select mode the flag is simply flipped, so a second tap unchecks.
            if (!mIsMultiSelect) {
//                先清楚所有的选中标志
                clearAllStatus();
//                清空所有的选中标志了之后再次通知适配器更新UI，将所有的UI显示取消用来模拟"RadioButton"
                notifyDataSetChanged();
            }

//            根据当前条目的选中状态進行顯示或隱藏
            boolean isSelected = mCheckedMap.get(getPosition());

            LogUtils.e(TAG,"onClick执行了" + getPosition());

            if (isSelected) {
                // Updates only this row's icon immediately; other rows pick up the map state when
                // notifyDataSetChanged rebinds them.
                mIvChecked.setVisibility(View.INVISIBLE);
            } else {
                mIvChecked.setVisibility(View.VISIBLE);
            }

//点击一个条目时保存其Boolean值
            mCheckedMap.put(getPosition(), !isSelected);
//            并将点击条目的位置保存到SharedPreferences中
            SharedPreferences sp = mContext.getSharedPreferences("click", mContext.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The position is written on every click, whatever the new flag value, and setDatas
            // later treats it as checked.
            editor.putInt("select",getPosition());
            // commit writes synchronously on the calling thread before returning.
            editor.commit();
        }
        /**
         * Resets every position to false rather than leaving the map empty, so later get(position)
         * calls still find an entry; mDatas must be non-null here.
         */
        public void clearAllStatus() {
            //清空上次勾选的对号
            mCheckedMap.clear();
//            清空存储对号的Map之后重新保存一遍
            for(int i = 0;i < mDatas.size();i++){
                mCheckedMap.put(i,false);
            }
        }
    }
//    单选时获取对应的item对象
    public MassageTypeData getCheckedItem() {
        // Returns the data for the first true entry in HashMap iteration order, or null when none
        // is checked; in single-select mode at most one entry is true.
        for(Map.Entry<Integer,Boolean> entry : mCheckedMap.entrySet())
        {
            if(entry.getValue())
                return mDatas.get(entry.getKey());
        }
        return null;
    }
//    多选时获取对应的所有item对象集合
    public List<MassageTypeData> getCheckedItems(){
        // Collects items in map iteration order and returns an empty list when nothing is checked.
        List<MassageTypeData> checkedItems = new ArrayList<>();
        for(Map.Entry<Integer,Boolean> entry : mCheckedMap.entrySet()){
            if (entry.getValue()) {
                checkedItems.add(mDatas.get(entry.getKey()));
            }
        }
        return checkedItems;
    }
}
