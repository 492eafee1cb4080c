package com.github.jjobes.slidedatetimepicker;

public abstract class SlideDayTimeListener {

	/**
	 * Called when the SlideDayTimePicker date is set (OK clicked).
	 */
	public abstract void onDayTimeSet(int day, int hour, int minute);

	/**
	 * Called when the SlideDayTimePicker is canceled (cancel clicked).
	 * 
	 */
	public void onDayTimeCancel() {

	}

}
