/*
 * Fills a list of a masseur's reviews from EvaluateDetailData, one row per review. The row's child
 * views are cached in a holder stored in the row's tag. For each row it loads a rounded avatar,
 * picks a display name, and sets the rating, the comment and the formatted comment time. It then
 * rebuilds a strip of photo thumbnails.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.cyrevik.app.liliao.utils.Time;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.EvaluateDetailData;

/**
 * 技师的用户评价: 头像、名字、星级、评语、晒图和时间
 */
public class MassagerConmentAdapter extends BaseAdapter {
	private Context context;
	private List<EvaluateDetailData> list;

	public MassagerConmentAdapter(Context context, List<EvaluateDetailData> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		// Child views are looked up once per inflated row and stored in the holder; a recycled row
		// gets them back from its tag.
		if (convertView == null) {
			holder = new MyHolder();
			convertView = View.inflate(context, R.layout.listview_item_massager_comment, null);
			holder.ivHeadImage = (ImageView) convertView.findViewById(R.id.iv_headImage);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.rbGrade = (RatingBar) convertView.findViewById(R.id.rb_grade);
			holder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.llPhotos = (LinearLayout) convertView.findViewById(R.id.ll_photos);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		EvaluateDetailData data = list.get(position);
		ImageLoader.getInstance().displayImage(data.icon, holder.ivHeadImage,
				ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		// Without a name the phone number is shown with its middle four digits hidden.
		if (data.name != null && data.name.length() > 0) {
			holder.tvName.setText(data.name);
		} else if (data.mobile != null && data.mobile.length() == 11) {
			// For an 11-character number, characters 0–2 and 7–10 are kept, so 12345678901 shows
			// as 123****8901.
			holder.tvName.setText(data.mobile.substring(0, 3) + "****" + data.mobile.substring(7));
		} else {
			// Any other mobile value is shown unchanged; a null one leaves the name blank, because
			// TextView shows null as empty.
			holder.tvName.setText(data.mobile);
		}
		holder.rbGrade.setRating(data.grade);
		holder.tvComment.setText(data.comment);
		holder.tvDate.setText(Time.detail(data.commentTime, "yyyy-MM-dd HH:mm"));
		// One thumbnail per photo, rebuilt for each row.
		holder.llPhotos.removeAllViews();
		if (data.photo != null) {
			// Thumbnails are 60dp squares with a 5dp gap on the right, converted to pixels: at
			// density 3.0 that is 180px and 15px.
			int size = (int) (60 * context.getResources().getDisplayMetrics().density);
			int margin = (int) (5 * context.getResources().getDisplayMetrics().density);
			for (String url : data.photo) {
				ImageView photo = new ImageView(context);
				photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.rightMargin = margin;
				holder.llPhotos.addView(photo, params);
				ImageLoader.getInstance().displayImage(url, photo,
						ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
			}
		}
		// The strip is hidden whether photo is null or an empty list, so a row without photos
		// takes no space for it.
		holder.llPhotos.setVisibility(holder.llPhotos.getChildCount() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Child views of one row, found once when the row is inflated.
	 */
	class MyHolder {
		ImageView ivHeadImage;
		TextView tvName;
		RatingBar rbGrade;
		TextView tvComment;
		LinearLayout llPhotos;
		TextView tvDate;
	}
}
