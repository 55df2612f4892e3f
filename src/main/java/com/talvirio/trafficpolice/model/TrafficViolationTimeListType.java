/*
 * Gson TypeToken subclass keeping List<TrafficViolationTime> at runtime;
 * TrafficViolationTime.parseArrayList passes its getType() to GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TrafficViolationTimeListType extends TypeToken<List<TrafficViolationTime>>{

}
