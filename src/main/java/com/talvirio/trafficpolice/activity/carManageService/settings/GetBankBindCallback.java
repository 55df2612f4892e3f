/*
 * Loads the user's bank binding for ActivityBankCardInfo. On the success code it rebuilds itemList
 * as titled rows, refills bankInfo, then sends what 2 so BankCardInfoHandler binds the list; any
 * other code shows the unbound state. Network errors and parse failures post "获取失败" with code 1.
 * The rows are built before the message is sent, so the handler always sees the complete list.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 获取银行绑定回调
 */
class GetBankBindCallback extends ResponseCallback {

    final ActivityBankCardInfo cardInfo;

    GetBankBindCallback(ActivityBankCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    @Override
    public void onError(Object tag, Exception e) {
        Log.e("===", "获取绑定失败： " + e.getMessage());
        this.cardInfo.postMessage("获取失败", 1);
    }

    @Override
    public void onSuccess(Object tag, String response) {
        Log.e("===", "： " + response);

        try {
            // bankInfo first holds the whole parsed response so that returnCode and returnMsg can
            // be read from it.
            cardInfo.bankInfo = cardInfo.requester.parseResponse(response);

            int errorCode = Integer.parseInt(cardInfo.bankInfo.get("returnCode") + "");
            if (EReturnCode._1.getReturnCode() == errorCode) {

                // Clearing first keeps rows from a previous load from piling up.
                cardInfo.itemList.clear();
                Message message = cardInfo.handler.obtainMessage();
                message.what = 2;
                // After the check, bankInfo is emptied and keeps only the bank fields found below;
                // the code read above is no longer in it.
                cardInfo.bankInfo.clear();
                // The first three rows are always added: a heading, then the real name and the ID
                // number read from UserInfoStore. BankCardInfoHandler relies on this count of at
                // least three.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("title", "已绑定银行卡");
                cardInfo.itemList.add(map);
                HashMap<String, String> map1 = new HashMap<String, String>();
                map1.put("title", "户名");
                map1.put("value", UserInfoStore.getValue(cardInfo.getApplicationContext(), "userRealName"));
                cardInfo.itemList.add(map1);
                HashMap<String, String> map2 = new HashMap<String, String>();
                map2.put("title", "身份证号码");
                map2.put("value", UserInfoStore.getValue(cardInfo.getApplicationContext(), "idno"));
                cardInfo.itemList.add(map2);

                // Bank fields are read from the top level of the raw JSON, not from the parsed
                // map.
                JSONObject jsonObject = new JSONObject(response);
                // With both bankname and bankaccount present the list has five rows; with neither
                // it has three. banktype goes only into bankInfo and gets no row.
                if (jsonObject.has("bankname")) {
                    HashMap<String, String> map3 = new HashMap<String, String>();
                    map3.put("title", "付款银行名称");
                    map3.put("value", jsonObject.get("bankname") + "");
                    cardInfo.itemList.add(map3);
                    cardInfo.bankInfo.put("bankname", jsonObject.get("bankname"));
                }

                if (jsonObject.has("banktype")) {
                    cardInfo.bankInfo.put("banktype", jsonObject.get("banktype"));
                }

                if (jsonObject.has("bankaccount")) {
                    HashMap<String, String> map4 = new HashMap<String, String>();
                    map4.put("title", "银行卡号");
                    map4.put("value", jsonObject.get("bankaccount") + "");
                    cardInfo.itemList.add(map4);
                    cardInfo.bankInfo.put("bankaccount", jsonObject.get("bankaccount"));
                }

                cardInfo.handler.sendMessage(message);
            } else {
                // The server text, or a fixed fallback, is handed to the unbound display.
                String msg = cardInfo.bankInfo.get("returnMsg") == null ? "获取绑定失败" :
                        (String) cardInfo.bankInfo.get("returnMsg");
                cardInfo.showNotBoundState(msg);
            }
        } catch (Exception ex) {
            Log.e("===", "获取绑定失败： " + ex.getMessage());
            this.cardInfo.postMessage("获取失败", 1);
        }
    }
}
