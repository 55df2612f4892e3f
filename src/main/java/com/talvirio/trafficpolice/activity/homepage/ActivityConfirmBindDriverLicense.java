/*
 * Lets the user see the driver license bound to an account and unbind it. The account and source
 * come from the starting intent. Loading posts to findBindDrvlicenseUrl with
 * BindDriverLicenseCallback. Unbinding posts the license from the bind button's tag to
 * cancelBindDrvlicenseUrl with CancelBindLicenseCallback. Text and errors reach the screen through
 * messages on the BindLicenseHandler created in the constructor. The source extra decides whether
 * the skip button is shown and whether a bound license leads on to the real-login bind screen or
 * finishes with result 3.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

/**
 * Shows the license bound to the account and lets the user unbind it or skip. Skip returns RESULT_OK.
 * onLicenseBound returns 3, except when opened from ActivityCarManageServerSetting.
 */
public class ActivityConfirmBindDriverLicense extends BaseActivity implements View.OnClickListener {
    private static final int MESSAGE_LOAD_MY_CAR_ERROR = 4;
    private static final int MESSAGE_SHOW_MESSAGE = 3;
    private static final int REQUEST_CODE_BIND = 5;
    private static final int RESULT_BIND_OK = 2;
    private String account;
    /**
     * Shared client instance used by both the load and the unbind request.
     */
    ApiClient apiClient = ApiClient.getInstance();
    Button bindButton;
    private ImageButton backButton;
    LinearLayout contentLayout;
    Context context;
    Handler handler;
    private Intent intent;
    TextView licenseText;
    ProgressDialog progressDialog;
    private Button skipButton;
    private String source;

    public ActivityConfirmBindDriverLicense() {
        super();
        // The handler is created before onCreate, so showMessage works as soon as any request or
        // error path runs.
        this.handler = new BindLicenseHandler(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_bind_license);
        this.context = this;
        // Created non-cancelable; the first loadBindData shows this dialog.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("加载中...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        loadIntentData();
    }

    void loadIntentData() {
        this.intent = getIntent();
        this.account = this.intent.getStringExtra("account");
        this.source = this.intent.getStringExtra("source");
        Log.e("===", "绑定驾驶证号成功，用户名：" + this.account);
        initViews();
        loadBindData(this.account);
    }

    /**
     * Only getIntent() is replaced here; account and source keep the values read in onCreate until
     * loadIntentData runs again.
     */
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button /*2131361851*/:
                finish();
                return;
            case R.id.bind_button /*2131362003*/:
                // The button's tag must hold a ModelBindDrvlicense, and its drvlicense field is
                // the value sent for unbinding; a tag of another type throws ClassCastException
                // here.
                unbindLicense((ModelBindDrvlicense) v.getTag());
                return;
            case R.id.skip_button /*2131362004*/:
                finishOk();
                return;
            default:
                return;
        }
    }

    /**
     * Hands on the same account and source, then finishes so this screen does not stay under the
     * new one.
     */
    void openRealLogin() {
        Intent realLoginIntent = new Intent(this.context, ActivityRealLoginBindDriverLicense.class);
        realLoginIntent.putExtra("account", this.account);
        realLoginIntent.putExtra("source", this.source);
        startActivity(realLoginIntent);
        finish();
    }

    /**
     * The network check runs first, so no dialog is shown when the device is offline. The request
     * body carries drvlicense and account.
     */
    private void unbindLicense(ModelBindDrvlicense modelBindDrvlicense) {
        if (NetworkUtils.isNetworkError(this.context)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this, null, "加载中...", true, false);
        } else {
            this.progressDialog.show();
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("drvlicense", modelBindDrvlicense.drvlicense);
            jsonObj.put("account", this.account);
            this.apiClient.postJson(ApiUrls.cancelBindDrvlicenseUrl, jsonObj, new CancelBindLicenseCallback(this));
        } catch (Exception e) {
            Log.e("===", "取消绑定驾驶证失败： " + e.getMessage());
            showMessage(getResources().getString(R.string.server_api_error_message));
        }
    }

    /**
     * Posts message 3 with the text as obj, so the handler shows it on the main thread whatever
     * thread called this.
     */
    public void showMessage(Object message) {
        Message msg = this.handler.obtainMessage();
        msg.what = MESSAGE_SHOW_MESSAGE;
        msg.obj = message;
        this.handler.sendMessage(msg);
    }

    private void initViews() {
        this.contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        this.backButton = (ImageButton) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);
        this.licenseText = (TextView) findViewById(R.id.drv_license_text);
        this.bindButton = (Button) findViewById(R.id.bind_button);
        this.bindButton.setOnClickListener(this);
        this.skipButton = (Button) findViewById(R.id.skip_button);
        this.skipButton.setOnClickListener(this);
        // From ActivityCarManageServerSetting there is no skip, so finishOk cannot be reached by
        // button there.
        if (ActivityCarManageServerSetting.class.getSimpleName().equals(this.source)) {
            this.skipButton.setVisibility(View.GONE);
        }
    }

    /**
     * onCreate always creates progressDialog before the first call, so the else branch runs then.
     * The cancelable dialog made here is only built if the field was later cleared.
     */
    void loadBindData(String account2) {
        if (NetworkUtils.isNetworkError(this.context)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this, null, "正在加载数据,请稍后...", true, true);
        } else {
            this.progressDialog.show();
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("account", account2);
            this.apiClient.postJson(ApiUrls.findBindDrvlicenseUrl, jsonObj, new BindDriverLicenseCallback(this));
        } catch (Exception e) {
            Log.e("===", "加载绑定驾驶证失败： " + e.getMessage());
            showMessage(getResources().getString(R.string.server_api_error_message));
        }
    }

    void finishOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hides the content first, then either opens the real-login screen for the car-management
     * source or finishes with result 3 for any other caller.
     */
    void onLicenseBound() {
        this.contentLayout.setVisibility(View.GONE);
        if (ActivityCarManageServerSetting.class.getSimpleName().equals(this.source)) {
            openRealLogin();
            return;
        }
        setResult(3);
        finish();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish() the back key event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK for REQUEST_CODE_BIND the bound license is loaded again.
        if (requestCode == REQUEST_CODE_BIND && resultCode == RESULT_OK) {
            loadBindData(this.account);
        }
    }
}
