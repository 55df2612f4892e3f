/*
 * Adapter that lists requirement entries, one AdministrationConsulDetail per row. Each row shows a
 * numbered name, whether an original is needed, the copy count and optional instructions. When the
 * entry has images, the row also holds a nested MyListView filled by a fresh
 * AdministrationConsulDetailImgAdapter. The click listener passed in is not attached here; it is
 * handed to each nested adapter, which sets it on that adapter's download buttons.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.AdministrationConsulDetail;
import com.talvirio.trafficpolice.model.AdministrationConsulDetailInfor;
import com.talvirio.trafficpolice.widget.MyListView;
import com.cylalix.wicity.core.StringUtil;

import java.util.LinkedList;

public class AdministrationConsulDetailAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private LinkedList<AdministrationConsulDetail> data;
	private View.OnClickListener onClickListener;	//Img的下载按钮监听器
	private Context context;

	public AdministrationConsulDetailAdapter(Context context, 
			LinkedList<AdministrationConsulDetail> data, View.OnClickListener onClickListener) {
		this.context = context;
		this.data = data;
		this.onClickListener = onClickListener;
		this.inflater = LayoutInflater.from(context);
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
		AdministrationConsulDetailViewHolder viewHolder = null;
		// A new row inflates its layout and caches all seven child views in a holder stored as the
		// tag; a recycled row takes the holder back from its tag.
		if(convertView == null){
			viewHolder = new AdministrationConsulDetailViewHolder(this);
			convertView = inflater.inflate(R.layout.administration_consul_detail_item, null);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.title_text);
			viewHolder.firstText = (TextView) convertView.findViewById(R.id.first_text);
			viewHolder.secondText = (TextView) convertView.findViewById(R.id.second_text);
			viewHolder.firstLayout = (LinearLayout) convertView.findViewById(R.id.first_layout);
			viewHolder.thirdText = (TextView) convertView.findViewById(R.id.third_text);
			viewHolder.secondLayout = (LinearLayout) convertView.findViewById(R.id.second_layout);
			viewHolder.detailList = (MyListView) convertView.findViewById(R.id.detail_list);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (AdministrationConsulDetailViewHolder) convertView.getTag();
		}
		if(data != null && data.get(position) != null){
			AdministrationConsulDetail administrationConsulDetail = data.get(position);
			// Numbering starts at one, so position 0 with the name "ID card" shows "1、ID card".
			viewHolder.titleText.setText((position + 1) + "、" + administrationConsulDetail.getName());
			AdministrationConsulDetailInfor administrationConsulDetailInfor = administrationConsulDetail.getAdministrationConsulDetailInfor();
			// Only the exact string "0" shows 不需要 (not needed); any other value, including null,
			// shows 需要 (needed).
			if("0".equals(administrationConsulDetailInfor.getOriginal())){
				viewHolder.firstText.setText("不需要");
			}else{
				viewHolder.firstText.setText("需要");
			}
			// The copy count is shown with the suffix 份, so a count of 2 becomes "2份".
			viewHolder.secondText.setText(administrationConsulDetailInfor.getCopyNum() + "份");
			// Both the instructions block and the image block are set to VISIBLE or GONE on every
			// bind. This is needed because a recycled row would otherwise keep the visibility left
			// by the item it showed before.
			if(StringUtil.isNullOrEmpty(administrationConsulDetail.getInstructions())){
				viewHolder.firstLayout.setVisibility(View.GONE);
			}else{
				viewHolder.firstLayout.setVisibility(View.VISIBLE);
				viewHolder.thirdText.setText(administrationConsulDetail.getInstructions());
			}
			if(administrationConsulDetail.getImgs() != null && administrationConsulDetail.getImgs().size() > 0){
				// A new image adapter is built each time the row is bound. The nested list's
				// adapter therefore always matches this entry's current image list.
				AdministrationConsulDetailImgAdapter tempAdministrationConsulDetailImgAdapter = new AdministrationConsulDetailImgAdapter(context, administrationConsulDetail.getImgs(), onClickListener);
				viewHolder.detailList.setAdapter(tempAdministrationConsulDetailImgAdapter);
				viewHolder.secondLayout.setVisibility(View.VISIBLE);
			}else{
				viewHolder.secondLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
