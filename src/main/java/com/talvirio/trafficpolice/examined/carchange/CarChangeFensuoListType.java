/*
 * Captures List<CarChangeFensuoItem> as the generic supertype of a Gson TypeToken, giving Gson the
 * element type it needs to read a JSON array.
 */
package com.talvirio.trafficpolice.examined.carchange;

import com.google.gson.reflect.TypeToken;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

import java.util.List;

class CarChangeFensuoListType extends TypeToken<List<CarChangeFensuoItem>> {
    final CarChangeChooseApplyFensuoNewActivity activity;

    CarChangeFensuoListType(CarChangeChooseApplyFensuoNewActivity activity) {
        this.activity = activity;
    }
}
