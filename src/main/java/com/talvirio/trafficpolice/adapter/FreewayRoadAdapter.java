/*
 * Binds freeway section records to rows showing the name and number, the two end cities and a
 * traffic state label. The state label is looked up by the record's state code, and a null list
 * gives zero rows.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;

import java.util.List;

/** The freeway sections of an area: the name and number, the two ends and the traffic state. */
public class FreewayRoadAdapter extends BaseAdapter {

	/**
	 * Labels indexed by state code; index 0 is empty, so a code of 0 shows no label.
	 */
	private static final String[] STATES = { "", "畅通", "轻度拥堵", "严重拥堵" };

	private final List<SpeedRoadSchemaModel> roads;
	private final LayoutInflater inflater;

	public FreewayRoadAdapter(Context context, List<SpeedRoadSchemaModel> roads) {
		this.roads = roads;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return roads == null ? 0 : roads.size();
	}

	@Override
	public Object getItem(int position) {
		return roads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row view is inflated; the three texts are found again on each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.freeway_road_list_item, null);
		}
		// The name and number are joined with a space, so a null number gives the name with a
		// trailing space instead of the text "null".
		SpeedRoadSchemaModel road = roads.get(position);
		((TextView) convertView.findViewById(R.id.freeway_road_name)).setText(road.getRoadName() + " "
				+ (road.getRoadNumber() == null ? "" : road.getRoadNumber()));
		((TextView) convertView.findViewById(R.id.freeway_road_ends)).setText(road.getStartCity() + " - "
				+ road.getEndCity());
		// Codes outside 1..3 (zero, negative, or 4 and above) give an empty label. For example, 2
		// picks STATES[2] and 7 gives "".
		int state = road.getRoStatus();
		((TextView) convertView.findViewById(R.id.freeway_road_state))
				.setText(state > 0 && state < STATES.length ? STATES[state] : "");
		return convertView;
	}
}
