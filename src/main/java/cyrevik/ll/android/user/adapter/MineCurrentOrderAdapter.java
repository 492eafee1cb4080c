/*
 * Fills a list of a user's current orders. getView binds one OrderDetailData per row and loads the
 * therapist portrait and service image through the shared ImageLoader; orderType chooses the type
 * icon, and orderStatus chooses the status text, its colour and whether the cancel button shows.
 * The adapter is both the cancel button's click listener and the dialog's callback: onClick stores
 * the row position in cancelItemPosition and opens a MineOrderShowDialog, and clickConfirm reads
 * that field to send the cancel request. On success it posts a MineOrderEvent on ManagedEventBus
 * and leaves data unchanged itself.
 */
package cyrevik.ll.android.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrevik.app.liliao.base.BaseActivity;
import com.cyrevik.app.liliao.http.callback.HasFailureCallback;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.serverapi.data.DataDriver;
import com.lg.common.libary.event.ManagedEventBus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.pojo.eventbus.MineOrderEvent;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.LogUtils;
import cyrevik.ll.android.user.view.CircleImageView;
import cyrevik.ll.android.user.view.MineOrderShowDialog;

/**
 * 我的当前订单适配器
 */
public class MineCurrentOrderAdapter extends BaseAdapter implements View.OnClickListener,
        MineOrderShowDialog.OrderDialogCallback {
    private List<OrderDetailData> data;
    private int resourcesId;
    /**
     * Typed as BaseActivity because clickConfirm uses its showLoading and stopLoading.
     */
    private BaseActivity context;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Read once from R.string.cancel and set on the button of each newly inflated row; recycled
     * rows keep the label they already have.
     */
    private String buttonName;
    /**
     * Written by onClick and read by clickConfirm once the dialog is confirmed; only the most
     * recently clicked row is kept.
     */
    private int cancelItemPosition;

    public MineCurrentOrderAdapter(List<OrderDetailData> data, BaseActivity context,
                                   int resourcesId) {
        this.data = data;
        this.context = context;
        this.resourcesId = resourcesId;
        buttonName = context.getResources().getString(R.string.cancel);
        // Loader and options come from ImageLoaderUtilsManager and serve both images in every row.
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
            viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
            viewHolder.order_status_tv = (TextView) convertView.findViewById(R.id.order_status_tv);
            viewHolder.showOrderTimeTv = (TextView) convertView.findViewById(R.id.show_order_time_tv);
            viewHolder.order_cancel_btn = (TextView) convertView.findViewById(R.id.order_cancel_btn);
            viewHolder.evaluation_scores_tv = (TextView) convertView
                    .findViewById(R.id.evaluation_scores_tv);
            viewHolder.order_cancel_btn.setText(buttonName);
            viewHolder.serviceAddress = (TextView) convertView.findViewById(R.id.service_address);
            viewHolder.serviceImg = (ImageView) convertView.findViewById(R.id.service_img);
            viewHolder.orderItemServiceName = (TextView) convertView
                    .findViewById(R.id.order_item_service_name);
            viewHolder.tvTimeDura = (TextView) convertView.findViewById(R.id.tv_time_dura);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);


            viewHolder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OrderDetailData details = data.get(position);
        String therapistIconURL = details.therapistIconURL;
        String orderType = details.orderType + "";
        String projName = details.projName;
        String resStartTime = details.resStartTime;
        String orderTime = details.orderTime;
        String orderStatus = details.orderStatus + "";
        String amount = TextUtils.getFormatMoney(details.amount);
        String therapistName = details.therapistName;
        String therapistSN = details.therapistSN;
        String therapistScore = details.therapistScore + "";
        String therapistMobile = details.therapistMobile;
        String orderId = details.orderId;

        viewHolder.show_category_tv.setText(projName);
        viewHolder.username_tv.setText(therapistName);
        viewHolder.number_tv.setText(therapistSN);

        viewHolder.serviceAddress.setText(details.address);
        viewHolder.orderItemServiceName.setText(details.projName);
        // The price text is ¥ followed by details.amount as string concatenation renders it.
        viewHolder.tvPrice.setText("¥"+details.amount);
        // For example, phyDuration 60 gives "时长  60分钟".
        viewHolder.tvTimeDura.setText("时长  " + details.phyDuration + "分钟");
        viewHolder.tvRemark.setText(details.mark);
        imageLoader.displayImage(details.projImage, viewHolder.serviceImg, options);

        viewHolder.showOrderTimeTv.setText(resStartTime);
        LogUtils.e("resStartTime::", resStartTime + "  orderTime::" + orderTime);

        viewHolder.evaluation_scores_tv.setText(therapistScore);
        // The same score feeds both the number text and the star bar.
        viewHolder.ratingBar.setRating(details.therapistScore);
        // orderType 1 gets the first icon, and 2 or 3 get the second. Any other value leaves the
        // icon the recycled row already had.
        if (details.orderType == 1) {
            viewHolder.order_status_imageview.setImageResource(R.drawable.icon_everytime_massage);
        } else if ((details.orderType == 2) || (details.orderType == 3)) {
            viewHolder.order_status_imageview.setImageResource(R.drawable.order_status_yu_icon);
        }

        LogUtils.e("MineCurrentOrderAdapter", "订单状态：：" + details.orderStatus);
        // Statuses 2 and 3 allow cancelling: the button is shown and the text is grey. Statuses 4
        // to 7 all read as in progress, with the button hidden and blue text. Other codes change
        // none of the three, so a recycled row keeps its previous state.
        if (details.orderStatus == 2) {//待接单

            viewHolder.order_cancel_btn.setVisibility(View.VISIBLE);
            viewHolder.order_status_tv.setTextColor(context.getResources().getColor(R.color.grayfont));
            viewHolder.order_status_tv.setText("等待理疗师接单");

        } else if (details.orderStatus == 3) {

            viewHolder.order_cancel_btn.setVisibility(View.VISIBLE);
            viewHolder.order_status_tv.setTextColor(context.getResources().getColor(R.color.grayfont));
            viewHolder.order_status_tv.setText("服务未开始");
        } else if (details.orderStatus == 4) {
            viewHolder.order_cancel_btn.setVisibility(View.GONE);
            viewHolder.order_status_tv.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
            viewHolder.order_status_tv.setText("服务正在进行");
        } else if (details.orderStatus == 5) {
            viewHolder.order_cancel_btn.setVisibility(View.GONE);
            viewHolder.order_status_tv.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
            viewHolder.order_status_tv.setText("服务正在进行");
        } else if (details.orderStatus == 6) {
            viewHolder.order_cancel_btn.setVisibility(View.GONE);
            viewHolder.order_status_tv.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
            viewHolder.order_status_tv.setText("服务正在进行");
        } else if(details.orderStatus == 7){
            viewHolder.order_cancel_btn.setVisibility(View.GONE);
            viewHolder.order_status_tv.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
            viewHolder.order_status_tv.setText("服务正在进行");
        }

        // The button is tagged with the current position on every bind, so it stays correct when
        // rows are recycled; onClick reads the tag back as an Integer.
        viewHolder.order_cancel_btn.setOnClickListener(this);
        viewHolder.order_cancel_btn.setTag(position);
        imageLoader.displayImage(therapistIconURL, viewHolder.head_image, options);

        return convertView;
    }

    /**** UI展示相关访求 ****/
    final class ViewHolder {
        TextView show_category_tv; // 按摩的服务项目
        CircleImageView head_image; // 理疗师头像

        TextView username_tv, number_tv; // 理疗师的名称和编号
        TextView evaluation_scores_tv,order_cancel_btn; // 理疗师评分
        RatingBar ratingBar; // 评分条
        ImageView order_status_imageview;

        // 订单的状态
        TextView order_status_tv, order_price_tv, showOrderTimeTv;
        TextView serviceAddress ;
        ImageView  serviceImg;
        TextView orderItemServiceName ;
        TextView  tvTimeDura,tvPrice,tvRemark ;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is handled; its tag supplies the position.
        switch (v.getId()) {
            case R.id.order_cancel_btn:
                cancelItemPosition = (Integer) v.getTag();
                showDialog();
                break;

            default:
                break;
        }
    }

    private void showDialog() {
        // The dialog calls back into clickConfirm or clickCancel on this adapter.
        MineOrderShowDialog dialog = new MineOrderShowDialog(context,"确认取消当前订单");
        dialog.setListenerCallback(this);
        dialog.show();
    }

    @Override
    public void clickConfirm(int type) {
        // The type argument is not read. The position is looked up in data when the user confirms,
        // and both callback paths stop the loading indicator before showing a toast.
        context.showLoading("正在取消中...");
        LogUtils.e("MineCurrentOrderAdapter", "取消的当前订单号为：：" + data.get(cancelItemPosition).orderId);
        // Sends the cancel request with a fixed first argument of "1" and the chosen order's id.
        DataDriver.cancelOrder("1", data.get(cancelItemPosition).orderId, new HasFailureCallback() {

            @Override
            public void onFinish() {
                context.stopLoading();
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                LogUtils.e("MineCurrentOrderAdapter", "取消成功");
                // Posts a MineOrderEvent so subscribers can react; this adapter does not remove
                // the row.
                ManagedEventBus.getInstance().post(new MineOrderEvent());
            }

            @Override
            public void onFailured(String str) {
                context.stopLoading();
                LogUtils.e("MineCurrentOrderAdapter", "取消失败");
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dismissing the dialog needs no action.
     */
    @Override
    public void clickCancel() {

    }

}
