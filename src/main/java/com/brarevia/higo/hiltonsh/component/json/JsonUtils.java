/*
 * Converts between JSON text and objects with Gson. fromJson unescapes HTML entities first and
 * reads dates as "yyyy-MM-dd HH:mm:ss"; null input or a syntax error yields null. fromJsonArray
 * splits an array with org.json and parses each element on its own through fromJson, so an element
 * with a syntax error becomes a null entry, and text that is not a valid array gives an empty
 * list.
 */
package com.brarevia.higo.hiltonsh.component.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtils {
	public static Object fromJson(String json, Class<?> classOfT) {
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		try {
			if (json != null)
				return gson.fromJson(StringEscapeUtils.unescapeHtml4(json), classOfT);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String toJson(Object src) {
		return new Gson().toJson(src);
	}

	public static String toJsonList(List<Object> list) {
		return new Gson().toJson(list, new ObjectListToken().getType());
	}

	public static List<Object> fromJsonArray(String json, Class<?> clasz) {
		List<Object> list = new ArrayList<Object>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				list.add(fromJson(array.get(i).toString(), clasz));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
