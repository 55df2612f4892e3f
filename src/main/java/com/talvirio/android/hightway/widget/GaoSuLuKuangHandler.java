/*
 * Handles main-thread messages for the highway conditions list kept in the owner's shared
 * roadList. Depending on msg.what, it toggles the progress dialog, installs and sorts the list,
 * attaches per-road event-type counts, moves nearby roads and the located road to the front, or
 * shows a toast. The payload type depends on the code. The layout is held weakly, so once it is
 * collected every message is ignored.
 */
package com.talvirio.android.hightway.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talvirio.android.hightway.location.LocationTracker;
import com.talvirio.android.hightway.model.GeoPoint2;
import com.talvirio.android.hightway.model.ModelNearbyRoads;
import com.talvirio.android.hightway.model.modelEventInfo;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.util.HighwayRoadNameComparator;
import com.talvirio.android.hightway.util.ProgressDialogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高速路况Handler
 *
 */
class GaoSuLuKuangHandler extends Handler {
	private WeakReference<LinearLayout> layoutRef;
	final ViewGaoSuLuKuang owner;

	public GaoSuLuKuangHandler(ViewGaoSuLuKuang layout, LinearLayout layout2) {
		owner = layout;
		layoutRef = new WeakReference<LinearLayout>(layout2);
	}

	@Override
	public void handleMessage(Message msg) {
		// The weakly held layout is cast to ViewGaoSuLuKuang, so the LinearLayout passed in must
		// be that view; the branches read state through both this reference and owner.
		ViewGaoSuLuKuang model = (ViewGaoSuLuKuang) layoutRef.get();
		if (model != null) {
			if (msg.what == 17) {
				if (model.progressDialog != null
						&& model.progressDialog.isShowing()) {
					model.progressDialog.dismiss();
				}
			} else if (msg.what == 16) {
				if (model.progressDialog != null
						&& !model.progressDialog.isShowing()) {
					model.progressDialog.show();
				}
			} else if (msg.what == 21) {
				ProgressDialogHelper.getInstance(owner.context).dismiss();
				// msg.obj must be a List<modelHightwayforJson>; it becomes the shared roadList
				// that later branches edit in place.
				owner.roadList = (List<modelHightwayforJson>) msg.obj;
				owner.updateAdapter(owner.roadList);
				Collections.sort(owner.roadList,new HighwayRoadNameComparator());
				
			} else if (msg.what == 19) {
				if (model.progressDialog != null
						&& model.progressDialog.isShowing()) {
					model.progressDialog.dismiss();
				}

				String webmessage = (String) msg.obj;
				Toast.makeText(model.context, webmessage, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 3) {
				// For each road, events whose road code equals the road's code as a string are
				// gathered: sb holds the distinct event types joined by commas, and sb2 holds
				// every occurrence.
				List<modelEventInfo> modelEventInfos = (List<modelEventInfo>) msg.obj;
				for (int j = 0; j < model.roadList.size(); j++) {
					modelHightwayforJson model_hightwayforJson = model.roadList
							.get(j);

					StringBuffer sb = new StringBuffer();
					StringBuffer sb2 = new StringBuffer();

					Map<String, Integer> eventCount = new HashMap<String, Integer>();
					int count = 0;
					for (int i = 0; i < modelEventInfos.size(); i++) {
						modelEventInfo model_Event_Info = modelEventInfos.get(i);

						if ((model_hightwayforJson.getRoadCode() + "")
								.equals(model_Event_Info.getRoadCode())
								&& !"".equals(model_Event_Info.getEventType()
										+ "")) {
							if (!sb.toString().equals("")
									&& !("," + sb.toString() + ",").contains(
											"," + model_Event_Info.getEventType()
													+ ",")) {
								sb.append(",");
								sb.append(model_Event_Info.getEventType() + "");
							} else if (!sb.toString().contains(
									model_Event_Info.getEventType() + "")) {
								sb.append(model_Event_Info.getEventType() + "");
							}

							// sb is always non-empty by this point, so sb2 starts with a comma;
							// the empty first token produced when it is split matches no type in a
							// non-empty sb.
							if (!sb.toString().equals("")) {
								sb2.append(",");
								sb2.append(model_Event_Info.getEventType()
										+ "");
							} else {
								sb2.append(model_Event_Info.getEventType()
										+ "");
							}
							count = count + 1;
						}
					}
					String arrayType[] = sb.toString().split(",");
					String arrayTypes[] = sb2.toString().split(",");

					// Worked example: events of types A, B, A give sb "A,B" and sb2 ",A,B,A", so
					// eventCount becomes {A=2, B=1}. A road with no events gets eventType "" and
					// {""=1}, because splitting "" yields one empty token on both sides.
					for (int k = 0; k < arrayType.length; k++) {
						int sum = 0;
						for (int k2 = 0; k2 < arrayTypes.length; k2++) {
							if (arrayType[k].equals(arrayTypes[k2])) {
								sum++;
							}
						}
						eventCount.put(arrayType[k], sum);
					}
					model.roadList.get(j).setEventType(sb.toString());
					model.roadList.get(j).setEventCount(eventCount);
				}
				owner.updateAdapter(owner.roadList);
				Log.i("_______modelHightwayforJsons",
						owner.roadList.toString());
			}else if (msg.what == 4) {
					// msg.obj is a string of nearby roads. For each road, the coordinates string
					// is split on commas, with the first part read as latitude and the second as
					// longitude. The distance from the owner's latitude and longitude strings
					// becomes the key in sortedDistances.
					String nearbyRoadsString = (String) msg.obj;
					owner.titleView.setText("附近高速");
					owner.titleView.setVisibility(View.VISIBLE);
					List<ModelNearbyRoads> modelNearbyRoads = ModelNearbyRoads
							.parseNearbyRoads(nearbyRoadsString);
					if (modelNearbyRoads != null) {
						for (int i = 0; i < modelNearbyRoads.size(); i++) {
							String[] maocoodianss = modelNearbyRoads.get(i)
									.getCoordinates().split(",");
							double latitude = Double.parseDouble(maocoodianss[0]);
							double longitude = Double
									.parseDouble(maocoodianss[1]);

							double nowlatitude = Double
									.parseDouble(owner.latitude);
							double nowlongitude = Double
									.parseDouble(owner.longitude);
							double distance = ViewGaoSuLuKuang.distance(nowlatitude,
									nowlongitude, latitude, longitude);
							// Because the map is keyed by distance, two roads at exactly the same
							// distance keep only the code put last.
							owner.sortedDistances.put(distance, modelNearbyRoads.get(i)
									.getRoadCode());
						}

						List<modelHightwayforJson> movedNearbyRoads = new ArrayList<modelHightwayforJson>();
						// Roads are moved in the key set's iteration order, which sets their order
						// at the front of the list. Each matched road triggers queryRoads for its
						// code and records its distance.
						Set<Double> keySet = owner.sortedDistances.keySet();
						for (Iterator<Double> iterator = keySet.iterator(); iterator
								.hasNext();) {
							Double distance = (Double) iterator
									.next();
							String roadCode = owner.sortedDistances.get(distance);
							for (int i = 0; i < owner.roadList.size(); i++) {
								if (owner.roadList.get(i).getRoadCode() == Integer
										.parseInt(roadCode)) {
									model.queryRoads(owner.roadList.get(i).getRoadCode()
											+ "");
									owner.roadList.get(i).setDistance(distance);
									movedNearbyRoads.add(owner.roadList.get(i));
									owner.roadList.remove(i);
								}
							}
						}
						// 把附近高速移动到第一个位置
						owner.roadList.addAll(0, movedNearbyRoads);
						owner.updateAdapter(owner.roadList);

						// The located road is looked up only when LocationTracker has a current
						// point.
						GeoPoint2 currentPoint = LocationTracker.getInstance(
								owner.context).getCurrentPoint();
						if (currentPoint != null) {
							owner.locateHighway(currentPoint.getLatitude() + "",
									currentPoint.getLongitude() + "");
						}

					}
				}else if (msg.what != 5) {
					// What 5 reaches no branch, 6 moves the located road to the top, and 8 only
					// redraws the list from its current data.
					if (msg.what == 6) {
						String result = (String) msg.obj;
						JSONObject j;
						try {
							// msg.obj is a JSON string holding an integer roadCode. A value of 0
							// changes nothing, and a missing key throws JSONException, which is
							// only logged.
							j = new JSONObject(result);
							int roadCode = j.getInt("roadCode");
							if (roadCode != 0) {
								for (modelHightwayforJson model_hightwayforJson : owner.roadList) {
									if (model_hightwayforJson.getRoadCode() == roadCode) {
										owner.roadList.remove(model_hightwayforJson);
										model_hightwayforJson.setLocation(true);
										owner.roadList.add(0, model_hightwayforJson);
										// The break right after remove and add is required,
										// because continuing a for-each over the list it just
										// changed would throw ConcurrentModificationException.
										break;
									}
								}
								model.adapter.notifyDataSetChanged();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else{
						if (msg.what == 8) {
							model.adapter.notifyDataSetChanged();
						}
					}
				}
			} 
		
		super.handleMessage(msg);
	}
}
