/*
 * Turns the callbacks' messages into screen state on the activity's handler. For what 1 it parses
 * the body into violations and shows either the list or an empty-state text, and for what 3 it
 * shows a toast; the progress dialog is closed after the switch.
 */
package com.talvirio.trafficpolice.history;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ViolationAdapter;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

class HistoryHandler extends Handler {
    final HistoryActivity activity;

    HistoryHandler(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                if (msg.obj != null) {
                    // A null body is treated as an empty list, so the size check below never sees
                    // null.
                    activity.violations = ViolationModel.parseViolation(msg.obj);
                } else {
                    activity.violations = new ArrayList<ViolationModel>();
                }

                if (activity.violations.size() == 0) {
                    activity.emptyText.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    // When personalInfo is present, each null or empty vehicle field adds a note.
                    // For example, an empty hpzl and fdjh give "号牌种类为空 发动机号后四位为空 " followed by the
                    // request to complete the profile.
                    if (activity.personalInfo != null) {
                        if (activity.personalInfo.getHpzl() == null || "".equals(activity.personalInfo.getHpzl())) {
                            sb.append("号牌种类为空 ");
                        }
                        if (activity.personalInfo.getHphm() == null || "".equals(activity.personalInfo.getHphm())) {
                            sb.append("车牌号码为空 ");
                        }
                        if (activity.personalInfo.getClsbdh() == null || "".equals(activity.personalInfo.getClsbdh())) {
                            sb.append("车辆识别代号后六位为空 ");
                        }
                        if (activity.personalInfo.getFdjh() == null || "".equals(activity.personalInfo.getFdjh())) {
                            sb.append("发动机号后四位为空 ");
                        }
                        if (!sb.toString().equals("")) {
                            sb.append("请在个人信息中完善资料");
                            activity.emptyText.setText(sb.toString());
                        } else {
                            activity.emptyText.setText("您的机动车没有违法信息！");
                        }
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                        // This break leaves the switch before the adapter block, so this branch
                        // creates no list adapter; the dialog is still dismissed below.
                        break;
                    } else {
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                        activity.emptyText.setText("您的机动车没有违法信息！");
                    }
                } else {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                }

                // 这里加判断就可以支持刷新了。

                if (activity.adapter == null) {
                    // The adapter is created only on the first load. Later messages change
                    // activity.violations but do not create or reset the adapter.
                    activity.adapter = new ViolationAdapter(activity.context, 0, activity.violations, activity.bindVehicle);
                    // Hides the empty layout when there are rows, undoing the VISIBLE set just
                    // above.
                    activity.emptyLayout.setVisibility(activity.violations.size() == 0 ? View.VISIBLE : View.GONE);
                    activity.listView.setAdapter(activity.adapter);
                }
                break;
            }
            case 3: {

                if (msg.obj == null) {
                    NetworkUtils.showMessage(activity.context, activity.getResources().getString(R.string.connection_error_msg));
                    // Returning here skips the dialog dismissal at the end of the method.
                    return;
                } else {
                    NetworkUtils.showMessage(activity.context, msg.obj.toString());
                }
                break;
            }
            default: {
                // Other codes, including 4 for no network, only reach the dialog dismissal below.
                break;
            }
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
