/*
 * Lists ReserveMassagerData entries in the popular-therapist layout: avatar, name, rating, service
 * count, major and area. Views are recycled: the first inflation caches the child views in a
 * MyHolder stored as the row's tag, and later calls reuse it. getItem returns null and getItemId
 * returns 0, so code handling a click must index the public list itself.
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

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class MassagerNewAdapter extends BaseAdapter {
	private Context context;
	public ArrayList<ReserveMassagerData>  list;

	public MassagerNewAdapter(Context context, ArrayList<ReserveMassagerData>  list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder myHolder;
		if (convertView == null) {
			myHolder = new MyHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_popularmassager, null);
			myHolder.ivImageView = (ImageView) convertView.findViewById(R.id.imageview);
			myHolder.tvName = (TextView) convertView.findViewById(R.id.name);
			myHolder.rbRatingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
			myHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_counts);
			myHolder.tvSkillDetetil = (TextView) convertView.findViewById(R.id.tv_skill_detetil);
			myHolder.tvAdress = (TextView) convertView.findViewById(R.id.tv_address);
			// Storing the holder in the tag lets recycled rows skip the findViewById calls.
			convertView.setTag(myHolder);
		} else {
			myHolder = (MyHolder) convertView.getTag();
		}

		// Every bound field is rewritten on each call, so a recycled row shows none of its
		// previous entry's data.
		ImageLoader.getInstance().displayImage(list.get(position).icon, myHolder.ivImageView, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		myHolder.tvName.setText(list.get(position).name);
		myHolder.rbRatingBar.setRating(list.get(position).score);
		// Example: srvCount 12 shows as "12单".
		myHolder.tvCount.setText(list.get(position).srvCount+"单");
		myHolder.tvSkillDetetil.setText(list.get(position).major);
		myHolder.tvAdress.setText(list.get(position).area);
		return convertView;
	}

	class MyHolder {
		ImageView ivImageView;
		TextView tvName;
		TextView tvCount;
		TextView tvSkillDetetil;
		TextView tvAdress;
		RatingBar rbRatingBar;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * No item comes back from here; callers read entries from list by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
