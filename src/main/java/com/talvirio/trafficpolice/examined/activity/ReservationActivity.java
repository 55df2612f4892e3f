/*
 * Runs the business-reservation screen. A radio group chooses which of four sections (annual,
 * change, license, violation) is visible. Rows and buttons either open other screens, some of them
 * in-app web pages, or check the typed input and send a JSON request through ApiClient. onCreate
 * calls initMainViews, which binds the main layout and then calls initSerialViews and
 * initRetrieveViews, so every input field is assigned before any click can arrive. The listener
 * and callback objects in this package are built with this activity. Results are queued on
 * resultHandler by postResult with what = 5. showLoading creates one ProgressDialog on first use
 * and reuses it, and dismissLoading closes it.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.AppWapActivity;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.examined.entity.FindExaminedInfoResVO;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务预约页面
 */
public class ReservationActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Uses OpenPermitClickListener as its click handler. onCheckedChanged makes it visible only
     * while the change radio is checked.
     */
    private View inquiryView;
    private ViewGroup annualSection;
    private ViewGroup changeSection;
    private ViewGroup licenseSection;
    private ViewGroup violationSection;

    private Button serialQueryButton;
    private Button cancelButton;
    private Button submitButton;
    private EditText flowSerialInput;
    private EditText flowPasswordInput;
    private EditText businessSerialInput;
    private EditText businessPasswordInput;
    /**
     * Kept as a field rather than a local so that it outlives onClick; it is package-private, so
     * same-package classes holding the activity can reach it.
     */
    AlertDialog cancelDialog;
    /**
     * This field, idCardInput and engineNumberInput are the three inputs that
     * validateInspectionInputs checks, in that order.
     */
    EditText carNumberInput;
    EditText idCardInput;
    EditText engineNumberInput;

    /** UI控件部分 */
    private RadioGroup typeRadioGroup;
    private RadioButton annualRadio;
    private RadioButton changeRadio;
    private RadioButton licenseRadio;
    private RadioButton violationRadio;

    /** 查询结果集 */
    FindExaminedInfoResVO examinedInfo;
    /**
     * Null until the first showLoading, then reused for later requests.
     */
    private ProgressDialog loadingDialog;

    /**
     * Fetched once when the activity is constructed. onCheckedChanged calls
     * ActionReporter.getInstance again instead of using this field.
     */
    ActionReporter actionTracker = ActionReporter.getInstance(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vehicle_reservation);
        TrafficPoliceApplication.getInstance().addActivity(this);
        this.setTitle("业务预约");
        // Has to run after setContentView, because every findViewById in initMainViews looks up
        // views in that layout.
        initMainViews();
    }

    private RelativeLayout annualInspectionRow;
    private RelativeLayout forgotPasswordRow;

    private RelativeLayout licenseRenewalRow;
    private RelativeLayout vehicleChangeRow;

    /**
     * Binds the main layout. The four rows and the serial query and cancel buttons are routed to
     * this activity's onClick, while the inquiry view and the submit button each get their own
     * listener object.
     */
    private void initMainViews() {

        annualInspectionRow = (RelativeLayout) findViewById(R.id.annualInspectionRow);
        annualInspectionRow.setOnClickListener(this);

        forgotPasswordRow = (RelativeLayout) findViewById(R.id.forgotPasswordRow);
        forgotPasswordRow.setOnClickListener(this);

        licenseRenewalRow = (RelativeLayout) findViewById(R.id.licenseRenewalRow);
        licenseRenewalRow.setOnClickListener(this);

        vehicleChangeRow = (RelativeLayout) findViewById(R.id.vehicleChangeRow);
        vehicleChangeRow.setOnClickListener(this);

        flowSerialInput = (EditText) findViewById(R.id.flowSerialInput);
        flowPasswordInput = (EditText) findViewById(R.id.flowPasswordInput);
        businessSerialInput = (EditText) findViewById(R.id.businessSerialInput);
        businessPasswordInput = (EditText) findViewById(R.id.businessPasswordInput);
        serialQueryButton = (Button) findViewById(R.id.serialQueryButton);
        serialQueryButton.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);

        /*
         * 打开许可证图片
         */
        inquiryView = findViewById(R.id.inquiryView);

        typeRadioGroup = (RadioGroup) findViewById(R.id.typeRadioGroup);
        annualRadio = (RadioButton) findViewById(R.id.annualRadio);
        changeRadio = (RadioButton) findViewById(R.id.changeRadio);
        licenseRadio = (RadioButton) findViewById(R.id.licenseRadio);
        violationRadio = (RadioButton) findViewById(R.id.violationRadio);

        // No section visibility is set here. Until the first radio change, the layout's own
        // defaults decide which section shows.
        typeRadioGroup.setOnCheckedChangeListener(this);

        annualSection = (ViewGroup) findViewById(R.id.annualSection);
        changeSection = (ViewGroup) findViewById(R.id.changeSection);
        licenseSection = (ViewGroup) findViewById(R.id.licenseSection);
        violationSection = (ViewGroup) findViewById(R.id.violationSection);

        carNumberInput = (EditText) findViewById(R.id.carNumberInput);
        idCardInput = (EditText) findViewById(R.id.idCardInput);
        engineNumberInput = (EditText) findViewById(R.id.engineNumberInput);

        submitButton = (Button) findViewById(R.id.submitButton);

        inquiryView.setOnClickListener(new com.talvirio.trafficpolice.examined.activity.OpenPermitClickListener(this));

        submitButton.setOnClickListener(new com.talvirio.trafficpolice.examined.activity.CheckResultClickListener(this));

        // Runs last, so by the end of onCreate the serial and retrieve inputs that the listeners
        // read are also assigned.
        initSerialViews();

        initRetrieveViews();
    }

    private RelativeLayout serialRow;
    private RelativeLayout passwordRow;
    /**
     * serialInput and passwordInput are package-private so that same-package listeners built with
     * this activity can read them; validateSerialInputs also reads them.
     */
    EditText serialInput;
    EditText passwordInput;
    private Button queryButton;

    /**
     * Binds the serial/password query block. Each of its three clickable views gets a separate
     * listener object constructed with this activity.
     */
    private void initSerialViews() {
        serialRow = (RelativeLayout) findViewById(R.id.serialRow);
        passwordRow = (RelativeLayout) findViewById(R.id.passwordRow);
        serialInput = (EditText) findViewById(R.id.serialInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        queryButton = (Button) findViewById(R.id.queryButton);

        serialRow.setOnClickListener(new CarChangePermitClickListener(this));

        passwordRow.setOnClickListener(new RetrievePasswordClickListener(this));

        queryButton.setOnClickListener(new InquiryClickListener(this));
    }

    /**
     * Trims both inputs, checks the serial before the password, and shows a toast for the first
     * blank one only. For example, serial "  " with password "x" shows the serial toast and
     * returns false. The method returns true only when both values are non-blank.
     */
    public boolean validateSerialInputs() {
        if (TextUtils.isEmpty(serialInput.getText().toString().trim())) {
            this.showToast("预约流水号不能为空");
        } else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            this.showToast("预约密码号不能为空");
        } else {
            return true;
        }

        return false;
    }

    private RelativeLayout violationPermitRow;
    private RelativeLayout retrievePasswordRow;
    /**
     * This field and retrievePasswordInput are read directly by ReservationClickListener when
     * retrieve_queryButton is tapped.
     */
    EditText retrieveSerialInput;
    EditText retrievePasswordInput;
    private Button retrieveQueryButton;

    private EditText secondaryNoInput;
    private EditText secondaryPasswordInput;
    private Button retrieveSubmitButton;

    /**
     * Binds the retrieve block. All four clickable views share sectionClickListener, which picks
     * its action from the tapped view's id.
     */
    private void initRetrieveViews() {
        violationPermitRow = (RelativeLayout) findViewById(R.id.violationPermitRow);
        retrievePasswordRow = (RelativeLayout) findViewById(R.id.retrievePasswordRow);
        retrieveSerialInput = (EditText) findViewById(R.id.retrieve_serialInput);
        retrievePasswordInput = (EditText) findViewById(R.id.retrieve_passwordInput);
        retrieveQueryButton = (Button) findViewById(R.id.retrieve_queryButton);

        secondaryNoInput = (EditText) findViewById(R.id.secondaryNoInput);
        secondaryPasswordInput = (EditText) findViewById(R.id.secondaryPasswordInput);
        retrieveSubmitButton = (Button) findViewById(R.id.retrieve_submitButton);

        violationPermitRow.setOnClickListener(sectionClickListener);

        retrievePasswordRow.setOnClickListener(sectionClickListener);

        retrieveQueryButton.setOnClickListener(sectionClickListener);

        retrieveSubmitButton.setOnClickListener(sectionClickListener);
    }

    /**
     * A field initializer, so it runs during construction, before onCreate. The listener therefore
     * already exists when initRetrieveViews attaches it.
     */
    View.OnClickListener sectionClickListener = new ReservationClickListener(this);

    /**
     * Checks the business serial and then the password with TextUtils.isEmpty on the untrimmed
     * text. On the first empty one it shows a long toast and returns without sending anything.
     * When both are present, both go into the JSON body and it is posted to cancelReservationUrl,
     * with CancelReservationCallback handling the reply.
     */
    final void submitBusinessQuery() {
        JSONObject param = new JSONObject();
        try {
            if (TextUtils.isEmpty(businessSerialInput.getText())) {
                Toast.makeText(this, "业务流水号不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            param.put("serialNum", businessSerialInput.getText().toString());
            if (TextUtils.isEmpty(businessPasswordInput.getText())) {
                Toast.makeText(this, "预约密码不能为空", Toast.LENGTH_LONG).show();
                return;
            }
            param.put("password", businessPasswordInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().request(ApiUrls.cancelReservationUrl, param, new CancelReservationCallback(this));
    }

    /**
     * Passes a result to resultHandler as a message with what = 5 and the result in obj;
     * ReservationHandler decides what to do with it.
     */
    void postResult(Object result) {
        Message msg = resultHandler.obtainMessage();
        msg.what = 5;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    /**
     * Created at construction time, so postResult can be called at any point in the activity's
     * life.
     */
    Handler resultHandler = new ReservationHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.annualInspectionRow:
            // Reports the tap before starting the must-know screen, which receives the annual
            // inspection title as its tv_title extra.
            actionTracker.postUserAction(EUserAction._9823210.getNumber());
            Intent intent = new Intent(this, ActivityApplyBussinessMustKnow.class);
            intent.putExtra("tv_title", "年审预约申请");
            startActivity(intent);
            break;
        case R.id.licenseRenewalRow: {
            // Opens an in-app web page. isWap, url and title are passed as extras for
            // AppWapActivity to read.
            Intent intent2 = new Intent(this, AppWapActivity.class); 
            intent2.putExtra("isWap", true);
            intent2.putExtra("url", "http://wx-gateway.example/WechatAPIServer/licenseRenewal/businessList/1");
            intent2.putExtra("title", "驾驶证补换证预约");
            startActivity(intent2);
            break;
        }
        case R.id.vehicleChangeRow: {
            Intent intent2 = new Intent(this, AppWapActivity.class); 
            intent2.putExtra("isWap", true);
            intent2.putExtra("url", "http://wx-gateway.example/WechatAPIServer/vehicleChange/businessList/1");
            intent2.putExtra("title", "机动车变更登记预约");
            startActivity(intent2);
            break;
        }
        case R.id.forgotPasswordRow: {
            actionTracker.postUserAction(EUserAction._9823211.getNumber());
            Intent intent2 = new Intent(this, ForgotPasswordActivity.class); 
            startActivity(intent2);
            break;
        }
        case R.id.serialQueryButton: {

            // Both values are trimmed for this check, and requestReservationInfo trims them again
            // when it builds the body, so the check and the request see the same text.
            String serialNum = flowSerialInput.getText().toString().trim();
            String password = flowPasswordInput.getText().toString().trim();
            if (TextUtils.isEmpty(serialNum)) {
                Toast.makeText(ReservationActivity.this, "流水号不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(ReservationActivity.this, "预约密码不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The loading dialog is shown before the request is sent and stays up until
            // dismissLoading is called.
            showLoading(this);
            requestReservationInfo();
            actionTracker.postUserAction(EUserAction._9823212.getNumber());
            break;
        }
        case R.id.cancelButton: {

            // Unlike submitBusinessQuery, this check trims first, so a serial or password made
            // only of spaces is refused here.
            if (!TextUtils.isEmpty(businessSerialInput.getText().toString().trim())
                    && !TextUtils.isEmpty(businessPasswordInput.getText().toString().trim())) {
                Display display = getWindowManager().getDefaultDisplay();
                int sw = display.getWidth();
                int sh = display.getHeight();

                // The dialog is shown first and only then sized and given its custom layout. The
                // findViewById calls below look up views in that layout.
                cancelDialog = new AlertDialog.Builder(this).create();
                cancelDialog.show();
                // The dialog takes 7/9 of the screen width and half its height. On a 1080x1920
                // screen that is 1080*7/9 = 840 by 1920/2 = 960 pixels.
                int dw = sw * 7 / 9;
                int dh = sh / 2;
                cancelDialog.getWindow().setLayout(dw, dh);
                cancelDialog.setContentView(R.layout.layout_dialog_cancel_server);

                TextView title = (TextView) cancelDialog.findViewById(R.id.tv_title);
                title.setText("是否要取消预约？");
                title.setTextSize(18);

                Button btnOK = (Button) cancelDialog.findViewById(R.id.cancelServerbtnOK);
                btnOK.setOnClickListener(new DismissAndRefreshListener(this));

                Button btnCancel = (Button) cancelDialog.findViewById(R.id.cancelServerbtnCancel);
                btnCancel.setOnClickListener(new CancelRequestListener(this));
            } else {
                Toast.makeText(this, "流水号或预约密码不能为空", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        default:
            break;
        }
    }

    /**
     * Hands the query result to the order status screen as a Serializable under the key
     * examinedInfo, so FindExaminedInfoResVO has to stay Serializable.
     */
    void openOrderStatus(com.talvirio.trafficpolice.examined.entity.FindExaminedInfoResVO examinedInfo) {
        Intent intent = new Intent(this, ActivityOrderStatusQuery.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("examinedInfo", examinedInfo);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows a fixed description dialog sized like the cancel dialog (7/9 of the width, half the
     * height). Its button gets a DismissDialogListener that holds this dialog.
     */
    final void showHintDialog() {
        Display display = this.getWindowManager().getDefaultDisplay();
        int sw = display.getWidth();
        int sh = display.getHeight();

        LayoutInflater.from(this);

        AlertDialog croodDialog = new AlertDialog.Builder(this).create();
        croodDialog.show();
        int dw = sw * 7 / 9;
        int dh = sh / 2;
        croodDialog.getWindow().setLayout(dw, dh);
        croodDialog.setContentView(R.layout.activity_examined_crood_description);
        Button btnKown = (Button) croodDialog.findViewById(R.id.btn_crood_des_know);
        btnKown.setOnClickListener(new DismissDialogListener(this, croodDialog));
    }

    /**
     * Builds the body from the trimmed flow serial and password and sends it to
     * findExaminedInfoUrl; FindExaminedInfoCallback handles the reply. There is no blank check
     * here, so callers check first, as onClick does.
     */
    public void requestReservationInfo() {
        JSONObject param = new JSONObject();
        try {
            String serialNum = flowSerialInput.getText().toString().trim();
            String password = flowPasswordInput.getText().toString().trim();
            param.put("serialNum", serialNum);
            param.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().request(ApiUrls.findExaminedInfoUrl, param, new FindExaminedInfoCallback(this));
    }

    /**
     * Trims each input and checks the car number, then the ID number, then the engine number,
     * showing a toast for the first failure. The engine number must be exactly four characters:
     * "12345" gets the same toast as an empty value, and "1A2B" passes.
     */
    final boolean validateInspectionInputs() {

        if (TextUtils.isEmpty(carNumberInput.getText().toString().trim())) {
            showToast("请输入中小客车指标号码");
        } else if (TextUtils.isEmpty(idCardInput.getText().toString().trim())) {
            showToast("请输入证件号");
        } else {
            String engineNo = engineNumberInput.getText().toString().trim();
            if (TextUtils.isEmpty(engineNo)) {
                showToast("请输入发动机号后四位");
            } else if (engineNo.length() != 4) {
                showToast("请输入发动机号后四位");
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.annualRadio:
            licenseSection.setVisibility(View.GONE);
            annualSection.setVisibility(View.VISIBLE);
            changeSection.setVisibility(View.GONE);
            violationSection.setVisibility(View.GONE);

            annualInspectionRow.setVisibility(View.VISIBLE);
            forgotPasswordRow.setVisibility(View.VISIBLE);

            inquiryView.setVisibility(View.GONE);
            ActionReporter.getInstance(this).postUserAction(EUserAction._98118001.getNumber());
            break;
        case R.id.changeRadio:
            licenseSection.setVisibility(View.GONE);
            annualSection.setVisibility(View.GONE);
            changeSection.setVisibility(View.VISIBLE);
            violationSection.setVisibility(View.GONE);

            annualInspectionRow.setVisibility(View.GONE);
            forgotPasswordRow.setVisibility(View.GONE);

            inquiryView.setVisibility(View.VISIBLE);
            ActionReporter.getInstance(this).postUserAction(EUserAction._98118002.getNumber());
            break;
        case R.id.licenseRadio:
            licenseSection.setVisibility(View.VISIBLE);
            annualSection.setVisibility(View.GONE);
            changeSection.setVisibility(View.GONE);
            violationSection.setVisibility(View.GONE);

            annualInspectionRow.setVisibility(View.GONE);
            forgotPasswordRow.setVisibility(View.GONE);

            inquiryView.setVisibility(View.GONE);
            ActionReporter.getInstance(this).postUserAction(EUserAction._98118003.getNumber());
            break;
        case R.id.violationRadio:
            licenseSection.setVisibility(View.GONE);
            annualSection.setVisibility(View.GONE);
            changeSection.setVisibility(View.GONE);
            violationSection.setVisibility(View.VISIBLE);

            annualInspectionRow.setVisibility(View.GONE);
            forgotPasswordRow.setVisibility(View.GONE);

            inquiryView.setVisibility(View.GONE);
            ActionReporter.getInstance(this).postUserAction(EUserAction._98118004.getNumber());
            break;
        }
    }

    /**
     * The dialog is built with the given context on the first call only. Later calls just show the
     * same instance again.
     */
    private void showLoading(Context context) {
        if (null == loadingDialog) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing. An IllegalArgumentException from
     * dismiss is caught and printed instead of being thrown to the caller.
     */
    public final void dismissLoading() {
        if ((null != this.loadingDialog) && this.loadingDialog.isShowing()) {
            try {
                this.loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
