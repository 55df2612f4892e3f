/*
 * Gson type token that captures List<ModelEventForLocation>, used by RoadInfoHandler to parse the
 * "eventList" array of a location response.
 */
package com.talvirio.android.hightway.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.android.hightway.model.ModelEventForLocation;

import java.util.List;

class EventListTypeToken extends TypeToken<List<ModelEventForLocation>> {
final RoadInfoHandler handler;
EventListTypeToken(RoadInfoHandler roadInfoHandler) {
this.handler = roadInfoHandler;
}
}
