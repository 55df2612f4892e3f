/*
 * Stores ordered request parameters as two parallel lists, in which a key and its value share one
 * index.
 */
package com.weibo.sdk.android;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 请求的参数列表，key-value 对
 */
public class WeiboParameters {

	/**
	 * key列表
	 */
	private ArrayList<String> mKeys;
	/**
	 * value列表
	 */
	private ArrayList<String> mValues;

	public WeiboParameters() {
		mKeys = new ArrayList<String>();
		mValues = new ArrayList<String>();
	}

	public void add(String key, String value) {
		// Pairs with a null or empty key or value are dropped, which keeps both lists the same
		// length; duplicate keys are kept, and a lookup by key finds the first one.
		if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
			mKeys.add(key);
			mValues.add(value);
		}
	}

	private int getLocation(String key) {
		if(mKeys.contains(key)) {
			return mKeys.indexOf(key);
		} else {
			return -1;
		}
	}


	public String getKey(int index){
		return (index>=0 && index < mKeys.size())? mKeys.get(index):"";
	}
	
	public String getValue(String key) {
		int i = getLocation(key);
		return (i>=0 && i < mKeys.size())? mValues.get(i): null;
	}
	
	public String getValue(int index){
		return (index>=0 && index < mKeys.size())? mValues.get(index): null;
	}

	public int size() {
		return mKeys.size();
	}
}
