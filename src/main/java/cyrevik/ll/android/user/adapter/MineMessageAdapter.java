/*
 * Binds a list of MessageDetailData objects to list rows, one inflated layout per row, and reuses
 * recycled views through a ViewHolder kept in each view's tag. getView reads the row's data by
 * position, styles the title by its status and formats the creation time with changeDate. The
 * row's checkbox draws on two sources: the activity's static IsAllChoose flag picks its background
 * drawable, and this adapter's lschecks array, indexed by row position, gives its checked state.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.activity.MineMessgeActivity;
import cyrevik.ll.android.user.pojo.MessageDetailData;

public class MineMessageAdapter extends BaseAdapter {
	
	/**
	 * Raw List; getView casts each element to MessageDetailData, so any other element type fails
	 * with ClassCastException.
	 */
	public List data;
	private Context context;
	private int resourcesId;
	private boolean deleteStatus = false;
	
    /**
     * One checked flag per row position, all false at start and read by getView; positions must
     * stay below the 10000 entries allocated in the constructor.
     */
    public boolean[] lschecks;
    
    public Map<Integer, String> map = null;
	
	public MineMessageAdapter(List data,Context context,int resourcesId) {
		super();
		this.data = data;
		this.context = context;
		this.resourcesId = resourcesId;
		lschecks = new boolean[10000];
		for (int i = 0; i < lschecks.length; i++) {
			lschecks[i] = false;
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than the row's object, so callers read rows from data directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void deleteIsTrue(){
		this.deleteStatus = true;
	}
	
	public void deleteIsFalse(){
		this.deleteStatus = false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Child views are looked up only for a newly inflated row; a recycled row takes its holder
		// back from the tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(resourcesId, null);
			holder = new ViewHolder();
			
			holder.show_liliao_imageview = (ImageView)convertView.findViewById(R.id.show_liliao_imageview);
			holder.show_buy_status_tv = (TextView)convertView.findViewById(R.id.show_buy_status_tv);
			holder.show_content_tv = (TextView)convertView.findViewById(R.id.show_content_tv);
			holder.show_date_tv = (TextView)convertView.findViewById(R.id.show_date_tv);
			holder.show_status_image = (CheckBox)convertView.findViewById(R.id.show_status_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		MessageDetailData detail = (MessageDetailData)data.get(position);

		// Status 1 shows the title in normal weight with the view font color, and any other value,
		// including 0, shows it bold in black. Both branches set both properties, so a recycled
		// row never keeps the previous row's style.
		if(detail.status == 1){
			holder.show_buy_status_tv.getPaint().setFakeBoldText(false);
			holder.show_buy_status_tv.setTextColor(context.getResources().getColor(R.color.view_font_color));
		}else{
			holder.show_buy_status_tv.getPaint().setFakeBoldText(true);
			holder.show_buy_status_tv.setTextColor(context.getResources().getColor(R.color.black));
		}

		holder.show_buy_status_tv.setText(detail.title);

		holder.show_date_tv.setText(changeDate(detail.createTime));

		holder.show_content_tv.setText(detail.content);
		
		//全选、反选
		if(MineMessgeActivity.IsAllChoose == true)
		{//全选
			holder.show_status_image.setBackgroundResource(R.drawable.thrmassage_list_cherk_button_sel);
		}
		else
		{//反选(普通状态)
			holder.show_status_image.setBackgroundResource(R.drawable.go);
		}
		// The checked state follows lschecks for this position whatever IsAllChoose chose for the
		// background.
		holder.show_status_image.setChecked(lschecks[position]);

		return convertView;
	}
	
	static final class ViewHolder{
		ImageView show_liliao_imageview;
		TextView show_buy_status_tv;
		TextView show_content_tv;
		TextView show_date_tv;
		CheckBox show_status_image;
	}

	/**
	 * Expects createTime laid out as yyyy-MM-dd HH:mm and returns MM月dd日, two spaces, then HH:mm.
	 * A string shorter than 16 characters makes substring throw StringIndexOutOfBoundsException.
	 */
	private String changeDate(String createTime) {
		// month, day and hour:minute taken from fixed positions of createTime
		String month = createTime.substring(5,7);
		String day = createTime.substring(8,10);
		String time = createTime.substring(11,16);
		
		return month + "月" + day+"日  " + time;
	}
}
