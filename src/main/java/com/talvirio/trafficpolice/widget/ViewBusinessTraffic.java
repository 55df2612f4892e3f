/*
 * Guide column whose construction at once loads articles with parent id 1, level 1, through the
 * base class.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特殊栏目，交通业务用
 *
 */
public class ViewBusinessTraffic extends ViewBaseBusinessGuide {
	
	public ViewBusinessTraffic(Context context, int pageIndex) {
		this(context, null);
		// The load has already started in the other constructor, so it never sees this page index.
		this.pageIndex = pageIndex;
	}
	
	public ViewBusinessTraffic(Context context, AttributeSet attrs) {
		super(context, attrs);
		JSONObject jsonGet;
		try {
			jsonGet = new JSONObject("{id:1,level:1}");
			super.loadArticles(jsonGet);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
