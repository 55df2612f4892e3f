/*
 * Gson type token recording List<ServiceTime> as its generic supertype, so Gson can read a JSON
 * array into ServiceTime objects.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;

import java.util.List;

class ServiceTimeListType extends TypeToken<List<ServiceTime>> {
    final CarChangeChooseApplyTimeActivity activity;

    ServiceTimeListType(CarChangeChooseApplyTimeActivity activity) {
        this.activity = activity;
    }
}
