/*
 * Grid entry for the share dialog that carries a label, layout and icon; tapping it runs the
 * invite screen's SMS share.
 */
package com.talvirio.trafficpolice.activity.invite;

import com.talvirio.trafficpolice.widget.ValueItem;

class SmsShareItem extends ValueItem {

    final ActivityInviteFriend activity;

    SmsShareItem(ActivityInviteFriend activity, String value,int layoutId,int smsInviteIcon) {
        super(value,layoutId,smsInviteIcon);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.shareSms();
    }
}
