/*
 * Looks up one appointment from three intent extras and shows its serial number, date, office and
 * status, plus an operations row that only some statuses reveal. Every onResume goes through
 * loadData. If responseJson already holds text it is only re-parsed; otherwise the request JSON is
 * built once and a QueryAppointmentTask is started. responseJson is package-visible and never
 * assigned in this class, so parseResult, buildCancelBundle and isCancelable depend on it being
 * filled before they run. buildCancelBundle repackages the extras and the parsed response for the
 * cancel screen.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.dialog.ActionDialog;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckResultActivity extends BaseActivity {

    private Button backButton;
    private TextView serialTextView;
    private TextView dateTextView;
    private TextView officeTextView;
    private TextView statusTextView;
    private LinearLayout cancelLayout;
    private LinearLayout operationLayout;
    ProgressDialog progressDialog;

    private JSONObject requestJson;
    /**
     * A non-empty value here makes loadData skip the query and only re-parse.
     */
    String responseJson;
    /**
     * Filled by parseResult from "fsdz" and "clpl" and read only by buildCancelBundle.
     */
    private String addressText;
    private String plateText;

    private ActionDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_check_result);

        initViews();
        bindListeners();
        initProgressDialog();
    }

    /**
     * Runs on every resume, so returning from another screen either re-parses the stored response
     * or retries a query that was never sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back_btn_my_loc);
        serialTextView = (TextView) findViewById(R.id.tv_check_redult_serial_number);
        dateTextView = (TextView) findViewById(R.id.tv_check_result_date);
        officeTextView = (TextView) findViewById(R.id.tv_check_result_office);
        statusTextView = (TextView) findViewById(R.id.tv_check_result_status);
        cancelLayout = (LinearLayout) findViewById(R.id.tv_check_result_cancel);
        operationLayout = (LinearLayout) findViewById(R.id.check_result_operation);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new CheckResultBackListener(this));
        cancelLayout.setOnClickListener(new CheckResultCancelListener(this));
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the loading dialog if it is hidden and starts a QueryAppointmentTask with the request
     * and the counter. This class never dismisses that dialog.
     */
    final void queryResult(JSONObject reqJson, AtomicInteger timeout) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showMessage("网络出现异常，请检查您的网络");
            return;
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        new QueryAppointmentTask(this, reqJson, timeout).execute();
    }

    /**
     * Built at most once, because a non-null requestJson returns immediately. If any of "zbhm",
     * "sfzh" or "fdjh" is missing, the operations row is hidden and requestJson stays null, which
     * loadData treats as a stop. Intent names differ from JSON names: "sfzh" is sent as "sfzmhm"
     * and "zbhm" as "zbbh".
     */
    private void initQueryParams() throws JSONException {
        if (requestJson != null) {
            return;
        }

        Intent intent = getIntent();
        if (intent == null || !intent.getExtras().containsKey("zbhm")
                || !intent.getExtras().containsKey("sfzh") || !intent.getExtras().containsKey("fdjh")) {
            showMessage("初始化查询条件失败");
            operationLayout.setVisibility(View.GONE);
            return;
        }

        requestJson = new JSONObject();
        requestJson.put("auth", new PubAuth().getPubAuthJsonStr().toString());
        requestJson.put("fdjh", intent.getStringExtra("fdjh"));
        requestJson.put("sfzmhm", intent.getStringExtra("sfzh"));
        requestJson.put("zbbh", intent.getStringExtra("zbhm"));
    }

    private void loadData() {
        if (!TextUtils.isEmpty(responseJson)) {
            parseResult();
            return;
        }

        try {
            initQueryParams();
        } catch (Exception e) {
            showMessage("初始化查询出错");
            e.printStackTrace();
            return;
        }
        if (requestJson == null) {
            return;
        }

        // Each query started from here gets a fresh counter starting at 3.
        queryResult(requestJson, new AtomicInteger(3));
    }

    /**
     * Any missing key or a non-numeric "yyzt" throws and is reported as a parse failure. In that
     * case addressText and plateText keep their previous values, because they are assigned last.
     */
    final void parseResult() {
        try {
            JSONObject json = new JSONObject(responseJson);
            JSONObject bodyObj = json.getJSONObject("body");
            serialTextView.setText(bodyObj.getString("yylsh"));
            dateTextView.setText(new StringBuilder().append(bodyObj.getString("yyrq")).append(" ")
                    .append(bodyObj.getString("yysj")).toString());
            officeTextView.setText(bodyObj.getString("fsmc"));

            String statusStr = null;
            // Codes 0 and 8 show the operations row, while codes 1 to 7 and 9 hide it. A code
            // outside 0 to 9 matches no case, so statusStr stays null, the status view is given
            // null and the row keeps its previous visibility.
            switch (Integer.valueOf(bodyObj.getString("yyzt"))) {
            case 0:
                statusStr = "已预约";
                operationLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                statusStr = "已签到";
                operationLayout.setVisibility(View.GONE);
                break;
            case 2:
                statusStr = "已取消";
                operationLayout.setVisibility(View.GONE);
                break;
            case 3:
                statusStr = "已违约";
                operationLayout.setVisibility(View.GONE);
                break;
            case 4:
                statusStr = "已作废";
                operationLayout.setVisibility(View.GONE);
                break;
            case 5:
                statusStr = "签到失效";
                operationLayout.setVisibility(View.GONE);
                break;
            case 6:
                statusStr = "上牌已成功";
                operationLayout.setVisibility(View.GONE);
                break;
            case 7:
                statusStr = "上牌失败";
                operationLayout.setVisibility(View.GONE);
                break;
            case 8:
                statusStr = "待审核";
                operationLayout.setVisibility(View.VISIBLE);
                break;
            case 9:
                statusStr = "审核不通过";
                operationLayout.setVisibility(View.GONE);
                break;
            }
            statusTextView.setText(statusStr);
            addressText = bodyObj.getString("fsdz");
            plateText = bodyObj.getString("clpl");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("解析数据失败");
        }
    }

    /**
     * Returns null, after hiding the operations row, if any of the three extras is missing.
     * Otherwise the "sfzh" and "zbhm" values are upper-cased, and the serial, office and date are
     * read back from the text views. parseResult is rerun to refresh addressText and plateText,
     * which also redraws the views.
     */
    final Bundle buildCancelBundle() {
        Intent intent = getIntent();
        if (intent == null || !intent.getExtras().containsKey("zbhm")
                || !intent.getExtras().containsKey("sfzh") || !intent.getExtras().containsKey("fdjh")) {
            showMessage("获取取消条件失败");
            operationLayout.setVisibility(View.GONE);
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putString("fdjh", intent.getStringExtra("fdjh"));
        bundle.putString("sfzmhm", intent.getStringExtra("sfzh").toUpperCase());
        bundle.putString("zbbh", intent.getStringExtra("zbhm").toUpperCase());
        bundle.putString("yylsh", serialTextView.getText().toString().trim());
        bundle.putString("fsmc", officeTextView.getText().toString().trim());
        bundle.putString("yysj", dateTextView.getText().toString().trim());
        parseResult();
        bundle.putString("fsdz", addressText);
        bundle.putString("jdcpl", plateText);

        // The response's "dqsj" is stored as "dqrq" next to "yyrq". If parsing fails, both are
        // left out, which makes CancelSubscribeActivity.isCancelable return true.
        JSONObject json;
        try {
            json = new JSONObject(responseJson);
            JSONObject bodyObj = json.getJSONObject("body");
            String yyrq = bodyObj.getString("yyrq");
            bundle.putString("dqrq", bodyObj.getString("dqsj"));
            bundle.putString("yyrq", yyrq);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Applies the same whole-day rule as CancelSubscribeActivity.isCancelable, but reads both
     * dates from the stored response. The result is false only when the appointment date minus one
     * day is on or after "dqsj". An absent or unparsable response leaves it true.
     */
    final boolean isCancelable() {
        boolean b = true;
        try {
            JSONObject json = new JSONObject(responseJson);
            JSONObject bodyObj = json.getJSONObject("body");
            String yyrq = bodyObj.getString("yyrq");
            String dqsj = bodyObj.getString("dqsj");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Calendar cYYRQ = Calendar.getInstance();
            cYYRQ.setTime(sdf.parse(yyrq));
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

    /**
     * The dialog, its close listener and its fixed title are created on the first call only; later
     * calls just swap the message. The message is built by string concatenation, so a null
     * argument shows as the text "null".
     */
    final void showError(Object message) {
        if (messageDialog == null) {
            messageDialog = new ActionDialog(this, new CheckResultCloseListener(this));
            messageDialog.setTitle("退   出");
        }
        messageDialog.setMessage(message + "");
        messageDialog.show();
    }
}
