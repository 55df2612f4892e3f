/*
 * Wraps one shared Gson instance in an eagerly created singleton that turns JSON text into objects
 * or typed lists. Both methods return null for null input, or when Gson throws after printing the
 * stack trace, so callers must check for null.
 */
package com.talvirio.android.hightway.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class JsonParser {

    private static final JsonParser instance = new JsonParser();

    private GsonBuilder gsonBuilder = new GsonBuilder();
    private Gson gson = gsonBuilder.create();

    private JsonParser() {
    }

    public static JsonParser getInstance() {
        return instance;
    }

    /**
     * 解析json对象
     * @param jsonObj
     * @param cls
     * @return
     */
    public <T> T parseObject(String jsonObj,Class<T> cls) {
        T object = null;
        if (jsonObj != null) {
            try {
                object = gson.fromJson(jsonObj.toString(), cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * 解析json集合
     * @param jsonObj
     * @param type
     * @return
     */
    public <T> List<T> parseList(String jsonObj, Type type) {
        // The Type must describe the whole list, such as one from a Gson TypeToken for List<Foo>;
        // the result is cast unchecked to List<T>.
        if (jsonObj != null) {
            try {
                return gson.fromJson(jsonObj.toString(), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
