/*
 * Gson type token that captures List<CarChangeFensuoItem> through its generic superclass, so a
 * JSON array can be read into CarChangeFensuoItem objects.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

import java.util.List;

class CarChangeFensuoItemListType extends TypeToken<List<CarChangeFensuoItem>> {
    final CarChangeChooseApplyFensuoNewActivity activity;

    CarChangeFensuoItemListType(CarChangeChooseApplyFensuoNewActivity activity) {
        this.activity = activity;
    }
}
