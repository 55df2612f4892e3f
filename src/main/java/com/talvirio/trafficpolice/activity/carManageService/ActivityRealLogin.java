/*
 * Login screen that first checks the network and that both inputs are non-empty. It then sends the
 * account and password as JSON through the shared ApiClient, with a loading dialog shown in the
 * meantime. Outcomes are relayed through postResult as messages to PhoneBindingHandler. goToMain
 * and goToBindPhone open follow-up screens with request code 40, and a RESULT_OK reply to that
 * code leads to goToMain.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindPhoneNum;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import org.json.JSONObject;

public class ActivityRealLogin extends BaseActivity implements View.OnClickListener {
    private Button loginButton;
    private EditText accountInput;
    private EditText passwordInput;
    Context context;
    ApiClient httpClient = ApiClient.getInstance();
    String lastAccount;
    ProgressDialog loadingDialog;
    /**
     * Bound to this activity. It receives every message sent here, including the offline and
     * failure codes.
     */
    private Handler handler = new PhoneBindingHandler(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(0x7f030060);
        context = this;
        setTitle("\u4E1A\u52A1\u529E\u7406");
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                // Without a network, the code posts what 24 and returns before any input is read.
                if (NetworkUtils.isNetworkUnavailable(context)) {
                    Message message = handler.obtainMessage();
                    message.what = 24;
                    handler.sendMessage(message);
                    return;
                }
                // Inputs are trimmed, so a whitespace-only account or password counts as empty and
                // shows a prompt instead of logging in.
                String account = accountInput.getText().toString().trim();
                if ("".equals(account)) {
                    NetworkUtils.showMessage(context, "\u8BF7\u8F93\u5165\u8BC1\u4EF6\u53F7\u7801\u6216\u6635\u79F0");
                    return;
                }
                String password = passwordInput.getText().toString().trim();
                if ("".equals(password)) {
                    NetworkUtils.showMessage(context, "\u8BF7\u8F93\u5165\u5BC6\u7801");
                    return;
                } else {
                    login(account, password);
                    return;
                }
        }
    }

    void initViews() {
        loginButton = (Button) findViewById(R.id.loginButton);
        loginButton.setOnClickListener(this);
        accountInput = (EditText) findViewById(R.id.accountInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
    }

    void goToMain() {
        setResult(RESULT_OK);
        finish();
        // Carries the stored user info as the personalInfo extra. Request code 40 matches the
        // check in onActivityResult.
        Intent intent = new Intent(context, CarManageServerMainActivity2.class);
        intent.putExtra("personalInfo", UserInfoStore.loadUserInfo(context));
        startActivityForResult(intent, 40);
    }

    void goToBindPhone() {
        Intent intent = new Intent(context, ActivityRealLoginBindPhoneNum.class);
        // Sends the trimmed text currently in the account field, not lastAccount.
        intent.putExtra("account", accountInput.getText().toString().trim());
        startActivityForResult(intent, 40);
    }

    void login(String account, String password) {
        // The dialog is created once, as cancelable and indeterminate, and later attempts show the
        // same instance again.
        if(loadingDialog == null)
            loadingDialog = ProgressDialog.show(context, null, "\u6B63\u5728\u767B\u5F55,\u8BF7\u7A0D\u540E...", true, true);
        else
            loadingDialog.show();
        try {
            JSONObject params = new JSONObject();
            params.put("account", account);
            params.put("password", password);
            httpClient.request(ApiUrls.realLoginUrl, params, new LoginResultCallback(this, account));
            return;
        }
        catch(Exception e) {
            // If building the JSON or starting the request throws, a string resource is posted
            // with what 36 instead.
            postResult(getResources().getString(0x7f0702d0), 36);
        }
    }

    void postResult(Object obj, int what) {
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }
    
    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        // Only request 40 with RESULT_OK continues to goToMain; any other code or result is
        // ignored.
        if (i == 40 && j == RESULT_OK) {
            goToMain();
        }
    }
 
}
