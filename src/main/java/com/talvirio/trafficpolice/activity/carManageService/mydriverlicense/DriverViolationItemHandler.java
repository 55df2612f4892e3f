/*
 * On message 0, turns a PersonalIllegalModel into label/value rows for the detail list, stores
 * them in activity.views and binds them through a DriverViolationItemAdapter. Each field adds one
 * row, inflated from the same title-and-content layout, only when its getter is non-null, so a
 * model gives anywhere from zero to seven rows. The order is fixed: plate number, time, address,
 * behaviour, fine amount, payment flag, information source. The adapter is created by the first
 * message only, and later messages just notify it.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;

import java.util.ArrayList;

class DriverViolationItemHandler extends Handler {
	final ActivityDriverViolationListItemInfo activity;

	DriverViolationItemHandler(ActivityDriverViolationListItemInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			PersonalIllegalModel infoModel = (PersonalIllegalModel) msg.obj;
			// The list is replaced before the null check, so a null model leaves activity.views
			// empty and no adapter is created or notified.
			activity.views = new ArrayList<View>();
			View contentView = null;
			if (infoModel != null) {
				if (infoModel.getHphm() != null) {
					// The row is inflated with no parent; the list attaches it when the adapter
					// returns it from getView.
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("号牌号码");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					contentTextView.setText(infoModel.getHphm());
					activity.views.add(contentView);
				}

				
				if (infoModel.getWfsj() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("违法时间");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					contentTextView.setText(infoModel.getWfsj());
					activity.views.add(contentView);
				}
				
				if (infoModel.getWfdz() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("违法地址");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					contentTextView.setText(infoModel.getWfdz());
					activity.views.add(contentView);
				}
				
				if (infoModel.getWfxw() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("违法行为");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					contentTextView.setText(infoModel.getWfxw());
					activity.views.add(contentView);
				}
				
				if (infoModel.getFkje() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("罚款金额");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					contentTextView.setText(infoModel.getFkje());
					activity.views.add(contentView);
				}
				
				if (infoModel.getJkbj() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("交款标记");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					// getJkbj must hold a numeric string. 0 shows "unpaid" in red, and any other
					// number shows "paid" in green, so "1" and "2" both read as paid; a
					// non-numeric value throws out of handleMessage.
					if(Integer.parseInt(infoModel.getJkbj()) == 0){
						contentTextView.setText("未交款");
						contentTextView.setTextColor(activity.getResources().getColor(R.color.red));
					}else{
						contentTextView.setText("已交款");
						contentTextView.setTextColor(activity.getResources().getColor(R.color.green));
					}
					activity.views.add(contentView);
				}

				if (infoModel.getXxly() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					subTitleView.setText("信息来源");
					TextView contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					// getXxly must also be numeric. Only 1 maps to on-site penalty, and every
					// other number, such as 0 or 2, maps to off-site penalty.
					if(Integer.parseInt(infoModel.getXxly()) == 1){
						contentTextView.setText("现场处罚");
					}else{
						contentTextView.setText("非现场处罚");
					}
					activity.views.add(contentView);
				}
				
				// Only the first message builds the adapter and attaches it to listView.
				if (activity.adapter == null) {
					activity.adapter = new DriverViolationItemAdapter(
							activity, activity.context,
							1, activity.views);
					activity.listView.setAdapter(activity.adapter);
				}
				// notifyDataSetChanged makes the list call getView again, which reapplies the top,
				// middle and bottom backgrounds.
				activity.adapter.notifyDataSetChanged();
			}

			break;
		}
	}
}
