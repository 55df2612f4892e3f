/*
 * Gson type token that captures List<modelHightwayforJson>, so UpdateDataTask can parse update
 * type 1 data into that generic list.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.List;

class HightwayListTypeToken extends TypeToken<List<modelHightwayforJson>> {
final UpdateDataTask task;

HightwayListTypeToken(UpdateDataTask updateDataTask) {
	task=updateDataTask;
}
}
