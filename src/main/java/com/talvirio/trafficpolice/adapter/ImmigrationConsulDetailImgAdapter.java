/*
 * Supplies rows for the nested template list: each row has a name, a download button and a preview
 * image that is shown only when the file name ends in a picture extension. The download URL and
 * file name travel on the button as keyed tags. This lets one shared click listener read them back
 * from whichever button was pressed, without knowing the row position. Child views are cached in a
 * holder kept as the row tag and rebound on each call.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ImmigrationConsulDetailImg;
import com.talvirio.trafficpolice.widget.TYWebImageView;
import com.cylalix.wicity.core.StringUtil;

import java.util.LinkedList;

public class ImmigrationConsulDetailImgAdapter extends BaseAdapter {

	/**
	 * May be null; then the list has no rows.
	 */
	private LinkedList<ImmigrationConsulDetailImg> data;
	private LayoutInflater inflater;
	private OnClickListener onClickListener;

	public ImmigrationConsulDetailImgAdapter(Context context,
			LinkedList<ImmigrationConsulDetailImg> data,
			OnClickListener onClickListener) {
		super();
		this.data = data;
		this.inflater = LayoutInflater.from(context);
		this.onClickListener = onClickListener;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsulImageViewHolder holder;
		if (convertView == null) {
			holder = new ConsulImageViewHolder(this);
			convertView = inflater.inflate(
					R.layout.immigration_consul_detail_list_item_img_item, null);
			holder.image = (TYWebImageView) convertView
					.findViewById(R.id.invoke_immigration_consul_detail_list_item_img_item_img);
			holder.title = (TextView) convertView
					.findViewById(R.id.invoke_immigration_consul_detail_list_item_img_item_title);
			holder.button = (Button) convertView
					.findViewById(R.id.invoke_immigration_consul_detail_list_item_img_item_download);
			convertView.setTag(holder);
		} else {
			holder = (ConsulImageViewHolder) convertView.getTag();
		}
		if (data != null && data.get(position) != null) {
			ImmigrationConsulDetailImg img = data.get(position);
			holder.title.setText(img.getName());
			// Both tags are set again on every bind, so a recycled button never keeps a previous
			// row's URL or file name.
			holder.button.setTag(R.id.tag_download_url, img.getDownloadUrl());
			holder.button.setTag(R.id.tag_file_name, img.getTemplateChangeFileName());
			holder.button.setOnClickListener(onClickListener);
			// Preview is chosen by extension, ignoring case. "Form.PNG" lowercases to "form.png",
			// loads the image asynchronously from the download URL and shows it. "form.pdf", a
			// null name or an empty name hides the image.
			if (!StringUtil.isNullOrEmpty(img.getTemplateChangeFileName())) {
				if (img.getTemplateChangeFileName().toLowerCase().endsWith(".jpg") || img.getTemplateChangeFileName().toLowerCase().endsWith(".png") || img.getTemplateChangeFileName().toLowerCase().endsWith(".gif")
						|| img.getTemplateChangeFileName().toLowerCase().endsWith(".jpeg") || img.getTemplateChangeFileName().toLowerCase().endsWith(".bmp")) {
					holder.image.setURLAsync(img.getDownloadUrl());
					holder.image.setVisibility(View.VISIBLE);
				} else {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
