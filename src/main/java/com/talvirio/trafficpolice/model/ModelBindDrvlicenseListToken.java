/*
 * Gives Gson the full List<ModelBindDrvlicense> type for deserializing JSON arrays.
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModelBindDrvlicenseListToken extends TypeToken<List<ModelBindDrvlicense>> {
}
