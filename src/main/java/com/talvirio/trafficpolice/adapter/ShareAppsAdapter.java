/*
 * Lists apps described by ResolveInfo entries held in ArrayListAdapter, showing each app's label
 * and icon. Both are loaded with the PackageManager given to the constructor each time a row is
 * bound, and rows are reused through a ShareAppViewHolder kept in the view's tag.
 */
package com.talvirio.trafficpolice.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.utils.CommonUtils;

public class ShareAppsAdapter extends ArrayListAdapter<ResolveInfo> {

	private LayoutInflater inflater;

	private PackageManager pManager;

	private ShareAppViewHolder holder;

	public ShareAppsAdapter(Context context,PackageManager pManager) {
		inflater = LayoutInflater.from(context);
		this.pManager = pManager ;
	}

	@Override
	public View getView(int postion, View view, ViewGroup parent) {
		if(view == null){
			holder = new ShareAppViewHolder(this);
			view = inflater.inflate(R.layout.share_apps_layout, null);
			holder.nameView = (TextView) view.findViewById(R.id.app_item_name);
			holder.iconView = (ImageView) view.findViewById(R.id.app_item_icon);
			view.setTag(holder);
		}else{
			holder = (ShareAppViewHolder) view.getTag();
		}
		if(!CommonUtils.isEmptyValue(holder)){
			// Loading label and icon on each bind keeps a recycled row from showing the previous
			// app.
			holder.nameView.setText(this.getListData().get(postion).loadLabel(pManager).toString());
			// Set as the background, so the icon is stretched to the view's bounds instead of
			// being scaled like an image source.
			holder.iconView.setBackgroundDrawable(this.getListData().get(postion).loadIcon(pManager));
		}
		return view;
	}
}
