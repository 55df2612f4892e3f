package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<ImmigrationConsulInfo> as a full generic type so Gson can deserialize JSON arrays.
 */
class ImmigrationConsulInfoListToken extends TypeToken<List<ImmigrationConsulInfo>> {
}
