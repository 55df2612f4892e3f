/*
 * Receives the progress of the payment component's check through PaBack. Start and process only
 * print; finish closes the activity's progress dialog, and failure closes it too and shows an
 * alert with the failure text.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;

import com.pingan.bank.apps.pingan_weixin.PaBack;

/**
 * 支付组件检查结果回调*
 */
class PaCheckCallback implements PaBack {
    final ImmigrationApplyActivity activity;

    PaCheckCallback(ImmigrationApplyActivity activity) {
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
        // Exceptions from dismiss are swallowed, so a dialog that can no longer be dismissed does
        // not end the callback.
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void failedCheck(String params) {
        System.out.println("Failed check: " + params);
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AlertDialog alert = new AlertDialog.Builder(activity).create();
        alert.setTitle("提示");
        alert.setMessage("检查失败:" + params);
        // A failing show, as when the activity's window is gone, is ignored and no alert appears.
        try {
            alert.show();
        } catch (Exception e) {
        }
    }

}
