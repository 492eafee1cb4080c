/*
 * Holds a therapist's seven-day availability as one raw flag string per day, plus the server's
 * current time and a flag that shifts the first day. All fields are public and have read-only
 * getters. Readers must split each day string on commas themselves.
 */
package cyrevik.ll.android.user.pojo;

/**
 * 技师7天内可预约的时间
 * day0..day6: 每天16个以逗号分隔的标志, 对应08:00到23:00每个整点, "1"为已约满
 */
public class TimerSelceterInfo {
	public String date;// 服务器当前时间 "yyyy-MM-dd HH"
	public int isRevise;// 1: 第一天从明天开始
	public String day0;
	public String day1;
	public String day2;
	public String day3;
	public String day4;
	public String day5;
	public String day6;

	public String getDate() {
		return date;
	}

	public int getIsRevise() {
		return isRevise;
	}

	public String getDay0() {
		return day0;
	}

	public String getDay1() {
		return day1;
	}

	public String getDay2() {
		return day2;
	}

	public String getDay3() {
		return day3;
	}

	public String getDay4() {
		return day4;
	}

	public String getDay5() {
		return day5;
	}

	public String getDay6() {
		return day6;
	}
}
