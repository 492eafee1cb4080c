/*
 * Shows a dialog anchored to the bottom of the screen for picking an hour on one of four
 * consecutive days, starting at bean.day0, and reports the pick through OnSelectDateListener. The
 * constructor builds and shows the dialog at once, with 24 hourly cells for the first day in
 * currentDataset. Tapping a day tab refills that same list from bean.d0 to bean.d3, installs a
 * fresh MyAdapter and moves calendar to that day. MyAdapter binds the shared list and paints cells
 * and their borders, using the static lastPostion and the flagbyfirst field to decide which free
 * cell is highlighted. Tapping a free cell sets the hour on calendar, calls the listener and
 * dismisses the dialog.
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
import cyrevik.ll.android.user.pojo.UseableTimeBean;

public class LgDatePicker2 implements AdapterView.OnItemClickListener, View.OnClickListener {

	private AlertDialog alertDialog;
	/**
	 * Formats the chosen moment for the listener to hour precision, so the minutes and seconds
	 * held in calendar never reach the output.
	 */
	SimpleDateFormat sdfDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
	private GridView gridView;
	private TextView day1, day2, day3, day4;
	private int normalColor, blueColor;
	private OnSelectDateListener onSelectDateListener;
	/**
	 * Backing list shared by reference with every MyAdapter built here, so clearing and refilling
	 * it changes what the grid shows after notifyDataSetChanged. Cells run from hour 7 to 23, then
	 * 0 to 6: position 0 is hour 7, position 16 is hour 23, position 17 is hour 0 and position 23
	 * is hour 6.
	 */
	private ArrayList<TimeBean> currentDataset = new ArrayList<LgDatePicker2.TimeBean>();
	private MyAdapter adapter;
	private Context context;
	private int time;
	/**
	 * The day being picked, which is day0 plus the active tab's offset of 0 to 3 days; onItemClick
	 * later sets its hour.
	 */
	private Calendar calendar;
	private String text;
	/**
	 * Active day tab, 1 to 4; it picks the day word in the text sent to the listener.
	 */
	private int tag;
	private String time1;
	private UseableTimeBean bean;
	/**
	 * True until getView has auto-highlighted the first free cell after a day change; each tab
	 * click sets it back to true.
	 */
	private boolean flagbyfirst = true;
	/**
	 * Adapter position of the highlighted cell, or -1 for none. It is static, so every picker
	 * instance shares it, and the constructor does not reset it: a new picker starts with whatever
	 * value the last one left.
	 */
	public static int lastPostion = -1;
	
	/**
	 * Builds and shows the dialog immediately; tag is set to 1 afterwards, so the first day
	 * supplies the text label until another tab is tapped.
	 */
	public LgDatePicker2(Context context,UseableTimeBean bean) {
		this.context = context;
		this.bean = bean;
		initLgDatePicker();
		this.tag = 1;
	}

	/**
	 * 初始化控件。
	 */
	public void initLgDatePicker() {
		calendar = Calendar.getInstance();
		calendar.setTime(bean.day0);
		// Must run before the adapter is created below so that the first render already has the
		// cells for day0; if bean.d0 is null the list stays empty and the grid shows nothing.
		initDataset();

		Date date3, date4;
		Calendar calendarP = Calendar.getInstance();
		calendarP.setTime(bean.day0);
		// Setting DAY_OF_MONTH past the end of the month rolls into the next month, because
		// Calendar is lenient by default: the 30th of a 31-day month plus 2 becomes the 1st.
		calendarP.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);
		date3 = calendarP.getTime();
		Calendar calendarB = Calendar.getInstance();
		calendarB.setTime(bean.day0);
		calendarB.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 3);
		date4 = calendarB.getTime();
		// This local formatter shadows the field and only labels the third and fourth tabs; the
		// first two tabs keep the text from the layout.
		SimpleDateFormat sdfDateFormat = new SimpleDateFormat("MM-dd");

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(true);
		// The dialog is shown before its window is sized and given content, and the findViewById
		// calls below depend on setContentView having run.
		alertDialog.show();
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
		layoutParams.gravity = Gravity.BOTTOM;
		window.setAttributes(layoutParams);
		window.setContentView(R.layout.frag_select_time);

		gridView = (GridView) window.findViewById(R.id.gridview);
		day1 = (TextView) window.findViewById(R.id.day1);
		day2 = (TextView) window.findViewById(R.id.day2);
		day3 = (TextView) window.findViewById(R.id.day3);
		day4 = (TextView) window.findViewById(R.id.day4);
		day3.setText(sdfDateFormat.format(date3));
		day4.setText(sdfDateFormat.format(date4));

		day1.setOnClickListener(this);
		day2.setOnClickListener(this);
		day3.setOnClickListener(this);
		day4.setOnClickListener(this);

		// The adapter gets the same currentDataset list, not a copy.
		adapter = new MyAdapter(currentDataset, true);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Reset the day tabs to their default colors and rebuild the grid adapter.
	 */
	public void initView() {
		// The colors are filled only here, and onClick reads them right after calling this method.
		blueColor = context.getResources().getColor(R.color.blue_fluorescent);
		normalColor = context.getResources().getColor(R.color.backgroundbg);
		// Reset the background.
		day1.setBackgroundColor(normalColor);
		day2.setBackgroundColor(normalColor);
		day3.setBackgroundColor(normalColor);
		day4.setBackgroundColor(normalColor);
		// Set the Text to black.
		day1.setTextColor(Color.BLACK);
		day2.setTextColor(Color.BLACK);
		day3.setTextColor(Color.BLACK);
		day4.setTextColor(Color.BLACK);
		// The new adapter replaces the old one, dropping its flags and unflags lists, and every
		// visible cell is bound again.
		adapter = new MyAdapter(currentDataset, true);
		gridView.setAdapter(adapter);
	}

	/**
	 * 设置当前页的数据集。
	 */
	private void initDataset() {
		currentDataset.clear();
		if(bean.d0 != null) {
			for (int i = 7; i <= 23; i++) {
				// contains compares whole String elements, so an hour counts as booked only if
				// bean.d0 holds it in the form "7", not "07".
				if (bean.d0.contains(""+i)) {
					currentDataset.add(new TimeBean(i, "被预约"));
				} else {
					currentDataset.add(new TimeBean(i, "可预约"));
				}
			}
			for (int i = 0; i < 7; i++) {
				if (bean.d0.contains(""+i)) {
					currentDataset.add(new TimeBean(i, "被预约"));
				} else {
					currentDataset.add(new TimeBean(i, "可预约"));
				}
			}
		}
	}

	/**
	 * Clears the list first, then fills it only when all four day lists d0 to d3 are non-null and
	 * day is between 0 and 3; otherwise the grid is left empty. Day 0 reads d0, day 1 reads d1,
	 * and so on.
	 */
	private void setNextDataset(int day) {
		currentDataset.clear();
		if(bean.d0 != null) {
			if(bean.d1 != null) {
				if(bean.d2 != null) {
					if(bean.d3 != null) {
						if(day == 1) {
							fillDataSet(bean.d1);
						}
						else if(day == 2) {
							fillDataSet(bean.d2);
						}
						else if(day == 3) {
							fillDataSet(bean.d3);
						}
						else if(day == 0) {
							fillDataSet(bean.d0);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Uses the same order and matching as initDataset: 24 cells, hours 7 to 23 and then 0 to 6.
	 */
	private void fillDataSet(ArrayList<String> data) {
		for (int i = 7; i <= 23; i++) {
			if (data.contains(""+i)) {
				currentDataset.add(new TimeBean(i, "被预约"));
			} else {
				currentDataset.add(new TimeBean(i, "可预约"));
			}
		}
		for (int i = 0; i < 7; i++) {
			if (data.contains(""+i)) {
				currentDataset.add(new TimeBean(i, "被预约"));
			} else {
				currentDataset.add(new TimeBean(i, "可预约"));
			}
		}
	}

	public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
		this.onSelectDateListener = onSelectDateListener;
	}

	/**
	 * 4个不同的日期，获得不同的集合。附加点击日期文本变色。
	 */
	@Override
	public void onClick(View v) {
		// Every tab runs the same steps. It sets tag, resets all tabs and installs a fresh adapter
		// through initView, then moves calendar to day0 plus 0 to 3 days and highlights the tab.
		// It then refills the list and sets flagbyfirst to true and lastPostion to -1, so the next
		// render auto-highlights the first free hour of that day.
		switch (v.getId()) {
		case R.id.day1:
			tag = 1;
			initView();
			// This also brings back day0's time of day; onItemClick later overwrites only the
			// hour.
			calendar.setTime(bean.day0);
			day1.setBackgroundColor(blueColor);
			day1.setTextColor(Color.WHITE);
			setNextDataset(0);
			flagbyfirst = true;
			lastPostion = -1;
			adapter.notifyDataSetChanged();
			break;
		case R.id.day2:
			tag = 2;
			initView();
			calendar.setTime(bean.day0);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
			day2.setBackgroundColor(blueColor);
			day2.setTextColor(Color.WHITE);
			flagbyfirst = true;
			lastPostion = -1;
			setNextDataset(1);
			adapter.notifyDataSetChanged();
			break;
		case R.id.day3:
			tag = 3;
			initView();
			calendar.setTime(bean.day0);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);
			day3.setBackgroundColor(blueColor);
			day3.setTextColor(Color.WHITE);
			flagbyfirst = true;
			lastPostion = -1;
			setNextDataset(2);
			adapter.notifyDataSetChanged();
			break;
		case R.id.day4:
			tag = 4;
			initView();
			calendar.setTime(bean.day0);
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 3);
			day4.setBackgroundColor(blueColor);
			day4.setTextColor(Color.WHITE);
			flagbyfirst = true;
			lastPostion = -1;
			setNextDataset(3);
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Booked cells are ignored entirely: nothing is highlighted, no callback runs and the
		// dialog stays open.
		if(!currentDataset.get(position).status.equals("被预约")) {
			// The tapped cell is painted and recorded as lastPostion only when some cell is
			// already highlighted; the rebind then draws that cell as the selected one.
			if(lastPostion != -1) {
				view.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				TextView mTime = (TextView) view.findViewById(R.id.time);
				mTime.setTextColor(context.getResources().getColor(R.color.white));
				TextView mStatus = (TextView) view.findViewById(R.id.status);
				mStatus.setTextColor(context.getResources().getColor(R.color.white));
				
				adapter.notifyDataSetChanged();
				lastPostion = position;
			}
			adapter.notifyDataSetChanged();
			time = adapter.getItem(position).time;
			// Only the hour changes. Hours 0 to 6 fall on the same calendar date as the tab, not
			// the following day.
			calendar.set(Calendar.HOUR_OF_DAY, time);
			time1 = time + "";
			// Pads the hour to two digits: hour 7 gives "07", and on the second tab the text "明天
			// 07:00".
			if(time < 10) {
				time1 = "0" + time;
			}
			if (tag == 1) {
				text = "今天" + "  " + time1 + ":00";
			} else if (tag == 2) {
				text = "明天" + "  " + time1 + ":00";
			} else if (tag == 3) {
				text = "后天" + "  " + time1 + ":00";
			} else if (tag == 4) {
				text = "大后天" + "  " + time1 + ":00";
			}
			Date date = calendar.getTime();
			String format = sdfDateFormat.format(date);
			// Without a listener the dialog still closes and the pick goes nowhere.
			if (onSelectDateListener != null) {
				onSelectDateListener.onSelectDate(format, text);
				System.out.println("date:"+format);
			}
			alertDialog.dismiss();
		}
	}

	/**
	 * One grid cell: an hour from 0 to 23 and a status string, compared by equals against the two
	 * literal status values.
	 */
	class TimeBean {
		private int time;
		private String status;

		public TimeBean(int time, String status) {
			super();
			this.time = time;
			this.status = status;
		}

	}

	/**
	 * flag chooses between selectable styling (true, the only value passed in this class) and
	 * plain blue styling for every cell.
	 */
	class MyAdapter extends BaseAdapter {

		private ArrayList<TimeBean> list = new ArrayList<TimeBean>();
		/**
		 * Positions of free cells (flags) and booked cells (unflags), collected while binding and
		 * boxed as Integer; they build up across getView calls until the position-23 pass clears
		 * them.
		 */
		public ArrayList flags = new ArrayList();
        public ArrayList unflags = new ArrayList();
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
			// Every item reports id 0, so onItemClick works from position alone.
			return 0;
		}

		private void setLineColor(ViewGroup parent, int pos, int lineId, int colorId) {
			// Turns an adapter position into a child index by subtracting the first visible
			// position; a cell scrolled out of view has no child and is skipped.
			View child = parent.getChildAt(pos - gridView.getFirstVisiblePosition());
			if (child != null) {
				child.findViewById(lineId).setBackgroundColor(context.getResources().getColor(colorId));
			}
		}
		
		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.item_select_time, null);
			}
			TextView time = ViewHolderHelper.getAdapterView(convertView, R.id.time);
			TextView status = ViewHolderHelper.getAdapterView(convertView, R.id.status);
			final View left_line = ViewHolderHelper.getAdapterView(convertView, R.id.left_line);
			final View right_line = ViewHolderHelper.getAdapterView(convertView, R.id.right_line);
			final View top_line = ViewHolderHelper.getAdapterView(convertView, R.id.top_line);
			final View bottom_line = ViewHolderHelper.getAdapterView(convertView, R.id.bottom_line);
			
			time.setText(list.get(position).time + "点");
			status.setText(list.get(position).status);

			if (flag) {
				if (list.get(position).status.equals("可预约")) {
					// The first free cell bound after a day change is highlighted and becomes
					// lastPostion, so the order of getView calls decides which cell that is.
					if(flagbyfirst && lastPostion == -1) {
						convertView.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
						time.setTextColor(context.getResources().getColor(R.color.white));
						status.setTextColor(context.getResources().getColor(R.color.white));
						
						lastPostion = position;
						flagbyfirst = false;
					}
					else {
						if(lastPostion == position) {
							convertView.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
							time.setTextColor(context.getResources().getColor(R.color.white));
							status.setTextColor(context.getResources().getColor(R.color.white));
						}
						else {
							time.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
							status.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
							convertView.setBackgroundColor(context.getResources().getColor(R.color.light_white));
						}
					}
					//填充边缘边框（蓝色）
					left_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					right_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					top_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					bottom_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
					
					flags.add(position);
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
				
				//填充边缘边框（蓝色）
				left_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				right_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				top_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				bottom_line.setBackgroundColor(context.getResources().getColor(R.color.blue_fluorescent));
				
				flags.add(position);
			}
			
			// Position 23 is the last of the 24 cells, so once it is bound the borders shared with
			// neighbouring cells are repainted for a grid four columns wide.
			if(position == 23) {
				// These lookups map adapter positions to child indexes from the first visible
				// position, and skip cells that are not attached as children.
				for (Object obj : unflags) {
					if((int)obj != 23) {
                   setLineColor(parent, (int)obj, R.id.bottom_line, R.color.white);
					setLineColor(parent, (int)obj, R.id.top_line, R.color.white);
					setLineColor(parent, (int)obj, R.id.right_line, R.color.white);
					setLineColor(parent, (int)obj, R.id.left_line, R.color.white);
					}
               }
               // For each free cell, the facing edge of each neighbour turns blue so that shared
               // borders look continuous. Position 5 colors the bottom of 1, the top of 9, the
               // left of 6 and the right of 4. Position 3 ends a row, since (3+1)%4 is 0, so it
               // colors only the top of 7 and the right of 2.
               for (Object obj : flags) {
            	   parent.getChildAt((int)obj);
            	   if((int)obj-4>=0){
            	   setLineColor(parent, (int)obj-4, R.id.bottom_line, R.color.blue_fluorescent);}
            	   if((int)obj+4<23){
            	   setLineColor(parent, (int)obj+4, R.id.top_line, R.color.blue_fluorescent);}
            	   if((int)obj != 22 && ((int)obj+1)%4 != 0)
            	   setLineColor(parent, (int)obj+1, R.id.left_line, R.color.blue_fluorescent);
            	   if((int)obj != 0 && ((int)obj-1)%4 != 3)
                   setLineColor(parent, (int)obj-1, R.id.right_line, R.color.blue_fluorescent);
               }
               // Clearing here keeps the next pass from repainting positions left over from an
               // earlier layout.
               flags.clear();
               unflags.clear();
			}
			return convertView;
		}
	}

	/**
	 * date has the form yyyy-MM-dd HH; text is a day word followed by the hour as HH:00.
	 */
	public interface OnSelectDateListener {
		public void onSelectDate(String date,String text);
	}
}
