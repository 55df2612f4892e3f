/*
 * Lists push-message settings, one row per CustomPushModel, with a title and two check boxes for
 * client push and message push. The list and a phone number are given at construction. getView
 * reuses rows through a holder tag, sets each box from the model's status string, and attaches new
 * click listeners that hold this adapter and the row's position.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CustomPushModel;

import java.util.List;

/**
 * 
 * 自定义消息推送适配器
 * 
 */
public class CustomPushAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Stored at construction; getView does not read it.
	 */
	private String phoneNumber;
	List<CustomPushModel> customList = null;
	/**
	 * Holds only the holder last built or bound; each getView call reassigns it.
	 */
	private CustomPushViewHolder holder;

	public CustomPushAdapter(Context context, List<CustomPushModel> list,
			String phone) {
		this.mContext = context;
		this.customList = list;
		this.phoneNumber = phone;
	}

	@Override
	public int getCount() {
		return customList != null ? customList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return customList != null ? customList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			holder = new CustomPushViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.customizing_information_push_list_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.CUSTOMIZING_INFORMATION_PUSH_LIST_ITEM_TITLE_TEXT);
			holder.clientPushBox = (CheckBox) convertView
					.findViewById(R.id.CUSTOMIZING_INFORMATION_PUSH_LIST_ITEM_CLIENT_PUSH_BOX);
			holder.messagePushBox = (CheckBox) convertView
					.findViewById(R.id.CUSTOMIZING_INFORMATION_PUSH_LIST_ITEM_MESSAGE_PUSH_BOX);
			convertView.setTag(holder);
		} else {
			holder = (CustomPushViewHolder) convertView.getTag();
		}

		// A null list or a null entry skips the fill and leaves the listeners unchanged.
		if (customList != null && customList.get(position) != null) {
			holder.title.setText(customList.get(position).getPushTitle());
			// Client box: "0" unchecks it, and any other value, null included, checks it.
			if ("0".equals(customList.get(position).getClientPushStatus())) {
				holder.clientPushBox.setChecked(false);
			} else {
				holder.clientPushBox.setChecked(true);
			}
			// The message box maps the other way: "0" checks it, and any other value, null
			// included, unchecks it.
			if ("0".equals(customList.get(position).getMessagePushStatus())) {
				holder.messagePushBox.setChecked(true);
			} else {
				holder.messagePushBox.setChecked(false);
			}
			// New listeners on every bind carry the current position, so a recycled row reports
			// the item it now shows.
			holder.clientPushBox
					.setOnClickListener(new CustomPushClientListener(this,
							position));
			holder.messagePushBox
					.setOnClickListener(new CustomPushMessageListener(this,
							position));
		}
		return convertView;
	}

}
