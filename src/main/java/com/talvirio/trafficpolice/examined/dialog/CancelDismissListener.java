/*
 * Dismisses its TwoButtonDialog when clicked; it is wired to the cancel button only when a confirm
 * listener was supplied.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

class CancelDismissListener implements View.OnClickListener {
  final TwoButtonDialog dialog;

  CancelDismissListener(TwoButtonDialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View view) {
    dialog.dismiss();
  }
}
