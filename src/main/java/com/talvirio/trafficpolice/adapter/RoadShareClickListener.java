/*
 * Adds one road to the user's favorites when its share control is tapped. It builds a JSON body
 * from the RoadSummary, using the static phone number and the adapter's favoritesType, and sends
 * it to the add-favorites endpoint. RoadShareCallback then reports the outcome for this row's
 * position through the adapter's handler.
 */
package com.talvirio.trafficpolice.adapter;

import android.os.Message;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.freeway.GDGSMapActivity;
import com.talvirio.trafficpolice.model.RoadSummary;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class RoadShareClickListener implements android.view.View.OnClickListener {

	final RoadInfoListAdapter adapter;
	private final RoadSummary summary;
	private final int position;

	RoadShareClickListener(RoadInfoListAdapter roadinfolistadapter, RoadSummary roadsummary, int i) {
		adapter = roadinfolistadapter;
		summary = roadsummary;
		position = i;
	}
	
	public void onClick(View v) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", GDGSMapActivity.phoneNumber);
			jsonObject.put("favoritesType", adapter.favoritesType);
			// Each value is URL-encoded before joining, so "&" or "=" inside a value cannot split
			// the query string; for example, "G4 Line" becomes "G4+Line".
			String RoadName = URLEncoder.encode(summary.getRoadName(), "utf-8");
			String RoadCode = URLEncoder.encode(summary.getRoadCode(), "utf-8");
			String StartCity = URLEncoder.encode(summary.getStartCity(), "utf-8");
			String EndCity = URLEncoder.encode(summary.getEndCity(), "utf-8");
			String RoadId = URLEncoder.encode(summary.getRoinRoadid()+"", "utf-8");
			StringBuilder stringBuilder = new StringBuilder();
			// content ends up like
			// "RoadName=G4+Line&RoadCode=...&StartCity=...&EndCity=...&RoadId=12", which is a
			// query string stored as one JSON string value.
			stringBuilder.append("RoadName=").append(RoadName).append("&RoadCode=").append(RoadCode).append("&StartCity=").append(StartCity).append("&EndCity=").append(EndCity).append("&RoadId=").append(RoadId);
			jsonObject.put("content", stringBuilder.toString());
			// The title is the same encoded road name that is used in content.
			jsonObject.put("title",	URLEncoder.encode(summary.getRoadName(), "utf-8"));
			// The image address is a fixed base path followed by getRoadPic()'s value.
			jsonObject.put("img_url", "http://media.example/u/cms/www/speed/road/"+summary.getRoadPic());
			ApiClient apiClient = ApiClient.getInstance();
			apiClient.sendRequest(ApiUrls.addUserFavoritesUrl, jsonObject,
				new RoadShareCallback(this, position));
		} catch (JSONException e) {
			// A JSON build failure reports share_fail through the same what=2 message that a
			// failed reply uses.
			Message msg = adapter.mHandler.obtainMessage();
			msg.what = 2;
			msg.obj = adapter.context.getResources().getString(R.string.share_fail);
			adapter.mHandler.sendMessage(msg);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			e.printStackTrace();
		}
	}
}
