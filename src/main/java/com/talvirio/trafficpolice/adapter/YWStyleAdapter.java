/*
 * Shows each BusinessTypesModel held by the ArrayListAdapter base as one text row with its
 * business type name. Rows are reused through a holder stored as the view's tag.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessTypesModel;
import com.talvirio.trafficpolice.utils.CommonUtils;

import java.util.List;

public class YWStyleAdapter extends ArrayListAdapter<BusinessTypesModel>{
	
	/**
	 * One field reused by every getView call and pointed at the current row's holder each time.
	 */
	private YWStyleViewHolder holder = null;
	private Context context;
	
	public YWStyleAdapter(final Context cxt) {
		super();
		this.context = cxt;
	}
	
	/**
	 * Both list accessors only delegate to the base class.
	 */
	@Override
	public void setListData(List<BusinessTypesModel> listData) {
		super.setListData(listData);
	}
	
	@Override
	public List<BusinessTypesModel> getListData() {
		return super.getListData();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			holder = new YWStyleViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_ywswsh_listitem, null);
			holder.textView = (TextView)convertView.findViewById(R.id.activity_ywswsh_item_ywlx_mc);
			convertView.setTag(holder);
		}else {
			holder = (YWStyleViewHolder)convertView.getTag();
		}
		// Text is set only when CommonUtils.isEmptyValue reports the holder as not empty. The item
		// is taken from getListData at the row's position.
		if(!CommonUtils.isEmptyValue(holder)) {
			holder.textView.setText(getListData().get(position).getBusinessTypeName());
		}
		return convertView;
	}

}
