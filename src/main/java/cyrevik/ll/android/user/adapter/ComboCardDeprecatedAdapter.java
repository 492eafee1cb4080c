/*
 * Extends the combo card list with a delete mode, as a second copy of the checkbox logic used for
 * coupon orders. After the base rendering, each row gets a fixed corner drawable. While
 * setCanDelete(true) is set, each row shows a checkbox driven by a position-keyed selection map.
 * toggleCheck, chooseAll and cancleAllChoose change that map and refresh the list, and
 * getAllChecked joins the checked card ids with commas.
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
import cyrevik.ll.android.user.utils.LogUtils;

public class ComboCardDeprecatedAdapter extends ComboCardAdapter {

    private Map<Integer,Boolean> mChecked = new HashMap<>();
    //是否可以删除卡券
    private boolean canDelete;
    private String TAG = "ComboCardDeprecatedAdapter";

    public ComboCardDeprecatedAdapter(List<MealCardData> list , Activity context) {
        super(list, context);

        // Logs the incoming size; both this call and the loop below need a non-null list.
        LogUtils.e(TAG,"传递数据" + list.size());

        int j = this.list.size();

        for (int i = 0; i < j; i++) {

            mChecked.put(i, false);
        }

    }

    @Override
    protected void setCardDetails(View convertView,int position) {
        super.setCardDetails(convertView,position);

        ImageView remainingTime = ViewHolderHelper.getAdapterView(convertView,R.id.iv_sanjiao);

        // The same drawable is shown for every row, whatever the card's remaining time.
        remainingTime.setImageResource(R.drawable.sanjiaoguoqi);
        CheckBox ckDelete = ViewHolderHelper.getAdapterView(convertView,R.id.cb_rl_delete_message);

        //设置选中标记
        ImageView iv_check = ViewHolderHelper.getAdapterView(convertView,R.id.iv_check);

        if (canDelete){
            ckDelete.setVisibility(View.VISIBLE);
            // Recycled rows are reset from the map; a position without an entry keeps the checkbox
            // state of the reused view.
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

        // Example: if positions 1 and 3 hold ids 20 and 40 and both are checked, this returns
        // "20,40" in map iteration order.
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
        // A missing entry is treated as unchecked, so toggling it sets it to true.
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
