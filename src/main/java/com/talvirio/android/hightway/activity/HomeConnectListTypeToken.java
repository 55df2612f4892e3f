/*
 * Gson type token whose getType yields List of ModelConnectHightway, keeping the element type when
 * a JSON array is parsed.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.ModelConnectHightway;

import java.util.List;

class HomeConnectListTypeToken extends TypeToken<List<ModelConnectHightway>> {
	
	final HomeUpdateDataTask task;
	
	//构造函数
	HomeConnectListTypeToken(HomeUpdateDataTask task){
		this.task = task;
	}

}
