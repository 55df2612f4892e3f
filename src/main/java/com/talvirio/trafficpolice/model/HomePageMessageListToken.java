/*
 * Gives Gson the full List<HomePageMessage> type for deserializing JSON arrays.
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomePageMessageListToken extends TypeToken<List<HomePageMessage>> {
}
