/*
 * Records a user action after a delay. submitUserAction schedules a task that, five seconds later,
 * sends the tag "UserAction@@" plus functionId to MobileAgent.onEventRT and stores functionId in
 * the application's shared ModelUserAction. It then converts that model to JSON through GsonUtil
 * and posts it to HttpUrl.SAVE_USER_ACTION, taking no action on a reply or an error.
 */
package com.talvirio.trafficpolice.business;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.model.ModelUserAction;
import com.talvirio.trafficpolice.utils.GsonUtil;
import com.talvirio.trafficpolice.utils.HttpUrl;
import com.talvirio.trafficpolice.utils.PostData;
import com.talvirio.trafficpolice.utils.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessSaveUserAction {

    private static BusinessSaveUserAction instance = new BusinessSaveUserAction();
    /**
     * Static and replaced on every getInstance call, so a pending task uses whichever context was
     * passed most recently.
     */
    private static Context mContext;

    private BusinessSaveUserAction() {}

    public static BusinessSaveUserAction getInstance(Context context) {
        mContext = context;
        return instance;
    }

    public void submitUserAction(final String functionId) {

        // new Handler() binds to the calling thread's Looper, so callers must be on a Looper
        // thread. The task runs on that thread after 5*1000 = 5,000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                MobileAgent.onEventRT(mContext, "", "UserAction@@" + functionId);
                Log.i("itemname", functionId);
                // The model is shared and changed in place, so each run overwrites functionId just
                // before serializing.
                ModelUserAction modelUserAction = TrafficPoliceApplication.getInstance().getUserAction();
                modelUserAction.setFunctionId(functionId);
                Log.e("Abel", "functionId" + functionId);

                try {
                    PostData.getInstance().HttpPostClientForJson(HttpUrl.SAVE_USER_ACTION, new JSONObject(GsonUtil.getInstance().convertObjectToJsonString(modelUserAction)), new ResponseHandler() {

                        @Override
                        public void onReceive(Object source, String response) {

                        }

                        @Override
                        public void onError(Object source, Exception e) {

                        }
                    });
                } catch (JSONException e1) {
                    // If the Gson output fails to parse as JSON, the post is skipped.
                    e1.printStackTrace();
                }

            }

        }, 5 * 1000);
    }
}
