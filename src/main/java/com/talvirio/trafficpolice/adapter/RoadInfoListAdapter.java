/*
 * Builds road summary rows with a shortened name, road numbers, an introduction, an image fetched
 * from the media server and an add-to-collection button. setRoadInfoList must be called first,
 * because getCount and getView read roadInfoList without a null check; it also empties the row
 * cache and sizes favoriteImageArray. setMyCollection supplies the entries used to hide the add
 * button, but only rows built afterwards see them. onClick flips a road's favourite flag when the
 * clicked view is found in favoriteImageArray and lets favoriteChangeListener decide whether to
 * redraw.
 */
package com.talvirio.trafficpolice.adapter;

import com.talvirio.trafficpolice.setting.ServerSetting;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.listener.FavoriteChangeListener;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.RoadSummary;
import com.talvirio.trafficpolice.model.emodle.ECollectionType;
import com.talvirio.trafficpolice.utils.ImageLoader4;

import java.util.HashMap;
import java.util.List;

public class RoadInfoListAdapter extends BaseAdapter implements OnClickListener {

	private static final String TAG = "RoadInfoListAdapter";
	private LayoutInflater mInflater;
	private List<RoadSummary> roadInfoList = null;
	private List<CollectionInfo> collectionList = null;
	private FavoriteChangeListener favoriteChangeListener = null;
	/**
	 * Base path for road images; each row appends "/" and its getRoadPic() value.
	 */
	private static final String URL = ServerSetting.address("http://media.example") + "/app/u/cms/www/speed/road";
	Context context = null;
	/**
	 * Reassigned by each newly built row, so it only refers to the last row inflated.
	 */
	private Button add_collection;
	/**
	 * Rows cached by position and returned unchanged once built; only setRoadInfoList clears it.
	 */
	HashMap<Integer, View> viewList = new HashMap<Integer, View>();
	private ImageView[] favoriteImageArray = null;
	final String favoritesType = ECollectionType._code_1.getCode();

	Handler mHandler = new RoadInfoHandler(this);

	public RoadInfoListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setOnFavoriteChanged(FavoriteChangeListener favoriteChangeListener) {
		this.favoriteChangeListener = favoriteChangeListener;
	}

	public int getCount() {
		return roadInfoList.size();
	}

	public Object getItem(int position) {
		return roadInfoList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = viewList.get(position);
		if (view == null) {
			view = mInflater.inflate(R.layout.road_info_list_item, null);
			RoadSummary roadSummary = roadInfoList.get(position);
			TextView roadNameLabel = (TextView) view.findViewById(R.id.roadTitle);
			String roadName = roadSummary.getRoadName();
			// Names over six characters keep the first six plus "...", so an eight-character name
			// shows six characters and the dots.
			if (roadName.length() > 6) {
				roadName = roadName.substring(0, 6) + "...";
			}
			roadNameLabel.setText(roadName);
			// 路段编号
			TextView roadNumberLabel = (TextView) view.findViewById(R.id.romfRoadNumber);
			String roadNumberStr = roadSummary.getRoadNumber();
			// Commas become spaces, so "A,B" is shown as "A B".
			roadNumberStr = roadNumberStr.replace(',', ' ');
			roadNumberLabel.setText(roadNumberStr);
			// 路段描述
			TextView roadIntroductionLabel = (TextView) view.findViewById(R.id.roadInfo);
			roadIntroductionLabel.setText(roadSummary.getIntroduction());
			// 数据加载
			ImageView roadImageView = (ImageView) view.findViewById(R.id.roadImg);
			ProgressBar process_pbr = (ProgressBar) view.findViewById(R.id.record_process);
			// A load starts only when a picture name is present; otherwise the image view and
			// progress bar are left as the layout defines them.
			if (roadSummary.getRoadPic() != null && !"".equals(roadSummary.getRoadPic())) {
				ImageLoader4 loader4 = new ImageLoader4();
				String imagePath = URL + "/" + roadSummary.getRoadPic();
				loader4.loadDrawable(imagePath, new ImageLoadCallback(this, roadImageView, process_pbr));
			}
			add_collection = (Button) view.findViewById(R.id.add_collection);
			// Hide the add button when the road is already in the collection
			if (collectionList != null && collectionList.size() > 0) {
				for (CollectionInfo c : collectionList) {
					// The text after "&RoadId=" is parsed as an int and compared with
					// getRoinRoadid(); content without that marker throws
					// ArrayIndexOutOfBoundsException at one[1], and a non-numeric id throws
					// NumberFormatException.
					String[] one = c.getContent().split("&RoadId=");
					if (Integer.parseInt(one[1]) == roadSummary.getRoinRoadid()) {
						add_collection.setVisibility(View.INVISIBLE);
					}
				}
			}
			add_collection.setOnClickListener(new RoadShareClickListener(this, roadSummary, position));

			viewList.put(position, view);
		}
		return view;
	}

	public void onClick(View v) {
		// Maps the clicked view back to a list position through favoriteImageArray.
		int position = getPositionByFavoriteIcon(v);
		if (position > -1) {
			RoadSummary roadSummary = roadInfoList.get(position);
			roadSummary.setFavorite(!roadSummary.isFavorite());

			// With a listener the list is redrawn only when it returns false; with none it is
			// redrawn after every toggle, and the flipped flag stays set in either case.
			if (favoriteChangeListener != null) {
				boolean result = favoriteChangeListener.getBoolean(roadSummary.getRoadCode(),
						roadSummary.isFavorite());
				if (!result) {
					this.notifyDataSetChanged();
				}
			} else {
				this.notifyDataSetChanged();
			}
		}
	}

	private int getPositionByFavoriteIcon(View v) {
		// Compares by identity and returns the first matching index, or -1 when v is not in the
		// array; favoriteImageArray is null until setRoadInfoList runs.
		int count = favoriteImageArray.length;
		for (int i = 0; i < count; i++) {
			if (v == favoriteImageArray[i]) {
				return i;
			}
		}
		return -1;
	}

	public List<RoadSummary> getRoadInfoList() {
		return roadInfoList;
	}

	public void setRoadInfoList(List<RoadSummary> list) {
		roadInfoList = list;
		viewList.clear();
		// One slot per road, so array indexes line up with list positions.
		favoriteImageArray = new ImageView[list.size()];
	}

	public void setMyCollection(List<CollectionInfo> collectionList) {
		this.collectionList = collectionList;
	}
}
