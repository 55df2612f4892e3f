/*
 * Keeps a user's phone number, auto-login flag, login type and account in one SharedPreferences
 * file and reads them back into a PersonalInfo. Every method opens the file named by
 * PREFERENCES_NAME, so the fixed user keys, the free-form keys written by SaveSharepreferenceByKey
 * and the post-address keys share one namespace, and clear wipes them all together. Each write
 * ends with commit, which saves synchronously before returning.
 */
package com.talvirio.trafficpolice.user.keeper;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.PersonalInfo;

public class UserKeeper {

	public static final String PREFERENCES_NAME = "trafficpolice_user_info";

	public static void keepUserInfo(Context context, PersonalInfo userInfo) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// getString turns a null or "null" phone number or account into "", so readUserInfo never
		// gets the literal text "null" back.
		editor.putString("userTel", getString(userInfo.getPhoneNum()));
		editor.putBoolean("autoLogin", userInfo.getAutoLogin());
		editor.putInt("loginType", userInfo.getLoginType());
		editor.putString("account", getString(userInfo.getAccount()));
		editor.commit();
	}
	/**
	 * 删除验证码
	 * @param context
	 * @param userInfo
	 */
	public static void updateUserInfo(Context context, PersonalInfo userInfo) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// Only the "captcha" key is dropped; the four keys written by keepUserInfo stay.
		editor.remove("captcha");
		editor.commit();
	}

	public static void clear(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
	}

	public static PersonalInfo readUserInfo(Context context) {
		PersonalInfo userInfo = new PersonalInfo();
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		// The defaults stand for an empty store: "" for text, false for autoLogin and -1 for
		// loginType, so -1 marks a login type that was never saved.
		userInfo.setPhoneNum(pref.getString("userTel", ""));
		userInfo.setAutoLogin(pref.getBoolean("autoLogin", false));
		userInfo.setLoginType(pref.getInt("loginType", -1));
		userInfo.setAccount(pref.getString("account", ""));
		return userInfo;
	}
	
	
	public static void SaveSharepreferenceByKey(Context c, String key, String value) {
		SharedPreferences mSharedPreferences = c.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		mSharedPreferences.edit();
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(key, getString(value));
		editor.commit();
	}

	public static String getStringValue(Context c, String key) {
		SharedPreferences mSharedPreferences = c.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Returns null for a missing key, unlike readUserInfo and getModelPostAddress, which fall
		// back to "".
		String value = mSharedPreferences.getString(key, null);
		return value;
	}
	public static ModelPostAddress getModelPostAddress(Context c) {
		ModelPostAddress address= new ModelPostAddress();
		SharedPreferences mSharedPreferences = c.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		address.postAddress= mSharedPreferences.getString("postAddress", "");
		address.postAddressId= mSharedPreferences.getString("postAddressId", "");
		address.postCode= mSharedPreferences.getString("postCode", "");
		return address;
	}
	/**
	 * Example: null gives "", "NULL" gives "" because the check ignores case, and the Integer 7
	 * gives "7".
	 */
	public static String getString(Object value) {
		if (value == null)
			return "";
		else {
			if ("null".equalsIgnoreCase(value.toString()))
				return "";
			else
				return value.toString();
		}
	}
}
