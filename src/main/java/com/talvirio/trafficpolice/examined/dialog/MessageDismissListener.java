/*
 * Click handler that dismisses its MessageDialog; the dialog installs it when no confirm listener
 * is supplied.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

class MessageDismissListener implements View.OnClickListener{
    final MessageDialog dialog;
    MessageDismissListener(MessageDialog dialog){
        this.dialog = dialog ;
    }
    public void onClick(View view){

        dialog.dismiss();
    }
}
