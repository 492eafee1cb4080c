/*
 * Fills a list of a user's finished orders and lets each row be deleted. getView binds one
 * OrderDetailData per row and loads the therapist portrait and service image through the shared
 * ImageLoader; the status label is hidden and orderType chooses the type icon. The adapter listens
 * to each row's button, labelled as delete, and onClick stores the row position in
 * deleteItemPosition and opens a MineOrderShowDialog. Its confirm callback, clickConfirm, sends
 * the delete request while a ProgressDialog shows, and on success posts a FinishedOrder event on
 * ManagedEventBus without changing data itself.
 */
package cyrevik.ll.android.user.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.eventbus.FinishedOrder;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.CircleImageView;
import cyrevik.ll.android.user.view.MineOrderShowDialog;

public class MineFinishedOrderAdapter extends BaseAdapter implements View.OnClickListener,
        MineOrderShowDialog.OrderDialogCallback {
    private List<OrderDetailData> data;
    /**
     * A plain Context is enough here, because progress is shown with a ProgressDialog rather than
     * activity helpers.
     */
    private Context context;
    private int resourcesId;
    /**
     * Read once from R.string.delete and set on the button on every bind.
     */
    private String buttonName;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Handed from onClick to clickConfirm; only the most recently clicked row is kept.
     */
    private int deleteItemPosition;

    public MineFinishedOrderAdapter(List<OrderDetailData> data, Context context, int resourcesId) {
        this.data = data;
        this.context = context;
        this.resourcesId = resourcesId;
        buttonName = context.getResources().getString(R.string.delete);
        ImageLoaderUtilsManager loaderUtilsManager = ImageLoaderUtilsManager.getInstance(context
                .getApplicationContext());
        imageLoader = loaderUtilsManager.imageLoader;
        options = loaderUtilsManager.options;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflates the layout given as resourcesId without a parent. The ViewHolder is stored
            // in the row's tag, so recycled rows skip findViewById.
            convertView = LayoutInflater.from(context).inflate(resourcesId, null);
            viewHolder = new ViewHolder();
            viewHolder.head_image = (CircleImageView) convertView.findViewById(R.id.head_image);
            viewHolder.show_category_tv = (TextView) convertView.findViewById(R.id.show_category_tv);
            viewHolder.order_status_imageview = (ImageView) convertView
                    .findViewById(R.id.order_status_imageview);
            viewHolder.username_tv = (TextView) convertView.findViewById(R.id.username_tv);
            viewHolder.number_tv = (TextView) convertView.findViewById(R.id.number_tv);
            viewHolder.order_status_tv = (TextView) convertView.findViewById(R.id.order_status_tv);
            viewHolder.show_order_status_tv = (TextView) convertView
                    .findViewById(R.id.show_order_status_tv);
            viewHolder.show_order_time_tv = (TextView) convertView
                    .findViewById(R.id.show_order_time_tv);
            viewHolder.order_cancel_btn = (TextView) convertView.findViewById(R.id.order_cancel_btn);
            viewHolder.evaluation_scores_tv = (TextView) convertView
                    .findViewById(R.id.evaluation_scores_tv);
            viewHolder.start_acount = (RatingBar) convertView.findViewById(R.id.rb_rating);
            viewHolder.serviceAddress = (TextView) convertView.findViewById(R.id.service_address);
            viewHolder.serviceImg = (ImageView) convertView.findViewById(R.id.service_img);
            viewHolder.orderItemServiceName = (TextView) convertView
                    .findViewById(R.id.order_item_service_name);
            viewHolder.tvTimeDura = (TextView) convertView.findViewById(R.id.tv_time_dura);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);

            viewHolder.reMark = (TextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listener, label and position tag are reapplied on every bind, so a recycled row's button
        // always points at its current position.
        viewHolder.order_cancel_btn.setOnClickListener(this);

        viewHolder.order_cancel_btn.setText(buttonName);
        viewHolder.order_cancel_btn.setTag(position);

        OrderDetailData details = data.get(position);
        String therapistIconURL = details.therapistIconURL;
        String orderType = details.orderType + "";
        String projName = details.projName;
        LogUtils.e("MineFinishedOrderAdapter", "适配器里面接受到数据了" + details.projName);
        String resStartTime = details.resStartTime;
        String orderTime = details.orderTime;

        String orderStatus = details.orderStatus + "";
        String amount = TextUtils.getFormatMoney(details.amount);
        String therapistName = details.therapistName;
        String therapistSN = details.therapistSN;
        String therapistScore = details.therapistScore + "";
        String therapistMobile = details.therapistMobile;
        String orderId = details.orderId;

        viewHolder.serviceAddress.setText(details.address);
        viewHolder.orderItemServiceName.setText(details.projName);
        // The price text is ¥ followed by details.amount as string concatenation renders it;
        // duration reads, for example, "时长  60分钟" for 60.
        viewHolder.tvPrice.setText("¥"+details.amount);
        viewHolder.tvTimeDura.setText("时长  " + details.phyDuration + "分钟");

        imageLoader.displayImage(details.projImage, viewHolder.serviceImg, options);

        viewHolder.show_category_tv.setText(projName);
        viewHolder.username_tv.setText(therapistName);
        viewHolder.number_tv.setText(therapistSN);
        // The label gets the finished text but is then set to GONE below, so it is not shown.
        viewHolder.order_status_tv.setText("已完成");
        viewHolder.show_order_time_tv.setText(resStartTime);
        viewHolder.reMark.setText(details.mark);
        viewHolder.evaluation_scores_tv.setText(therapistScore);
        // The same score feeds both the number text and the star bar.
        viewHolder.start_acount.setRating(details.therapistScore);

        viewHolder.order_status_tv.setVisibility(View.GONE);
        viewHolder.order_status_tv.setVisibility(View.GONE);
        // orderType 1 gets the first icon, and 2 or 3 get the second. Any other value leaves the
        // icon the recycled row already had.
        if (details.orderType == 1) {
            viewHolder.order_status_imageview.setImageResource(R.drawable.icon_everytime_massage);
        } else if ((details.orderType == 2) || (details.orderType == 3)) {
            viewHolder.order_status_imageview.setImageResource(R.drawable.order_status_yu_icon);
        }

        imageLoader.displayImage(therapistIconURL, viewHolder.head_image, options);
        return convertView;
    }

    /**** UI展示相关访求 ****/
    final class ViewHolder {
        TextView show_category_tv; // 按摩的服务项目
        CircleImageView head_image; // 理疗师头像

        TextView username_tv, number_tv, serviceAddress;// 理疗师的名称和编号
        TextView evaluation_scores_tv; // 理疗师评分

        TextView order_status_tv, show_order_status_tv, order_cancel_btn, order_price_tv,
                show_order_time_tv, reMark;

        ImageView order_status_imageview, order_star1, order_star2, order_star3, order_star4,
                order_star5;

        RatingBar start_acount;

        ImageView serviceImg;
        TextView orderItemServiceName;
        TextView tvTimeDura, tvPrice;
    }

    @Override
    public void onClick(View v) {
        // Only the delete button is handled; its tag supplies the position that clickConfirm will
        // use.
        switch (v.getId()) {
            case R.id.order_cancel_btn:
                deleteItemPosition = -1;
                deleteItemPosition = (Integer) v.getTag();
                LogUtils.e("MineFinishedOrderAdapter", "位置：：：" + deleteItemPosition + "被点击了");
                showDialog();
                break;

            default:
                break;
        }
    }

    private void showDialog() {
        // The dialog calls back into clickConfirm or clickCancel on this adapter.
        MineOrderShowDialog dialog = new MineOrderShowDialog(context,"确认删除此订单");
        dialog.setListenerCallback(this);
        dialog.show();
    }

    @Override
    public void clickConfirm(int type) {
        // The progress dialog is cancelable, so the user can dismiss it before the request ends.
        // Both callbacks call cancel on it whatever happened.
        final ProgressDialog pDialog = ProgressDialog.show(context, "提示", "正在删除中");
        pDialog.setCancelable(true);
        LogUtils.e("MineFinishedOrderAdapter", "位置：：：" + deleteItemPosition + "被点击了，然后删除order::" + data.get(deleteItemPosition).orderId);
        if (deleteItemPosition != -1) {
            // deleteOrder takes only the order id, looked up in data when the user confirms.
            DataDriver.deleteOrder(data.get(deleteItemPosition).orderId, new HasFailureCallback() {

                @Override
                public void onFinish() {
                    pDialog.cancel();
                    Toast.makeText(context, "删除订单成功", Toast.LENGTH_SHORT).show();
                    // Posts a FinishedOrder event so subscribers can react; this adapter does not
                    // remove the row.
                    ManagedEventBus.getInstance().post(new FinishedOrder());
                }

                @Override
                public void onFailured(String str) {
                    pDialog.cancel();
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    /**
     * Dismissing the dialog needs no action.
     */
    @Override
    public void clickCancel() {

    }

}
