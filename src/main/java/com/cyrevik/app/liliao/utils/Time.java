/*
 * Parses and reformats date-time strings and epoch milliseconds, computes weekday and age, and
 * labels time slots. Formatting goes through one static SimpleDateFormat whose pattern is shared
 * state: each method that uses it applies its own pattern first, and the string methods switch it
 * from the input pattern to the output pattern between parse and format, so no call relies on the
 * pattern another left behind.
 */
package com.cyrevik.app.liliao.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Time {

  // 时间格式化
  private static SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat
      .getInstance();
  /**
   * Input layout for every single-string formatter here; text in any other layout fails to parse,
   * and those methods then return an empty string.
   */
  private static String DEFAULT_IN = "yyyy-MM-dd HH:mm:ss";
  private static String DEFAULT_OUT = "MM/dd HH:mm";
  private static String DATE_OUT = "MM/dd HH:mm";
  private static String DATE_OUT1 = "yyyy年MM月dd日  HH:mm";
  private static String DATE_OUT2 = "yyyy-MM-dd";
  private static String DATE_OUT3 = "HH:mm";
  private static String DATE_OUT4 = "yyyy.MM.dd";
  private static String DATE_OUT5 = "MM月dd日";
  private static String DATE_OUT6 = "yyyy年MM月dd日";
  private static String DATE_OUT7= "yyyy/MM/dd";
  private static String DATE_OUT8 = "yyyy-MM-dd HH:mm";

  public static String detail(long dateTime){
    Date date = new Date(dateTime);
    format.applyPattern(DEFAULT_OUT);
    return format.format(date);
  }
  public static String detail(String dateTimeStr) {
    return detail(dateTimeStr, DEFAULT_OUT);
  }


  public static String detail3(String dateTimeStr) {
    return detail(dateTimeStr, DATE_OUT3);
  }

  public static String detail4(String dateTimeStr) {
    return detail(dateTimeStr, DATE_OUT4);
  }
  public static String out2(String dateTimeStr) {
    return detail(dateTimeStr, DATE_OUT2);
  }

  public static String out2(long dateTime) {
    Date date = new Date(dateTime);
    format.applyPattern(DATE_OUT2);
    return format.format(date);
  }
  public static String out3(long dateTime) {
    Date date = new Date(dateTime);
    format.applyPattern(DATE_OUT3);
    return format.format(date);
  }
  /**
   * Passing the long straight to format works because DateFormat treats a Number as epoch
   * milliseconds.
   */
  public static String out8(long  dateTime){
    format.applyLocalizedPattern(DATE_OUT8);
    return  format.format(dateTime);
  }
  public static String out4(long  dateTime){
    format.applyLocalizedPattern(DATE_OUT5);
    return  format.format(dateTime);
  }
  public static String out5(long  dateTime){
    format.applyLocalizedPattern(DATE_OUT6);
    return  format.format(dateTime);
  }
  public static String out6(long  dateTime){
    format.applyLocalizedPattern(DATE_OUT7);
    return  format.format(dateTime);
  }

  /**
   * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is 0 for Sunday through 6
   * for Saturday.
   */
  public static int getWeekOfDate(long dt) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(dt);
    int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
    if (week < 0) {
      week = 0;
    }
    return week;
  }

  /**
   * 订单列表时间显示
   */
  public static String justDate(String dateTimeStr) {

    return detail(dateTimeStr, DATE_OUT);
  }

  /**
   * 2012年12月12日 12:12
   */
  public static String local(String dateTimeStr) {

    return detail(dateTimeStr, DATE_OUT1);
  }

  /**
   * Null, empty and unparseable input all return an empty string, so callers cannot tell them
   * apart.
   */
  public static String detail(String dateTimeStr, String type) {
    if (dateTimeStr == null || "".equals(dateTimeStr)) {
      return "";
    }

    String result;

    format.applyPattern(DEFAULT_IN);
    try {
      Date date = format.parse(dateTimeStr);
      format.applyPattern(type);
      result = format.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
      result = "";
    }

    return result;
  }

  public static String detail2(String dateTimeStr, String input, String output) {
    if (dateTimeStr == null || "".equals(dateTimeStr)) {
      return "";
    }

    String result;

    format.applyPattern(input);
    try {
      Date date = format.parse(dateTimeStr);
      format.applyPattern(output);
      result = format.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
      result = "";
    }

    return result;
  }

  /**
   * 根据生日计算年龄
   *
   * @param birthDay 生日
   * @return 年龄
   * @throws Exception
   */
  public static int getAge(Date birthDay) throws Exception {
    Calendar cal = Calendar.getInstance();

    // A birthday later than now yields 0 rather than a negative age.
    if (cal.getTime().before(birthDay)) {
      return 0;
    }

    int yearNow = cal.get(Calendar.YEAR); // 当前年份
    int monthNow = cal.get(Calendar.MONTH); // 当前月份
    int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期

    cal.setTime(birthDay);
    int yearBirth = cal.get(Calendar.YEAR);
    int monthBirth = cal.get(Calendar.MONTH);
    int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

    int age = yearNow - yearBirth; // 计算整岁数

    // Subtracts a year when this year's birthday has not come yet: born in month index 5 on day
    // 20, on month 5 day 10 thirty years later the age is 29, and on day 20 it is 30.
    if (monthNow <= monthBirth) {
      if (monthNow == monthBirth) {
        if (dayOfMonthNow < dayOfMonthBirth) {
          age--;
        }
      } else {
        age--;
      }
    }
    return age;
  }

  /**
   * Parses with a fresh formatter, not the shared one; a ParseException reaches the caller.
   */
  public static int getAge(String strBirthDay, String strPattern)
      throws Exception {
    DateFormat df = new SimpleDateFormat(strPattern);
    Date birthDay = df.parse(strBirthDay);
    return getAge(birthDay);
  }

  public static String[] addMorning(String[] time, int index, int lastindex, String lastime) {
    // Restores the previously labelled slot to its plain text unless lastindex is -1, so only the
    // current slot carries a prefix. Slots 0 to 4 get 上午, 5 to 9 get 下午 and 10 to 15 get 晚上; other
    // indices stay unchanged, and the same array is changed in place and returned.
    if(lastindex!=-1)
    time[lastindex] = lastime;
    switch (index) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        time[index] = "上午  " + time[index];
        break;
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
        time[index] = "下午  " + time[index];
        break;
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        time[index] = "晚上  " + time[index];
        break;
    }
    return time;
  }
}
