/*
 * Wraps one lazily created ProgressDialog for a context: show sets its text and displays it, and
 * dismiss hides it.
 */
package com.talvirio.android.hightway.activity;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * ProgressDialog对话框的帮助类
 *
 */
public class ProgressDialogHelper {
    private Context             context;
    private ProgressDialog      dialog;
    private String              defaultMessage = "正在加载...";
    private String              message;
    
    public ProgressDialogHelper(Context context){
        this.context = context;
    }
    
    /**
     * 弹出对话框
     * @param message
     */
    public void show(String message){
        // A null or blank message such as "  " falls back to the default text.
        if(message != null && message.trim().length() > 0){
            this.message = message;
        }else{
            this.message = defaultMessage;
        }
        // Created on the first show and not closable by touching outside; later calls dismiss it
        // before showing the new text.
        if(dialog == null){
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        }else{
            dialog.dismiss();
        }
        dialog.setMessage(this.message);
        dialog.show();
    }
    
    /**
     * 关闭对话框
     */
    public void dismiss(){
        // Calling dismiss before any show finds dialog null and throws NullPointerException.
        dialog.dismiss();
    }
    
}
