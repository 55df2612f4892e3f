/*
 * Collects a driver license number and archive number and posts them, with the account from the
 * intent, to bindDrvlicenseUrl. The source extra picks one of two layouts: the server layout for
 * "CarManageServerMainActivity2" or ActivityCarManageServerSetting, and the bind layout otherwise.
 * Both the submit and skip buttons run the same validation and request. Replies go through
 * DriverLicenseBindCallback, and messages through DriverLicenseBindHandler. openNext routes by
 * source: it finishes with OK, replaces this screen with the confirm screen, or opens the confirm
 * screen for a result with request code 40.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

public class ActivityRealLoginBindDriverLicense extends BaseActivity implements View.OnClickListener {
    ApiClient apiClient = ApiClient.getInstance();
    private Button confirmButton;
    private String account;
    private EditText archiveNoEdit;
    private ImageButton backButton;
    private LinearLayout bindLayout;
    private final int codeBind = 1;
    private final int codeCancel = 2;
    Context context;
    private Intent intent;
    private EditText licenseNumberEdit;
    private LinearLayout serverLayout;
    Handler handler;
    ProgressDialog progressDialog;
    private Button skipButton;
    private String source;
    private Button submitButton;

    /**
     * Created in a field initializer with this activity as argument, before onCreate runs.
     */
    private ActionReporter actionRecorder = ActionReporter.getInstance(this);

    public ActivityRealLoginBindDriverLicense() {
        super();
        // Built in the constructor so showMessage has a handler before any view exists.
        this.handler = new DriverLicenseBindHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_driverlicense);
        this.context = this;
        loadIntentData();
    }

    void loadIntentData() {
        this.intent = getIntent();
        this.source = this.intent.getStringExtra("source");
        // A missing source becomes "", which picks the default bind layout in initViews and the
        // last branch of openNext.
        if (this.source == null) {
            this.source = "";
        }
        Log.e("===", "source: " + this.source);
        this.account = this.intent.getStringExtra("account");
        Log.e("===", "绑定驾驶证号,账户： " + this.account);
        initViews();
    }

    void initViews() {
        this.archiveNoEdit = (EditText) findViewById(R.id.arhive_no_edit);
        this.licenseNumberEdit = (EditText) findViewById(R.id.license_number_edit);
        this.confirmButton = (Button) findViewById(R.id.confirm_button);
        this.confirmButton.setOnClickListener(this);
        this.submitButton = (Button) findViewById(R.id.submit_button);
        this.submitButton.setOnClickListener(this);
        this.backButton = (ImageButton) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);
        this.bindLayout = (LinearLayout) findViewById(R.id.bind_view_layout);
        this.serverLayout = (LinearLayout) findViewById(R.id.server_view_layout);
        this.skipButton = (Button) findViewById(R.id.skip_button);
        this.skipButton.setOnClickListener(this);
        // Both car-management sources get the same layout; every other value, including "", shows
        // the bind layout.
        if ("CarManageServerMainActivity2".equals(this.source)) {
            this.serverLayout.setVisibility(View.VISIBLE);
            this.bindLayout.setVisibility(View.GONE);
        } else if (ActivityCarManageServerSetting.class.getSimpleName().equals(this.source)) {
            this.serverLayout.setVisibility(View.VISIBLE);
            this.bindLayout.setVisibility(View.GONE);
        } else {
            this.serverLayout.setVisibility(View.GONE);
            this.bindLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button /*2131361851*/:
                finish();
                return;
            // Confirm finishes with RESULT_OK without sending anything.
            case R.id.confirm_button /*2131361932*/:
                finishOk();
                return;
            case R.id.submit_button /*2131361931*/:
                submitBind();
                // The action is recorded after submitBind returns, whether validation passed or a
                // toast was shown.
                this.actionRecorder.postUserAction(EUserAction._98116001.getNumber());
                return;
            case R.id.skip_button /*2131361934*/:
                submitBind();
                return;
            default:
                return;
        }
    }

    /**
     * Both inputs are trimmed and the license number is checked first. For a license field of "  "
     * the trimmed value is "", so only the license toast shows and the archive field is not read.
     */
    void submitBind() {
        String licenseNumber = this.licenseNumberEdit.getText().toString().trim();
        if (licenseNumber.equals("")) {
            NetworkUtils.showToast(this.context, "请输入驾驶证号");
            return;
        }
        String archiveNo = this.archiveNoEdit.getText().toString().trim();
        if (archiveNo.equals("")) {
            NetworkUtils.showToast(this.context, "请输入档案编号");
        } else {
            bindLicense(licenseNumber, archiveNo);
        }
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

    /**
     * The dialog is created once as cancelable and shown again on later calls. The request body
     * keys are account, drvlicense and dabh.
     */
    void bindLicense(String licenseNumber, String archiveNo) {
        if (NetworkUtils.isNetworkError(this.context)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this.context, null, "正在绑定,请稍后...", true, true);
        } else {
            this.progressDialog.show();
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("account", this.account);
            jsonObj.put("drvlicense", licenseNumber);
            jsonObj.put("dabh", archiveNo);
            this.apiClient.postJson(ApiUrls.bindDrvlicenseUrl, jsonObj, new DriverLicenseBindCallback(this));
        } catch (Exception e) {
            Log.e("===", "绑定驾驶证号失败： " + e.getMessage());
            showMessage(getResources().getString(R.string.server_api_error_message));
        }
    }

    /**
     * For source "CarManageServerMainActivity2" this finishes with OK. For
     * ActivityCarManageServerSetting it starts the confirm screen with that source and finishes.
     * For any other source it clears both fields and waits for the confirm screen's result under
     * request code 40.
     */
    void openNext() {
        if ("CarManageServerMainActivity2".equals(this.source)) {
            finishOk();
        } else if (ActivityCarManageServerSetting.class.getSimpleName().equals(this.source)) {
            Intent confirmIntent = new Intent(this.context, ActivityConfirmBindDriverLicense.class);
            confirmIntent.putExtra("account", this.account);
            confirmIntent.putExtra("source", ActivityCarManageServerSetting.class.getSimpleName());
            startActivity(confirmIntent);
            finish();
        } else {
            this.licenseNumberEdit.setText("");
            this.archiveNoEdit.setText("");
            Intent confirmIntent = new Intent(this.context, ActivityConfirmBindDriverLicense.class);
            confirmIntent.putExtra("account", this.account);
            startActivityForResult(confirmIntent, 40);
        }
    }

    public void finishOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unlike the motor-vehicle screen, back here finishes with no result set.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result and still passes the event on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from request 40 also finishes this screen with OK. Result 3 from the confirm
        // screen's onLicenseBound clears both fields so another license can be entered.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            finishOk();
        } else {
            if (resultCode == 3 && requestCode == 40) {
                this.archiveNoEdit.setText("");
                this.licenseNumberEdit.setText("");
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
