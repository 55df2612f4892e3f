/*
 * Click handler that dismisses its AddressPickerDialog; the dialog always attaches it to the close
 * button.
 */
package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

class AddressDismissListener implements View.OnClickListener{
    final AddressPickerDialog dialog;
    AddressDismissListener(AddressPickerDialog dialog){
        this.dialog = dialog ;
    }
    public void onClick(View view){
        dialog.dismiss();
    }
}
