/*
 * Dismisses its TwoButtonDialog on click; it serves as the confirm button's action when no
 * listener is given.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {
  final TwoButtonDialog dialog;

  ConfirmDismissListener(TwoButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View view) {
    dialog.dismiss();
  }
}
