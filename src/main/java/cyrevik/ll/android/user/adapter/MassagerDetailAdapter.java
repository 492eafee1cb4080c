/*
 * Binds a list of ProjInfo service items to rows showing an image, name, price, sales count and
 * coupon marker. Inflated rows are reused through a holder kept in each row's tag. It uses the
 * same row layout as ReserveMassageItemAdapter, so both lists look alike.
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
import cyrevik.ll.android.user.pojo.ProjInfo;

/**
 * 技师详情里技师能做的服务项目; a null list shows no rows.
 */
public class MassagerDetailAdapter extends BaseAdapter {
	private Context context;
	private List<ProjInfo> projInfos;

	public MassagerDetailAdapter(Context context, List<ProjInfo> projInfos) {
		super();
		this.context = context;
		this.projInfos = projInfos;
	}

	@Override
	public int getCount() {
		return projInfos == null ? 0 : projInfos.size();
	}

	@Override
	public Object getItem(int position) {
		// Expects a non-null list. When the list is null, getCount returns 0, so no position is
		// requested.
		return projInfos.get(position);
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
		ProjInfo info = projInfos.get(position);
		ImageLoader.getInstance().displayImage(info.smallDescImage, holder.ivItemImage,
				ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		holder.tvItemName.setText(info.projName);
		holder.tvItemPrice.setText("￥" + TextUtils.getFormatMoney(info.proPrice));
		// A missing sales count shows as 已售0 rather than 已售null.
		holder.tvSaleNum.setText("已售" + (info.saleNum == null ? "0" : info.saleNum));
		// The coupon marker shows only when isCoupon equals 1. Any other value hides it and frees
		// its space.
		holder.tvCoupon.setVisibility(info.isCoupon == 1 ? View.VISIBLE : View.GONE);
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
