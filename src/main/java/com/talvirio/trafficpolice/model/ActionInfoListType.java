/*
 * Subclassing Gson's TypeToken keeps the element type List<ActionInfo> readable at runtime through
 * getType(), which type erasure would otherwise lose.
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ActionInfoListType extends TypeToken<List<ActionInfo>>{

}
