/*
 * Binds ReserveMassagerData entries from the public list to rows of the
 * listview_item_popularmassager layout, caching the looked-up views in a MyHolder stored as each
 * row's tag. Each bind loads the entry's icon through the global ImageLoader with rounded options
 * from ImageLoaderUtils. It also fills the rating, service count, major, area and name from the
 * entry at that position.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class PopularMechanicsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This field is public and read on every getCount and getView call, so callers that change it
	 * must call notifyDataSetChanged for the list to redraw.
	 */
	public ArrayList<ReserveMassagerData> list;

	public PopularMechanicsAdapter(Context context,
			ArrayList<ReserveMassagerData> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder = null;
		if (convertView == null) {
			holder = new MyHolder();
			convertView = View.inflate(context,
					R.layout.listview_item_popularmassager, null);
			holder.ivImageView = (ImageView) convertView
					.findViewById(R.id.imageview);
			holder.tvName = (TextView) convertView.findViewById(R.id.name);
			holder.rbRatingBar = (RatingBar) convertView
					.findViewById(R.id.ratingbar);
			holder.tvCount = (TextView) convertView
					.findViewById(R.id.tv_counts);
			holder.tvSkillDetetil = (TextView) convertView
					.findViewById(R.id.tv_skill_detetil);
			holder.tvAdress = (TextView) convertView
					.findViewById(R.id.tv_address);

			holder.ivPopuImage = (ImageView) convertView
					.findViewById(R.id.iv_popu_image);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(list.get(position).icon,
				holder.ivImageView,
				ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		// 显示热门标识
		holder.ivPopuImage.setVisibility(View.VISIBLE);

		holder.rbRatingBar.setRating(list.get(position).score);
		// srvCount is followed by 单; for example, 12 becomes 12单.
		holder.tvCount.setText(list.get(position).srvCount + "单");
		holder.tvSkillDetetil.setText(list.get(position).major);
		holder.tvAdress.setText(list.get(position).area);
		holder.tvName.setText(list.get(position).name);

		return convertView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every position, so a row is identified
		// only by its position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class MyHolder {
		ImageView ivImageView;
		TextView tvName;
		RatingBar rbRatingBar;
		TextView tvCount;
		TextView tvSkillDetetil;
		TextView tvAdress;
		ImageView ivPopuImage;
	}

}
