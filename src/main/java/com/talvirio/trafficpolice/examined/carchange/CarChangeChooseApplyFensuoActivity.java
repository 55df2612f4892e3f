/*
 * Lists appointment stations grouped by xzq, built from two requests run one after the other.
 * requestFensuo sends only the auth block through CarChangeFensuoTask. parseFensuo stores the
 * station list in fensuoList, then issues the second request with yyrq and clcd from the intent's
 * "data" extra through CarChangeAllFensuoTask. parseItems stores that reply in itemList and calls
 * mergeData, which needs both lists and gives the grouped result to the expandable adapter. Both
 * replies are read from a "body" value that may be an array or a single object.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.CarChangeExpandableAdapter;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.CarChangeAllFenSuo;
import com.talvirio.trafficpolice.model.CarChangeFensuo;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarChangeChooseApplyFensuoActivity extends BaseActivity {

	private Button backButton;
	private ExpandableListView listView;
	CarChangeExpandableAdapter fensuoAdapter;
	ProgressDialog loadingDialog;
	private JSONObject requestParams;
	/**
	 * Filled by parseFensuo and read by mergeData as the source of groups and station rows.
	 */
	private List<CarChangeAllFenSuo> fensuoList;
	/**
	 * Filled by parseItems and read by mergeData to add sykys, jd, wd and sykysmc to matching
	 * stations.
	 */
	private List<CarChangeFensuoItem> itemList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_change_chooseapplyfensuo);
		bindViews();
		setListeners();
		initAdapter();
		initDialog();
		buildParams();
		// A fresh counter starting at 3 is made on each onCreate and passed into the first task.
		AtomicInteger atomicInteger = new AtomicInteger(3);
		requestFensuo(requestParams, atomicInteger);
	}

	private void bindViews() {
		backButton = (Button) findViewById(R.id.btn_back_title);
		listView = (ExpandableListView) findViewById(R.id.lv_items);
	}

	private void setListeners() {
		backButton.setOnClickListener(new CarChangeFensuoCloseListener(this));
		// A null group indicator removes ExpandableListView's default expand arrow.
		listView.setGroupIndicator(null);
		listView.setOnChildClickListener(new CarChangeFensuoChildClickListener(this));
	}

	private void initAdapter() {
		System.out.println("");
		fensuoAdapter = new CarChangeExpandableAdapter(this);
		listView.setAdapter(fensuoAdapter);
	}

	private void initDialog() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	private void buildParams() {
		if (requestParams == null) {
			requestParams = new JSONObject();
			try {
				requestParams.put("auth", PubAuth.getPubAuthJsonStr().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	final void requestFensuo(JSONObject params, AtomicInteger atomicInteger) {
		if (NetworkUtils.isNetworkUnavailable(CarChangeChooseApplyFensuoActivity.this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// The dialog is shown only if it is not already up, so the second request keeps the
			// one already showing.
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			new CarChangeFensuoTask(this, params, atomicInteger).execute();
		}
	}

	final void parseFensuo(String result) {
		try {
			JSONObject jsonResult = new JSONObject(result);
			fensuoList = new ArrayList<CarChangeAllFenSuo>();
			// If "body" is missing, neither the second request nor any message follows.
			if (jsonResult.has("body")) {
				Object object = jsonResult.get("body");
				if (object != null) {
					if (object instanceof JSONArray) {
						fensuoList = (List<CarChangeAllFenSuo>) GsonHelper.getInstance()
								.fromJsonList(object.toString(), new CarChangeAllFensuoTypeToken(this).getType());
					} else if (object instanceof JSONObject) {
						CarChangeAllFenSuo fs = GsonHelper.getInstance()
								.fromJson(object.toString(), CarChangeAllFenSuo.class);
						if (fs != null) {
							fensuoList.add(fs);
						}
					}
					// The second request goes out even when fensuoList came back empty; mergeData
					// then reports that case.
					JSONObject params = new JSONObject();
					CarChange data = (CarChange) getIntent().getSerializableExtra("data");
					params.put("auth", PubAuth.getPubAuthJsonStr().toString());
					params.put("yyrq", data.getYyrq());
					params.put("clcd", data.getChandi());
					AtomicInteger atomicInteger = new AtomicInteger(3);
					requestItems(params, atomicInteger);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void requestItems(JSONObject params, AtomicInteger atomicInteger) {
		if (NetworkUtils.isNetworkUnavailable(CarChangeChooseApplyFensuoActivity.this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
			new CarChangeAllFensuoTask(this, params, atomicInteger).execute();
		}
	}

	final void parseItems(String result) {
		try {
			JSONObject jsonResult = new JSONObject(result);
			itemList = new ArrayList<CarChangeFensuoItem>();
			if (jsonResult.has("body")) {
				Object object = jsonResult.get("body");
				if (object != null) {
					if (object instanceof JSONArray) {
						itemList = (List<CarChangeFensuoItem>) GsonHelper.getInstance()
								.fromJsonList(object.toString(), new CarChangeFensuoItemTypeToken(this).getType());
					} else if (object instanceof JSONObject) {
						CarChangeFensuoItem fs = GsonHelper.getInstance()
								.fromJson(object.toString(), CarChangeFensuoItem.class);
						if (fs != null) {
							itemList.add(fs);
						}
					}
					// mergeData runs only when "body" is present, after itemList has been replaced
					// for this reply.
					mergeData();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void mergeData() {
		// If either list is null or empty, the same message is shown and the adapter is not
		// updated.
		if (fensuoList == null || fensuoList.size() == 0) {
			showMessage("无预约分所");
			return;
		}
		if (itemList == null || itemList.size() == 0) {
			showMessage("无预约分所");
			return;
		}

		// 按行政区分组
		List<CarChangeFensuo> list = new ArrayList<CarChangeFensuo>();
		// Groups are found by a linear search and kept in first-seen order. Example: stations
		// A(xzq X), B(Y), C(X) give groups [X: A, C] and [Y: B].
		for (int i = 0; i < fensuoList.size(); i++) {
			int index = -1;
			for (int j = 0; j < list.size(); j++) {
				if (list.get(j).getXzq().equals(fensuoList.get(i).getXzq())) {
					index = j;
					break;
				}
			}
			// Each station becomes a new CarChangeFensuoItem with five copied fields; the second
			// pass fills in the remaining four.
			CarChangeFensuoItem item = new CarChangeFensuoItem();
			item.setFsbh(fensuoList.get(i).getFsbh());
			item.setFsmc(fensuoList.get(i).getFsmc());
			item.setFsdz(fensuoList.get(i).getFsdz());
			item.setFslxdh(fensuoList.get(i).getFslxdh());
			item.setClcd(fensuoList.get(i).getClcd());
			if (index == -1) {
				CarChangeFensuo fensuo = new CarChangeFensuo();
				fensuo.setXzq(fensuoList.get(i).getXzq());
				fensuo.addItem(item);
				list.add(fensuo);
			} else {
				list.get(index).addItem(item);
			}
		}

		// 按分所编号补充余量与坐标，只更新第一个匹配项
		for (int i = 0; i < itemList.size(); i++) {
			// Once a match is found, breakTag stops the search over the remaining groups as well
			// as the inner loop.
			boolean breakTag = false;
			for (int j = 0; j < list.size(); j++) {
				if (breakTag) {
					break;
				}
				for (int k = 0; k < list.get(j).getItem().size(); k++) {
					// Items whose fsbh matches no station are dropped, and stations that no item
					// matches keep those four fields unset.
					if (itemList.get(i).getFsbh().equals(list.get(j).getItem().get(k).getFsbh())) {
						breakTag = true;
						list.get(j).getItem().get(k).setSykys(itemList.get(i).getSykys());
						list.get(j).getItem().get(k).setJd(itemList.get(i).getJd());
						list.get(j).getItem().get(k).setWd(itemList.get(i).getWd());
						list.get(j).getItem().get(k).setSykysmc(itemList.get(i).getSykysmc());
						break;
					}
				}
			}
		}
		// The adapter receives the full grouped list.
		fensuoAdapter.setData(list);
	}

}
