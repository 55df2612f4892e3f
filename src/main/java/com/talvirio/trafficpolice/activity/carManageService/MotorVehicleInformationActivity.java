/*
 * Runs a screen with three collapsible query panels, each with its own inputs, captcha and query
 * button: application progress by acceptance number, vehicle details by plate type, plate, VIN and
 * engine digits, and traffic violations by the same vehicle fields. onClick toggles the panels
 * accordion-style, checks the network, reports a user action, validates the required fields and
 * then calls queryApply, queryEngine or queryViolation. Each of these posts JSON through the
 * shared ApiClient together with a callback object. businessDealProgress, showViolations and
 * showVehicles parse a response and show it in a full-screen PopupWindow placed using the button
 * that started the query. Every request carries the phone number from personalInfo and the public
 * uuid field, and both spinners index into hpzlList.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.BusinessAdapter;
import com.talvirio.trafficpolice.adapter.HPZLSpinnerAdapter;
import com.talvirio.trafficpolice.adapter.ViolationAdapter;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.BusinessModel;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PersonalCarModel;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.model.emodle.EHPZL;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BitmapUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

/**
 * 信息查询主Activity
 */
public class MotorVehicleInformationActivity extends BaseActivity implements
        OnClickListener {
    /*  申请信息  */
    // 申请信息查询面板申请编号文本输入框视图对象
    EditText applyNoInput;
    EditText applyExtraInput;
    // 申请信息查询面板验证码输入框视图对象
    private EditText applyCaptchaInput;
    // 申请信息查询面板验证码图片视图对象
    ImageView applyCaptchaImage;
    // 申请信息验证码查询面板刷新图标视图对象
    private ImageView applyCaptchaRefresh;
    // 申请信息响应列表适配器对象
    private BusinessAdapter businessAdapter;
    // 申请信息响应列表视图对象
    private ListView businessListView;
    /**
     * Sent as "uuid" next to the captcha text in all three queries. This class only reads it, so
     * it must be set before a query is sent.
     */
    public String uuid;

    /*车辆信息*/
    EditText enginePlateInput;

    EditText engineVinInput;

    EditText engineNoInput;

    Spinner engineTypeSpinner;

    /**
     * Holds the plate types in EHPZL declaration order. Both spinners use adapters over this list,
     * so a spinner position is also an index here, and the selected entry's getCode() is sent as
     * "hpzl".
     */
    ArrayList<EHPZL> hpzlList;

    ImageView engineCaptchaImage;
    private EditText engineCaptchaInput;
    private ImageView engineCaptchaRefresh;

    // 交通违法信息列表适配器对象
    private ViolationAdapter violationAdapter;
    // 车辆交通违法信息查询结果集合
    private List<ViolationModel> violationList;
    // 交通违法信息列表视图对象
    private ListView violationListView;

    /*  交通违法信息  */
    private LinearLayout violationLayout;
    // 交通违法信息查询面板头部视图对象
    private RelativeLayout violationHeader;
    // 交通违法信息查询面板箭头图标视图对象
    private ImageView violationArrow;
    // 交通违法信息查询面板标题文本视图对象
    private TextView violationTitle;
    // 交通违法信息查询面板图标视图对象
    private ImageView violationIcon;
    // 交通违法信息面板车牌号码文本输入框视图对象
    EditText violationPlateInput;
    // 交通违法信息面板车牌类型选择框视图对象
    Spinner violationTypeSpinner;
    // 交通违法信息面板后6位识别代号文本输入框视图对象
    EditText violationVinInput;
    // 交通违法信息面板后4位发动机号文本输入框视图对象
    EditText violationEngineInput;
    // 交通违法信息面板验证码图片视图对象
    ImageView violationCaptchaImage;
    // 交通违法信息面板验证码输入框视图对象
    private EditText violationCaptchaInput;
    // 交通违法信息面板刷新验证码图标视图对象
    private ImageView violationCaptchaRefresh;
    // 交通违法信息面板查询按钮视图对象
    private Button violationQueryButton;
    // 机动车信息列表视图对象
    private ListView vehicleListView;
    // 当前用户个人信息
    PersonalInfo personalInfo = null;
    // 业务信息查询结果集合
    private List<BusinessModel> businessList = null;
    //弹出交通违法信息结果窗口
    private PopupWindow violationPopup;
    //弹出申请信息结果窗口
    private PopupWindow businessPopup;
    //弹出机动车信息 列表
    private PopupWindow vehiclePopup;

    // 锚视图对象
    private View anchorView;
    // 申请信息查询响应根视图对象
    private View bussinessView;
    // 交通违法信息查询响应根视图对象
    private View violationView;
    // 机动车信息查询响应根视图对象
    private View vehicleView;

    private ImageView vehicleIcon;
    private TextView vehicleTitle;
    private RelativeLayout vehicleHeader;
    private LinearLayout vehicleLayout;
    private ImageView vehicleArrow;
    private ImageButton applyQueryButton;
    private ImageView engineIcon;
    private TextView engineTitle;
    private RelativeLayout engineHeader;
    private LinearLayout engineLayout;
    private ImageView engineArrow;
    private ImageButton engineQueryButton;
    private final int REQUEST_QUERY_ALL_INFO = 1;
    private final int REQUEST_QUERY_HP_INFO = 2;
    private final int REQUEST_PERSONAL_CARINFO = 3;
    private final int REQUEST_QUERY_PLATE_INFO = 5;
    private final int REQUEST_QUERY_IDENTIFY_NUM_INFO = 6;
    private final int REQUEST_QUERY_BUCKLE_FINECORE_INFO = 7;
    private final int REQUEST_QUERY_UNBUCKLE_FINECORE_INFO = 8;
    private final int MSG_TEST_CODE = 9;
    private final int REQUEST_GET_ENGINENUM = 10;
    private final int REQUEST_GET_CJH = 11;
    private final int REQUEST_QUERY_USER_INFO = 12;
    private final int REQUEST_BUSINESS_INFO = 13;
    private final int BIND_CAR = 14;
    private final int QUERY_APPLY = 15;
    /**
     * Message what-code for validation prompts: onClick puts the prompt text in obj and sends the
     * message to handler.
     */
    private final int TOAST_MESSAGE = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded before anything else. Every query and loadPersonalInfo() read
        // personalInfo.getPhoneNum() from it.
        personalInfo = UserInfoStore.loadUserInfo(this);
        // This layout holds all three query panels; the result popups use the separate layouts
        // inflated below.
        setContentView(R.layout.activity_sever_manager_driver_licence_qualification);

        // Inflated with no parent so each view can later become the content of a PopupWindow. They
        // are built once here and reused by every later result.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        bussinessView = inflater.inflate(R.layout.activity_business_query, null);
        violationView = inflater.inflate(R.layout.activity_query_violation, null);
        vehicleView = inflater.inflate(R.layout.activity_vehicle_query,
                null);
        vehicleIcon = (ImageView) findViewById(R.id.car_expand_icon);
        vehicleTitle = (TextView) findViewById(R.id.car_title);
        vehicleHeader = (RelativeLayout) findViewById(R.id.car_header);
        vehicleHeader.setOnClickListener(this);
        vehicleLayout = (LinearLayout) findViewById(R.id.car_layout);
        vehicleArrow = (ImageView) findViewById(R.id.car_arrow);
        applyQueryButton = (ImageButton) findViewById(R.id.apply_query_btn);
        applyQueryButton.setOnClickListener(this);
        applyCaptchaInput = (EditText) findViewById(R.id.apply_verification_code_input);
        applyNoInput = (EditText) findViewById(R.id.apply_code_input);
        applyExtraInput = (EditText) findViewById(R.id.apply_test_code_input);
        engineIcon = (ImageView) findViewById(R.id.engine_expand_icon);
        engineTitle = (TextView) findViewById(R.id.engine_title);
        engineHeader = (RelativeLayout) findViewById(R.id.engine_header);
        engineHeader.setOnClickListener(this);
        engineLayout = (LinearLayout) findViewById(R.id.engine_layout);
        engineArrow = (ImageView) findViewById(R.id.engine_arrow);
        engineQueryButton = (ImageButton) findViewById(R.id.engine_number_query_btn);
        engineQueryButton.setOnClickListener(this);
        enginePlateInput = (EditText) findViewById(R.id.engine_number_plate_input);
        engineVinInput = (EditText) findViewById(R.id.engine_vin_input);
        engineNoInput = (EditText) findViewById(R.id.engine_engine_no_input);
        engineCaptchaInput = (EditText) findViewById(R.id.engine_verification_code_input);
        violationIcon = (ImageView) findViewById(R.id.violation_expand_icon);
        violationTitle = (TextView) findViewById(R.id.violation_title);
        violationHeader = (RelativeLayout) findViewById(R.id.violation_header);
        violationHeader.setOnClickListener(this);
        violationLayout = (LinearLayout) findViewById(R.id.violation_layout);
        violationArrow = (ImageView) findViewById(R.id.violation_arrow);
        violationQueryButton = (Button) findViewById(R.id.submit_violation_query_condition);
        violationQueryButton.setOnClickListener(this);
        violationPlateInput = (EditText) findViewById(R.id.auto_number_input);
        violationVinInput = (EditText) findViewById(R.id.vin_input);
        violationEngineInput = (EditText) findViewById(R.id.engine_no_input);
        violationCaptchaInput = (EditText) findViewById(R.id.verification_code_input);
        engineTypeSpinner = (Spinner) findViewById(R.id.engine_number_type_dropdown);

        hpzlList = new ArrayList<EHPZL>();
        for (EHPZL eHpzl : EHPZL.values()) {
            hpzlList.add(eHpzl);
        }

        engineTypeSpinner.setAdapter(new HPZLSpinnerAdapter(
                MotorVehicleInformationActivity.this, hpzlList));
        // Both spinners start on position 0 of hpzlList, the first declared plate type.
        engineTypeSpinner.setSelection(0);

        violationTypeSpinner = (Spinner) findViewById(R.id.license_type_dropdown);
        violationTypeSpinner.setAdapter(new HPZLSpinnerAdapter(
                MotorVehicleInformationActivity.this, hpzlList));
        violationTypeSpinner.setSelection(0);

        applyCaptchaImage = (ImageView) findViewById(R.id.apply_verification_code_image);
        engineCaptchaImage = (ImageView) findViewById(R.id.engine_verification_code_image);
        violationCaptchaImage = (ImageView) findViewById(R.id.violation_verification_code_image);

        applyCaptchaRefresh = (ImageView) findViewById(R.id.apply_verification_code_refresh);
        applyCaptchaRefresh.setOnClickListener(this);
        engineCaptchaRefresh = (ImageView) findViewById(R.id.engine_verification_code_refresh);
        engineCaptchaRefresh.setOnClickListener(this);
        violationCaptchaRefresh = (ImageView) findViewById(R.id.violation_verification_code_refresh);
        violationCaptchaRefresh.setOnClickListener(this);

        // Called after every view is bound; it reads the personalInfo loaded at the top of
        // onCreate.
        loadPersonalInfo();
    }

    //动态创建申请信息查询结果窗体的方法
    public void businessDealProgress(Object responseModel) {

        // parseBusiness may yield null or an empty list, and both end in the same "no progress
        // information" message with no popup.
        businessList = BusinessModel.parseBusiness(responseModel);
        if (businessList == null) {
            NetworkUtils.showMessage(MotorVehicleInformationActivity.this,
                    "您没有业务进度信息!");

        } else {
            if (businessList.size() < 1) {
                NetworkUtils.showMessage(MotorVehicleInformationActivity.this,
                        "您没有业务进度信息!");

                return;
            }
            // The popup is sized to the whole default display using the deprecated width and
            // height getters.
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            // Created only on the first result and reused afterwards, so later results fill the
            // same window. The list view, adapter and close listener are set again on each call.
            if (this.businessPopup == null)
                businessPopup = new PopupWindow(bussinessView, width, height);

            businessListView = (ListView) bussinessView
                    .findViewById(R.id.applybus_result_list);
            Button btn = (Button) bussinessView.findViewById(R.id.apply_close_window_btn);

            btn.setOnClickListener(this);

            businessAdapter = new BusinessAdapter(
                    MotorVehicleInformationActivity.this, businessList);
            businessListView.setAdapter(businessAdapter);

            businessPopup.setFocusable(true);
            // A non-null background together with setFocusable(true) lets the back key and outside
            // touches dismiss the popup on older platform versions.
            businessPopup.setBackgroundDrawable(new BitmapDrawable());
            // anchorView is the query button stored in onClick before the request. showAtLocation
            // uses only its window token, and Gravity.CENTER with zero offsets centres the popup
            // on screen.
            businessPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            businessPopup.update();
        }
    }

    //动态创建交通违法结果窗体的方法
    public void showViolations(Object responseModel) {
        // Unlike the business case, a null parse result and an empty list show different messages:
        // null asks the user to check the query conditions, while empty says there are no
        // violations.
        violationList = ViolationModel.parseViolation(responseModel);
        if (violationList == null) {
            NetworkUtils.showMessage(
                    MotorVehicleInformationActivity.this,
                    "没有查询到违法信息，请检查你的查询条件!");
        } else {
            if (violationList.size() < 1) {
                NetworkUtils.showMessage(MotorVehicleInformationActivity.this,
                        "您没有违法信息!");
                return;
            }
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            // As with the business popup, the window is created once and then reused for every
            // later violation result.
            if (this.violationPopup == null)
                violationPopup = new PopupWindow(violationView, width, height);

            View close = violationView.findViewById(R.id.violation_close_window_btn);
            close.setOnClickListener(this);

            violationListView = (ListView) violationView.findViewById(R.id.violation_result_list);

            ModelBindVehicle car = new ModelBindVehicle();

            violationAdapter = new ViolationAdapter(MotorVehicleInformationActivity.this, 0, violationList, car);
            violationListView.setAdapter(violationAdapter);
            violationPopup.setFocusable(true);
            violationPopup.setBackgroundDrawable(new BitmapDrawable());
            violationPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            violationPopup.update();
        }
    }

    //动态创建机动车信息列表的方法
    public void showVehicles(String responseModel) {
        // perseCarModel turns the raw response string into display lines. A null result and an
        // empty list both give the same "check the query conditions" message.
        List<String> vehicles = PersonalCarModel
                .perseCarModel(responseModel);
        if (vehicles == null) {
            NetworkUtils.showMessage(MotorVehicleInformationActivity.this,
                    "没有查询到您的机动车信息，请检查查询条件!");

        } else {
            if (vehicles.size() < 1) {
                NetworkUtils.showMessage(MotorVehicleInformationActivity.this,
                        "没有查询到您的机动车信息，请检查查询条件!");
                return;
            }
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            if (this.vehiclePopup == null)
                vehiclePopup = new PopupWindow(this.vehicleView, width, height);

            View close = this.vehicleView
                    .findViewById(R.id.vehicleclose_window_btn);
            close.setOnClickListener(this);
            TextView plateNumberText = (TextView) this.vehicleView
                    .findViewById(R.id.vehicle_plate_number);
            vehicleListView = (ListView) this.vehicleView
                    .findViewById(R.id.vehiclev_result_list);
            // The header shows the plate typed in the violation panel, prefixed with "粤". For
            // example, input "B12345" shows "粤B12345".
            plateNumberText.setText("粤" + violationPlateInput.getText());
            // The first line from perseCarModel is dropped before display. Because the size was
            // checked before this removal, a one-line result still opens the popup with an empty
            // list.
            vehicles.remove(0);
            // ArrayAdapter shows each line that perseCarModel made.
            ArrayAdapter vehicleAdapter = new ArrayAdapter<String>(
                    this, R.layout.radio_item, R.id.radio_item, vehicles);
            this.vehicleListView.setAdapter(vehicleAdapter);
            this.vehiclePopup.setFocusable(true);
            this.vehiclePopup.setBackgroundDrawable(new BitmapDrawable());
            this.vehiclePopup.showAtLocation(this.anchorView, Gravity.CENTER, 0,
                    0);
            this.vehiclePopup.update();
        }
    }

    //查询交通违法信息的方法
    public void queryViolation() {
        // Posts the violation panel's fields to ApiUrls.findVehicleUrl. The response goes to a
        // DetailJsonCallback built with this activity and the same client.
        ApiClient client = ApiClient.getInstance();
        String url = ApiUrls.findVehicleUrl;
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNum", personalInfo.getPhoneNum().toString());
            params.put("uuid", uuid);
            params.put("captcha", violationCaptchaInput.getText());
            // Plate letters are upper-cased before sending, so "b12345" becomes "B12345". The VIN
            // and engine fields are sent as typed.
            params.put("hphm", violationPlateInput.getText().toString()
                    .toUpperCase());
            params.put("clsbdh", violationVinInput.getText());
            params.put("fdjh", violationEngineInput.getText());
            // The selected spinner position picks the plate type from hpzlList; its code, not its
            // label, is sent.
            params.put("hpzl", hpzlList
                    .get(violationTypeSpinner.getSelectedItemPosition())
                    .getCode());
        } catch (JSONException e) {
            NetworkUtils.showMessage(MotorVehicleInformationActivity.this, getResources().getString(R.string.request_error));
        }
        client.post(url, params,
                new DetailJsonCallback(MotorVehicleInformationActivity.this,
                        client));
    }

    //查询申请信息的方法
    public void queryApply() {
        // Sends only the phone number, uuid, captcha and acceptance number to
        // ApiUrls.findApplyInfoUrl. BusinessProgressCallback receives the response.
        ApiClient client = ApiClient.getInstance();
        String url = ApiUrls.findApplyInfoUrl;
        JSONObject params = new JSONObject();
        try {
            params.put("phoneNum", personalInfo.getPhoneNum().toString());
            params.put("uuid", uuid);
            params.put("captcha", applyCaptchaInput.getText().toString());
            params.put("applyno", applyNoInput.getText());
            // The post sits inside the try, so if building the parameters throws, nothing is sent;
            // the request-error message is shown and the trace is printed.
            client.post(url, params, new BusinessProgressCallback(
                    MotorVehicleInformationActivity.this, client));
        } catch (JSONException e) {
            NetworkUtils.showMessage(MotorVehicleInformationActivity.this, getResources().getString(R.string.request_error));

            e.printStackTrace();
        }
    }

    //查询机动车信息的方法
    public void queryEngine() {

        // Posts the vehicle panel's fields, plus fixed flags and the device identifier, to
        // ApiUrls.findVehicleViolationListUrl. BusinessDataCallback receives the response.
        String url = ApiUrls.findVehicleViolationListUrl;
        ApiClient client = ApiClient.getInstance();
        JSONObject param = new JSONObject();
        try {
            param.put("phoneNum", personalInfo.getPhoneNum().toString());
            param.put("uuid", uuid);
            param.put("captcha", engineCaptchaInput.getText());
            param.put("hpzl",
                    hpzlList.get(engineTypeSpinner.getSelectedItemPosition())
                            .getCode());
            param.put("hphm", enginePlateInput.getText().toString()
                    .toUpperCase());
            param.put("clsbdh", engineVinInput.getText());
            param.put("fdjh", engineNoInput.getText());
            // "clbj" and "flag" are fixed values sent with every request from this panel.
            param.put("clbj", "0");
            // TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission. The identifier
            // it returns is sent as "identifyNo".
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            param.put("identifyNo", telephonyManager.getDeviceId());
            param.put("flag", "1");

            client.post(url, param, new BusinessDataCallback(
                    MotorVehicleInformationActivity.this, client));
        } catch (JSONException e) {
            NetworkUtils.showMessage(MotorVehicleInformationActivity.this, getResources().getString(R.string.request_error));

            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {

        // The reporter and a fresh message are fetched on every click. The message is sent only
        // when a field check fails, and at most once per click.
        ActionReporter report = ActionReporter.getInstance(this);
        Message msg = handler.obtainMessage();
        switch (v.getId()) {
            case R.id.apply_close_window_btn: {
                if (businessPopup != null) {
                    if (businessPopup.isShowing()) {
                        businessPopup.dismiss();
                    }
                }
            }
            case R.id.violation_close_window_btn: {
                if (violationPopup != null) {
                    if (violationPopup.isShowing()) {
                        violationPopup.dismiss();
                    }
                }
            }
                break;
            case R.id.apply_verification_code_refresh:
                if (checkNetwork()) {
                }
                break;
            case R.id.engine_verification_code_refresh:
                if (checkNetwork()) {
                }

                break;
            case R.id.violation_verification_code_refresh:
                if (checkNetwork()) {
                }
                break;
            // isShown is true only when the panel and all its ancestors are visible. A shown panel
            // is collapsed; otherwise the other two panels are collapsed first, so this one is
            // left as the only expanded one.
            case R.id.car_header:
                if (vehicleLayout.isShown()) {
                    vehicleIcon.setBackgroundResource(R.drawable.car_icon);
                    vehicleTitle.setTextColor(Color.BLACK);
                    vehicleLayout.setVisibility(View.GONE);
                    vehicleArrow
                            .setBackgroundResource(R.drawable.arrow_collapse_gray);
                    vehicleHeader
                            .setBackgroundResource(R.drawable.vehicle_header_bg);

                } else {
                    collapseEngineAndViolationPanels();
                    vehicleIcon.setBackgroundResource(R.drawable.car_icon_white);
                    vehicleTitle.setTextColor(Color.WHITE);
                    vehicleLayout.setVisibility(View.VISIBLE);
                    vehicleArrow.setBackgroundResource(R.drawable.arrow_expand);
                    vehicleHeader.setBackgroundResource(R.drawable.vehicle_expand_header_bg);
                }
                break;
            // Uses the same toggle as the vehicle panel, closing the vehicle and violation panels
            // before expanding.
            case R.id.engine_header:
                if (engineLayout.isShown()) {
                    engineIcon.setBackgroundResource(R.drawable.engine_icon);
                    engineTitle.setTextColor(Color.BLACK);
                    engineLayout.setVisibility(View.GONE);
                    engineArrow.setBackgroundResource(R.drawable.arrow_collapse_gray);
                    engineHeader.setBackgroundResource(R.drawable.vehicle_header_bg);
                } else {
                    collapseVehicleAndViolationPanels();
                    engineIcon.setBackgroundResource(R.drawable.engine_icon_white);
                    engineTitle.setTextColor(Color.WHITE);
                    engineLayout.setVisibility(View.VISIBLE);
                    engineArrow.setBackgroundResource(R.drawable.arrow_expand);
                    engineHeader.setBackgroundResource(R.drawable.vehicle_expand_header_bg);
                }
                break;
            // Uses the same toggle again, closing the vehicle and engine panels first. This panel
            // reuses the engine icon drawables for both of its states.
            case R.id.violation_header:
                if (violationLayout.isShown()) {
                    this.violationIcon
                            .setBackgroundResource(R.drawable.engine_icon);
                    this.violationTitle.setTextColor(Color.BLACK);
                    this.violationLayout.setVisibility(View.GONE);
                    this.violationArrow
                            .setBackgroundResource(R.drawable.arrow_collapse_gray);
                    this.violationHeader
                            .setBackgroundResource(R.drawable.vehicle_header_bg);
                } else {
                    this.collapseVehicleAndEnginePanels();
                    this.violationIcon
                            .setBackgroundResource(R.drawable.engine_icon_white);
                    this.violationTitle.setTextColor(Color.WHITE);
                    this.violationLayout.setVisibility(View.VISIBLE);
                    this.violationArrow
                            .setBackgroundResource(R.drawable.arrow_expand);
                    this.violationHeader
                            .setBackgroundResource(R.drawable.vehicle_expand_header_bg);
                }
                break;

            case R.id.apply_query_btn:
                // Offline clicks stop here, because checkNetwork has already shown the disconnect
                // message.
                if (checkNetwork()) {
                    // Stored so the result popup can later be shown using this button's window.
                    this.anchorView = v;
                    // The user action is reported before the fields are checked, so a click that
                    // fails validation is still reported.
                    report.postUserAction(EUserAction._981120101.getNumber());
                    // A field counts as blank when it is empty after trim, so a field of only
                    // spaces also fails. The return ends onClick without reaching the query.
                    if ("".equals(this.applyNoInput.getText().toString().trim())) {
                        msg.obj = "请输入受理编号";
                        msg.what = TOAST_MESSAGE;
                        handler.sendMessage(msg);
                        return;
                    }
                    queryApply();
                }
                break;
            case R.id.engine_number_query_btn:
                if (checkNetwork()) {
                    this.anchorView = v;
                    report.postUserAction(EUserAction._981120102.getNumber());
                    // Fields are checked in order: plate, last six VIN characters, then last four
                    // engine digits. Only the first blank one is reported, and queryEngine runs
                    // only when all three are filled; the captcha is not checked.
                    if ("".equals(this.enginePlateInput.getText().toString()
                            .trim())) {
                        msg.obj = "请输入车牌号";
                        msg.what = TOAST_MESSAGE;
                        handler.sendMessage(msg);
                        return;
                    } else if ("".equals(this.engineVinInput.getText()
                            .toString().trim())) {
                        msg.obj = "请输入车辆识别代号后六位";
                        msg.what = TOAST_MESSAGE;
                        handler.sendMessage(msg);
                        return;
                    } else if ("".equals(this.engineNoInput.getText()
                            .toString().trim())) {
                        msg.obj = "请输入发动机号后四位";
                        msg.what = TOAST_MESSAGE;

                        handler.sendMessage(msg);
                        return;
                    } else {
                        queryEngine();
                    }
                }
                break;
            case R.id.submit_violation_query_condition:
                if (checkNetwork()) {
                    this.anchorView = v;
                    report.postUserAction(EUserAction._981120103.getNumber());
                    // Runs the same three checks in the same order for the violation panel before
                    // calling queryViolation.
                    if ("".equals(this.violationPlateInput.getText().toString()
                            .trim())) {
                        msg.obj = "请输入车牌号码";
                        msg.what = TOAST_MESSAGE;
                        handler.sendMessage(msg);
                        return;

                    } else if ("".equals(this.violationVinInput.getText()
                            .toString().trim())) {
                        msg.obj = "请输入车辆识别代号后六位";
                        msg.what = TOAST_MESSAGE;
                        handler.sendMessage(msg);
                        return;
                    } else if ("".equals(this.violationEngineInput.getText()
                            .toString().trim())) {
                        msg.obj = "请输入发动机号后四位";
                        msg.what = TOAST_MESSAGE;
                        handler.sendMessage(msg);
                        return;

                    } else {
                        queryViolation();
                    }
                }
                break;
            // Closes the vehicle list popup if it was ever created and is showing.
            case R.id.vehicleclose_window_btn:
                if (vehiclePopup != null) {
                    if (vehiclePopup.isShowing()) {
                        vehiclePopup.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    //机动车信息和交通违法信息的布局和头部内容都全部收起
    public void collapseEngineAndViolationPanels() {
        // Resets the engine and violation panels to the collapsed look: plain icon, black title,
        // hidden body, grey arrow and plain header. It is called when the vehicle panel expands.
        this.engineIcon.setBackgroundResource(R.drawable.engine_icon);
        this.engineTitle.setTextColor(Color.BLACK);
        this.engineLayout.setVisibility(View.GONE);
        this.engineArrow
                .setBackgroundResource(R.drawable.arrow_collapse_gray);
        this.engineHeader
                .setBackgroundResource(R.drawable.vehicle_header_bg);
        this.violationIcon.setBackgroundResource(R.drawable.engine_icon);
        this.violationTitle.setTextColor(Color.BLACK);
        this.violationLayout.setVisibility(View.GONE);
        this.violationArrow
                .setBackgroundResource(R.drawable.arrow_collapse_gray);
        this.violationHeader
                .setBackgroundResource(R.drawable.vehicle_header_bg);
    }

    //机动车头部，车辆信息布局和交通违法信息都处于收回状态的
    public void collapseVehicleAndViolationPanels() {
        // Gives the vehicle and violation panels the same collapsed look; it is called when the
        // engine panel expands.
        this.vehicleIcon.setBackgroundResource(R.drawable.car_icon);
        this.vehicleTitle.setTextColor(Color.BLACK);
        this.vehicleLayout.setVisibility(View.GONE);
        this.vehicleArrow
                .setBackgroundResource(R.drawable.arrow_collapse_gray);
        this.vehicleHeader
                .setBackgroundResource(R.drawable.vehicle_header_bg);
        this.violationIcon.setBackgroundResource(R.drawable.engine_icon);
        this.violationTitle.setTextColor(Color.BLACK);
        this.violationLayout.setVisibility(View.GONE);
        this.violationArrow
                .setBackgroundResource(R.drawable.arrow_collapse_gray);
        this.violationHeader
                .setBackgroundResource(R.drawable.vehicle_header_bg);
    }

    //机动车头部，机动车信息都处于收回状态的
    public void collapseVehicleAndEnginePanels() {
        // Gives the vehicle and engine panels the collapsed look; it is called when the violation
        // panel expands.
        this.vehicleIcon.setBackgroundResource(R.drawable.car_icon);
        this.vehicleTitle.setTextColor(Color.BLACK);
        this.vehicleLayout.setVisibility(View.GONE);
        this.vehicleArrow
                .setBackgroundResource(R.drawable.arrow_collapse_gray);
        this.vehicleHeader.setBackgroundResource(R.drawable.vehicle_header_bg);
        this.engineIcon.setBackgroundResource(R.drawable.engine_icon);
        this.engineTitle.setTextColor(Color.BLACK);
        this.engineLayout.setVisibility(View.GONE);
        this.engineArrow
                .setBackgroundResource(R.drawable.arrow_collapse_gray);
        this.engineHeader.setBackgroundResource(R.drawable.vehicle_header_bg);
    }

    //检查网络是否连接
    public boolean checkNetwork() {
        // Returns false and shows the disconnect message when NetworkUtils reports no network;
        // callers then skip their request.
        boolean result = true;
        if (NetworkUtils.isNetworkUnavailable(this)) {
            NetworkUtils.showMessage(this, getResources().getString(R.string.message_error_net_disconnect));
            result = false;
        }
        return result;
    }

    //将Base64编码的验证码图片解码为Drawable
    public Drawable decodeCaptchaImage(String encodeString) {
        // Turns a Base64 string into a drawable. It decodes the bytes, builds a Bitmap from all of
        // them, passes it through BitmapUtils.processBitmap with 8, then wraps the result.
        byte[] data = Base64.decode(encodeString);
        // BitmapFactory.decodeByteArray returns null when the bytes are not an image it can read,
        // and that null is passed straight to processBitmap.
        Bitmap bitmap = BitmapUtils.processBitmap(
                BitmapFactory.decodeByteArray(data, 0, data.length), 8);
        return new BitmapDrawable(bitmap);
    }

    /**
     * Created as a field initializer with this activity, so it exists before onCreate. onClick
     * sends its validation prompts through it.
     */
    Handler handler = new MotorVehicleInformationHandler(this);

    /**
     * 在onCreate()方法中调用该方法实现相关业务逻辑
     */
    void loadPersonalInfo() {
        // Any exception while building or posting the request is only logged under the class name,
        // and the screen stays as it is.
        try {
            JSONObject params = new JSONObject();
            // Only the phone number is sent. The response is handled by
            // MotorVehiclePersonalInfoCallback.
            params.put("phoneNum", personalInfo.getPhoneNum());

            ApiClient client = ApiClient.getInstance();
            client.post(ApiUrls.findPersonalInfoUrl, params, new MotorVehiclePersonalInfoCallback(
                    this));
        } catch (Exception ex) {
            Log.e("MotorVehicleInformationActivity", "loadPersonalInfo() Exception: " + ex.getMessage());
        }
    }

}
