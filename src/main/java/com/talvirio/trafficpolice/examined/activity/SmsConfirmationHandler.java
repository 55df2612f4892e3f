/*
 * Applies results for SMSConfirmationActivity, first closing the loading dialog if it is showing.
 * Code 1 splits the password and serial string sent by ExaminedReservationCallback and shows both
 * in a scrolling HTML dialog whose OK button uses DialogCloseListener. Code 1 then calls
 * onPrepareData even when obj is null. Code 3 shows its object as a toast.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.NetworkUtils;

class SmsConfirmationHandler extends Handler {
    final SMSConfirmationActivity activity;

    SmsConfirmationHandler(SMSConfirmationActivity sMSConfirmationActivity) {
        this.activity = sMSConfirmationActivity;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (!(this.activity.loadingDialog == null || !this.activity.loadingDialog.isShowing() || this.activity.loadingDialog == null)) {
            this.activity.loadingDialog.dismiss();
        }
        switch (i) {
            case 1:
                if (message.obj != null) {
                    // Index 0 is the password and index 1 the serial, matching the sender's order.
                    // A string with no comma has no index 1, so reading split[1] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] split = ((String) message.obj).split(",");
                    Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
                    int width = defaultDisplay.getWidth();
                    int height = defaultDisplay.getHeight();
                    AlertDialog create = new AlertDialog.Builder(this.activity).create();
                    // The dialog is shown before setLayout and setContentView are called. The
                    // custom content set afterwards then replaces the standard layout that
                    // AlertDialog installs when first shown.
                    create.show();
                    // The dialog takes seven ninths of the screen width and half its height, so a
                    // 1080 by 1920 screen gives 840 by 960.
                    create.getWindow().setLayout((width * 7) / 9, height / 2);
                    create.setContentView(2130903207);
                    TextView textView = (TextView) create.findViewById(R.id.content);
                    textView.setGravity(Gravity.LEFT);
                    String str = "<html><body><font face=\"verdana\" color=\"#33afed\">您已成功预约机动车检验合格标志检测！\n</font></font><br>" +
                            "<font color=\"#33afed\">预约流水号</font><font color=\"#FF0000\">" + split[1] + "</font><br>" +

                            "<font color=\"#33afed\">预约密码</font><font color=\"#FF0000\">" + split[0] + "</font></font><br>" +

                            "<font color=\"#33afed\">请按时到预约的分所或大队领取年审合格标志。\n</font>" +

                            "<br><font color=\"#FF0000\">备注：\n</font>" +

                            "<br><font color=\"#33afed\">" + " 1、取消预约请至少提前1天取消。\n</font>" +

                            "<br><font color=\"#33afed\">" + " 2、在预约时间内没有前来申领合格标志的将视为爽约，爽约累计达三次及以上的将被 " +
                            "列入监管名单。\n</font></body></html>";
                    // Scrolling movement lets the notice scroll when it is taller than the
                    // half-screen dialog.
                    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    textView.setText(Html.fromHtml(str));
                    ((Button) create.findViewById(R.id.OK)).setOnClickListener(new DialogCloseListener(this, create));
                }
                this.activity.onPrepareData();
                break;
            case 3:
                if (message.obj != null) {
                    NetworkUtils.showToast(this.activity, message.obj.toString());
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
