/*
 * Bottom-anchored dialog with two wheels, one of seven days starting at a given date and one of
 * hourly slots from 08:00 to 23:00, where each day[i] string holds comma-separated flags and "1"
 * marks a booked slot. The constructor runs initViews, which works out today's remaining slots and
 * builds the label arrays, and then initAction, which attaches adapters and listeners. Scrolling
 * rebuilds the label arrays and adapters. Done checks the flag for the chosen slot and, when it is
 * free, sends "yyyy-MM-dd HH:00" to the callback.
 */
package cyrevik.ll.android.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.DateAdapterForTimeSelecter;
import cyrevik.ll.android.user.view.wheelview.OnWheelScrollListener;
import cyrevik.ll.android.user.view.wheelview.WheelView;

public class TimeSelecterDialog extends Dialog implements
		android.view.View.OnClickListener {
	private WheelView timeView;
	private WheelView dayView;
	private TextView title;
	private TextView done;
	private DateAdapterForTimeSelecter mdayAdapter;
	private DateAdapterForTimeSelecter mtimeAdapter;
	private String[] mDay;
	private String[][] mTime;
	private List<String> mdayList;
	private List<String> mtimeList;
	private String toTayDate;
	private int mtimeIndex = 0;
	private int mdayIndex = 0;
	private Dialog dialog;
	private Context context;
	private WheelViewCallback whellViewCallback;
	/**
	 * Index and original text of the time entry that currently carries a period prefix, so
	 * addMornning can restore it before prefixing another entry; -1 means none.
	 */
	private int mlastindex = -1;
	private String mlasttime = "";
	private String[] mlastLine = new String[16];
	private int mlastlineIndex = -1;
	private String[] day;
	/**
	 * Today's remaining slots, where mCurrentTimePos is the first slot index (0 = 08:00) and
	 * mCurrentTimelength is how many slots follow.
	 */
	private String[] mCurrentTime;
	private int mCurrentTimePos = 0;
	private int mCurrentTimelength = 16;
	/**
	 * When this is 1, the first two day labels read 明天/后天 instead of 今天/明天.
	 */
	private int misRevise = 0;

	public interface WheelViewCallback {
		public void whellViewDoneClick(String time);
	}

	public TimeSelecterDialog(Context context, String todaydate, String[] day,
			int isRevise) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.time_selecter);
		toTayDate = todaydate;
		misRevise = isRevise;
		this.day = day;
		this.context = context;
		initViews();
		initAction();
		dialog = this;
	}

	/**
	 * For hours 8 to 23, the first slot is the next full hour: at hour 14, pos is 7 and length is
	 * 9 (15:00 to 23:00). At hour 23, pos is 16 and length is 0, so today has no slots. Before
	 * 08:00, all 16 slots remain.
	 */
	private void getCurrentDay(Date strtodate) {
		int hour = strtodate.getHours();
		if (hour > 7 && hour < 24) {
			mCurrentTimePos = hour - 8 + 1;
			mCurrentTimelength = 16 - (hour - 8 + 1);
		} else if (hour < 8) {
			mCurrentTimePos = 0;
			mCurrentTimelength = 16;
		} else if (hour > 23) {
			mCurrentTimePos = 16;
			mCurrentTimelength = 0;
		}
		Log.d("getCurrentDay", "hour=" + hour + ",mCurrentTimePos"
				+ mCurrentTimePos + ",mCurrentTimelength" + mCurrentTimelength);
	}

	/*
	 * 设置适配器、确定按钮和滚轮的监听
	 */
	private void initAction() {
		mdayList = Arrays.asList(mDay);

		// Today's flags are read from offset mCurrentTimePos, so that flag pos+i lines up with
		// list entry i.
		mtimeList = Arrays
				.asList(isbook(mCurrentTime, day[0], mCurrentTimePos));
		mdayAdapter = new DateAdapterForTimeSelecter(context, mdayList);
		mtimeAdapter = new DateAdapterForTimeSelecter(context, mtimeList);
		timeView.setViewAdapter(mtimeAdapter);
		dayView.setViewAdapter(mdayAdapter);
		// day[i]以逗号分隔，标记相应的天每个时段是否被预约
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String day = (String) mdayAdapter.getItemText(mdayIndex);
				String time = (String) mtimeAdapter.getItemText(mtimeIndex);
				// Only today's list is shifted. With pos 7 and mtimeIndex 2, the flag read is
				// index 9, which is 17:00 and matches today's third entry.
				int length = mCurrentTimePos;
				if (mdayIndex != 0) {
					length = 0;
				}
				if (TimeSelecterDialog.this.day[mdayIndex].split(",")[mtimeIndex
						+ length].equals("1")) {
					Toast.makeText(context, "当前时间已被预约,请重新选择",
							Toast.LENGTH_LONG).show();
				} else {
					if (whellViewCallback != null) {
						Date strtodate = strToDate(toTayDate);
						Calendar c = Calendar.getInstance();
						c.setTime(strtodate);
						// 对日期进行加法运算
						c.add(Calendar.DAY_OF_YEAR, mdayIndex);
						SimpleDateFormat dateformat = new SimpleDateFormat(
								"yyyy-MM-dd");
						String[] mInitialTime;
						// Plain "HH:00" labels are rebuilt here because list entries carry booking
						// suffixes and period prefixes.
						if (mdayIndex == 0) {
							mInitialTime = new String[mCurrentTimelength];
							for (int k = 0; k < mCurrentTimelength; k++) {
								if (mCurrentTimePos + k + 8 < 10) {
									mInitialTime[k] = "0"
											+ (mCurrentTimePos + k + 8) + ":00";
								} else {
									mInitialTime[k] = (mCurrentTimePos + k + 8)
											+ ":00";
								}
							}
						} else {
							mInitialTime = new String[16];
							for (int i = 0; i < 16; i++) {
								if ((i + 8) < 10) {
									mInitialTime[i] = "0" + (i + 8) + ":00";
								} else {
									mInitialTime[i] = (i + 8) + ":00";
								}
							}
						}
						whellViewCallback.whellViewDoneClick(dateformat.format(c
								.getTime()) + " " + mInitialTime[mtimeIndex]);
						Log.e("TimeSelector", "时间为"
								+ dateformat.format(c.getTime()) + " "
								+ mInitialTime[mtimeIndex]);

						// The dialog closes only when a callback is set; without one, Done does
						// nothing beyond the booked check.
						dialog.dismiss();
					}
				}

			}
		});
		/*
		 * 监听滚轮的移动
		 */
		dayView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// isbook and addMornning append to the arrays in place, so they are regenerated
				// here to stop suffixes from piling up.
				initDays();
				initTimes();

				mdayIndex = dayView.getCurrentItem();
				// Changing the day resets the time wheel to its first slot.
				timeView.setCurrentItem(0);
				mtimeIndex = 0;
				String days = (String) mdayAdapter.getItemText(mdayIndex);
				// The selected label is matched against each day. Today uses the shifted
				// mCurrentTime array, and the other days use mTime[mdayIndex] with the flags of
				// the same day.
				if (days.equals(mDay[0])) {
					mtimeList = Arrays.asList(isbook(mCurrentTime, day[0],
							mCurrentTimePos));
				}
				if (days.equals(mDay[1])) {
					mtimeList = Arrays
							.asList(isbook(mTime[mdayIndex], day[1]));
				}
				if (days.equals(mDay[2])) {
					mtimeList = Arrays
							.asList(isbook(mTime[mdayIndex], day[2]));
				}
				if (days.equals(mDay[3])) {
					mtimeList = Arrays
							.asList(isbook(mTime[mdayIndex], day[3]));
				}
				if (days.equals(mDay[4])) {
					mtimeList = Arrays
							.asList(isbook(mTime[mdayIndex], day[4]));
				}
				if (days.equals(mDay[5])) {
					mtimeList = Arrays
							.asList(isbook(mTime[mdayIndex], day[5]));
				}
				if (days.equals(mDay[6])) {
					mtimeList = Arrays
							.asList(isbook(mTime[mdayIndex], day[6]));
				}
				mtimeAdapter = new DateAdapterForTimeSelecter(context,
						mtimeList);
				timeView.setViewAdapter(mtimeAdapter);
				mdayAdapter = new DateAdapterForTimeSelecter(context, mdayList);
				// A new day adapter is given the selected index so it can mark the current day.
				mdayAdapter.setCurrentIndex(mdayIndex);
				dayView.setViewAdapter(mdayAdapter);
				// The lists were rebuilt without prefixes, so there is no earlier entry to
				// restore.
				mlastindex = -1;
				mlasttime = "";

			}
		});

		timeView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				mtimeIndex = timeView.getCurrentItem();
				// Today's array is shifted, so pos is passed to let addMornning work out the
				// period from the absolute slot.
				if (mdayIndex == 0) {
					addMornning(mCurrentTime, mCurrentTimePos);
				} else {
					addMornning(mTime[mdayIndex], 0);
				}
				mtimeAdapter = new DateAdapterForTimeSelecter(context,
						mtimeList);
				mtimeAdapter.setCurrentIndex(mtimeIndex);
				timeView.setViewAdapter(mtimeAdapter);
			}
		});
	}
	/**
	 * Restores the entry prefixed before, then prefixes the selected entry with its period.
	 * Absolute slots 0–4 (08–12:00) get 上午, 5–9 (13–17:00) get 下午, and 10–15 (18–23:00) get 晚上.
	 * For example, pos 7 and index 1 give slot 8, which is 16:00 and gets 下午.
	 */
	private void addMornning(String[] list,int position) {
		if (mlastindex != -1) {
			list[mlastindex] = mlasttime;
		}
		mlastindex = mtimeIndex;
		mlasttime = list[mtimeIndex];
		int newmtimeIndex=mtimeIndex+position;
		switch (newmtimeIndex) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			list[mtimeIndex] = "上午\t\t\t" + list[mtimeIndex];
			break;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			list[mtimeIndex] = "下午\t\t\t" + list[mtimeIndex];
			break;
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			list[mtimeIndex] = "晚上\t\t\t" + list[mtimeIndex];
			break;
		default:
			break;
		}
		mtimeList = Arrays.asList(list);
	}

	/*
	 * 用来判断时间是否被约满
	 */
	private String[] isbook(String[] mtimew,String time,int initPostion){
		String[] isbook=time.split(",");
		for(int i=0;i<isbook.length-initPostion;i++){
			if(isbook[i+initPostion].equals("1")){
				mtimew[i]=mtimew[i]+"\t\t约满";
			}else{
				mtimew[i]=mtimew[i]+"\t\t\t\t\t\t";
			}
		}
		return mtimew;
	}
	/**
	 * Version with no offset, used for days after today, whose lists start at 08:00.
	 */
	private String[] isbook(String[] mtime, String time) {
		return isbook(mtime, time, 0);
	}

	private void initViews() {
		// Must run before initTimes, because mCurrentTimelength sets the size of mCurrentTime.
		getCurrentDay(strToDate(toTayDate));
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.view_animation);
		timeView = (WheelView) findViewById(R.id.time);
		dayView = (WheelView) findViewById(R.id.day);
		title = (TextView) findViewById(R.id.whell_view_textview);
		done = (TextView) findViewById(R.id.done);

		// mTime must be allocated before initTimes fills it.
		mTime = new String[7][16];
		initTimes();
		initDays();

	}

	/*
	 * 初始化时间
	 */

	private void initTimes() {
		mCurrentTime = new String[mCurrentTimelength];
		for (int k = 0; k < mCurrentTimelength; k++) {
			// Hours below 10 are zero-padded, giving "08:00" and "09:00".
			if (mCurrentTimePos + k + 8 < 10) {
				mCurrentTime[k] = "0" + (mCurrentTimePos + k + 8) + ":00";
			} else {
				mCurrentTime[k] = (mCurrentTimePos + k + 8) + ":00";
			}
		}
		for (int j = 0; j < 7; j++) {
			for (int i = 0; i < 16; i++) {
				if ((i + 8) < 10) {
					mTime[j][i] = "0" + (i + 8) + ":00";
				} else {
					mTime[j][i] = (i + 8) + ":00";
				}
			}
		}
	}

	/*
	 * 初始化天数
	 */
	private void initDays() {
		// Builds seven "MM月dd日(weekday)" labels, adding one day per step. Calendar's DAY_OF_WEEK
		// runs from 1 (Sunday) to 7 (Saturday) and wraps past 7. For example, Friday (6) plus 3
		// gives 9, then 2, which is Monday.
		mDay = new String[7];

		Date strtodate = strToDate(toTayDate);
		Calendar c = Calendar.getInstance();
		c.setTime(strtodate);
		int week = c.get(Calendar.DAY_OF_WEEK);
		for (int i = 0; i < mDay.length; i++) {
			if (i != 0) {
				// 对日期进行加法运算
				c.add(Calendar.DAY_OF_YEAR, 1);
			}
			SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
			mDay[i] = format.format(c.getTime());
			int newWeek;
			if (week + i > 7) {
				newWeek = week + i - 7;
			} else {
				newWeek = week + i;
			}
			switch (newWeek) {
			case 1:
				mDay[i] = mDay[i] + "(周日)";
				break;
			case 2:
				mDay[i] = mDay[i] + "(周一)";
				break;
			case 3:
				mDay[i] = mDay[i] + "(周二)";
				break;
			case 4:
				mDay[i] = mDay[i] + "(周三)";
				break;
			case 5:
				mDay[i] = mDay[i] + "(周四)";
				break;
			case 6:
				mDay[i] = mDay[i] + "(周五)";
				break;
			case 7:
				mDay[i] = mDay[i] + "(周六)";
				break;
			default:
				break;
			}
			// The date text of the first two entries is replaced with relative-day words.
			if (misRevise == 1) {
				if (i == 0) {
					mDay[i] = "明天";
				}
				if (i == 1) {
					mDay[i] = "后天";
				}
			} else {
				if (i == 0) {
					mDay[i] = "今天";
				}
				if (i == 1) {
					mDay[i] = "明天";
				}
			}

		}
	}

	/**
	 * 将"yyyy-MM-dd HH"格式字符串转为日期
	 */
	public Date strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH");
		ParsePosition pos = new ParsePosition(0);
		return formatter.parse(strDate, pos);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Must be set before Done is pressed, otherwise a free slot is not reported and the dialog
	 * stays open.
	 */
	public void setWhellViewCallback(WheelViewCallback whellViewCallback) {
		this.whellViewCallback = whellViewCallback;
	}

}
