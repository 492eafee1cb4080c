/*
 * Lists a user's cash coupon orders, showing the face value, quantity and amount. The order status
 * picks the background image and decides whether a pay button appears. setCanDelete puts rows into
 * delete mode, where each row shows a checkbox read from a position-keyed map that setInstan
 * fills. toggleCheck, chooseAll and cancleAllChoose change that map and refresh the list.
 * getAllChecked returns the checked orders' orderId values joined by commas. The pay button opens
 * OrderPayActivity with the order type and the order.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.OrderPayActivity;
import cyrevik.ll.android.user.pojo.CrashCouponData;

public class CrashCouponOrderAdapter extends BaseAdapter {
    private boolean deletable;

    private Context context;
    //用于存储listview item中哪个checkbox被选中
    private Map<Integer,Boolean> mChecked = new HashMap<>();

    public ArrayList<String> deleteOrderIdList = new ArrayList<>();

    public static final int NO_ICON = 1;
    public static final int WITH_ICON = 2;
    private int type;

    //是否可以删除卡券
    private boolean canDelete;
    private boolean selected = false;
    /**
     * mChecked keys are indexes into this list, so after the list grows, setInstan or chooseAll or
     * cancleAllChoose must run again to add entries for the new positions.
     */
    public ArrayList<CrashCouponData> ccOrderList;

    public CrashCouponOrderAdapter(Context context, ArrayList<CrashCouponData> ccOrderList) {
        this.context = context;
        this.ccOrderList = ccOrderList;
    }

    /**
     * Must run before a row is bound while canDelete is true, because getView unboxes
     * mChecked.get(position) with no containsKey check.
     */
    public void setInstan(){
//        将每一个条目的选中状态初始化为false
        int j = ccOrderList.size();
        for (int i = 0; i < j; i++) {
            mChecked.put(i,false);
        }
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private ImageLoader imageLoader = ImageLoader.getInstance();
    @Override
    public int getCount() {
        return ccOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    ViewHolder holder;
    CrashCouponData order;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        order = ccOrderList.get(position);
        // The listener below captures this final copy because the order field is overwritten by
        // the next getView call.
        final CrashCouponData itemOrder = order;
        holder = new ViewHolder();
        // A fresh row is inflated on every call and convertView is ignored, so no holder is stored
        // in a tag and each row starts from the layout defaults.
        convertView = View.inflate(context, R.layout.listview_item_crash_coupon_order, null);
        holder.ckDelete = (CheckBox) convertView.findViewById(R.id.cb_rl_delete_message);
        holder.iv_bg = (ImageView)convertView.findViewById(R.id.iv_bg);
        holder.tv_face_value = (TextView)convertView.findViewById(R.id.tv_face_value);
        holder.tv_name_desc = (TextView)convertView.findViewById(R.id.tv_name_desc);
        holder.tv_num = (TextView)convertView.findViewById(R.id.tv_num);
        holder.tv_Price = (TextView)convertView.findViewById(R.id.tv_Price);
        holder.tv_order_status = (TextView)convertView.findViewById(R.id.tv_order_status);
        holder.btn_paying = (Button)convertView.findViewById(R.id.btn_paying);

        //判断是否显示checkbox
        if (canDelete){
            holder.ckDelete.setVisibility(View.VISIBLE);
            // Checked state is read from the map on each bind, so toggleCheck and the select-all
            // methods show up after notifyDataSetChanged.
            if(mChecked.get(position)) {
                holder.ckDelete.setChecked(true);
            } else {
                holder.ckDelete.setChecked(false);
            }
        }else{
            holder.ckDelete.setVisibility(View.GONE);
        }

        holder.tv_face_value.setText(order.faceValue+"");
        // The face value is prefixed to a fixed label; for example, faceValue 50 gives "50元代金券".
        holder.tv_name_desc.setText(order.faceValue+"元代金券");

        holder.tv_num.setText(order.number+"");
        holder.tv_Price.setText(order.amount+"");
        // Status -4 shows the expired background, 9 the completed text and 0 the pay button; any
        // other value leaves the freshly inflated layout's defaults for the image, text and
        // button.
        if (order.orderStatus==-4) {
            holder.iv_bg.setImageResource(R.drawable.mealcardpass);
            holder.tv_order_status.setText("已失效");
//            失效订单不可再次支付
            holder.btn_paying.setVisibility(View.GONE);
        }else if (order.orderStatus==9) {
            holder.iv_bg.setImageResource(R.drawable.mealcard);
            holder.tv_order_status.setText("已完成");
            holder.btn_paying.setVisibility(View.GONE);
        }else if (order.orderStatus==0) {
            holder.iv_bg.setImageResource(R.drawable.mealcard);
            holder.tv_order_status.setText("待付款");
            holder.btn_paying.setVisibility(View.VISIBLE);
        }

        // Each row's button carries its own order, so paying from a row always opens that row's
        // order.
        holder.btn_paying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderPayActivity.class);
//                传递一个订单类型的数据
                intent.putExtra("orderType",OrderPayActivity.crash_coupon_order_type);
//                传递订单数据
                intent.putExtra("orderData",itemOrder);
                // Starting an activity from this context needs an Activity context, or the
                // new-task flag when the context is not an Activity.
                context.startActivity(intent);

            }
        });

        return convertView;
    }


    /**
     * 切换指定位置的选中状态
     * @param position
     */
    public void toggleCheck(int position){
        // A position without an entry counts as unchecked, so its first toggle checks it.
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
        // Writes false for every index of the current list, which also adds entries for positions
        // setInstan did not cover.
        int j = ccOrderList.size();
        for (int i = 0; i < j; i++) {
            mChecked.put(i, false);
        }
        notifyDataSetChanged();
    }



    /**
     *设置全部选中
     */
    public  void chooseAll(){
        // Writes true for every index of the current list before refreshing, so getAllChecked then
        // returns every orderId.
        int j = ccOrderList.size();
        for (int i = 0; i < j; i++) {
            mChecked.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 获得所有选中Item的订单Id，以","分隔
     */
    public String getAllChecked() {

        List<String> checked = new ArrayList<>();

        // Example: with orders "A1", "B2" and "C3" and positions 0 and 2 checked, the result is
        // "A1,C3", ordered as the map iterates.
        for(Integer item : mChecked.keySet()){
            if(mChecked.get(item))
                checked.add(this.ccOrderList.get(item).orderId);
        }

        return TextUtils.join(",",checked);
    }

    /**
     * Only lives for one getView call, since rows are inflated anew each time.
     */
    class ViewHolder {
        CheckBox ckDelete;
        ImageView iv_bg;
        TextView tv_face_value;
        TextView tv_name_desc;
        TextView tv_num;
        TextView tv_Price;
        TextView tv_order_status;
        Button btn_paying;
    }
}
