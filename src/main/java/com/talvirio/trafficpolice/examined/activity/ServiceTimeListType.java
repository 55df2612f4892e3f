/*
 * Gson type token for List<ServiceTime>. It is made as a subclass so the element type is kept at
 * runtime for deserializing service times.
 */
package com.talvirio.trafficpolice.examined.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;

import java.util.List;

class ServiceTimeListType extends TypeToken<List<ServiceTime>> {
    final ServiceTimeCallback outer;

    ServiceTimeListType(ServiceTimeCallback serviceTimeCallback) {
        this.outer = serviceTimeCallback;
    }
}
