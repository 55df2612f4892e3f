/*
 * Subclassing TypeToken keeps List<CarChangeFensuoItem> at runtime, so getType() gives the full
 * list type Gson needs to deserialize.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

import java.util.List;

/**
 * 分所网点列表的类型定义
 */
class CarChangeFensuoItemTypeToken extends TypeToken<List<CarChangeFensuoItem>> {
    final CarChangeChooseApplyFensuoActivity activity;

    CarChangeFensuoItemTypeToken(CarChangeChooseApplyFensuoActivity activity) {
        this.activity = activity;
    }
}
