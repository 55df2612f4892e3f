/*
 * Gives Gson the full List<ModelCRJBusiness> type for deserializing JSON arrays.
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModelCRJBusinessListToken extends TypeToken<List<ModelCRJBusiness>> {
}
