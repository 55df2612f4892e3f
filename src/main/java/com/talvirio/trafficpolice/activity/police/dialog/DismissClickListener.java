/*
 * Closes the CaseDetailDialog it holds when the dialog's close button is clicked.
 */
package com.talvirio.trafficpolice.activity.police.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CaseDetailDialog dialog;

    DismissClickListener(CaseDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
