/*
 * Shows the outcome of the submit request on ActivityJDCBusinessSendMsg. Each message first
 * dismisses the activity's popup. Then code 6 shows a toast, 9 shows a titled dialog and
 * broadcasts a refresh, and 18 shows a tip with the server text or a fixed fallback.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

/**
 * 信息提交结果处理类
 *
 */
class SendMsgResultHandler extends Handler {
    final ActivityJDCBusinessSendMsg activity;

    SendMsgResultHandler(ActivityJDCBusinessSendMsg activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        activity.dismissPopup();

        CustomPopupWindow dialog = new CustomPopupWindow(activity.context);
        switch (what) {
        case 6: // 显示信息
            // Code 6 expects a non-null obj.
            NetworkUtils.showToast(activity.context, msg.obj.toString());
            break;
        case 9: // 信息提交成功，弹出提示并通知刷新绑定申请信息
            String tip = msg.obj != null ? msg.obj.toString() : "";
            // The dialog title comes from the tv_title extra of the intent that started the
            // activity. Choosing option 0 in this dialog ends the business through
            // SendMsgRetryListener.
            dialog.showTitledAction(activity.anchorView, tip,
                    activity.getIntent().getStringExtra("tv_title"),
                    new SendMsgRetryListener(this));
            // Sent right after the dialog is shown, this broadcast carries
            // business=refreshBindApplyInfo on the refresh action for any receiver registered on
            // it.
            Intent intent = new Intent(
                    "com.talvirio.trafficpolice.activity.carManageService.refresh");
            intent.putExtra("business", "refreshBindApplyInfo");
            activity.sendBroadcast(intent);
            break;
        case 18:// 请求失败
            if (msg.obj != null) {
                dialog.showTip(activity.anchorView, msg.obj.toString());
            } else {
                dialog.showTip(activity.anchorView, "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
            break;
        default:
            break;
        }
    }
}
