/*
 * Confirms cancellation of an existing appointment whose details arrive as a nested Bundle under
 * the intent key "bundle". The keys it reads match those CheckResultActivity.buildCancelBundle
 * writes. initData displays the stored values, and buildCancelJson turns the identifying fields
 * into the request body. cancelSubscribe shows the progress dialog and starts a
 * CancelSubscribeTask, and showSuccessDialog ends the flow with a non-cancelable dialog and a
 * user-action report. isCancelable compares the appointment date with the current date carried in
 * the same bundle.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.examined.dialog.ActionDialog;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelSubscribeActivity extends BaseActivity {
    private Button backButton;
    private Button cancelButton;
    private Button confirmButton;

    private TextView dateTextView;
    private TextView officeTextView;
    private TextView addressTextView;
    private TextView ownerTextView;
    private TextView codeTextView;

    ProgressDialog progressDialog;
    ActionDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_cancel_subscribe);

        initViews();
        bindListeners();
        // The progress dialog must exist before any confirm click, because cancelSubscribe calls
        // isShowing on it without a null check.
        initProgressDialog();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back_btn_my_loc);
        cancelButton = (Button) findViewById(R.id.btn_cancel_back);
        confirmButton = (Button) findViewById(R.id.btn_cancel_confirm);

        dateTextView = (TextView) findViewById(R.id.tv_cancel_date);
        officeTextView = (TextView) findViewById(R.id.tv_cancel_office);
        addressTextView = (TextView) findViewById(R.id.tv_cancel_address);
        ownerTextView = (TextView) findViewById(R.id.tv_cancel_owner);
        codeTextView = (TextView) findViewById(R.id.tv_cancel_plate);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new CancelSubscribeCloseListener(this));
        cancelButton.setOnClickListener(new CancelSubscribeFinishListener(this));
        confirmButton.setOnClickListener(new CancelSubscribeClickListener(this));
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("取消中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing "bundle" extra ends with a message and empty text views. buildCancelJson
        // repeats the same check on its own later.
        if (intent == null || !intent.getExtras().containsKey("bundle")) {
            showMessage("初始化数据失败");
            return;
        }

        Bundle bundle = intent.getBundleExtra("bundle");
        dateTextView.setText(bundle.getString("yysj"));
        officeTextView.setText(bundle.getString("fsmc"));
        addressTextView.setText(bundle.getString("fsdz"));
        ownerTextView.setText(bundle.getString("zbbh"));
        codeTextView.setText(bundle.getString("jdcpl"));
    }

    /**
     * Returns null in two cases: a missing "bundle" extra, after showing a message, or a
     * JSONException while putting values. Callers must check for null before handing the result to
     * cancelSubscribe.
     */
    final JSONObject buildCancelJson() {
        JSONObject json = new JSONObject();
        try {
            Intent intent = getIntent();
            if (intent == null || !intent.getExtras().containsKey("bundle")) {
                showMessage("初始化取消条件出错");
                return null;
            }

            // Values are copied as raw objects with bundle.get under their bundle names. Only
            // "auth" comes from elsewhere, from PubAuth.getPubAuthJsonStr.
            Bundle bundle = intent.getExtras().getBundle("bundle");
            json.put("auth", PubAuth.getPubAuthJsonStr());
            json.put("fdjh", bundle.get("fdjh"));
            json.put("sfzmhm", bundle.get("sfzmhm"));
            json.put("zbbh", bundle.get("zbbh"));
            json.put("yylsh", bundle.get("yylsh"));

        } catch (JSONException e) {
            json = null;
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Shows the progress dialog only if it is not already up, then hands reqJson and the timeout
     * counter to a new CancelSubscribeTask. Nothing in this class dismisses the dialog.
     */
    final void cancelSubscribe(JSONObject reqJson, AtomicInteger timeout) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        new CancelSubscribeTask(this, reqJson, timeout).execute();
    }

    /**
     * The dialog's only exit is its button, routed to dialogClickListener. Showing it also posts
     * the cancel-success user action.
     */
    final void showSuccessDialog() {
        messageDialog = new ActionDialog(this, dialogClickListener);

        messageDialog.setMessage("取消预约成功!");
        messageDialog.setCancelable(false);
        messageDialog.show();

        ActionReporter.getInstance(this).postUserAction(EUserAction._98251012.getNumber());
    }

    /**
     * Assigned with this activity during construction, before onCreate runs.
     */
    View.OnClickListener dialogClickListener = new CancelSubscribeHomeListener(this);

    // 预约日期前一天早于当前日期（或日期无法解析）时返回 true
    final boolean isCancelable() {
        // A missing bundle or a null date string throws inside the try and is caught, leaving this
        // at true.
        boolean b = true;
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            String yyrq = bundle.getString("yyrq");

            String dqsj = bundle.getString("dqrq");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Calendar cYYRQ = Calendar.getInstance();
            // setTime replaces the whole instant with the parsed midnight, so the time of day
            // captured by getInstance has no effect on the comparison.
            cYYRQ.setTime(sdf.parse(yyrq));
            // Stepping back one day gives a whole-day rule. If the appointment is the day after
            // the current date, the day before equals the current date, compareTo returns 0 and
            // the result is false. If the appointment is on the current date, the day before is
            // yesterday, compareTo is negative and the result stays true.
            cYYRQ.add(Calendar.DAY_OF_MONTH, -1);

            Calendar cCYDQ = Calendar.getInstance();
            cCYDQ.setTime(sdf.parse(dqsj));

            if (cYYRQ.compareTo(cCYDQ) >= 0) {
                b = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }
}
