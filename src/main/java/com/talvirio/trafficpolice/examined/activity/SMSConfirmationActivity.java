/*
 * Runs an SMS confirmation step that submits a reservation. The request combines the ExaminedInfo
 * from the launch intent with the mobile number the user types. onCreate reads the status and
 * examinedInfo extras and then binds views found inside the validation code widget. Tapping that
 * widget's button calls requestSmsCode. requestSmsCode checks connectivity, builds the JSON body,
 * shows a loading dialog the user cannot cancel and posts to a URL chosen by status, with
 * ExaminedReservationCallback handling the reply. Failures while building or sending are turned
 * into the service-unavailable text and queued on resultHandler with what = 3.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.examined.entity.ExaminedInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.HZViewValidationCode;

import java.net.URLEncoder;

import org.json.JSONObject;

public class SMSConfirmationActivity extends Activity implements View.OnClickListener {
    ProgressDialog loadingDialog;
    private HZViewValidationCode validationCodeView;
    private ExaminedInfo examinedInfo;

    private Button submitButton;
    private EditText mobileInput;

    final private int retryLimit = 3;
    /**
     * Comes from the launch intent. "20" selects the exemption reservation URL; any other value,
     * including null, leads to the examined reservation URL.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sms_confirmation);
        super.onCreate(savedInstanceState);
        status = getIntent().getStringExtra("status");
        // If this extra is missing, requestSmsCode throws at getCarNum, and its catch posts the
        // service-unavailable text.
        examinedInfo = (ExaminedInfo) getIntent().getSerializableExtra("examinedInfo");
        TrafficPoliceApplication.getInstance().addActivity(this);
        initData();
        initViews();
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.wf_title_tv);
        title.setText("手机短信确认");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.iv_reback_btn);
        back.setOnClickListener(this);
        validationCodeView = (HZViewValidationCode) findViewById(R.id.validationCode);
        // The button and the mobile input are looked up inside the HZViewValidationCode widget,
        // not the activity layout. The input's id is plateNoInput, yet its text is sent as mobile.
        submitButton = (Button) validationCodeView.findViewById(R.id.getSmsCodeButton);
        submitButton.setOnClickListener(this);
        mobileInput=(EditText) validationCodeView.findViewById(R.id.plateNoInput);
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_reback_btn:
            finish();
            break;
        case R.id.getSmsCodeButton:
            requestSmsCode();
            break;
        }

    }

    public void requestSmsCode() {

        if (NetworkUtils.isNetworkUnavailable(this)) {
            Toast.makeText(SMSConfirmationActivity.this, "网络出现异常，请检查您的网络!", Toast.LENGTH_LONG).show();
        } else {
            try {
                JSONObject param = new JSONObject();
                // carNum is the only field that is URL-encoded as UTF-8, and it has no null
                // fallback. The fields below replace null with an empty string, so their keys are
                // always present.
                param.put("carNum", URLEncoder.encode(examinedInfo.getCarNum(), "UTF-8"));
                param.put("plateType", examinedInfo.getPlateType() == null ? "" : examinedInfo.getPlateType());
                param.put("engine", examinedInfo.getEngine() == null ? "" : examinedInfo.getEngine());
                param.put("sfzmhm", examinedInfo.getSfzmhm() == null ? "" : examinedInfo.getSfzmhm());
                param.put("ydnslsh", examinedInfo.getYdnslsh() == null ? "" : examinedInfo.getYdnslsh());
                param.put("fuelType", examinedInfo.getFuelType() == null ? "" : examinedInfo.getFuelType());
                param.put("carType", examinedInfo.getCarType() == null ? "" : examinedInfo.getCarType());
                param.put("drive", examinedInfo.getDrive() == null ? "" : examinedInfo.getDrive());
                param.put("mobile", mobileInput.getText().toString().trim());
                param.put("date", examinedInfo.getDate() == null ? "" : examinedInfo.getDate());
                param.put("sjdxh", examinedInfo.getSjdxh() == null ? "" : examinedInfo.getSjdxh());
                param.put("zddh", examinedInfo.getZddh() == null ? "" : examinedInfo.getZddh());
                param.put("carNature", examinedInfo.getCarNature() == null ? "" : examinedInfo.getCarNature());
                // 号牌种类为23时，传参yylx字段值2
                if (examinedInfo.getPlateType() != null && "23".equals(examinedInfo.getPlateType())) {
                    param.put("yylx", "2");
                }

                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(this);
                }
                // Made non-cancelable each time, so the user cannot dismiss it while the request
                // runs.
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在加载数据，请稍候...");
                loadingDialog.show();

                // The value set here is kept for every status except "20". For example, status
                // "1", status "5" and a missing extra all post to examinedReservationUrl.
                String URL = ApiUrls.examinedReservationUrl;
                if ("1".equals(status)) {
                    URL = ApiUrls.examinedReservationUrl;
                } else if ("20".equals(status)) {
                    URL = ApiUrls.exemptionReservationUrl;
                }
                ApiClient.getInstance().request(URL, param, new ExaminedReservationCallback(this));

            } catch (Exception e) {
                Log.e("===", "--- " + e.getMessage());
                postResult(getResources().getString(R.string.service_unavailable));
            }

        }
    }

    final void onPrepareData() {

    }

    /**
     * Queues the result on resultHandler as a message with what = 3; SmsConfirmationHandler
     * interprets it.
     */
    void postResult(Object result) {
        Message msg = resultHandler.obtainMessage();
        msg.what = 3;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    Handler resultHandler = new SmsConfirmationHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls finishActivities(false) on the application object. The method returns false
        // for every key, so the event is not marked as consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TrafficPoliceApplication.getInstance().finishActivities(false);
        }
        return false;
    }

}
