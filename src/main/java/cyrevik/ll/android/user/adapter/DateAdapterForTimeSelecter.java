/*
 * Supplies the text rows of a wheel picker from a list of strings. Each row is built as a centered
 * single-line TextView, and the row at currentIndex is drawn larger and in the highlight color.
 * Each time the highlighted index is set, the registered observers are told of a change so the
 * wheel can redraw its rows.
 */
package cyrevik.ll.android.user.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevik.app.liliao.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.R;

/**
 * 预约时间滚轮的文字适配器, 当前选中的一项高亮显示
 */
public class DateAdapterForTimeSelecter implements WheelViewAdapter {
	private Context context;
	private List<String> list;
	/**
	 * Index of the highlighted row. It is not checked against the list size, so a value outside
	 * the list highlights no row.
	 */
	private int currentIndex = 0;
	/**
	 * Observers that registerDataSetObserver adds; setCurrentIndex calls onChanged on each of
	 * them.
	 */
	private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	public DateAdapterForTimeSelecter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * 设置高亮的一项
	 */
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		for (DataSetObserver observer : observers) {
			observer.onChanged();
		}
	}

	public CharSequence getItemText(int index) {
		return list.get(index);
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// A recycled view is reused only if it is a TextView; otherwise a new one is created.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// 10dp of padding converted to pixels: at density 2.0 this gives 20px on every side.
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setText(getItemText(index));
		if (index == currentIndex) {
			// setTextSize(float) takes scaled pixels, so the highlighted row is 18sp and the other
			// rows are 16sp.
			textView.setTextSize(18);
			textView.setTextColor(context.getResources().getColor(R.color.blue_fluorescent));
		} else {
			textView.setTextSize(16);
			textView.setTextColor(context.getResources().getColor(R.color.grayfont));
		}
		return textView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
