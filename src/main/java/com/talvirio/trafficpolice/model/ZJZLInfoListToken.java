package com.talvirio.trafficpolice.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<ZJZLInfo> as a full generic type so Gson can deserialize JSON arrays.
 */
class ZJZLInfoListToken extends TypeToken<List<ZJZLInfo>> {
}
