/*
 * Gson type token whose getType yields List of modelHightwayforJson, keeping the element type when
 * a JSON array is parsed.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.List;

class HomeHightwayListTypeToken extends TypeToken<List<modelHightwayforJson>> {
	
	final HomeUpdateDataTask task;
	
	//构造函数
	HomeHightwayListTypeToken(HomeUpdateDataTask task){
		this.task = task;
	}
}
