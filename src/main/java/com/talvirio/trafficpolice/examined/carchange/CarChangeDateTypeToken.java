/*
 * Subclassing TypeToken keeps List<CarChangeDate> at runtime, so getType() gives the full list
 * type Gson needs to deserialize.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CarChangeDate;

import java.util.List;

/**
 * 预约日期列表的类型定义
 */
class CarChangeDateTypeToken extends TypeToken<List<CarChangeDate>> {
    final CarChangeChooseApplyDateActivity activity;

    CarChangeDateTypeToken(CarChangeChooseApplyDateActivity activity) {
        this.activity = activity;
    }
}
