/*
 * Shows the appointment date from the "date" extra and loads the branch list when the activity
 * opens. onCreate posts an empty JSON object to getAllBrigadeUrl and passes the reply to
 * BrigadeListCallback. requestBrigadeOrder asks getAvailableBrigadeUrl about one branch on a given
 * date, using the business and reason codes from the "trafficViolationOrder" extra, and passes the
 * reply to BrigadeOrderCallback. The two lists start empty.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.TrafficViolationOrderBrigadeAdapter;
import com.talvirio.trafficpolice.model.TrafficViolationBrigade;
import com.talvirio.trafficpolice.model.TrafficViolationBrigadeOrder;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 网点列表界面
 */
public class TrafficViolationOrderBrigadeActivity extends BaseActivity{

    /**
     * 确认按钮
     */
    private Button confirmButton;

    /**
     * 日期显示label
     */
    private TextView dateView;

    /**
     * 网点列表
     */
    ListView brigadeListView;

    /**
     * 预约日期
     */
    String date;


    TrafficViolationOrderBrigadeAdapter brigadeAdapter;


    // 机构网点列表
    ArrayList<TrafficViolationBrigade> brigades = new ArrayList<TrafficViolationBrigade>();

    // 所有订单列表
    ArrayList<TrafficViolationBrigadeOrder> brigadeOrders = new ArrayList<TrafficViolationBrigadeOrder>();

    /**
     * Created with this activity when the object is constructed, before onCreate.
     */
    Handler handler = new BrigadeListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加载主界面
        setContentView(R.layout.activity_traffic_violation_brigade_order);
        TrafficPoliceApplication.getInstance().addActivity(this);

        // The same date string is shown in the label and is available to later requestBrigadeOrder
        // calls through the field.
        date = this.getIntent().getStringExtra("date");
        //绑定控件
        initViews(date);

        //加载机构信息
        JSONObject entity = new JSONObject();
        try {
            // The list request has an empty body; a failure while sending is only logged.
            ApiClient.getInstance().request(ApiUrls.getAllBrigadeUrl, entity, new BrigadeListCallback(this));
        } catch (Exception e) {
            Log.e("VehicleMessageActivity", "loadNoticeByType JSONException：" + e.getMessage());
        }
    }

    /**
     * 绑定控件
     */
    private void initViews(String date) {
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        brigadeListView = (ListView) findViewById(R.id.brigadeListView);
        dateView = (TextView)findViewById(R.id.dateView);
        // The date is appended directly after the prompt text, with no separator.
        dateView.setText("您的预约日期"+date);
        confirmButton.setOnClickListener(new BackClickListener(TrafficViolationOrderBrigadeActivity.this));
    }

    /**
     * 请求网点预约信息列表
     */
    final void requestBrigadeOrder(String date,String brigadeNo) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("yyrq", date);
            // The order is read from the intent on every call. Its ywlx and tsyy are the values
            // startTransgressSelect set ("01" and "1").
            TrafficViolationOrder order =(TrafficViolationOrder)this.getIntent().getSerializableExtra("trafficViolationOrder");
            requestJson.put("ywlx", order.getYwlx());
            requestJson.put("tsyy", order.getTsyy());
            requestJson.put("brigadeNo", brigadeNo);
            // Any exception from put, reading the order or sending the request is caught and only
            // logged, so no request is made.
            ApiClient.getInstance().request(ApiUrls.getAvailableBrigadeUrl, requestJson, new BrigadeOrderCallback(this));
        } catch (Exception e) {
            Log.e("VehicleMessageActivity", "loadNoticeByType JSONException：" + e.getMessage());
        }
    }

}
