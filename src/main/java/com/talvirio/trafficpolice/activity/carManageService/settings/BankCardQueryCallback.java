/*
 * Turns the bound-bank-card query reply into the rows ActivityBankPayment shows and the card
 * fields it keeps for later calls. On success it rebuilds activity.bankItems as title/value rows
 * and refills activity.bankInfo from the raw JSON. It then sends what=2 to the activity's handler,
 * which picks the layout from the row count. A non-success code goes to showUnboundHint with
 * returnMsg or a fallback text, and parse or transport failures post a failure text.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

    class BankCardQueryCallback extends ResponseCallback {
        final ActivityBankPayment activity;

        BankCardQueryCallback(ActivityBankPayment activity)
        {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object tag, String response) {
            Log.e("===", "：" + response);
            try {
                activity.bankInfo = activity.httpClient.parseResponse(response);
                int rc = Integer.parseInt(activity.bankInfo.get("returnCode")+"");

                if (EReturnCode._1.getReturnCode() == rc) {//获取绑定成功

                    activity.bankItems.clear();
                    Message message = activity.handler.obtainMessage();
                    message.what = 2;
                    // bankInfo still holds the whole parsed reply at this point. It is cleared so
                    // that afterwards it carries only banktype, bankname and bankaccount,
                    // whichever of them the JSON has.
                    activity.bankInfo.clear();
                    // The response is parsed a second time as a raw JSONObject, because these
                    // fields are read straight from its top level.
                    JSONObject bankInfoJb = new JSONObject(response);
                    if (bankInfoJb.has("banktype")) {
                        activity.bankInfo.put("banktype", bankInfoJb.get("banktype"));
                    }
                    if(bankInfoJb.has("bankname")) {
                        HashMap<String,String> map = new HashMap<String,String>();
                        map.put("title", "银行名称");
                        map.put("value", bankInfoJb.get("bankname") + "");
                        activity.bankItems.add(map);
                        activity.bankInfo.put("bankname",bankInfoJb.get("bankname"));
                    }

                    // The account-holder row is added on every success, taken from the locally
                    // stored real name rather than from the reply.
                    HashMap<String,String> map = new HashMap<String,String>();
                    map.put("title", "户名");
                    map.put("value", UserInfoStore.getValue(activity.getApplicationContext(), "userRealName"));
                    activity.bankItems.add(map);

                    if (bankInfoJb.has("bankaccount")) {
                        HashMap<String,String> map1 = new HashMap<String,String>();
                        map1.put("title", "银行卡号");
                        map1.put("value", bankInfoJb.get("bankaccount") + "");
                        activity.bankItems.add(map1);
                        activity.bankInfo.put("bankaccount", bankInfoJb.get("bankaccount"));

                    }

                    HashMap<String,String> map2 = new HashMap<String,String>();
                    map2.put("title", "扣费金额");
                    // The amount row comes from the fkje extra the launching screen put on the
                    // Intent, and its value is null if that extra is absent.
                    map2.put("value", activity.getIntent().getStringExtra("fkje"));
                    activity.bankItems.add(map2);

                    // The message is sent only after all rows are added, because the handler
                    // builds its adapter from bankItems. Example: a reply with bankname and
                    // bankaccount gives four rows, while a reply with neither gives two (holder
                    // and amount), which the handler lays out as the unbound case.
                    activity.handler.sendMessage(message);
                } else {
                    Object returnMsg = activity.bankInfo.get("returnMsg") == null ? "获取绑定失败" : activity.bankInfo.get("returnMsg");
                    activity.showUnboundHint(returnMsg);
                }

            }catch (Exception e) {
                Log.e("===", "获取绑定失败： " + e.getMessage());
                activity.postMessage("获取失败", 1);
            }
        }

        @Override
        public void onError(Object tag, Exception error) {
            Log.e("===", "获取绑定失败： " + error.getMessage());
            activity.postMessage("获取失败", 1);
        }
    }
