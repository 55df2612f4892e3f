/*
 * Holds one Gson instance behind a singleton and turns JSON text into objects or lists. It returns
 * null instead of throwing when the input is null or fails to parse.
 */
package com.talvirio.android.hightway.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 网络数据分析
 */
public class JsonParser2{

	private GsonBuilder gsonBuilder;
	private Gson gson;

	/**
	 * Created eagerly when the class loads; all callers share this Gson, which can be used from
	 * several threads.
	 */
	private static final JsonParser2 instance = new JsonParser2();

	private JsonParser2() {
		gsonBuilder = new GsonBuilder();
		gson = gsonBuilder.create();
	}

	public static JsonParser2 getInstance() {
		return instance;
	}

	/**
	 * 解析对象
	 */
	public <T> T fromJson(String json, Class<T> clazz) {
		// Stays null for null input or for any parse error, which is only printed.
		T dto = null;
		if (json != null) {
			try {
				dto = gson.fromJson(json.toString(), clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dto;
	}

	/**
	 * 解析对象链表
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> fromJsonList(String json, Type type){
		List<T> list = null;
		if (json != null) {
			try {

				// type must describe the full list type, for example one built with Gson's
				// TypeToken; the result is cast to List<T> without a check.
				list = gson.fromJson(json.toString(), type);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

}
