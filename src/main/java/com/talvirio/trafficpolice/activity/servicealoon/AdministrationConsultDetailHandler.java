/*
 * Updates AdministrationConsultDetailActivity from messages sent by its callbacks. Each message
 * first shows either the loading view or the scroll view, depending on whether the title contains
 * the ineligibility phrase. Message 1 then asks the activity to load the rules, message 2 leaves
 * the content hidden, and message 3 turns ruleList and detailList into numbered rule text and
 * rebuilds the detail adapter.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.adapter.AdministrationConsulDetailAdapter;
import com.talvirio.trafficpolice.model.AdministrationConsulDetail;

class AdministrationConsultDetailHandler extends Handler {

	final AdministrationConsultDetailActivity activity;

	AdministrationConsultDetailHandler(AdministrationConsultDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (activity.titleView.getText().toString() != null
					&& activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.loadingView.setVisibility(View.VISIBLE);
				activity.scrollView.setVisibility(View.GONE);
			} else {
				activity.loadingView.setVisibility(View.GONE);
				activity.scrollView.setVisibility(View.VISIBLE);
			}

			activity.loadRules();
			break;
		case 2:
			// On an error, the scroll view stays hidden in both branches, so only the ineligible
			// case shows anything: the loading view.
			if (activity.titleView.getText().toString() != null
					&& activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.loadingView.setVisibility(View.VISIBLE);
				activity.scrollView.setVisibility(View.GONE);
			} else {
				activity.loadingView.setVisibility(View.GONE);
				activity.scrollView.setVisibility(View.GONE);
			}
			break;
		case 3:
			if (activity.titleView.getText().toString() != null
					&& activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.loadingView.setVisibility(View.VISIBLE);
				activity.scrollView.setVisibility(View.GONE);
			} else {
				activity.loadingView.setVisibility(View.GONE);
				activity.scrollView.setVisibility(View.VISIBLE);
			}

			// 获取办理规则
			if (activity.ruleList != null && activity.ruleList.size() > 0) {

				activity.contentLayout.setVisibility(View.VISIBLE);
				String descStr = "";

				// Each rule value uses "|" between alternatives and "&" between required detail
				// ids. For example, "a&b|c" with ids a, b and c named X, Y and Z becomes the line:
				// 1、 " X 和 Y" 或 " Z" 任选一.
				for (int i = 0; i < activity.ruleList.size(); i++) {

					// 显示办理规则序号
					descStr += (i + 1 + "、");
					String ruleValue = activity.ruleList.get(i).getRuleValue();

					String[] emptyValue = ruleValue.split("\\|");
					String orStr = "";
					if (emptyValue != null && emptyValue.length > 0) {
						// 一条规则
						for (int k = 0; k < emptyValue.length; k++) {
							// 显示或的关系
							orStr += " 或 ";

							String sort[] = emptyValue[k].split("&");
							String namestr = "";

							if (sort != null && sort.length > 0) {
								for (int j = 0; j < sort.length; j++) {
									namestr += " 和 ";
									String id = sort[j];
									// Ids are matched against detailList by equality; an id with
									// no match adds only its joiner, with no name after it.
									for (AdministrationConsulDetail detail : activity.detailList) {
										if (id.equals(detail.getId())) {
											namestr += detail.getName();
											break;
										}
									}
								}

								// Removes the leading space and first joiner character of " 和 ",
								// so the names start right after a single space.
								orStr += "\"" + namestr.substring(2) + "\"";
							}
						}

						// Drops the first " 或" the same way, and marks the alternatives as
						// choose-one.
						descStr += orStr.substring(2) + " 任选一 ";
					}

					descStr += "\n";
				}

				// Cuts the last two characters, which are the trailing space of " 任选一 " and the
				// final newline; this needs at least one rule, which the size check above ensures.
				activity.descView.setText(descStr.substring(0, descStr.length() - 2));
			}

			// After message 3 the content is visible unless the title marks the case as ineligible.
			if (!activity.titleView.getText().toString().contains("不符合办理条件")) {
				activity.scrollView.setVisibility(View.VISIBLE);
			}

			// A new adapter is built on every message 3, so detailList must already be filled when
			// the message arrives.
			activity.detailAdapter = new AdministrationConsulDetailAdapter(activity, activity.detailList, activity);
			activity.detailListView
					.setAdapter(activity.detailAdapter);
			break;
		default:
			break;
		}
	}

}
