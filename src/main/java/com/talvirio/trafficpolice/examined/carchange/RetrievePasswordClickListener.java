/*
 * Routes each click in RetrievePasswordActivity by view id. Cancel and close finish the screen,
 * the business-type and plate-type fields open their dialogs, and the plate-area field opens a
 * one-item province list. Submit chooses the request method from queryMode. Any other id is
 * ignored.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码界面点击事件
 */
class RetrievePasswordClickListener implements View.OnClickListener {
    final RetrievePasswordActivity activity;

    RetrievePasswordClickListener(RetrievePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.cancel_button_indicator:
            case R.id.btn_close:
                activity.finish();
                break;
            case R.id.businesstypeEdit:
                activity.showBusinessTypeDialog();
                break;
            case R.id.platearea:
                // 省份列表只提供“粤”
                List<CarInfo> areas = new ArrayList<CarInfo>();
                CarInfo area = new CarInfo();
                area.setCode("100");
                area.setName("粤");
                area.setType("area");
                areas.add(area);
                activity
                        .showSelectionDialog(null, areas, "选择省份", "area");
                break;
            case R.id.platetypeEdit:
                activity.showPlateTypeDialog();
                break;
            case R.id.submit_button:
                // queryMode 0, set with the phone form, uses submitPasswordRequest. Any other
                // value, including the 1 set by the radio listener, uses
                // submitPasswordRequestExtended.
                if (activity.queryMode == 0) {
                    activity.submitPasswordRequest();
                } else {
                    activity.submitPasswordRequestExtended();
                }
                break;
        }
    }
}
