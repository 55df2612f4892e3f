package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.modelNodeForJson;

import java.util.List;

/**
 * The subclass fixes the generic type, so getType() gives Gson List<modelNodeForJson>.
 */
class NodeListTypeToken2 extends TypeToken<List<modelNodeForJson>> {
	
	final UpdateDataTask2 task;
	
	// 构造函数
	NodeListTypeToken2(UpdateDataTask2 task){
		this.task = task;
	}
}
