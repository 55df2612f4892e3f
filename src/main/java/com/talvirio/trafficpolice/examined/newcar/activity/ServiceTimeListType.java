/*
 * Gson type token that keeps the generic type List<ServiceTime> at runtime, so time-slot JSON can
 * be read into a typed list.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;

import java.util.List;

// 时间段列表类型
class ServiceTimeListType extends TypeToken<List<ServiceTime>> {
    final ChooseApplyTimeActivity activity;

    ServiceTimeListType(ChooseApplyTimeActivity activity) {
        this.activity = activity;
    }
}
