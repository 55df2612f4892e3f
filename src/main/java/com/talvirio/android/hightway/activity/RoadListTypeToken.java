package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.ServiceArea2;

import java.util.List;

/**
 * Gson type token that captures List<ServiceArea2>, so UpdateDataTask can parse update type 3
 * service-area data into that generic list.
 */
class RoadListTypeToken extends TypeToken<List<ServiceArea2>> {
final UpdateDataTask task;

 RoadListTypeToken(UpdateDataTask updateDataTask) {
	task=updateDataTask;
}
}
