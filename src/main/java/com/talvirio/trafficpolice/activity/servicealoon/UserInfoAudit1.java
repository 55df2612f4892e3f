/*
 * Collects the applicant's pass number, Chinese name, birthday, travel reason and household
 * district, checks them and posts a check request, then can open UserInfoAudit2 with the collected
 * data. When a phone number is stored, onCreate first requests the user's real-name info, then
 * binds the views. The confirm button runs the pass-number prefix test, the network test and field
 * validation in that order, shows the shared progress dialog and calls submitQuery, whose result
 * goes to UserInfoAuditCheckApplyCallback. openAuditPage turns the current field values into an
 * HKMAExitId and starts the next screen. The birthday comes back either through the date dialog's
 * listener or through the static ActivityUtils.selectedDate, which onRestart reads.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.model.PersonRealInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;
import com.talvirio.trafficpolice.widget.ItemClickCallback;
import com.talvirio.trafficpolice.widget.onVClickListener;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * Travel-reason picks arrive through onItemSelected (ItemSelectListener), and taps on the birthday
 * view arrive through onClick(String, View) (onVClickListener).
 */
public class UserInfoAudit1 extends BaseActivity
        implements View.OnClickListener, ItemSelectListener, onVClickListener, ItemClickCallback {

    /**
     * 取消、查询按钮
     */
    private Button cancelButton, queryButton;
    /**
     * 出境事由选择区域
     */
    private RelativeLayout regionLayout;
    /**
     * 出境事由显示文本框
     */
    private TextView regionText;
    /**
     * 选择列表对话框
     */
    AlterListDialog picker;
    /**
     * 选择的出境事由
     */
    private String selectedRegion = "";
    /**
     * 户口所在地选择区域
     */
    private LinearLayout districtLayout;
    /**
     * 户口所在地文本框
     */
    TextView districtText;
    /**
     * 通行证号、姓名、生日
     */
    SearchView passNoView, birthdayView;
    private SearchView nameView;

    private final int msgSuccess = 1;
    private final int msgFail = 2;

    /**
     * Built in the constructor with a reference to this activity, so it exists before onCreate
     * runs.
     */
    Handler handler;

    List<PersonRealInfo> personList;
    String remark = "";

    /**
     * Shared by showLoading and resetAndShowLoading. It is created on first use as indeterminate
     * and cancelable, and the same instance is shown again on later uses.
     */
    ProgressDialog progressDialog;

    /**
     * Filled by createDatePickerDialog with today's date in GMT+8; month is zero-based as in
     * android.text.format.Time, so March is 2.
     */
    int year;
    int month;
    int monthDay;

    public UserInfoAudit1() {
        handler = new UserInfoAuditHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_audit1);
        ExitConfirmDialog.addActivity(this);
        // Real-name info is requested only when the stored PersonalInfo has a non-empty phone
        // number. This runs before initViews, so the loading dialog appears before any view is
        // bound.
        if (!"".equals(UserInfoStore.loadUserInfo(this).getPhoneNum()))
            loadUserInfo();
        initViews();
    }

    private void initViews() {
        cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);

        queryButton = findViewById(R.id.confirmButton);
        queryButton.setOnClickListener(this);

        regionText = findViewById(R.id.regionTv);
        regionLayout = findViewById(R.id.regionLay);
        regionLayout.setOnClickListener(this);

        districtText = findViewById(R.id.districtTv);
        districtLayout = findViewById(R.id.cityLay);
        districtLayout.setOnClickListener(this);

        passNoView = findViewById(R.id.pnsearch);
        nameView = findViewById(R.id.fullname);
        birthdayView = findViewById(R.id.birthdateValue);
        birthdayView.setOnVClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Boolean isWxzh = false;
        switch (v.getId()) {
            case R.id.cancelButton:
                ExitConfirmDialog.finishCurrent();
                break;
            case R.id.confirmButton:
                isWxzh = passNoView.getText().toUpperCase().startsWith("W")
                        || passNoView.getText().toUpperCase().startsWith("C");
                // The pass number must start with W or C in either case, because it is upper-cased
                // first. For example, "c123" passes and "H123" shows a toast and stops before any
                // network or field check.
                if (!(passNoView.getText().toUpperCase().startsWith("W")
                        || passNoView.getText().toUpperCase().startsWith("C"))) {
                    Toast.makeText(this, "请输入正确的通行证号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Order matters: no loading dialog is shown and no request is sent unless there is
                // a network and every required field is filled.
                if (checkNetwork()) {
                    if (validateInput()) {
                        resetAndShowLoading();
                        submitQuery();
                    }
                }
                break;
            case R.id.regionLay:
                // A new list dialog is built on each tap, and this activity receives the choice;
                // picker always points to the latest dialog, which onItemSelected hides.
                picker = new AlterListDialog(this);
                picker.setItemListener(this);
                picker.setData(CodeDictionary.travelPurposeList());
                break;
            case R.id.cityLay:
                picker = new AlterListDialog(this);
                picker.setTitle("选择地区");
                // The district list reports to a separate callback, so onItemSelected in this
                // class only ever handles travel reasons.
                picker.setItemListener(new UserInfoAuditInputCallback(this));
                picker.setData(CodeDictionary.guangdongCityList());
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemSelected(String location) {
        selectedRegion = location;
        picker.hide();
        regionText.setText(location);
    }

    /**
     * Checks travel reason, pass number, name and birthday in that order and shows a toast only
     * for the first empty one. The district is not required.
     */
    private boolean validateInput() {
        boolean flag = false;
        if (CommonUtils.isEmpty(selectedRegion)) {
            showToast(getString(R.string.entry_type_not_null));
        } else if (CommonUtils.isEmpty(passNoView.getText())) {
            showToast(getString(R.string.pass_no_null));
        } else if (CommonUtils.isEmpty(nameView.getText())) {
            showToast(getString(R.string.fullname_not_null));
        } else if (CommonUtils.isEmpty(birthdayView.getText().toString())) {
            showToast(getString(R.string.birthdate_not_null));
        } else {
            flag = true;
        }

        return flag;
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // ActivityUtils.selectedDate is a static hand-off filled by another screen. It is cleared
        // after use so that a later restart does not apply it again.
        if (!CommonUtils.isEmpty(ActivityUtils.selectedDate)) {
            this.birthdayView.setTexg(ActivityUtils.selectedDate);
            ActivityUtils.selectedDate = "";
        }

    }

    /**
     * The pass number is upper-cased and the name is URL-encoded as UTF-8 before being put in the
     * JSON. userID uses the stored userId, or the stored userTel when userId is blank, which is
     * the same rule loadUserInfo uses. A JSON or encoding exception is only logged, and then no
     * request is posted.
     */
    private void submitQuery() {
        JSONObject params = new JSONObject();
        try {
            params.put("ZJHM", passNoView.getText().toUpperCase());// 证件号码
            params.put("CSRQ", birthdayView.getText());// 出生日期
            params.put("ZWXM", URLEncoder.encode(nameView.getText(), "utf-8"));// 申请人中文姓名

            if (CodeDictionary.cityAdminCode(districtText.getText().toString().trim()) != "")
                params.put("HKSZD", CodeDictionary.cityAdminCode(districtText.getText().toString().trim()));// 户口所在地
            if (!BlankChecker.isBlank(UserInfoStore.getValue(getApplicationContext(), "userId")))
                params.put("userID", UserInfoStore.getValue(getApplicationContext(), "userId"));
            else
                params.put("userID", UserInfoStore.getValue(getApplicationContext(), "userTel"));

            ApiClient.getInstance().post(ApiUrls.checkApply4Url, params, new UserInfoAuditCheckApplyCallback(this));
        } catch (Exception e) {
            Log.e("Exception", "Exception：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void resetAndShowLoading() {
        // Hides the soft keyboard before the dialog covers the form.
        ActivityUtils.hideSoftInput(this);
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, null, getString(R.string.network_processing), true, true);
        else
            progressDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation instead of finishing, and returning true consumes the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ExitConfirmDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(String text, View v) {
        Dialog d = createDatePickerDialog();
        d.show();
    }

    protected Dialog createDatePickerDialog() {
        // Uses the GMT+8 zone, so the dialog opens on today's date there. The picked date is
        // handled by UserInfoAuditDateListener.
        Time t = new Time("GMT+8");
        t.setToNow();
        year = t.year;
        month = t.month;
        monthDay = t.monthDay;
        return new DatePickerDialog(this, new UserInfoAuditDateListener(this), year, month, monthDay);
    }

    /**
     * tgg counts as true only when it equals "true" ignoring case; any other value gives false.
     * QZZL is set only when non-empty. The stored phone number fills both LXDH and SJHM, which
     * UserInfoAudit2 uses to prefill its two phone fields. The record goes to UserInfoAudit2 as
     * the serializable extra "exit".
     */
    final void openAuditPage(String QZZL, String rcode, String tgg) {
        boolean togetherGoHKGMAC = false;
        if (tgg.equalsIgnoreCase("true"))
            togetherGoHKGMAC = true;
        PersonalInfo info = UserInfoStore.loadUserInfo(getApplicationContext());

        HKMAExitId input = new HKMAExitId();
        if (!CommonUtils.isEmpty(QZZL)) input.setQZZL(QZZL);
        input.setZJHM(passNoView.getText().toUpperCase()); // 证件号码
        input.setCSRQ(birthdayView.getText().toString()); // 出生日期
        input.setZWXM(nameView.getText());
        input.setCJSY(selectedRegion); // 出境事由
        input.setTogetherGoHKGMAC(togetherGoHKGMAC);// 港澳同行
        input.setLXDH(info.getPhoneNum()); // 联系电话
        input.setSJHM(info.getPhoneNum());
        input.setRCODE(rcode);

        Intent intent = new Intent(getApplicationContext(), UserInfoAudit2.class);
        intent.putExtra("exit", input);
        this.startActivity(intent);
    }

    /**
     * 检查是否有网络
     *
     * @return 有网络时为 true
     */
    private boolean checkNetwork() {
        boolean flag = true;
        // When the network is unavailable, shows the tip and returns false, so the caller sends
        // nothing.
        if (NetworkUtils.isNetworkUnavailable(this)) {
            flag = false;
            NetworkUtils.showNoNetworkTip(this, getResources().getString(R.string.error_internet));
        }
        return flag;
    }

    /**
     * Shows the loading dialog, then posts the user id, chosen by the same userId-or-userTel rule
     * as submitQuery, with catalogy "1". The reply goes to UserInfoAuditPersonRealInfoCallback,
     * and any exception is only printed.
     */
    private void loadUserInfo() {
        showLoading();
        try {
            JSONObject par = new JSONObject();
            if (!BlankChecker.isBlank(UserInfoStore.getValue(getApplicationContext(), "userId")))
                par.put("userID", UserInfoStore.getValue(getApplicationContext(), "userId"));
            else
                par.put("userID", UserInfoStore.getValue(getApplicationContext(), "userTel"));
            par.put("catalogy", "1");
            ApiClient.getInstance().post(ApiUrls.findPersonalRealInfoUrl, par, new UserInfoAuditPersonRealInfoCallback(this));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Same as resetAndShowLoading, except that it does not hide the keyboard.
     */
    private void showLoading() {
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, null, getString(R.string.network_processing), true, true);
        else
            progressDialog.show();
    }
}
