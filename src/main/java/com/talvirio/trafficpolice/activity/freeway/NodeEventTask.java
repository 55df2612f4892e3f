/*
 * Looks up traffic events for one road segment off the UI thread and shows them in a popup list.
 * onPreExecute shows a progress dialog, and doInBackground runs a SOAP query with the road code,
 * the segment's start and end node ids and its direction. onPostExecute then dismisses the dialog
 * and fills the popup. The detail field carries the segment from the background step to the result
 * step, and activity.eventInfos carries the parsed events.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.util.Log;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.RoadEventListAdapter;
import com.talvirio.trafficpolice.model.RoadInfoDetail;
import com.talvirio.trafficpolice.service.SoapClient;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

class NodeEventTask extends AsyncTask {
	final ShowRoadInfoPicActivity activity;

	/**
	 * Only the first element of params is used. eventInfos is cleared first, so a failed call
	 * leaves it null and the result step shows nothing. Any exception is printed and swallowed,
	 * and the method always returns null.
	 */
	protected String queryNodeEvents(RoadInfoDetail... params) {
		detail = params[0];
		activity.eventInfos = null;
		HashMap paramMap = new HashMap();
		paramMap.put("roadCode", activity.roadCode);
		paramMap.put("startNodeId", (new StringBuilder()).append(detail.getStartNodeId())
				.toString());
		paramMap.put("endNodeId", (new StringBuilder()).append(detail.getEndNodeId())
				.toString());
		paramMap.put("direction", (new StringBuilder()).append(detail.getRoadDirection())
				.toString());
		Log.i("params", (new StringBuilder("params :")).append(params).toString());
		try {
			SoapObject data = SoapClient.callRoadEvent(
					ServerSetting.address("http://service09.roadservice.example") + "/tsp-api-jax-ws/SpeedWayServiceImplPort?wsdl",
					"http://impl.services.biz.provider.example/", "getNodeEvent",
					activity.roadCode, (new StringBuilder()).append(
							detail.getStartNodeId()).toString(),
					(new StringBuilder()).append(detail.getEndNodeId()).toString(),
					detail.getRoadDirection());
			activity.eventInfos = activity.parseEventInfos(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showResult(String result) {
		activity.searchProgressDialog.dismiss();
		if (activity.eventInfos == null || activity.eventInfos.size() < 1) {
			return;
		} else {
			activity.showServicePopup(1);
			ListView listview = (ListView) activity.popupContentView
					.findViewById(R.id.eventListView);
			// A cache color hint of 0 makes the list draw a transparent background while it
			// scrolls.
			listview.setCacheColorHint(0);
			RoadEventListAdapter listAdapter = new RoadEventListAdapter(activity,
					activity.eventInfos, new RoadEventItemClickListener(
							NodeEventTask.this));
			// The adapter receives the segment's status, which is why detail must be set by the
			// background step before this runs.
			listAdapter.setRoadStatus(detail.getRoStatus());
			listview.setAdapter(listAdapter);
			activity.dialogPopup.showAtLocation((View) activity
							.findViewById(R.id.roadDetailRoot), Gravity.CENTER, 0, 0);
			super.onPostExecute(result);
			return;
		}
	}

	protected void updateProgress(Integer params[]) {
		super.onProgressUpdate(params);
	}

	/**
	 * The cast works because callers pass a RoadInfoDetail array to execute, and the raw varargs
	 * call hands that same array through. A plain Object array would throw ClassCastException
	 * here.
	 */
	protected Object doInBackground(Object params[]) {
		return queryNodeEvents((RoadInfoDetail[]) params);
	}

	protected void onPreExecute() {
		activity.showSearchProcess();
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}

	private RoadInfoDetail detail;

	NodeEventTask(ShowRoadInfoPicActivity activity) {
		super();
		detail = null;
		this.activity = activity;
	}
}
