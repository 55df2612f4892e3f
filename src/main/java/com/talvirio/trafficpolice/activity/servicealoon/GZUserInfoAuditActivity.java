/*
 * Collects a user's ID number, Chinese name and an optional company code, checks them, and posts
 * them with the user type already held in the intent's ReserveInfo to the checkUser4Url endpoint.
 * Tapping the company-code row flips companyCodeShown, which toggles the input section and the
 * type label together. validateForm and submitAudit both read that flag, so the company code is
 * checked and sent only while the section is open. A submit needs a connection and then a passing
 * form before the progress dialog and the request start.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class GZUserInfoAuditActivity extends BaseActivity implements View.OnClickListener {

    EditText idNumberInput;
    EditText chineseSurnameInput;
    EditText chineseGivenNameInput;
    TextView userTypeView;
    EditText companyCodeInput;
    private RelativeLayout companyCodeToggleRow;
    private LinearLayout companyCodeLayout;

    /**
     * True while the company-code section is visible; it starts false, so the first tap on the row
     * opens the section.
     */
    boolean companyCodeShown = false;
    String selectedType = "";

    ReserveInfo reserveInfo;

    ProgressDialog progressDialog;

    private final int initialMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903314);

        initViews();

        // Only its USERTYPE is read, when the request is built, and this screen writes nothing
        // into it.
        reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");

        ExitConfirmDialog.addActivity(this);
    }

    private void initViews() {
        idNumberInput = (EditText) findViewById(R.id.idNumberInput);
        chineseSurnameInput = (EditText) findViewById(R.id.chineseSurnameInput);
        chineseGivenNameInput = (EditText) findViewById(R.id.chineseGivenNameInput);
        companyCodeToggleRow = (RelativeLayout) findViewById(R.id.row_company_code);
        companyCodeToggleRow.setOnClickListener(this);
        userTypeView = (TextView) findViewById(R.id.user_type_text);
        companyCodeLayout = (LinearLayout) findViewById(R.id.layout_company_code);
        companyCodeInput = (EditText) findViewById(R.id.gz_company_code_input);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        companyCodeToggleRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                ExitConfirmDialog.finishCurrent();
                break;
            case R.id.btn_submit:
                // Short-circuits, so validation toasts appear only when the network check passes.
                if (checkNetworkAvailable() && validateForm()) {
                    showProgressDialog();
                    submitAudit();
                }
                break;
            case R.id.row_company_code:
                toggleCompanyCode();
                break;
            default:
                break;
        }
    }

    Handler handler = new AuditErrorHandler(this);

    private void submitAudit() {
        PersonalInfo userInfoById = UserInfoStore.loadUserInfo(getApplicationContext());
        JSONObject param = new JSONObject();
        try {
            // 用户手机号
            param.put("loginMobile",
                    UserInfoStore.getValue(getApplicationContext(), "userTel"));
            // 身份证号
            param.put("SFZH", idNumberInput.getText().toString().toUpperCase());
            // 用户类型
            param.put("USERTYPE", reserveInfo.getUSERTYPE());

            // Names are percent-encoded as UTF-8 before being put in the JSON, so each Chinese
            // character becomes three %XX triples.
            try {
                // 中文姓 和 中文名
                param.put("ZWX",
                        URLEncoder.encode(chineseSurnameInput.getText().toString(), "utf-8"));
                param.put("ZWM",
                        URLEncoder.encode(chineseGivenNameInput.getText().toString(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // DWZZJGDM is always in the body: the typed code while the section is open, otherwise
            // an empty string, even if text was typed before the section was closed.
            if (companyCodeShown) {
                param.put("DWZZJGDM", companyCodeInput.getText().toString());
            } else {
                param.put("DWZZJGDM", "");
            }

            param.put("userID", UserInfoStore.getValue(this, "userId"));

            Log.e("JSONObject", "gz_jo fields = " + param.length());

            // The response goes to AuditResponseCallback together with the personal info loaded at
            // the start of this method.
            ApiClient.getInstance().postJson(ApiUrls.checkUser4Url, param,
                    new AuditResponseCallback(this, userInfoById));

        } catch (JSONException e) {
            Log.e("Exception", "Exception：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        ActivityUtils.hideKeyboard(this);
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null,
                    getString(2131165478), true, true);
        } else {
            progressDialog.show();
        }
    }

    /**
     * Stops at the first failure with a toast; the company code is required and must pass
     * CommonUtils.isPlateNumber only while the section is shown, so with it closed the form passes
     * on ID and name alone.
     */
    private boolean validateForm() {
        boolean isValid = false;
        if (CommonUtils.isEmpty(idNumberInput.getText().toString())) {
            showToast(getString(2131165736));
        } else if (!CommonUtils.isIdCard(idNumberInput.getText().toString())) {
            showToast(getString(2131165889));
        } else if (CommonUtils.isEmpty(chineseSurnameInput.getText().toString())) {
            showToast(getString(2131165606));
        } else if (CommonUtils.isEmpty(chineseGivenNameInput.getText().toString())) {
            showToast(getString(2131165606));
        } else if (companyCodeShown) {
            if (CommonUtils.isEmpty(companyCodeInput.getText().toString())) {
                showToast(getString(2131165935));
            } else if (!CommonUtils.isPlateNumber(companyCodeInput.getText().toString())) {
                showToast(getString(2131165734));
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Each call flips the flag and swaps the visibility and the label together, so the three stay
     * in step; for example, two taps return to the hidden section with the first label.
     */
    private void toggleCompanyCode() {
        if (companyCodeShown) {
            companyCodeLayout.setVisibility(View.GONE);
            userTypeView.setText(getString(2131166004));
            companyCodeShown = false;
        } else {
            companyCodeLayout.setVisibility(View.VISIBLE);
            userTypeView.setText(getString(2131166005));
            companyCodeShown = true;
        }
    }

    private boolean checkNetworkAvailable() {
        boolean result = true;
        if (NetworkUtils.isNetworkUnavailable(this)) {
            NetworkUtils.showNetworkToast(this, getResources().getString(2131165577));
            result = false;
        }
        return result;
    }

    private void showToast(String warning) {
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }
}
