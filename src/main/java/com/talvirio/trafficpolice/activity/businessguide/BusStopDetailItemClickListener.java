/*
 * Opens the bus detail screen for a tapped route on the article detail screen, turning the route's
 * steps into a numbered list that is passed in the intent.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.BusDetailModel;

class BusStopDetailItemClickListener implements AdapterView.OnItemClickListener{

	final ActivityArticleDetail detail;
	
	BusStopDetailItemClickListener(ActivityArticleDetail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The shared list is cleared first, so steps from a route tapped earlier are not carried
		// over.
		detail.busDetails.clear();
		if (detail.overlayItems != null) {
			// The row position is used directly as the route index.
			com.amap.mapapi.route.Route item = detail.overlayItems.get(arg2);
			BusDetailModel model = null;
			for (int i = 0; i < item.getStepCount(); i++) {
				model = new BusDetailModel();
				model.setBusSite(item.getStepDescription(i));
				// Labels are one-based, so step 0 shows as "1:".
				model.setBusDistance((i + 1) + ":");
				detail.busDetails.add(model);
			}
			Intent intent = new Intent(detail, ActivityBusDetail.class);
			Bundle bundle = new Bundle();
			bundle.putString("start", item.getStartPlace());
			bundle.putString("end", item.getTargetPlace());
			bundle.putParcelableArrayList("busList",
					detail.busDetails);
			intent.putExtras(bundle);
			detail.startActivity(intent);
		}
	}

}
