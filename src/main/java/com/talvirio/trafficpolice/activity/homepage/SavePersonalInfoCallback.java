/*
 * Turns the save response into exactly one message for the bind screen's handler. Return code 1
 * posts 2 with a PersonalInfo built from the activity's entered values, and 300 posts 11. Any
 * other code, including unparsable JSON, posts 3, and a transport error also posts 3.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Message;
import android.util.Log;

import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class SavePersonalInfoCallback extends ResponseCallback {
    final BindInfoMiniActivity activity;

    SavePersonalInfoCallback(BindInfoMiniActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object source, String response) {
        // The message is obtained before parsing so the finally block can send it on every path.
        Message msg_1 = activity.messageHandler.obtainMessage();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("1".equals(jsonObject.getString("returnCode"))) {

                    msg_1.what = 2;
                    PersonalInfo personalInfo = new PersonalInfo();
                    // Success also sets autoLogin on the activity, before the handler runs.
                    activity.autoLogin = true;
                    personalInfo.setAddress(activity.addressValue);
                    personalInfo.setUserName(activity.userNameValue);
                    personalInfo.setIdno(activity.idNoValue);
                    personalInfo.setPhoneNum(activity.phoneNumValue);
                    personalInfo.setEmail(activity.emailValue);
                    personalInfo.setDrvlicense(activity.drvLicenseValue);
                    personalInfo.setDabh(activity.archiveNoValue);
                    personalInfo.setSlbh(activity.slbhValue);
                    personalInfo.setCrjSlbh(activity.exitEntrySlbhValue);
                    personalInfo.setHzSlbh(activity.idnoSlbhValue);
                    personalInfo.setHpzl(activity.plateTypeCode);
                    personalInfo.setHphm(activity.plateNoValue);
                    personalInfo.setFdjh(activity.engineNoValue);
                    personalInfo.setClsbdh(activity.chassisNoValue);
                    personalInfo.setCaptcha(activity.captchaValue);

                    // The snapshot of every entered field travels as the message payload.
                    msg_1.obj = personalInfo;

            } else if ("300".equals(jsonObject.getString("returnCode"))) {
                msg_1.what = 11;
            } else {
                msg_1.what = 3;
            }
        } catch (Exception e) {
            // Any exception, including a missing returnCode key, turns the message into save
            // failure 3.
            msg_1.what = 3;
        } finally {
            activity.messageHandler.sendMessage(msg_1);
        }
    }

    @Override
    public void onError(Object source, Exception exception) {
        // Transport errors are logged and reported with the same code as a rejected save.
        Log.e("EditMyInfoMiniActivity", "savePersonalInfo() onError: " + exception.getMessage());
        Message msg = activity.messageHandler.obtainMessage();
        msg.what = 3;
        activity.messageHandler.sendMessage(msg);
    }
}
