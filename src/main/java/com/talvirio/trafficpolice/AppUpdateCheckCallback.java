/*
 * Handles the reply of the app version check. When returnCode is "1" it finds the first entry with
 * update type 1 and compares its versionNo with the installed versionCode. If the entry is newer,
 * it stores the URL, update text and force flag on the activity and posts 7. A failed request
 * posts 5.
 */
package com.talvirio.trafficpolice;

import android.content.pm.PackageManager;
import android.os.Message;

import com.talvirio.trafficpolice.model.VersionInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

class AppUpdateCheckCallback extends ResponseCallback {
    final MainActivity activity;
    private final ApiClient jsonParser;

    AppUpdateCheckCallback(MainActivity activity, ApiClient jsonParser) {
        this.activity = activity;
        this.jsonParser = jsonParser;
    }

    @Override
    public void onSuccess(Object tag, String content) {
        try {
            Map maps = jsonParser.parseJson(content);
            // Any other returnCode leaves the activity unchanged and posts nothing.
            if ("1".equals(maps.get("returnCode").toString())) {
                List dataList = VersionInfo.getArrayList(content);
                for (int i = 0; i < dataList.size(); i++) {
                    long appType = ((VersionInfo) dataList.get(i)).getUpdateType().longValue();
                    int appVersion;
                    if (appType == 1L) {
                        PackageManager pm = activity.getPackageManager();
                        try {
                            appVersion = pm.getPackageInfo(activity.getPackageName(), 0).versionCode;
                        } catch (Exception e) {
                            // If the package lookup fails, the installed version counts as 0, so
                            // any listed version above 0 is offered.
                            appVersion = 0;
                        }
                        // The listed version is narrowed to int before it is compared with the
                        // installed versionCode.
                        int versionNo = (int) ((VersionInfo) dataList.get(i)).getVersionNo();
                        if (versionNo > appVersion) {
                            Message message = activity.handler.obtainMessage();
                            // The activity fields are written before the message is sent, so the
                            // handler finds them filled when it handles 7.
                            activity.downloadUrl =((VersionInfo) dataList.get(i)).getDownloadUrl();
                            activity.updateContent = ((VersionInfo) dataList.get(i)).getUpdateContent();
                            activity.forceUpgrade = ((VersionInfo) dataList.get(i)).getForceUpgrade();
                            message.what = 7;
                            activity.handler.sendMessage(message);
                        }
                        // Stops at the first type-1 entry whether or not it is newer, so later
                        // type-1 entries are never checked.
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged, and no message reaches the handler.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Message message = activity.handler.obtainMessage();
        // Network or request errors post code 5 to the activity's handler.
        message.what = 5;
        activity.handler.sendMessage(message);
    }
}
