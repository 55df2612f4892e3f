/*
 * Gson TypeToken subclass that keeps the element type List<VehicleMessage> available at runtime
 * through getType().
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class VehicleMessageListType extends TypeToken<List<VehicleMessage>>{

}
