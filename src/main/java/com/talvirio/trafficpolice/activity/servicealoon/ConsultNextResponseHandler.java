/*
 * Parses the reply for the next-level consult tree into AdministrationConsultNextActivity. On a
 * matching return code with a non-empty parsed list, it stores the lookup table nextAllBeans,
 * picks the root node as nextBean and posts message 1. Other replies set errorMessage and post
 * message 2. progressDialog is dismissed as soon as any successful reply arrives, before parsing,
 * and the fields are written before each message is posted so the handler sees them filled.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;
import com.cylalix.wicity.core.StringUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

class ConsultNextResponseHandler extends ResponseCallback {

    final AdministrationConsultNextActivity activity;

    ConsultNextResponseHandler(AdministrationConsultNextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Object tag, Exception exception) {
        activity.progressDialog.dismiss();
        activity.errorMessage = "\u83B7\u53D6\u6570\u636E\u5931\u8D25";
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(Object tag, String response) {
        // Dismissing here covers every exit from the try, including the early returns inside the
        // loop.
        activity.progressDialog.dismiss();
        try {
            List<AdministrationConsulNextInfo> list;
            JSONObject jsonobject = new JSONObject(response);
            if(jsonobject.optInt("returnCode") == EReturnCode._1.getReturnCode()) {
                if(!StringUtil.isNullOrEmpty(jsonobject.optJSONObject("body").optString("data"))) {
                    list = AdministrationConsulNextInfo.parserInfo(jsonobject.optJSONObject("body").optString("data"));
                    if(list != null && list.size() != 0) {
                        // The second parserInfo overload builds nextAllBeans from the same parsed
                        // list. AdministrationConsultNextItemClickListener looks it up by getChildEnt.
                        activity.nextAllBeans = AdministrationConsulNextInfo.parserInfo(list);
                        // nextAllBeans is already stored at this point, so rows shown after
                        // message 1 can be resolved when they are tapped.
                        Iterator<AdministrationConsulNextInfo> iterator = list.iterator();
                        // the root node is the first one with level 0
                        do {
                            // If no node has level 0, the method returns without posting any
                            // message and the screen stays as it was. For example, levels [2, 0,
                            // 0] pick the second node.
                            if(!iterator.hasNext())
                                return;
                            AdministrationConsulNextInfo info = iterator.next();
                            if(info.getLevel() == 0) {
                                activity.nextBean = info;
                                activity.handler.sendEmptyMessage(1);
                                return;
                            }
                        } while(true);
                    } else {
                        // An empty parsed list reports returnMsg even though the return code
                        // matched.
                        activity.errorMessage = jsonobject.optString("returnMsg");
                        activity.handler.sendEmptyMessage(2);
                    }
                } else {
                    activity.errorMessage = jsonobject.optString("returnMsg");
                    activity.handler.sendEmptyMessage(2);
                }
            } else {
                activity.errorMessage = jsonobject.optString("returnMsg");
                activity.handler.sendEmptyMessage(2);
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
            activity.errorMessage = "\u83B7\u53D6\u6570\u636E\u5931\u8D25";
            activity.handler.sendEmptyMessage(2);
        }
    }
}
