/*
 * Handles clicks for the retrieve block of ReservationActivity and picks its action from the
 * tapped view's id. The two rows start the violation permit screen and the password retrieval
 * screen. The query button checks the retrieve serial and password, which it reads straight from
 * the activity's package-private fields, and then posts them to getAppointmentServiceUrl.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.trafficviolation.IllegalRetrievePasswordActivity;
import com.talvirio.trafficpolice.examined.trafficviolation.TrafficViolationPermitActivity;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

class ReservationClickListener implements View.OnClickListener {
    final ReservationActivity activity;

    ReservationClickListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.violationPermitRow:
            activity.startActivity(new Intent(activity, TrafficViolationPermitActivity.class));
            break;
        case R.id.retrievePasswordRow:
            activity.startActivity(new Intent(activity, IllegalRetrievePasswordActivity.class));
            break;
        // The inputs are not trimmed, so only text that is truly empty is refused. The serial is
        // checked before the password, and the method returns after the first toast.
        case R.id.retrieve_queryButton:
            String serialNum = activity.retrieveSerialInput.getText().toString();
            String password = activity.retrievePasswordInput.getText().toString();

            if (TextUtils.isEmpty(serialNum)) {
                activity.showToast("预约流水号不能为空！");
                return;
            }

            if (TextUtils.isEmpty(password)) {
                activity.showToast("预约密码不能为空！");
                return;
            }

            JSONObject param = new JSONObject();
            try {
                param.put("yylsh", serialNum);
                param.put("yymm", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // AppointmentQueryCallback is built with this listener, not with the activity.
            ApiClient.getInstance().request(ApiUrls.getAppointmentServiceUrl, param,
                    new AppointmentQueryCallback(this));
            break;
        }

    }
}
