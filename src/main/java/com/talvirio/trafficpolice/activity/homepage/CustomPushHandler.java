/*
 * Applies custom push load results to the custom push screen on the handler's thread. Message 1
 * carries JSON text in its data bundle, which is parsed into the activity's models and rendered as
 * group views. Messages 2 and 3 show the same failure toast.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CustomPushModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class CustomPushHandler extends Handler {
    final CustomPushActivity activity;

    CustomPushHandler(CustomPushActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                //加载数据
                activity.pushModels = CustomPushModel.parseCustomPushValue(msg.getData().getString("jsonStr"));
                activity.buildGroupViews(activity.pushModels);
                // The popup button may be absent, so it is shown only after data loads and hidden
                // on either failure code.
                if (activity.popupButton != null) {
                    activity.popupButton.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Codes 2 and 3 are handled the same way.
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_captcha_request_fail));
                if (activity.popupButton != null) {
                    activity.popupButton.setVisibility(View.GONE);
                }
                break;
            case 3:
                NetworkUtils.showToast(activity.context, activity.getResources().getString(R.string.txt_captcha_request_fail));
                if (activity.popupButton != null) {
                    activity.popupButton.setVisibility(View.GONE);
                }
                break;
        }
    }
}
