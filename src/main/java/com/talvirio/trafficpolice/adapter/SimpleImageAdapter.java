/*
 * Shows SimpleImageModel entries as rows with a title and a photo. getView reuses rows through
 * SimpleImageViewHolder, sets the title from getImagename and starts an ImageLoader2 load of
 * getImagepathsimple into the row's ImageView, passing a SimpleImageLoadCallback. A null list is
 * reported as zero rows, and getItem then returns null.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.SimpleImageModel;
import com.talvirio.trafficpolice.utils.ImageLoader2;

import java.util.List;

public class SimpleImageAdapter extends BaseAdapter{

	SimpleImageItemListener myCallback;

	private Context mContext;
	private List<SimpleImageModel> simpleImageList = null;
	/**
	 * Overwritten on every getView call, so it only refers to the row being bound during that
	 * call.
	 */
	private SimpleImageViewHolder holder;

	/**
	 * 监听点击事件
	 */
	private View.OnClickListener onCst = new SimpleImageClickListener(this);

	public SimpleImageAdapter(Context context, List<SimpleImageModel> simpleImageList) {
		this.mContext = context;
		this.simpleImageList = simpleImageList;
	}

	@Override
	public int getCount() {
		return simpleImageList != null ? simpleImageList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return simpleImageList != null ? simpleImageList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new SimpleImageViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_image_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.simple_image_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.photo_view);
			convertView.setTag(holder);
		} else {
			holder = (SimpleImageViewHolder) convertView.getTag();
		}

		// When the model at this position is null, the row keeps whatever title and image a
		// recycled view already showed.
		if (simpleImageList != null && simpleImageList.get(position) != null) {

			holder.textView.setText(simpleImageList.get(position).getImagename());

			// A new loader is created on each bind, including rebinds of a recycled row.
			ImageLoader2 loader = new ImageLoader2();

			loader.loadImage(simpleImageList.get(position).getImagepathsimple(), holder.imageView,
					new SimpleImageLoadCallback(this));

		}

		return convertView;
	}
	
}
