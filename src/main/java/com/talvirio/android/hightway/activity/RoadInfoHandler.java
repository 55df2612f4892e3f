/*
 * Runs on the detail screen's looper and applies the results of background work to
 * ActivityRoadInfoDetail, choosing a branch by msg.what. The activity is held through a
 * WeakReference, so a queued message does not keep it alive. Each branch casts msg.obj to the type
 * its sender put there. The branches cover event lists, road status, city highway lists, submit
 * results, location lookups, yanbian rows and camera data. Codes without a branch, such as 2, are
 * ignored.
 */
package com.talvirio.android.hightway.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.android.hightway.adapter.AdapterChengjiRoad;
import com.talvirio.android.hightway.model.ModelCarLocation;
import com.talvirio.android.hightway.model.ModelEventForLocation;
import com.talvirio.android.hightway.model.RoadStatus;
import com.talvirio.android.hightway.model.YanBianInfo;
import com.talvirio.android.hightway.model.modelEventInfo;
import com.talvirio.android.hightway.model.modelHightwayforJson;
import com.talvirio.android.hightway.model.modelNodeForJson;
import com.talvirio.android.hightway.util.JsonParser2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RoadInfoHandler extends Handler {
	private WeakReference<ActivityRoadInfoDetail> activityRef;
	
	public RoadInfoHandler(ActivityRoadInfoDetail activity) {
		activityRef = new WeakReference<ActivityRoadInfoDetail>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ActivityRoadInfoDetail activity = activityRef.get();

		// Code 1 stores the event list on the activity before drawing markers.
		// EventButtonClickListener later filters that same eventInfos list.
		if(msg.what == 1) {
			List<modelEventInfo> eventInfHightwayos = (List<modelEventInfo>) msg.obj;
			activity.eventInfos = eventInfHightwayos;
			activity.showEventMarkers(activity.eventInfos);
			
		}
		else if(msg.what == 3) {
			// Code 3: each status is written into its node before the car location and colours are
			// redrawn, so the redraw sees the new values.
			List<RoadStatus> roadStatusList = (List<RoadStatus>) msg.obj;
			for(RoadStatus rs : roadStatusList) {
				// Direction 1 looks up the end node and sets its right-hand status. Any other
				// direction looks up the start node and sets its left-hand status. The lookup key
				// drops the first two characters of the node id, so "ab1234" is looked up as
				// "1234". An id shorter than two characters throws. Nodes missing from nodeByCode
				// are skipped.
				if(rs.getRoadDirection().intValue() == 1) {
					modelNodeForJson node = (modelNodeForJson) activity.nodeByCode.get(rs.getEndNodeId().substring(2));
					if(node != null) {
						node.setRightRoadStatus(rs.getRoStatus());
					}
				} else {
					modelNodeForJson node = (modelNodeForJson) activity.nodeByCode.get(rs.getStartNodeId().substring(2));
					if(node != null) {
						node.setLeftRoadStatus(rs.getRoStatus());
					}
				}
			}
			activity.highlightCarLocation(activity.carLocation);
			activity.updateRoadStatusColors(roadStatusList);
			
			Log.i("红黄绿", roadStatusList.toString());
			
			
		}
		else if(msg.what == 4) {
			String close = (String) msg.obj;
			
		} else if(msg.what == 6) {
			Toast.makeText(activity, "提交成功！", Toast.LENGTH_SHORT).show();
			
		} else if(msg.what == 7) {
			Toast.makeText(activity, "提交失败！", Toast.LENGTH_SHORT).show();
			
		} else if(msg.what == 5) {
			// Code 5 replaces highwayList. An empty list only shows the "no data" toast and leaves
			// the previous adapter in place.
			activity.highwayList =(List<modelHightwayforJson>) msg.obj;
			if(activity.highwayList.size()==0){
				Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
				
			}else
			{
			activity.chengjiAdapter= new AdapterChengjiRoad(activity.highwayList,activity);
			activity.highwayListView.setAdapter(activity.chengjiAdapter);
			// The listener reads highwayList by position, so it must be installed with the adapter
			// built from that same list.
			activity.highwayListView.setOnItemClickListener(new ChengjiRoadItemClickListener(this, activity));
			
			}
			
		} else if(msg.what == 9) {
			StringBuffer sb= new StringBuffer();
			
			// Code 9 joins a list of strings for locateAndFetchEvents. Each "|" becomes ",", and
			// the items are joined with ";" and no trailing separator. For example, ["1|2","3|4"]
			// gives "1,2;3,4", and an empty list gives "".
			List<String> listmap = (List<String>) msg.obj;
			
			
			for (int j = 0; j < listmap.size(); j++) {
				String content=listmap.get(j);
				content= content.replace("|", ",");	
			
		        if(j==listmap.size()-1){
		       	 sb.append(content);
		        }else
		        {
		       	 sb.append(content).append(";");
		        }
				
			}
			activity.locateAndFetchEvents(sb.toString());
			
			Log.i("--------------sb", sb.toString());
	
		}
		else if(msg.what == 10) {
		// Code 10 carries the raw location response. The progress dialog is dismissed first, so it
		// closes even if parsing fails.
		if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
		activity.progressDialog.dismiss();
		}
		String result = (String) msg.obj;
		try {
		Log.i("Location", "------------Reponse:" + result);
		JSONObject jsonResult = new JSONObject(result);
		// The whole response is mapped onto ModelCarLocation. Any "eventList" array is then parsed
		// separately and attached to it.
		activity.carLocation = (ModelCarLocation) JsonParser2.getInstance().fromJson(jsonResult.toString(), ModelCarLocation.class);
		if(jsonResult.has("eventList")) {
		
			JSONArray eventForLocationAry =jsonResult.getJSONArray("eventList");
			List<ModelEventForLocation> eventForLocations =
		JsonParser2.getInstance().fromJsonList(eventForLocationAry.toString(), new EventListTypeToken(this).getType());
			activity.carLocation.setEventForLocations(eventForLocations);
			if(eventForLocations!=null){
				// messageText is rebuilt only when eventList is present and parses to a non-null
				// list. The contents are concatenated with no separator. Otherwise the previous
				// text stays.
				activity.messageText= new StringBuffer();
				for (ModelEventForLocation mel : eventForLocations) {
					activity.messageText.append(mel.getMessageContent());
				}
			}
		
		}
		//进行路况相关的查询
		   if("0".equals(activity.carLocation.getRoadCode())){
		    Toast.makeText(activity, "定位失败，请稍后再试", Toast.LENGTH_SHORT).show();
		   }else {
			// A road code of "0" means no road was found, so road data is requested only for other
			// codes.
			activity.loadRoadData(2, activity.carLocation.getRoadCode());
		   }
		} 
		catch (JSONException e) {
		// A response that is not valid JSON, or lacks a key read with getJSONArray, lands here.
		// The result is a toast and no road data request.
		Toast.makeText(activity, "定位失败或可能不在高速路上，请稍后再试", Toast.LENGTH_SHORT).show();
		e.printStackTrace();
		}
		}
		else if(msg.what == 11) {
			// Code 11 is a location failure: it closes the progress dialog and shows a toast.
			if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			Toast.makeText(activity, "定位失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}
		else if(msg.what == 12){
			// Code 12 stores the yanbian list before showYanbianRows draws it.
			// SameRoadFilterClickListener later filters this same field.
			activity.yanbianList = (List<YanBianInfo>) msg.obj;
			activity.showYanbianRows();
			Log.i("延边解析信息", activity.yanbianList.toString());
			
		}else if (msg.what == 14) {
			activity.showCameraMarkers((List) msg.obj);
		} 
		else if (msg.what == 16) {
			// Codes 16 and 15 both close loadingDialog. Code 16 then shows the camera image popup
			// with its list.
			if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			activity.showCameraImagePopup((List) msg.obj);
		} else if (msg.what == 17) {
			activity.showPictureList((List) msg.obj);
		} else if(msg.what == 15) {
			if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
		 
		}
}
