/*
 * Gson TypeToken subclass that captures List<TransgressInfo> as a generic type, so the element
 * type is kept for deserialization.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.TransgressInfo;

import java.util.List;

	class TransgressInfoListType extends TypeToken<List<TransgressInfo>> {
		TransgressInfoListType(TrafficSpotTransgressInfoSelect activity) {
			this.activity = activity;
		}
		
		final TrafficSpotTransgressInfoSelect activity;
	}
