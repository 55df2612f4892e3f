/*
 * Dialog button handler that asks the server to delete one message shown by
 * VehicleMessageListActivity. It builds a JSON body holding the stored user id and the msg_id of
 * the entry at the captured position, posts it to the delete URL, and lets
 * VehicleMessageDeleteCallback report the result to the activity's handler.
 */
package com.talvirio.trafficpolice.activity.vehiclemessage;

import android.content.DialogInterface;
import android.util.Log;

import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

class VehicleMessageDeleteClickListener implements DialogInterface.OnClickListener {
    final VehicleMessageListActivity activity;
    /**
     * This index into activity.messages is read when the button is clicked, not when the listener
     * is built, so it must still refer to the intended message at click time.
     */
    private final int position;

    VehicleMessageDeleteClickListener(VehicleMessageListActivity activity,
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
                    new VehicleMessageDeleteCallback(this));
        } catch (JSONException e) {
            Log.e("VehicleMessageActivity", "loadNoticeByType JSONException\uff1a"
                    + e.getMessage());
        }
    }

}
