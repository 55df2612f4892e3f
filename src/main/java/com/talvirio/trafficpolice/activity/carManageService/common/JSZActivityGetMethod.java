/*
 * Screen where the user chooses how to receive the license, by mail or by pickup. onCreate builds
 * the views and then presets the choice from the "method" extra, while DeliveryMethodListener
 * keeps deliveryMethod and the two panels in step with later changes. The mail panel is a four-row
 * list of recipient name, phone, postal address and postcode, filled from UserInfoStore.
 * AddressItemClickListener opens address management from row 2, and onActivityResult writes the
 * address it returns into rows 2 and 3. SubmitClickListener then reads deliveryMethod and those
 * rows to return the choice to the caller.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.JSZGetMethodAdapter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.BuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.ModelPostAddress;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *选择领取方式界面
 */
@SuppressWarnings("deprecation")
public class JSZActivityGetMethod extends BaseActivity implements View.OnClickListener {
	private Button backButton;
	private RadioGroup methodGroup;
	private RadioButton mailRadio;
	private RadioButton pickupRadio;
	private Button submitButton;
	private TextView titleView;
	private TextView noticeText;
	/**
	 * Package-private, like deliveryMethod, addressList and adapter, so the listeners in this
	 * package can read or toggle them.
	 */
	LinearLayout pickupLayout;
	/**
	 * 0 means pickup and 1 means mail, the same values DeliveryMethodListener writes.
	 */
	int deliveryMethod = 0; // 领取方式
	ListView addressList;
	JSZGetMethodAdapter adapter;
	private BuBanJiaShiZheng licenseInfo = new BuBanJiaShiZheng();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_jsz_get_method_select);
		// initViews must run first, because the branch below uses the radios, the panels and the
		// listener that initViews attaches.
		initViews();
		String method = getIntent().getStringExtra("method");
		// A missing or empty extra selects mail; "1" also selects mail, and any other non-empty
		// value selects pickup, so "0" and "2" both show the pickup panel.
		if(method!=null && !"".equals(method)){
			if("1".equals(method)){
				// setChecked fires DeliveryMethodListener only if the check state changes, so the
				// visibility and deliveryMethod lines below set the same state even when it does
				// not.
				mailRadio.setChecked(true);
				pickupLayout.setVisibility(View.GONE);
				addressList.setVisibility(View.VISIBLE);
				deliveryMethod = 1;
			}else {
				pickupRadio.setChecked(true);
				pickupLayout.setVisibility(View.VISIBLE);
				addressList.setVisibility(View.GONE);
				deliveryMethod = 0;
			}
		}else{
			mailRadio.setChecked(true);
			addressList.setVisibility(View.VISIBLE);
			pickupLayout.setVisibility(View.GONE);
			deliveryMethod = 1;
		}
	}

	void initViews() {
		titleView = (TextView)findViewById(R.id.get_method_title);
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		pickupLayout = (LinearLayout)findViewById(R.id.pickup_layout);
		submitButton = (Button)findViewById(R.id.btn_get_method_submit);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		noticeText = (TextView)findViewById(R.id.jsz_get_method_notice);
		mailRadio = (RadioButton)findViewById(R.id.method_mail);
		pickupRadio = (RadioButton)findViewById(R.id.method_pickup);
		methodGroup = (RadioGroup)findViewById(R.id.method_group);
		methodGroup.setOnCheckedChangeListener(new DeliveryMethodListener(this));
		// Each row keeps its label under "cphm" and its value under "state"; the order name,
		// phone, address, postcode fixes the indexes 2 and 3 used by onActivityResult and
		// SubmitClickListener.
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cphm", "收件人姓名");
		map.put("state", UserInfoStore.getValue(getApplicationContext(), "userRealName"));
		data.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "联系电话");
		map.put("state", UserInfoStore.loadUserInfo(getApplicationContext()).getPhoneNum());
		data.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "邮寄地址");
		String postAddress = UserInfoStore.getValue(JSZActivityGetMethod.this, "postAddress");
		// A stored address or postcode that is missing becomes an empty string, so a user with no
		// saved address gets the choose-address prompt on submit.
		if (postAddress == null)
			postAddress = "";
		map.put("state", postAddress);
		data.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "邮政编码");
		String postCode = UserInfoStore.getValue(JSZActivityGetMethod.this, "postCode");
		if (postCode == null)
			postCode = "";
		map.put("state", postCode);
		data.add(map);
		adapter = new JSZGetMethodAdapter(getApplicationContext(), data, new DeliveryItemListener(this));
		addressList = (ListView)findViewById(R.id.jsz_address_list);
		addressList.setAdapter(adapter);
		addressList.setOnItemClickListener(new AddressItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a 4234 request that comes back with RESULT_OK and a non-null address updates rows 2
		// and 3; any other result leaves the list as it was.
		if (requestCode == 4234) {
			if (resultCode == Activity.RESULT_OK) {
				ModelPostAddress mpa = (ModelPostAddress) data.getSerializableExtra("result");
				if (mpa != null) {
					((TextView) (adapter.getViews().get(2))).setText(mpa.postAddress);
					((TextView) (adapter.getViews().get(3))).setText(mpa.postCode);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	
	
}
