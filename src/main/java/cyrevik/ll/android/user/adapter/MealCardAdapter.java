/*
 * Shows meal cards, each with a background, avatar, name, grade, price and a short project name,
 * plus a buy button. The button opens MealCardDetailActivity for that card. The click handler
 * takes the card from the button's tag, which is set on every bind, so a recycled button always
 * opens the card its row currently shows. context must be an Activity, because onClick casts it
 * before starting the screen. getItemId returns the card's cardId.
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

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MealCardDetailActivity;
import cyrevik.ll.android.user.pojo.MealCardData;

public class MealCardAdapter extends BaseAdapter {

	public ArrayList<MealCardData> mealCardList;
	private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();// 实例化

	/**
	 * Overwritten at the start of each getView, so it holds only the most recently bound card and
	 * says nothing about any other row.
	 */
	MealCardData detail;

	public MealCardAdapter(Context context, ArrayList<MealCardData> mealCardList) {
		this.mealCardList = mealCardList;
		this.context = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		detail = mealCardList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.listview_item_meal_card, null);
			holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
			holder.iv_head_picture = (ImageView) convertView.findViewById(R.id.iv_head_picture);
			holder.tv__therpist_name = (TextView) convertView.findViewById(R.id.tv__therpist_name);
			holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
			holder.tv_mealcard_price = (TextView) convertView.findViewById(R.id.tv_mealcard_price);
			holder.tv_mealcard_itemname = (TextView) convertView.findViewById(R.id.tv_mealcard_itemname);
			holder.tv_standard = (TextView) convertView.findViewById(R.id.tv_standard);
			holder.btn_buy = (Button) convertView.findViewById(R.id.btn_buy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The background loads without rounding and the avatar with rounding, both through the
		// shared ImageLoader instance.
		imageLoader.displayImage(detail.backImg, holder.iv_bg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		imageLoader.displayImage(detail.icon, holder.iv_head_picture, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		holder.tv__therpist_name.setText(detail.name);
		holder.tv_grade.setText("" + detail.grade);
		// Example: price 300 shows as "300/10".
		holder.tv_mealcard_price.setText(detail.price + "/10");
		// A name longer than five characters is cut to its first five: "ABCDEFG" shows as "ABCDE",
		// while a five-character name shows whole. A null projName throws a NullPointerException
		// here.
		if (detail.projName.length() > 5) {
			holder.tv_mealcard_itemname.setText(detail.projName.substring(0, 5));
		} else {
			holder.tv_mealcard_itemname.setText(detail.projName);
		}

		// The tag and the listener are both replaced on each bind, so they always match the card
		// at this position.
		holder.btn_buy.setTag(detail);
		holder.btn_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MealCardDetailActivity.class);
				// The card travels in the Intent under the key "mealCardDetail".
				intent.putExtra("mealCardDetail", (MealCardData) v.getTag());
				((Activity) context).startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView iv_bg;
		ImageView iv_head_picture;
		TextView tv__therpist_name;
		TextView tv_grade;
		TextView tv_mealcard_price;
		TextView tv_mealcard_itemname;
		TextView tv_standard;
		Button btn_buy;
	}

	@Override
	public int getCount() {
		return mealCardList.size();
	}

	@Override
	public Object getItem(int position) {
		return mealCardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Each card's id is its cardId, widened to long.
		return mealCardList.get(position).cardId;
	}

}
