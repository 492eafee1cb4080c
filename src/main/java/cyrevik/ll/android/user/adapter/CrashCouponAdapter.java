/*
 * Lists cash coupons for sale, with each row showing the face value, the sale price and a buy
 * button. getView reuses rows through a ViewHolder stored in the view's tag. The buy button starts
 * BuyCrashCouponActivity and passes that row's coupon as the "crashCouponDetail" extra.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.BuyCrashCouponActivity;
import cyrevik.ll.android.user.pojo.CrashCouponData;

public class CrashCouponAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CrashCouponData> crashCouponList;

    public CrashCouponAdapter(Context context, ArrayList<CrashCouponData> crashCouponList) {
        this.context = context;
        this.crashCouponList = crashCouponList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; unlike the combo card adapters, there is no null check.
        return crashCouponList.size();
    }

    @Override
    public Object getItem(int position) {
        return crashCouponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return crashCouponList.get(position).id;
    }

    /**
     * Kept as a field, but each getView call assigns it before use, so it only holds the row being
     * bound.
     */
    ViewHolder holder;

    class ViewHolder{
        ImageView iv_bg;
        TextView tv_facePrice;
        TextView tv_discountPrice;
        Button btn_buy;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CrashCouponData detail = crashCouponList.get(position);

        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_item_crash_coupon,null);
            holder.iv_bg = (ImageView)convertView.findViewById(R.id.iv_bg);
            holder.tv_facePrice = (TextView)convertView.findViewById(R.id.tv_facePrice);
            holder.tv_discountPrice = (TextView)convertView.findViewById(R.id.tv_discountPrice);
            holder.btn_buy = (Button)convertView.findViewById(R.id.btn_buy);
            // The holder is stored in the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_facePrice.setText(""+detail.faceValue);
        holder.tv_discountPrice.setText(""+detail.salePrice);

        // Tags the button with the coupon it currently shows; a recycled row gets the new coupon
        // on rebind.
        holder.btn_buy.setTag(detail);
        // A new listener is attached on every bind and captures the final detail, so a recycled
        // row's button opens the coupon it now displays; CrashCouponData must be Serializable or
        // Parcelable for putExtra to accept it.
        holder.btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BuyCrashCouponActivity.class);
                intent.putExtra("crashCouponDetail", detail);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
