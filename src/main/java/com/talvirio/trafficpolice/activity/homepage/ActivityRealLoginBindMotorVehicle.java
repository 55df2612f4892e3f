/*
 * Collects partial vehicle data (plate number, VIN tail, engine number tail and a plate type from
 * the spinner). It either binds the vehicle to the account through bindVehicleUrl, or, for source
 * "query_other_illegal", looks up that vehicle's violations through findVehicleViolationListUrl.
 * The source extra sets the layout, and for the query source also the title, notice and
 * skip-button text. Replies go to RealNameVehicleBindCallback or OffSiteViolationCallback, and
 * messages to MotorVehicleBindHandler. Back finishes with RESULT_OK, and the confirm button
 * finishes with result 1.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.adapter.HPZLSpinnerAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EHPZL;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityRealLoginBindMotorVehicle extends BaseActivity implements View.OnClickListener {
    private Button skipButton;
    String source;
    ApiClient apiClient = ApiClient.getInstance();
    private ImageButton backButton;

    private EditText vehicleIdEdit;
    private LinearLayout normalBindLayout;
    private Spinner plateTypeSpinner;
    private EditText plateNumberEdit;
    /**
     * Filled in EHPZL.values() order, so a spinner position indexes straight into this list in
     * submitBind.
     */
    private ArrayList<EHPZL> plateTypes;

    private LinearLayout serverBindLayout;

    ProgressDialog progressDialog;
    private Intent intent;
    private Button confirmButton;

    private String account;
    private final int codeBind = 1;
    private final int codeCancel = 2;
    private EditText engineNoEdit;

    private Button submitButton;
    private ActionReporter actionRecorder = ActionReporter.getInstance(this);
    /**
     * Created on the first initViews only; later calls from onNewIntent reuse this instance.
     */
    private HPZLSpinnerAdapter plateTypeAdapter;
    Context context;

    TextView noticeText;
    private final int codeQuery = 6;
    Handler handler;

    public ActivityRealLoginBindMotorVehicle() {
        super();
        // Created before onCreate so showMessage can post at any point in the screen's life.
        this.handler = new MotorVehicleBindHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_motorvehicle);
        this.context = this;
        loadIntentData();
    }

    /**
     * Unlike the driver-license screens, a new intent re-reads account and source and rebuilds the
     * views.
     */
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        loadIntentData();
    }

    void loadIntentData() {
        this.intent = getIntent();
        this.account = this.intent.getStringExtra("account");
        Log.e("===", "绑定机动车，用户名：" + this.account);
        this.source = this.intent.getStringExtra("source");
        // A missing source becomes "", which shows the normal bind layout and makes submitBind
        // bind instead of query.
        if (this.source == null) {
            this.source = "";
        }
        Log.e("===", "source: " + this.source);
        initViews();
    }

    void initViews() {
        this.noticeText = (TextView) findViewById(R.id.notice_text);
        this.backButton = (ImageButton) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);
        this.plateNumberEdit = (EditText) findViewById(R.id.plate_number_edit);
        this.vehicleIdEdit = (EditText) findViewById(R.id.vehicle_id_edit);
        this.engineNoEdit = (EditText) findViewById(R.id.engine_no_edit);
        this.confirmButton = (Button) findViewById(R.id.confirm_button);
        this.confirmButton.setOnClickListener(this);
        this.submitButton = (Button) findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(this);
        this.plateTypeSpinner = (Spinner) findViewById(R.id.plate_type_spinner);
        this.plateTypes = new ArrayList<>();
        for (EHPZL type : EHPZL.values()) {
            this.plateTypes.add(type);
        }
        if (this.plateTypeAdapter == null) {
            this.plateTypeAdapter = new HPZLSpinnerAdapter(this.context, this.plateTypes);
        }
        this.plateTypeSpinner.setAdapter(this.plateTypeAdapter);
        this.skipButton = (Button) findViewById(R.id.skip_button);
        this.skipButton.setOnClickListener(this);
        this.normalBindLayout = (LinearLayout) findViewById(R.id.bind_view_layout);
        this.serverBindLayout = (LinearLayout) findViewById(R.id.server_view_layout);
        if ("CarManageServerMainActivity2".equals(this.source)) {
            this.serverBindLayout.setVisibility(View.VISIBLE);
            this.normalBindLayout.setVisibility(View.GONE);
        } else if (ActivityCarManageServerSetting.class.getSimpleName().equals(this.source)) {
            this.serverBindLayout.setVisibility(View.VISIBLE);
            this.normalBindLayout.setVisibility(View.GONE);
        } else if ("query_other_illegal".equals(this.source)) {
            ((TextView) findViewById(R.id.bind_view_title)).setText("其他车辆违法确认缴款");
            this.noticeText.setVisibility(View.VISIBLE);
            this.serverBindLayout.setVisibility(View.VISIBLE);
            this.normalBindLayout.setVisibility(View.GONE);
            this.skipButton.setText("确认");
        } else {
            this.serverBindLayout.setVisibility(View.GONE);
            this.normalBindLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Back returns RESULT_OK here, not a cancel; onKeyDown does the same.
            case R.id.back_button /*2131361851*/:
                finishOk();
                return;
            case R.id.confirm_button /*2131361932*/:
                finishWithQueryResult();
                return;
            case R.id.submit_button /*2131361931*/:
                submitBind();
                this.actionRecorder.postUserAction(EUserAction._98116002.getNumber());
                return;
            case R.id.skip_button /*2131361934*/:
                submitBind();
                return;
            default:
                return;
        }
    }

    /**
     * Lengths are checked after trimming, in order 6, 6, 4, and the first failure shows its
     * message and stops. Example: plate "B1234X" (6) and VIN tail "123456" (6) pass, and engine
     * "12345" (5) stops with the engine-number message.
     */
    void submitBind() {
        String plateNumber = this.plateNumberEdit.getText().toString().trim();
        if (plateNumber.length() != 6) {
            showMessage("请填写车牌号后6位");
            return;
        }
        String vehicleId = this.vehicleIdEdit.getText().toString().trim();
        if (vehicleId.length() != 6) {
            showMessage("请填写车辆识别代号后6位");
            return;
        }
        String engineNo = this.engineNoEdit.getText().toString().trim();
        if (engineNo.length() != 4) {
            showMessage("请填写发动机号后4位");
            return;
        }
        // Uses the selected position against plateTypes, which matches the adapter's order.
        String plateType = this.plateTypes.get(this.plateTypeSpinner.getSelectedItemPosition()).getCode();
        if ("query_other_illegal".equals(this.source)) {
            Intent data = getIntent();
            ModelBindVehicle myCar = new ModelBindVehicle();
            myCar.hphm = plateNumber;
            myCar.hpzl = plateType;
            myCar.clsbdh = vehicleId;
            myCar.fdjh = engineNo;
            // The car is stored as extra "myCar" on this activity's own intent before the query
            // starts.
            data.putExtra("myCar", myCar);
            queryVehicle(myCar);
            return;
        }
        bindVehicle(plateNumber, vehicleId, engineNo, plateType);
    }

    /**
     * Offline input shows the network message and sends nothing. The dialog is built only when the
     * field is null. The body keys are account, hpzl, hphm, clsbdh and fdjh.
     */
    void bindVehicle(String plateNumber, String vehicleId, String engineNo, String plateType) {
        if (NetworkUtils.isNetworkError(this.context)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this.context, null, "正在绑定,请稍后...", true, true);
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("account", this.account);
            jsonObj.put("hpzl", plateType);
            jsonObj.put("hphm", plateNumber);
            jsonObj.put("clsbdh", vehicleId);
            jsonObj.put("fdjh", engineNo);
            this.apiClient.postJson(ApiUrls.bindVehicleUrl, jsonObj, new RealNameVehicleBindCallback(this));
        } catch (Exception e) {
            Log.e("===", "实名登录绑定机动车失败： " + e.getMessage());
            showMessage(getResources().getString(R.string.server_api_error_message));
        }
    }

    void finishWithQueryResult() {
        // Result 1 sets the confirm button apart from the RESULT_OK finishes.
        setResult(1);
        finish();
    }

    /**
     * Posts message 1 with the text as obj to the handler.
     */
    public void showMessage(Object message) {
        Message msg = this.handler.obtainMessage();
        msg.what = 1;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 5 for request 40 clears the form, resets the plate type to the first entry and
        // takes a new account from data, which must then be non-null.
        if (requestCode == 40 && resultCode == 5) {
            this.plateNumberEdit.setText("");
            this.vehicleIdEdit.setText("");
            this.engineNoEdit.setText("");
            this.plateTypeSpinner.setSelection(0);
            this.account = data.getStringExtra("account");
            return;
        }
        // RESULT_OK for request 40 finishes with OK and still falls through to the call below, as
        // does every other result except the 5 case.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            finishOk();
        }
        RequestLiuCheng.finithActivity(this, 39321, resultCode);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back finishes with OK and returns true, so the superclass never receives it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishOk();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    final void finishOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dialog is set up before the network check, so an offline tap reaches showMessage with
     * the dialog already created.
     */
    private void queryVehicle(ModelBindVehicle myCar) {
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this.context, null, "正在加载数据,请稍后...", true, true);
        }
        if (NetworkUtils.isNetworkError(this.context)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("hpzl", myCar.hpzl);
            // The plate is upper-cased and every 粤 character removed, so "b1234x" is sent as
            // "B1234X". The device id comes from TelephonyManager; if that call throws, the catch
            // shows the server error.
            jsonObj.put("hphm", myCar.hphm.toUpperCase().replace("粤", ""));
            jsonObj.put("clsbdh", myCar.clsbdh);
            jsonObj.put("fdjh", myCar.fdjh);
            jsonObj.put("clbj", "0");
            jsonObj.put("identifyNo", ((TelephonyManager) getSystemService("phone")).getDeviceId());
            jsonObj.put("flag", "2");
            this.apiClient.postJson(ApiUrls.findVehicleViolationListUrl, jsonObj, new OffSiteViolationCallback(this));
        } catch (Exception e) {
            showMessage(getResources().getString(R.string.server_api_error_message));
        }
        // Recorded after the request is posted or has failed, but skipped when the network check
        // returned early.
        ActionReporter.getInstance(this).postUserAction(EUserAction._98116004.getNumber());
    }
}
