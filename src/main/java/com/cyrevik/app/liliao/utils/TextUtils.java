/*
 * Formats money to two decimals and maps a sex code, given as int or string, to a Chinese label.
 */
package com.cyrevik.app.liliao.utils;

import java.text.DecimalFormat;

public class TextUtils {

  public static String getFormatMoney(double money) {

    // Always two places: 12.5 becomes "12.50".
    DecimalFormat df = new DecimalFormat("0.00");
    return df.format(money);

  }

  public static class SexUtils {
    private static final int SEX_MALE = 0;
    public static String getSexStr(int sex) {
      String sexStr;
      //判断是否是男性
      switch (sex) {
        case SEX_MALE:
          sexStr = "男";
          break;
        default:
          sexStr = "女";
          break;
      }
      return sexStr;
    }

    public static String getSexStr(String sex) {
      int sexCode;
      try {
        sexCode = Integer.parseInt(sex);
      } catch (NumberFormatException e) {
        return getSexStr(SEX_MALE);
      }
      return getSexStr(sexCode);
    }
  }

}
