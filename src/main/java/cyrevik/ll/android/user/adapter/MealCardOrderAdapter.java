/*
 * Lists meal-card orders with count, therapist name, grade, project, amount, background, avatar, a
 * status label and a pay button. One state passed to the constructor applies to every row.
 * NEED_PAY shows "未付款" with the pay button, while HAVE_PAY ("已付款") and HAVE_INVALID ("已失效") hide
 * the button. The pay button opens MealCardOrderDetailActivity with that row's order. context must
 * be an Activity because the click handler casts it.
 */
package cyrevik.ll.android.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MealCardOrderDetailActivity;
import cyrevik.ll.android.user.pojo.MealCardOrder;

public class MealCardOrderAdapter extends BaseAdapter {
	/**
	 * The order states getView draws.
	 */
	public static final int NEED_PAY = 17;
	public static final int HAVE_PAY = 18;
	public static final int HAVE_INVALID = 19;

	public List<MealCardOrder> mealCardList;
	private Context context;
	/**
	 * Fixed for the adapter's lifetime. Any value other than the three constants leaves the label
	 * and button as they were inflated or recycled.
	 */
	private int state;
	/**
	 * A field rather than a local: each getView overwrites it, so it means something only during
	 * the current call.
	 */
	private ViewHolder holder;
	private ImageLoader imageLoader=ImageLoader.getInstance();

	public MealCardOrderAdapter(Context context, List<MealCardOrder> mealCardList, int state) {
		this.mealCardList = mealCardList;
		this.context = context;
		this.state = state;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final so the click listener below can capture the order of this exact row.
		final MealCardOrder order = mealCardList.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.listview_item_mealcard_order, null);
			holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
			holder.iv_headImage = (ImageView) convertView.findViewById(R.id.iv_headImage);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tv_grad = (TextView) convertView.findViewById(R.id.tv_grad);
			holder.tv_proj_name = (TextView) convertView.findViewById(R.id.tv_proj_name);
			holder.tv_Price = (TextView) convertView.findViewById(R.id.tv_Price);
			holder.btn_paying = (Button) convertView.findViewById(R.id.btn_paying);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Example: number 3 shows as "3张".
		holder.tv_num.setText(order.number+"张");
		holder.tv_name.setText(order.name);
		holder.tv_grad.setText("" + order.grade);
		holder.tv_proj_name.setText(order.projName);
		// Concatenating with "" gives setText a String, so the amount is shown rather than being
		// treated as a resource id.
		holder.tv_Price.setText("" + order.amount);
		
		imageLoader.displayImage(order.backImg, holder.iv_bg,ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		imageLoader.displayImage(order.icon, holder.iv_headImage,ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		
		// The listener is replaced on each bind, so a recycled button opens the order now shown in
		// its row.
		holder.btn_paying.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MealCardOrderDetailActivity.class);
				intent.putExtra("order", order);
				((Activity) context).startActivity(intent);
			}
		});

		// The button's visibility is set in every matching branch, so recycled rows do not keep a
		// pay button from another state.
		if (state == NEED_PAY) {
			holder.tv_state.setText("未付款");
			holder.btn_paying.setVisibility(View.VISIBLE);
		} else if (state == HAVE_PAY) {
			holder.tv_state.setText("已付款");
			holder.btn_paying.setVisibility(View.GONE);
		} else if (state == HAVE_INVALID) {
			holder.tv_state.setText("已失效");
			holder.btn_paying.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_bg;//'按摩卡背景',
		ImageView iv_headImage;//头像
		TextView tv_num;//'卡数量'
		TextView tv_name;//'技师名字'
		TextView tv_state;//'按摩卡状态（未付款，已付款，已失效'
		TextView tv_grad;//'技师等级
		TextView tv_proj_name;//'项目名称
		Button btn_paying;//付款
		TextView tv_Price;//'实际支付价格（1张）'总价
	}

	@Override
	public int getCount() {
		return mealCardList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0; callers take orders from mealCardList by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
