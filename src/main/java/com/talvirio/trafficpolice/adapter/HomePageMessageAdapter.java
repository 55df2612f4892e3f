package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HomePageMessage;

import java.util.List;
import java.util.Timer;

/**
 * The pushed messages of the home page, a group a kind: the kind with its count, and under it the
 * messages of the kind (a {@link KnowAdapter}), shown when the group is open.
 */
public class HomePageMessageAdapter extends BaseAdapter {

	private final Context context;
	private final List<HomePageMessage> messages;

	public HomePageMessageAdapter(Context context, List<HomePageMessage> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeMessageViewHolder holder;
		if (convertView == null) {
			holder = new HomeMessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.homepage_message_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.home_message_icon);
			holder.arrow = (ImageView) convertView.findViewById(R.id.home_message_arrow);
			holder.title = (TextView) convertView.findViewById(R.id.home_message_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.home_message_subtitle);
			holder.list = (ListView) convertView.findViewById(R.id.home_message_list);
			convertView.setTag(holder);
		} else {
			holder = (HomeMessageViewHolder) convertView.getTag();
		}
		HomePageMessage message = messages.get(position);
		holder.title.setText(message.getPush_type());
		holder.subtitle.setText(message.getMessageNum());
		if (message.getIcon() != null) {
			holder.icon.setBackgroundResource(message.getIcon());
		}
		if (message.getClientList() != null && message.isClientShowFlag()) {
			holder.list.setVisibility(View.VISIBLE);
			holder.list.setAdapter(new KnowAdapter(context, message.getClientList(), this, message, holder));
			// The rows are measured once they are laid out; then the list takes their height.
			Timer timer = new Timer();
			timer.schedule(new MessagePollTask(this, new SiteListHeightHandler(this, holder.list, timer)), 10, 200);
		} else {
			holder.list.setVisibility(View.GONE);
		}
		return convertView;
	}

	/** Sets the list's height to that of all its rows and dividers, plus the extra pixels. */
	public void siteListViewHeight(BaseAdapter adapter, ListView listView, int extra) {
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1) + extra;
		listView.setLayoutParams(params);
	}
}
