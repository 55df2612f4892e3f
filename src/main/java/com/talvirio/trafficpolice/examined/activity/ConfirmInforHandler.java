/*
 * Main-thread handler for ConfirmInforActivity. Each message first closes the progress dialog if
 * it is showing. Message 1 then calls emptyHook, and message 3 toasts its payload text.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;

class ConfirmInforHandler extends Handler {
	final ConfirmInforActivity activity;

	ConfirmInforHandler(ConfirmInforActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int state = msg.what;
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Any other what value only closes the dialog, and message 3 with a null payload shows
        // nothing.
        switch (state) {
        case 1:
            Object obj = msg.obj;
            activity.emptyHook();
            break;
        case 3:
            if (msg.obj != null) {
                NetworkUtils.showToast(
                        activity, msg.obj.toString());
            }
            break;
        }
        super.handleMessage(msg);
    }
}
