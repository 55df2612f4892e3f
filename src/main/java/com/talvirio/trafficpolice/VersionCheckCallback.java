/*
 * Compares each server VersionInfo with those stored through VersionDao and asks the activity to
 * fetch guide articles where needed. Only updateType 3 entries trigger a fetch: a stored match
 * with a different version number is fetched with type 1, and a type-3 entry with no stored match
 * is fetched with type 0. Parse failures and request errors send a message with what 5 to the
 * activity's handler.
 */
package com.talvirio.trafficpolice;

import android.os.Message;

import com.talvirio.trafficpolice.database.VersionDao;
import com.talvirio.trafficpolice.model.VersionInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

class VersionCheckCallback extends ResponseCallback {
    final WelcomePageActivity activity;
    private final ApiClient requester;
    private final VersionDao versionDao;

    VersionCheckCallback(WelcomePageActivity welcomePageActivity, ApiClient requester,
            VersionDao versionDao) {
        super();
        activity = welcomePageActivity;
        this.requester = requester;
        this.versionDao = versionDao;
    }

    @Override
    public void onSuccess(Object tag, String content) {
        Map map = null;
        try {
            map = requester.parseJson(content);
        } catch (JSONException e) {
            e.printStackTrace();
            Message messaage = activity.handler.obtainMessage();
            messaage.what = 5;
            activity.handler.sendMessage(messaage);
            return;
        }
        String returnCode = map.get("returnCode").toString();
        // Any other return code ends handling without fetching anything or notifying the handler.
        if ("1".equals(returnCode)) {
            List<VersionInfo> newList = VersionInfo.getArrayList(content);
            List<VersionInfo> oldList = versionDao.queryVersions();
            for (int i = 0; i < newList.size(); i++) {
                for (VersionInfo version : oldList) {
                    if (newList.get(i).getUpdateType() == version
                            .getUpdateType()
                            && newList.get(i).getUpdateType() == 3L) {
                        if (newList.get(i).getVersionNo() != version
                                .getVersionNo()) {
                            activity.fetchArticle(newList.get(i), 1);
                        }
                        // Example: new [A(type 3, v2)] and stored [B(type 3, v1)] fetch A with 1
                        // and drop A here, so the second loop skips it.
                        newList.remove(i);
                        // re-check the element that moved into this index
                        i--;
                        break;
                    }
                }
            }
            // 加载新资源
            for (VersionInfo version : newList) {
                // Only updateType 3 passes this test; the first two checks never change the
                // outcome.
                if (version.getUpdateType() != 1L
                        && version.getUpdateType() != 2L
                        && version.getUpdateType() == 3L) {
                    activity.fetchArticle(version, 0);
                }
            }

        }
    }

    @Override
    public void onError(Object tag, Exception e) {
        Message messaage = activity.handler.obtainMessage();
        messaage.what = 5;
        activity.handler.sendMessage(messaage);
    }
}
