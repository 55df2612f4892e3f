/*
 * Handles the reply to the default postal address request sent by DefaultAddressLoader. On success
 * it parses the response with the same ApiClient; when returnCode equals the code held by
 * EReturnCode._1 and a body is present, it saves the first address's id, address text and postcode
 * in UserInfoStore under postAddressId, postAddress and postCode. Parse failures and request
 * errors are only logged.
 */
package com.talvirio.trafficpolice.helper;

import android.content.Context;
import android.util.Log;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

class DefaultAddressCallback extends ResponseCallback {
    private final ApiClient apiClient;
    private final Context context;

    DefaultAddressCallback(ApiClient apiClient, Context context) {
        this.apiClient = apiClient;
        this.context = context;
    }

    @Override
    public void onSuccess(Object object, String response) {
        Log.i("===", "findPostAddressByDefault response: " + response);
        try {
            Map<String, Object> map = apiClient.parseResponse(response);
            // Concatenating with an empty string turns the value into text before parsing, so a
            // missing returnCode becomes "null" and throws NumberFormatException, caught below.
            int returnCode = Integer.parseInt(map.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == returnCode) {
                if (null != map.get("body")) {
                    List<ModelPostAddress> defaultAddresses = ModelPostAddress.parseList(map.get("body"));
                    // Only the first entry is used; an empty list throws here and the catch below
                    // logs it.
                    ModelPostAddress defaultAddress = defaultAddresses.get(0);
                    UserInfoStore.saveValue(context, "postAddressId", defaultAddress.postAddressId);
                    UserInfoStore.saveValue(context, "postAddress", defaultAddress.postAddress);
                    UserInfoStore.saveValue(context, "postCode", defaultAddress.postCode);
                }
            }
        } catch (Exception e) {
            Log.e("===", "\u52a0\u8f7d\u9ed8\u8ba4\u5730\u5740\u5931\u8d25\uff1a " + e.getMessage());
        }
    }

    @Override
    public void onError(Object object, Exception e) {
        Log.e("===", "\u52a0\u8f7d\u9ed8\u8ba4\u5730\u5740\u5931\u8d25\uff1a " + e.getMessage());
    }
}
