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
	private ArrayList<String> a;
	/**
	 * value列表
	 */
	private ArrayList<String> b;

	/**
	 * Both lists grow in step, so index i in the key list always pairs with index i in the value
	 * list.
	 */
	public WeiboParameters() {
		a = new ArrayList<String>();
		b = new ArrayList<String>();
	}

	/**
	 * Pairs with an empty or null key or value are dropped silently, so the value list never holds
	 * null or "".
	 */
	public void a(String key, String value) {
		if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
			a.add(key);
			b.add(value);
		}
	}

	/**
	 * Duplicate keys are kept; lookup by key only ever finds the first pair added under it.
	 */
	private int b(String key) {
		if(a.contains(key)) {
			return a.indexOf(key);
		} else {
			return -1;
		}
	}


	/**
	 * Out-of-range index yields "", whereas the value getters yield null.
	 */
	public String a(int index){
		return (index>=0 && index < a.size())? a.get(index):"";
	}
	
	public String a(String key) {
		int i = b(key);
		return (i>=0 && i < a.size())? b.get(i): null;
	}
	
	public String b(int index){
		return (index>=0 && index < a.size())? b.get(index): null;
	}

	public int a() {
		return a.size();
	}
}
