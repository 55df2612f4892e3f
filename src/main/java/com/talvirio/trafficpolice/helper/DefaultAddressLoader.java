/*
 * Sends a JSON body holding the saved account to the default-address URL through the shared
 * ApiClient, leaving the handling of the reply to DefaultAddressCallback.
 */
package com.talvirio.trafficpolice.helper;

import android.content.Context;
import android.util.Log;

import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONObject;

public class DefaultAddressLoader{

    public static void loadDefaultAddress(final Context context) {
        try {
            String requestUrl = ApiUrls.findPostAddressByDefaultUrl;
            ApiClient apiClient = ApiClient.getInstance();
            JSONObject jb = new JSONObject();
            // Exceptions while building or sending the request, such as from JSONObject.put, are
            // logged and not rethrown.
            jb.put("account", UserInfoStore.loadUserInfo(context).getAccount());
            apiClient.request(requestUrl, jb, new DefaultAddressCallback(apiClient, context));
        } catch (Exception e) {
            Log.e("===", "\u52a0\u8f7d\u9ed8\u8ba4\u5730\u5740\u5931\u8d25\uff1a " + e.getMessage());
        }
    }
}
