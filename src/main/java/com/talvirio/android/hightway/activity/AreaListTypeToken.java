/*
 * Gson type token whose getType yields List of ServiceArea2, so a JSON array parses with its
 * element type kept.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.ServiceArea2;

import java.util.List;

class AreaListTypeToken extends TypeToken<List<ServiceArea2>> {
	
	final HomeUpdateDataTask task;
	
	//构造函数
	AreaListTypeToken(HomeUpdateDataTask task){
		this.task = task;
	}
}
