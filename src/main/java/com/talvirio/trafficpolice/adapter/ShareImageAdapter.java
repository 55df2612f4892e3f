/*
 * Supplies a fixed pair of share images. initImage fills list with two drawable ids, and list
 * drives getCount and getItem, while getView takes the image for a position from the id array.
 * Both must therefore hold entries for the same positions. Rows are reused through a
 * ShareImageViewHolder stored as the view's tag.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareImageAdapter extends BaseAdapter {

	private List<Integer> list = new ArrayList<Integer>();
	
	/**
	 * Indexed directly by position in getView, so a position past its length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int[] id = {R.drawable.add_sina,R.drawable.share_message};

	private ShareImageViewHolder holder;

	private LayoutInflater inflater;

	public ShareImageAdapter(Context context) {
		initImage();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Called from the constructor before any row is requested, so getCount already sees two items.
	 */
	private void initImage() {
		list.add(R.drawable.add_sina);
		list.add(R.drawable.share_message);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int postion) {
		return list.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int postion, View view, ViewGroup parent) {
		if (CommonUtils.isEmptyValue(view)) {
			holder = new ShareImageViewHolder(this);
			view = inflater.inflate(R.layout.share_image_layout, null);
			holder.imageView = (WebImageView)view.findViewById(R.id.share_image_item);
			view.setTag(holder);
		}else{
			holder = (ShareImageViewHolder)view.getTag();
		}
		
		if(!CommonUtils.isEmptyValue(holder)){
			holder.imageView.setBackgroundResource(id[postion]);
		}
		return view;
	}

}
