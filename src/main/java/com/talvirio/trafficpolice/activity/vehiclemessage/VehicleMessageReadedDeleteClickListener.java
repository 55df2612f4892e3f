/*
 * Dialog button handler that deletes one entry shown by VehicleMessageReadedListActivity. It sends
 * the stored user id and the msg_id of the message at the captured position to the delete URL.
 * VehicleMessageReadedDeleteCallback then posts the outcome to that activity's handler, and a
 * successful delete there triggers a reload.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.content.DialogInterface;
import android.util.Log;

import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

class VehicleMessageReadedDeleteClickListener implements DialogInterface.OnClickListener {
    final VehicleMessageReadedListActivity activity;
    /**
     * This index into activity.messages is read only when the button is clicked, so it must still
     * match the intended entry at that time.
     */
    private final int position;

    VehicleMessageReadedDeleteClickListener(VehicleMessageReadedListActivity activity,
                                            int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", UserInfoStore.getValue(activity, "userId"));
            json.put("msg_id", activity.messages.get(position).getMsgId());
            this.activity.api.post(ApiUrls.deleteMsgUrl, json,
                    new VehicleMessageReadedDeleteCallback(this));
        } catch (JSONException e) {
            Log.e("VehicleMessageActivity", "loadNoticeByType JSONException\uff1a"
                    + e.getMessage());
        }
    }

}
