/*
 * Lists the freeway roads of one area, which FreewayRoadActivity passes in through intent extras.
 * Roads are shown first from the local SpeedRoadDao. An asynchronous request is then posted with
 * SpeedRoadResponseHandler as its callback. Only area code 0 gets a search box, and it filters the
 * loaded list by road name. Tapping a road opens ShowRoadInfoPicActivity through a background
 * thread, and an OK result for request code 0 finishes both this activity and its parent.
 */
package com.talvirio.trafficpolice.activity.freeway;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.FreewayRoadAdapter;
import com.talvirio.trafficpolice.database.SpeedRoadDao;
import com.talvirio.trafficpolice.model.CollectionInfo;
import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;
import com.talvirio.trafficpolice.model.emodle.EFreewayAreaType;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.SearchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

public class FreewayRoadItemActivity extends BaseActivity implements ItemClickCallback {
	public static String hotlinePhone="13000000000";
	private FreewayRoadActivity parentActivity;
	/**
	 * Static and replaced in every onCreate, so all instances share whichever store was assigned
	 * most recently.
	 */
	static SpeedRoadDao roadStore = null;
	private final int maxCount = 4;
	private ListView listView;
	FreewayRoadAdapter adapter = null;
	List<SpeedRoadSchemaModel> roadList = null;
	List<SpeedRoadSchemaModel> filteredRoads = null;
	private List<CollectionInfo> collectionList = null;
	public ProgressDialog progressDialog = null;
	SearchView searchView;
	int regionCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freeway_road_activity);
		Bundle bundle = getIntent().getExtras();
		this.parentActivity = (FreewayRoadActivity) bundle.getSerializable("parentActivity");
		roadStore = new SpeedRoadDao(this);
		int areaCode = bundle.getInt("freeway_name");
		this.initSearchAndList(areaCode);
		this.setTitle(bundle.getString("tab_name"));
		this.regionCode=bundle.getInt("freeway_name");
		this.loadRoads(regionCode);
	}

	private void initSearchAndList(int areaCode) {
		searchView = (SearchView) findViewById(R.id.searchView);
		// 只有区域代码为0时显示搜索框
		if (areaCode != 0) {
			searchView.setVisibility(View.GONE);
		} else {
			filteredRoads = new ArrayList<SpeedRoadSchemaModel>();
			searchView.setHint(this.getResources().getString(R.string.s_freeway_search));
			searchView.setOnVClickListener(this);
			searchView.setOnClickListener(new SearchClickListener(this));
		}

		listView = (ListView) findViewById(R.id.speedRoadsView); // 道路列表
		// The footer is added before any adapter is set, since showRoads only runs later from
		// loadRoads; older ListView versions require that order.
		View footerView = LayoutInflater.from(this).inflate(R.layout.freeway_road_footer_layout, null);
		listView.addFooterView(footerView);// 增加listview的底部
		listView.setOnItemClickListener(new FreewayItemClickListener(this));
	}

	private void showRoads(List<SpeedRoadSchemaModel> roadList) {
		// A new adapter is built on each call, so switching between the full list and the filtered
		// list just swaps adapters.
		this.adapter = new FreewayRoadAdapter(this, roadList);
		listView.setAdapter(adapter);
	}

	public void loadRoads(int areaCode) {
		// Only the first area type shows a dialog, which the user can cancel. Below it is
		// dismissed only when the local store already returned roads; otherwise it stays open
		// here.
		if (areaCode == EFreewayAreaType._code_0.getCode()) {
			progressDialog = ProgressDialog.show(this, null, "高速公路列表加载中...", true, true);
		}
		// The stored roads are shown at once, even when the query returns an empty list, before
		// any network request is made.
		roadList = roadStore.querySpeedRoads(areaCode);
		FreewayRoadItemActivity.this.showRoads(roadList);
		if (roadList != null && roadList.size() > 0) {
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
		}
		
		try {
			// The request body carries the area code and two fixed flags; a JSONException is only
			// logged, and no request is sent.
			final JSONObject postData = new JSONObject();
			postData.put("regionId", areaCode);
			postData.put("eventFlag", 0);
			postData.put("CLWID", 1);
			ApiClient.getInstance().postAsync(ServerSetting.address("http://service.api.example") + "/api-service-json/fetchData", postData, new SpeedRoadResponseHandler(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 将sourcceRoad的道路信息复制到targetRoad
	 * @param targetRoad
	 * @param sourcceRoad
	 */
	final void copyRoadInfo(SpeedRoadSchemaModel targetRoad, SpeedRoadSchemaModel sourcceRoad){
		// Only the fields set below are copied; every other field of targetRoad keeps its old
		// value.
		targetRoad.setId(sourcceRoad.getId());
		targetRoad.setHasSA(sourcceRoad.getHasSA());
		targetRoad.setRoadCode(sourcceRoad.getRoadCode());
		targetRoad.setRoadName(sourcceRoad.getRoadName());
		targetRoad.setRoStatus(sourcceRoad.getRoStatus());
		targetRoad.setEventType(sourcceRoad.getEventType());
		targetRoad.setRoadPic(sourcceRoad.getRoadPic());
		targetRoad.setRoadDesc(sourcceRoad.getRoadDesc());
		targetRoad.setStartCity(sourcceRoad.getStartCity());
		targetRoad.setEndCity(sourcceRoad.getEndCity());
		targetRoad.setRoadNumber(sourcceRoad.getRoadNumber());
		targetRoad.setStartNodeName(sourcceRoad.getStartNodeName());
		targetRoad.setEndNodeName(sourcceRoad.getEndNodeName());
	}
	
	/*
	 *
	 * 对列表进行过滤
	 */
	public void filterRoads(String roadName) {
		// Null and the empty string both restore the full list. Both branches use filteredRoads,
		// which initSearchAndList creates only for area code 0.
		if (roadName != null && !"".equals(roadName)) {
			// With no roads nothing is filtered and the current list stays as shown.
			if (roadList != null && roadList.size() > 0) {
				filteredRoads.clear();
				// Keeps roads whose name contains the query as a case-sensitive substring, in
				// their original order: "G4" matches "G4 North" but not "g4 North".
				for (Iterator<SpeedRoadSchemaModel> iterator = roadList.iterator(); iterator.hasNext();) {
					SpeedRoadSchemaModel road = iterator.next();
					// 道路名称可能为空
					if (road.getRoadName() != null && road.getRoadName().contains(roadName)) {
						filteredRoads.add(road);
					}
				}
				showRoads(filteredRoads);
			}
		} else {
			filteredRoads.clear();
			showRoads(roadList);
		}
	}

	public void sendHandlerMessage(int handlerId) {
		// obtainMessage takes a Message bound to this handler, and only what is set, so the
		// handler has to act on the id alone.
		Message msg = this.handler.obtainMessage();
		msg.what = handlerId;
		this.handler.sendMessage(msg);
	}

	/**
	 * Built by a field initializer, so it already exists when onCreate runs.
	 */
	public final Handler handler = new RoadItemHandler(this);

	/**
	 * 列表某项被点击事件
	 */
	final void onRoadItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
		// HeaderViewListAdapter reports id -1 for the footer row added in initSearchAndList, so
		// tapping the footer does nothing.
		if(id != -1)
		{
			progressDialog = ProgressDialog.show(this, null, "加载中....", true);
			progressDialog.setCancelable(true);
			progressDialog.show();
			
			final Intent intent = new Intent(FreewayRoadItemActivity.this, ShowRoadInfoPicActivity.class);
			// The position and the still-empty intent go to a separate thread, so the click
			// returns at once while the dialog is showing.
			new RoadIntentBuilderThread(FreewayRoadItemActivity.this, position, intent).start();	
		}
	}
	

	@Override
	public void onClick(String n_type, View view) {
		if ("".equals(n_type)) {
			filterRoads(null);
		} else {
			filterRoads(n_type);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishing the parent as well closes the whole tab group, not just this tab.
		if(requestCode == 0 && resultCode == RESULT_OK)
		{
			this.finish();
			parentActivity.finish();
			this.setResult(RESULT_CANCELED);
		}
	}

}
