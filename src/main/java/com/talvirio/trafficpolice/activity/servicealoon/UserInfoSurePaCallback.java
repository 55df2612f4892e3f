/*
 * Receives the PaBack check events for UserInfoSureActivity during payment. The start and process
 * events only print. The finish event closes the loading dialog, and the failure event closes it
 * and shows an alert containing the failure code.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;

import com.pingan.bank.apps.pingan_weixin.PaBack;

class UserInfoSurePaCallback implements PaBack {
    final UserInfoSureActivity activity;

    UserInfoSurePaCallback(UserInfoSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startCheck() {
        System.out.println("Start check");
    }

    @Override
    public void processCheck() {
        System.out.println("Process check");
    }

    @Override
    public void finishCheck() {
        System.out.println("Finish check");
        try {
            // UserInfoSureProgressListener creates loadingDialog, so it can still be null here.
            // Any exception from dismiss is swallowed so the callback can continue.
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void failedCheck(String code) {
        System.out.println("Failed check: " + code);
        try {
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        AlertDialog alertDialog1 = new AlertDialog.Builder(this.activity).create();
        alertDialog1.setTitle("提示");
        alertDialog1.setMessage("检查失败:" + code);
        try {
            alertDialog1.show();
        } catch (Exception e) {
        }
    }
}
