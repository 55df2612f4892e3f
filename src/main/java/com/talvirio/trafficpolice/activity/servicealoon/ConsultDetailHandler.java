/*
 * Updates the consultation detail page from messages sent by the detail and rule callbacks. Each
 * case first shows either the empty view or the scroll view depending on whether the title
 * contains the ineligible text. Message 1 then asks the activity to load rules, message 2 reports
 * a failure, and message 3 renders the rules as numbered text and binds the detail list. Message 3
 * reads both rules and details, so details must be loaded before rules arrive.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.adapter.ImmigrationConsulDetailAdapter;
import com.talvirio.trafficpolice.model.ImmigrationConsulDetail;

/**
 * 办理条件情况扩展列表标签*
 */
class ConsultDetailHandler extends Handler {
    final ImmigrationConsultDetailActivity activity;

    ConsultDetailHandler(ImmigrationConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("不符合办理条件")) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.scrollView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.scrollView.setVisibility(View.VISIBLE);
                }
                // ConsultRuleCallback reports its result with message 3 on success or 2 on
                // failure.
                activity.loadRules();
                break;
            case 2:
                if (activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("不符合办理条件")) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.scrollView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    // On failure the scroll view is hidden in both branches, so an eligible title
                    // with no data shows neither view.
                    activity.scrollView.setVisibility(View.GONE);
                }
                break;
            case 3:

                if (activity.titleView.getText().toString() != null && activity.titleView.getText().toString().contains("不符合办理条件")) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.scrollView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.scrollView.setVisibility(View.VISIBLE);
                }
                // The layout and text are only touched when rules exist; with no rules the content
                // view keeps its previous text.
                if (activity.rules != null && activity.rules.size() > 0) {
                    activity.layout.setVisibility(View.VISIBLE);
                    String ruleStr = "";
                    String ruleTmp = "";
                    // Each rule becomes one numbered line. ruleTmp starts from everything built so
                    // far, so ruleStr grows line by line.
                    for (int i = 0; i < activity.rules.size(); i++) {
                        ruleTmp = ruleStr + (i + 1) + "、";
                        // The rule value is split on | into alternatives joined by 或, and each
                        // alternative is split on & into parts joined by 和. Each id is replaced by
                        // the matching detail's name, and an id with no match adds only the
                        // connector. For a&b|c with names X, Y, Z the line is 1、 " X 和 Y" 或 " Z"
                        // 任选一 .
                        String[] lineStr = activity.rules.get(i).getRuleValue().split("\\|");
                        String lineTmp = "";
                        if (lineStr != null && lineStr.length > 0) {
                            for (int j = 0; j < lineStr.length; j++) {
                                lineTmp += " 或 ";
                                String[] and = lineStr[j].split("&");
                                String andTmp = "";
                                if (and != null && and.length > 0) {
                                    for (int k = 0; k < and.length; k++) {
                                        andTmp += " 和 ";
                                        String ands = and[k];
                                        for (ImmigrationConsulDetail details : activity.details) {
                                            if (ands.equals(details.getId())) {
                                                andTmp += details.getName();
                                                break;
                                            }
                                        }
                                    }
                                    // substring(2) drops the first two characters, the space and
                                    // the connector added before the first part.
                                    lineTmp += "\"" + andTmp.substring(2) + "\"";
                                }
                            }
                            ruleTmp += lineTmp.substring(2) + " 任选一 ";
                        }
                        ruleStr = ruleTmp + "\n";
                    }
                    // Cutting two characters removes the final newline and the space before it.
                    activity.contentView.setText(ruleStr.substring(0, ruleStr.length() - 2));
                }
                // The scroll view is shown unless the title marks the case as ineligible.
                if (!activity.titleView.getText().toString().contains("不符合办理条件")) {
                    activity.scrollView.setVisibility(View.VISIBLE);
                }
                activity.adapter = new ImmigrationConsulDetailAdapter(activity, activity.details, activity);
                activity.listView.setAdapter(activity.adapter);
                break;
        }
    }
}
