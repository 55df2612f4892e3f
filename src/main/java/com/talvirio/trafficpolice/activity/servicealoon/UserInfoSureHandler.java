/*
 * Shows the outcome of the exit application for UserInfoSureActivity. A what 1 message builds a
 * success dialog whose text is assembled from exitInfo and orderId, and whose pay button starts
 * the payment chain. A what 2 message builds a failure dialog that shows orderId, which the
 * callbacks fill with the failure text.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.widget.BusinessGuideDialog;

class UserInfoSureHandler extends Handler {
    final UserInfoSureActivity activity;

    UserInfoSureHandler(UserInfoSureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                BusinessGuideDialog bd = new BusinessGuideDialog(this.activity);
                bd.setTitle("申请成功！", this.activity.getResources().getColor(R.color.lightgreen));
                // The opening guide text depends on whether QWD equals the one destination tested
                // here; any other value gets the general guide.
                String orderGuide = this.activity.exitInfo.getQWD().equals("台湾") ? this.activity.getString(R.string.userTwOrderGuideOne) : this.activity.getString(R.string.userOrderGuideOne);
                String orderGuide2 = String.valueOf(orderGuide) + this.activity.exitInfo.getCJSY() + this.activity.getString(R.string.userOrderGuideTwo) + this.activity.orderId + "，";
                bd.setMode(1);
                // The ending is chosen in this order. A QZFS equal to ultimatelyPerson wins first.
                // Otherwise a ZJHM starting with W, then one starting with C, picks its own text,
                // and anything else gets userOrderGuideThree2. For example, ZJHM "c123" is
                // upper-cased to "C123" and takes the C branch.
                bd.setContent(this.activity.exitInfo.getQZFS().equals(this.activity.getString(R.string.ultimatelyPerson)) ? String.valueOf(orderGuide2) + this.activity.getString(R.string.userOrderGuideThree1) : this.activity.exitInfo.getZJHM().toUpperCase().startsWith("W") ? String.valueOf(orderGuide2) + this.activity.getString(R.string.userTwOrderGuideThree) : this.activity.exitInfo.getZJHM().toUpperCase().startsWith("C") ? String.valueOf(orderGuide2) + this.activity.getString(R.string.userHkOrderGuideThree) : String.valueOf(orderGuide2) + this.activity.getString(R.string.userOrderGuideThree2), this.activity.getResources().getColor(R.color.oldmoney));
                bd.setNote(this.activity.getString(R.string.userOrderGuideFour));
                bd.setSecondaryVisibility(0);
                bd.setPayClickListener(new UserInfoSureConfirmListener(this, bd));
                return;
            case 2:
                BusinessGuideDialog bd2 = new BusinessGuideDialog(this.activity);
                bd2.setTitle(this.activity.getString(R.string.userOrderFail), -65536);
                // On failure, orderId holds the server's message or a parse-failure text rather
                // than an order number.
                bd2.setContent("（原因描述：" + this.activity.orderId + "）", this.activity.getResources().getColor(R.color.lightgreen));
                bd2.setNote(this.activity.getString(R.string.userOrderGuideFour));
                bd2.setLayoutVisibility(8);
                bd2.setSecondaryVisibility(0);
                return;
            default:
                return;
        }
    }
}
