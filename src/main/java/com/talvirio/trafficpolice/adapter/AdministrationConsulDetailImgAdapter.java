/*
 * Adapter for the nested list of attachments inside a requirement row. Each row shows the
 * attachment's name and a download button. The button carries the download URL and file name as
 * view tags, keyed by R.id.download_url and R.id.download_filename, and has the caller's listener
 * attached. When the file name has an image extension, a TYWebImageView also loads the URL
 * asynchronously as a preview.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.AdministrationConsulDetailImg;
import com.talvirio.trafficpolice.widget.TYWebImageView;
import com.cylalix.wicity.core.StringUtil;

import java.util.LinkedList;

public class AdministrationConsulDetailImgAdapter extends BaseAdapter {
	
	/**
	 * This may be null, in which case getCount reports no rows.
	 */
	private LinkedList<AdministrationConsulDetailImg> data;
	private LayoutInflater inflater;
	private View.OnClickListener onClickListener;	//Button监听器

	public AdministrationConsulDetailImgAdapter(Context context, LinkedList<AdministrationConsulDetailImg> data2, View.OnClickListener onClickListener) {
		this.data = data2;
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
		AdministrationConsulDetailImgViewHolder administrationConsulDetailImgViewHolder = null;
		// A new row inflates the layout and caches the image view, title and button in a holder
		// tag; a recycled row reuses that holder.
		if(convertView == null){
			administrationConsulDetailImgViewHolder = new AdministrationConsulDetailImgViewHolder(this);
			convertView = inflater.inflate(R.layout.administration_consul_detail_img_item, null);
			administrationConsulDetailImgViewHolder.imageView = (TYWebImageView) convertView.findViewById(R.id.image_view);
			administrationConsulDetailImgViewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
			administrationConsulDetailImgViewHolder.actionButton = (Button) convertView.findViewById(R.id.download_btn);
			convertView.setTag(administrationConsulDetailImgViewHolder);
		}else{
			administrationConsulDetailImgViewHolder = (AdministrationConsulDetailImgViewHolder) convertView.getTag();
		}
		if(data != null && data.get(position) != null){
			AdministrationConsulDetailImg administrationConsulDetailImg = data.get(position);
			administrationConsulDetailImgViewHolder.titleText.setText(administrationConsulDetailImg.getName());
			// The tags and listener are reset on every bind, so a recycled button always carries
			// the current row's URL and file name.
			administrationConsulDetailImgViewHolder.actionButton.setTag(R.id.download_url, administrationConsulDetailImg.getDownloadUrl());
			administrationConsulDetailImgViewHolder.actionButton.setTag(R.id.download_filename, administrationConsulDetailImg.getTemplateChangeFileName());
			administrationConsulDetailImgViewHolder.actionButton.setOnClickListener(onClickListener);
			// The extension check ignores case because the name is lowercased first. "Form.JPG"
			// therefore gets a preview, while "form.pdf" or an empty name hides it.
			if(!StringUtil.isNullOrEmpty(administrationConsulDetailImg.getTemplateChangeFileName()) && (
			   administrationConsulDetailImg.getTemplateChangeFileName().toLowerCase().endsWith(".jpg") || 
			   administrationConsulDetailImg.getTemplateChangeFileName().toLowerCase().endsWith(".png") || 
			   administrationConsulDetailImg.getTemplateChangeFileName().toLowerCase().endsWith(".gif") || 
			   administrationConsulDetailImg.getTemplateChangeFileName().toLowerCase().endsWith(".jpeg") || 
			   administrationConsulDetailImg.getTemplateChangeFileName().toLowerCase().endsWith(".bmp"))){
				administrationConsulDetailImgViewHolder.imageView.setURLAsync(administrationConsulDetailImg.getDownloadUrl());
				administrationConsulDetailImgViewHolder.imageView.setVisibility(View.VISIBLE);
			}else{
				administrationConsulDetailImgViewHolder.imageView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
