/*
 * On message 0, turns a ViolationModel into the rows of the violation detail list and binds them
 * through an ItemBackgroundAdapter created only once. Rows for time, address, behaviour, fine
 * amount, payment flag and processing flag appear only when their getter is non-null. The photo,
 * processing-authority and confirmation rows are always added. The order is fixed (time, address,
 * behaviour, photo, fine, payment, authority, processing, confirmation), so a model with every
 * field set gives nine rows and one with none gives three.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ViolationModel;

import java.util.ArrayList;

class TrafficIllegalItemHandler extends Handler {
	final ActivityTrafficIllegalItemInfo activity;

	TrafficIllegalItemHandler(ActivityTrafficIllegalItemInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ViolationModel infoModel = (ViolationModel) msg.obj;
			// The list is replaced before the null check, so a null model leaves activity.views
			// empty and no adapter is created or notified.
			activity.views = new ArrayList<View>();
			View contentView = null;
			if (infoModel != null) {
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

				// The photo row is added whatever the model holds. Its title is set here, while
				// its content text, image and progress views are left for activity.loadItem.
				contentView = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView subTitleView = (TextView) contentView
						.findViewById(R.id.title);
				subTitleView.setText("违法照片");
				TextView contentTextView = (TextView) contentView
						.findViewById(R.id.content);
				
				ImageView imageView = (ImageView) contentView
						.findViewById(R.id.reported_image);
				ProgressBar mProgressBar = (ProgressBar) contentView
						.findViewById(R.id.item_image_pregross);
				View arrowView = contentView
						.findViewById(R.id.arrow);
				// The arrow marks the photo row as tappable.
				arrowView.setVisibility(View.VISIBLE);
				// The tap handler receives this handler and the model of the violation being
				// shown.
				contentView.setOnClickListener(new ViolationImageClickListener(
						this, infoModel));
				activity.views.add(contentView);

				// loadItem receives the photo row's content text, progress bar and image view
				// together with the model, after the row is already in the list.
				activity.loadItem(contentTextView, mProgressBar, imageView, infoModel);
				
				if (infoModel.getFkje() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView local_subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					local_subTitleView.setText("罚款金额");
					TextView local_contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					local_contentTextView.setText(infoModel.getFkje());
					activity.views.add(contentView);
				}
				
				if (infoModel.getJkbj() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView local_subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					local_subTitleView.setText("交款标记");
					TextView local_contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					// getJkbj must be a numeric string. 0 reads "unpaid" and any other number
					// "paid", and unlike the driver detail screen no colour is set.
					if(Integer.parseInt(infoModel.getJkbj()) == 0){
						local_contentTextView.setText("未交款");
					}else{
						local_contentTextView.setText("已交款");
					}
					activity.views.add(contentView);
				}
				
				contentView = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView sub_View = (TextView) contentView
						.findViewById(R.id.title);
				sub_View.setText("处理机关");
				TextView content_View = (TextView) contentView
						.findViewById(R.id.content);
				// The authority row is always present, and a null getCljgmc shows as empty text.
				content_View.setText(infoModel.getCljgmc() == null ? "" : infoModel.getCljgmc());
				activity.views.add(contentView);
				
				if (infoModel.getClbj() != null) {
					contentView = activity.inflater.inflate(
							R.layout.item_title_and_content_mycar, null);
					TextView local_subTitleView = (TextView) contentView
							.findViewById(R.id.title);
					local_subTitleView.setText("处理标记");
					TextView local_contentTextView = (TextView) contentView
							.findViewById(R.id.content);
					// getClbj is compared as text, so only exactly "0" reads "unprocessed" in red.
					// Any other value, including "00" or "1", reads "processed".
					if("0".equals(infoModel.getClbj())){
						local_contentTextView.setText("未处理");
						local_contentTextView.setTextColor(activity.getResources().getColor(R.color.red));
					}else{
						local_contentTextView.setText("已处理");
					}
					activity.views.add(contentView);
				}
				
				// The last row is the confirmation entry: a red title, a visible arrow and hidden
				// content. It carries the model as its tag so a click can find which violation to
				// confirm.
				contentView = activity.inflater.inflate(
						R.layout.item_title_and_content_mycar, null);
				TextView local_subTitleView = (TextView) contentView
						.findViewById(R.id.title);
				local_subTitleView.setTextColor(activity.getResources().getColor(R.color.red));
				local_subTitleView.setText("违法确认");
				View local_arrowView = contentView
						.findViewById(R.id.arrow);
				local_arrowView.setVisibility(View.VISIBLE);
				TextView local_contentTextView = (TextView) contentView
						.findViewById(R.id.content);
				local_contentTextView.setVisibility(View.INVISIBLE);
				contentView.setTag(infoModel);
				activity.views.add(contentView);

				// Only the first message creates the adapter and attaches it to listView; later
				// messages just notify it.
				if (activity.adapter == null) {
					activity.adapter = new ItemBackgroundAdapter(
							activity, activity.context,
							1, activity.views);
					activity.listView.setAdapter(activity.adapter);
				}
				activity.adapter.notifyDataSetChanged();
			}

			break;
		}
	}
}
