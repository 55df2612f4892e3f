/*
 * Guide column whose construction at once loads articles with parent id 2, level 1, through the
 * base class.
 */
package com.talvirio.trafficpolice.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特殊栏目，入出境业务用
 *
 */
public class ViewBusinessChurujing extends ViewBaseBusinessGuide {
	
	public ViewBusinessChurujing(Context context, int pageIndex) {
		this(context, null);
		// The superclass constructor has already started the load, so that load never sees this
		// page index.
		this.pageIndex = pageIndex;
	}
	
	public ViewBusinessChurujing(Context context, AttributeSet attrs) {
		super(context, attrs);
		JSONObject jsonGet;
		try {
			jsonGet = new JSONObject("{id:2,level:1}");
			super.loadArticles(jsonGet);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
