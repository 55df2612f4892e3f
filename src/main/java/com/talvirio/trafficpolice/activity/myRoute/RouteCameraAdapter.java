/*
 * List adapter that shows one button per label. A button shows the matching CameraInfo's thumbnail
 * when one exists, and its 1-based position number otherwise. A row is set up only when
 * convertView is null; a recycled view is returned unchanged. Each camera row adds its poiid to
 * the activity's favoritePoiIds and passes image loading to route.imageLoader with a
 * RouteThumbnailCallback. Every button sends clicks to toggleRouteItem through
 * RouteToggleClickListener.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.CameraInfo;

import java.util.ArrayList;
import java.util.List;

class RouteCameraAdapter extends BaseAdapter {

	final ActivityChooseMyRoute route;

	/**
	 * Turns false the first time a position at or past cameras.size() is built. After that, every
	 * newly built row shows its number.
	 */
	private Boolean imageLoadEnabled = true;

	private List<String> labels;

	private ArrayList<CameraInfo> cameras;

	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getLabel(position);
	}

	public RouteCameraAdapter(ActivityChooseMyRoute route, Context context,
			List labels, ArrayList cameras) {
		super();
		this.route = route;
		this.labels = labels;
		this.inflater = LayoutInflater.from(context);
		this.cameras = cameras;
	}

	public String getLabel(int position) {
		return labels.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_item_find_myroute,
					null);

			ProgressBar pbThumbLoading = (ProgressBar) convertView
					.findViewById(R.id.pb_img_loading);

			pbThumbLoading.setVisibility(View.GONE);

			final Button btn = (Button) convertView
					.findViewById(R.id.route_name);

			if (null != cameras && imageLoadEnabled) {

				// Example: with 3 cameras and 5 labels, positions 0 to 2 get thumbnails. Position
				// 3 switches image loading off, so positions 3 and 4 show "4" and "5".
				if (cameras.size() > position) {

					CameraInfo cameraInfo = cameras.get(position);

					route.favoritePoiIds.add(cameraInfo.getPoiid());

					System.out.println(position + " --初始化-- "
							+ cameraInfo.getPoiid());

					btn.setTag(cameraInfo);

					btn.setText(null);

					route.imageLoader.showDrawable(btn, pbThumbLoading,
							cameraInfo.getImagepathsimple(),
							new RouteThumbnailCallback(this, btn,
									pbThumbLoading));
				} else {
					imageLoadEnabled = false;
					btn.setText(position + 1 + "");
				}
			} else {
				btn.setText(position + 1 + "");
			}
			btn.setVisibility(Button.VISIBLE);
			btn.setOnClickListener(new RouteToggleClickListener(this, position));
		}
		return convertView;
	}

	

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
