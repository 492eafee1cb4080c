/*
 * Binds a masseur's services, given as MassagerServerInfo, to rows with an image, name, duration
 * and price. The list is a public field that callers change in place. getCount and getView read it
 * again on each call, so changes appear when the list view refreshes.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassagerServerInfo;

/**
 * 技师主页的服务项目列表: 图片、名称、时长和价格
 */
public class MealCardNewAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list; callers fill and read it directly.
	 */
	public List<MassagerServerInfo> data;

	public MealCardNewAdapter(Context context, List<MassagerServerInfo> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list means no rows.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			// A different row layout from the project lists: it has a duration field in place of
			// the sales count and coupon marker.
			convertView = View.inflate(context, R.layout.listview_item_massager_server, null);
			holder.ivItemImage = (ImageView) convertView.findViewById(R.id.iv_item_image);
			holder.tvItemName = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tvServiceTime = (TextView) convertView.findViewById(R.id.tv_service_time);
			holder.tvItemPrice = (TextView) convertView.findViewById(R.id.tv_item_price);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		MassagerServerInfo info = data.get(position);
		ImageLoader.getInstance().displayImage(info.smallIcon, holder.ivItemImage,
				ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		holder.tvItemName.setText(info.projName);
		// A duration of 60 and a price of 98 are shown as "60分钟" and "98元".
		holder.tvServiceTime.setText(info.projDuration + "分钟");
		// projPrice is appended as it is, without TextUtils.getFormatMoney, so the text shows its
		// own string form.
		holder.tvItemPrice.setText(info.projPrice + "元");
		return convertView;
	}

	/**
	 * Child views of one row, found once when the row is inflated.
	 */
	class MyHolder {
		ImageView ivItemImage;
		TextView tvItemName;
		TextView tvServiceTime;
		TextView tvItemPrice;
	}
}
