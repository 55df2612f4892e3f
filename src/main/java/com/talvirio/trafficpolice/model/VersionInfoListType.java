/*
 * Gson TypeToken subclass that keeps the element type List<VersionInfo> available at runtime
 * through getType().
 */
package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class VersionInfoListType extends TypeToken<List<VersionInfo>>{

}
