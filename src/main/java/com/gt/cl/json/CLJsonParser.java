package com.gt.cl.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Fills a bean from a JSON object by the @CLJsonMapping keys on its getters (String and int
 * properties). Malformed JSON leaves the bean as it is; so does a missing or null key, or a value
 * that does not convert.
 */
public class CLJsonParser {

	public CLJsonParser() {
	}

	public void parseJsonToBean(String json, Object bean) {
		JSONObject object;
		try {
			object = new JSONObject(json);
		} catch (JSONException e) {
			return;
		}
		for (Method getter : bean.getClass().getMethods()) {
			CLJsonMapping mapping = getter.getAnnotation(CLJsonMapping.class);
			if (mapping == null || !getter.getName().startsWith("get") || object.isNull(mapping.tagPath())) {
				continue;
			}
			Class<?> type = getter.getReturnType();
			try {
				Object value = type == int.class ? (Object) object.getInt(mapping.tagPath()) : object.getString(mapping.tagPath());
				bean.getClass().getMethod("set" + getter.getName().substring(3), type).invoke(bean, value);
			} catch (JSONException e) {
				// the value does not convert: the property stays as it is
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot fill " + bean.getClass().getName(), e);
			}
		}
	}
}
