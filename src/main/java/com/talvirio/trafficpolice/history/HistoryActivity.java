/*
 * Shows a list of traffic violations for either a vehicle or a driver. onCreate opens a cancelable
 * progress dialog, binds the views and then picks one of three queries from the login type, the
 * intent extras and the title. Each query posts a JSON request whose callback turns the reply into
 * a Message for the shared handler, and the handler fills the list and closes the dialog. The
 * handler, apiClient, violations, personalInfo, bindVehicle, adapter and the views are
 * package-visible so the callbacks and HistoryHandler can reach them.
 */
package com.talvirio.trafficpolice.history;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.ViolationAdapter;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 机动车和驾驶人查询的共同组件类
 */
public class HistoryActivity extends ListActivity implements OnClickListener {
    Context context;
    ListView listView;
    LinearLayout emptyLayout;
    TextView emptyText;
    ProgressDialog progressDialog;
    PersonalInfo personalInfo;
    ModelBindVehicle bindVehicle;
    ViolationAdapter adapter;

    /**
     * Message codes shared with HistoryHandler; the callbacks use the literal values 1 and 3, and
     * what 4 is sent only when the device is offline.
     */
    private final int msgLoaded = 1;
    private final int msgError = 3;
    private final int msgNoNetwork = 4;

    /**
     * Replaced by HistoryHandler on each successful reply; it stays null until the first one.
     */
    List<ViolationModel> violations = null;
    private RelativeLayout backButton;
    private TextView titleView;

    ApiClient apiClient = ApiClient.getInstance(); //http request
    /**
     * Created during construction, so the handler is bound to the looper of the thread that builds
     * the activity.
     */
    Handler handler = new HistoryHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        context = HistoryActivity.this;
        progressDialog = ProgressDialog.show(context, null, "数据加载中...", true, true);

        // bindViews must run first because loadHistory writes the title into titleView.
        bindViews();
        loadHistory();
    }

    private String title;

    void loadHistory() {
        Intent intent = this.getIntent();
        // 标题文字
        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "违法记录";
        }
        titleView.setText(title);
        // 载入历史记录
        if (UserInfoStore.loadUserInfo(context).getLoginType() == 3) {

            // For login type 3, a ModelBindVehicle extra under "mb" selects the bound-vehicle
            // query; without it the driver query runs instead.
            bindVehicle = (ModelBindVehicle) intent.getSerializableExtra("mb");

            if (bindVehicle != null) {
                // 查询机动车违法
                queryVehicleViolations(bindVehicle);
            } else {
                // 查询驾驶人违法
                queryDriverViolations();
            }
        } else {

            // Other login types read the PersonalInfo extra. If the title matches neither query
            // text, no request is sent and the progress dialog stays open until the user cancels
            // it.
            personalInfo = (PersonalInfo) intent.getSerializableExtra("pInfo");

            if ("机动车违法信息".equals(title)) {
                // 查询机动车违法
                queryMotorViolations();
            } else if ("驾驶人违法信息".equals(title)) {
                // 查询驾驶人违法
                queryDriverViolations();
            }
        }
    }

    void bindViews() {
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_list_view);

        listView = getListView();
        View backLayout = findViewById(R.id.head_bar);
        backButton = (RelativeLayout) backLayout.findViewById(R.id.top_back_layout);
        backButton.setOnClickListener(this);
        titleView = (TextView) backLayout.findViewById(R.id.txt_title);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.top_back_layout: {
                finish();
                break;
            }
            default: {
            }
        }
    }


    /**
     * 机动车违法信息查询
     */
    public void queryMotorViolations() {
        // An offline device gets what 4 instead of a request, and HistoryHandler handles that code
        // in its default branch.
        if (NetworkUtils.isOffline(context)) {
            Message msg = handler.obtainMessage();
            msg.what = msgNoNetwork;
            handler.sendMessage(msg);
        } else {
            ApiClient client = ApiClient.getInstance();
            String serviceName = ApiUrls.findVehicleViolationListUrl;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phoneNum", personalInfo.getPhoneNum());

                jsonObject.put("hpzl", personalInfo.getHpzl());
                // The plate number is upper-cased before sending, and null is sent as an empty
                // string; for example "a12345" is sent as "A12345".
                jsonObject.put("hphm", personalInfo.getHphm() == null ? "" : personalInfo.getHphm().toUpperCase());
                jsonObject.put("clsbdh", personalInfo.getClsbdh());
                jsonObject.put("fdjh", personalInfo.getFdjh());
                // 手机设备的唯一识别码
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                jsonObject.put("identifyNo", telephonyManager.getDeviceId());
                jsonObject.put("flag", "2");

                // Uses a freshly fetched ApiClient and hands it to MotorViolationCallback, which
                // parses the reply with that same client.
                client.postRequest(serviceName, jsonObject, new MotorViolationCallback(this, client));
            } catch (Exception ex) {
                Log.e("HistoryActivity", "Exception: " + ex.getMessage());
                // Any exception while building or posting shows the connection error text through
                // NetworkUtils, and no message is sent to the handler.
                NetworkUtils.showMessage(this, getResources().getString(R.string.connection_error_msg));
            }
        }
    }

    /**
     * 根据用户登录卡信息，查询关联后的违法记录
     *
     * @param modelBindVehicle
     */
    public void queryVehicleViolations(ModelBindVehicle modelBindVehicle) {

        if (NetworkUtils.isOffline(context)) {
            Message msg = handler.obtainMessage();
            msg.what = msgNoNetwork;
            handler.sendMessage(msg);
        } else {

            String serviceName = ApiUrls.findVehicleViolationListUrl;

            JSONObject jsonObject = new JSONObject();

            try {
                // The bound-vehicle query identifies the user by the stored userId rather than a
                // phone number, and sends the plate number as stored, without upper-casing.
                jsonObject.put("userId", UserInfoStore.getValue(context, "userId"));
                jsonObject.put("hpzl", modelBindVehicle.hpzl);

                jsonObject.put("hphm", modelBindVehicle.hphm);
                jsonObject.put("clsbdh", modelBindVehicle.clsbdh);
                jsonObject.put("fdjh", modelBindVehicle.fdjh);
                // 手机设备的唯一识别码
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                jsonObject.put("identifyNo", telephonyManager.getDeviceId());
                jsonObject.put("flag", "2");

                // The reply goes to VehicleViolationCallback, which parses it with this activity's
                // apiClient.
                apiClient.postRequest(serviceName, jsonObject, new VehicleViolationCallback(this));

            } catch (Exception ex) {
                Log.e("HistoryActivity", "Exception: " + ex.getMessage());
                NetworkUtils.showMessage(this, getResources().getString(R.string.connection_error_msg));
            }

        }
    }

    /**
     * 驾驶人违法信息查询
     */
    public void queryDriverViolations() {

        if (NetworkUtils.isOffline(context)) {
            Message msg = handler.obtainMessage();
            msg.what = msgNoNetwork;
            handler.sendMessage(msg);
        } else {

            // Login type 3 always queries. Other types need both the licence number and the
            // archive number to differ from the empty string, and a null value passes this check.
            if (UserInfoStore.loadUserInfo(context).getLoginType() == 3
                    || ((!"".equals(personalInfo.getDrvlicense())) && //驾驶证号
                    (!"".equals(personalInfo.getDabh())))) //档案号
            {

                String serviceName = ApiUrls.findDriverViolationListUrl;

                JSONObject jsonObject = new JSONObject();

                try {

                    // Login type 3 takes userId and the licence number from stored preferences.
                    // Other types take the phone number, licence number and archive number from
                    // personalInfo.
                    if (UserInfoStore.loadUserInfo(context).getLoginType() == 3) {
                        jsonObject.put("userId", UserInfoStore.getValue(context, "userId"));
                        jsonObject.put("jszh", UserInfoStore.getValue(context, "drvlicense"));
                    } else {
                        jsonObject.put("phoneNum", personalInfo.getPhoneNum());
                        jsonObject.put("jszh", personalInfo.getDrvlicense());
                        jsonObject.put("dabh", personalInfo.getDabh());
                    }
                    // This query uses postSignedRequest, whereas both vehicle queries use
                    // postRequest.
                    apiClient.postSignedRequest(serviceName, jsonObject, new DriverViolationCallback(this));
                } catch (Exception e) {

                    NetworkUtils.showMessage(this, getResources().getString(R.string.connection_error_msg));

                }

            } else {
                // The dialog is closed here because no handler message will arrive for this case.
                progressDialog.dismiss();
                NetworkUtils.showMessage(this, "驾驶证号或档案号为空");
            }
        }
    }

}
