/*
 * Builds the car summary list on the UI thread from messages the car query sends. Message 2 parses
 * violations from msg.obj. It then adds a row for each of the car's status, vehicle type,
 * inspection expiry and forced-scrap date fields that is non-null, and a violations row when the
 * list is non-empty. Message 1 shows msg.obj as a toast. Both cases dismiss and clear any showing
 * progress dialog.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class MyCarMessageHandler extends Handler {
	final ActivityMyCar activity;

	MyCarMessageHandler(ActivityMyCar activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			List<ViolationModel> models = ViolationModel
					.parseViolation(msg.obj);
			// 初始化列表
			List<View> views = new ArrayList<View>();
			View container;

			if (activity.car.ztmc != null) {
				container = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView titleView = (TextView) container
						.findViewById(R.id.title);
				titleView.setText("机动车状态");
				TextView contentTextView = (TextView) container
						.findViewById(R.id.content);
				// The status text turns red only when it is exactly "违法未处理" (violation
				// unprocessed).
				if ("违法未处理".equals(activity.car.ztmc)) {
					contentTextView.setTextColor(activity.getResources()
							.getColor(R.color.red));
				}
				contentTextView.setText(activity.car.ztmc);
				views.add(container);
			}

			// This row is shown when hpzl is non-null, but the value it displays comes from
			// cllxmc.
			if (activity.car.hpzl != null) {
				container = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView titleView = (TextView) container
						.findViewById(R.id.title);
				titleView.setText("车辆类型");
				TextView contentTextView = (TextView) container
						.findViewById(R.id.content);
				contentTextView.setText(activity.car.cllxmc);
				views.add(container);
			}

			if (activity.car.yxqz != null) {
				container = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView titleView = (TextView) container
						.findViewById(R.id.title);
				titleView.setText("检验有效期止");
				TextView contenttextView = (TextView) container
						.findViewById(R.id.content);
				contenttextView.setText(activity.car.yxqz);
				views.add(container);
			}

			if (activity.car.qzbfqz != null) {
				container = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView subTitleView = (TextView) container
						.findViewById(R.id.title);
				subTitleView.setText("强制报废期止");
				TextView contentTextView = (TextView) container
						.findViewById(R.id.content);
				contentTextView.setText(activity.car.qzbfqz);
				views.add(container);
			}

			// The violations row shows the count with the "宗" unit, so three models give "3宗", in
			// red with its arrow shown. Its tag holds the model list that MyCarItemClickListener
			// reads to open the violation screen.
			if (models != null && models.size() != 0) {
				container = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				container.setTag(models);
				TextView subTitleView = (TextView) container
						.findViewById(R.id.title);
				subTitleView.setText("交通违法");
				TextView contentTextView = (TextView) container
						.findViewById(R.id.content);
				contentTextView.setText(models.size() + "宗");
				contentTextView.setTextColor(activity.getResources().getColor(
						R.color.red));

				View arrowView = container
						.findViewById(R.id.arrow);
				arrowView.setVisibility(View.VISIBLE);
				views.add(container);
			}

			// The adapter is created once, from this message's local list; later messages only
			// notify it.
			if (activity.adapter == null) {
				activity.adapter = new MyCarListAdapter(activity,
						activity.context, 0, views);
				activity.listView.setAdapter(activity.adapter);
			}
			activity.adapter.notifyDataSetChanged();
			// Nulling the field after dismiss makes later checks treat the dialog as gone.
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			break;

		case 1:
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			NetworkUtils.showToast(activity.context, msg.obj.toString());
			break;
		}
	}
}
