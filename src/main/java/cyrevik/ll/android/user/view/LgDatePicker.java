/*
 * Shows a bottom-anchored dialog where the user picks one of four days (today and the three after
 * it) and an hour slot, then passes the choice to a listener as a "yyyy-MM-dd HH" string plus a
 * readable label, and closes. Constructing the picker builds and shows the dialog at once. Tapping
 * a day tab refills the shared list of 24 hourly TimeBean slots, which the inner adapter reads by
 * reference. Tapping a grid cell turns its slot into the final date. The selection highlight lives
 * in the static lastPostion and in flagbyfirst, which the adapter reads and updates while it draws
 * cells.
 */
package cyrevik.ll.android.user.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrevik.app.liliao.utils.ViewHolderHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import cyrevik.ll.android.user.R;

/**
 * 功能：日期时间选择器，可以选择日期，同时选择时间
 * 使用方法：
 *   1.首先实例化LgDatePicker：LgDatePicker datePicker = new LgDatePicker(getActivity());
 *   2.datePicker.setOnSelectDateListener(new OnSelectDateListener() {
 *		@Override
			public void onSelectDate(String date, String text) {
				textView.setText(text);
			}
		});
 */
public class LgDatePicker implements AdapterView.OnItemClickListener, View.OnClickListener {
	private Context context;																						//上下文对象
	private GridView gridView;																					//日历控件
	private MyAdapter adapter;																					//日历适配器
	private Calendar calendar;																						//日历对象
	/**
	 * Taken once at construction, so today's booked slots are never recomputed while the dialog
	 * stays open.
	 */
	private int hour;																												//当前小时
	private ArrayList<TimeBean> currentDataset = new ArrayList<TimeBean>(); 		//为日历控件提供数据
	private TextView day1, day2, day3, day4;  																	//日期
	private int normalColor,blueColor;
	/**
	 * Selected day tab: 1 is today, 2 to 4 are one to three days later. It picks both the label
	 * prefix and whether booked cells are ignored.
	 */
	private int tag;																	//标记
	private String time1;
	private String text;
	/**
	 * Static, so every picker instance shares it. -1 means no cell is selected yet.
	 */
	public  static int lastPostion = -1;
	/**
	 * When true and lastPostion is -1, the next render auto-highlights the first bookable cell it
	 * draws.
	 */
	private boolean flagbyfirst =true;
	private AlertDialog alertDialog;
	private OnSelectDateListener onSelectDateListener;												//日时间匹配监听器
	private int time;
	
	/**
	 * The dialog is already showing when initLgDatePicker returns. tag is set afterwards, so the
	 * picker starts in today mode.
	 */
	public LgDatePicker(Context context) {
		this.context = context;
		initLgDatePicker();
		tag = 1;
	}
	
	public void initLgDatePicker() {
		calendar = Calendar.getInstance();
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		
		Calendar calendars = Calendar.getInstance();
    	// Calendar is lenient by default, so DAY_OF_MONTH overflow rolls into the next month: the
    	// 30th of a 30-day month plus 2 becomes the 2nd.
    	calendars.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);
    	Date date3 = calendars.getTime();
    	
    	Calendar calendarb = Calendar.getInstance();
    	calendarb.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 3);
    	Date date4 = calendarb.getTime();
    	SimpleDateFormat sdfDateFormat= new SimpleDateFormat("MM-dd");
    	
		// show() must come before the window lookups, and setContentView must come before any
		// findViewById, or the day views would not exist.
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setCanceledOnTouchOutside(true);  		//设置点击Dialog外部任意区域关闭Dialog
		alertDialog.show();
		Window window = alertDialog.getWindow();    
		WindowManager.LayoutParams lp = window.getAttributes();    
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
		window.setContentView(R.layout.frag_select_time);
		
		gridView = (GridView) window.findViewById(R.id.gridview);
		day1 = (TextView) window.findViewById(R.id.day1);
		day2 = (TextView) window.findViewById(R.id.day2);
		day3 = (TextView) window.findViewById(R.id.day3);
		day4 = (TextView) window.findViewById(R.id.day4);
		
		// Only the last two tabs get computed dates; day1 and day2 keep the text from the layout.
		day3.setText(sdfDateFormat.format(date3));
		day4.setText(sdfDateFormat.format(date4));
		day1.setOnClickListener(this);
		day2.setOnClickListener(this);
		day3.setOnClickListener(this);
		day4.setOnClickListener(this);
		
		// The first grid shows today's slots. The adapter keeps the same list object, so later
		// refills show up after notifyDataSetChanged.
		fillTodayData();
		adapter = new MyAdapter(currentDataset, true);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}
	
	/**初始化颜色*/
	public void initView(){
		blueColor = context.getResources().getColor(R.color.blue_fluorescent);
		normalColor = context.getResources().getColor(R.color.light_white);
		day1.setBackgroundColor(normalColor);
		day2.setBackgroundColor(normalColor);
		day3.setBackgroundColor(normalColor);
		day4.setBackgroundColor(normalColor);
		day1.setTextColor(Color.BLACK);
		day2.setTextColor(Color.BLACK);
		day3.setTextColor(Color.BLACK);
		day4.setTextColor(Color.BLACK);
	}
	
	/** 填充一整天的时间数据，全部为可预约 */
	private void fillOtherDayData() {
		currentDataset.add(new TimeBean(7, "可预约"));
		currentDataset.add(new TimeBean(8, "可预约"));
		currentDataset.add(new TimeBean(9, "可预约"));
		currentDataset.add(new TimeBean(10, "可预约"));
		currentDataset.add(new TimeBean(11, "可预约"));
		currentDataset.add(new TimeBean(12, "可预约"));
		currentDataset.add(new TimeBean(13, "可预约"));
		currentDataset.add(new TimeBean(14, "可预约"));
		currentDataset.add(new TimeBean(15, "可预约"));
		currentDataset.add(new TimeBean(16, "可预约"));
		currentDataset.add(new TimeBean(17, "可预约"));
		currentDataset.add(new TimeBean(18, "可预约"));
		currentDataset.add(new TimeBean(19, "可预约"));
		currentDataset.add(new TimeBean(20, "可预约"));
		currentDataset.add(new TimeBean(21, "可预约"));
		currentDataset.add(new TimeBean(22, "可预约"));
		currentDataset.add(new TimeBean(23, "可预约"));
		currentDataset.add(new TimeBean(0, "可预约"));
		currentDataset.add(new TimeBean(1, "可预约"));
		currentDataset.add(new TimeBean(2, "可预约"));
		currentDataset.add(new TimeBean(3, "可预约"));
		currentDataset.add(new TimeBean(4, "可预约"));
		currentDataset.add(new TimeBean(5, "可预约"));
		currentDataset.add(new TimeBean(6, "可预约"));
	}
	
	/** 填充当天数据，不晚于当前小时加一的时间标记为被预约 */
	private void fillTodayData() {
		fillOtherDayData();
		for (int i = 0; i < currentDataset.size(); i++) {
			TimeBean timeBean = currentDataset.get(i);
			int timer = timeBean.time;
			if (timer <= hour+1) {
				timeBean.status = "被预约";
			}
		}
	}

	/**日时间匹配监听器*/
	public interface OnSelectDateListener{
		public void onSelectDate(String date, String text);
	}

	public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
		this.onSelectDateListener = onSelectDateListener;
	}

	@Override
	public void onClick(View v) {
		// Clears first because each case appends a fresh 24 slots; without it the grid would grow
		// on every tab tap.
		currentDataset.clear();
		switch (v.getId()) {
		case R.id.day1:
			tag = 1;
			initView();
			calendar = Calendar.getInstance();
			day1.setBackgroundColor(blueColor);
			day1.setTextColor(Color.WHITE);
			// Resetting both flags makes the next render auto-select the first bookable cell of
			// the new day.
			flagbyfirst = true;
	    	lastPostion = -1;
			fillTodayData();
			break;
			
		case R.id.day2:
			tag = 2;
			initView();
			calendar = Calendar.getInstance();
			// Tomorrow is now plus one day; the selected hour is applied later in onItemClick.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
			day2.setBackgroundColor(blueColor);
			day2.setTextColor(Color.WHITE);
			flagbyfirst = true;
	    	lastPostion = -1;
			fillOtherDayData();
			break;
			
		case R.id.day3:
			tag = 3;
			initView();
			calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);
			day3.setBackgroundColor(blueColor);
			day3.setTextColor(Color.WHITE);
			flagbyfirst = true;
	    	lastPostion = -1;
			fillOtherDayData();
			break;
			
		case R.id.day4:
			tag = 4;
			initView();
			calendar = Calendar.getInstance();
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 3);
			day4.setBackgroundColor(blueColor);
			day4.setTextColor(Color.WHITE);
			flagbyfirst = true;
	    	lastPostion = -1;
			fillOtherDayData();
			break;

		default:
			break;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Only today has booked slots, so other days need no status check.
		if (tag == 1 && currentDataset.get(position).status.equals("被预约")) {
			return;
		}
    
		// Once any cell has been selected, the tapped position becomes the selection and the
		// rebuilt views highlight it.
		if (lastPostion != -1) {
			view.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
			((TextView) view.findViewById(R.id.time)).setTextColor(context.getResources().getColor(R.color.white));
			((TextView) view.findViewById(R.id.status)).setTextColor(context.getResources().getColor(R.color.white));
			adapter.notifyDataSetChanged();		
			lastPostion = position;
		}
		adapter.notifyDataSetChanged();

		// The slot's hour is set on the chosen day's calendar. Minutes carry over from when the
		// tab was built, but the output format stops at the hour.
		time = adapter.getItem(position).time;
		calendar.set(Calendar.HOUR_OF_DAY, time);
		time1 = time+"";
		// Pads to two digits, so 7 becomes "07" and the label reads like "明天  07:00".
		if(time<10){
			time1="0"+time;
		}
		
		if (tag == 1) {
			text = "今天" + "  " + time1 + ":00";
		} else if (tag == 2) {
			text = "明天" + "  " + time1 + ":00";
		} else if (tag == 3){
			text = "后天" + "  " + time1 + ":00";
		} else if (tag == 4) {
			text = "大后天" + "  " + time1 + ":00";
		}
		
		Date date = calendar.getTime();
		// This output is what the listener receives as its date argument; text carries the
		// human-readable label.
		SimpleDateFormat sdfDateFormat= new SimpleDateFormat("yyyy-MM-dd HH");
    	String format = sdfDateFormat.format(date);
    	if (onSelectDateListener != null) {
    		onSelectDateListener.onSelectDate(format, text);
    		System.out.println("date:"+format);
		}
    	// Dismisses after every accepted tap, even when no listener is set.
    	alertDialog.dismiss();
	}
	
	class MyAdapter extends BaseAdapter {
		/**
		 * Replaced in the constructor by the outer currentDataset, so both classes share one list.
		 */
		private ArrayList<TimeBean> list = new ArrayList<LgDatePicker.TimeBean>();
		/**
		 * Positions of bookable and booked cells seen during a render pass; they are emptied when
		 * position 23 is drawn.
		 */
		public ArrayList flags = new ArrayList<Integer>();
		public ArrayList unflags = new ArrayList<Integer>();
		/**
		 * The only construction passes true, so the else branch in getView does not run in this
		 * class.
		 */
		private boolean flag;

		public MyAdapter(ArrayList<TimeBean> list, boolean flag) {
			this.list = list;
			this.flag = flag;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public TimeBean getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// All ids are 0; onItemClick looks items up by position instead.
			return 0;
		}

		/**
		 * Converts an adapter position into a child index by subtracting the first visible
		 * position. Cells that are off-screen give null and are skipped.
		 */
		private void setLineColor(ViewGroup parent, int position, int lineId, int colorId) {
			View child = parent.getChildAt(position - ((AdapterView<?>) parent).getFirstVisiblePosition());
			if (child != null) {
				child.findViewById(lineId).setBackgroundColor(context.getResources().getColor(colorId));
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row every call instead of reusing convertView, so no colours carry
			// over from a recycled cell.
			convertView = View.inflate(context, R.layout.item_select_time, null);
			TextView time = ViewHolderHelper.getAdapterView(convertView,R.id.time);
			TextView status = ViewHolderHelper.getAdapterView(convertView,R.id.status);
			View left_line = ViewHolderHelper.getAdapterView(convertView,R.id.left_line);
			View right_line = ViewHolderHelper.getAdapterView(convertView,R.id.right_line);
			View top_line = ViewHolderHelper.getAdapterView(convertView,R.id.top_line);
			View bottom_line = ViewHolderHelper.getAdapterView(convertView,R.id.bottom_line);
			time.setText(list.get(position).time + "点");		// 18点
			status.setText(list.get(position).status);			//预约状态
			
			if (flag) {
				// 可预约
				if (list.get(position).status.equals("可预约")) {
					// The first bookable cell drawn after a reset is highlighted and becomes
					// lastPostion. Clearing flagbyfirst stops a second cell being chosen.
					if(flagbyfirst && lastPostion == -1){
						convertView.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
						time.setTextColor(context.getResources().getColor(R.color.white));
						status.setTextColor(context.getResources().getColor(R.color.white));
				    	lastPostion = position;
				    	flagbyfirst = false;
					}else{
					if (lastPostion == position) {
						convertView.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
						time.setTextColor(context.getResources().getColor(R.color.white));
						status.setTextColor(context.getResources().getColor(R.color.white));
					} else {
						time.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
						status.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
						convertView.setBackgroundColor(context.getResources().getColor(R.color.light_white));
					}
					}
					
					// Bookable cells get blue borders. Booked cells get white ones, and their text
					// keeps the layout's default colour.
					left_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					right_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					top_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					bottom_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					flags.add(position);
					
				// 不可预约	
				} else {
					unflags.add(position);
					left_line.setBackgroundColor(context.getResources().getColor(R.color.white));
					right_line.setBackgroundColor(context.getResources().getColor(R.color.white));
					top_line.setBackgroundColor(context.getResources().getColor(R.color.white));
					bottom_line.setBackgroundColor(context.getResources().getColor(R.color.white));
				}
			} else {
				time.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
				status.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
				left_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				right_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				top_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				bottom_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				flags.add(position);
			}
			
			// 最后一项时重绘各格子的边线：不可预约为白色，可预约格子的相邻边线为蓝色
			if (position==23) {
				// White goes first and blue second, so a border shared between a booked and a
				// bookable cell ends up blue; the reverse order would whiten it.
				for (Object objs : unflags) {
					if ((Integer)objs != 23) {
						setLineColor(parent, (Integer)objs, R.id.bottom_line, R.color.white);
						setLineColor(parent, (Integer)objs, R.id.top_line, R.color.white);
						setLineColor(parent, (Integer)objs, R.id.right_line, R.color.white);
						setLineColor(parent, (Integer)objs, R.id.left_line, R.color.white);
					}
				}
				for (Object obj : flags) {
					parent.getChildAt((Integer)obj);
					// Treats the grid as rows of four. For a bookable cell at 5, this paints the
					// bottom of 1, the top of 9, the left side of 6 and the right side of 4.
					if (((Integer)obj-4)>=0) {
						setLineColor(parent, (Integer)obj-4, R.id.bottom_line, R.color.blue_fluorescent);
					}
					if (((Integer)obj+4)<23) {
						setLineColor(parent, (Integer)obj+4, R.id.top_line, R.color.blue_fluorescent);
					}
					// These checks skip neighbours across a row edge. For 7, (7+1)%4 is 0, so
					// there is no right neighbour. For 4, (4-1)%4 is 3, so there is no left
					// neighbour.
					if (((Integer)obj!=22) && ((((Integer)obj+1)%4)!=0)) {
						setLineColor(parent, (Integer)obj+1, R.id.left_line, R.color.blue_fluorescent);
					} if (((Integer)obj!=0) && ((((Integer)obj-1)%4)!=3)) {
						setLineColor(parent, (Integer)obj-1, R.id.right_line, R.color.blue_fluorescent);
					} 
				}
				// Emptied so the next full render starts collecting from scratch.
				flags.clear();
				unflags.clear();
			}
						
			return convertView;
		}
	}

	// 时间实体类
	class TimeBean {
		private int time; // 0-23点
		private String status; // 可预约/被预约

		public TimeBean(int time, String status) {
			super();
			this.time = time;
			this.status = status;
		}
	}
	
}
