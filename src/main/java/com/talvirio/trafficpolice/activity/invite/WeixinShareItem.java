/*
 * Grid entry for the share dialog that carries a label, layout and icon; tapping it runs the
 * invite screen's WeChat share.
 */
package com.talvirio.trafficpolice.activity.invite;

import com.talvirio.trafficpolice.widget.ValueItem;

class WeixinShareItem extends ValueItem {

    final ActivityInviteFriend activity;

    WeixinShareItem(ActivityInviteFriend activity, String value,int layoutId,int weixinInviteIcon) {
        super(value,layoutId,weixinInviteIcon);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.shareWeixin();
    }
}
