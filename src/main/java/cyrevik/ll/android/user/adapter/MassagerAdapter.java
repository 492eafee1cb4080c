/*
 * Renders each ReserveMassagerData as a row with a rounded avatar, name, age and grade, rating,
 * order count, average price, distance and a numeric score. getView inflates a new row on every
 * call and ignores convertView. It reads each field straight from listData.get(position). listData
 * is public, so a caller can change it; the adapter reads it only when getCount or getView runs.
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

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.ReserveMassagerData;

public class MassagerAdapter extends BaseAdapter{

	public List<ReserveMassagerData> listData;
	
	private Context context;
	public MassagerAdapter(Context context,List<ReserveMassagerData> listData) {
		this.listData = listData;
		this.context = context;
	}
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public ReserveMassagerData getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for every position, so each call repeats all the findViewById
		// lookups below.
		View view = LayoutInflater.from(context).inflate(R.layout.listview_item_massager, null, false);
		ImageView imageview = (ImageView) view.findViewById(R.id.imageview);
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView age = (TextView) view.findViewById(R.id.age);
		TextView count = (TextView) view.findViewById(R.id.count);
		TextView totalprice = (TextView) view.findViewById(R.id.totalprice);
		TextView distance = (TextView) view.findViewById(R.id.distance);
		RatingBar ratingbar = (RatingBar) view.findViewById(R.id.ratingbar);
		TextView tv_therpist_score = (TextView) view.findViewById(R.id.tv_therpist_score);

		ImageLoader.getInstance().displayImage(listData.get(position).icon, imageview, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		name.setText(listData.get(position).name);
		// Example: age 28 shows as "28岁", then four spaces, then the grade.
		age.setText(listData.get(position).age + "岁" + "    " + listData.get(position).grade);
		ratingbar.setRating(listData.get(position).score);
		count.setText("接单:" + listData.get(position).orders + "次");
		// The cast to int drops any fractional part of avgprice, so 99.9 would show as "￥99".
		totalprice.setText("￥" + (int) listData.get(position).avgprice);
		distance.setText(listData.get(position).distance + "m");
		// Concatenating with "" turns the number into a String, so setText shows the score itself
		// rather than treating it as a resource id.
		tv_therpist_score.setText(listData.get(position).score+"");
		return view;
	}

}
