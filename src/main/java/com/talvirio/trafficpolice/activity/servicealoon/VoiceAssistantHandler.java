/*
 * Message handler for MyVoiceAssistant that applies loaded data and resets UI state according to
 * the what code. Code 1 stores the camera list and its derived groupings, 2 stores collections, 5
 * parses a camera list from JSON and shows it, and 9 filters and groups notices. Codes 3 and 4
 * reset the snapshot and mic buttons, 6 shows its obj in a toast, and 7 and 8 close the loading
 * dialog, 7 with a failure toast.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.myRoute.ActivityChooseMyRoute;
import com.talvirio.trafficpolice.model.CameraInfo;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class VoiceAssistantHandler extends Handler
{
	final MyVoiceAssistant assistant;

	VoiceAssistantHandler(MyVoiceAssistant assistant)
	{
		this.assistant = assistant;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 1:
				// msg.obj must be a List<CameraInfo>. It is grouped by region, reduced to point
				// names and stored as cameraList, and dataLoaded is set only after loadNotices has
				// been called.
				assistant.roadCameraMap = ActivityChooseMyRoute
						.groupByRegion((List<CameraInfo>) msg.obj);
				assistant.loadNotices();
				assistant.dataLoaded = true;
				assistant.roadNames = assistant
						.collectPoiNames((List<CameraInfo>) msg.obj);
				assistant.cameraList = (List<CameraInfo>) msg.obj;

				// The loading dialog closes here only for a logged-out user; for a logged-in user
				// it stays open until code 2, 7 or 8 dismisses it.
				if (!assistant.isLoggedIn())
				{
					if (assistant.loadingDialog != null
							&& assistant.loadingDialog.isShowing())
					{
						try
						{
							assistant.loadingDialog.dismiss();
							assistant.loadingDialog = null;
						}
						catch (Exception e)
						{
						}
					}
				}
				break;
			case 2:
				// Both lists are rebuilt from scratch on each message, so earlier collections are
				// discarded.
				assistant.collections = new ArrayList<CollectionInfo>();
				assistant.collectionTitles = new ArrayList<String>();
				Map<String, String> collect = (Map<String, String>) msg.obj;
				// Body entries are added only when collectLine is present; if collectLine is null,
				// collections stays empty even when body holds data.
				if (collect.get("collectLine") != null)
				{
					assistant.collections.addAll(CollectionInfo
							.parseArray(collect.get("collectLine")));
					if (collect.get("body") != null)
					{
						assistant.collections.addAll(CollectionInfo
								.parseArray(collect.get("body")));
					}
				}
				for (CollectionInfo q : assistant.collections)
				{
					// Only entries whose trimmed favourites type is "5" contribute a title, so
					// collectionTitles can be shorter than collections.
					if (("5").equals(q.getFavorites_type().trim()))
					{
						assistant.collectionTitles.add(q.getTitle());
					}
				}

				if (assistant.loadingDialog != null
						&& assistant.loadingDialog.isShowing())
				{
					assistant.loadingDialog.dismiss();
					assistant.loadingDialog = null;
				}
				break;
			case 3:
				assistant.buttonAnimation.stop();
				assistant.snapshotButton.setImageResource(R.drawable.anim_mic);
				assistant.snapshotButton.setEnabled(true);
				break;
			case 4:
				assistant.buttonAnimation.stop();
				assistant.micButton.setImageResource(R.drawable.mic);
				assistant.micButton.setEnabled(true);
				break;
			case 5:
				String result = (String) msg.obj;
				// A null result is ignored; a parse or display failure is logged, and roadCameras
				// is replaced only after a successful parse.
				if (result != null)
				{
					try
					{
						System.out.println("result " + result);
						// CameraListTypeToken supplies the generic ArrayList<CameraInfo> type that
						// Gson needs to know the element class.
						ArrayList list = (ArrayList) GsonHelper.getInstance()
								.fromJsonList(result,
										new CameraListTypeToken(this).getType());
						assistant.roadCameras = list;
						assistant.showRoadCameras(assistant.roadCameras);
					}
					catch (Exception e)
					{
						Log.e("getLine", e.getMessage());
					}
				}
				break;
			case 6:
				Toast.makeText(assistant.getApplicationContext(),
						msg.obj + "", Toast.LENGTH_SHORT).show();
				break;
			case 7:
				if (assistant.loadingDialog != null
						&& assistant.loadingDialog.isShowing())
				{
					assistant.loadingDialog.dismiss();
					assistant.loadingDialog = null;
				}
				Toast.makeText(assistant.getApplicationContext(), "获取快拍失败，请稍后再试",
						Toast.LENGTH_SHORT).show();
				break;
			case 8:
				if (assistant.loadingDialog != null
						&& assistant.loadingDialog.isShowing())
				{
					assistant.loadingDialog.dismiss();
					assistant.loadingDialog = null;
				}
				break;
			case 9:
				Bundle bundle = msg.getData();
				ArrayList noticesft = (ArrayList) bundle
						.getSerializable("notice_list");
				// Notices older than today's last hours are dropped, then all but planned and emergency
				// events; the road-name map is built from what is left.
				noticesft = assistant.filterTodayEmergency(noticesft);
				assistant.notices = assistant.filterPlanned(noticesft);
				assistant.roadNameMap = assistant
						.groupNoticesByTag(assistant.notices);
				if (!assistant.isLoggedIn())
				{
					if (assistant.loadingDialog != null
							&& assistant.loadingDialog.isShowing())
					{
						try
						{
							assistant.loadingDialog.dismiss();
							assistant.loadingDialog = null;
						}
						catch (Exception e)
						{
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
