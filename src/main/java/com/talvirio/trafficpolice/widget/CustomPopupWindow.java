/*
 * Builds full-screen PopupWindow dialogs from layouts: a plain message, a confirm message with one
 * or two lines, an OK/cancel choice, a titled action and a tip. showMessage, showConfirm and
 * showChoice share the pw field. They build a window only while pw is null and otherwise re-show
 * the existing one, and their button listeners dismiss it and reset pw to null. showTitledAction
 * and showTip create a separate focusable window on every call and never touch pw. The
 * constructors that take a message treat the context as an Activity and show at once, anchored on
 * its decor view.
 */
package com.talvirio.trafficpolice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

@SuppressWarnings("deprecation")
public class CustomPopupWindow {
    private LayoutInflater inf;
    /**
     * Shared window for the message, confirm and choice popups; null means none is built, and the
     * button listeners reset it to null after dismissing.
     */
    PopupWindow pw;
    /**
     * Root view inflated for pw.
     */
    View v;

    /**
     * 构造方法。用于调用非该类中初始化PopupWIndow的方法。
     *
     * @param ctx
     *            上下文环境
     */
    public CustomPopupWindow(Context ctx) {
        inf = LayoutInflater.from(ctx);
    }

    /**
     * 构造方法。用于显示带确认按钮的消息窗口。
     *
     * @param ctx 上下文环境
     * @param msg 要显示的消息文本
     * @param btn 确认按钮的文本
     * @see CustomPopupWindow#showConfirm(View, String, String, String, OnConfirmListener)
     * @see CustomPopupWindow#showMessage(View, String)
     */
    public CustomPopupWindow(Context ctx, String msg, String btn,OnConfirmListener confirminterface) {
        inf = LayoutInflater.from(ctx);
        // ctx must be an Activity here, or this cast throws ClassCastException.
        Activity act = (Activity) ctx;
        View dv = act.getWindow().getDecorView();
        // Passing an empty msg2 keeps showConfirm from filling the second message line.
        showConfirm(dv, msg,btn, "",confirminterface);
    }

    /**
     * 构造方法。用于显示带确认按钮的两行消息窗口。
     *
     * @param ctx 上下文环境
     * @param msg 要显示的消息文本
     * @param msg2 要显示的第二行消息文本
     * @param btn 确认按钮的文本
     * @see CustomPopupWindow#showConfirm(View, String, String, String, OnConfirmListener)
     * @see CustomPopupWindow#showMessage(View, String)
     */
    public CustomPopupWindow(Context ctx, String msg, String msg2,String btn,OnConfirmListener confirminterface) {
        inf = LayoutInflater.from(ctx);
        Activity act = (Activity) ctx;
        View dv = act.getWindow().getDecorView();
        showConfirm(dv, msg,btn, msg2,  confirminterface);
    }

    /**
     * 构造方法。用于显示确认窗口
     *
     * @param ctx 上下文环境
     * @param msg 要显示的消息文本
     */
    public CustomPopupWindow(Context ctx, String msg,OnChoiceListener callback) {
        inf = LayoutInflater.from(ctx);
        Activity act = (Activity) ctx;
        View dv = act.getWindow().getDecorView();
        showChoice(dv, msg, callback);
    }

    /**
     * 显示简单的提示消息。用于只显示消息，点击确定按钮后消失消息框。
     *
     * @param root 窗口基类
     * @param msg  消息文本
     */
    public void showMessage(View root, String msg) {
        // While pw exists, msg is ignored and the earlier text is shown again; pw is rebuilt only
        // after PopupDismissListener clears it.
        if (pw == null) {
            v = inf.inflate(R.layout.traffic_miscellaneous_dialog, null);
            // The popup fills the anchor's window.
            pw = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background lets a PopupWindow react to outside touches and the back key
            // on older platform versions.
            pw.setBackgroundDrawable(new BitmapDrawable());
            TextView tv = (TextView) v.findViewById(R.id.message);
            tv.setText(msg);

            Button btn = (Button) v.findViewById(R.id.okButton);
            btn.setOnClickListener(new PopupDismissListener(this));
        }
        pw.showAtLocation(root, Gravity.CENTER, 0, 0);
        pw.update();
    }

    public void showConfirm(View root, String msg,String btn, String msg2,OnConfirmListener confirminterfce) {
        if (pw == null) {
            v = inf.inflate(R.layout.traffic_miscellaneous_dialog, null);// 加载自定义的布局文件
            pw = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 显示提示的文本
            TextView tv = (TextView) v.findViewById(R.id.message);
            tv.setText(msg);
            // 显示第二行提示的文本
            if(!"".equals(msg2)){

                TextView message2=(TextView) v.findViewById(R.id.message2);
                message2.setText(msg2);
                message2.setVisibility(View.VISIBLE);
            }
            Button okbtn = (Button) v.findViewById(R.id.okButton);
            okbtn.setText(btn);
            okbtn.setTextColor(v.getResources().getColor(R.color.black));
            okbtn.setOnClickListener(new ConfirmClickListener(this, confirminterfce));
        }
        pw.showAtLocation(root, Gravity.CENTER, 0, 0);
        pw.update();
    }

    /**
     * Same reuse rule as showMessage: a second call while pw exists ignores message and callback
     * and re-shows the old window.
     */
    public void showChoice(View root,String message, OnChoiceListener callback) {
        if (pw == null) {
            v = inf.inflate(R.layout.traffic_lock_confirm, null);
            pw = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pw.setBackgroundDrawable(new BitmapDrawable());
            TextView tv = (TextView) v.findViewById(R.id.message);
            tv.setText(message);
            Button btn = (Button) v.findViewById(R.id.trafficOKBtn);
            btn.setText("确定");
            // The OK button reports 1 and the cancel button 0, both through the same callback.
            btn.setOnClickListener(new ChoiceOkListener(this, callback));
            btn=(Button)v.findViewById(R.id.trafficCancelBtn);
            btn.setText("取消");
            btn.setOnClickListener(new ChoiceCancelListener(this, callback));

        }
        pw.showAtLocation(root, Gravity.CENTER, 0, 0);
        pw.update();
    }

    public void showTitledAction(View root, String title, String message
                                 ,OnChoiceListener callback) {
        View v1=inf.inflate(R.layout.traffic_awaken_dialog, null);
        // -1 equals MATCH_PARENT for both sizes, and the last argument makes the window focusable
        // so it receives key events.
        final PopupWindow pw1=new PopupWindow(v1, -1, -1,true);
        pw1.setBackgroundDrawable(new BitmapDrawable());
        TextView tit=(TextView)v1.findViewById(R.id.titleTextView);
        TextView msg=(TextView)v1.findViewById(2131363756);
        v1.findViewById(R.id.editText).setVisibility(View.GONE);
        v1.findViewById(R.id.editText2).setVisibility(View.GONE);
        msg.setText(message);
        tit.setText(title);
        Button btn = (Button) v1.findViewById(2131362093);
        // The callback gets 0 after this window is dismissed.
        btn.setOnClickListener(new DismissAndCallbackListener(this, pw1, callback));
        pw1.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    public void showTip(View root, String message) {
        // Unlike showMessage, a new window is created on every call, so repeated calls can stack
        // several tips.
        View v1=inf.inflate(R.layout.traffic_tip_dialog, null);
        final PopupWindow pw1=new PopupWindow(v1, -1, -1,true);
        pw1.setBackgroundDrawable(new BitmapDrawable());
        TextView msg=(TextView)v1.findViewById(2131363755);
        msg.setText(message);
        Button btn = (Button) v1.findViewById(2131362093);
        btn.setOnClickListener(new DismissWindowListener(this, pw1));
        pw1.showAtLocation(root, Gravity.CENTER, 0, 0);
    }
}
