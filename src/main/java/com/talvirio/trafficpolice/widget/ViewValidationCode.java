/*
 * Compound view for verifying a phone number with an SMS code. It inflates a layout with phone and
 * code fields, request and verify buttons and a countdown label, and fills the phone field from
 * the stored user info. A request validates the number, locks the request button, sends the
 * captcha request and registers an SmsCodeObserver on the SMS content provider. Verify sends the
 * typed code to the server. Feedback is posted through sendMessageWhat to a ValidationHandler
 * instead of touching views directly. countdownTimer and countdownTask are package-visible and
 * only cancelled here.
 */
package com.talvirio.trafficpolice.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.ECaptcha;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.MobileValidator;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.utils.SmsCodeObserver;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ViewValidationCode extends LinearLayout implements
        View.OnClickListener {
    ProgressDialog progressDialog;
    Message message;

    /**
     * MSG_TOAST messages carry their text in obj; the other codes are posted here with a null obj.
     */
    private final int MSG_INVALID_PHONE = 0x01;
    private final int MSG_PHONE_REJECTED = 0x02;

    private final int MSG_CAPTCHA_SENT = 0x03;
    private final int MSG_TIMER_TICK = 0x04;
    private final int MSG_CAPTCHA_ERROR = 0x05;
    private final int MSG_TOAST = 0x06;
    private final int MSG_CODE_VERIFIED = 0x07;
    private final int MSG_CODE_REJECTED = 0x08;

    /**
     * Cancelled and nulled together with countdownTask before each new request and when the
     * countdown finishes.
     */
    Timer countdownTimer = null;
    private ApiClient httpClient = ApiClient.getInstance();
    Button requestButton;
    Button verifyButton;
    EditText phoneEdit;
    EditText captchaEdit;
    TextView timerText;

    /**
     * Package-visible countdown length in seconds, 120 by default.
     */
    int countdownSeconds = 120;
    TimerTask countdownTask = null;
    private SmsCodeObserver smsObserver;
    /**
     * Set only after a request has registered the SMS observer; onAttachedToWindow re-registers
     * only when this is true, so a view attached before any request does not listen.
     */
    private boolean smsObserverRegistered = false;
    private LayoutInflater inflater;
    Context context;
    private Button reloadButton;

    public ViewValidationCode(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // With a null parent the root's layout params are ignored, and addView gives it default
        // LinearLayout params.
        View layout = inflater.inflate(R.layout.data_validation, null);
        this.addView(layout);
        // 剩余时间
        timerText = (TextView) layout.findViewById(R.id.activity_valcode_time);
        // 请求验证码按钮
        requestButton = (Button) layout.findViewById(R.id.activity_valcode_request);
        requestButton.setOnClickListener(this);
        // 手机号码输入框
        phoneEdit = (EditText) findViewById(R.id.activity_valcode_phone);
        // The stored number is shown as it is and checked only when a code is requested.
        phoneEdit.setText(UserInfoStore.loadUserInfo(this.context).getPhoneNum());
        // 验证码输入框
        captchaEdit = (EditText) layout.findViewById(R.id.activity_valcode_captcha);
        // 验证按钮
        verifyButton = (Button) layout.findViewById(R.id.activity_valcode_verify);
        verifyButton.setOnClickListener(this);
        // onCountdownFinished is the only place in this class that changes its visibility.
        reloadButton = (Button) layout.findViewById(R.id.activity_dialog_btn);
        // The Handler is bound to the thread that builds the view, and the observer hands the
        // codes it finds to ValidationTextCallback.
        smsObserver = new SmsCodeObserver(context, new Handler(), new ValidationTextCallback(this));
    }

    /**
     * Queues the message on handler instead of acting inline, so the reaction runs after the
     * current call returns; obj is toast text or null.
     */
    void sendMessageWhat(Object obj, int what) {
        Message handoverMessage = handler.obtainMessage();
        handoverMessage.what = what;
        handoverMessage.obj = obj;
        handler.sendMessage(handoverMessage);
    }

    /**
     * Checks in order and stops at the first failure, posting one message for it: empty, shorter
     * than 11 characters, not a global number per PhoneNumberUtils, not a mobile number per
     * MobileValidator. Only a number passing all four returns true; for example "1380000" fails
     * the length check with a toast.
     */
    private boolean validatePhone(String phoneNum) {
        boolean isValiddated = false;
        if ("".equals(phoneNum))
            sendMessageWhat("请输入手机号码", MSG_TOAST);
        else if (phoneNum.length() < 11)
            sendMessageWhat("您输入的手机号码有误", MSG_TOAST);
        else if (!PhoneNumberUtils.isGlobalPhoneNumber(phoneNum))
            sendMessageWhat(null, MSG_INVALID_PHONE);
        else if (!MobileValidator.isMobile(phoneNum))
            sendMessageWhat(null, MSG_PHONE_REJECTED);
        else
            isValiddated = true;
        return isValiddated;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_valcode_request:
                // Posted before validation, so this toast appears even when the number is then
                // rejected and a second message follows.
                sendMessageWhat("正在发送请求，请稍后", MSG_TOAST);
                String phoneNum = phoneEdit.getText().toString().trim();
                if (validatePhone(phoneNum)) {
                    // Stops the countdown left from an earlier request before starting again.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                        countdownTask = null;
                    }
                    // getVerifyError is the method in this class that makes it clickable again.
                    requestButton.setClickable(false);
                    timerText.setTextColor(getResources().getColor(
                            R.color.red));
                    requestCaptcha(phoneNum);
                    // Unregisters first so that repeated requests do not register the same
                    // observer twice; the true flag also reports changes to URIs below the SMS
                    // root.
                    context.getContentResolver().unregisterContentObserver(smsObserver);
                    context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"),true, smsObserver);
                    smsObserverRegistered = true;
                }
                break;
            case R.id.activity_valcode_verify:
                // Verifying needs the network; with no connection only the util_netword string is
                // shown and nothing is sent.
                if (!NetworkUtils.isNetworkUnavailable(context)) {
                    String captchaString = captchaEdit.getText().toString().trim();
                    // The code is trimmed first, so input of only spaces is refused here as empty.
                    if ("".equals(captchaString)) {
                        sendMessageWhat("请输入验证码", MSG_TOAST);
                        return;
                    }
                    submitCaptcha(captchaString);
                } else {
                    sendMessageWhat(getResources().getString(
                            R.string.util_netword), MSG_TOAST);
                }
                break;
        }
    }

    /**
     * The body holds phoneNum and ECaptcha._1's type, and SendCodeResponseHandler gets the reply.
     * Any exception while building or sending posts MSG_CAPTCHA_ERROR with no obj.
     */
    private void requestCaptcha(String phone) {
        try {
            JSONObject param = new JSONObject();
            param.put("phoneNum", phone);
            param.put("type", ECaptcha._1.getType());
            httpClient.request(ApiUrls.receiveCaptchaAliasUrl, param, new SendCodeResponseHandler(this));
        } catch (Exception e) {
            Log.e("===", "receiveCaptcha() Exception: " + e.getMessage());
            Message handoverMessage = handler.obtainMessage();
            handoverMessage.what = MSG_CAPTCHA_ERROR;
            handler.sendMessage(handoverMessage);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only after a request; together with the unregister in onDetachedFromWindow,
        // the observer listens only while the view is attached.
        if (smsObserverRegistered) {
            context.getContentResolver().unregisterContentObserver(smsObserver);
            context.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // smsObserverRegistered stays true, so attaching the view again resumes listening.
        context.getContentResolver().unregisterContentObserver(smsObserver);
        super.onDetachedFromWindow();
    }

    /**
     * Field initializers run before the constructor body, so handler exists for every
     * sendMessageWhat call.
     */
    Handler handler = new ValidationHandler(this);

    /**
     * Stops the timer, shows the reload button and disables verify, so the typed code can no
     * longer be submitted from this view.
     */
    final void onCountdownFinished() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            countdownTask = null;
        }
        reloadButton.setVisibility(View.VISIBLE);
        verifyButton.setEnabled(false);
        verifyButton.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Lets the user request again and sets the label back to black with the text 重新获取 (get again).
     */
    final void getVerifyError() {
        requestButton.setClickable(true);
        timerText.setTextColor(Color.BLACK);
        timerText.setText("重新获取");
    }

    /**
     * 异步提交验证码进行校验
     *
     * @param captcha
     */
    private void submitCaptcha(String captcha) {
        try {
            JSONObject o = new JSONObject();
            // Reads the phone field again at submit time, so an edit made after the request sends
            // the new number, not the one the code went to.
            o.put("phoneNum", phoneEdit.getText().toString().trim());
            o.put("captcha", captcha);
            // CheckCodeResponseHandler receives the reply; an exception while building or sending
            // is dropped and posts no message.
            httpClient.request(ApiUrls.verifyCaptchaUrl, o, new CheckCodeResponseHandler(this));
        } catch (Exception e) {
        }
    }
}
