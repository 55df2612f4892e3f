/*
 * Keeps the List<ModelNearbyRoads> generic type at runtime for list decoding in parseNearbyRoads.
 */
package com.talvirio.android.hightway.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ModelNearbyRoadsListType extends TypeToken<List<ModelNearbyRoads>>{
    
}
