/*
 * Reads the login reply for ActivityRealLogin. On returnCode "1" it records the account, posts the
 * phone number as result 37, and saves any returned identity fields to UserInfoStore. Any other
 * code posts an error text as result 36, and so do parse errors and request failures, which use
 * the default message.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.Map;

class LoginResultCallback extends ResponseCallback {
    final ActivityRealLogin activity;
    private final String account;

    LoginResultCallback(ActivityRealLogin loginActivity, String str) {
        activity = loginActivity;
        account = str;
    }

    @Override
    public void onSuccess(Object obj, String str) {
        try {
            Map parseMap = activity.httpClient.parseMap(str);
            // A missing returnCode makes toString throw, and the catch turns that into result 36.
            if ("1".equals(parseMap.get("returnCode").toString())) {
                activity.lastAccount = account;
                // A null phoneNum is sent as an empty string, so result 37 always carries a value.
                if (parseMap.get("phoneNum") == null) {
                    activity.postResult("", 37);
                } else {
                    activity.postResult(parseMap.get("phoneNum"), 37);
                }
                // Each field is saved only when present, so a reply without it writes nothing for
                // that key.
                if (parseMap.get("userRealName") != null) {
                    UserInfoStore.saveValue(activity.context, "userRealName", parseMap.get("userRealName").toString());
                }
                if (parseMap.get("userId") != null) {
                    UserInfoStore.saveValue(activity.context, "userId", parseMap.get("userId").toString());
                }
                if (parseMap.get("userCode") != null) {
                    UserInfoStore.saveValue(activity.context, "userCode", parseMap.get("userCode").toString());
                }
                if (parseMap.get("idno") != null) {
                    UserInfoStore.saveValue(activity.context, "idno", parseMap.get("idno").toString());
                }
            } else {
                // Uses the server's returnMsg when there is one, else the default error string.
                activity.postResult(parseMap.get("returnMsg") == null ? activity.getResources().getString(R.string.error_return_default) : parseMap.get("returnMsg"), 36);
            }
        } catch (Exception e) {
            activity.postResult(activity.getResources().getString(R.string.error_return_default), 36);
        }
    }

    @Override
    public void onError(Object obj, Exception exception) {
        activity.postResult(activity.getResources().getString(R.string.error_return_default), 36);
    }
}
