/*
 * Main-thread handler for ExaminedInfoActivity that acts on results posted by the request
 * callbacks. After closing the progress dialog, it reacts to message 1 from CheckCarInfoCallback
 * using the stored status. It shows message 3 as a toast, and turns message 4 from
 * BindVehicleListCallback into the bound-vehicle list.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.dialog.TwoButtonDialog;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class ExaminedInfoHandler extends Handler {
	final ExaminedInfoActivity activity;

	ExaminedInfoHandler(ExaminedInfoActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int state = msg.what;
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch (state) {
        case 1: {
            // 完成主界面更新,拿到数据
            if ("1".equals(activity.status)){
                activity.goToInspection(false);
            }
            if ("20".equals(activity.status)) {
                // A new dialog is built for each such message and kept in selectAdapter.
                // setCancelable(false) keeps the back key from dismissing it.
                activity.selectAdapter = new TwoButtonDialog(activity,
                        activity.clickListener);
                activity.selectAdapter.setMessage(activity.getResources().getString(
                        R.string.pending_payment_text));

                activity.selectAdapter.setCancelable(false);
                activity.selectAdapter.show();
            }

            break;
        }
        case 3:
            if (msg.obj != null)
                NetworkUtils.showToast(
                        activity, msg.obj.toString());
            break;

        case 4:
            try {
                // If the payload fails to parse, or filling the form fails, the exception is only
                // printed. fillFromBindVehicle runs only after bindVehicles has been replaced.
                activity.bindVehicles = ModelBindVehicle.parseList(msg.obj);
                // 绑定成功,填充绑定机动车信息
                activity.fillFromBindVehicle();
            } catch (Exception ne) {
                ne.printStackTrace();
            }
            break;
        }
        super.handleMessage(msg);
    }
}
