/*
 * Fills a subclass's own fields from JSON by reflection, matching each field name to a key. Both
 * overloads walk getDeclaredFields of the runtime class, so inherited fields stay untouched. They
 * skip fields marked NotJsonField or named CREATOR. Values are set as org.json returns them, and a
 * type the field cannot take throws IllegalArgumentException. Errors are printed and swallowed,
 * leaving the fields before the failing one already set.
 */
package cyrevik.ll.android.user.pojo;

import android.util.Log;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @point 实体类实现从Json字符串转化为javabean
 * 
 */

public abstract class JsonEntity implements JsonInterface {

	/**
	 * Malformed text fails in the JSONObject constructor, before any field is set.
	 */
	@Override
	public void readFromJson(String jsonString) {
		try {

			Field[] fields = this.getClass().getDeclaredFields();
			NotJsonField njf;
			JSONObject jo = new JSONObject(jsonString);
			for (Field field : fields) {
				njf = field.getAnnotation(NotJsonField.class);
				if (njf == null&&(!field.getName().equals("CREATOR"))) {// 跳过无法映射为Json数据的Field
					field.setAccessible(true);
					// A missing key keeps the field's current value.
					if (!jo.has(field.getName())) {
						continue;
					}
					Object obj = jo.get(field.getName());
					// A JSON null on a boolean field becomes false.
					if (field.getType().equals(boolean.class)) {
						if (obj == null || obj == JSONObject.NULL) {
							field.set(this, false);
						} else {
							field.set(this, obj);
						}
					} else {
						Log.e("lanlong", field.getName());
						field.set(this, jo.get(field.getName()));
					}
				}
			}

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void readFromJson(JSONObject jo) {
		try {

			Field[] fields = this.getClass().getDeclaredFields();
			NotJsonField njf;
			for (Field field : fields) {
				njf = field.getAnnotation(NotJsonField.class);
				if (njf == null&&(!field.getName().equals("CREATOR"))) {// 跳过无法映射为Json数据的Field
					field.setAccessible(true);
					if(jo.has(field.getName())) {
					Object obj = jo.get(field.getName());
					if(obj == null){
						Log.e("lanlong", field.getName()+"...null");
					}
					if (field.getType().equals(boolean.class)) {
						if (obj == null || obj == JSONObject.NULL) {
							field.set(this, false);
						} else {
							field.set(this, obj);
						}
					} else if(field.getType().equals(String.class)) {//object发现有可能会变为null
						if(obj == null || obj == JSONObject.NULL) {
							field.set(this, "");
						} else {
							field.set(this, obj);
						}
				} else {
					field.set(this, jo.get(field.getName()));
				}
				}
				}
			}

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
