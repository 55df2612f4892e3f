/*
 * Click handler that opens CarChangeAffirmActivity from CarChangeMessageValidateActivity only when
 * validateInput returns true. It carries over the "data" extra the validating screen was started
 * with.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.view.View;

class CarChangeValidateNextListener implements View.OnClickListener {
    final CarChangeMessageValidateActivity activity;

    CarChangeValidateNextListener(CarChangeMessageValidateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.validateInput()) {
            Intent intent = new Intent(this.activity, CarChangeAffirmActivity.class);
            // setFlags replaces any existing flags; CLEAR_TOP closes activities above an existing
            // CarChangeAffirmActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("data", this.activity.getIntent().getSerializableExtra("data"));
            this.activity.startActivity(intent);
        }
    }
}
