package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.ModelConnectHightway;

import java.util.List;

/**
 * The subclass fixes the generic type, so getType() gives Gson List<ModelConnectHightway>.
 */
class ConnectListTypeToken2 extends TypeToken<List<ModelConnectHightway>> {
	
	final UpdateDataTask2 task;
	
	//构造函数
	ConnectListTypeToken2(UpdateDataTask2 task){
		this.task = task;
	}

}
