/*
 * Dispatches messages for the motor-vehicle binding screen. Code 1 toasts text. Code 2 follows a
 * successful bind: it broadcasts a refresh, then closes the screen in a way that depends on which
 * screen opened it. Code 6 turns a violation reply body into a list, then either shows a fixed
 * notice when the list is empty or opens the traffic-violation screen with it.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.ActivityTrafficIllegal;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

class MotorVehicleBindHandler extends Handler {
    final ActivityRealLoginBindMotorVehicle activity;

    MotorVehicleBindHandler(ActivityRealLoginBindMotorVehicle vehicle) {
        this.activity = vehicle;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // The progress dialog is closed and cleared before any branch runs, whichever code
        // arrived.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }

        switch (what) {
            case 1:
                NetworkUtils.showToast(activity.context, msg.obj.toString());
                break;
            case 2:
                Intent intent = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
                intent.putExtra("business", "refreshBindVehicle");
                activity.sendBroadcast(intent);
                // When source is "CarManageServerMainActivity2" or the simple name of
                // ActivityCarManageServerSetting, finishOk closes the screen. Any other source,
                // including null, sets result 1 and finishes directly.
                if ("CarManageServerMainActivity2".equals(activity.source)) {
                    activity.finishOk();
                } else if (ActivityCarManageServerSetting.class.getSimpleName().equals(activity.source)) {
                    activity.finishOk();
                } else {
                    activity.setResult(1);
                    activity.finish();
                }
                break;
            case 6:
                List<ViolationModel> list = ViolationModel.parseViolation(msg.obj);
                if (list.isEmpty()) {
                    activity.showMessage("没有违法信息！");
                } else {
                    ViolationModel model = new ViolationModel();
                    model.list = list;

                    // The screen's own launching intent is reused: the model is added and the
                    // target class is changed. Any extras it was started with therefore also reach
                    // ActivityTrafficIllegal, which is started for a result with request code
                    // 39321.
                    intent = activity.getIntent();
                    intent.putExtra("model", model);
                    intent.setClass(activity.getApplicationContext(), ActivityTrafficIllegal.class);
                    activity.startActivityForResult(intent, 39321);
                }
                break;
            default:
                break;
        }
    }
}
