/*
 * Gson type token that captures List<NoticeInfo>, so JSON for a list is deserialized with its
 * element type kept.
 */
package com.talvirio.trafficpolice.empty;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NoticeListToken extends TypeToken<List<NoticeInfo>>{

}
