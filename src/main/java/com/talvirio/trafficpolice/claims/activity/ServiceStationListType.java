/*
 * A TypeToken subclass; Gson reads its generic supertype, List<ServiceStation>, through getType()
 * to build a typed list from a JSON array.
 */
package com.talvirio.trafficpolice.claims.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.claims.entity.ServiceStation;

import java.util.List;

class ServiceStationListType extends
		TypeToken<List<ServiceStation>> {
	
	final NearbyServiceCallback callback;
	
	ServiceStationListType(NearbyServiceCallback callback) {
		this.callback = callback;
	}
}
