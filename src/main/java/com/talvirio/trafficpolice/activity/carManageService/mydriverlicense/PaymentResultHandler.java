/*
 * Drives the violation-payment flow on the UI thread, and every message first closes any progress
 * dialog. Code 2 broadcasts a refresh and opens the payment-method dialog, and code 1 toasts an
 * error. Code 4 receives the bound vehicles and lets payment continue only when the plate of the
 * activity's bindVehicle matches one of them.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;

import java.util.ArrayList;
import java.util.List;

class PaymentResultHandler extends Handler {
    final ActivityTrafficIllegalVerificationCode activity;

    PaymentResultHandler(ActivityTrafficIllegalVerificationCode activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing())) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }

        switch (msg.what) {
            //交通违章支付
            case 2:
                // The broadcast goes out before a method is chosen, with business set to
                // refreshPaymentSituation so receivers of this action can tell the request apart.
                Intent  refreshPaymentSituation = new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
                refreshPaymentSituation.putExtra("business", "refreshPaymentSituation");
                activity.sendBroadcast(refreshPaymentSituation);

                final AlterListDialog dialog = new AlterListDialog(activity);
                dialog.setItemListener(new PaymentMethodSelectListener(this, dialog));
                dialog.setTitle("选择支付方式");
                List<String> list = new ArrayList<String>();
                list.add("支付宝");
                list.add("银行卡");
                // The dialog shows two items. PaymentMethodSelectListener compares against these
                // exact titles, so renaming 支付宝 here changes which branch runs.
                dialog.setData(list);
                break;
            case 1:
                NetworkUtils.showToast(this.activity.context, msg.obj.toString());
                break;
            case 4:
                //加载绑定的机动车信息成功
                this.activity.bindVehicles = ModelBindVehicle.parseList(msg.obj);
                boolean ownVehicle = false;
                if (this.activity.bindVehicles == null || this.activity.bindVehicles.size() == 0) {
                    //没绑定车辆则提示支付失败
                    this.activity.dismissProgress();
                    this.activity.showError("支付失败，您没有绑定车辆信息");
                } else {
                    //判断绑定的车辆是否是本人车辆，车牌缺少“粤”字符时补上
                    String carNo = this.activity.bindVehicle.hphm;
                    if(carNo == null || !carNo.contains("粤")){
                        // A plate without 粤 gets it as a prefix, so "B12345" becomes "粤B12345". A
                        // plate that contains 粤 anywhere is left as it is.
                        carNo = "粤" + carNo;
                    }
                    for (ModelBindVehicle car : this.activity.bindVehicles) {
                        // Case is ignored, and a bound plate also matches when it lacks only the
                        // leading "粤" of carNo.
                        if (carNo.toUpperCase().equals(car.hphm.toUpperCase()) || carNo.toUpperCase().equals(("粤" + car.hphm).toUpperCase())) {
                            //判断是本人车辆可以处理
                            ownVehicle = true;
                            break;
                        }
                    }
                    if(ownVehicle){
                        // submitPayment runs only after a match is found; otherwise the user is
                        // told that the violation is not on their own vehicle.
                        this.activity.submitPayment();
                    } else {
                        this.activity.dismissProgress();
                        this.activity.showError("支付失败，无法处理非本人车辆的违章");
                    }
                }
                break;
        }
    }
}
