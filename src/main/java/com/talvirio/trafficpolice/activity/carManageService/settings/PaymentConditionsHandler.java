/*
 * Dispatches ActivityPaymentConditions' message codes. Each message first closes the progress
 * dialog. Code 1 shows msg.obj as text, and code 4 receives the bound-vehicle body from
 * FindBindVehicleCallback. For code 4 it checks that the violation's plate belongs to one of the
 * user's bound vehicles before calling requestPayment, and otherwise posts why payment stops.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.NetworkUtils;

    class PaymentConditionsHandler extends Handler {

        final ActivityPaymentConditions conditions;

        PaymentConditionsHandler(ActivityPaymentConditions conditions) {
            this.conditions = conditions;
        }

        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;

            if ((conditions.progressDialog != null) && (conditions.progressDialog.isShowing())) {
                conditions.progressDialog.dismiss();
                conditions.progressDialog = null;
            }

            switch (i) {
                case 1:
                    NetworkUtils.showMessage(conditions.context, msg.obj.toString());
                    break;
                case 4:
                    // parseList may give null or an empty list, and both are treated as having no
                    // bound vehicle, which stops the payment.
                    conditions.vehicles = ModelBindVehicle.parseList(msg.obj);
                    if (conditions.vehicles == null || conditions.vehicles.size() == 0) {
                        conditions.dismissProgress();
                        conditions.postMessage("支付失败，您没有绑定车辆信息", 1);
                    } else {
                        String HPHM = conditions.situation.getPLATENUM();

                        // A plate without the "粤" prefix gets it prepended before matching, and a
                        // null plate becomes the text "粤null".
                        if (HPHM == null || !HPHM.contains("粤")) {
                            HPHM = "粤" + HPHM;
                        }
                        boolean validate = false;
                        for (Object item : conditions.vehicles) {
                            ModelBindVehicle vehicle = (ModelBindVehicle) item;
                            // The comparison ignores case and also accepts a stored plate that is
                            // a substring of the violation plate. For example, "粤B12345" matches a
                            // stored "b12345" as well as "粤B12345". The first match ends the loop.
                            if (HPHM.toUpperCase().equals(vehicle.hphm.toUpperCase())
                                    || HPHM.toUpperCase().contains(vehicle.hphm.toUpperCase())) {
                                validate = true;
                                break;
                            }
                        }
                        if (validate) { /* 判断是否车主本人车辆 */
                            conditions.requestPayment(conditions.situation);
                        } else {
                            conditions.dismissProgress();
                            conditions.postMessage("支付失败，无法处理非本人车辆的违章", 1);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }
