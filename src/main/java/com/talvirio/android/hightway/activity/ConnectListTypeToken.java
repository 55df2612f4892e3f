/*
 * Gson type token that captures List<ModelConnectHightway>, so UpdateDataTask can parse update
 * type 4 data into that generic list.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.ModelConnectHightway;

import java.util.List;

class ConnectListTypeToken extends TypeToken<List<ModelConnectHightway>> {
final UpdateDataTask task;

ConnectListTypeToken(UpdateDataTask updateDataTask) {
	task=updateDataTask;
}
}
