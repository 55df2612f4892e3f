/*
 * Gson type token whose getType yields List of modelNodeForJson, keeping the element type when a
 * JSON array is parsed.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.modelNodeForJson;

import java.util.List;

class HomeNodeListTypeToken extends TypeToken<List<modelNodeForJson>> {
	
	final HomeUpdateDataTask task;
	
	// 构造函数
	HomeNodeListTypeToken(HomeUpdateDataTask task){
		this.task = task;
	}
}
