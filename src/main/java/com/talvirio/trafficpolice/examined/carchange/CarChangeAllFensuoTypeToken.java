/*
 * Subclassing TypeToken keeps List<CarChangeAllFenSuo> at runtime, so getType() gives the full
 * list type Gson needs to deserialize.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CarChangeAllFenSuo;

import java.util.List;

/**
 * 分所列表的类型定义
 */
class CarChangeAllFensuoTypeToken extends TypeToken<List<CarChangeAllFenSuo>> {
    final CarChangeChooseApplyFensuoActivity activity;

    CarChangeAllFensuoTypeToken(CarChangeChooseApplyFensuoActivity activity) {
        this.activity = activity;
    }
}
