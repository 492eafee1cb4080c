/*
 * Contract for filling an object from JSON, given either raw text or a parsed JSONObject.
 */
package cyrevik.ll.android.user.pojo;

import org.json.JSONObject;

public interface JsonInterface {
	public void readFromJson(String jsonString);
	public void readFromJson(JSONObject jsonObject);
}
