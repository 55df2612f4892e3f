/*
 * Single-button message dialog whose title and message are set after construction. It is shown
 * from the constructor before its layout is installed and its views are found, so setTitle and
 * setMessage work only once the constructor returns. The confirm button runs the supplied
 * listener, or, if that is null, a MessageDismissListener that just closes the dialog.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

/**
 * use to show message
 * use {@link #setMessage(String message)} to set message string .
 * to set title{@link #setTitle}
 */
public class MessageDialog extends AlertDialog{
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private View.OnClickListener confirmListener;
    private Button confirmButton;

    public MessageDialog(Context context,View.OnClickListener cListener) {
        super(context);
        show();
        setContentView(R.layout.message_dialog);
        this.context = context;
        confirmListener =cListener;
        bindViews();

    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.message_title);
        messageView =(TextView) findViewById(R.id.message_view);
        confirmButton = (Button)findViewById(R.id.button);
        // A supplied listener replaces the default dismissal entirely, so it must close the dialog
        // itself if that is wanted.
        if(this.confirmListener == null){
            confirmButton.setOnClickListener(new MessageDismissListener(this));
        }else{
            confirmButton.setOnClickListener(confirmListener);
        }
    }
    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument fills the layout's title view,
     * while a CharSequence call still sets the window title.
     */
    public void setTitle(String str){
        titleView.setText(str);
    }
    public void setMessage(String str){
        messageView.setText(str);
    }


}
