/*
 * Acts on the payment method picked in an AlterListDialog on ActivityPaymentConditions. Choosing
 * "支付宝" starts the bound-vehicle check through loadVehicleInfo. Choosing "银行卡" opens
 * ActivityBankPayment with the violation's plate, fine amount and serial number. Any other item
 * only closes the dialog.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;

import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

    class PayMethodSelectListener implements ItemSelectListener {

        private final AlterListDialog dialog;
        final ActivityPaymentConditions conditions;

        PayMethodSelectListener(ActivityPaymentConditions conditions, AlterListDialog dialog)
        {
            this.conditions = conditions;
            this.dialog = dialog;
        }


        @Override
        public void onItemSelected(String item) {
            if ("支付宝".equals(item)) {
                conditions.loadVehicleInfo();
            } else if ("银行卡".equals(item)) {
                // The activity's own Intent is reused, so its existing extras travel on to
                // ActivityBankPayment along with the ones added here; fkje is later read there for
                // the amount row.
                Intent intent = conditions.getIntent();
                intent.setClass(conditions.context, ActivityBankPayment.class);
                intent.putExtra("platenum", conditions.situation.getPLATENUM());
                intent.putExtra("fkje", conditions.situation.getFINESUM());
                intent.putExtra("tv_title_name", "缴款信息");
                intent.putExtra("xh", conditions.situation.getVIOSN());
                // The result comes back to ActivityPaymentConditions under request code 40.
                conditions.startActivityForResult(intent, 40);
            }

            dialog.hide();
        }
    }
