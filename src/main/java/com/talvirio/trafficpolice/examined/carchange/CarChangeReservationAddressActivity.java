/*
 * Lets the user book a reservation in two steps. First it builds a query from the intent's "data"
 * extra and sends it, with a retry count, through FetchAddressTask. It filters the returned dates
 * and offers them in an AddressPickerDialog. When a date is chosen it sends a second request, with
 * the "submitcarinfo" extra's clcd, through FetchBranchTask and fills the list with the
 * substations it returns. The package-private fields and methods are shared with the listener and
 * task objects, each of which receives this activity.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.adapter.ExaminedApplyOfficerAdapter;
import com.talvirio.trafficpolice.examined.dialog.AddressPickerDialog;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.examined.entity.SubstationInfo;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.PubAuth;
import com.talvirio.trafficpolice.utils.DateUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarChangeReservationAddressActivity extends BaseActivity {
    private Button backButton;
    private Button submitButton;
    TextView dateText;
    private LinearLayout substationLayout;
    private ListView listView;
    ExaminedApplyOfficerAdapter adapter;
    ProgressDialog progressDialog;
    private JSONObject queryJson;
    private JSONObject submitJson;
    /**
     * When non-null, loadData reuses this response instead of querying again, and onResume skips
     * loading altogether.
     */
    String cachedResponse;
    /**
     * Created on first use and then reused, so later responses only replace its entries.
     */
    AddressPickerDialog dateDialog;
    /**
     * Read once in onCreate from the "submitcarinfo" extra. Its clcd goes into the submit request,
     * and fillSubmitInfo fills in this same object.
     */
    private SubmitCarInfo carInfo;

    /**
     * Given to the date dialog so that a tap on a date reaches this activity.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ReservationDateItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examined_car_change_reservation_address);
        carInfo = getIntent().getParcelableExtra("submitcarinfo");
        bindViews();
        initListeners();
        // It cannot be cancelled by the user, so it stays visible until code such as
        // onDateSelected dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while nothing is cached, so returning to the screen does not repeat the
        // query.
        if (cachedResponse == null) {
            loadData();
        }
    }

    private void bindViews() {
        backButton = (Button) findViewById(R.id.carappiont_back_btn);
        submitButton = (Button) findViewById(R.id.carappiont_search_btn);
        dateText = (TextView) findViewById(R.id.carappiont_date);
        substationLayout = (LinearLayout) findViewById(R.id.carappiont_date_layout);
        listView = (ListView) findViewById(R.id.carappiont_listview);
    }

    private void initListeners() {
        backButton.setOnClickListener(new ReservationAddressBackListener(this));
        submitButton.setOnClickListener(new ReservationAddressCloseListener(this));
        dateText.setOnClickListener(new ReservationAddressRefreshListener(this));
        substationLayout.setOnClickListener(new ReservationAddressSearchListener(this));

        adapter = new ExaminedApplyOfficerAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ReservationAddressItemClickListener(this));
    }

    /**
     * Checks the network first and, if it is down, shows a message without starting a task. The
     * progress dialog is shown only if it is not already up, so repeated calls do not stack it.
     * The AtomicInteger is handed to the task unchanged; the callers in this class start it at 3.
     */
    void executeRequest(JSONObject requestJson, AtomicInteger retry) {
        if (NetworkUtils.isNetworkUnavailable(this)) {
            showMessage("网络出现异常，请检查您的网络");
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            new FetchAddressTask(this, requestJson, retry).execute();

        }
    }

    /**
     * A cached response is replayed with showDialog true, so the picker opens again without a
     * request.
     */
    final void loadData() {
        if (cachedResponse != null) {
            handleTimesResponse(cachedResponse, true);
        } else {
            buildQueryParams();
            executeRequest(queryJson, new AtomicInteger(3));
        }
    }

    private void buildQueryParams() {
        // Built only once and reused afterwards. If the intent lacks "data", a toast is shown and
        // the query carries only auth.
        if (queryJson == null) {
            queryJson = new JSONObject();
            try {
                queryJson.put("auth", PubAuth.getPubAuthJsonStr().toString());
                Intent i = getIntent();
                if (i != null && i.getExtras().containsKey("data")) {
                    CarChange carChange = (CarChange) i.getSerializableExtra("data");
                    queryJson.put("tsyy", carChange.getTsyy());
                    queryJson.put("zbgqrq", carChange.getZbgqrq());
                    queryJson.put("ywlx", carChange.getYewuType());
                } else {
                    Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A "body" array is filtered by date. A "body" object yields its single yyrq with no
     * filtering. A body of any other type does nothing. JSONObject.get never returns null, since a
     * JSON null comes back as JSONObject.NULL.
     */
    void handleTimesResponse(String response, boolean showDialog) {
        try {
            JSONObject json = new JSONObject(response);
            List<String> dates = new ArrayList<String>();
            boolean containsBody = json.has("body");
            if(containsBody){
                Object body = json.get("body");
                if (body != null) {
                    if (body instanceof JSONArray) {
                        JSONArray array = new JSONObject(response).getJSONArray("body");
                        if (array != null) {
                            dates = filterAvailableDates(array);
                            showDateDialog(dates,showDialog);
                        } else {
                            showMessage("获取时间失败");
                            throw new RuntimeException("===获取时间：转换body失败");
                        }
                    }else if(body instanceof JSONObject){
                        dates.add(json.getJSONObject("body").getString("yyrq"));
                        showDateDialog(dates,showDialog);
                    }
                }
            }else{
                showMessage("获取时间失败");
                // Both this throw and any parse error are caught at the end of the method, so they
                // only stop processing and print a stack trace.
                throw new RuntimeException("===获取时间：转换body失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps each entry whose yyrq is not in order after changedDate, as judged by
     * DateUtils.isDateInOrder. changedDate is the first ten characters of the extra's zbgqrq. If
     * reading it fails, it stays null and is still passed on.
     */
    private List<String> filterAvailableDates(JSONArray array) {
        List<String> dates = new ArrayList<String>();
        JSONObject subJson = null;
        String currentDate = DateUtils.currentTimestamp();
        String changedDate = null;
        try{
            SubmitCarInfo carInfo = getIntent().getParcelableExtra("submitcarinfo");
            changedDate = carInfo.getZbgqrq().substring(0,10);
        }catch(Exception e){
            e.printStackTrace();
        }
        for (int index = 0; index < array.length(); index++) {
            try {
                // Takes the fourth dash-separated field of the timestamp as the hour. For example,
                // "09" gives 9, so all entries are checked, while "14" gives 14, so entry 0 is
                // dropped. A NumberFormatException here is not a JSONException, so it escapes the
                // loop and reaches the catch in handleTimesResponse.
                int hour = Integer.parseInt(currentDate.split("-")[3]);
                if (hour < 12) {
                    subJson = array.getJSONObject(index);
                    if(!DateUtils.isDateInOrder(changedDate,subJson.getString("yyrq"))){
                        dates.add(subJson.getString("yyrq"));
                    }
                } else {
                    // From noon on, the first offered date is skipped
                    if (index != 0) {
                        subJson = array.getJSONObject(index);
                        if(!DateUtils.isDateInOrder(changedDate,subJson.getString("yyrq"))){
                            dates.add(subJson.getString("yyrq"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns null rather than an empty list when nothing passes, and that null is what
        // showDateDialog hands to the dialog.
        return dates.size() == 0 ? null : dates;
    }

    private void showDateDialog(List<String> dates,boolean showDialog) {
        if (dateDialog == null) {
            dateDialog = new AddressPickerDialog(this,itemClickListener);
        }
        dateDialog.setAddresses(dates);
        // With showDialog false, only the dialog's entries are updated, without opening it.
        if (showDialog) {
            dateDialog.show();
        }
    }

    /**
     * A null date just dismisses the progress dialog. Any other date starts the substation request
     * with three retries.
     */
    final void onDateSelected(String date) {
        if (date == null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            buildSubmitParams(date);
            executeSubmit(submitJson,new AtomicInteger(3));
        }
    }

    private void buildSubmitParams(String date) {
        // Rebuilt on every call so that the request always carries the latest chosen date.
        submitJson = new JSONObject();
        try {
            submitJson.put("auth",PubAuth.getPubAuthJsonStr().toString());
            submitJson.put("yyrq", date);
            submitJson.put("clcd",carInfo.getClcd());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same network and progress steps as executeRequest, but runs FetchBranchTask.
     */
    final void executeSubmit(JSONObject requestJson,AtomicInteger retry){
        if (NetworkUtils.isNetworkUnavailable(this)) {
            showMessage("网络出现异常，请检查您的网络");
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            new FetchBranchTask(this, requestJson, retry).execute();
        }
    }

    /**
     * Throws JSONException if "body" is missing or is not an array, or if any entry lacks a key.
     * The adapter is changed only after all entries parse, so a failure leaves the old list in
     * place.
     */
    final void showSubstations(String response) throws JSONException{
        List<SubstationInfo> list = new ArrayList<SubstationInfo>();
        JSONObject json = new JSONObject(response);
        JSONArray array = json.getJSONArray("body");
        for (int index = 0; index < array.length(); index++) {
            json = array.getJSONObject(index);
            SubstationInfo info = parseSubstation(json);
            list.add(info);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    private SubstationInfo parseSubstation(JSONObject json) throws JSONException{
        SubstationInfo info = new SubstationInfo();
        info.setFsbh(json.getString("fsbh"));
        info.setFslxdh(json.getString("fslxdh"));
        info.setFsmc(json.getString("fsmc"));
        info.setJd(json.getString("jd"));
        info.setSykys(json.getString("sykys"));
        info.setWd(json.getString("wd"));
        info.setXzq(json.getString("xzq"));
        info.setFsdz(json.getString("fsdz"));
        // The value stored under "sykyzsmc" fills the sykysmc field.
        info.setSykysmc(json.getString("sykyzsmc"));
        return info;
    }

    /**
     * Changes the activity's own carInfo object and returns it. The date comes from the trimmed
     * text of dateText, not from the picker value. If the intent has no "submitcarinfo" extra, it
     * shows a toast and returns null.
     */
    SubmitCarInfo fillSubmitInfo(SubstationInfo selectedInfo) {
        Intent i = getIntent();
        SubmitCarInfo carInfo = null;
        if (i != null && i.getExtras().containsKey("submitcarinfo")) {
            carInfo = this.carInfo;
            carInfo.setFsbh(selectedInfo.getFsbh());
            carInfo.setYyrq(dateText.getText().toString().trim());
            carInfo.setYydz(selectedInfo.getFsdz());
            carInfo.setFsmc(selectedInfo.getFsmc());
        } else {
            Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show();
        }
        return carInfo;
    }

}
