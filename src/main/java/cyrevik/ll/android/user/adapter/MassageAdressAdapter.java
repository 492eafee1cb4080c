/*
 * Shows a list of address strings, one text and one icon per row, and can highlight one chosen
 * row. The map holds one flag per position: instanceAllStatece sets every index to false, and
 * switchState does the same and then sets one index to true. Highlighting is drawn only after
 * setTag(true). getView then unboxes map.get(position), so the map needs an entry for every shown
 * position before a redraw. Call instanceAllStatece or switchState after the list grows and before
 * the next redraw.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;

public class MassageAdressAdapter extends BaseAdapter {
	private List<String> adressList;
	private Context context;
	/**
	 * Keys are row positions from 0 to size-1, and values mark whether that row is the chosen one.
	 */
	private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	private boolean tag = false;

	public MassageAdressAdapter(Context context, List<String> adressList) {
		super();
		this.context = context;
		this.adressList = adressList;
	}

	@Override
	public int getCount() {
		return adressList.size();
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
	public View getView(int postion, View convertView, ViewGroup parent) {
		MyHolder myHolder;
		if (convertView == null) {
			myHolder = new MyHolder();
			convertView = View.inflate(context, R.layout.listview_service_adress, null);
			myHolder.ivBackIcon = (ImageView) convertView.findViewById(R.id.iv_back_icon);
			myHolder.btServerAdress = (TextView) convertView.findViewById(R.id.bt_server_adress);
			convertView.setTag(myHolder);
		} else {
			myHolder = (MyHolder) convertView.getTag();
		}
		// With tag false, the color and icon are left untouched, so a row keeps whatever its view
		// last showed.
		if(tag){
			if (map.get(postion)) {
				myHolder.btServerAdress.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
				myHolder.ivBackIcon.setImageResource(R.drawable.bth_address_choose_selected);
			} else {
				myHolder.btServerAdress.setTextColor(context.getResources().getColor(R.color.black_alpha));
				myHolder.ivBackIcon.setImageResource(R.drawable.bth_address_choose_normal);
			}
		}
		myHolder.btServerAdress.setText(adressList.get(postion));
		return convertView;
	}

	public void instanceAllStatece() {
		for (int i = 0; i < adressList.size(); i++) {
			map.put(i, false);
		}
	}

	/**
	 * Example: with three addresses, switchState(1) leaves the map as {0:false, 1:true, 2:false}.
	 * Only one row is chosen at a time because every flag is reset first.
	 */
	public void switchState(int postion) {
		instanceAllStatece();
		map.put(postion, true);
	}
	public void setTag(boolean tag){
		this.tag=tag;
	}
	class MyHolder {
		TextView btServerAdress;
		ImageView	ivBackIcon;
	}
}
