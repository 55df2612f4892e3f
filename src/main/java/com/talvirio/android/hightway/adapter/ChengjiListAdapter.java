/*
 * Builds rows for a list of highway status records, each showing the road name, its start and end,
 * a road icon and up to three event icons with counts. A record's event types arrive as a
 * comma-separated string. Each type picks an icon through RoadEventIcons, and its count is read
 * from the record's event count map under the same key. Every call inflates a fresh row instead of
 * reusing convertView.
 */
package com.talvirio.android.hightway.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.util.IconLookup;
import com.talvirio.android.hightway.util.RoadEventIcons;

import java.util.List;

public class ChengjiListAdapter extends AdapterBase<modelHightwayforJson> {
	private List<modelHightwayforJson> gaoSuLuKuangs = null;
	private Context mContext;

	public ChengjiListAdapter(List<modelHightwayforJson> gaoSuLuKuangs,
			Context context) {
		super(gaoSuLuKuangs, context);
		this.gaoSuLuKuangs = gaoSuLuKuangs;
		this.mContext = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View layoutView = mInflater.inflate(
				R.layout.item_hightway_list_lib, null);
		TextView tvRoadName = (TextView) layoutView
				.findViewById(R.id.tvRoadName);
		ImageView ivRoadType = (ImageView) layoutView
				.findViewById(R.id.ivRoadType);
		ImageView ivRoadTop = (ImageView) layoutView
				.findViewById(R.id.ivRoadTop);
		TextView tvRoadDest = (TextView) layoutView
				.findViewById(R.id.tvRoadDest);
		ImageView ivRoadEvent1 = (ImageView) layoutView
				.findViewById(R.id.ivRoadEvent1);
		ImageView ivRoadEvent2 = (ImageView) layoutView
				.findViewById(R.id.ivRoadEvent2);
		ImageView ivRoadEvent3 = (ImageView) layoutView
				.findViewById(R.id.ivRoadEvent3);
		ImageView ivRoadEvent4 = (ImageView) layoutView
				.findViewById(R.id.ivRoadEvent4);
		TextView tvRoadEvent1 = (TextView) layoutView
				.findViewById(R.id.ivText1);
		TextView tvRoadEvent2 = (TextView) layoutView
				.findViewById(R.id.ivText2);
		TextView tvRoadEvent3 = (TextView) layoutView
				.findViewById(R.id.ivText3);
		TextView tvRoadEvent4 = (TextView) layoutView
				.findViewById(R.id.ivText4);
		ImageView[] img_array = { ivRoadEvent1, ivRoadEvent2, ivRoadEvent3,
				ivRoadEvent4 };
		TextView[] tv_array = { tvRoadEvent1, tvRoadEvent2, tvRoadEvent3,
				tvRoadEvent4 };

		modelHightwayforJson highwayforJson = mData.get(position);
		if (highwayforJson != null) {
			tvRoadName.setText(highwayforJson.getRoadName());
			tvRoadDest.setText(highwayforJson.getStartEnd());
			// The road type icon is the same g14 drawable for every row.
			ivRoadType.setImageResource(R.drawable.g14);
			if (highwayforJson.getEventType() != null && !"".equals(highwayforJson.getEventType())) {
				String[] event_array = highwayforJson.getEventType().split(",");
				// slots start at the second icon; stop when they run out
				for (int i = 0; i < event_array.length && i + 1 < img_array.length; i++) {
					// Slot 0 is never filled here, so "a,b,c,d" puts a, b and c into slots 1 to 3
					// and drops d.
					img_array[i + 1]
							.setImageResource(RoadEventIcons.getEventIconRes(event_array[i]));
					img_array[i + 1].setVisibility(View.VISIBLE);

					try {
						// When the map has no entry for the type, calling toString on null throws,
						// and the catch leaves that count unset while the icon stays shown.
						if (highwayforJson.getEventCount() != null) {
							String count = (highwayforJson.getEventCount()
									.get(event_array[i])).toString();
							tv_array[i + 1].setText(count);
							tv_array[i + 1].setVisibility(View.VISIBLE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The top marker is hidden as soon as any event is shown; rows with no events
					// leave it as inflated.
					ivRoadTop.setVisibility(View.INVISIBLE);
				}
			}
		}
		return layoutView;
	}

	/**
	 * Maps the first comma-separated entry of a road number string to an icon through IconLookup,
	 * and falls back to g14 for null or empty input; for example "G1,G12" looks up "G1".
	 */
	private int getRoadNumber(String roadNumber) {
		int res = R.drawable.g14;
		if (roadNumber != null && !"".equals(roadNumber)) {
			String[] road_array = roadNumber.split(",");
			// A string made only of commas, such as ",", splits to an empty array, so this check
			// keeps g14 in that case.
			if (road_array.length >= 1) {
				res = IconLookup.findIconId(road_array[0]);
			}

		}
		return res;
	}

}
