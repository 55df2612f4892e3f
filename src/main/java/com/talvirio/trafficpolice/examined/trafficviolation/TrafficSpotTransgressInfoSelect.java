/*
 * Lists the violation records that match the order passed in under the intent extra
 * "trafficViolationOrder", and sends the chosen record's number on for a further check. onCreate
 * builds the views, list adapter and progress dialog, then builds request parameters once from the
 * order and starts a TransgressInfoTask. parseTransgressInfo turns a response body, whether a JSON
 * array or a single object, into the adapter's rows. submitSelectedTransgress reads the selected
 * row, copies its pzbh and fxjgmc onto the order object, and posts that pzbh to
 * checkVioIntervalUrl.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.TrafficSpotAdapter;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.model.TransgressInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.GsonHelper;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违法信息选择界面
 */
public class TrafficSpotTransgressInfoSelect extends BaseActivity {

    private Button confirmButton;

    private ListView listView;

    private Button queryButton;

    private Button resetButton;

    private TrafficSpotAdapter adapter;

    /**
     * Null until buildRequestParams fills it, then reused as the body of every list request.
     */
    private JSONObject requestParams;

    /**
     * One dialog serves both the list request and the pzbh check, so each caller shows it only
     * when it is not already showing.
     */
    ProgressDialog progressDialog;

    Handler handler = new SelectHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrafficPoliceApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_traffic_violation_spot_transgress);
        // The order matters: initListeners and initAdapter use the buttons and list view found
        // here, and requestTransgressInfo needs the dialog from initProgressDialog.
        initViews();
        initListeners();
        initAdapter();
        initProgressDialog();
        //构造请求参数
        buildRequestParams();
        //初始化违章录入信息
        requestTransgressInfo(requestParams, new AtomicInteger(3));
    }

    private void initViews() {
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        listView = (ListView) findViewById(2131363198);
        queryButton = (Button)findViewById(R.id.queryButton);
        resetButton = (Button)findViewById(R.id.resetButton);
    }

    private void initListeners() {
        // Each listener is built with this activity, so the activity methods below can be reached
        // from its click handling.
        confirmButton.setOnClickListener(new BackClickListener2(TrafficSpotTransgressInfoSelect.this));
        queryButton.setOnClickListener(new CancelClickListener(TrafficSpotTransgressInfoSelect.this));
        resetButton.setOnClickListener(new SearchClickListener(TrafficSpotTransgressInfoSelect.this));
    }

    /**
     * 提交选中的录入信息
     */
    final void submitSelectedTransgress() {
        //检测列表是否选中
        int selLine = adapter.getSeleLine();
        // getSeleLine returns -1 when no row is selected; returning here skips the item lookup and
        // the network request.
        if (selLine == -1) {
            showMessage("请选择违法信息");
            return;
        }
        //获取录入信息
        TransgressInfo transgressInfo = (TransgressInfo) adapter.getItem(selLine);
        //获取订单信息
        TrafficViolationOrder order = (TrafficViolationOrder) this.getIntent().getSerializableExtra("trafficViolationOrder");
        //设置强制措施编号
        order.setQzcspzbh(transgressInfo.getPzbh());
        //设置机构名称
        order.setBrigade(transgressInfo.getFxjgmc());
        //加载违法信息
        loadTransgressByPzbh(transgressInfo.getPzbh());
    }

    /**
     * This adapter holds the rows that parseTransgressInfo supplies through setAlertData, and
     * submitSelectedTransgress reads the chosen row back from it by index.
     */
    private void initAdapter() {
        this.adapter = new TrafficSpotAdapter(this);
        this.listView.setAdapter(this.adapter);
    }

    private void initProgressDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        // Back presses and touches outside cannot close the dialog, so the screen stays blocked
        // while a request is running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取录入列表请求参数
     */
    private void buildRequestParams() {
        // The null check builds the parameters only once; later calls keep the first object even
        // if the intent has changed.
        if (this.requestParams == null) {
            this.requestParams = new JSONObject();
            try {
                TrafficViolationOrder order =
                        (TrafficViolationOrder) this.getIntent().getSerializableExtra("trafficViolationOrder");
                // The auth value is stored as the string form of PubAuth's JSON, not as a nested
                // object.
                this.requestParams.put("auth", PubAuth.getPubAuthJsonStr().toString());
                // These five fields are the ones
                // TrafficViolationOrderActivity.startTransgressSelect writes onto the order. If
                // any put throws, the exception is printed and a partly filled object is kept.
                this.requestParams.put("cmctype", order.getCmctype());
                this.requestParams.put("ywlx", order.getYwlx());
                this.requestParams.put("qzcspzbh", order.getQzcspzbh());
                this.requestParams.put("driver", order.getDriver());
                this.requestParams.put("dabh", order.getDabh());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取录入列表
     */
    final void requestTransgressInfo(JSONObject requestParams, AtomicInteger retryCount) {
        // With no network the user only gets a message; no dialog is shown and no task is started.
        if(NetworkUtils.isNetworkUnavailable(this)){
            showMessage("网络出现异常，请检查您的网络");
        }else{
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
            // The counter object is handed to the task as it is, so whatever the task does to it
            // is seen by any later call that receives the same object.
            TransgressInfoTask transgressInfoTask = new TransgressInfoTask(this, requestParams, retryCount);
            transgressInfoTask.execute();
        }
    }

    /**
     * 解析录入列表
     */
    final void parseTransgressInfo(String s) {
        try {
            JSONObject json = new JSONObject(s);
            List<TransgressInfo> transgressInfos = new ArrayList<TransgressInfo>();
            // A reply without "body", or text that is not valid JSON, leaves the adapter
            // unchanged.
            if (json.has("body")) {
                Object bodyObject = json.get("body");
                // org.json's get returns JSONObject.NULL rather than null for a JSON null. That
                // value is neither an array nor an object, so it reaches setAlertData as an empty
                // list.
                if (bodyObject != null) {
                    // An array becomes a list through Gson. A single object becomes a one-element
                    // list, or an empty list if Gson returns null.
                    if (bodyObject instanceof JSONArray) {
                        transgressInfos = GsonHelper.getInstance().fromJsonList(bodyObject.toString(), new TransgressInfoListType(this).getType());
                    } else if (bodyObject instanceof JSONObject) {
                        TransgressInfo transgressInfo =
                                GsonHelper.getInstance().fromJson(bodyObject.toString(), TransgressInfo.class);
                        if (transgressInfo != null) {
                            transgressInfos.add(transgressInfo);
                        }
                    }
                    adapter.setAlertData(transgressInfos);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载违法信息
     */
    private void loadTransgressByPzbh(String qzcspzbh) {
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
        // The body holds only qzcspzbh. The reply goes to BrigadeQueryCallback, and a failure in
        // put or request is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("qzcspzbh", qzcspzbh);
            ApiClient.getInstance().request(ApiUrls.checkVioIntervalUrl, jsonObject, new BrigadeQueryCallback(this));
        } catch (Exception e) {
            Log.e("VehicleMessageActivity", "loadNoticeByType JSONException：" + e.getMessage());
        }
    }
}
