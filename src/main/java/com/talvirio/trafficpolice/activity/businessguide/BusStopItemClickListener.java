/*
 * Opens the bus detail screen for a route tapped on the article screen. The route's steps become a
 * numbered list that is sent as the busList extra, together with the start and end places.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talvirio.trafficpolice.model.BusDetailModel;

class BusStopItemClickListener implements AdapterView.OnItemClickListener{

	final ActivityArticle article;
	
	BusStopItemClickListener(ActivityArticle article) {
		this.article = article;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The shared list is cleared first, so steps from a route tapped earlier are not carried
		// over.
		article.busDetails.clear();
		if (article.overlayItems != null) {
			com.amap.mapapi.route.Route item = article.overlayItems.get(arg2);
			BusDetailModel model = null;
			for (int i = 0; i < item.getStepCount(); i++) {
				model = new BusDetailModel();
				model.setBusSite(item.getStepDescription(i));
				// Labels are one-based, so step 0 shows as "1:".
				model.setBusDistance((i + 1) + ":");
				article.busDetails.add(model);
			}
			Intent intent = new Intent(article, ActivityBusDetail.class);
			Bundle bundle = new Bundle();
			bundle.putString("start", item.getStartPlace());
			bundle.putString("end", item.getTargetPlace());
			bundle.putParcelableArrayList("busList",
					article.busDetails);
			intent.putExtras(bundle);
			article.startActivity(intent);
		}
	}

}
