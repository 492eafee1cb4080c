/*
 * Binds MassageItemData entries to rows with an image, name, formatted price, sales count and
 * coupon marker. Callers own the public data list and change it directly. Each call to getCount
 * and getView reads the list again, and inflated rows are reused through a holder in the row's
 * tag.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.TextUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassageItemData;

/**
 * 服务项目列表: 图片、名称、价格、已售数量和能否用优惠
 */
public class ReserveMassageItemAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list; callers clear, fill and read it directly.
	 */
	public List<MassageItemData> data;

	public ReserveMassageItemAdapter(Context context, List<MassageItemData> data) {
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
			// The same row layout as MassagerDetailAdapter, found once per inflated row and kept
			// in the holder.
			convertView = View.inflate(context, R.layout.listview_item_massage_item, null);
			holder.ivItemImage = (ImageView) convertView.findViewById(R.id.iv_item_image);
			holder.tvItemName = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tvItemPrice = (TextView) convertView.findViewById(R.id.tv_item_price);
			holder.tvSaleNum = (TextView) convertView.findViewById(R.id.tv_sale_num);
			holder.tvCoupon = (TextView) convertView.findViewById(R.id.tv_coupon);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		MassageItemData item = data.get(position);
		ImageLoader.getInstance().displayImage(item.smallDescImage, holder.ivItemImage,
				ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		holder.tvItemName.setText(item.projName);
		holder.tvItemPrice.setText("￥" + TextUtils.getFormatMoney(item.proPrice));
		// saleNum is appended with no substitution, so its own string form follows 已售.
		holder.tvSaleNum.setText("已售" + item.saleNum);
		// 1 means coupons can be used on this item.
		holder.tvCoupon.setVisibility(item.isCoupons == 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Child views of one row, found once when the row is inflated.
	 */
	class MyHolder {
		ImageView ivItemImage;
		TextView tvItemName;
		TextView tvItemPrice;
		TextView tvSaleNum;
		TextView tvCoupon;
	}
}
