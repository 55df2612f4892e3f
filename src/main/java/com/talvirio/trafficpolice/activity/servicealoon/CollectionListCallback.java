/*
 * Handles the reply to the user's collection query. When returnCode is "1", it stores the parsed
 * list on the activity. It then marks the current image as collected if its name equals a
 * collection title. Every path (success, an exception while parsing or matching, or a request
 * error) ends by posting code 10, so the handler redraws the collect button from the collected
 * flag.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.CollectionInfo;

import java.util.Map;

import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

class CollectionListCallback extends ResponseCallback {

    final CityTrafficSimpleActivity activity;
    private final ApiClient         parser;

    CollectionListCallback(CityTrafficSimpleActivity cityTrafficSimpleActivity, ApiClient parser) {
        this.activity = cityTrafficSimpleActivity;
        this.parser = parser;
    }

    @Override
    public void onSuccess(Object uri, String response) {
        try {
            Map<String, Object> map = null;
            // A parse failure, or a missing returnCode making toString throw, jumps to the catch
            // block, which still posts code 10.
            map = parser.parseResponse(response);
            // A returnCode other than "1" leaves the previously stored collections in place, and
            // those are then matched below.
            if ("1".equals(map.get("returnCode").toString())) {
                activity.collections = CollectionInfo.parseArray(map.get("body"));
            }

            Message msg = activity.handler.obtainMessage();
            // if there are collections, check whether the current image is one of them
            if (activity.collections != null && activity.collections.size() > 0) {
                // collected is reset only when the list is non-empty; a null or empty list keeps
                // the earlier value.
                activity.collected = false;
                // The loop does not stop at a match, so the last collection with a matching title
                // becomes activity.collection.
                for (CollectionInfo collection : activity.collections) {
                    String collectionName = collection.getTitle();
                    Log.i("aaa", activity.currentImage.getImagename());
                    Log.i("aaa", collectionName);
                    // currentImage and its name must be non-null; otherwise the exception is
                    // caught and code 10 is still posted.
                    if (activity.currentImage.getImagename().equals(collectionName)) {
                        activity.collected = true;
                        activity.collection = collection;
                    }
                }
            }
            msg.what = 10;
            activity.handler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("CityTrafficSimpleActivity", "获取收藏出错。");
            Log.i("CityTrafficSimpleActivity", "Exception: " + e.getMessage());
            Message msg = activity.handler.obtainMessage();
            msg.what = 10;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Object uri, Exception e) {
        Log.e("CityTrafficSimpleActivity", "load myCollection error");
        Log.i("CityTrafficSimpleActivity", "Exception: " + e.getMessage());
        Message msg = activity.handler.obtainMessage();
        msg.what = 10;
        activity.handler.sendMessage(msg);
    }
}
