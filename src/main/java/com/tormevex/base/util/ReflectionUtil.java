/*
 * Turns a JSON object into a map, building typed objects for array entries by matching JSON keys
 * to declared field names. fillMapByReflect copies every key and converts array values element by
 * element through fill. fill creates the type with its no-argument constructor and sets each field
 * whose name appears in the object.
 */
package com.tormevex.base.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReflectionUtil {

	/** The keys of json; an array of objects becomes a List of type, fields filled by name. */
	public static Map<String, Object> fillMapByReflect(Class<?> type, JSONObject json)
			throws JSONException {
		Map<String, Object> map = new HashMap<>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = json.get(key);
			if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				List<Object> list = new ArrayList<>();
				for (int i = 0; i < array.length(); i++) {
					// Every array element must be an object, otherwise getJSONObject throws
					// JSONException.
					list.add(fill(type, array.getJSONObject(i)));
				}
				value = list;
			}
			map.put(key, value);
		}
		return map;
	}

	private static Object fill(Class<?> type, JSONObject json) throws JSONException {
		try {
			Object item = type.newInstance();
			for (Field field : type.getDeclaredFields()) {
				String name = field.getName();
				if (json.has(name)) {
					field.setAccessible(true);
					// Long fields use getLong because a small JSON number such as 1 parses as an
					// Integer, which a Long field would reject.
					field.set(item, field.getType() == Long.class ? json.getLong(name) : json.get(name));
				}
			}
			return item;
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown as JSONException, so callers handle a single
			// checked type.
			throw new JSONException(e.toString());
		}
	}
}
