/*
 * Collects a user's ID number, Chinese name and user type, plus the extra details each type needs,
 * checks them and posts them to the checkUser4Url endpoint. The ReserveInfo passed in the intent
 * under "info" is shared state: validateForm writes the type code and the type-specific fields
 * into it, onItemSelected writes the household-district code into it, and submitAudit reads them
 * back to build the JSON body. One AlterListDialog serves two pickers, and pickerMode records
 * which one is open so the chosen text lands in the right place. A submit needs a network
 * connection and then a passing form before the progress dialog and the request start.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ActivityUtils;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ItemSelectListener so the shared picker dialog reports each choice back through
 * onItemSelected.
 */
public class GZNoUserInfoAuditActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener {

    EditText idNumberInput;
    EditText chineseSurnameInput;
    EditText chineseGivenNameInput;
    TextView userTypeView;
    TextView householdDistrictView;
    EditText socialSecurityInput;
    EditText relativeSurnameInput;
    EditText relativeGivenNameInput;
    EditText relativeIdNumberInput;
    EditText relativeSocialSecurityInput;
    EditText companyCodeInput;
    LinearLayout employeeLayout;
    LinearLayout residentLayout;
    LinearLayout hkMacauLayout;
    LinearLayout spouseLayout;
    LinearLayout guangdongResidentLayout;

    String selectedType = "";

    /**
     * Booking data read from the intent; validateForm and submitAudit call its setters and getters
     * directly, so the extra must be present.
     */
    ReserveInfo reserveInfo;

    /**
     * Created on the first submit and reused on later ones; it is indeterminate and cancelable.
     */
    ProgressDialog progressDialog;

    /**
     * A single dialog instance is reused for both the user-type list and the household-district
     * list, and each opening replaces its title and data.
     */
    private AlterListDialog pickerDialog;
    private final int initialMode = 1;
    // 1: user type picker, 2: household district picker
    private int pickerMode = initialMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903313);

        initViews();

        // Read after initViews; no field of it is touched until a submit or a district pick.
        reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");

        // Registers this screen with ExitConfirmDialog, whose finishCurrent is what the back
        // button calls.
        ExitConfirmDialog.addActivity(this);
    }

    private void initViews() {
        idNumberInput = (EditText) findViewById(R.id.idNumberInput);
        chineseSurnameInput = (EditText) findViewById(R.id.chineseSurnameInput);
        chineseGivenNameInput = (EditText) findViewById(R.id.chineseGivenNameInput);
        userTypeView = (TextView) findViewById(R.id.user_type_input);
        // Both the label and the value view open the user-type picker, and onClick handles the two
        // ids in one case.
        findViewById(R.id.txt_user_type).setOnClickListener(this);
        userTypeView.setOnClickListener(this);
        employeeLayout = (LinearLayout) findViewById(R.id.employee_info_layout);
        guangdongResidentLayout = (LinearLayout) findViewById(R.id.guangdong_resident_layout);
        residentLayout = (LinearLayout) findViewById(R.id.resident_info_layout);
        hkMacauLayout = (LinearLayout) findViewById(R.id.hk_macau_layout);
        spouseLayout = (LinearLayout) findViewById(R.id.spouse_layout);
        householdDistrictView = (TextView) findViewById(R.id.household_district_input);
        socialSecurityInput = (EditText) findViewById(R.id.social_security_input);
        relativeSurnameInput = (EditText) findViewById(R.id.spouse_surname_input);
        relativeGivenNameInput = (EditText) findViewById(R.id.spouse_given_name_input);
        relativeIdNumberInput = (EditText) findViewById(R.id.spouse_id_number_input);
        relativeSocialSecurityInput = (EditText) findViewById(R.id.spouse_social_security_input);
        companyCodeInput = (EditText) findViewById(R.id.company_code_input);

        householdDistrictView.setOnClickListener(this);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                ExitConfirmDialog.finishCurrent();
                break;
            case R.id.btn_submit:
                // The && short-circuits: with no network the form is not validated and no field
                // toast appears, and only a passing form shows the dialog and sends.
                if (checkNetworkAvailable() && validateForm()) {
                    showProgressDialog();
                    submitAudit();
                }
                break;
            case R.id.txt_user_type:
            case R.id.user_type_input:
                // Set before the dialog is built or reused so onItemSelected sends the chosen text
                // to the user-type view.
                pickerMode = initialMode;
                // The first open constructs the dialog; later opens reload this title and the type
                // list, because the district picker may have replaced them, and then call
                // showAgain.
                if (pickerDialog == null) {
                    pickerDialog = new AlterListDialog(this);
                    pickerDialog.setData(CodeDictionary.identityTypeList());
                    pickerDialog.setTitle(getString(2131165954));
                    pickerDialog.setItemListener(this);
                } else {
                    pickerDialog.setTitle(getString(2131165954));
                    pickerDialog.setData(CodeDictionary.identityTypeList());
                    pickerDialog.showAgain();
                }
                break;
            case R.id.household_district_input:
                // Mode 2 routes the next choice to the household-district view and to the HKSZD
                // code in reserveInfo.
                pickerMode = 2;
                if (pickerDialog == null) {
                    pickerDialog = new AlterListDialog(this);
                    pickerDialog.setData(getCityList());
                    pickerDialog.setTitle(getString(2131165946));
                    pickerDialog.setItemListener(this);
                } else {
                    pickerDialog.setTitle(getString(2131165946));
                    pickerDialog.setData(getCityList());
                    pickerDialog.showAgain();
                }
                break;
        }
    }

    Handler handler = new GZNoUserInfoAuditHandler(this);

    /**
     * Builds the request body from the form and from reserveInfo, which validateForm has just
     * filled, so it must run only after validateForm returns true.
     */
    private void submitAudit() {
        PersonalInfo userInfoById = UserInfoStore.loadUserInfo(getApplicationContext());
        JSONObject param = new JSONObject();
        // The ID number is upper-cased, so a final check letter typed as x is sent as X, and the
        // type code sent is the one validateForm stored.
        try {
            // 用户手机号
            param.put("loginMobile",
                    UserInfoStore.getValue(getApplicationContext(), "userTel"));
            // 身份证号
            param.put("SFZH", idNumberInput.getText().toString().toUpperCase());
            // 用户类型
            param.put("USERTYPE", reserveInfo.getUSERTYPE());

            // Chinese names are percent-encoded as UTF-8 before going into the JSON, so a
            // two-character surname becomes six %XX triples, 18 characters; the relative's names
            // are encoded the same way and sent only when validateForm stored non-empty values.
            try{
                // 中文姓 和 中文名
                param.put("ZWX", URLEncoder.encode(chineseSurnameInput.getText().toString(),"utf-8"));
                param.put("ZWM", URLEncoder.encode(chineseGivenNameInput.getText().toString(),"utf-8"));

                // 关系人中文姓
                if (!CommonUtils.isEmpty(reserveInfo.getGXRZWX())) {
                    param.put("GXRZWX", URLEncoder.encode(reserveInfo.getGXRZWX(),"utf-8"));
                }

                // 关系人中文名
                if (!CommonUtils.isEmpty(reserveInfo.getGXRZWM())) {
                    param.put("GXRZWM", URLEncoder.encode(reserveInfo.getGXRZWM(),"utf-8"));
                }


            } catch ( UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this is not expected; if it were thrown,
                // the name fields after the failing call would be left out while the rest of the
                // body is still sent.
                e.printStackTrace() ;
            }
            // 个人社保号
            if (!CommonUtils.isEmpty(reserveInfo.getGRSBH())) {
                // The optional fields from here on go out only when non-empty; validateForm resets
                // them to "" first, so a value from an earlier attempt under another user type is
                // not sent again.
                param.put("GRSBH", reserveInfo.getGRSBH());
            }
            // 单位组织机构代码
            if (!CommonUtils.isEmpty(reserveInfo.getDWZZJGDM())) {
                param.put("DWZZJGDM", reserveInfo.getDWZZJGDM());
            }
            // 关系人个人社保号
            if (!CommonUtils.isEmpty(reserveInfo.getGXRGRSBH())) {
                param.put("GXRGRSBH", reserveInfo.getGXRGRSBH());
            }
            // 关系人身份证号
            if (!CommonUtils.isEmpty(reserveInfo.getGXRSFZH())) {
                param.put("GXRSFZH", reserveInfo.getGXRSFZH());
            }
            // 户口所在地
            if (!CommonUtils.isEmpty(reserveInfo.getHKSZD())
                    && "广东省非广州市户籍人员".equals(userTypeView.getText().toString())) {
                // validateForm does not reset HKSZD, so it is also gated on the displayed user
                // type, and a district picked before switching to another type stays out of the
                // body.
                param.put("HKSZD", reserveInfo.getHKSZD());
            }

            param.put("userID", UserInfoStore.getValue(this, "userId"));

            Log.e("JSONObject", "jo fields = " + param.length());
            // The response goes to UserInfoAuditCallback together with the personal info loaded at
            // the top of this method.
            ApiClient.getInstance().postJson(ApiUrls.checkUser4Url, param,
                    new UserInfoAuditCallback(this, userInfoById));

        } catch (JSONException e) {
            // A JSONException here ends the body build, and no request is sent.
            Log.e("Exception", "Exception：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard, then shows the dialog, building it once and showing the same
     * instance again on later submits.
     */
    private void showProgressDialog() {
        ActivityUtils.hideKeyboard(this);
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null,
                    getString(2131165478), true, true);
        } else {
            progressDialog.show();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and leaves
     * isValid false; passing checks also write USERTYPE and the type-specific fields into
     * reserveInfo for submitAudit.
     */
    private boolean validateForm() {
        boolean isValid = false;
        String userType = userTypeView.getText().toString();
        // The ID is checked for presence and then for format with CommonUtils.isIdCard, and the
        // surname and given name share one message.
        if (CommonUtils.isEmptyValue(idNumberInput.getText())) {
            showToast(getString(2131165736));
        } else if (!CommonUtils.isIdCard(idNumberInput.getText().toString())) {
            showToast(getString(2131165889));
        } else if (CommonUtils.isEmpty(chineseSurnameInput.getText().toString())) {
            showToast(getString(2131165606));
        } else if (CommonUtils.isEmpty(chineseGivenNameInput.getText().toString())) {
            showToast(getString(2131165606));
        } else if (userType.equals(getString(2131165954))) {
            showToast(getString(2131165954));
        } else if (!userType.equals(getString(2131165954))) {
            // Stores the code for the chosen text and resets every type-specific field to ""
            // before the branch below refills the ones it needs; for example, after a failed
            // attempt as an employed person with a social security number entered, switching to
            // the Hong Kong/Macau business type leaves GRSBH empty.
            reserveInfo.setUSERTYPE(CodeDictionary.identityTypeCode(userType));
            reserveInfo.setDWZZJGDM("");
            reserveInfo.setGRSBH("");
            reserveInfo.setGXRZWX("");
            reserveInfo.setGXRZWM("");
            reserveInfo.setGXRSFZH("");
            reserveInfo.setGXRGRSBH("");
            // The Hong Kong/Macau business type needs a company code that passes
            // CommonUtils.isPlateNumber, and only then is it stored as DWZZJGDM.
            if (userType.equals("港澳商务备案人员")) {
                String companyCode = companyCodeInput.getText().toString();
                if (CommonUtils.isEmpty(companyCode)) {
                    showToast("请填写公司单位组织机构代码或统一社会信用代码");
                } else if (!CommonUtils.isPlateNumber(companyCode)) {
                    showToast(getString(2131165734));
                } else {
                    reserveInfo.setDWZZJGDM(companyCode);
                    isValid = true;
                }
            } else if (userType.equals("就业人员")) {
                String socialSecurity = socialSecurityInput.getText().toString();
                if (CommonUtils.isEmpty(socialSecurity)) {
                    showToast("请填社保账号");
                } else {
                    reserveInfo.setGRSBH(socialSecurity);
                    isValid = true;
                }
            } else if (userType.equals("广东省非广州市户籍人员")) {
                String householdDistrict = householdDistrictView.getText().toString();
                if (CommonUtils.isEmpty(householdDistrict)) {
                    showToast("请选择户口所在地");
                } else {
                    isValid = true;
                }
            } else if (!userType.equals("在读大学生") && !userType.equals("60岁以上老人") && !userType.equals("就近换发证件人员") && !userType.equals("持居住证人员")) {
                String relativeSurname = relativeSurnameInput.getText().toString();
                if (CommonUtils.isEmpty(relativeSurname)) {
                    showToast("请填关系人中文姓");
                } else {
                    reserveInfo.setGXRZWX(relativeSurname);
                    String relativeName = relativeGivenNameInput.getText().toString();
                    if (CommonUtils.isEmpty(relativeName)) {
                        showToast("请填关系人中文姓名");
                    } else {
                        reserveInfo.setGXRZWM(relativeName);
                        String relativeIdNumber = relativeIdNumberInput.getText().toString();
                        if (CommonUtils.isEmpty(relativeIdNumber)) {
                            showToast("请填关系人身份证号码");
                        } else {
                            reserveInfo.setGXRSFZH(relativeIdNumber);
                            if (userType.equals("非广州市户籍就业人员配偶") || userType.equals("非广州市户籍就业人员子女")) {
                                String relativeSocialSecurity = relativeSocialSecurityInput.getText().toString();
                                if (CommonUtils.isEmpty(relativeSocialSecurity)) {
                                    showToast("请填关系人社保");
                                } else {
                                    reserveInfo.setGXRGRSBH(relativeSocialSecurity);
                                    isValid = true;
                                }
                            } else {
                                isValid = true;
                            }
                        }
                    }
                }
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Returns false and shows a network toast when NetworkUtils reports no connection; onClick
     * runs this before validation.
     */
    private boolean checkNetworkAvailable() {
        boolean result = true;
        if (NetworkUtils.isNetworkUnavailable(this)) {
            NetworkUtils.showNetworkToast(this, getResources().getString(2131165577));
            result = false;
        }
        return result;
    }

    private void showToast(String warning) {
        Toast.makeText(this, warning, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(String value) {
        // The dialog is dismissed first in either mode, and pickerMode, set when the dialog was
        // opened, decides where the value goes.
        pickerDialog.dismiss();
        switch (pickerMode) {
            case initialMode:
                // Each user type shows its own set of the five optional sections and hides the
                // rest; for example, employed shows only employeeLayout, and the spouse and child
                // types show residentLayout and spouseLayout.
                userTypeView.setText(value);
                if (value.equals("港澳商务备案人员")) {
                    hkMacauLayout.setVisibility(View.VISIBLE);
                    residentLayout.setVisibility(View.GONE);
                    employeeLayout.setVisibility(View.GONE);
                    spouseLayout.setVisibility(View.GONE);
                    guangdongResidentLayout.setVisibility(View.GONE);
                } else if (value.equals("就业人员")) {
                    hkMacauLayout.setVisibility(View.GONE);
                    residentLayout.setVisibility(View.GONE);
                    employeeLayout.setVisibility(View.VISIBLE);
                    spouseLayout.setVisibility(View.GONE);
                    guangdongResidentLayout.setVisibility(View.GONE);
                } else if (value.equals("在读大学生") || value.equals("持居住证人员") ||
                        value.equals("60岁以上老人") || value.equals("就近换发证件人员")) {
                    hkMacauLayout.setVisibility(View.GONE);
                    residentLayout.setVisibility(View.GONE);
                    employeeLayout.setVisibility(View.GONE);
                    spouseLayout.setVisibility(View.GONE);
                    guangdongResidentLayout.setVisibility(View.GONE);
                } else if (value.equals("非广州市户籍就业人员配偶") ||
                        value.equals("非广州市户籍就业人员子女")) {
                    hkMacauLayout.setVisibility(View.GONE);
                    residentLayout.setVisibility(View.VISIBLE);
                    employeeLayout.setVisibility(View.GONE);
                    spouseLayout.setVisibility(View.VISIBLE);
                    guangdongResidentLayout.setVisibility(View.GONE);
                } else if (value.equals("广东省非广州市户籍人员")) {
                    hkMacauLayout.setVisibility(View.GONE);
                    residentLayout.setVisibility(View.GONE);
                    employeeLayout.setVisibility(View.GONE);
                    spouseLayout.setVisibility(View.GONE);
                    guangdongResidentLayout.setVisibility(View.VISIBLE);
                } else {
                    hkMacauLayout.setVisibility(View.GONE);
                    residentLayout.setVisibility(View.VISIBLE);
                    employeeLayout.setVisibility(View.GONE);
                    spouseLayout.setVisibility(View.GONE);
                    guangdongResidentLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Maps each of the twenty names from getCityList to the six-digit HKSZD code that
                // submitAudit sends, so picking 深圳市 stores 440300; the branches follow the list's
                // order, and a name with no branch leaves the previous code in reserveInfo.
                householdDistrictView.setText(value);
                if (value.equals("韶关市")) {
                    reserveInfo.setHKSZD("440200");
                } else if (value.equals("深圳市")) {
                    reserveInfo.setHKSZD("440300");
                } else if (value.equals("珠海市")) {
                    reserveInfo.setHKSZD("440400");
                } else if (value.equals("汕头市")) {
                    reserveInfo.setHKSZD("440500");
                } else if (value.equals("佛山市")) {
                    reserveInfo.setHKSZD("440600");
                } else if (value.equals("江门市")) {
                    reserveInfo.setHKSZD("440700");
                } else if (value.equals("湛江市")) {
                    reserveInfo.setHKSZD("440800");
                } else if (value.equals("茂名市")) {
                    reserveInfo.setHKSZD("440900");
                } else if (value.equals("肇庆市")) {
                    reserveInfo.setHKSZD("441200");
                } else if (value.equals("惠州市")) {
                    reserveInfo.setHKSZD("441300");
                } else if (value.equals("梅州市")) {
                    reserveInfo.setHKSZD("441400");
                } else if (value.equals("汕尾市")) {
                    reserveInfo.setHKSZD("441500");
                } else if (value.equals("河源市")) {
                    reserveInfo.setHKSZD("441600");
                } else if (value.equals("阳江市")) {
                    reserveInfo.setHKSZD("441700");
                } else if (value.equals("清远市")) {
                    reserveInfo.setHKSZD("441800");
                } else if (value.equals("东莞市")) {
                    reserveInfo.setHKSZD("441900");
                } else if (value.equals("中山市")) {
                    reserveInfo.setHKSZD("442000");
                } else if (value.equals("潮州市")) {
                    reserveInfo.setHKSZD("445100");
                } else if (value.equals("揭阳市")) {
                    reserveInfo.setHKSZD("445200");
                } else if (value.equals("云浮市")) {
                    reserveInfo.setHKSZD("445300");
                }
                break;
        }
    }

    /**
     * Builds a fresh list on each call, in the order the district picker shows; a new entry also
     * needs a matching branch in onItemSelected, or picking it would not set HKSZD.
     */
    private List<String> getCityList() {
        List<String> cities = new ArrayList<>();
        cities.add("韶关市");
        cities.add("深圳市");
        cities.add("珠海市");
        cities.add("汕头市");
        cities.add("佛山市");
        cities.add("江门市");
        cities.add("湛江市");
        cities.add("茂名市");
        cities.add("肇庆市");
        cities.add("惠州市");
        cities.add("梅州市");
        cities.add("汕尾市");
        cities.add("河源市");
        cities.add("阳江市");
        cities.add("清远市");
        cities.add("东莞市");
        cities.add("中山市");
        cities.add("潮州市");
        cities.add("揭阳市");
        cities.add("云浮市");
        return cities;
    }
}
