/*
 * Collects the new owner's details for a vehicle transfer and passes them on to the
 * registration-certificate screen. The CarChange in the "data" extra supplies the original owner's
 * name and phone, and its business-type code decides whether the destination row is shown. Tapping
 * the destination or the ID type opens a child screen (request 2 or 11), and onActivityResult
 * writes the choice back; selectCardType then shows or hides the ID, organization-code, agent and
 * new-owner phone rows. On submit, validateInputs checks the visible fields in a fixed order, and
 * collectDataAndGo builds the ID number from the fields the chosen type uses, writes everything
 * into the CarChange read again from the extra, and starts CertificateOfRegistry.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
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
 * 过户
 *
 */
public class CarTransferActivity extends BaseActivity implements View.OnClickListener{

	private Button backButton;	// 返回按钮
	private TextView destinationText, orgCodeMiddleText;		// 转入地、证件号码（组织机构代码证）的中线
	private EditText idNumberEdit, orgIdEdit, orgCodeLastEdit, newOwnerNameEdit, newOwnerPhoneEdit,
		newOwnerAddressEdit, originalPhoneEdit,	agentNameEdit, agentIdEdit, agentPhoneEdit;
	private TextView addressLabel, cardTypeText;
	private TextView originalOwnerText;		// 原车主姓名
	private LinearLayout newOwnerNameLayout, newOwnerPhoneLayout, destinationLayout, agentLayout;
	private Button cancelButton, nextButton;
	
	/**
	 * Index into the other_card_type_* resource arrays. validateIdentity also uses it to pick the
	 * hint from other_card_type_hints when the number is empty.
	 */
	private int cardTypeIndex = 0;  // 证件类型的索引
	/**
	 * Only the code "A" gets the 18-character ID pattern check in validateIdentity; selectCardType
	 * replaces this value from other_card_type_codes.
	 */
	private String cardTypeCode = "A";  // 证件类型的代码
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_examined_car_transfer);
		initViews();
	}
	
	private void initViews(){
		newOwnerNameLayout = (LinearLayout) findViewById(R.id.llayout_car_transfer_new_owner_name);
		newOwnerPhoneLayout = (LinearLayout) findViewById(R.id.llayout_car_transfer_new_owner_phone);
		destinationLayout = (LinearLayout) findViewById(R.id.llayout_car_transfer_destination);
		destinationText = (TextView) findViewById(R.id.tv_car_transfer_destination);
		destinationText.setOnClickListener(this);
		newOwnerNameEdit = (EditText) findViewById(R.id.edt_car_transfer_new_owner_name);
		backButton = (Button) findViewById(R.id.bt_comm_back);
		cardTypeText = (TextView) findViewById(R.id.tv_car_transfer_card_type);
		idNumberEdit = (EditText) findViewById(R.id.edt_car_transfer_idnumber);
		orgCodeMiddleText = (TextView) findViewById(R.id.tv_car_transfer_org_code_center);
		orgIdEdit = (EditText) findViewById(R.id.edt_car_transfer_org_id);
		orgCodeLastEdit = (EditText) findViewById(R.id.edt_car_transfer_org_last);
		newOwnerAddressEdit = (EditText) findViewById(R.id.edt_car_transfer_owner_address);
		newOwnerPhoneEdit = (EditText) findViewById(R.id.edt_car_transfer_new_owner_phone);
		originalOwnerText = (TextView) findViewById(R.id.tv_car_transfer_original_owner);
		originalPhoneEdit = (EditText) findViewById(R.id.edt_car_transfer_original_phone);
		agentLayout = (LinearLayout) findViewById(R.id.llayout_car_transfer_agent);
		agentNameEdit = (EditText) findViewById(R.id.edt_car_transfer_agent_name);
		agentIdEdit = (EditText) findViewById(R.id.edt_car_transfer_agent_id);
		agentPhoneEdit = (EditText) findViewById(R.id.edt_car_transfer_agent_phone);
		cancelButton = (Button) findViewById(R.id.bt_action_cancel);
		nextButton = (Button) findViewById(R.id.bt_action_submit);
		addressLabel = (TextView) findViewById(R.id.tv_car_transfer_owner_address);
		
		backButton.setOnClickListener(this);
		cardTypeText.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		
		Intent getIntent = getIntent();
		// The "data" extra is required, because its getters are called straight away; without it
		// the first call throws NullPointerException.
		CarChange carChange = (CarChange) getIntent.getSerializableExtra("data");
		originalOwnerText.setText(carChange.getJdcsyr());
		originalPhoneEdit.setText(carChange.getYczsjhm());
		
		// Each of the three number fields gets its own watcher instance, bound to that field.
		addInputWatcher(idNumberEdit);
		addInputWatcher(orgIdEdit);
		addInputWatcher(orgCodeLastEdit);
		
		// Only business types 0153 and 0155 show the destination row, and validateInputs asks for
		// a destination only while the row is visible.
		if(carChange.getYewuType().equals("0153") || carChange.getYewuType().equals("0155")){
			destinationLayout.setVisibility(View.VISIBLE);
		}else {
			destinationLayout.setVisibility(View.GONE);
		}
		
		if(carChange.getYewuType().equals("0154")){
		}else if(carChange.getYewuType().equals("0155")){
			
		}
		// The label starts as the resident ID card, which matches the default code "A". Row
		// visibility is not set here, so it stays as the layout defines it until selectCardType
		// runs.
		cardTypeText.setText("居民身份证");
		cardTypeText.setTextColor(Color.parseColor("#2a9cdd"));
	}

	private void addInputWatcher(final EditText edit){
		TextWatcher watcher = new CarTransferPlateWatcher(CarTransferActivity.this, edit);
		edit.addTextChangedListener(watcher);
	}
	
	@Override
	public void onClick(View v) {
		// Shared by the destination and card-type cases, each of which builds its own Intent.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.bt_comm_back:
			finish();
			break;
		case R.id.bt_action_cancel:
			finish();
			break;
		case R.id.bt_action_submit:
			submitIfValid();
			break;
		case R.id.tv_car_transfer_destination:
			intent = new Intent(CarTransferActivity.this, ProvinceSelectActivity.class);
			// onActivityResult matches request code 2 to read the chosen province and city.
			startActivityForResult(intent, 2);
			break;
		case R.id.tv_car_transfer_card_type:
			intent = new Intent(this, ChooseCardTypeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 11 returns the chosen index under "result_card_type_index".
			startActivityForResult(intent, 11);
			break;
		}
	}

	/**
	 * validateInputs shows its own message when a check fails, so nothing is shown here when it
	 * returns false.
	 */
	private void submitIfValid(){
		if(validateInputs()){
			collectDataAndGo();
 		}
	}

	private void collectDataAndGo(){
		Intent getIntent = getIntent();
		CarChange carChange = (CarChange) getIntent.getSerializableExtra("data");
		// Stored exactly as displayed, which after a pick is the province name followed by the
		// city name.
		carChange.setZrd(destinationText.getText().toString().trim());
		carChange.setZjlx(cardTypeCode);
		carChange.setZjlxValue(cardTypeText.getText().toString().trim());
		carChange.setXcz(newOwnerNameEdit.getText().toString().trim());
		// Resident ID and unified social credit code use the first field alone. Organization code
		// and foreign-institution proof join prefix, middle label and suffix: with a middle label
		// "-", "12345678" and "9" give "12345678-9".
		String cardID = "";
		if("居民身份证".equals(cardTypeText.getText().toString())){
			cardID = idNumberEdit.getText().toString().trim();
		}else if("组织机构代码证书".equals(cardTypeText.getText().toString()) || "驻华机构证明".equals(cardTypeText.getText().toString())){
			cardID = idNumberEdit.getText().toString().trim() + orgCodeMiddleText.getText().toString().trim() + orgCodeLastEdit.getText().toString().trim();
		}else if("统一社会信用代码".equals(cardTypeText.getText().toString())){
			cardID = idNumberEdit.getText().toString().trim();
		}else{
			cardID = orgIdEdit.getText().toString().trim().trim();
		}
		carChange.setZjhm(cardID);
		carChange.setSjhm(newOwnerPhoneEdit.getText().toString().trim());
		carChange.setAddress(newOwnerAddressEdit.getText().toString().trim());

		// If the agent name is blank, the new owner's name is sent in its place. The agent phone
		// and ID are sent as typed, even when empty.
		carChange.setDailiName(agentNameEdit.getText().toString().trim().isEmpty() ? newOwnerNameEdit.getText().toString().trim() : agentNameEdit.getText().toString().trim());
		carChange.setDailiPhone(agentPhoneEdit.getText().toString().trim());
		carChange.setDailiSfz(agentIdEdit.getText().toString().trim());
		// The original owner's phone can be edited on this screen, so the edited value replaces
		// the one that came in the extra.
		carChange.setYczsjhm(originalPhoneEdit.getText().toString().trim());
		Intent intent = new Intent(CarTransferActivity.this, CertificateOfRegistry.class);
		intent.putExtra("data", carChange);
		startActivity(intent);
	}

	private boolean validateInputs(){
		// The checks run top to bottom and stop at the first failure, which shows exactly one
		// message. isSuccess becomes true only in the two final branches, so every failed check
		// returns false.
		boolean isSuccess = false;

		if(destinationLayout.getVisibility() == View.VISIBLE && destinationText.getText().toString().trim().equals("请选择")){
			showMessage("请选择转入地");
		}else if(!validateIdentity()){
			;
		}else if(newOwnerNameLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(newOwnerNameEdit.getText().toString().trim())){
			showMessage("请输入新车主");
		}else if(newOwnerPhoneLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(newOwnerPhoneEdit.getText().toString().trim())){
			showMessage("请输入新车主手机号");
		}
		else if(TextUtils.isEmpty(originalPhoneEdit.getText().toString().trim())){
			showMessage("原车主手机号不能为空");
		}else if(!MobileValidator.validate(originalPhoneEdit.getText().toString().trim())){
			showMessage("请输入正确的原车主手机号");
		}
		else if(newOwnerPhoneLayout.getVisibility() == View.VISIBLE && !MobileValidator.validate(newOwnerPhoneEdit.getText().toString().trim())){
			showMessage("请输入正确的新车主手机号");
		}else if(newOwnerPhoneLayout.getVisibility() == View.VISIBLE && originalPhoneEdit.getText().toString().trim().equals(newOwnerPhoneEdit.getText().toString().trim())){
			showMessage("新旧车主手机号不能相同");
		}else if(TextUtils.isEmpty(newOwnerAddressEdit.getText().toString().trim())){
			showMessage("请输入新车主身份证地址");
		}else if(agentLayout.getVisibility() == View.VISIBLE){
			if(TextUtils.isEmpty(agentNameEdit.getText().toString().trim())){
				showMessage("请输入代理人姓名");
			}else if(TextUtils.isEmpty(agentPhoneEdit.getText().toString().trim())){
				showMessage("请输入代理人手机号");
			}else if(!MobileValidator.validate(agentPhoneEdit.getText().toString().trim())){
				showMessage("请输入正确的代理人手机号");
			}else if(originalPhoneEdit.getText().toString().trim().equals(agentPhoneEdit.getText().toString().trim())){
				showMessage("代理人与原车主手机号不能相同");
			}
			else {
				isSuccess = true;
			}
		}
		else {
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * 验证证件号码
	 */
	private boolean validateIdentity() {
		// Returns true only when the number for the current type passes; every failing path shows
		// a message first.
		boolean isSuccess = false;

		// cardTypeCode starts as "A" and is only replaced from the codes array, so this message
		// appears only if that array holds an empty entry.
		if (TextUtils.isEmpty(cardTypeCode)) {
			showMessage("请选择证件类型");
		}else if("统一社会信用代码".equals(cardTypeText.getText().toString())){
			String code = idNumberEdit.getText().toString().trim();
			if(TextUtils.isEmpty(code)){
				showMessage("请输入统一社会信用代码");
			}else if(code.length() != 18){
				showMessage("请输入18位统一社会信用代码");
			}else {
				isSuccess = true;
			}
		} else {
			String code;
			if ("居民身份证".equals(cardTypeText.getText().toString())) {
				code = idNumberEdit.getText().toString().trim();
				if(!code.equals("") || code != null){
					if(TextUtils.isEmpty(idNumberEdit.getText().toString().trim())){
						showMessage("请输入身份证！");
						return false;
					}
					// A non-empty string from validate() means the ID is invalid. An exception
					// from it is printed and ignored, so execution falls through to the pattern
					// check below.
					IdCardValidator validator = new IdCardValidator();
					try {
						if(!TextUtils.isEmpty((validator.validate(idNumberEdit.getText().toString().trim())))){
							showMessage("身份证不正确！");
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if ("组织机构代码证书".equals(cardTypeText.getText().toString()) || "驻华机构证明".equals(cardTypeText.getText().toString())) {
				String prefix = idNumberEdit.getText().toString().trim();
				String suffix = orgCodeLastEdit.getText().toString().trim();
				
				// Both the prefix and the suffix must be filled in; the hint comes from
				// other_card_type_hints at cardTypeIndex.
				if(TextUtils.isEmpty(prefix) || TextUtils.isEmpty(suffix)) {
					showMessage(getResources().getStringArray(R.array.other_card_type_hints)[cardTypeIndex]);
					return false;
				}
				StringBuilder sb = new StringBuilder();
				sb.append(idNumberEdit.getText().toString().trim());
				sb.append(orgCodeMiddleText.getText().toString().trim());
				sb.append(orgCodeLastEdit.getText().toString());
				code = sb.toString();
				// For these two types the agent's resident ID is required and checked here, not in
				// validateInputs.
				if(TextUtils.isEmpty(agentIdEdit.getText().toString().trim())){
					showMessage("请输入代理人身份证");
					return false;
				}else{
					IdCardValidator validator = new IdCardValidator();
					try {
						if(!TextUtils.isEmpty((validator.validate(agentIdEdit.getText().toString().trim())))){
							showMessage("代理人身份证不正确！");
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
			} else {
				// Any other type reads the single orgIdEdit field.
				code = orgIdEdit.getText().toString().trim();
				Log.e("组织机构代码证书", code);
			}
			
			// An empty code shows the current type's hint. Otherwise only code "A" gets the extra
			// pattern check, and every other code passes here.
			if (TextUtils.isEmpty(code)) {
				showMessage(getResources().getStringArray(R.array.other_card_type_hints)[cardTypeIndex]);
			} else { 
				if ("A".equals(cardTypeCode)) {
					// find() accepts any substring match of 17 digits followed by x/X, or of 18
					// digits. "12345678901234567X" matches, and so does a longer digit string that
					// contains 18 digits.
					Pattern rexp = Pattern.compile("\\d{17}[xX]{1}|\\d{18}");
					Matcher found = rexp.matcher(code);
					if (found.find()) {
						isSuccess = true;
					} else {
						showMessage("请准确填写身份证信息");
						return false;
					}
				}else {
					isSuccess = true;
				}
			}
			
		}

		return isSuccess;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result with no Intent, such as a cancelled pick, is ignored.
		if (data != null) {
			if(requestCode == 2){
				// Request 2 needs both the "proInfo" and "cityInfo" extras. The names are joined
				// with no separator.
				ProvinceInfo province = (ProvinceInfo) data.getSerializableExtra("proInfo");
				HKCityInfo city = (HKCityInfo) data.getSerializableExtra("cityInfo");
				
				destinationText.setText(new StringBuilder(String.valueOf(province.getName())).append(city.getName()).toString());
			}else if (requestCode == 11 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
				if (data.getExtras().containsKey("result_card_type_index"))
				{
					// The current index is the fallback if the value is not an int. selectCardType
					// throws on an index that is out of range.
					int cardTypeIndex = data.getExtras().getInt("result_card_type_index", this.cardTypeIndex);
					selectCardType(cardTypeIndex);
				}
			}
		}
		
	}
	
	/**
	 * 选择证件类型
	 */
	private void selectCardType(int cardTypeIndex){
		// This local array shadows the field of the same name, so this.cardTypeText below refers
		// to the TextView.
		final String[] cardTypeText = getResources().getStringArray(R.array.other_card_type_text);
		final String[] cardTypeCodes = getResources().getStringArray(R.array.other_card_type_codes);
		// An index outside either array throws instead of leaving the label and the code out of
		// step.
		if (cardTypeIndex < 0 || cardTypeIndex >= cardTypeText.length || cardTypeIndex >= cardTypeCodes.length) {
			throw new IllegalStateException("设置证件类型错误，传入非法下标");
		} else {
			// Index, code and label are updated together, so validation and collectDataAndGo read
			// the same type.
			this.cardTypeIndex = cardTypeIndex;
			this.cardTypeCode = cardTypeCodes[cardTypeIndex];
			this.cardTypeText.setText(cardTypeText[cardTypeIndex]);
			// Every branch sets all six rows' visibility, so switching types never leaves rows
			// from the previous type showing.
			if ("居民身份证".equals(cardTypeText[cardTypeIndex])) {
				idNumberEdit.setVisibility(View.VISIBLE);
				orgIdEdit.setVisibility(View.GONE);
				orgCodeLastEdit.setVisibility(View.GONE);
				agentLayout.setVisibility(View.GONE);
				orgCodeMiddleText.setVisibility(View.GONE);
				newOwnerPhoneLayout.setVisibility(View.VISIBLE);
				addressLabel.setText("迁入地身份证(居住证)地址");
			} else if ("组织机构代码证书".equals(cardTypeText[cardTypeIndex])) {
				idNumberEdit.setVisibility(View.VISIBLE);
				orgIdEdit.setVisibility(View.GONE);
				orgCodeLastEdit.setVisibility(View.VISIBLE);
				agentLayout.setVisibility(View.VISIBLE);
				orgCodeMiddleText.setVisibility(View.VISIBLE);

				// For transfer-out the address label asks for the destination-area ID address;
				// otherwise it asks for the new owner's ID address.
				CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
				if(carChange.getYewuTypeValue().equals("转移迁出")){
					addressLabel.setText("迁入地身份证(居住证)地址");
				}else{
					addressLabel.setText("新车主身份证(居住证)地址");
				}

				// With the phone row hidden, validateInputs skips the new-owner phone checks and
				// applies the agent checks instead.
				newOwnerPhoneLayout.setVisibility(View.GONE);
			} else if ("统一社会信用代码".equals(cardTypeText[cardTypeIndex])) {
				idNumberEdit.setVisibility(View.VISIBLE);
				orgIdEdit.setVisibility(View.GONE);
				orgCodeLastEdit.setVisibility(View.GONE);
				agentLayout.setVisibility(View.VISIBLE);
				orgCodeMiddleText.setVisibility(View.GONE);

				CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
				if(carChange.getYewuTypeValue().equals("转移迁出")){
					addressLabel.setText("迁入地身份证(居住证)地址");
				}else{
					addressLabel.setText("新车主身份证(居住证)地址");
				}

				newOwnerPhoneLayout.setVisibility(View.GONE);
			} else if ("驻华机构证明".equals(cardTypeText[cardTypeIndex])) {
				idNumberEdit.setVisibility(View.VISIBLE);
				orgIdEdit.setVisibility(View.GONE);
				orgCodeLastEdit.setVisibility(View.VISIBLE);
				agentLayout.setVisibility(View.VISIBLE);
				orgCodeMiddleText.setVisibility(View.VISIBLE);
				CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
				if(carChange.getYewuTypeValue().equals("转移迁出")){
					addressLabel.setText("迁入地身份证(居住证)地址");
				}else{
					addressLabel.setText("新车主身份证(居住证)地址");
				}
				newOwnerPhoneLayout.setVisibility(View.GONE);
			} else {
				// Any other type uses the single orgIdEdit field and needs no agent.
				addressLabel.setText("新车主身份证(居住证)地址");
				idNumberEdit.setVisibility(View.GONE);
				orgIdEdit.setVisibility(View.VISIBLE);
				orgCodeLastEdit.setVisibility(View.GONE);
				agentLayout.setVisibility(View.GONE);
				orgCodeMiddleText.setVisibility(View.GONE);
				newOwnerPhoneLayout.setVisibility(View.VISIBLE);
			}
		}
		// Reached only on a valid index, because the out-of-range branch throws first.
		this.cardTypeText.setTextColor(Color.parseColor("#2a9cdd"));
	}
	
}
