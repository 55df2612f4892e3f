/*
 * Binds a list of consular-application document entries to rows. Each row shows a numbered title,
 * whether an original is required, a copy count, optional instructions and an embedded list of
 * downloadable templates. Row children are found once and cached in a view holder stored as the
 * row's tag, so a recycled convertView skips inflation and lookup but is still rebound on every
 * call. The click listener given here is never attached by this adapter; it is passed on to each
 * nested ImmigrationConsulDetailImgAdapter.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ImmigrationConsulDetail;
import com.talvirio.trafficpolice.model.ImmigrationConsulDetailInfor;
import com.talvirio.trafficpolice.widget.MyListView;
import com.cylalix.wicity.core.StringUtil;

import java.util.LinkedList;

public class ImmigrationConsulDetailAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Backing rows; when null the list reports zero rows and getItem returns null.
	 */
	private LinkedList<ImmigrationConsulDetail> data;
	/**
	 * Not attached to any view here; it is handed to every nested image adapter this class
	 * creates.
	 */
	private OnClickListener onClickListener;
	private LayoutInflater inflater;

	public ImmigrationConsulDetailAdapter(Context context,
			LinkedList<ImmigrationConsulDetail> data, OnClickListener onClickListener) {
		super();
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
		ImmigrationConsulDetailViewHolder holder;
		// First use of a row view: inflate it and cache each child lookup in the holder, so later
		// recycles avoid findViewById.
		if (convertView == null) {
			holder = new ImmigrationConsulDetailViewHolder(this);
			convertView = inflater.inflate(R.layout.immigration_consul_detail_list_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.immigration_consul_detail_list_item_title);
			holder.date = (TextView) convertView.findViewById(R.id.immigration_consul_detail_list_item_date);
			holder.status = (TextView) convertView.findViewById(R.id.immigration_consul_detail_list_item_status);
			holder.detailsLayout = (LinearLayout) convertView.findViewById(R.id.immigration_consul_detail_list_item_details_ll);
			holder.moreText = (TextView) convertView.findViewById(R.id.immigration_consul_detail_list_item_details_text);
			holder.listLayout = (LinearLayout) convertView.findViewById(R.id.immigration_consul_detail_list_item_list_ll);
			holder.list = (MyListView) convertView.findViewById(R.id.immigration_consul_detail_list_item_list_lv);
			convertView.setTag(holder);
		} else {
			holder = (ImmigrationConsulDetailViewHolder) convertView.getTag();
		}
		// A null entry is skipped, so the view is returned as freshly inflated or as last bound.
		if (data != null && data.get(position) != null) {
			ImmigrationConsulDetail item = data.get(position);
			// Titles are one-based: position 0 becomes "1、" followed by the name.
			holder.title.setText((position+1)+"、"+item.getName());
			ImmigrationConsulDetailInfor infor = item.getImmigrationConsulDetailInfor();
			// An original value of "0" shows 不需要 (not needed); any other value, null included,
			// shows 需要. The detail info object itself must be non-null here.
			if ("0".equals(infor.getOriginal())) {
				holder.date.setText("不需要");
			} else {
				holder.date.setText("需要");
			}
			holder.status.setText(infor.getCopyNum()+"份");
			if (StringUtil.isNullOrEmpty(item.getInstructions())) {
				holder.detailsLayout.setVisibility(View.GONE);
			} else {
				holder.detailsLayout.setVisibility(View.VISIBLE);
				holder.moreText.setText(item.getInstructions());
			}
			// A new image adapter is built on every bind, so the nested list always reflects this
			// row's images. With no images the whole list area is hidden, so a recycled row's list
			// is not left showing.
			if (item.getImgs() != null && item.getImgs().size() > 0) {
				ImmigrationConsulDetailImgAdapter imgAdapter = new ImmigrationConsulDetailImgAdapter(context, item.getImgs(), onClickListener);
				holder.list.setAdapter(imgAdapter);
				holder.listLayout.setVisibility(View.VISIBLE);
			} else {
				holder.listLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
