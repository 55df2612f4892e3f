/*
 * Collects the new owner's details for the record passed in as the "data" extra, checks them, and
 * sends an indicator-number check before opening the next screen. initViews fills in the original
 * owner's name and phone from that record. It shows the transfer-place row only when getYewuType()
 * is 0153 or 0155. Choosing a card type returns an index that setCardType turns into
 * cardTypeIndex, cardTypeCode and a set of visible inputs, and the validation, request and
 * response methods read whichever inputs that type uses. Submitting runs validateInput, builds the
 * JSON request and hands it to CarOwnerSubmitTask; handleVerifyResponse copies the reply and the
 * form into the record and starts SelectActivity or CertificateOfRegistry.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.servicealoon.ProvinceSelectActivity;
import com.talvirio.trafficpolice.examined.newcar.activity.ChooseCardTypeActivity;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.model.ProvinceInfo;
import com.talvirio.trafficpolice.utils.IdCardValidator;
import com.talvirio.trafficpolice.utils.MobileValidator;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so a single onClick routes the back, close, submit,
 * transfer-place and card-type views by id.
 */
public class CarOwnerActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 转入地布局
     */
    private LinearLayout transferLayout;
    /**
     * 新车主信息布局
     */
    private LinearLayout newOwnerLayout;
    /**
     * 证件类型索引
     */
    private int cardTypeIndex = 0;

    /**
     * Code for the selected card type, taken from R.array.card_codes at cardTypeIndex; sent as
     * "xczsfzmmc" and stored with setZjlx. If it is empty, validateCardNumber fails, and the value
     * "A" switches on the 18-character ID pattern check.
     */
    private String cardTypeCode = "A";
    /***********************所属的转入地***********************/
    private TextView transferPlaceView;
    private Button backButton;
    private EditText indicatorNumber;
    private TextView cardTypeView;
    private EditText idNumberInput;
    /**
     * Shown only for the 组织机构代码证书 and 驻华机构证明 types; its text is placed between the two typed parts
     * when the number is joined.
     */
    private TextView codePartView;
    /**
     * Read only for card types that match none of the named branches, which is the case where
     * setCardType shows it instead of idNumberInput.
     */
    private EditText creditCodeInput;
    private EditText secondCodeInput;
    private EditText newOwnerPhone;
    private EditText originalOwnerPhone;
    private EditText addressInput;
    private LinearLayout agentLayout;
    private EditText agentNameInput;
    private EditText agentIdInput;
    private EditText agentPhoneInput;
    private TextView originalOwnerView;
    private Button closeButton;
    private Button submitButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there would
        // otherwise return null.
        setContentView(R.layout.activity_car_owner);
        initViews();
    }

    private void initViews() {
        newOwnerLayout = (LinearLayout) findViewById(R.id.layout_new_owner);
        transferLayout = (LinearLayout) findViewById(R.id.transfer_layout);
        transferPlaceView = (TextView) findViewById(R.id.tv_transPlace);
        transferPlaceView.setOnClickListener(this);
        backButton = (Button) findViewById(R.id.titleLeft);
        indicatorNumber = (EditText) findViewById(R.id.et_indicatorNumber);
        cardTypeView = (TextView) findViewById(R.id.et_cardType);
        idNumberInput = (EditText) findViewById(R.id.et_cardId);
        codePartView = (TextView) findViewById(R.id.et_cardSort);
        creditCodeInput = (EditText) findViewById(R.id.et_creditCode);
        secondCodeInput = (EditText) findViewById(R.id.et_secondNumber);
        newOwnerPhone = (EditText) findViewById(R.id.et_newMobilePhoneNumber);
        addressInput = (EditText) findViewById(R.id.et_cardAddress);
        originalOwnerView = (TextView) findViewById(R.id.tv_owner);
        originalOwnerPhone = (EditText) findViewById(R.id.et_mobilePhoneNumber);
        agentLayout = (LinearLayout) findViewById(R.id.agent_layout);
        agentNameInput = (EditText) findViewById(R.id.et_agentName);
        agentIdInput = (EditText) findViewById(R.id.et_agentCardId);
        agentPhoneInput = (EditText) findViewById(R.id.et_agentMobilePhoneNumber);
        closeButton = (Button) findViewById(R.id.btn_close);
        submitButton = (Button) findViewById(R.id.btn_submit);

        backButton.setOnClickListener(this);
        cardTypeView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // 主要信息填写block
        Intent mintent = getIntent();
        // The caller must supply a CarChange under "data"; the original owner's name and phone
        // below are read from it straight away.
        CarChange carChange = (CarChange) mintent.getSerializableExtra("data");
        originalOwnerView.setText(carChange.getJdcsyr());
        originalOwnerPhone.setText(carChange.getYczsjhm());

        // The same watcher type is attached to each number input, and each watcher is given its
        // own EditText.
        watchInput(idNumberInput);
        watchInput(creditCodeInput);
        watchInput(secondCodeInput);

        if (carChange.getYewuType().equals("0153") || carChange.getYewuType().equals("0155")){
            transferLayout.setVisibility(View.VISIBLE);
        }else {
            transferLayout.setVisibility(View.GONE);
        }

        if (carChange.getYewuType().equals("0154") || carChange.getYewuType().equals("0155")){
        }

        // The label starts on the resident ID type to match the default code "A", but setCardType
        // is not called here, so which inputs are visible depends on the layout until a type is
        // picked.
        cardTypeView.setText("居民身份证");
        cardTypeView.setTextColor(Color.parseColor("#2a9cdd"));
    }

    private void watchInput(EditText inputText) {
        // Each call registers an extra listener, so calling it twice on one input would attach two
        // watchers.
        inputText.addTextChangedListener(new CarOwnerPlateWatcher(this, inputText));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 2 is matched in onActivityResult, which builds the transfer-place text
            // from the returned province and city.
            case R.id.tv_transPlace:
                Intent transProIntent = new Intent(this, ProvinceSelectActivity.class);
                startActivityForResult(transProIntent, 2);
                break;

            case R.id.titleLeft:
                finish();
                break;

            case R.id.btn_close:
                finish();
                break;

            case R.id.et_cardType:
                Intent cardTypeIntent = new Intent(this, ChooseCardTypeActivity.class);
                // Request code 11 brings back the chosen index under "result_card_type_index".
                cardTypeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(cardTypeIntent, 11);
                break;

            case R.id.btn_submit:
                verifyAndSubmit();
                break;
        }
    }

    /**
     * Nothing is sent unless every check passes, and the progress dialog is shown only after
     * validation succeeds.
     */
    private void verifyAndSubmit() {
        if (!validateInput()) {
            return;
        }
        showProgressDialog("正在验证");
        // The AtomicInteger starts at 3 and is passed to the task together with the request.
        startVerify(buildRequestJson(), new AtomicInteger(3));
    }

    /**
     * Joins the card number from whichever inputs the current type uses and puts "zbbh",
     * "xczsfzmhm" and "xczsfzmmc" into a new object. If any step throws, the stack trace is
     * printed and null is returned.
     */
    private JSONObject buildRequestJson() {
        JSONObject mother = null;
        try {
            String idCardNum = "";
            if ("居民身份证".equals(cardTypeView.getText().toString())) {
                // Only the resident ID is upper-cased, so a trailing lowercase x is sent as X.
                idCardNum = idNumberInput.getText().toString().trim().toUpperCase();
            } else if ("组织机构代码证书".equals(cardTypeView.getText().toString()) || "驻华机构证明".equals(cardTypeView.getText().toString())) {
                // For example, a first part "12345678", a separator text "-" and a second part "9"
                // give "12345678-9".
                idCardNum = idNumberInput.getText().toString().trim() + codePartView.getText().toString().trim()
                        + secondCodeInput.getText().toString().trim();
            } else if ("统一社会信用代码".equals(cardTypeView.getText().toString())) {
                idCardNum = idNumberInput.getText().toString().trim();
            } else {
                idCardNum = creditCodeInput.getText().toString().trim().trim();
            }

            mother = new JSONObject();
            mother.put("zbbh", indicatorNumber.getText().toString().trim());
            mother.put("xczsfzmhm", idCardNum);
            mother.put("xczsfzmmc", cardTypeCode);
        } catch (Exception e1) {
            e1.printStackTrace();
            mother = null;
        }
        return mother;
    }

    /**
     * 启动个人指标验证请求
     */
    final void startVerify(final JSONObject request, final AtomicInteger retryWrapper) {
        new CarOwnerSubmitTask(this, request, retryWrapper).execute();
    }

    /**
     * 处理个人指标验证接口返回内容
     *
     * @param result
     * @throws JSONException
     */
    final void handleVerifyResponse(String result) throws JSONException {
        JSONObject detail = new JSONObject(result);
        String sfgq = detail.getString("sfgq");
        // When "sfgq" is "1", a toast is shown and nothing is stored or opened.
        if (sfgq.equals("1")) {
            showToast("指标号已过期");
        } else {

            String zbgqrq = detail.getString("zbgqrq");
            String sfzmmc = detail.getString("sfzmmc");
            String sfzmhm = detail.getString("sfzmhm");

            String tsyy = detail.getString("tsyy");

            // The record is read again from the launching intent, so the values set below go onto
            // that object and then travel to the next screen as the "data" extra.
            CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");

            carChange.setZrd(transferPlaceView.getText().toString().trim());//转入地

            carChange.setZbgqrq(zbgqrq);//指标过期日期
            carChange.setSfzmmc(sfzmmc);//证书名称
            carChange.setSfzmhm(sfzmhm);//证书号码
            carChange.setTsyy(tsyy);
            carChange.setSfgq(sfgq);//是否过期
            carChange.setZbhm(indicatorNumber.getText().toString().trim());//指标号码
            carChange.setZjlx(cardTypeCode);//证件类型
            carChange.setZjlxValue(cardTypeView.getText().toString().trim());

            // Repeats the joining used in buildRequestJson, except the resident ID is not
            // upper-cased here, so the stored number keeps the case that was typed.
            String idCardNum = "";
            if ("居民身份证".equals(cardTypeView.getText().toString())) {
                idCardNum = idNumberInput.getText().toString().trim();
            } else if ("组织机构代码证书".equals(cardTypeView.getText().toString()) || "驻华机构证明".equals(cardTypeView.getText().toString())) {
                idCardNum = idNumberInput.getText().toString().trim() + codePartView.getText().toString().trim()
                        + secondCodeInput.getText().toString().trim();
            } else if ("统一社会信用代码".equals(cardTypeView.getText().toString())) {
                idCardNum = idNumberInput.getText().toString().trim();
            } else {
                idCardNum = creditCodeInput.getText().toString().trim().trim();
            }

            carChange.setZjhm(idCardNum);//证件号码
            carChange.setSjhm(newOwnerPhone.getText().toString().trim());//手机号码
            carChange.setAddress(addressInput.getText().toString().trim());//通讯地址
            carChange.setDailiName(agentNameInput.getText().toString().trim());//代理人姓名
            carChange.setDailiPhone(agentPhoneInput.getText().toString().trim());//代理人电话
            carChange.setDailiSfz(agentIdInput.getText().toString().trim());//代理人身份证号码
            carChange.setYczsjhm(originalOwnerPhone.getText().toString().trim());//原车主手机号码

            Intent intent;
            // Only a getYewuTypeValue() of 转移迁入 leads to SelectActivity; every other value goes to
            // CertificateOfRegistry.
            if (carChange.getYewuTypeValue().equals("转移迁入")) {

                intent = new Intent(this, SelectActivity.class);   //跳转转入表单选择界面
            } else {
                intent = new Intent(this, CertificateOfRegistry.class);
            }
            intent.putExtra("data", carChange);
            startActivity(intent);
        }
    }

    /**
     * 输入框校验
     */
    private boolean validateInput() {
        if (transferLayout.getVisibility() == View.VISIBLE) {

            // "请选择" is treated as the placeholder, meaning no place has been chosen yet.
            if (transferPlaceView.getText().toString().trim().equals("请选择")) {
                showToast("请选择转入地");
                return false;
            }
        }
        if (TextUtils.isEmpty(indicatorNumber.getText().toString())) {
            showToast("请输入中小客车指标号码");
            return false;
        }
        // The card checks run before any phone checks, so a bad card number is reported first.
        if (!validateCardNumber()) {
            return false;
        }
        if (newOwnerLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(newOwnerPhone.getText().toString().trim())) {
            showToast("请输入新车主手机号");
            return false;
        }
        if (TextUtils.isEmpty(originalOwnerPhone.getText().toString().trim())) {
            showToast("原车主手机号不能为空");
            return false;
        }
        // Comparison is on trimmed text, so "13800000000 " and "13800000000" count as the same
        // number.
        if (newOwnerLayout.getVisibility() == View.VISIBLE
                && newOwnerPhone.getText().toString().trim().equals(originalOwnerPhone.getText().toString().trim())) {
            showToast("新旧车主手机号不能相同");
            return false;
        }
        if (originalOwnerPhone.getVisibility() == View.VISIBLE && !MobileValidator.isMobileNumber(originalOwnerPhone.getText().toString().trim())) {
            showToast("请输入正确的原车主手机号");
            return false;
        }
        if (newOwnerLayout.getVisibility() == View.VISIBLE && !MobileValidator.isMobileNumber(newOwnerPhone.getText().toString().trim())) {
            showToast("请输入正确的新车主手机号");
            return false;
        }
        if (TextUtils.isEmpty(addressInput.getText().toString().trim())) {
            showToast("请输入新车主身份证地址");
            return false;
        }
        if (agentLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(agentNameInput.getText().toString().trim())) {
                showToast("请输入代理人姓名");
                return false;
            }
            if (TextUtils.isEmpty(agentPhoneInput.getText().toString().trim())) {
                showToast("请输入代理人手机号");
                return false;
            }
            if (!MobileValidator.isMobileNumber(agentPhoneInput.getText().toString().trim())) {
                showToast("请输入正确的代理人手机号");
                return false;
            }
            // Only the original owner's phone is compared with the agent's; the new-owner phone is
            // not compared here.
            if (originalOwnerPhone.getText().toString().trim().equals(agentPhoneInput.getText().toString().trim())) {
                showToast("原车主与代理人手机号不能相同");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true straight away for the credit-code type once it has checked the 18-character
     * length and the agent's ID. The other types fall through to the shared empty check at the
     * end. A non-empty result from IdCardValidator.validate means the ID is rejected; if validate
     * throws, the stack trace is printed and the check counts as passed.
     */
    private boolean validateCardNumber() {
        String idCardNum = "";
        if (TextUtils.isEmpty(cardTypeCode)) {
            showToast("请选择证件类型");
            return false;
        } else if ("统一社会信用代码".equals(cardTypeView.getText().toString())) {
            idCardNum = idNumberInput.getText().toString().trim();
            if (TextUtils.isEmpty(idCardNum)) {
                showToast("请输入统一社会信用代码");
                return false;
            } else if (idCardNum.length() != 18) {
                showToast("请输入18位统一社会信用代码");
                return false;
            }
            if (TextUtils.isEmpty(agentIdInput.getText().toString().trim())) {
                showToast("请输入代理人身份证");
                return false;
            }
            try {
                String idLastCode = IdCardValidator.validate(agentIdInput.getText().toString().trim());
                if (!TextUtils.isEmpty(idLastCode)) {
                    showToast("代理人身份证不正确！");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if ("居民身份证".equals(cardTypeView.getText().toString())) {
            idCardNum = idNumberInput.getText().toString().trim();
            if (!idCardNum.equals("") || idCardNum != null) {
                if (TextUtils.isEmpty(idNumberInput.getText().toString().trim())) {
                    showToast("请输入身份证！");
                    return false;
                }
                IdCardValidator idCardValidator = new IdCardValidator();

                try {
                    String idLastCode = IdCardValidator.validate(idNumberInput.getText().toString().trim());
                    if (!TextUtils.isEmpty(idLastCode)) {
                        showToast("身份证不正确！");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("组织机构代码证书".equals(cardTypeView.getText().toString()) || "驻华机构证明".equals(cardTypeView.getText().toString())) {
            String firstNum = idNumberInput.getText().toString().trim();
            String secondNum = secondCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(firstNum) || TextUtils.isEmpty(secondNum)) {
                // The message is the R.array.card_names entry at cardTypeIndex, so it follows the
                // same order as the card type arrays.
                showToast(getResources().getStringArray(R.array.card_names)[cardTypeIndex]);
                return false;
            }
            idCardNum = idNumberInput.getText().toString().trim() + codePartView.getText().toString().trim()
                    + secondCodeInput.getText().toString();
            if (TextUtils.isEmpty(agentIdInput.getText().toString().trim())) {
                showToast("请输入代理人身份证");
                return false;
            }
            IdCardValidator idCardValidator = new IdCardValidator();
            try {
                String idLastCode = IdCardValidator.validate(agentIdInput.getText().toString().trim());
                if (!TextUtils.isEmpty(idLastCode)) {
                    showToast("代理人身份证不正确！");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Types without a named branch read only creditCodeInput, and the empty check below
            // still applies to them.
            idCardNum = creditCodeInput.getText().toString().trim();
        }
        if (TextUtils.isEmpty(idCardNum)) {
            showToast(getResources().getStringArray(R.array.card_names)[cardTypeIndex]);
            return false;
        } else if ("A".equals(cardTypeCode)) {
            // Because find() is used, the pattern only has to appear somewhere in the text.
            // "11010519491231002X" matches as 17 digits followed by X.
            Pattern p = Pattern.compile("\\d{17}[xX]{1}|\\d{18}");
            Matcher m = p.matcher(idCardNum);
            if (!m.find()) {
                showToast("请准确填写身份证信息");
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A cancelled picker that returns no intent leaves the current selection unchanged.
        if (intent != null) {
            // resultCode is not checked for this request; both "proInfo" and "cityInfo" must be
            // present, and their names are joined with nothing in between.
            if (requestCode == 2) {//转入地址
                ProvinceInfo proInfo = (ProvinceInfo) intent.getSerializableExtra("proInfo");
                HKCityInfo cityInfo = (HKCityInfo) intent.getSerializableExtra("cityInfo");
                transferPlaceView.setText(proInfo.getName() + cityInfo.getName());
            } else if (requestCode == 11) {//证件类型
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (intent == null) {
                    return;
                }
                Bundle b = intent.getExtras();
                if (b == null) {
                    return;
                }
                if (!b.containsKey("result_card_type_index")) {
                    return;
                }
                // The current index is passed as the default, although the containsKey check above
                // means the stored value is always used.
                setCardType(b.getInt("result_card_type_index", cardTypeIndex));
            }
        }
    }

    /**
     * 设置所选证件类型并切换对应的输入框
     *
     * @param index 被选中的证件下标
     */
    private void setCardType(int index) {
        // The card_types and card_codes arrays must stay in the same order, because one index
        // selects both the label and the code.
        String[] cardTypetName = this.getResources().getStringArray(R.array.card_types);
        String[] cardCodes = this.getResources().getStringArray(R.array.card_codes);
        // An out-of-range index throws instead of leaving the label and the code out of step.
        if (index < 0 || index >= cardTypetName.length || index >= cardCodes.length) {
            throw new IllegalStateException("设置证件类型错误，传入非法下标");
        }
        cardTypeIndex = index;
        cardTypeCode = cardCodes[index];
        cardTypeView.setText(cardTypetName[index]);
        // The resident ID type, and any type without a named branch, shows the new-owner row and
        // hides the agent row. The organisation and credit-code types do the reverse, which turns
        // the new-owner phone checks off and the agent checks on in validateInput.
        if ("居民身份证".equals(cardTypetName[index])) {
            idNumberInput.setVisibility(View.VISIBLE);
            creditCodeInput.setVisibility(View.GONE);
            secondCodeInput.setVisibility(View.GONE);
            agentLayout.setVisibility(View.GONE);
            codePartView.setVisibility(View.GONE);
            newOwnerLayout.setVisibility(View.VISIBLE);
        } else if ("组织机构代码证书".equals(cardTypetName[index])) {
            idNumberInput.setVisibility(View.VISIBLE);
            creditCodeInput.setVisibility(View.GONE);
            secondCodeInput.setVisibility(View.VISIBLE);
            agentLayout.setVisibility(View.VISIBLE);
            codePartView.setVisibility(View.VISIBLE);
            newOwnerLayout.setVisibility(View.GONE);
        } else if ("统一社会信用代码".equals(cardTypetName[index])) {
            idNumberInput.setVisibility(View.VISIBLE);
            creditCodeInput.setVisibility(View.GONE);
            secondCodeInput.setVisibility(View.GONE);
            agentLayout.setVisibility(View.VISIBLE);
            codePartView.setVisibility(View.GONE);
            newOwnerLayout.setVisibility(View.GONE);
        } else if ("驻华机构证明".equals(cardTypetName[index])) {
            idNumberInput.setVisibility(View.VISIBLE);
            creditCodeInput.setVisibility(View.GONE);
            secondCodeInput.setVisibility(View.VISIBLE);
            agentLayout.setVisibility(View.VISIBLE);
            codePartView.setVisibility(View.VISIBLE);
            newOwnerLayout.setVisibility(View.GONE);
        } else {
            idNumberInput.setVisibility(View.GONE);
            creditCodeInput.setVisibility(View.VISIBLE);
            secondCodeInput.setVisibility(View.GONE);
            agentLayout.setVisibility(View.GONE);
            codePartView.setVisibility(View.GONE);
            newOwnerLayout.setVisibility(View.VISIBLE);
        }
        // Keeps the same highlight colour that initViews gives the default label.
        cardTypeView.setTextColor(Color.parseColor("#2a9cdd"));
    }
}
