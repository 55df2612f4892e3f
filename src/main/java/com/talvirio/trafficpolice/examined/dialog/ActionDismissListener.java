/*
 * Click handler that only dismisses the ActionDialog it holds; the dialog uses it as the default
 * button action.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

class ActionDismissListener implements View.OnClickListener {
  final ActionDialog dialog;

  ActionDismissListener(ActionDialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View view) {
    dialog.dismiss();
  }
}
