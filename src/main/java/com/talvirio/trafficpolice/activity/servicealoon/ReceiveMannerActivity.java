/*
 * Records how the result is to be received, by post or in person, into the HKMAExitId passed in
 * under the extra "exit". The recipient name, postcode and address are prefilled from stored user
 * data. The address button can replace the postcode and address with one picked in
 * ActivityAddressManagement. On completion the updated object is forwarded to
 * UserInfoSureActivity. The back key is consumed and a new ExitConfirmDialog is created instead of
 * leaving.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityAddressManagement;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.SearchView;

/**
 * 点击提交跳转
 * 
 */
public class ReceiveMannerActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	// 返回
	private Button bt_leftTop_return;
	// 完成
	private Button bt_complete;
	// 选择
	private RadioButton cbk_sender,cbk_self;
	private LinearLayout ll_addrinfo;
	private LinearLayout ll_ddrawc;
	private Button bt_address;
	private HKMAExitId exitInfo;
	private SearchView zjrxm,yzbm;
	private EditText sjrdz;
	/**
	 * Request code used both to open the address picker and to recognise its answer in
	 * onActivityResult.
	 */
	private int CODE = 0x1002;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_manner);
		exitInfo = (HKMAExitId) getIntent().getSerializableExtra("exit");
		ExitConfirmDialog.addActivity(this);
		initViews();
	}

	private void initViews(){
		ModelPostAddress moPostAddres = UserInfoStore.loadPostAddress(getApplicationContext());
		bt_leftTop_return = (Button) findViewById(R.id.bt_leftTop_return);
		bt_leftTop_return.setOnClickListener(this);
		bt_complete = (Button) findViewById(R.id.bt_complete);
		bt_complete.setOnClickListener(this);
		ll_addrinfo = (LinearLayout) findViewById(R.id.ll_addrinfo);
		ll_ddrawc = (LinearLayout) findViewById(R.id.ll_ddrawc);
		cbk_sender = (RadioButton) findViewById(R.id.cbk_sender);
		cbk_self = (RadioButton) findViewById(R.id.cbk_self);
		cbk_sender.setOnCheckedChangeListener(this);
		cbk_self.setOnCheckedChangeListener(this);
		zjrxm = (SearchView) findViewById(R.id.zjrxm);
		zjrxm.setTexg(UserInfoStore.getValue(getApplicationContext(), "userRealName"));
		yzbm = (SearchView) findViewById(R.id.yzbm);
		// Postcode and address start from the saved post address, which is the same type the
		// address picker returns.
		yzbm.setTexg(moPostAddres.postCode);
		sjrdz = (EditText) findViewById(R.id.sjrdz);
		sjrdz.setText(moPostAddres.postAddress);
		bt_address = (Button) findViewById(R.id.bt_address);
		bt_address.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// 返回
		case R.id.bt_leftTop_return:
			ExitConfirmDialog.finishCurrent();
			break;
		// 完成
		case R.id.bt_complete:
			// Only the posted manner is validated and copies the recipient fields. The self manner
			// stores the print_type string as the address and leaves the postcode and recipient
			// untouched.
			if (cbk_sender.isChecked()) {
				if (!validateInput()) {
					return;
				}
				exitInfo.setQZFS(getString(R.string.get_mannet_post));
				// The postcode is stored as typed, untrimmed, even though validation checked its
				// trimmed length.
				exitInfo.setYZBM(yzbm.getText());
				exitInfo.setSJR(zjrxm.getText());
				exitInfo.setEMSDZ(sjrdz.getText().toString());
			} else {
				exitInfo.setQZFS(getString(R.string.get_mannet_self));
				exitInfo.setEMSDZ(getString(R.string.print_type));
			}
			intent = new Intent(this, UserInfoSureActivity.class);
			intent.putExtra("exit", exitInfo);
			startActivity(intent);
			break;
		case R.id.bt_address:
			Intent selectIntent = new Intent(this,ActivityAddressManagement.class);
			// This activity's toString() is sent as "source" so the address screen can tell which
			// caller opened it.
			selectIntent.putExtra("source", toString());// 区分标记
			startActivityForResult(selectIntent, CODE);
			break;
		default:
			break;
		}
	}

	/**
	 * Only a newly checked button changes the panels: posting shows ll_addrinfo and hides
	 * ll_ddrawc, and self does the reverse. The unchecked event from the other button is ignored.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cbk_sender:
			if (isChecked) {
				ll_addrinfo.setVisibility(View.VISIBLE);
				ll_ddrawc.setVisibility(View.GONE);
			}
			break;
		case R.id.cbk_self:
			if (isChecked) {
				ll_addrinfo.setVisibility(View.GONE);
				ll_ddrawc.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 弹框确认
			new ExitConfirmDialog(this);
			// Returning true consumes the back key, so the default back handling does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Checks run in a fixed order (address, postcode, name) and stop at the first failure with a
	 * toast. The postcode must be non-empty and exactly 6 characters after trimming, so " 510000 "
	 * passes while "51000" fails. When posting is not chosen, it returns true.
	 */
	private boolean validateInput() {
		if (cbk_sender.isChecked()) {
			if(CommonUtils.isEmpty(sjrdz.getText().toString())){
				showToast(getString(R.string.receiver_address_hint));
				return false;
			}
			if(CommonUtils.isEmpty(yzbm.getText().toString())){
				showToast(getString(R.string.receiver_postcode_hint));
				return false;
			}else if(yzbm.getText().toString().trim().length()!=6){
				showToast("邮政编码不正确");
				return false;
			}
			if(CommonUtils.isEmpty(zjrxm.getText().toString())){
				showToast(getString(R.string.receiver_name_hint));
				return false;
			}
		}
		return true;
	}
	
	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 地址返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful answer to CODE is read. Its "result" extra overwrites the postcode and
		// address but not the recipient name.
		if (CODE == requestCode && RESULT_OK == resultCode) {
			ModelPostAddress adress = (ModelPostAddress) data.getSerializableExtra("result");
			yzbm.setTexg(adress.postCode);
			sjrdz.setText(adress.postAddress);
		}
	}
}
