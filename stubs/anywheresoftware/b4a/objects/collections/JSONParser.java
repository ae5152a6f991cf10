// Stands in for the B4A runtime's JSONParser: objects become Maps (java.util.Map values inside),
// arrays java.util.Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws Exception {
		Map map = new Map();
		map.setObject((java.util.Map<?, ?>) convert(new JSONObject(text)));
		return map;
	}

	private static Object convert(Object value) throws Exception {
		if (value instanceof JSONObject) {
			LinkedHashMap<String, Object> map = new LinkedHashMap<>();
			for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(((JSONObject) value).get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			ArrayList<Object> list = new ArrayList<>();
			for (int i = 0; i < ((JSONArray) value).length(); i++) {
				list.add(convert(((JSONArray) value).get(i)));
			}
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
