/*
 * Shows business appointment query results, one row per BusinessModel with five texts: application
 * number, application time, business type, status and status info. The list is given at
 * construction and kept by reference, so changes to it appear once the caller notifies the
 * adapter. getView inflates the row layout once, stores its TextViews in a holder tag, and on
 * reuse replaces only the texts.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BusinessModel;

import java.util.List;

/**
 * 业务预约-业务预约信息查询Adapter
 */
public class BusinessAdapter extends BaseAdapter {

	private List<BusinessModel> businessList = null;
	private Context mContext = null;
	/**
	 * Holds only the holder of the row most recently built or bound; each getView call reassigns
	 * it.
	 */
	private BusinessViewHolder holder;

	public BusinessAdapter(Context mContext, List<BusinessModel> result) {
		this.mContext = mContext;
		this.businessList = result;
	}

	@Override
	public int getCount() {
		// A null list means zero rows.
		return businessList != null ? businessList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list every item reads as null instead of throwing.
		return businessList != null ? businessList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation and id lookups run only for a new row; recycled rows bring their holder in the
		// tag.
		if (convertView == null) {

			holder = new BusinessViewHolder(this);

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.business_information_query_item, null);

			holder.firstText = (TextView) convertView.findViewById(R.id.BUSINESS_INFORMATION_QUERY_ITEM_FIRST_TEXT);
			holder.secondText = (TextView) convertView.findViewById(R.id.BUSINESS_INFORMATION_QUERY_ITEM_SECOND_TEXT);
			holder.thirdText = (TextView) convertView.findViewById(R.id.BUSINESS_INFORMATION_QUERY_ITEM_THIRD_TEXT);
			holder.fourthText = (TextView) convertView.findViewById(R.id.BUSINESS_INFORMATION_QUERY_ITEM_FOURTH_TEXT);
			holder.fifthText = (TextView) convertView.findViewById(R.id.BUSINESS_INFORMATION_QUERY_ITEM_FIFTH_TEXT);

			convertView.setTag(holder);
		} else {
			holder = (BusinessViewHolder) convertView.getTag();
		}

		// A null list or a null entry skips the fill, so no text is set on that row in this call.
		if (businessList != null && businessList.get(position) != null) {
			holder.firstText.setText(businessList.get(position).getApplyno());
			holder.secondText.setText(businessList.get(position).getApplytime());
			holder.thirdText.setText(businessList.get(position).getBiztype());
			holder.fourthText.setText(businessList.get(position).getStatus());
			holder.fifthText.setText(businessList.get(position).getStatusInfo());
		}

		return convertView;
	}
}
