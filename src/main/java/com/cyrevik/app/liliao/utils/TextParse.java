/*
 * Static helpers that validate an amount string and format numbers with DecimalFormat patterns.
 */
package com.cyrevik.app.liliao.utils;

import java.text.DecimalFormat;

/**
 * 文字与数字的转换
 */
public class TextParse {

    /** 是否为金额数字: 整数或最多两位小数 */
    public static boolean verifyNumber(String text) {
        // Accepts digits only, with no sign or separator: "0" and "12.5" pass; "-1", "1,000" and
        // "1." fail.
        return text != null && text.matches("\\d+(\\.\\d{1,2})?");
    }

    /** 数字最多保留两位小数(去掉末尾的0), 后接单位. 例: 12.50, "元" -> "12.5元" */
    public static String lengthParse(double value, String unit) {
        return new DecimalFormat("0.##").format(value) + (unit == null ? "" : unit);
    }

    /** 金额, 两位小数 */
    public static String getFormatMoney(double money) {
        // Always shows two decimals, for example 3 becomes "3.00". Rounding uses DecimalFormat's
        // default half-even mode.
        return new DecimalFormat("0.00").format(money);
    }
}
