/*
 * Gson TypeToken subclass that keeps the element type List<ViolationModel> available at runtime
 * through getType().
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ViolationModelListType extends TypeToken<List<ViolationModel>> {
}
