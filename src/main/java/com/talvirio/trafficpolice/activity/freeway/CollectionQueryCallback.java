/*
 * Records whether the road shown by ShowRoadInfoPicActivity is among the user's saved collections,
 * writing the result straight into that activity's fields. onSuccess replaces
 * activity.collectionInfos when the reply's returnCode is "1", then looks for an entry whose
 * content ends in the activity's roadId. A match sets isFavorite and myCollection and posts
 * message 7 to uiHandler. A parse failure or network error posts the same message 7 with no match
 * recorded.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Iterator;
import java.util.Map;

class CollectionQueryCallback extends ResponseCallback {
    private final ApiClient apiClient;
    final ShowRoadInfoPicActivity activity;

    CollectionQueryCallback(ShowRoadInfoPicActivity activity, ApiClient apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }

    public void onSuccess(Object tag, String responseText) {
        try {
            Map<String, Object> rspMap = this.apiClient.parseResponse(responseText);
            // When returnCode is not "1", collectionInfos keeps whatever list it held before, and
            // that list is still scanned below; a missing returnCode throws and lands in the
            // catch.
            if ("1".equals(rspMap.get("returnCode").toString())) {
                this.activity.collectionInfos = CollectionInfo.parseArray(rspMap.get("body"));
            }
            if (this.activity.collectionInfos == null || this.activity.collectionInfos.size() <= 0) {
                return;
            }
            // Only the first match is used. For content "...&RoadId=12", split gives ["...", "12"]
            // and 12 is compared with roadId. Content without the marker, or with text after the
            // number such as "&RoadId=12&x=1", throws and goes to the catch. When nothing matches,
            // no message is sent at all.
            for (CollectionInfo collection : this.activity.collectionInfos) {
                // The collected content carries the road id after "&RoadId="
                if (Integer.parseInt(collection.getContent().split("&RoadId=")[1]) == this.activity.roadId) {
                    this.activity.isFavorite = true;
                    this.activity.myCollection = collection;
                    Message msg = this.activity.uiHandler.obtainMessage();
                    msg.what = 7;
                    this.activity.uiHandler.sendMessage(msg);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("ShowRoadInfoPicActivity", "获取收藏出错。");
            Log.i("ShowRoadInfoPicActivity", "Exception: " + e.getMessage());
            Message msg2 = this.activity.uiHandler.obtainMessage();
            msg2.what = 7;
            this.activity.uiHandler.sendMessage(msg2);
        }
    }

    public void onError(Object tag, Exception e) {
        Log.e("ShowRoadInfoPicActivity", "load myCollection error");
        Log.i("ShowRoadInfoPicActivity", "Exception: " + e.getMessage());
        Message msg = this.activity.uiHandler.obtainMessage();
        msg.what = 7;
        this.activity.uiHandler.sendMessage(msg);
    }
}
