/*
 * Turns a tapped time slot into a SubmitCarInfo and opens the confirmation screen with it under
 * the "submitcarinfo" extra.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.examined.entity.ServiceTime;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;

class ChooseApplyTimeItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseApplyTimeActivity activity;

    ChooseApplyTimeItemClickListener(ChooseApplyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceTime st = (ServiceTime) activity.applyTimeAdapter.getItem(position);
        // Null slots and slots whose getKyys or getSfkyy is "0" are ignored, so tapping them opens
        // nothing.
        if(st == null || "0".equals(st.getKyys()) || "0".equals(st.getSfkyy())){
            return;
        }
        // The slot is read again from getApplyData at the same position, so that list must line up
        // with the adapter's items.
        ServiceTime d = activity.applyTimeAdapter.getApplyData().get(position);
        SubmitCarInfo sbmt = activity.buildSubmitInfo(d);
        // If buildSubmitInfo returns null, the tap has no effect.
        if(sbmt != null){
            Intent intent = new Intent(activity,ApplyInfoSureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("submitcarinfo",sbmt);
            activity.startActivity(intent);
        }
    }
}
