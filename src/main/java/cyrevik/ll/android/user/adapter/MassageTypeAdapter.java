/*
 * Fills a popup list of service types, each row a name plus an optional icon loaded by URL with
 * Universal Image Loader. Names and icons are matched from the end of the lists, so when there are
 * fewer icons than names, the first few names get no icon. Selection is held in a map from
 * position to boolean, which switchState fills as a single choice. Rows are colored from that map
 * only after setTag(true).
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;

/**
 * 按项目筛选的弹出列表: 项目图标和名称. Selection styling is applied only when tag is true.
 * The icon list may be shorter than the name list: leading names such as "全部" have no icon.
 */
public class MassageTypeAdapter extends BaseAdapter {
	private List<String> typeList;
	private List<String> iconList;
	private Context context;
	/**
	 * Selected flag for each position. While tag is true, getView reads it for every row, so
	 * instanceAllStatece or switchState must have filled it first.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	private boolean tag = false;

	public MassageTypeAdapter(Context context, List<String> typeList, List<String> iconList) {
		super();
		this.context = context;
		this.typeList = typeList;
		this.iconList = iconList;
	}

	@Override
	public int getCount() {
		return typeList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder myHolder;
		if (convertView == null) {
			myHolder = new MyHolder();
			convertView = View.inflate(context, R.layout.listview_massage_type, null);
			myHolder.ivTypeIcon = (ImageView) convertView.findViewById(R.id.iv_type_icon);
			myHolder.tvTypeName = (TextView) convertView.findViewById(R.id.tv_type_name);
			convertView.setTag(myHolder);
		} else {
			myHolder = (MyHolder) convertView.getTag();
		}
		// When tag is false, this method sets no text color or background.
		if (tag) {
			if (map.get(position)) {
				myHolder.tvTypeName.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
				convertView.setBackgroundResource(R.drawable.bth_address_choose_selected);
			} else {
				myHolder.tvTypeName.setTextColor(context.getResources().getColor(R.color.black_alpha));
				convertView.setBackgroundResource(R.drawable.bth_address_choose_normal);
			}
		}
		myHolder.tvTypeName.setText(typeList.get(position));
		// Icon offset against names: with 5 names and 4 icons, position 0 gives -1 (no icon) and
		// position 1 gives icon 0.
		int iconIndex = position - (typeList.size() - iconList.size());
		if (iconIndex >= 0) {
			myHolder.ivTypeIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(iconList.get(iconIndex), myHolder.ivTypeIcon,
					ImageLoaderUtils.getInstance().getImageOptionsBuilder(ImageLoaderUtils.OPTIONS_TYPE_NOROUNDED));
		} else {
			// INVISIBLE keeps the icon's space, unlike GONE, so names without an icon line up with
			// the names that have one.
			myHolder.ivTypeIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * 全部重设为未选中
	 */
	public void instanceAllStatece() {
		for (int i = 0; i < typeList.size(); i++) {
			map.put(i, false);
		}
	}

	/**
	 * 单选: 只有postion为选中
	 */
	public void switchState(int postion) {
		// Clearing first leaves exactly one true entry. A position beyond the list still gets an
		// entry, and then no visible row is selected.
		instanceAllStatece();
		map.put(postion, true);
	}

	public void setTag(boolean tag) {
		this.tag = tag;
	}

	class MyHolder {
		ImageView ivTypeIcon;
		TextView tvTypeName;
	}
}
