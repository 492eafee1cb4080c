/*
 * Extends the combo card list with a delete mode. Each row is drawn by the base class, then its
 * corner image is set to a fixed drawable. When setCanDelete(true) has been called, each row also
 * shows a checkbox whose state comes from a position-keyed map. toggleCheck, chooseAll and
 * cancleAllChoose edit that map and refresh the list, and getAllChecked turns the checked rows
 * into a comma-separated id string.
 */
package cyrevik.ll.android.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cyrevik.app.liliao.utils.ViewHolderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MealCardData;

public class ComCrashCouponOrderAdapter extends ComboCardAdapter {

    private Map<Integer,Boolean> mChecked = new HashMap<>();
    //是否可以删除卡券
    private boolean canDelete;


    public ComCrashCouponOrderAdapter(List<MealCardData> list , Activity context) {
        super(list, context);

        // Seeds one false entry per card; this needs a non-null list even though getCount accepts
        // null.
        int j = this.list.size();

        for (int i = 0; i < j; i++) {

            mChecked.put(i, false);
        }

    }

    @Override
    protected void setCardDetails(View convertView,int position) {
        super.setCardDetails(convertView,position);

        ImageView remainingTime = ViewHolderHelper.getAdapterView(convertView,R.id.iv_sanjiao);

        // Every row gets the same drawable, whatever the card's remaining time.
        remainingTime.setImageResource(R.drawable.sanjiaoguoqi);

        CheckBox ckDelete = ViewHolderHelper.getAdapterView(convertView,R.id.cb_rl_delete_message);

        //设置选中标记
        ImageView iv_check = ViewHolderHelper.getAdapterView(convertView,R.id.iv_check);

        if (canDelete){
            ckDelete.setVisibility(View.VISIBLE);
            // The checkbox is set from the map on each bind because the row view may be recycled;
            // a position missing from the map keeps whatever state the recycled view had.
            if(mChecked.containsKey(position))
                ckDelete.setChecked(mChecked.get(position));
        }else{
            ckDelete.setVisibility(View.GONE);
        }

    }

    /**
     * 获得所有选中Item的Id
     */
    public String getAllChecked() {

        List<Integer> checked = new ArrayList<>();

        // Example: with card ids 11, 12 and 13 and positions 0 and 2 checked, the result is
        // "11,13", ordered as the map iterates.
        for(Integer item : mChecked.keySet()){
            if(mChecked.get(item))
                checked.add(this.list.get(item).id);
        }

        return TextUtils.join(",",checked);
    }

    /**
     * 切换指定位置的选中状态
     * @param position
     */
    public void toggleCheck(int position){
        // A position with no entry counts as unchecked, so its first toggle checks it.
        if(mChecked.containsKey(position))
            mChecked.put(position,!mChecked.get(position));
        else
            mChecked.put(position, true);
        notifyDataSetChanged();
    }

    /**
     * 设置是否可以删除
     * @param candelete
     */
    public void setCanDelete(boolean candelete){
        canDelete = candelete;
    }

    /**
     *设置全部不选中
     */
    public  void cancleAllChoose(){

        int j = this.list.size();

        for (int i = 0; i < j; i++) {

            mChecked.put(i, false);
        }

        notifyDataSetChanged();
    }



    /**
     *设置全部选中
     */
    public  void chooseAll(){

        int j = this.list.size();

        for (int i = 0; i < j; i++) {

            mChecked.put(i, true);
        }

        notifyDataSetChanged();
    }
}
