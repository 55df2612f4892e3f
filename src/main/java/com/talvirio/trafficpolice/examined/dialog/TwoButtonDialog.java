/*
 * Confirm-and-cancel dialog whose message is set after construction; like the other dialogs, it is
 * shown before its layout is installed. How its buttons are wired depends on whether the
 * constructor's listener argument is null.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class TwoButtonDialog extends AlertDialog {
  private Context context;
  private TextView titleView;
  private TextView messageView;
  private View.OnClickListener confirmListener;
  private Button confirmButton;
  private Button cancelButton;

  public TwoButtonDialog(Context context, View.OnClickListener cListener) {
    super(context);
    show();
    setContentView(R.layout.three_button_dialog);
    this.context = context;
    confirmListener = cListener;
    bindViews();
  }

  private void bindViews() {
    titleView = (TextView) findViewById(R.id.title);
    messageView = (TextView) findViewById(R.id.message);
    confirmButton = (Button) findViewById(R.id.comfirm);
    // With no listener, only confirm is wired, and it dismisses the dialog. The cancel button is
    // then never looked up, so cancelButton stays null.
    if (this.confirmListener == null) {
      confirmButton.setOnClickListener(new ConfirmDismissListener(this));
    } else {
      // With a listener, cancel dismisses the dialog and confirm runs the caller's code, which
      // must dismiss the dialog itself if it should close.
      cancelButton = (Button) findViewById(R.id.cancel);
      cancelButton.setOnClickListener(new CancelDismissListener(this));
      confirmButton.setOnClickListener(confirmListener);
    }
  }

  public void setMessage(String str) {
    messageView.setText(str);
  }

}
