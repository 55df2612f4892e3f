package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.List;

/**
 * The subclass fixes the generic type, so getType() gives Gson List<modelHightwayforJson>.
 */
class HightwayListTypeToken2 extends TypeToken<List<modelHightwayforJson>> {
	
	final UpdateDataTask2 task;
	
	//构造函数
	HightwayListTypeToken2(UpdateDataTask2 task){
		this.task = task;
	}
}
