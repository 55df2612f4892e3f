/*
 * Single-button alert dialog built on a custom layout, with settable title, message and button
 * text. The constructor shows the dialog before it sets the content view and binds the views, so
 * the setters work only after construction returns. The button runs the caller's listener, or
 * dismisses the dialog when none was given.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;

public class ActionDialog extends AlertDialog {
  private Context context;
  private TextView titleView;
  private TextView messageView;
  private View.OnClickListener listener;
  private Button button;

  public ActionDialog(Context context, View.OnClickListener cListener) {
    super(context);
    // show() runs first so that AlertDialog's own content setup in onCreate happens before this
    // layout is installed. Reversing the order lets that setup overwrite the custom layout.
    show();
    setContentView(R.layout.action_dialog);
    this.context = context;
    listener = cListener;
    bindViews();
  }

  private void bindViews() {
    titleView = (TextView) findViewById(R.id.title);
    messageView = (TextView) findViewById(R.id.message);
    button = (Button) findViewById(R.id.button);
    // A null listener falls back to plain dismissal, so the button always does something. A
    // supplied listener replaces that fallback, so it must dismiss the dialog itself if the dialog
    // should close.
    if (this.listener == null) {
      button.setOnClickListener(new ActionDismissListener(this));
    } else {
      button.setOnClickListener(listener);
    }
  }

  /**
   * Overloads Dialog.setTitle(CharSequence): a String argument resolves here and fills the
   * layout's title view instead of the window title.
   */
  public void setTitle(String str) {
    titleView.setText(str);
  }

  public void setMessage(String str) {
    messageView.setText(str);
  }

  public void setButtonText(String text) {
    button.setText(text);
  }
}
