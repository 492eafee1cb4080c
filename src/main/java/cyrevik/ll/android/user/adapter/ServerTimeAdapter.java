/*
 * Shows service durations as a list of buttons, with the selected one in white text on a
 * "selected" background and the others in blue on a normal background. A flag chooses how the
 * highlight is decided: when it is off, row 0 is always highlighted; when it is on, each row
 * follows its entry in mChecked. Callers use iniClickView to set every position to false,
 * toggleCheck to mark one position, and setDeletable(true) to switch modes. The next getView pass
 * shows the result.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.pojo.MassgerItemPrice;
import cyrevik.ll.android.user.utils.LogUtils;

public class ServerTimeAdapter extends BaseAdapter {

	/*上下文*/
	private Context context;
	/*是否按点击状态显示*/
	private boolean flag;
	/*蓝色*/
	private int bulueColor;
	/*白色*/
	private int whiteColor;
	/*点击状态*/
	public Map<Integer, Boolean> mChecked=new HashMap<Integer, Boolean>(); 
	/**
	 * Public and stored without copying, so callers and mChecked both index this same list.
	 */
	public List<MassgerItemPrice> list;

	private int state;
	/**
	 * getView reassigns this on every call, so it only holds the holder of the last row bound.
	 */
	private ViewHolder holder;

	public ServerTimeAdapter(Context context, List<MassgerItemPrice> list) {
		super();
		// Both colours are resolved once here, so getView does not look them up for each row.
		whiteColor = context.getResources().getColor(R.color.white_text);
		bulueColor = context.getResources().getColor(R.color.blue_fluorescent);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(int position, View view, ViewGroup paretn) {
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.listview_item_server_time,
					null);
			/*整体布局*/
			holder.rlAllServerTime = (RelativeLayout) view
					.findViewById(R.id.rl_all_server_time);
			/*背景*/
			holder.ivBackIcon = (ImageView) view.findViewById(R.id.iv_back_icon);
			/**服务时长*/
			holder.tvServiceTime = (TextView) view
					.findViewById(R.id.tv_service_time);
			
			

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
			if(flag){
				// The Boolean is unboxed, so every visible position needs an entry; iniClickView
				// must fill mChecked for the current list before the flag turns true.
				if(mChecked.get(position)){
					holder.tvServiceTime.setTextColor(whiteColor);
					holder.ivBackIcon.setImageResource(R.drawable.bth_choose_duration_selected);
				}else{
					holder.tvServiceTime.setTextColor(bulueColor);
					holder.ivBackIcon.setImageResource(R.drawable.bth_choose_duration_normal);
				}
			}else{
				// Default mode: the first duration is shown as selected and every other row as
				// normal.
				if(position==0){
					holder.tvServiceTime.setTextColor(whiteColor);
					holder.ivBackIcon.setImageResource(R.drawable.bth_choose_duration_selected);
				}else{
					holder.tvServiceTime.setTextColor(bulueColor);
					holder.ivBackIcon.setImageResource(R.drawable.bth_choose_duration_normal);
				}
			}
		
		// For example, a duration of 60 is shown as "60分钟".
		holder.tvServiceTime.setText(list.get(position).duration +"分钟");
		return view;
	}

	class ViewHolder {
		/*按摩时长*/
		TextView tvServiceTime;
		/*整体布局*/
		RelativeLayout rlAllServerTime;
		/*背景*/
		ImageView ivBackIcon;
	}

	/**
	 * Writes false for every index from 0 to size-1; keys left over from an earlier, longer list
	 * are not removed.
	 */
	public void iniClickView(){
		for(int i=0;i<list.size();i++){
			LogUtils.e("实例化了",list.size()+"");
			mChecked.put(i,false);
		}
	}


	/**
	 * Only sets true, and only for positions already in the map; other rows stay true, so calling
	 * iniClickView first keeps a single selection.
	 */
	public void toggleCheck(int position){
		if(mChecked.containsKey(position)){
			mChecked.put(position,true);
		}
	}


	/**
	 * 
	 * @param f 是否按点击状态显示
	 */
	public void setDeletable(boolean f) {
		// Changes the highlight rule for the next getView calls only; rows already drawn keep
		// their look until the list is redrawn.
		flag = f;

	}
}
