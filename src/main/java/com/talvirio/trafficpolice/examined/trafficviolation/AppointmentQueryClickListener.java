/*
 * Routes clicks on the appointment query screen by view id. The cancel button opens the cancel
 * dialog, reserve_confirm and appointmentquery_action both close the screen, and clicks on other
 * views do nothing.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

import com.talvirio.trafficpolice.R;

/**
 * 预约查询点击监听
 *
 */
class AppointmentQueryClickListener implements View.OnClickListener {
    /**
     * 当前Activity
     */
    final AppointmentQueryActivity appointmentQueryActivity;

    AppointmentQueryClickListener(AppointmentQueryActivity appointmentQueryActivity) {
        this.appointmentQueryActivity = appointmentQueryActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.cancel_button:
            //预约取消
            appointmentQueryActivity.showCancelDialog();
            break;
            // reserve_confirm gives the same outcome as appointmentquery_action: the activity is
            // finished.
            case R.id.reserve_confirm:
                appointmentQueryActivity.finish();
                break;
        case R.id.appointmentquery_action:
            appointmentQueryActivity.finish();
            break;
        default:
            break;
        }
    }

}
