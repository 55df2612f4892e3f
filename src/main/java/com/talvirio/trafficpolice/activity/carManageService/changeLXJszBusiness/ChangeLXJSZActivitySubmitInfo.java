/*
 * Collects the new contact details for the driver and opens the review page. initViews builds five
 * labelled rows through PlateRowBuilder into the infolist container and wires the two sample
 * links. showAddressPopup presents a list of address choices read from a string array. down reads
 * the input views back by position, checks the required fields, copies them into formInfo and
 * starts the review page with it. Results are passed to RequestLiuCheng.finithActivity, and the
 * back key closes the address popup first.
 */
package com.talvirio.trafficpolice.activity.carManageService.changeLXJszBusiness;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityIdCardResidencePermitSample;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.ActivityBackcodeSample;
import com.talvirio.trafficpolice.adapter.PlateRowBuilder;
import com.talvirio.trafficpolice.model.ChangeLXBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * JSZ变更联系地址提交页面
 */
public class ChangeLXJSZActivitySubmitInfo extends NetToDoBaseActivity
		implements View.OnClickListener {
	private Button backButton; // 后退button
	private LinearLayout formContainer;


	/**
	 * Created with the activity and filled only by down; the same object is passed on each time
	 * down gets past its checks.
	 */
	private ChangeLXBuBanJiaShiZheng formInfo = new ChangeLXBuBanJiaShiZheng();

	/**
	 * 容器
	 */
	ArrayList<HashMap<String, String>> formItems;

	PlateRowBuilder formAdapter;

	/**
	 * popup
	 */
	PopupWindow addressPopup;
	/**
	 * Inflated once in initViews and reused by every showAddressPopup call, so the list inside it
	 * is set up only on the first showing.
	 */
	View addressPopupView;
	List<String> addressOptions;
	ListView addressList;

	String hintText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jszplate_info);
		initViews();
	}

	void initViews() {

		addressPopupView = getLayoutInflater().inflate(
				R.layout.show_address_popup, null);

		backButton = (Button) findViewById(R.id.back_button);

		// Each row map holds the label under "cphm" and an empty "state". The order here is fixed
		// phone, mobile, email, address, postcode, and down reads the built views by index in that
		// same field order.
		formItems = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cphm", "固定电话");
		map.put("state", "");
		formItems.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "移动电话");
		map.put("state", "");
		formItems.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "电子邮箱");
		map.put("state", "");
		formItems.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "联系地址");
		map.put("state", "");
		formItems.add(map);
		map = new HashMap<String, String>();
		map.put("cphm", "邮政编码");
		map.put("state", "");
		formItems.add(map);
		formAdapter = new PlateRowBuilder(getApplicationContext(), formItems,
				new SubmitInfoItemListener(this));
		formContainer = (LinearLayout) findViewById(R.id.infolist);
		formAdapter.buildRows(formContainer);

		TextView idcardSample = (TextView) findViewById(R.id.idcard_sample);
		idcardSample.setOnClickListener(this);
		TextView backcodeSample = (TextView) findViewById(R.id.backcode_sample);
		backcodeSample.setOnClickListener(this);
	}

	/**
	 * The popup and its list adapter are created lazily on first use, and the options load from
	 * R.array.myself_address_arrays only when the list is null or empty. The popup is made
	 * focusable before showAtLocation so it takes input, and update() runs after showing.
	 */
	void showAddressPopup(View parent) {
		if (addressPopup == null) {
			addressPopup = new PopupWindow(addressPopupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			addressPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		TextView title = (TextView) addressPopupView
				.findViewById(R.id.chooseplate_title);
		title.setText("选择地址");
		if (addressList == null) {
			addressList = (ListView) addressPopupView
					.findViewById(R.id.plate_list);
			if (addressOptions == null || addressOptions.size() == 0) {
				addressOptions = new ArrayList<String>();
				String[] options = getResources().getStringArray(
						R.array.myself_address_arrays);
				addressOptions.addAll(Arrays.asList(options));
			}
			AddressAdapter adapter = new AddressAdapter(this, this,
					addressOptions);
			addressList.setAdapter(adapter);
			addressList.setOnItemClickListener(new CityPickListener(this));
		}
		addressPopup.setFocusable(true);
		addressPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
		addressPopup.update();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Here, unlike the other pages of this flow, finithActivity runs before the super call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.idcard_sample:
			openIdCardSample();
			break;
		case R.id.backcode_sample:
			openBackcodeSample();
			break;
		default:
			break;
		}
	}

	public void up(View view) {
		finish();
	}

	public void down(View view) {
		// getViews yields six views for five rows: index 3 is the address chooser TextView and
		// index 4 is an EditText for the address detail. These casts throw if the builder returns
		// its views in a different order.
		EditText plate1 = (EditText) formAdapter.getViews().get(0);
		EditText plate2 = (EditText) formAdapter.getViews().get(1);
		EditText plate3 = (EditText) formAdapter.getViews().get(2);
		TextView plate4 = (TextView) formAdapter.getViews().get(3);
		EditText plate41 = (EditText) formAdapter.getViews().get(4);
		EditText plate5 = (EditText) formAdapter.getViews().get(5);
		
		// A field passes only if its text is neither empty nor the placeholder "请选择". The checks
		// run in the order fixed phone, mobile, address, postcode, and the first failure shows a
		// toast and returns without touching formInfo. Email and the address detail are not
		// checked, so they may be empty.
		if (plate1.getText() != null 
				&& !"".equals(plate1.getText().toString())
				&& !"请选择".equals(plate1.getText().toString())
				) {
			
		} else {
			Toast.makeText(this, "请输入固定电话！",Toast.LENGTH_SHORT).show();
			return;
		}
		if (plate2.getText() != null 
				&& !"".equals(plate2.getText().toString())
				&& !"请选择".equals(plate2.getText().toString())
				) {
			
		} else {
			Toast.makeText(this, "请输入移动电话！",Toast.LENGTH_SHORT).show();
			return;
		}
		if (plate4.getText() != null 
				&& !"".equals(plate4.getText().toString())
				&& !"请选择".equals(plate4.getText().toString())
				) {
			
		} else {
			Toast.makeText(this, "请选择联系地址！",Toast.LENGTH_SHORT).show();
			return;
		}
		if (plate5.getText() != null 
				&& !"".equals(plate5.getText().toString())
				&& !"请选择".equals(plate5.getText().toString())
				) {
			
		} else {
			Toast.makeText(this, "请输入邮政编码！",Toast.LENGTH_SHORT).show();
			return;
		}
		formInfo.setGdPhone(plate1.getText().toString()==null?"":plate1.getText().toString());
		formInfo.setCellPhone(plate2.getText().toString()==null?"":plate2.getText().toString());
		formInfo.setEmail(plate3.getText().toString()==null?"":plate3.getText().toString());
		// The stored address is the chooser text followed directly by the detail text with no
		// separator; for example, chooser "X" and detail "Y" give "XY".
		formInfo.setLxAddress((plate4.getText().toString()==null?"":plate4.getText().toString())+(plate41.getText().toString()==null?"":plate41.getText().toString()));
		formInfo.setMailCode(plate5.getText().toString()==null?"":plate5.getText().toString());
		
		Intent in = new Intent(getApplicationContext(),
				ChangeLXJSZActivityCheckData.class);
		in.putExtra("info", formInfo);
		// The form goes to the review page. Its result comes back through onActivityResult with
		// REQUEST_CODE.
		startActivityForResult(in, RequestLiuCheng.REQUEST_CODE);
	}

	public void openIdCardSample() {
		startActivity(new Intent(getApplicationContext(),
				ActivityIdCardResidencePermitSample.class));
	}

	public void openBackcodeSample() {
		startActivity(new Intent(getApplicationContext(),
				ActivityBackcodeSample.class));
	}

	/**
	 * Back first closes a showing address popup and consumes the key; otherwise the normal back
	 * handling closes the page.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (addressPopup != null && addressPopup.isShowing()) {
				addressPopup.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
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
