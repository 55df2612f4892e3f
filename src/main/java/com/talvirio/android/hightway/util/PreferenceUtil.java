/*
 * Reads and writes single values in one private SharedPreferences file, hightway_main_Preference,
 * so every setter and getter here shares the same store. Setters save with commit. When a key is
 * absent, the getters return defaults: null for strings, false for booleans and -1 for ints.
 */
package com.talvirio.android.hightway.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceUtil {
    // 存入字符串类型
    public static void setString(Context context, String key, String value) {
        SharedPreferences setPreferences = context.getSharedPreferences("hightway_main_Preference",
                Context.MODE_PRIVATE);
        setPreferences.edit();
        Editor editor = setPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so a call from the main thread waits
        // for the disk write to finish.
        editor.commit();
    }

    // 存入int类型
    public static void setInt(Context context, String key, int value) {
        SharedPreferences setPreferences = context.getSharedPreferences("hightway_main_Preference",
                Context.MODE_PRIVATE);
        setPreferences.edit();
        Editor editor = setPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    // 存入Boolean类型
    public static void setBoolean(Context context, String key, Boolean value) {
        SharedPreferences setPreferences = context.getSharedPreferences("hightway_main_Preference",
                Context.MODE_PRIVATE);
        setPreferences.edit();
        Editor editor = setPreferences.edit();
        // A null Boolean throws NullPointerException when it is unboxed for putBoolean.
        editor.putBoolean(key, value);
        editor.commit();
    }

    // 取出字符串类型
    public static String getString2(Context context, String key) {
        SharedPreferences getPreferences = context.getSharedPreferences("hightway_main_Preference",
                Context.MODE_PRIVATE);
        String text = getPreferences.getString(key, null);
        return text;
    }

    // 取出Boolean类型
    public static boolean getBoolean2(Context context, String key) {
        SharedPreferences getPreferences = context.getSharedPreferences("hightway_main_Preference",
                Context.MODE_PRIVATE);
        boolean mode = getPreferences.getBoolean(key, false);// 后边的参数值是文件内没有该键时的默认值。
        return mode;

    }

    // 取出int类型
    public static int getInt2(Context context, String key) {
        SharedPreferences getPreferences = context.getSharedPreferences("hightway_main_Preference",
                Context.MODE_PRIVATE);
        // Because -1 doubles as the missing marker, a stored -1 cannot be told apart from an
        // absent key.
        return getPreferences.getInt(key, -1);// 后边的参数值是文件内没有该键时的默认值。
    }
}
