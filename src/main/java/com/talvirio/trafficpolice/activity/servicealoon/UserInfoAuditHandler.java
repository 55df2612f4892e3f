/*
 * Applies UI updates for UserInfoAudit1 on the handler's thread. A what 1 message shows remark in
 * an ImmigrationMsgDialog. A what 2 message fills the pass-number and birthday fields from the
 * personList that the real-info callback fetched.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;

import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.widget.ImmigrationMsgDialog;

class UserInfoAuditHandler extends Handler {
    final UserInfoAudit1 activity;

    UserInfoAuditHandler(UserInfoAudit1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // what 1 shows remark, which UserInfoAuditCheckApplyCallback sets just before sending.
            case 1:
                new ImmigrationMsgDialog(this.activity, "  ", this.activity.remark, "  ");
                return;
            case 2:
                // An empty list leaves the fields as they are.
                if (this.activity.personList.size() > 0) {
                    for (int i = 0; i < this.activity.personList.size(); i++) {
                        PersonRealInfo bean = this.activity.personList.get(i);
                        // Only records whose ZJLX is "21" are used. If several match, the last
                        // one's values stay in the fields.
                        if (bean.getZJLX().equals("21")) {
                            this.activity.passNoView.setTexg(bean.getZJHM());
                            this.activity.birthdayView.setTexg(bean.getCSRQ());
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
