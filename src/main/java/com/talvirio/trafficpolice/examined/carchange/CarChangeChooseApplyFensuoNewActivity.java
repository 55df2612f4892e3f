/*
 * Shows the branch offices that a car-change applicant can book on their chosen date, using two
 * requests made one after the other. onCreate sets up the list, the buttons and a loading dialog
 * that cannot be cancelled, builds an auth-only request and sends it through requestOfficerList.
 * parseOfficerList turns that response into fensuoItems, then sends a second request keyed by
 * appointment date and vehicle origin. parseBranchInfo parses that response into branchItems, and
 * mergeBranchInfo copies sykys, jd, wd and sykysmc across by matching branch number before handing
 * fensuoItems to the adapter. The rows shown come from the first response, so parseBranchInfo has
 * to run after parseOfficerList.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.CarChangeApplyOfficerAdapter;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 选择分所页面
 */

public class CarChangeChooseApplyFensuoNewActivity extends BaseActivity {

	private Button confirmButton;
	private ListView listView;
	/**
	 * Set once in initViews to the appointment date from the launching intent's CarChange.
	 */
	private TextView reservationDateText; // 预约日期
	CarChangeApplyOfficerAdapter adapter;
	/**
	 * Built once by initAuthParams and holds only the "auth" entry; the second request builds its
	 * own object instead.
	 */
	private JSONObject requestParams;
	ProgressDialog progressDialog;
	/**
	 * Rows shown in the list; each parseOfficerList call replaces the list, and mergeBranchInfo
	 * updates its entries in place.
	 */
	private List<CarChangeFensuoItem> fensuoItems;
	/**
	 * The parsed second response; only mergeBranchInfo reads it, to copy fields onto matching
	 * fensuoItems entries.
	 */
	private List<CarChangeFensuoItem> branchItems;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903261);
		// Views must be found before listeners and the adapter are attached, and the dialog must
		// exist before requestOfficerList checks isShowing.
		initViews();
		bindListeners();
		setupAdapter();
		setupProgressDialog();
		initAuthParams();
		// Counter starting at 3 that goes with the first request's task; the follow-up request in
		// parseOfficerList gets its own fresh counter rather than sharing this one.
		AtomicInteger retryTimes = new AtomicInteger(3);
		requestOfficerList(requestParams, retryTimes);
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.buttonclose);
		listView = (ListView) findViewById(R.id.listView1);
		reservationDateText = (TextView) findViewById(R.id.reservation_date_tv);
		// The launching intent must carry a Serializable CarChange under "data", otherwise the
		// getYyrq call below throws.
		CarChange carChange = (CarChange) getIntent().getSerializableExtra(
				"data");
		reservationDateText.setText("您的预约日期" + carChange.getYyrq());
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(new CarChangeFensuoNewCloseListener(this));
		listView.setOnItemClickListener(new CarChangeFensuoNewItemClickListener(this));
	}

	private void setupAdapter() {
		System.out.println("");
		adapter = new CarChangeApplyOfficerAdapter(this);
		listView.setAdapter(adapter);
	}

	private void setupProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	private void initAuthParams() {
		// The null check keeps the object from being rebuilt if this runs again; a JSONException
		// is only logged, which leaves the object without "auth".
		if (requestParams == null) {
			requestParams = new JSONObject();
			try {
				requestParams.put("auth", PubAuth.getPubAuthJsonStr().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 请求分所列表数据。
	 * 
	 * @param params
	 *            请求参数
	 * @param retryTimes
	 *            重试次数
	 */
	final void requestOfficerList(JSONObject params, AtomicInteger retryTimes) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			// Shown only if not already visible, so a repeated request does not stack dialogs.
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			CarChangeFensuoApplyTask task = new CarChangeFensuoApplyTask(this, params, retryTimes);
			task.execute();
		}
	}

	/**
	 * @param serviceOfficerStr
	 *            服务器返回的分所信息
	 */
	final void parseOfficerList(String serviceOfficerStr) {
		try {
			/* 获取信息 并存储到fensuoItems */
			JSONObject jsonObject = new JSONObject(serviceOfficerStr);
			// Reset before parsing, so a response without a "body" key leaves an empty list, sends
			// no follow-up request and shows no message.
			fensuoItems = new ArrayList<CarChangeFensuoItem>();

			if (jsonObject.has("body")) {
				Object bodyObj = jsonObject.get("body");
				// A JSON null body arrives as JSONObject.NULL, which passes this check but is
				// neither an array nor an object, so the list stays empty while the branch query
				// below still goes out.
				if (bodyObj != null) {
					// 多条分所数据
					if (bodyObj instanceof JSONArray) {
						Type type = new CarChangeFensuoListType(this).getType();
						fensuoItems = (List<CarChangeFensuoItem>) GsonHelper.getInstance().fromJsonList(
								bodyObj.toString(), type);
					} else if (bodyObj instanceof JSONObject) {
						// 单条分所数据
						CarChangeFensuoItem model = GsonHelper.getInstance()
								.fromJson(bodyObj.toString(), CarChangeFensuoItem.class);
						if (model != null) {
							fensuoItems.add(model);
						}
					}
					/* 获取信息结束 */
					// 按预约日期和车辆产地查询分所信息
					JSONObject params = new JSONObject();
					// The second query reuses the intent's CarChange: its date goes out as yyrq
					// and getChandi as clcd, along with a fresh auth string.
					CarChange carChange = (CarChange) getIntent().getSerializableExtra(
							"data");
					
					params.put("auth", PubAuth.getPubAuthJsonStr().toString());
					params.put("yyrq", carChange.getYyrq());
					params.put("clcd", carChange.getChandi());
					
					AtomicInteger infoRetryTimes = new AtomicInteger(3);
					requestBranchInfo(params, infoRetryTimes);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 请求分所的详细信息。
	 * 
	 * @param params
	 *            请求参数
	 * @param retryTimes
	 *            重试次数
	 */
	final void requestBranchInfo(JSONObject params, AtomicInteger retryTimes) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			showMessage("网络出现异常，请检查您的网络");
		} else {
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
			CarChangeFensuoQueryTask task = new CarChangeFensuoQueryTask(this, params, retryTimes);
			task.execute();
		}
	}

	/**
	 * 服务器返回的分所详细信息数据解析
	 * 
	 * @param response
	 *            分所详细信息
	 */
	final void parseBranchInfo(String response) {

		// Unlike parseOfficerList, a malformed response here also tells the user there is no
		// branch information.
		try {
			/* 获取信息 并存储到branchItems */
			JSONObject jsonObject = new JSONObject(response);
			branchItems = new ArrayList<CarChangeFensuoItem>();

			if (jsonObject.has("body")) {
				Object bodyObj = jsonObject.get("body");
				if (bodyObj != null) {
					// 多条分所数据
					if (bodyObj instanceof JSONArray) {
						Type type = new CarChangeFensuoItemListType(this).getType();
						branchItems = (List<CarChangeFensuoItem>) GsonHelper.getInstance()
								.fromJsonList(bodyObj.toString(), type);

					} else if (bodyObj instanceof JSONObject) {
						// 单条分所数据
						CarChangeFensuoItem model = GsonHelper.getInstance().fromJson(
								bodyObj.toString(), CarChangeFensuoItem.class);
						if (model != null) {
							branchItems.add(model);
						}
					}
					/* 合并两个list中的信息并更新界面 */
					mergeBranchInfo();
				}
			}
		} catch (JSONException e) {
			showMessage("无预约分所信息");
			e.printStackTrace();
		}

	}
	
	/**
	 * 将branchItem中的数据存入到fensuoitem中
	 */
	private void mergeBranchInfo() {
		// For each branch-info entry, the first fensuoItems entry with the same fsbh has its four
		// fields overwritten, and the inner loop then stops. For example, fensuoItems [A, B] with
		// branchItems [B, C] updates only B: C is ignored and A keeps its values.
		for (int i = 0; fensuoItems != null && i < branchItems.size(); i++) {
			for (int j = 0; j < fensuoItems.size(); j++) {
				// 找到相同的分所编号
				if (branchItems.get(i).getFsbh().equals(fensuoItems.get(j).getFsbh())) {
					fensuoItems.get(j).setSykys(branchItems.get(i).getSykys());
					fensuoItems.get(j).setJd(branchItems.get(i).getJd());
					fensuoItems.get(j).setWd(branchItems.get(i).getWd());
					fensuoItems.get(j).setSykysmc(branchItems.get(i).getSykysmc());
					break;
				}
			}
		}
		// Shown when the first response gave no rows, even if branch info arrived; otherwise the
		// adapter gets the merged list.
		if (fensuoItems == null || fensuoItems.size() == 0) {
			showMessage("无预约分所信息");
		} else {
			adapter.setData(fensuoItems);
		}

	}
}
