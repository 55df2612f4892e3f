/*
 * Gson type token that captures List<modelNodeForJson>, so UpdateDataTask can parse update type 2
 * node data into that generic list.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.modelNodeForJson;

import java.util.List;

class NodeListTypeToken extends TypeToken<List<modelNodeForJson>> {
final UpdateDataTask task;

 NodeListTypeToken(UpdateDataTask updateDataTask) {
	task=updateDataTask;
}
}
