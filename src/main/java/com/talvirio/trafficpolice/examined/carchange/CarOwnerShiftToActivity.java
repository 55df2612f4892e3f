/*
 * Shows a form for moving a vehicle record to a new owner, filled in from the CarChange passed
 * under the "data" extra. The user can pick another certificate type through
 * ChooseCardTypeActivity, and the choice comes back through onActivityResult into setCardType. On
 * submit, validateForm checks the fields and buildRequestJson packs the indicator number, the new
 * owner's certificate number and the type code. requestVerification then starts a
 * CarOwnerShiftSubmitTask. handleVerifyResponse copies the reply and the form values onto the
 * CarChange and opens SelectActivity. cardTypeIndex, cardTypeCode and the text of cardTypeText are
 * shared state, and the label text decides which number fields are read.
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
import com.talvirio.trafficpolice.utils.IdCardValidator;
import com.talvirio.trafficpolice.utils.MobileValidator;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves every clickable view and tells them apart by view id.
 */
public class CarOwnerShiftToActivity extends BaseActivity implements View.OnClickListener {
        private Button backButton;
        private Button closeButton;
        private Button submitButton;
        
        private EditText indicatorNumber;
        private TextView hyphenLabel;
        private TextView cardTypeText;
        private EditText cardNumber;
        private EditText otherCertNumber;
        private EditText codeCheckDigit;
        private EditText ownerName;
        private EditText ownerPhone;
        private EditText ownerAddress;
        private EditText agentName;
        private EditText agentPhone;
        private EditText agentIdNumber;
        private LinearLayout agentLayout;
        private LinearLayout idCardLayout;

		/**
		 * Index shared by the arrays change_cardtype, change_cardtype_valus and
		 * hints_cards_number. It starts at 0 and is changed by the matching loop in initViews and
		 * by setCardType.
		 */
		private int cardTypeIndex = 0;
		/**
		 * Type code sent as xczsfzmmc and stored as zjlx. The value "A" also triggers the
		 * 18-character ID pattern check in validateCardNumber.
		 */
		private String cardTypeCode = "A";
        
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // initViews must run after setContentView, because every findViewById call depends
                // on the inflated layout.
                setContentView(R.layout.layout_car_owner_change);
                initViews();
        }

        private void initViews() {
                idCardLayout = (LinearLayout)findViewById(R.id.cpbg_jdcsyr_idCard_layout);
                ownerName = (EditText)findViewById(R.id.cpbg_jdcsyr);
                backButton = (Button) findViewById(R.id.button_back);
                indicatorNumber = (EditText) findViewById(R.id.cpbg_zbhm);
                cardTypeText = (TextView) findViewById(R.id.cpbg_jdcsyr_type);
                cardNumber = (EditText) findViewById(R.id.cpbg_jdcsyr_zjlx);
                hyphenLabel = (TextView) findViewById(R.id.hyphen_label);
                otherCertNumber = (EditText) findViewById(R.id.cpbg_jdcsyr_othercert);
                codeCheckDigit = (EditText) findViewById(R.id.cpbg_jdcsyr_checkdigit);
                ownerPhone = (EditText) findViewById(R.id.cpbg_phone_number);
                ownerAddress = (EditText) findViewById(R.id.cpbg_addr);
                agentLayout = (LinearLayout)findViewById(R.id.agent_manager_layout);
                agentName = (EditText)findViewById(R.id.agent_manager_name);
                agentIdNumber = (EditText)findViewById(R.id.agent_manager_id_no);
                agentPhone = (EditText)findViewById(R.id.agent_manager_phone);
                
                closeButton = (Button) findViewById(R.id.button_close);
                submitButton = (Button) findViewById(R.id.button_submit);

                backButton.setOnClickListener(this);
                cardTypeText.setOnClickListener(this);
                closeButton.setOnClickListener(this);
                submitButton.setOnClickListener(this);
                
                //原车的数据
                CarChange carChange = (CarChange)this.getIntent().getSerializableExtra("data");
                ownerName.setText(carChange.getJdcsyr());
                ownerPhone.setText(carChange.getYczsjhm());
                // A null or empty address from the record becomes "", so the field never shows the
                // text "null".
                ownerAddress.setText(TextUtils.isEmpty(carChange.getZsdz())?"":carChange.getZsdz());
                
                // Each of the three number fields gets its own CarOwnerShiftPlateWatcher, built
                // with this activity and that field.
                this.attachTextWatcher(cardNumber);
                this.attachTextWatcher(otherCertNumber);
                this.attachTextWatcher(codeCheckDigit);
                
                // Default label, replaced by the loop below when the record's type code is found
                // in change_cardtype.
                cardTypeText.setText("居民身份证");
                cardTypeText.setTextColor(Color.parseColor("#2a9cdd"));
                
				String[] codes = getResources().getStringArray(R.array.change_cardtype);
				String[] values = getResources().getStringArray(R.array.change_cardtype_valus);
				// The type code comes from the original record. The label is found by matching
				// that code in change_cardtype and taking the entry at the same index in
				// change_cardtype_valus, so the two arrays must stay index-aligned. If no code
				// matches, the label stays "居民身份证" while cardTypeCode keeps the unmatched code.
				// cardTypeIndex is set to the matched index.
				cardTypeCode = carChange.getYczsfzmmc();
				for(int i=0;i<codes.length;i++){
					if(codes[i].equals(carChange.getYczsfzmmc())){
						cardTypeText.setText(values[i]);
						cardTypeIndex = i;
						break;
					}
				}
				
				
                // The main number field starts read-only. No code in this class enables it again,
                // so the prefilled number stays as loaded.
                cardNumber.setEnabled(false);
				// The branch is chosen by the label text, so these literals must match the entries
				// in change_cardtype_valus exactly.
				if ("居民身份证".equals(cardTypeText.getText().toString().trim())) {
					cardNumber.setVisibility(View.VISIBLE);
					otherCertNumber.setVisibility(View.GONE);
					codeCheckDigit.setVisibility(View.GONE);
					agentLayout.setVisibility(View.GONE);
					hyphenLabel.setVisibility(View.GONE);
					idCardLayout.setVisibility(View.VISIBLE);
					cardNumber.setEnabled(false);
					cardNumber.setText(carChange.getYczsfzmhm());
				} else if ("组织机构代码证书".equals(cardTypeText.getText().toString().trim())) {
					cardNumber.setVisibility(View.VISIBLE);
					otherCertNumber.setVisibility(View.GONE);
					codeCheckDigit.setVisibility(View.VISIBLE);
					// The check digit is filled from the original record and kept read-only
					// when the record contains one.
					codeCheckDigit.setEnabled(carChange.getYczsfzmhm().indexOf("-") == -1);
					agentLayout.setVisibility(View.VISIBLE);
					hyphenLabel.setVisibility(View.VISIBLE);
					idCardLayout.setVisibility(View.GONE);
					// Splits the stored number at the first "-" and takes the last character as
					// the check digit. For example "12345678-9" gives "12345678" and "9", and
					// "12345678-AB" gives "12345678" and "B".
					if(carChange.getYczsfzmhm().indexOf("-")!=-1){
						cardNumber.setText(carChange.getYczsfzmhm().substring(0, carChange.getYczsfzmhm().indexOf("-")));
						codeCheckDigit.setText(carChange.getYczsfzmhm().subSequence(carChange.getYczsfzmhm().length()-1, carChange.getYczsfzmhm().length()));
					}else{
						cardNumber.setText(carChange.getYczsfzmhm());
					}
					
				}else if("统一社会信用代码".equals(cardTypeText.getText().toString().trim())){
					cardNumber.setVisibility(View.VISIBLE);
					otherCertNumber.setVisibility(View.GONE);
					codeCheckDigit.setVisibility(View.GONE);
					codeCheckDigit.setEnabled(false);
					agentLayout.setVisibility(View.VISIBLE);
					hyphenLabel.setVisibility(View.GONE);
					idCardLayout.setVisibility(View.GONE);
					cardNumber.setText(carChange.getYczsfzmhm());
				}else if ("驻华机构证明".equals(cardTypeText.getText().toString().trim())) {
					cardNumber.setVisibility(View.VISIBLE);
					otherCertNumber.setVisibility(View.GONE);
					codeCheckDigit.setVisibility(View.VISIBLE);
					codeCheckDigit.setEnabled(carChange.getYczsfzmhm().indexOf("-") == -1);
					agentLayout.setVisibility(View.VISIBLE);
					hyphenLabel.setVisibility(View.VISIBLE);
					idCardLayout.setVisibility(View.GONE);
					if(carChange.getYczsfzmhm().indexOf("-")!=-1){
						cardNumber.setText(carChange.getYczsfzmhm().substring(0, carChange.getYczsfzmhm().indexOf("-")));
						codeCheckDigit.setText(carChange.getYczsfzmhm().subSequence(carChange.getYczsfzmhm().length()-1, carChange.getYczsfzmhm().length()));
					}else{
						cardNumber.setText(carChange.getYczsfzmhm());
					}
				}else {
					cardNumber.setVisibility(View.GONE);
					otherCertNumber.setVisibility(View.VISIBLE);
					codeCheckDigit.setVisibility(View.GONE);
					agentLayout.setVisibility(View.GONE);
					hyphenLabel.setVisibility(View.GONE);
					idCardLayout.setVisibility(View.VISIBLE);
					otherCertNumber.setText(carChange.getYczsfzmhm());
					otherCertNumber.setEnabled(false);
				}
        }
        
        /**
         * Attaches a separate watcher instance to each field, so no watcher is shared between
         * fields.
         */
        private void attachTextWatcher(EditText editText) {
                CarOwnerShiftPlateWatcher watcher = new CarOwnerShiftPlateWatcher(this, editText);
                editText.addTextChangedListener(watcher);
        }

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_submit:
				verifyAndSubmit();
				break;
			// Uses request code 2. onActivityResult acts only on CHOOSE_CARD_TYPE_REQUEST, so a
			// result for this request changes nothing.
			case R.id.cpbg_cph:
				startActivityForResult(new Intent(this, ProvinceSelectActivity.class), 2);
				break;
			case R.id.button_back:
			case R.id.button_close:
				finish();
				break;
			case R.id.cpbg_jdcsyr_type:
				// FLAG_ACTIVITY_CLEAR_TOP is set on the chooser intent. The result comes back
				// through onActivityResult with request code 11.
				Intent intent = new Intent(this, ChooseCardTypeActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, CHOOSE_CARD_TYPE_REQUEST);
				break;
			default:
				break;
			}
		}

		
		/**
		 * The progress dialog and the task start only after every check in validateForm passes.
		 * The task receives a fresh counter that starts at 3.
		 */
		private void verifyAndSubmit() {
			if (validateForm()) {
				showProgressDialog("正在验证");
				JSONObject json = buildRequestJson();
				requestVerification(json, new AtomicInteger(3));
			}
		}
		
		/**
		 * Builds the certificate number from the fields that match the current label. An ID number
		 * is upper-cased, so "...123x" becomes "...123X". Organisation-code and
		 * foreign-institution numbers are joined as number, hyphenLabel text, check digit. A
		 * credit code is taken as typed, and other types come from otherCertNumber. Any exception
		 * leaves the result null.
		 */
		private JSONObject buildRequestJson() {
			JSONObject json = null;
			try {

				String xczsfzmhm = "";
				if ("居民身份证".equals(cardTypeText.getText().toString())) {
					xczsfzmhm = cardNumber.getText().toString().trim().toUpperCase();
				} else if ("组织机构代码证书".equals(cardTypeText.getText().toString()) || "驻华机构证明".equals(cardTypeText.getText().toString())) {
					xczsfzmhm = cardNumber.getText().toString().trim() + hyphenLabel.getText().toString().trim()
							+ codeCheckDigit.getText().toString().trim();
				}else if("统一社会信用代码".equals(cardTypeText.getText().toString())){
					xczsfzmhm = cardNumber.getText().toString().trim();
				} else {
					xczsfzmhm = otherCertNumber.getText().toString().trim().trim();
				}
				json = new JSONObject();
				json.put("zbbh", indicatorNumber.getText().toString().trim());
				json.put("xczsfzmhm", xczsfzmhm);
				// The type code is sent rather than the label, so the code and label set by
				// setCardType must stay consistent.
				json.put("xczsfzmmc", cardTypeCode);
			} catch (Exception e) {
				e.printStackTrace();
				json = null;
			}
			return json;
		}

		/**
		 * 启动验证任务
		 * 
		 * @param json
		 *            请求参数
		 */
		final void requestVerification(JSONObject json, AtomicInteger times) {
			CarOwnerShiftSubmitTask task = new CarOwnerShiftSubmitTask(this, json, times);
			task.execute();
		}
		
		/**
		 * Parses the reply. getString throws JSONException when a key is missing, and that
		 * exception goes to the caller. If sfgq is "1", only a message is shown. Otherwise the
		 * reply fields and the current form values are stored on the CarChange from the intent,
		 * which is then passed to SelectActivity.
		 */
		final void handleVerifyResponse(String response) throws JSONException {
			JSONObject resultObject = new JSONObject(response);
			String sfgq = resultObject.getString("sfgq");
			if (sfgq.equals("1")) {
				showMessage("指标号已过期");
			} else {
				String zbgqrq = resultObject.getString("zbgqrq");
				String sfzmmc = resultObject.getString("sfzmmc");
				String sfzmhm = resultObject.getString("sfzmhm");
				String tsyy = resultObject.getString("tsyy");
				
				CarChange carChange = (CarChange) getIntent().getSerializableExtra("data");
				carChange.setZbgqrq(zbgqrq);
				carChange.setSfzmmc(sfzmmc);
				carChange.setSfzmhm(sfzmhm);
				carChange.setTsyy(tsyy);
				carChange.setSfgq(sfgq);
				carChange.setZbhm(indicatorNumber.getText().toString().trim());
				carChange.setZjlx(cardTypeCode);
				carChange.setZjlxValue(cardTypeText.getText().toString().trim());
				
				String xczsfzmhm = "";
				// Rebuilds the number the same way as buildRequestJson, except that the ID number
				// is not upper-cased here, so zjhm keeps the case as typed.
				if ("居民身份证".equals(cardTypeText.getText().toString()))
					xczsfzmhm = cardNumber.getText().toString().trim();
				else if ("组织机构代码证书".equals(cardTypeText.getText().toString()) || "驻华机构证明".equals(cardTypeText.getText().toString())) {
					xczsfzmhm = cardNumber.getText().toString().trim() + hyphenLabel.getText().toString().trim() + codeCheckDigit.getText().toString().trim();
				}else if ("统一社会信用代码".equals(cardTypeText.getText().toString())){
					xczsfzmhm = cardNumber.getText().toString().trim();
				} else {
					xczsfzmhm = otherCertNumber.getText().toString().trim().trim();
				}
				carChange.setXcz(ownerName.getText().toString().trim());
				carChange.setZjhm(xczsfzmhm);
				carChange.setSjhm(ownerPhone.getText().toString().trim());
				carChange.setAddress(ownerAddress.getText().toString().trim());
				
				// The agent fields are copied even when the agent section is hidden, so they may
				// be empty strings.
				carChange.setDailiName(agentName.getText().toString().trim());
				carChange.setDailiPhone(agentPhone.getText().toString().trim());
				carChange.setDailiSfz(agentIdNumber.getText().toString().trim());
				
				Intent intent = new Intent(this, SelectActivity.class);
				intent.putExtra("data", carChange);
				startActivity(intent);
			}
		}
		
		
		/**
		 * Checks run in a fixed order and stop at the first failure, so the user sees one message
		 * at a time. Agent name and phone are checked only while agentLayout is visible, which
		 * happens for the organisation-code, credit-code and foreign-institution labels.
		 */
		private boolean validateForm() {
			// 验证指标号
			if (TextUtils.isEmpty(indicatorNumber.getText().toString())) {
				showMessage("请输入中小客车指标号码");
				return false;
			}
			// 验证证件号码
			if (!validateCardNumber()) {
				return false;
			}
			// 验证车主姓名
			if (TextUtils.isEmpty(ownerName.getText().toString().trim())) {
				showMessage("请输入车主姓名");
				return false;
			}

			// An empty phone gets its own message before the format check in MobileValidator runs.
			if (TextUtils.isEmpty(ownerPhone.getText().toString().trim())) {
				showMessage("请输入车主手机号");
				return false;
			}
			// 车主手机号码不为空时校验是否为有效手机号码
			else {
				if (!MobileValidator.isMobileNumber(ownerPhone.getText().toString().trim())) {
					showMessage("请输入正确的车主手机号");
					return false;
				}
			}
			if(TextUtils.isEmpty(ownerAddress.getText().toString().trim())){
				showMessage("请输入新车主身份证地址");
				return false;
			}

			if(agentLayout.getVisibility()==View.VISIBLE){
				if(TextUtils.isEmpty(agentName.getText().toString().trim())){
					showMessage("请输入代理人姓名");
					return false;
				}
				if(TextUtils.isEmpty(agentPhone.getText().toString().trim())){
					showMessage("请输入代理人手机号");
					return false;
				}
				if(!MobileValidator.isMobileNumber(agentPhone.getText().toString().trim())){
					showMessage("请输入正确的代理人手机号");
					return false;
				}
			}
			return true;
		}

		/**
		 * An empty type code fails first. A credit code must be exactly 18 characters after
		 * trimming, with no check on which characters; for example, 17 characters are rejected. A
		 * credit code returns before the shared empty check and the "A" pattern check below.
		 */
		private boolean validateCardNumber() {
			if (TextUtils.isEmpty(cardTypeCode)) {
				showMessage("请选择证件类型");
				return false;
			}
			String cardNumberStr = "";
			
			if("统一社会信用代码".equals(cardTypeText.getText().toString())){
				cardNumberStr = cardNumber.getText().toString().trim();
				if (TextUtils.isEmpty(cardNumberStr)) {
					showMessage("请输入统一社会信用代码");
					return false;
				}else if(cardNumberStr.length()!=18){
					showMessage("请输入18位统一社会信用代码");
					return false;
				}
				
			}else{
				// IdCardValidator.check is treated as passing when it returns an empty string. If
				// it throws, the stack trace is printed and validation goes on as if the number
				// passed.
				if ("居民身份证".equals(cardTypeText.getText().toString())) {
					
					cardNumberStr = cardNumber.getText().toString().trim();
					if(!cardNumberStr.equals("") || cardNumberStr != null){
						if(TextUtils.isEmpty(cardNumber.getText().toString().trim())){
							 showMessage("请输入身份证！");
									return false;
						
						}
						IdCardValidator val = new IdCardValidator();
						try {
							if (!TextUtils.isEmpty(val.check(cardNumber.getText().toString().trim()))) {
								showMessage("身份证不正确！");
								return false;

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					
					
				} else if ("组织机构代码证书".equals(cardTypeText.getText().toString()) ||"驻华机构证明".equals(cardTypeText.getText().toString())) {
					// Both parts must be filled in, and the hint shown comes from
					// hints_cards_number at cardTypeIndex. These two types also require an agent
					// ID that passes IdCardValidator, which is checked only here and not in
					// validateForm.
					String numberPart = cardNumber.getText().toString().trim();

					String checkDigitPart = codeCheckDigit.getText().toString().trim();
					if (TextUtils.isEmpty(numberPart) || TextUtils.isEmpty(checkDigitPart)) {
						showMessage(getResources().getStringArray(R.array.hints_cards_number)[cardTypeIndex]);
						return false;
					}
					cardNumberStr = cardNumber.getText().toString().trim() + hyphenLabel.getText().toString().trim()
							+ codeCheckDigit.getText().toString();
					
					if(TextUtils.isEmpty(agentIdNumber.getText().toString().trim())){
						showMessage("请输入代理人身份证");
						return false;
					}
					
					IdCardValidator val = new IdCardValidator();
					try {
						if (!TextUtils.isEmpty(val.check(agentIdNumber.getText().toString().trim()))) {
							showMessage("代理人身份证不正确！");
							return false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					cardNumberStr = otherCertNumber.getText().toString().trim();
				}
				
				// 判断是否为空
				if (TextUtils.isEmpty(cardNumberStr)) {
					showMessage(getResources().getStringArray(R.array.hints_cards_number)[cardTypeIndex]);
					return false;
				}

				// find() accepts any string that contains 18 digits, or 17 digits followed by x or
				// X. "11010519491231002X" passes, and so does a longer string that contains such a
				// run. The check depends on the code "A", not on the label.
				if ("A".equals(cardTypeCode)) {
					Pattern pattern = Pattern.compile("\\d{17}[xX]{1}|\\d{18}");
					if (pattern.matcher(cardNumberStr).find()) {
						return true;
					}
					showMessage("请准确填写身份证信息");
					return false;
				}

			}
			
			// Types other than "A" that reach this point pass without any format check.
			return true;
		}
		
		/**
		 * Request code that onActivityResult accepts for the chooser's reply.
		 */
		private static final int CHOOSE_CARD_TYPE_REQUEST = 11;

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// A null result intent, such as the one sent on cancel, is ignored before the request
			// code is checked.
			if (data == null) {
				return;
			}

			if (requestCode == CHOOSE_CARD_TYPE_REQUEST && resultCode == RESULT_OK) {
				// 设置车主证件类型
				if (data == null || data.getExtras() == null)
					return;
				// The index is used only when the key is present. If the stored value cannot be
				// read as an int, the current cardTypeIndex is passed instead.
				if (data.getExtras().containsKey("result_card_type_index")) {
					setCardType(data.getExtras().getInt("result_card_type_index", cardTypeIndex));
				}
			}
		}

		/**
		 * An index outside either array throws IllegalStateException, which is not caught here.
		 * Otherwise the index, code and label are changed together so they stay aligned.
		 * Visibility follows the same rules as initViews, but no field text is cleared or
		 * refilled, and no field is enabled or disabled.
		 */
		private void setCardType(int resultCardTypeIndex) {
			String[] values = getResources().getStringArray(R.array.change_cardtype_valus);
			String[] codes = getResources().getStringArray(R.array.change_cardtype);
			// 检测返回的下标数组的正确性
			if (resultCardTypeIndex < 0 || resultCardTypeIndex >= values.length || resultCardTypeIndex >= codes.length) {
				throw new IllegalStateException("设置证件类型错误，传入非法下标");
			}
			// 更新全局的下标变量
			cardTypeIndex = resultCardTypeIndex;
			// 更改证件代码
			cardTypeCode = codes[cardTypeIndex];
			// 更改证件类型
			cardTypeText.setText(values[cardTypeIndex]);
			
			if ("居民身份证".equals(values[cardTypeIndex])) {
				cardNumber.setVisibility(View.VISIBLE);
				otherCertNumber.setVisibility(View.GONE);
				codeCheckDigit.setVisibility(View.GONE);
				agentLayout.setVisibility(View.GONE);
				hyphenLabel.setVisibility(View.GONE);
				idCardLayout.setVisibility(View.VISIBLE);
			} else if ("组织机构代码证书".equals(values[cardTypeIndex])) {
				cardNumber.setVisibility(View.VISIBLE);
				otherCertNumber.setVisibility(View.GONE);
				codeCheckDigit.setVisibility(View.VISIBLE);
				agentLayout.setVisibility(View.VISIBLE);
				hyphenLabel.setVisibility(View.VISIBLE);
				idCardLayout.setVisibility(View.GONE);
			} else if("统一社会信用代码".equals(values[cardTypeIndex])){
				cardNumber.setVisibility(View.VISIBLE);
				otherCertNumber.setVisibility(View.GONE);
				codeCheckDigit.setVisibility(View.GONE);
				agentLayout.setVisibility(View.VISIBLE);
				hyphenLabel.setVisibility(View.GONE);
				idCardLayout.setVisibility(View.GONE);
			}else if ("驻华机构证明".equals(values[cardTypeIndex])) {
				cardNumber.setVisibility(View.VISIBLE);
				otherCertNumber.setVisibility(View.GONE);
				codeCheckDigit.setVisibility(View.VISIBLE);
				agentLayout.setVisibility(View.VISIBLE);
				hyphenLabel.setVisibility(View.VISIBLE);
				idCardLayout.setVisibility(View.GONE);
			} else {
				cardNumber.setVisibility(View.GONE);
				otherCertNumber.setVisibility(View.VISIBLE);
				codeCheckDigit.setVisibility(View.GONE);
				agentLayout.setVisibility(View.GONE);
				hyphenLabel.setVisibility(View.GONE);
				idCardLayout.setVisibility(View.VISIBLE);
			}
			// The label colour is set again after each change, matching the colour used in
			// initViews.
			cardTypeText.setTextColor(Color.parseColor("#2a9cdd"));
		}
}
