/*
 * Parses a server JSON object into a UseableTimeBean: keys "0" to "3" hold bracketed lists that
 * become string lists, and keys "day0" to "day3" hold yyyy-MM-dd dates. Any JSONException, such as
 * a missing key, yields null, while a badly formed date throws ParseException to the caller.
 */
package cyrevik.ll.android.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cyrevik.ll.android.user.pojo.UseableTimeBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 服务器接收到字符串json转换为 list的类
 *
 */
public class JsonUtil {
	public static UseableTimeBean jsonParser(String str) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		UseableTimeBean useableTimeBean = new UseableTimeBean();
		JSONTokener jsTokener = new JSONTokener(str);
		JSONObject jsonObject = null;
		try {
			jsonObject = (JSONObject) jsTokener.nextValue();
			System.out.println("time");
			String d0 = jsonObject.getString("0");
			String d1 = jsonObject.getString("1");
			String d2 = jsonObject.getString("2");
			String d3 = jsonObject.getString("3");
			System.out.println(d1);
			String day3 = jsonObject.getString("day3");
			String day2 = jsonObject.getString("day2");
			String day1 = jsonObject.getString("day1");
			String day0 = jsonObject.getString("day0");
			useableTimeBean.d0 = (ArrayList) parseStringToList(d0);
			useableTimeBean.d1 = (ArrayList) parseStringToList(d1);
			useableTimeBean.d2 = (ArrayList) parseStringToList(d2);
			useableTimeBean.d3 = (ArrayList) parseStringToList(d3);
			useableTimeBean.day1 = sdf.parse(day1);
			useableTimeBean.day2 = sdf.parse(day2);
			useableTimeBean.day3 = sdf.parse(day3);
			useableTimeBean.day0 = sdf.parse(day0);
			System.out.println("day3:" + day3);

		} catch (JSONException ex) {
			// 解析失败时返回 null
			useableTimeBean = null;
		}

		return useableTimeBean;
	}

	/**
	 * Drops the first character and everything from the last ']' on, then splits on commas and
	 * trims each piece. For example "[a, b]" becomes [a, b], and "[]" becomes a list holding one
	 * empty string. Quotes around items are kept.
	 */
	private static List parseStringToList(String str) {
		// json 转换为list 时候对于引号的处理有待考虑
		int index = str.lastIndexOf(']');
		str = str.substring(1, index);
		List<String> list = new ArrayList<String>();
		String[] strContent = str.split(",");
		for (int i = 0; i < strContent.length; i++) {
			list.add(strContent[i].trim());
		}
		return list;

	}

}
