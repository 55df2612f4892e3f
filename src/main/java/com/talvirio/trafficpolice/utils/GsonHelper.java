/*
 * Wraps one default-configured Gson instance, created eagerly and shared through getInstance, for
 * converting between JSON text and objects. Every method returns null both for null input and when
 * Gson throws (the stack trace is printed), so callers cannot tell malformed JSON from missing
 * input.
 */
package com.talvirio.trafficpolice.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

public class GsonHelper {
    private static final GsonHelper INSTANCE = new GsonHelper();
    
    private GsonBuilder gsonBuilder;
    private Gson gson;

    private GsonHelper() {
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }

    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String jsonString, Class<T> classOfT) {
        T object = null;
        try {
            if (jsonString != null) {
                object = gson.fromJson(jsonString.toString(), classOfT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * listType must carry the element type, such as one from Gson's TypeToken; the raw List result
     * needs a cast by the caller.
     */
    public List fromJsonList(String jsonString, Type listType) {
        List list = null;
        try {
            if (jsonString != null) {
                list = gson.fromJson(jsonString.toString(), listType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public String toJson(Object object) {
        String jsonStr = null;
        try {
            if (object != null) {
                jsonStr = gson.toJson(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
