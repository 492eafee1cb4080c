/*
 * Lists orders waiting for an evaluation, binding each OrderDetailData in data to a row built from
 * resourcesId and cached through a ViewHolder in the view's tag. The adapter is itself the click
 * listener for every row's button. getView stores the row position in the button's tag, onClick
 * reads it back, and openToEvaluteActivity looks up the order and hands it to the
 * MineEvaluteAdapterCallback set by the host. Without a callback, a tap only logs the index.
 * Images load through the shared ImageLoader and options taken from ImageLoaderUtilsManager in the
 * constructor.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.TextUtils;
import com.cyrevik.app.liliao.view.button.CircularProgressButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.OrderDetailData;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;
import cyrevik.ll.android.user.utils.Logger;
import cyrevik.ll.android.user.view.CircleImageView;

public class MineToEvaluteOrderAdapter extends BaseAdapter implements
		View.OnClickListener {

	private List<OrderDetailData> data;
	private Context context;
	private int resourcesId;
	private String buttonName;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private static final String TAG = "MineToEvaluteOrderAdapter";

	/* 回调接口 */
	private MineEvaluteAdapterCallback listenerCallback;

	/* 自定义get/set */
	public MineEvaluteAdapterCallback getListenerCallback() {
		return listenerCallback;
	}

	/**
	 * Replaces any earlier callback; passing null makes taps on the evaluate button do nothing
	 * beyond logging.
	 */
	public void setListenerCallback(
			MineEvaluteAdapterCallback listenerCallback) {
		this.listenerCallback = listenerCallback;
	}

	/* 定义回调接口 */
	public interface MineEvaluteAdapterCallback {
		/**
		 * Receives the tapped order's id together with the whole order, both read from data at
		 * click time.
		 */
		void openEvaluteActivity(String orderId,
				OrderDetailData orderDetail);
	}

	/* 构造函数（无接口） */
	public MineToEvaluteOrderAdapter(List<OrderDetailData> data,
			Context context, int resourcesId) {
		super();
		this.data = data;
		this.context = context;
		this.resourcesId = resourcesId;
		buttonName = context.getResources().getString(
				R.string.mine_to_evalute_order);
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
		// Returns null instead of the order; the click path reads orders from data through the
		// position tag.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resourcesId,
					null);
			holder = new ViewHolder();
			holder.head_image = (CircleImageView) convertView.findViewById(R.id.head_image);
			holder.show_category_tv = (TextView) convertView.findViewById(R.id.show_category_tv);
			holder.order_status_imageview = (ImageView) convertView.findViewById(R.id.order_status_imageview);
			holder.username_tv = (TextView) convertView.findViewById(R.id.username_tv);
			holder.number_tv = (TextView) convertView.findViewById(R.id.number_tv);
			holder.order_status_tv = (TextView) convertView.findViewById(R.id.order_status_tv);
			holder.show_order_status_tv = (TextView) convertView.findViewById(R.id.show_order_status_tv);
			holder.show_order_time_tv = (TextView) convertView.findViewById(R.id.show_order_time_tv);
			holder.order_cancel_btn = (CircularProgressButton) convertView.findViewById(R.id.order_cancel_btn);
			holder.evaluation_scores_tv = (TextView) convertView.findViewById(R.id.evaluation_scores_tv);
			// The adapter is registered once per inflated button. Which order a tap refers to
			// comes from the tag refreshed on each bind, not from the listener.
			holder.order_cancel_btn.setOnClickListener(this);
			holder.start_acount = (RatingBar) convertView.findViewById(R.id.rb_rating);
			// Text, color and background are the same for every row, so they are applied only at
			// inflation.
			holder.order_cancel_btn.setText("评价");
			holder.order_cancel_btn.setTextColor(context.getResources().getColor(R.color.white));
			holder.order_cancel_btn.setBackgroundResource(R.drawable.bth_single_common_normal);
			holder.serviceAddress = (TextView) convertView.findViewById(R.id.service_address);
			holder.serviceImg = (ImageView) convertView.findViewById(R.id.service_img);
			holder.orderItemServiceName = (TextView) convertView.findViewById(R.id.order_item_service_name);
			holder.tvTimeDura = (TextView) convertView.findViewById(R.id.tv_time_dura);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.reMark = (TextView) convertView.findViewById(R.id.tv_remark);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// the item position is read back in onClick
		holder.order_cancel_btn.setTag(position);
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
		holder.tvPrice.setText("¥" + details.amount);
		holder.tvTimeDura.setText("时长  " + details.phyDuration + "分钟");
		imageLoader.displayImage(details.projImage, holder.serviceImg, options);
		holder.show_order_time_tv.setText(resStartTime);
		// orderType 1 gets one icon and orderType 2 or 3 another; other values leave the icon the
		// recycled view already shows.
		if (details.orderType == 1) {
			holder.order_status_imageview.setImageResource(R.drawable.icon_everytime_massage);
		} else if (details.orderType == 2 || details.orderType == 3) {
			holder.order_status_imageview.setImageResource(R.drawable.order_status_yu_icon);
		}
		holder.show_category_tv.setText(projName);
		holder.username_tv.setText(therapistName);
		holder.number_tv.setText(therapistSN);
		holder.order_status_tv.setVisibility(View.GONE);
		// The score appears twice, as stars here and as text on the next line.
		holder.start_acount.setRating(details.therapistScore);
		holder.evaluation_scores_tv.setText(therapistScore);
		holder.reMark.setText(details.mark);
		imageLoader.displayImage(therapistIconURL, holder.head_image, options);

		return convertView;
	}

	final class ViewHolder {
		CircleImageView head_image;
		TextView show_category_tv;
		ImageView order_status_imageview;
		TextView username_tv;
		TextView number_tv;
		TextView order_status_tv;
		TextView show_order_status_tv;
		TextView show_order_time_tv;
		CircularProgressButton order_cancel_btn;
		TextView evaluation_scores_tv;
		TextView order_price_tv;
		ImageView order_star1;
		ImageView order_star2;
		ImageView order_star3;
		ImageView order_star4;
		ImageView order_star5;
		RatingBar start_acount;
		TextView serviceAddress;
		ImageView serviceImg;
		TextView orderItemServiceName;
		TextView tvTimeDura;
		TextView tvPrice;
        TextView reMark;
	}

	@Override
	public void onClick(View v) {
		// Only the evaluate button's id is handled, and taps from any other view fall through to
		// default. The tag is read at click time, so after data changes without a rebind the index
		// names whatever order is now at that position.
		switch (v.getId()) {
		case R.id.order_cancel_btn:
			// getView boxes the int position into an Integer tag on every bind, so this cast holds
			// for each button this adapter binds.
			openToEvaluteActivity((Integer) v.getTag());
			break;
		default:
			break;
		}
	}

	/**
	 * 打开评价界面
	 */
	private void openToEvaluteActivity(Integer index) {
		Logger.logger(TAG, "index=" + index);
		// data.get throws IndexOutOfBoundsException if the list has shrunk below the stored index
		// since the row was bound.
		String orderId = data.get(index).orderId;

		// With no callback set, the order is looked up but nothing opens.
		if (listenerCallback != null) {
			listenerCallback.openEvaluteActivity(orderId, data.get(index));
		}

	}

}
