/*
 * Shows orders awaiting payment as list rows, each bound from the OrderDetailData at the same
 * position in data. The constructor takes the shared ImageLoader and DisplayImageOptions from the
 * ImageLoaderUtilsManager instance built on the application context, and getView uses them to load
 * the project image and the therapist avatar into the row. Child views are found once per inflated
 * row and cached in a ViewHolder stored as the view's tag. Every bind then overwrites the row's
 * texts, rating and type icon and sets a fresh click listener. Tapping the row's button starts
 * OrderPayActivity for that row's order.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.TextUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.OrderPayActivity;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.view.CircleImageView;

public class MinePendingPaymentOrderAdapter extends BaseAdapter {
	private List<OrderDetailData> data;
	private Context context;
	private int resourcesId;
	private String buttonName ;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	/**
	 * data is kept by reference and read on every getCount and getView, so callers that change it
	 * must call notifyDataSetChanged for the list to redraw.
	 */
	public MinePendingPaymentOrderAdapter(List<OrderDetailData> data,
			Context context, int resourcesId) {
		super();
		this.data = data;
		this.context = context;
		this.resourcesId = resourcesId;
		buttonName = context.getResources().getString(
				R.string.mine_pending_payment_order);
		ImageLoaderUtilsManager imageLoaderUtilsManager = ImageLoaderUtilsManager
				.getInstance(context.getApplicationContext());
		imageLoader = imageLoaderUtilsManager.imageLoader;
		options = imageLoaderUtilsManager.options;

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the OrderDetailData at the position; an index outside data makes List.get throw
		// IndexOutOfBoundsException.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resourcesId, null);
			holder = new ViewHolder();
			holder.head_image = (CircleImageView) convertView.findViewById(R.id.head_image);
			holder.show_category_tv = (TextView) convertView.findViewById(R.id.show_category_tv);
			holder.order_status_imageview = (ImageView) convertView.findViewById(R.id.order_status_imageview);
			holder.username_tv = (TextView) convertView.findViewById(R.id.username_tv);
			holder.number_tv = (TextView) convertView.findViewById(R.id.number_tv);
			holder.order_status_tv = (TextView) convertView.findViewById(R.id.order_status_tv);
			holder.show_order_status_tv = (TextView) convertView.findViewById(R.id.show_order_status_tv);
			holder.show_order_time_tv = (TextView) convertView.findViewById(R.id.show_order_time_tv);
			holder.order_cancel_btn = (TextView) convertView.findViewById(R.id.order_cancel_btn);
			holder.evaluation_scores_tv = (TextView) convertView.findViewById(R.id.evaluation_scores_tv);
			// The button label and color are the same for every order, so they are set only when a
			// row is inflated, not on each bind.
			holder.order_cancel_btn.setText("付款");
			holder.order_cancel_btn.setTextColor(context.getResources().getColor(R.color.white));
			holder.startCount = (RatingBar) convertView.findViewById(R.id.rb_rating);

			// The holder is tagged before its last fields are filled. This works because the tag
			// refers to the same object that the following lookups complete.
			convertView.setTag(holder);
			holder.serviceAddress = (TextView) convertView.findViewById(R.id.service_address);
			holder.serviceImg = (ImageView) convertView.findViewById(R.id.service_img);
			holder.orderItemServiceName = (TextView) convertView.findViewById(R.id.order_item_service_name);
			holder.tvTimeDura = (TextView) convertView.findViewById(R.id.tv_time_dura);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_remark);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final OrderDetailData details = data.get(position);

		String therapistIconURL = details.therapistIconURL;
		String orderTypeStr = details.orderType + "";
		String projName = details.projName;
		String resStartTime = details.resStartTime;
		String orderTime = details.orderTime;
		String orderStatusStr = details.orderStatus + "";
		TextUtils.getFormatMoney(details.amount);
		String therapistName = details.therapistName;
		String therapistSN = details.therapistSN;
		String therapistScore = details.therapistScore + "";
		String therapistMobile = details.therapistMobile;
		String orderId = details.orderId;
		holder.serviceAddress.setText(details.address);
		holder.orderItemServiceName.setText(details.projName);
		// The amount follows a ¥ sign as it stands, and the duration is shown in minutes; for
		// example, phyDuration 60 gives 时长  60分钟.
		holder.tvPrice.setText("¥" + details.amount);
		holder.tvTimeDura.setText("时长  " + details.phyDuration + "分钟");
		// The project image is requested on every bind, so a recycled row is given this order's
		// picture rather than the earlier row's.
		imageLoader.displayImage(details.projImage, holder.serviceImg, options);
		holder.show_order_time_tv.setText(resStartTime);
        holder.tvRemark.setText(details.mark);
		// orderType 1 gets one icon and orderType 2 or 3 another; any other value leaves the icon
		// the view already shows.
		if (details.orderType == 1) {
			holder.order_status_imageview
					.setImageResource(R.drawable.icon_everytime_massage);
		} else if (details.orderType == 2 || details.orderType == 3) {
			holder.order_status_imageview
					.setImageResource(R.drawable.order_status_yu_icon);
		}
		holder.show_category_tv.setText(projName);
		holder.username_tv.setText(therapistName);
		holder.number_tv.setText(therapistSN);
		// The status label is hidden on every bind, so recycled rows never show it in this list.
		holder.order_status_tv.setVisibility(View.GONE);
		
		// The same therapistScore fills the rating bar here and, as text, evaluation_scores_tv
		// further down.
		holder.startCount.setRating(details.therapistScore);

		// A new listener is set on each bind and captures this bind's final details. A recycled
		// button therefore always opens payment for the order now shown in its row.
		holder.order_cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OrderPayActivity.class);
				// OrderPayActivity receives its massage_item_order_type constant, the order id and
				// the isCoupons flag as extras.
				intent.putExtra("orderType", OrderPayActivity.massage_item_order_type);
				intent.putExtra("orderId", details.orderId);
				intent.putExtra("isCoupons", details.isCoupons);
				context.startActivity(intent);
			}
		});

		holder.evaluation_scores_tv.setText(therapistScore);
		imageLoader.displayImage(therapistIconURL, holder.head_image, options);

		return convertView;
	}

	/**
	 * Holds a row's child views so that binding a recycled row needs no findViewById calls.
	 */
	final class ViewHolder {
		CircleImageView head_image;
		TextView show_category_tv;
		ImageView order_status_imageview;
		TextView username_tv;
		TextView number_tv;
		TextView order_status_tv;
		TextView show_order_status_tv;
		TextView show_order_time_tv;
		TextView order_cancel_btn;
		TextView evaluation_scores_tv;
		TextView order_price_tv;
		ImageView order_star1;
		ImageView order_star2;
		ImageView order_star3;
		ImageView order_star4;
		ImageView order_star5;
		RatingBar startCount;
		TextView serviceAddress;
		ImageView serviceImg;
		TextView orderItemServiceName;
		TextView tvTimeDura;
		TextView tvPrice;
		TextView tvRemark;
	}

	private void changeStarImage(ViewHolder holder, int therapistScore) {
		switch (therapistScore) {
		default:
			if ("1".equals(therapistScore)) {
				holder.order_star1
						.setImageResource(R.drawable.order_evaluation_star_select);
			} else if ("2".equals(therapistScore)) {
				holder.order_star1
						.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star2
						.setImageResource(R.drawable.order_evaluation_star_select);
			} else if ("3".equals(therapistScore)) {
				holder.order_star1
						.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star2
						.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star3
						.setImageResource(R.drawable.order_evaluation_star_select);
			} else if ("4".equals(therapistScore)) {
				holder.order_star1.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star2.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star3.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star4.setImageResource(R.drawable.order_evaluation_star_select);
			} else if ("4".equals(therapistScore)) {
				holder.order_star1.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star2.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star3.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star4.setImageResource(R.drawable.order_evaluation_star_select);
				holder.order_star5.setImageResource(R.drawable.order_evaluation_star_select);
			} else {
				holder.order_star1.setImageResource(R.drawable.order_evaluation_star_normal);
				holder.order_star2.setImageResource(R.drawable.order_evaluation_star_normal);
				holder.order_star3.setImageResource(R.drawable.order_evaluation_star_normal);
				holder.order_star4.setImageResource(R.drawable.order_evaluation_star_normal);
				holder.order_star5.setImageResource(R.drawable.order_evaluation_star_normal);
			}

			break;
		}

	}

}
