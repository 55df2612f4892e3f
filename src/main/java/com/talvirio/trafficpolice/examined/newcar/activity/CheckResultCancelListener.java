/*
 * Opens the cancel-appointment screen from the appointment-result screen, passing the activity's
 * cancel bundle, and reports the user action. When isCancelable returns true it instead asks the
 * user to apply at least one day ahead.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvirio.trafficpolice.model.emodle.EUserAction;

class CheckResultCancelListener implements View.OnClickListener {
    final CheckResultActivity activity;

    CheckResultCancelListener(CheckResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.isCancelable()){
            activity.showMessage("如需取消预约，请至少提前一天提出申请!");
            return;
        }

        Bundle bundle = activity.buildCancelBundle();
        // A null bundle means nothing opens and no action is reported.
        if(bundle != null){
            Intent intent = new Intent(activity,CancelSubscribeActivity.class);
            // If CancelSubscribeActivity is already on the back stack, the activities above it are
            // cleared rather than a second copy stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("bundle",bundle);
            activity.startActivity(intent);
            com.talvirio.trafficpolice.analytics.ActionReporter.getInstance(activity).postUserAction(EUserAction._98251011.getNumber());
        }
    }
}
