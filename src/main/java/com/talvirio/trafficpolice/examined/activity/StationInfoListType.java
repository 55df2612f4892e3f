/*
 * A Gson type token for List<StationInfo>; StationInfoCallback uses it to deserialize the
 * stationInfos array into a typed list.
 */
package com.talvirio.trafficpolice.examined.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.examined.entity.StationInfo;

import java.util.List;

class StationInfoListType extends TypeToken<List<StationInfo>> {
    final StationInfoCallback callback;

    StationInfoListType(StationInfoCallback callback) {
        this.callback = callback;
    }
}
