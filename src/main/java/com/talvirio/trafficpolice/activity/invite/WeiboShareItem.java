/*
 * Grid entry for the share dialog that carries a label, layout and icon; tapping it runs the
 * invite screen's Weibo share.
 */
package com.talvirio.trafficpolice.activity.invite;

import com.talvirio.trafficpolice.widget.ValueItem;

class WeiboShareItem extends ValueItem {

    final ActivityInviteFriend activity;

    WeiboShareItem(ActivityInviteFriend activity, String value,int layoutId,int weiboInviteIcon) {
        super(value,layoutId,weiboInviteIcon);
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.shareWeibo();
    }
}
