package com.talvirio.trafficpolice.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Each dialog is shown at once, and none can be dismissed by touching outside it.
 */
public class DialogUtils {
    /**
     * 提示
     *
     * @param message 信息
     * @param context 上下文
     */
    public static void showAlert(String message, Context context) {
        // context must be able to host a window, normally an Activity. The back key can still
        // close this dialog because the builder stays cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DismissClickListener());
        Dialog dialog = builder.show();
        // Runs after show(), on the dialog that show() returned.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示确认提示框
     *
     * @param message  确认消息
     * @param context  上下文
     * @param listener 监听回调
     */
    public static void showConfirm(String message, Context context, DialogInterface.OnClickListener listener) {
        // Shows a single "确定" button under the title "提示". The back key does not close it.
        showOkDialog("提示", message, context, listener);
    }

    /**
     * 获取到提示信息时候,显示提示框
     *
     * @param title                 标题
     * @param message               提示信息
     * @param context               上下文
     * @param postiveText           postive文本
     * @param negativeText          negative文本
     * @param postiveClickListener  postive点击事件
     * @param negativeClickListener negative点击事件
     */
    public static void showDialogWithButtons(String title, String message, Context context,
                                             String postiveText,
                                             String negativeText,
                                             DialogInterface.OnClickListener postiveClickListener,
                                             DialogInterface.OnClickListener negativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // The back key cannot close the dialog, so the user has to press one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(postiveText, postiveClickListener);
        builder.setNegativeButton(negativeText, negativeClickListener);
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 单按钮提示信息
     *
     * @param title    标题
     * @param message  信息
     * @param context  上下文
     * @param listener 点击事件
     */
    public static void showOkDialog(String title, String message, Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        // A null listener is allowed; the button then only closes the dialog.
        builder.setPositiveButton("确定", listener);
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 双按钮提示信息
     *
     * @param title    标题
     * @param message  信息
     * @param context  上下文
     * @param listener 点击事件
     */
    public static void showOkCancelDialog(String title, String message, Context context,
                                          DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {
        // listener handles "确定" and listener1 handles "取消". Either may be null and then only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", listener1);
        Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

}
