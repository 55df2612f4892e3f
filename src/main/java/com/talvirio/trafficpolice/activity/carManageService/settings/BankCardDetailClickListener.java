/*
 * Click handler on a bank-card row that moves from ActivityBankPayment to the business-must-know
 * screen. It marks the trip as coming from the bank payment flow and sets its title.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

    /**
     * Opens the business-must-know screen from a card row and expects its result under
     * REQUEST_CODE.
     */
    class BankCardDetailClickListener implements View.OnClickListener {
        final ActivityBankPayment.BankCardinfoAdapter adapter;

        BankCardDetailClickListener(ActivityBankPayment.BankCardinfoAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            // The activity's own Intent is reused rather than a new one, so every extra it already
            // carries goes along. setClass retargets it, and the two putExtra calls overwrite any
            // extras with the same names.
            Intent businessMustKnowActivity = adapter.activity.getIntent();
            businessMustKnowActivity.setClass(adapter.mContext, ActivityBusinessMustKnow.class);
            businessMustKnowActivity.putExtra("motorVehicleNetDoType", "bankActivity");
            businessMustKnowActivity.putExtra("tv_title", "银行代扣交通违法罚款");
            adapter.activity.startActivityForResult(businessMustKnowActivity, RequestLiuCheng.REQUEST_CODE);
        }
    }
