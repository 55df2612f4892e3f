/*
 * Shows the transfer-out form for the vehicle record passed in the launching Intent under "data",
 * fills the owner fields from it, and shows the certificate inputs that match the record's
 * certificate type. Clicks open the destination picker (request 2) or the certificate-type picker
 * (request 11), close the screen, or submit. onActivityResult either writes the region text or
 * calls selectCardType, which updates cardTypeIndex, cardTypeCode, the label and the visible
 * inputs together. Submitting runs validateBasicInfo, which calls validateCertificate. Only when
 * both pass does goToCertificate copy the form into the record read from the Intent and start
 * CertificateOfRegistry.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 机动车转移登记申报 转出
 */
public class CarChangeOutActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * cardTypeIndex stays 0 unless the record's type or the user's pick sets it, and it selects the prompt text shown when
	 * a certificate number is missing.
	 */
	private EditText certNumber;//证件号码
	private TextView cardTypeView;//证件类型  
	private Button backButton;
	private TextView orgCodeSeparator;//组织机构代码分隔符
	private TextView destinationRegion;//转入地  
	private LinearLayout idCardLayout;
	private TextView ownerName;//车主名称
	private TextView ownerPhone;//车主手机号码
	private EditText ownerAddress;//新车主身份证件地址
	private LinearLayout agentLayout;//代理人边框
	private EditText agentName;//代理人名称
	private EditText agentIdCard;//代理人身份证号
	private EditText agentPhone;//代理人手机号码
	private Button cancelButton;//取消
	private Button nextButton;//下一步
	private EditText otherCertNumber;//证件号码
	private EditText orgCodeCheckDigit;//组织机构代码校验码
	private int cardTypeIndex = 0;
	/**
	 * Defaults to "A", but initViews overwrites it with the record's type code. It is stored by
	 * setZjlx, an empty value blocks submission, and only "A" triggers the 18-character ID pattern
	 * check in validateCertificate.
	 */
	private String cardTypeCode = "A";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_register_out);
		
		initViews();
	}
	
	private void initViews(){
		destinationRegion = (TextView) findViewById(R.id.svri_transfer_destination);
		destinationRegion.setOnClickListener(this);
		idCardLayout = (LinearLayout) findViewById(R.id.ctro_id_card_layout);
		ownerName = (TextView) findViewById(R.id.ctro_vehicle_owner_name);
		backButton = (Button) findViewById(R.id.title_bar_back_btn);
		cardTypeView = (TextView) findViewById(R.id.common_card_type);
		certNumber = (EditText) findViewById(R.id.common_certificate_number);
		orgCodeSeparator = (TextView) findViewById(R.id.common_org_code_separator);
		otherCertNumber = (EditText) findViewById(R.id.ctro_other_certificate_number);
		orgCodeCheckDigit = (EditText) findViewById(R.id.common_org_code_check_digit);
		ownerPhone = (TextView) findViewById(R.id.ctro_vehicle_owner_number);
		ownerAddress = (EditText) findViewById(R.id.ctro_vehicle_owner_idcard_address);
		agentLayout = (LinearLayout) findViewById(R.id.cir_agent_layout);
		agentName = (EditText) findViewById(R.id.ctro_agent_name);
		agentIdCard = (EditText) findViewById(R.id.ctro_agent_id_number);
		agentPhone = (EditText) findViewById(R.id.ctro_agent_phone_number);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		nextButton = (Button) findViewById(R.id.next_button);
		
		backButton.setOnClickListener(this);
		cardTypeView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		// The record is required: without a "data" extra, the getter calls below throw
		// NullPointerException.
		CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
		ownerName.setText(carChange.getJdcsyr());
		ownerPhone.setText(carChange.getYczsjhm());
		certNumber.setText(carChange.getYczsfzmhm());
		addInputWatcher(certNumber);
		addInputWatcher(otherCertNumber);
		addInputWatcher(orgCodeCheckDigit);
		// This label is a default. The lookup below replaces it only when the record's type code
		// equals an entry of the code array; otherwise the label stays "居民身份证" with index 0, and
		// the ID-card branch is taken.
		cardTypeView.setText("居民身份证");
		cardTypeView.setTextColor(Color.parseColor("#2a9cdd"));
		ownerAddress.setText(carChange.getZsdz());
		
		cardTypeCode=carChange.getYczsfzmmc();
		// The two arrays are read by position: the code at i and the name at i describe the same
		// certificate type, so their order must stay matched.
		String[] certValues = getResources().getStringArray(R.array.car_transfer_register_out_card_type_code);
		String[] certNames = getResources().getStringArray(R.array.car_transfer_register_out_card_type_names);
		// The certificate number comes from the record and is shown read-only; the user cannot
		// retype it here.
		certNumber.setEnabled(false);
		for (int i = 0; i < certValues.length; i++) {
            if(certValues[i].equals(carChange.getYczsfzmmc())){
            	  cardTypeView.setText(certNames[i]);
            	  cardTypeIndex = i;
            	  break;
            }
        }
		// The layout is chosen by the displayed label text, not the code, so these literals must
		// match the names array exactly.
		if("居民身份证".equals(cardTypeView.getText().toString().trim())){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.GONE);
			orgCodeSeparator.setVisibility(View.GONE);
			idCardLayout.setVisibility(View.VISIBLE);
			certNumber.setEnabled(false);
			certNumber.setText(carChange.getYczsfzmhm());
		}else if("组织机构代码证书".equals(cardTypeView.getText().toString().trim())){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.VISIBLE);
			agentLayout.setVisibility(View.VISIBLE);
			orgCodeSeparator.setVisibility(View.VISIBLE);
			idCardLayout.setVisibility(View.GONE);
			// The check digit stays editable only when the stored number has no "-", because then
			// it has not been filled in from the record.
			orgCodeCheckDigit.setEnabled(carChange.getYczsfzmhm().indexOf("-") == -1);
			// 号码含"-"时拆分为代码主体和最后一位校验码
			if(carChange.getYczsfzmhm().indexOf("-") != -1){
				// For example, "12345678-9" splits into "12345678" and "9". Only the last
				// character becomes the check digit. Without "-", the check digit stays empty and
				// is left for the user to fill in.
				certNumber.setText(carChange.getYczsfzmhm().substring(0,carChange.getYczsfzmhm().indexOf("-")));
				orgCodeCheckDigit.setText(carChange.getYczsfzmhm().subSequence(carChange.getYczsfzmhm().length()-1, carChange.getYczsfzmhm().length()));
			}else{
				// With no "-", the whole stored number goes into the main field.
				certNumber.setText(carChange.getYczsfzmhm());
			}
		}else if("统一社会信用代码".equals(cardTypeView.getText().toString().trim())){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.VISIBLE);
			orgCodeSeparator.setVisibility(View.GONE);
			idCardLayout.setVisibility(View.GONE);
			orgCodeCheckDigit.setEnabled(false);
			certNumber.setText(carChange.getYczsfzmhm());
		}else if("驻华机构证明".equals(cardTypeView.getText().toString().trim())){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.VISIBLE);
			orgCodeSeparator.setVisibility(View.GONE);
			idCardLayout.setVisibility(View.GONE);
			orgCodeCheckDigit.setEnabled(false);
			certNumber.setText(carChange.getYczsfzmhm());
		}else{
			certNumber.setVisibility(View.GONE);
			otherCertNumber.setVisibility(View.VISIBLE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.GONE);
			orgCodeSeparator.setVisibility(View.GONE);
			otherCertNumber.setText(carChange.getYczsfzmhm());
			otherCertNumber.setEnabled(false);
		}
	}
	/**
	 * Each field gets its own UpperCaseTextWatcher, bound to this activity and that field.
	 */
	private void addInputWatcher(EditText editText){
		editText.addTextChangedListener(new UpperCaseTextWatcher(this, editText));
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_bar_back_btn:
				finish();
				break;
			case R.id.cancel_button:
				finish();
				break;
			case R.id.svri_transfer_destination:
				// onActivityResult matches request code 2 to read the chosen province and city.
				startActivityForResult(new Intent(this, ProvinceSelectActivity.class), 2);
				break;
			case R.id.common_card_type:
				Intent intent = new Intent(this, ChooseCardTypeActivity.class);
	            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// onActivityResult matches request code 11 together with RESULT_OK to apply the
				// chosen type index.
				startActivityForResult(intent, 11);
				break;
			// This case falls through to default, which only breaks, so the fall-through has no
			// effect.
			case R.id.next_button:
				submitForm();
			default:
				break;
		}
	}
	/**
	 * Validation runs before anything is built. An exception while building or starting the next
	 * screen is printed and swallowed, which leaves the user on this form with no message.
	 */
	private void submitForm(){
		if (!validateBasicInfo())
            return;
		try {
			goToCertificate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void goToCertificate(){
		// The record is read again from the Intent, and the values set below go onto this object
		// before it is passed on.
		CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
		carChange.setXcz(ownerName.getText().toString().trim());
		carChange.setZjlx(cardTypeCode);
		carChange.setZjlxValue(cardTypeView.getText().toString().trim());
        // The number is assembled the same way validateCertificate builds cardNo. For example, an
        // organisation code "12345678", the separator view's text and check digit "9" are joined
        // into one string; the other types use a single field.
        String identNo = null;
        if ("居民身份证".equals(cardTypeView.getText().toString()))
        	identNo = certNumber.getText().toString().trim();
        else if ("组织机构代码证书".equals(cardTypeView.getText().toString()))
        	identNo = certNumber.getText().toString().trim()
                    + orgCodeSeparator.getText().toString().trim()
                    + orgCodeCheckDigit.getText().toString().trim();
        else if ("统一社会信用代码".equals(cardTypeView.getText().toString())
        		|| "驻华机构证明".equals(cardTypeView.getText().toString()))
        	identNo = certNumber.getText().toString().trim();
        else
        	identNo = otherCertNumber.getText().toString().trim().trim();
        // The destination is stored as displayed: the province name followed directly by the city
        // name from the picker.
        carChange.setZrd(destinationRegion.getText().toString().trim());
        carChange.setZjhm(identNo);
        carChange.setSjhm(ownerPhone.getText().toString().trim());
        carChange.setAddress(ownerAddress.getText().toString().trim());
        // The agent fields are copied even when the agent section is hidden, so they carry
        // whatever text they hold, possibly empty.
        carChange.setDailiName(agentName.getText().toString().trim());
        carChange.setDailiPhone(agentPhone.getText().toString().trim());
        carChange.setDailiSfz(agentIdCard.getText().toString().trim());
		Intent intent = new Intent(this, CertificateOfRegistry.class);
		intent.putExtra("data", carChange);
        startActivity(intent);
	}
	private boolean validateBasicInfo(){
		// "请选择" is the placeholder text. Until the picker returns a region, the text equals it and
		// submission stops here.
		if(destinationRegion.getText().toString().trim().equals("请选择")){
			showMessage("请选择转入地");
			return false;
		}
		// Checks stop at the first failure and show one message each time. The certificate is
		// checked before the owner's name, phone and address.
		if (!validateCertificate())
            return false;
		if(TextUtils.isEmpty(ownerName.getText().toString().trim())){
			showMessage("请输入车主姓名");
			return false;
		}
		if(TextUtils.isEmpty(ownerPhone.getText().toString().trim())){
			showMessage("请输入车主手机号");
			return false;
		}
		if (!MobileValidator.isMobileNumber(ownerPhone.getText().toString().trim())) {
			showMessage("请输入正确的车主手机号");
			return false;
		}
		if(TextUtils.isEmpty(ownerAddress.getText().toString().trim())){
			showMessage("请输入新车主身份证地址");
			return false;
		}
		// The agent checks run only while the agent section is visible. That is the case for the
		// organisation code certificate, the unified social credit code and the resident-office
		// proof.
		if(agentLayout.getVisibility() == View.VISIBLE){
			if(TextUtils.isEmpty(agentName.getText().toString().trim())){
				showMessage("请输入代理人姓名");
				return false;
			}
			if(TextUtils.isEmpty(agentPhone.getText().toString().trim())){
				showMessage("请输入代理人手机号");
				return false;
			}
			if (!MobileValidator.isMobileNumber(agentPhone.getText().toString().trim())) {
				showMessage("请输入正确的代理人手机号");
				return false;
			}
		}
		return true;
	}
	/**
	 * Returns early for the unified social credit code. Organisation code certificates and
	 * resident-office proofs get the agent ID check here. Every type except the unified social
	 * credit code then reaches the shared non-empty check, and type code "A" also gets the pattern
	 * check.
	 */
	private boolean validateCertificate() {
        String cardNo = null;
        if (TextUtils.isEmpty(cardTypeCode)) {
            showMessage("请选择证件类型");
            return false;
        }
        if ("统一社会信用代码".equals(cardTypeView.getText().toString())) {
        	String code1 = certNumber.getText().toString().trim();
            if (TextUtils.isEmpty(code1)) {
                showMessage("请输入统一社会信用代码");
                return false;
            }
            // Only the length is checked here. For example, any 18 characters pass, while 17
            // characters fail with the 18-digit prompt.
            if (code1.length()!=18) {
                showMessage("请输入18位统一社会信用代码");
                return false;
            }
            return true;
        }else if ("居民身份证".equals(cardTypeView.getText().toString())) {
        	cardNo = certNumber.getText().toString().trim();
        	if ("".equals(cardNo) == false || cardNo != null) {
        	
        		if (TextUtils.isEmpty(certNumber.getText().toString().trim())) {
        			showMessage("请输入身份证！");
                    return false;
                }
                new IdCardValidator();
                try {
                    // A non-empty result means the number is invalid. If validate throws, the
                    // exception is printed and the number counts as passing.
                    String errMsg = IdCardValidator.validate(certNumber.getText().toString().trim());
                    if (!TextUtils.isEmpty(errMsg)) {
                        showMessage("身份证不正确！");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        	}
        	
        	
        } else if ("组织机构代码证书".equals(cardTypeView.getText().toString())
        		|| "驻华机构证明".equals(cardTypeView.getText().toString())) {
            String orgCode1 = certNumber.getText().toString().trim();
            String orgCode2 = orgCodeCheckDigit.getText().toString().trim();
            // The main code is required, and the check digit only for the organisation code. The
            // prompt comes from the array entry at cardTypeIndex.
            if (TextUtils.isEmpty(orgCode1) || ("组织机构代码证书".equals(cardTypeView.getText().toString())
            		&& TextUtils.isEmpty(orgCode2))) {
                // 按证件类型取对应的提示文字
                showMessage(getResources().getStringArray(2131296259)[cardTypeIndex]);
                return false;
            }
            // Unlike goToCertificate, the check digit is not trimmed here. The result is used only
            // for the non-empty check below.
            cardNo = certNumber.getText().toString().trim()
                    + orgCodeSeparator.getText().toString().trim()
                    + orgCodeCheckDigit.getText().toString();	
            // For these two types, the agent's ID is also required and validated. This adds to the
            // agent name and phone checks in validateBasicInfo.
            if (TextUtils.isEmpty(agentIdCard.getText().toString().trim())) {
            	showMessage("请输入代理人身份证");
                return false;
            }
            new IdCardValidator();
            try {
                if (!TextUtils.isEmpty(IdCardValidator.validate(agentIdCard.getText().toString().trim()))) {
                    showMessage("代理人身份证不正确！");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
        	// Every other type reads its number from otherCertNumber.
        	cardNo = otherCertNumber.getText().toString().trim();
        	Log.e("组织机构代码证书", cardNo);
        }
        

        // This catches an empty number for the ID card and the other types. The organisation types
        // already passed their own empty check above.
        if (!(!TextUtils.isEmpty(cardNo))) {
			showMessage(getResources().getStringArray(2131296259)[cardTypeIndex]);
        	return false;
		}
		if ("A".equals(cardTypeCode)) {
			// The pattern accepts 17 digits followed by x or X, or 18 digits. find() searches
			// anywhere in the string, so "110101199001011234" passes and the 17-digit
			// "11010119900101123" fails.
			Pattern p = Pattern.compile("\\d{17}[xX]{1}|\\d{18}");
			Matcher m = p.matcher(cardNo);
			if (!m.find()) {
				showMessage("请准确填写身份证信息");
	        	return false;
			}
        }
        return true;
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with no Intent is ignored, which covers pickers that close without returning
		// data.
		if (data != null) {
			// The region result is accepted whatever the resultCode. Both the province and the
			// city extras must be present, or getName throws.
			if (requestCode == 2) {
				ProvinceInfo pro = (ProvinceInfo)data.getSerializableExtra("proInfo");
				HKCityInfo city = (HKCityInfo)data.getSerializableExtra("cityInfo");
				destinationRegion.setText(pro.getName()+city.getName());
			}else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("result_card_type_index")) {
                	selectCardType(data.getExtras().getInt("result_card_type_index",cardTypeIndex));
                }
            }
		}
	}
	/**
	 * The index must fit both arrays, otherwise IllegalStateException is thrown. Unlike initViews,
	 * this method does not refill, enable or disable the number fields, so their current text
	 * stays. In the last branch idCardLayout is left as it was.
	 */
	private void selectCardType(int index) {
        int certNamesLength = getResources()
                .getStringArray(R.array.car_transfer_register_out_card_type_names).length;
        int certValuesLength = getResources()
                .getStringArray(R.array.car_transfer_register_out_card_type_code).length;
        String[] certValues = getResources().getStringArray(R.array.car_transfer_register_out_card_type_code);
        String[] certNames = getResources().getStringArray(R.array.car_transfer_register_out_card_type_names);
        if (index < 0 || index >= certNamesLength || index >= certValuesLength)
            throw new IllegalStateException("设置证件类型错误，传入非法下标");
        cardTypeIndex = index;
        cardTypeCode = certValues[index];
        cardTypeView.setText(certNames[index]);
        
		if("居民身份证".equals(certNames[index])){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.GONE);
			orgCodeSeparator.setVisibility(View.GONE);
			idCardLayout.setVisibility(View.VISIBLE);
		}else if("组织机构代码证书".equals(certNames[index])){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.VISIBLE);
			agentLayout.setVisibility(View.VISIBLE);
			orgCodeSeparator.setVisibility(View.VISIBLE);
			idCardLayout.setVisibility(View.GONE);
		}else if("统一社会信用代码".equals(certNames[index])){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.VISIBLE);
			orgCodeSeparator.setVisibility(View.GONE);
			idCardLayout.setVisibility(View.GONE);
		}else if("驻华机构证明".equals(certNames[index])){
			certNumber.setVisibility(View.VISIBLE);
			otherCertNumber.setVisibility(View.GONE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.VISIBLE);
			orgCodeSeparator.setVisibility(View.GONE);
			idCardLayout.setVisibility(View.GONE);
		}else{
			certNumber.setVisibility(View.GONE);
			otherCertNumber.setVisibility(View.VISIBLE);
			orgCodeCheckDigit.setVisibility(View.GONE);
			agentLayout.setVisibility(View.GONE);
			orgCodeSeparator.setVisibility(View.GONE);
		}
		// Same highlight colour that initViews applies, marking that a type has been chosen.
		cardTypeView.setTextColor(Color.parseColor("#2a9cdd"));
    }
}
