/*
 * Fills the violation-list screen from a PersonalIllegalModel whose list field holds the
 * violations. Code 0 rebuilds the activity's views list with a header row and one numbered row per
 * violation. It then creates the DriverViolationListAdapter once over that same list and notifies
 * it. Other codes are ignored.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息UI更新
 */
class DriverViolationListHandler extends Handler {
    final ActivityDriverViolationListInfo activity;

    DriverViolationListHandler(ActivityDriverViolationListInfo activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                PersonalIllegalModel illegalModel = (PersonalIllegalModel) msg.obj;

                // views is reset before the null check, so a null model or list leaves an empty
                // list, which an existing adapter is told about.
                if (this.activity.views == null) {
                    this.activity.views = new ArrayList<View>();
                } else {
                    this.activity.views.clear();
                }
                if ((illegalModel == null) || (illegalModel.list == null)) {
                    if (this.activity.adapter != null) {
                        this.activity.adapter.notifyDataSetChanged();
                    }
                    break;
                }

                // The header row inflates view_violation_item with no text set, so it shows only
                // what the layout itself holds and carries no tag.
                View headerView = this.activity.inflater.inflate(R.layout.view_violation_item, null);
                this.activity.views.add(headerView);

                List<PersonalIllegalModel> list = illegalModel.list;
                // An empty list skips the loop, so the screen shows the header row alone.
                if (list.size() > 0) {
                    int size = list.size();
                    // Rows are numbered from 1: the third violation, j = 2, shows "3" in pay_desc
                    // with its wfsj value beside it.
                    for (int j = 0; j < size; j++) {
                        View infoView = this.activity.inflater.inflate(R.layout.view_violation_item, null);
                        ((TextView) infoView.findViewById(R.id.pay_desc)).setText(String.valueOf(j + 1));
                        ((TextView) infoView.findViewById(R.id.pay_used)).setText(list.get(j).getWfsj());
                        ((TextView) infoView.findViewById(R.id.jkbj)).setText(Integer.parseInt(list.get(j).getJkbj()) == 0 ? "未交款" : "已交款");
                        infoView.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
                        // Each row is tagged with its own PersonalIllegalModel, so the model
                        // travels with its row.
                        infoView.setTag(list.get(j));
                        this.activity.views.add(infoView);
                    }
                }

                if (this.activity.adapter == null) {
                    this.activity.adapter = new DriverViolationListAdapter(this.activity, this.activity.context, 1, this.activity.views);
                    this.activity.listView.setAdapter(this.activity.adapter);
                }
                this.activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
