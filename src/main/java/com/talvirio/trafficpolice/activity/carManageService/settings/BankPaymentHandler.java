/*
 * Applies the results that ActivityBankPayment's callbacks hand back as message codes. Every
 * message first closes any open progress dialog. Code 1 shows the text in msg.obj, 2 lays out the
 * bank-card rows, 3 announces a successful fine submission, and 4 shows a failure popup. Codes 3
 * and 4 each offer a button that ends the activity through RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

class BankPaymentHandler extends Handler {

    final ActivityBankPayment activity;

    BankPaymentHandler(ActivityBankPayment activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        int what = msg.what;
        // This runs for every message, including codes the switch ignores. The field is nulled so
        // later code sees that no dialog is open.
        if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }

        switch (what) {
            case 1:
                NetworkUtils.showMessage(activity.context, msg.obj.toString());
                break;
            case 2:
                // The holder and amount rows are always present, so a third row appears only when
                // the reply had bankname or bankaccount. Three or more rows therefore means a card
                // is bound and the pay controls are shown. Otherwise only the hint stays visible.
                if (activity.bankItems.size() >= 3) {
                    activity.buttonLayout.setVisibility(View.VISIBLE);
                    activity.titleText.setVisibility(View.VISIBLE);
                    activity.hintText.setVisibility(View.VISIBLE);
                    activity.payButton.setText("确认缴款");
                    ((TextView) activity.findViewById(R.id.add_bankinfo_patriarch)).setVisibility(View.VISIBLE);
                } else {
                    activity.buttonLayout.setVisibility(View.GONE);
                    activity.titleText.setVisibility(View.GONE);
                    activity.hintText.setVisibility(View.VISIBLE);
                }
                try {
                    // BankCardinfoAdapter is an inner class of ActivityBankPayment, so it is
                    // created through the activity instance. Each code-2 message replaces the
                    // previous adapter with a new one.
                    ActivityBankPayment.BankCardinfoAdapter bankCardinfoAdapter = activity.new BankCardinfoAdapter(activity.getApplicationContext(), activity.bankItems);
                    activity.listView.setAdapter(bankCardinfoAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Before the success popup appears, receivers registered for this action are told
                // to refresh the payment situation.
                Intent refresh =new Intent("com.talvirio.trafficpolice.activity.carManageService.refresh");
                refresh.putExtra("business","refreshPaymentSituation");
                activity.sendBroadcast(refresh);
                activity.dialog = new CustomPopupWindow(activity.context, "交通违法罚款提交成功！",
                        activity.getResources().getString(2131165914), "确定", new ConfirmFinishListener(this));
                break;
            case 4:
                // The popup shows the text from msg.obj, which is the server's returnMsg or a
                // fallback. Its button finishes the activity just as the success popup does.
                activity.dialog = new CustomPopupWindow(activity.context, msg.obj.toString(),
                        "结束", new DismissFinishListener(this));

                break;
            default:
                break;
        }
    }

}
