/*
 * Decides whether the shown point is already a favorite. It refreshes collectionList from the
 * response, resets isCollected, then scans each item's content for its latitude and longitude; on
 * a match it records the item and sends 15. Errors and transport failures also send 15 so the
 * favorite button is redrawn.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class CollectionLoadCallback extends ResponseCallback {
    final CityTrafficActivity activity;
    private final ApiClient jsonParser;

    CollectionLoadCallback(final CityTrafficActivity enclosingInstance, ApiClient apiClient) {
        this.activity = enclosingInstance;
        this.jsonParser = apiClient;
    }

    @Override
    public void onSuccess(Object tag, String response) {
        try {
            Map<String, Object> resultMap = jsonParser.parseToMap(response);
            // On a code other than "1" the previous collectionList stays and is still scanned.
            if ("1".equals(resultMap.get("returnCode").toString())) {
                activity.collectionList = CollectionInfo.parseArray(resultMap.get("body"));
            }

            // Reset first so a point no longer in the list shows as not collected; when nothing
            // matches, no message is sent.
            activity.isCollected = false;
            if (activity.collectionList == null || activity.collectionList.size() <= 0) {
                return;
            }
            for (CollectionInfo info : activity.collectionList) {
                String content = info.getContent();
                // Offsets 10 and 11 are the lengths of "&latitude=" and "&longitude=", e.g.
                // "...&latitude=30.5&longitude=104.1" gives "30.5" and "104.1". Latitude must come
                // before longitude, and content without these keys can make substring throw into
                // the catch below.
                String curLatitude = content.substring(content.indexOf("&latitude=") + 10,
                        content.indexOf("&longitude="));
                String curLongitude = content.substring(content.indexOf("&longitude=") + 11,
                        content.length());
                Log.i("", curLatitude + "--加载收藏，判断当前是否收藏 经纬度--" + curLongitude);

                if (activity.latitude.equals(curLatitude) && activity.longitude.equals(curLongitude)) {
                    activity.isCollected = true;
                    activity.selectedCollection = info;

                    Message msg = activity.handler.obtainMessage();
                    msg.what = 15;
                    activity.handler.sendMessage(msg);

                    // Stops at the first match, so selectedCollection is the first matching item.
                    break;
                }
            }
        } catch (Exception e) {

            Log.e("CityTrafficActivity", "获取收藏出错。");
            Log.i("CityTrafficActivity", "Exception: " + e.getMessage());
            Message msg = activity.handler.obtainMessage();
            msg.what = 15;
            activity.handler.sendMessage(msg);


        }

    }

    @Override
    public void onError(Object tag, Exception exception) {

        Log.e("CityTrafficActivity", "load myCollection error");
        Log.i("CityTrafficActivity", "Exception: " + exception.getMessage());
        Message msg = activity.handler.obtainMessage();
        msg.what = 15;
        activity.handler.sendMessage(msg);
    }
}
