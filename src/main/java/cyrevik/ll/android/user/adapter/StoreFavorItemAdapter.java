/*
 * Binds the user's favourite massage items (MassgerCollectionItem) to rows. Each row shows a wide
 * background image, the therapist's rounded head icon, a star rating, the therapist's name, the
 * project name, its duration in minutes and its price in yuan. Row views are inflated once per
 * recycled view and cached in a MyHolder via setTag. Every field is then reset from the item at
 * that position, so no stale values carry over between rows. Each item must carry a non-null
 * therapist, because getView reads its icon, score and name directly.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassgerCollectionItem;
import cyrevik.ll.android.user.utils.ImageLoaderUtilsManager;

/**
 * 按摩师店铺Favor适配器
 * 
 */
public class StoreFavorItemAdapter extends BaseAdapter {

	private final static String TAG = "StoreFavorItemAdapter";

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 分类项目存活体
	 */
	private List<MassgerCollectionItem> massagerInfoList;
	/*异步加载图片插件*/
	private ImageLoader imageLoader;
	/*默认显示显示*/
	private DisplayImageOptions options;

	/**
	 * 按摩师店铺适配器
	 * 
	 * @param context
	 * @param massagerCollectionItems 收藏的按摩项目
	 */
	public StoreFavorItemAdapter(Context context,
			List<MassgerCollectionItem> massagerCollectionItems) {
		super();
		this.context = context;
		// The list is kept by reference, so getCount and getView always read the caller's current
		// contents.
		this.massagerInfoList = massagerCollectionItems;

		// The loader comes from ImageLoaderUtilsManager; getView supplies its own display options
		// from ImageLoaderUtils for each image.
		ImageLoaderUtilsManager utils = ImageLoaderUtilsManager
				.getInstance(context);
		imageLoader = utils.imageLoader;
		options = utils.options;
	}

	@Override
	public int getCount() {
		return massagerInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup paramViewGroup) {
		MyHolder myHolder = null;
		// Seven children are looked up only when a row is first inflated; later binds read them
		// from the holder.
		if (view == null) {
			myHolder = new MyHolder();
			view = View.inflate(context, R.layout.activity_collection_item,
					null);
			myHolder.ivItemBg = (ImageView) view.findViewById(R.id.iv_item_bg);
			myHolder.ivMassageHeadIcon = (ImageView) view
					.findViewById(R.id.iv_massage_head_icon);
			myHolder.rbMassagerScore = (RatingBar) view
					.findViewById(R.id.rb_massager_score);
			myHolder.tvMassgerName = (TextView) view
					.findViewById(R.id.tv_massger_name);
			myHolder.tvMassagerMajor = (TextView) view
					.findViewById(R.id.tv_massager_major);
			myHolder.tvServiceTime = (TextView) view
					.findViewById(R.id.tv_service_time);
			// The price text view is the layout's tv_service_price.
			myHolder.tvAllPrice = (TextView) view
					.findViewById(R.id.tv_service_price);

			view.setTag(myHolder);
		} else {
			myHolder = (MyHolder) view.getTag();
		}

		// The background uses the unrounded options, while the head icon below uses the rounded
		// ones.
		imageLoader.displayImage(massagerInfoList.get(position).maxImage,
				myHolder.ivItemBg,
				ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		// Dereferences therapist, so an item without one cannot be bound.
		imageLoader.displayImage(massagerInfoList.get(position).therapist.icon,
				myHolder.ivMassageHeadIcon,
						ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		// setRating takes a float, and the RatingBar's own settings decide how the score is drawn
		// as stars.
		myHolder.rbMassagerScore.setRating(massagerInfoList.get(position).therapist.score);
		myHolder.tvMassgerName.setText(massagerInfoList.get(position).therapist.name);
		myHolder.tvMassagerMajor.setText(massagerInfoList.get(position).projName);
		// Units are added as text, for example a duration of 90 shows "90分钟" and a price of 120
		// shows "120元".
		myHolder.tvServiceTime.setText(massagerInfoList.get(position).projDuration + "分钟");
		myHolder.tvAllPrice.setText(massagerInfoList.get(position).projPrice + "元");

		return view;
	}

	class MyHolder {
		/*按摩师头像*/
		ImageView ivMassageHeadIcon;
		/*按摩师背景*/
		ImageView ivItemBg;
		/*按摩师排名星级*/
		RatingBar rbMassagerScore;
		/*按摩师名字*/
		TextView tvMassgerName;
		/*项目名称*/
		TextView tvMassagerMajor;
		/*按摩时长*/
		TextView tvServiceTime;
		/*全部价格*/
		TextView tvAllPrice;

	}
}
