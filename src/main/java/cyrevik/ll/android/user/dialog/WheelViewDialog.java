/*
 * Bottom-aligned dialog for picking a date with year, month and day wheels. Each wheel is backed
 * by a DateAdapterForTimeSelecter that highlights its current row. The constructor sets up the
 * window and the done button; initData must run next to fill the wheels and attach the scroll
 * listeners. When the year or month wheel stops, updateDays trims the month and day wheels so no
 * date after maxDate can be chosen. Done sends the picked date, with year, month and day joined by
 * pattern, then closes the dialog.
 */
package cyrevik.ll.android.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cyrevik.ll.android.user.R;
import cyrevik.ll.android.user.adapter.DateAdapterForTimeSelecter;
import cyrevik.ll.android.user.view.wheelview.OnWheelScrollListener;
import cyrevik.ll.android.user.view.wheelview.WheelView;

/**
 * 出生日期选择框: 年、月、日三个滚轮, 确定后回调 "年{pattern}月{pattern}日"
 */
public class WheelViewDialog extends Dialog {
	/**
	 * First year on the wheel. Year index i stands for START_YEAR + i, as getYear computes.
	 */
	private static final int START_YEAR = 1930;
	/**
	 * Age assumed when the age view does not hold a number.
	 */
	private static final int DEFAULT_AGE = 30;

	private WheelView yearView;
	private WheelView monthView;
	private WheelView dayView;
	private TextView title;
	private Context context;
	/**
	 * The latest date that can be picked; its year is the last on the year wheel.
	 */
	private Calendar maxDate = Calendar.getInstance();
	/**
	 * Separator placed between year, month and day in the done callback.
	 */
	private String pattern = "-";
	private WheelViewCallback whellViewCallback;

	public interface WheelViewCallback {
		public void whellViewDoneClick(String data);
	}

	public WheelViewDialog(Context context, Date date) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wheel_view_dialog);
		this.context = context;
		// Only the year, month and day of month of date are used as the upper bound.
		maxDate.setTime(date);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.view_animation);
		title = (TextView) findViewById(R.id.whell_view_textview);
		yearView = (WheelView) findViewById(R.id.year);
		monthView = (WheelView) findViewById(R.id.month);
		dayView = (WheelView) findViewById(R.id.day);
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (whellViewCallback != null) {
					// Month and day indexes start at 0, hence the +1 and twoDigits: month index 2
					// and day index 6 give 03 and 07, joined to the year by pattern.
					whellViewCallback.whellViewDoneClick(getYear() + pattern
							+ twoDigits(monthView.getCurrentItem() + 1) + pattern
							+ twoDigits(dayView.getCurrentItem() + 1));
				}
				dismiss();
			}
		});
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	/**
	 * 返回日期中年月日之间的分隔符
	 */
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	/**
	 * 填充滚轮; ageView显示的年龄决定初始选中的出生年份, 没有年龄时为30岁
	 */
	public void initData(TextView ageView) {
		int age = DEFAULT_AGE;
		try {
			// Any text that is not a number, such as an empty view, keeps the default of 30.
			age = Integer.parseInt(ageView.getText().toString().trim());
		} catch (NumberFormatException e) {
			// no age shown yet
		}
		int lastYear = maxDate.get(Calendar.YEAR);
		List<String> years = new ArrayList<String>();
		for (int y = START_YEAR; y <= lastYear; y++) {
			years.add(y + "年");
		}
		List<String> months = new ArrayList<String>();
		for (int m = 1; m <= 12; m++) {
			months.add(m + "月");
		}
		// The index is the birth year (lastYear - age) minus START_YEAR, clamped to the list. Age
		// 30 selects the row 30 before the last. An age too large for the list selects the first
		// year, and a negative age selects the last year.
		int yearIndex = Math.max(0, Math.min(years.size() - 1, lastYear - age - START_YEAR));
		setWheel(yearView, years, yearIndex);
		// The month wheel starts at January; updateDays then shortens it if the selected year is
		// maxDate's year.
		setWheel(monthView, months, 0);
		// Builds the day wheel for the selected year and month, with day 1 selected.
		updateDays(0);

		OnWheelScrollListener listener = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				((DateAdapterForTimeSelecter) wheel.getViewAdapter()).setCurrentIndex(wheel.getCurrentItem());
				// A year change can change both the month count and the day count, and a month
				// change can change the day count; a day change needs no rebuild. The current day
				// index is passed so the chosen day survives the rebuild.
				if (wheel != dayView) {
					updateDays(dayView.getCurrentItem());
				}
			}
		};
		yearView.addScrollingListener(listener);
		monthView.addScrollingListener(listener);
		dayView.addScrollingListener(listener);
	}

	/**
	 * 按选中的年月重建日滚轮, 保留选中的日(超过当月天数时取最后一天)
	 */
	private void updateDays(int dayIndex) {
		boolean lastYear = getYear() == maxDate.get(Calendar.YEAR);
		// Calendar.MONTH starts at 0, so in maxDate's year a maxDate in March gives 3 months;
		// every other year gives 12.
		int monthCount = lastYear ? maxDate.get(Calendar.MONTH) + 1 : 12;
		List<String> months = new ArrayList<String>();
		for (int m = 1; m <= monthCount; m++) {
			months.add(m + "月");
		}
		// Keeps the month selection but caps it to the new count: month index 10 becomes index 2
		// when the year changes to one with 3 months.
		setWheel(monthView, months, Math.min(monthView.getCurrentItem(), monthCount - 1));
		Calendar c = Calendar.getInstance();
		// clear() drops the current time fields, so only the year, month and day set next count.
		c.clear();
		c.set(getYear(), monthView.getCurrentItem(), 1);
		// Real length of that month, leap years included: February gives 29 in a leap year and 28
		// otherwise.
		int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// In maxDate's own month, the days stop at maxDate's day of month.
		if (lastYear && monthView.getCurrentItem() == maxDate.get(Calendar.MONTH)) {
			days = maxDate.get(Calendar.DAY_OF_MONTH);
		}
		List<String> list = new ArrayList<String>();
		for (int d = 1; d <= days; d++) {
			list.add(d + "日");
		}
		// Caps the day index: index 30 (the 31st) in a 30-day month becomes 29.
		setWheel(dayView, list, Math.min(dayIndex, days - 1));
	}

	private void setWheel(WheelView wheel, List<String> items, int index) {
		// Each call attaches a new adapter, replacing both the item list and the highlight. The
		// index is set on the adapter before the wheel reads it.
		DateAdapterForTimeSelecter adapter = new DateAdapterForTimeSelecter(context, items);
		adapter.setCurrentIndex(index);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(index);
	}

	private int getYear() {
		return START_YEAR + yearView.getCurrentItem();
	}

	private static String twoDigits(int n) {
		// Pads single-digit numbers: 3 gives "03", and 12 stays "12".
		return n < 10 ? "0" + n : "" + n;
	}

	public void setWhellViewCallback(WheelViewCallback whellViewCallback) {
		this.whellViewCallback = whellViewCallback;
	}
}
