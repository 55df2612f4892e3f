/*
 * Lets the applicant choose postal delivery or in-person pickup for a reservation carried in the
 * ReserveInfo extra "info", then forwards it to ReservationUserInfoAudit5New. The postal fields
 * are prefilled from UserInfoStore: stored name, phone and saved post address. The postcode and
 * address can be replaced by a result from ActivityAddressManagement. The two radio buttons toggle
 * which layout is shown. On next, postal mode validates and stores the receiver fields, while
 * pickup mode stores the station address shown for the SLDW unit.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityAddressManagement;
import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.model.ReserveInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.BlankChecker;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;

public class ReservationUserInfoAudit4 extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private Button backButton;
	private Button nextButton;
	private ReserveInfo reserveInfo;
	private RadioButton postRadio;
	private RadioButton pickupRadio;
	private LinearLayout postLayout;
	private LinearLayout pickupLayout;
	private EditText receiverNameEdit;
	private EditText postCodeEdit;
	private EditText receiverPhoneEdit;
	private EditText addressEdit;
	private TextView pickupAddressText;
	private Button addressPickButton;
	/**
	 * Equals 4097 in decimal and is matched against the request code in onActivityResult.
	 */
	private int addressRequestCode=0x00001001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservation_userinfo_audit4);
		ExitConfirmDialog.addActivity(ReservationUserInfoAudit4.this);
		reserveInfo = (ReserveInfo) getIntent().getSerializableExtra("info");
		initViews();
	}

	private void initViews() {
		// Its postCode and postAddress fields are read directly below, so loadPostAddress has to
		// return an object.
		ModelPostAddress postObject=UserInfoStore.loadPostAddress(getApplicationContext());
		backButton = (Button) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);
		
		postLayout=(LinearLayout) findViewById(R.id.layout_post_pickup);
		pickupLayout=(LinearLayout) findViewById(R.id.layout_pickup);
		
		postRadio=(RadioButton) findViewById(R.id.radio_post);
		pickupRadio=(RadioButton) findViewById(R.id.radio_pickup);
		postRadio.setOnCheckedChangeListener(this);
		pickupRadio.setOnCheckedChangeListener(this);
		

		receiverNameEdit=(EditText) findViewById(R.id.post_name);
		receiverNameEdit.setText(UserInfoStore.getValue(getApplicationContext(), "userRealName"));
		
		postCodeEdit=(EditText) findViewById(R.id.post_code);
		postCodeEdit.setText(postObject.postCode);
		
		receiverPhoneEdit=(EditText) findViewById(R.id.post_phone);
		receiverPhoneEdit.setText(UserInfoStore.getValue(getApplicationContext(), "userTel"));
		
		addressEdit=(EditText) findViewById(R.id.post_address);
		addressEdit.setText(postObject.postAddress);
		
		pickupAddressText=(TextView)findViewById(R.id.pickup_address);
		pickupAddressText.setText(CodeDictionary.stationAddress(reserveInfo.getSLDW()));
		
		addressPickButton=(Button) findViewById(R.id.address_pick);
		// The address-management button appears only when a non-blank userId is stored. The
		// listener is attached either way.
		if(!BlankChecker.isBlank(UserInfoStore.getValue(getApplicationContext(), "userId"))){
			addressPickButton.setVisibility(View.VISIBLE);
		}else{
			addressPickButton.setVisibility(View.GONE);
		}
		addressPickButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_button:
			ExitConfirmDialog.finishCurrent();
			break;

		case R.id.next_button:
			// Only postal mode is validated. If neither radio is checked, the pickup branch runs
			// and EMSDZ receives the station address instead of a postal one.
			if(postRadio.isChecked()){
				if(!validateForm()){
					return;
				}
				reserveInfo.setSFXTKZD(getString(R.string.express));
				reserveInfo.setYZBM(postCodeEdit.getText().toString());
				reserveInfo.setSJR(receiverNameEdit.getText().toString());
				reserveInfo.setEMSDZ(addressEdit.getText().toString());
				reserveInfo.setSJRLXDH(receiverPhoneEdit.getText().toString().trim());
			}else{
				reserveInfo.setSFXTKZD(getString(R.string.personal_pickup));
				reserveInfo.setEMSDZ(pickupAddressText.getText().toString());
				
			}
			Intent intent = new Intent(ReservationUserInfoAudit4.this,
        			ReservationUserInfoAudit5New.class);
            intent.putExtra("info", reserveInfo);
            startActivity(intent);
			break;
		case R.id.address_pick:
			Intent intent2=new Intent(this,ActivityAddressManagement.class);
			// The caller's toString() is passed under "source".
			intent2.putExtra("source", this.toString());
			startActivityForResult(intent2, addressRequestCode);
			break;
		default:
			break;
		}
		
	}

	/**
	 * Stops at the first problem in order: address, postcode presence, postcode of exactly 6
	 * characters after trimming, name, phone presence, then phone format. Name and address are
	 * checked untrimmed, so whitespace-only text passes those checks.
	 */
	private boolean validateForm() {
		if(postRadio.isChecked()){
			if (CommonUtils.isEmpty(addressEdit.getText().toString())) {
				showToast(getString(R.string.prompt_address));
				return false;
			} else if (CommonUtils.isEmpty(postCodeEdit.getText().toString())) {
				showToast(getString(R.string.prompt_postcode));
				return false;
			} else if (postCodeEdit.getText().toString().trim().length()!=6) {
				showToast("邮政编码不正确");
				return false;
			} else if (CommonUtils.isEmpty(receiverNameEdit.getText().toString())) {
				showToast(getString(R.string.prompt_post_name));
				return false;
			} else if (CommonUtils.isEmpty(receiverPhoneEdit.getText().toString().trim())) {
				showToast(getString(R.string.prompt_post_number));
				return false;
			} else if (!CommonUtils.isPhoneNumber(receiverPhoneEdit.getText().toString().trim())) {
				showToast("请输入正确的手机号码");
				return false;
			}
		}
		
		
		return true;
	}

	private void showToast(String text) {
		Toast.makeText(ReservationUserInfoAudit4.this, text, Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.radio_post:
			if(isChecked){
				postLayout.setVisibility(View.VISIBLE);
				pickupLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.radio_pickup:
			if(isChecked){
				pickupLayout.setVisibility(View.VISIBLE);
				postLayout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
		
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is created on back, and the key event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            @SuppressWarnings("unused")
			ExitConfirmDialog dialog = new ExitConfirmDialog(ReservationUserInfoAudit4.this);
            return true;
        }

        // Every key except back falls through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the postcode and address are replaced from the chosen address; receiver name and
		// phone keep their current text.
		if(addressRequestCode==requestCode && Activity.RESULT_OK==resultCode){
			ModelPostAddress modelPostAddress=(ModelPostAddress) data.getSerializableExtra("result");
			postCodeEdit.setText(modelPostAddress.postCode);
			addressEdit.setText(modelPostAddress.postAddress);
		}
	}

}
