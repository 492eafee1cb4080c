/*
 * Binds meal cards for a selection screen: background, avatar, name, grade, price, full project
 * name, validity period, a delete checkbox and a check mark. Per-row state is kept outside the
 * instance. The static deleteInfo array sets each checkbox, and the static
 * AvaliableMealCardOrCrashCouponAcitivity.ischeck array sets each check mark. Both arrays are
 * indexed by position, so each must be longer than the last shown position. With deleteInfo fixed
 * at 1000 entries, position 1000 or more throws ArrayIndexOutOfBoundsException.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.AvaliableMealCardOrCrashCouponAcitivity;
import cyrevik.ll.android.user.pojo.MealCardData;

public class MealCardAdapter2 extends BaseAdapter {

	public ArrayList<MealCardData> mealCardList;
	private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();// 实例化

	/**
	 * Static, so all instances share it and it keeps its values while the class stays loaded.
	 * Entries start false and are indexed by list position.
	 */
	public static boolean deleteInfo[] = new boolean[1000];

	MealCardData detail;
	private boolean isCollection;

	public MealCardAdapter2(Context context,ArrayList<MealCardData> mealCardList,boolean isCollection) {
		this.mealCardList = mealCardList;
		this.context = context;
		this.isCollection = isCollection;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reassigned on every call, so it refers only to the card being bound right now.
		detail = mealCardList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_meal_card_detail, null);
			holder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
			holder.cb_rl_delete_message = (CheckBox) convertView.findViewById(R.id.cb_rl_delete_message);
			holder.remainingTime = (ImageView) convertView.findViewById(R.id.iv_sanjiao);
			holder.iv_head_picture = (ImageView) convertView.findViewById(R.id.iv_head_picture);
			holder.tv__therpist_name = (TextView) convertView.findViewById(R.id.tv__therpist_name);
			holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
			holder.tv_mealcard_price = (TextView) convertView.findViewById(R.id.tv_mealcard_price);
			holder.tv_mealcard_itemname = (TextView) convertView.findViewById(R.id.tv_mealcard_itemname);
			holder.tv_standard = (TextView) convertView.findViewById(R.id.tv_standard);
			holder.tv_valid_period = (TextView) convertView.findViewById(R.id.tv_valid_period);
			holder.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(detail.backImg, holder.iv_bg, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		imageLoader.displayImage(detail.icon, holder.iv_head_picture, ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_ROUNDED));
		holder.tv__therpist_name.setText(detail.name);
		holder.tv_grade.setText("" + detail.grade);
		holder.tv_mealcard_price.setText(detail.price + "/10");
		holder.tv_mealcard_itemname.setText(detail.projName);
		// Both strings must be non-null and at least ten characters long. Null throws on isEmpty,
		// and a shorter string throws StringIndexOutOfBoundsException on substring. The first ten
		// characters of each are joined by "至".
		if (!detail.lineStarTime.isEmpty() && !detail.lineEndTime.isEmpty()) {
			holder.tv_valid_period.setText(detail.lineStarTime.substring(0, 10) + "至" + detail.lineEndTime.substring(0, 10));
		} else {
			// Cleared explicitly so a recycled row does not keep another card's period.
			holder.tv_valid_period.setText("");
		}

		// The adapter only reads deleteInfo. Whoever toggles a checkbox must write the array and
		// then refresh the list for the state to survive recycling.
		holder.cb_rl_delete_message.setChecked(deleteInfo[position]);
		// Both branches set visibility, so a recycled row never carries over the previous row's
		// check mark.
		if (!AvaliableMealCardOrCrashCouponAcitivity.ischeck[position]) {
			holder.iv_check.setVisibility(View.GONE);
		}else{
			holder.iv_check.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	class ViewHolder {
		ImageView iv_bg;
		CheckBox cb_rl_delete_message;
		ImageView remainingTime;
		ImageView iv_head_picture;
		TextView tv__therpist_name;
		TextView tv_grade;
		TextView tv_mealcard_price;
		TextView tv_mealcard_itemname;
		TextView tv_standard;
		TextView tv_valid_period;
		ImageView iv_check;
	}

	@Override
	public int getCount() {
		return mealCardList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item, so callers read cards from mealCardList by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
