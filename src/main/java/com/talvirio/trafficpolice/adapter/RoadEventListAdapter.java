/*
 * Displays road events as rows with a road name, message text, a status icon, an event-type icon
 * and a share image. getView reuses rows through RoadEventViewHolder and chooses both icons from
 * switch tables on each bind, so a recycled row never keeps the previous event's images. One
 * EventClickListener, held in listener, is attached to the share image of each newly inflated row,
 * and the image is tagged with its row position on each bind. The list passed to the constructor
 * is used as is and must not be null, since getCount reads its size directly.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.RoadEventInfo;
import com.talvirio.trafficpolice.widget.HandView;

import java.util.List;

public class RoadEventListAdapter extends BaseAdapter implements OnClickListener {
	private LayoutInflater mInflater;
	private List<RoadEventInfo> roadEventInfoList = null;
	private Context context = null;
	/**
	 * Only stored and returned by its accessors; getView takes each row's status from its
	 * RoadEventInfo instead.
	 */
	private int roadStatus;
	private LinearLayout sina;
	private LinearLayout circle;
	private LinearLayout weixin;
	private LinearLayout email;
	private LinearLayout message;
	PopupWindow pWindow;
	HandView viewe;
	EventCallback callback;
	/**
	 * Created with the adapter and shared by the share image of each row.
	 */
	public OnClickListener listener = new EventClickListener(this);

	public RoadEventListAdapter(Context context, List<RoadEventInfo> roadEventInfoList, EventCallback callback) {
		mInflater = LayoutInflater.from(context);
		this.roadEventInfoList = roadEventInfoList;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return roadEventInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return roadEventInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All items report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoadEventInfo roadEventInfo = roadEventInfoList.get(position);
		RoadEventViewHolder holder;
		if (convertView == null) {
			holder = new RoadEventViewHolder(this);
			convertView = mInflater.inflate(R.layout.road_event_row, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.road_event_recod);
			holder.titleView = (TextView) convertView.findViewById(R.id.roadTitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.roadInfo);
			holder.firstImage = (ImageView) convertView.findViewById(R.id.record_img);
			holder.secondImage = (ImageView) convertView.findViewById(R.id.record_way_img);
			holder.thirdImage = (ImageView) convertView.findViewById(R.id.share_img);
			holder.thirdImage.setOnClickListener(listener);
			convertView.setTag(holder);
		} else {
			holder = (RoadEventViewHolder) convertView.getTag();
		}
		// 等于0 停
		int firstRes = 0;
		// Statuses 0 and 1 both give the stop icon; any value outside 0 to 3 leaves firstRes at 0,
		// which clears the image.
		switch (roadEventInfo.getRoStatus()) {
			case 0:
			case 1:
				firstRes = R.drawable.record_stop;
				break;
			case 2:
				firstRes = R.drawable.record_blocked;
				break;
			case 3:
				firstRes = R.drawable.record_free;
				break;
		}
		holder.firstImage.setImageResource(firstRes);

		int secondRes = 0;
		// Event types 14 through 18 each choose an icon; any other number leaves secondRes at 0
		// and the image empty.
		switch (Integer.valueOf(roadEventInfo.getEventType())) {
			case 14:
				secondRes = R.drawable.current_add_notion;
				break;
			case 15:
				secondRes = R.drawable.current_add_car_accident;
				break;
			case 16:
				secondRes = R.drawable.current_add_throw;
				break;
			case 17:
				secondRes = R.drawable.current_add_fallings;
				break;
			case 18:
				secondRes = R.drawable.current_add_ice;
				break;
		}
		holder.secondImage.setImageResource(secondRes);

		holder.titleView.setText(roadEventInfo.getRoadName());
		holder.timeView.setText(roadEventInfo.getMessageContent());
		// Rewritten on each bind because a recycled share image still carries the position of the
		// row it showed before.
		holder.thirdImage.setTag(position);
		return convertView;

	}

	@Override
	public void onClick(View v) {
	}

	public int getRoadStatus() {
		return roadStatus;
	}

	public void setRoadStatus(int roadStatus) {
		this.roadStatus = roadStatus;
	}
}
