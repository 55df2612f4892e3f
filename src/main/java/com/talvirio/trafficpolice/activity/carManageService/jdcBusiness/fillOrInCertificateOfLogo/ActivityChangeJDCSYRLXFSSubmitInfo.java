/*
 * Collects the owner's contact details for a change of vehicle owner contact information. Label
 * rows built in initFieldRows are rendered into a container by SubmitFormBuilder. down() then
 * reads the resulting input views by position, checks them in a fixed order, copies them together
 * with plate type and number from the launching Intent into a ChangeLXBuBanJiaShiZheng, and hands
 * that to JdcChangeActivityCheckData. A city-picker popup is built lazily on first use and reused
 * afterwards. Results coming back from later screens are passed to RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo;

import android.content.Intent;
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

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.JdcChangeActivityCheckData;
import com.talvirio.trafficpolice.adapter.SubmitFormBuilder;
import com.talvirio.trafficpolice.model.ChangeLXBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 变更机动车所有人及联系方式申请\基本资料提交填写页面<br>
 **/

public class ActivityChangeJDCSYRLXFSSubmitInfo extends NetToDoBaseActivity implements
		View.OnClickListener {
	private LinearLayout rowContainer;// 所有的详细信息列表
	private String vehicleType = "";
	private String plateNumber = "";
	private ChangeLXBuBanJiaShiZheng submitInfo = new ChangeLXBuBanJiaShiZheng();
	private Button exitButton;
	/**
	 * Each map holds a row label under "cphm" and an initial value under "state". The list order
	 * is the order the rows are rendered.
	 */
	private ArrayList<HashMap<String, String>> fieldRows = new ArrayList<HashMap<String, String>>();
	SubmitFormBuilder infoAdapter;
	String submitHint = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_jdc_business_submitinfo);
		// Must run before initViews, because setupAdapter builds the form from fieldRows.
		initFieldRows();
		initViews();
	}

	void initFieldRows() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("cphm", "固定电话");
		hashMap.put("state", "");
		fieldRows.add(hashMap);

		hashMap = new HashMap<String, String>();
		hashMap.put("cphm", "移动电话");
		hashMap.put("state", "");
		fieldRows.add(hashMap);

		hashMap = new HashMap<String, String>();
		hashMap.put("cphm", "电子邮箱");
		hashMap.put("state", "");
		fieldRows.add(hashMap);

		hashMap = new HashMap<String, String>();
		hashMap.put("cphm", "联系地址");
		hashMap.put("state", "");
		fieldRows.add(hashMap);

		hashMap = new HashMap<String, String>();
		hashMap.put("cphm", "邮政编码");
		hashMap.put("state", "");
		fieldRows.add(hashMap);
	}

	void setupAdapter() {
		infoAdapter = new SubmitFormBuilder(getApplicationContext(), fieldRows,
				new ChangeJdcItemActionListener(this));

		// The adapter creates the input views inside rowContainer, so rowContainer must already be
		// found before this call.
		infoAdapter.addItems(rowContainer);
	}

	void initViews() {
		// The popup content is inflated once here and reused by every showAreaPicker call, so
		// initViews must run before the picker is opened.
		popupView = this.getLayoutInflater().inflate(
				R.layout.popup_window_fill_or_in_bottom, null);
		((TextView) popupView.findViewById(R.id.dialog_title_tv))
				.setText("选择区");
		
		/*
		 * 退出
		 */
		exitButton = (Button) findViewById(R.id.exit_change_jdc_business);

		// These extras are copied unchanged into submitInfo in down(), and are null if the
		// launching Intent lacks them.
		vehicleType = getIntent().getStringExtra("hpzl");
		plateNumber = getIntent().getStringExtra("hphm");

		rowContainer = (LinearLayout) findViewById(R.id.cphm_info_container);

		setupAdapter();
	}

	void showAreaPicker(View v) {
		if (null == popupWindow) {
			// The window is created only on the first call and reused after that.
			popupWindow = new PopupWindow(popupView,
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}

		Button cancelpop = (Button) popupView
				.findViewById(R.id.popupwindow_cannel);

		// A new dismiss listener is attached on every call, replacing the previous one on the same
		// button.
		cancelpop.setOnClickListener(new ChangeJdcDismissClickListener(this));

		if (null == areaListView) {
			areaListView = (ListView) popupView.findViewById(R.id.lv_item_pop);
			// City names are loaded from R.array.city_list only while the list is null or empty,
			// so a list that is already filled is kept.
			if (null == areaNames || 0 == areaNames.size()) {
				areaNames = new ArrayList<String>();
				String[] cities = getResources().getStringArray(
						R.array.city_list);
				areaNames.addAll(Arrays.asList(cities));
			}

			// The adapter and item listener are set only the first time the list view is looked
			// up.
			AreaListAdapter areaAdapter = new AreaListAdapter(this, this,
					areaNames);
			areaListView.setAdapter(areaAdapter);
			areaListView.setOnItemClickListener(new ChangeJdcCitySelectListener(
					this));
		}

		// Making the window focusable before showing it lets its list and buttons receive touch
		// and key input.
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	PopupWindow popupWindow;
	View popupView;
	ListView areaListView;
	List<String> areaNames;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result is forwarded with the fixed REQUEST_CODE; the incoming requestCode and data
		// are not examined.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exit_change_jdc_business:
			new CustomPopupWindow(this,
					"确认退出此业务办理？",
					new ChangeJdcConfirmListener(this));
			break;
		}
	}

	public void up(View v) {
		finish();
	}

	public void down(View v) {
		// Reads six views by position, index 0 to 5. The order returned by
		// SubmitFormBuilder.getViews must match this: fixed phone, mobile, email, picked area,
		// address detail, postal code.
		EditText gd = (EditText) infoAdapter.getViews().get(0);
		EditText yd = (EditText) infoAdapter.getViews().get(1);
		EditText email = (EditText) infoAdapter.getViews().get(2);
		TextView address = (TextView) infoAdapter.getViews().get(3);
		EditText address_other = (EditText) infoAdapter.getViews().get(4);
		EditText code = (EditText) infoAdapter.getViews().get(5);

		// Checks run in the order fixed phone, mobile, area, postal code, and the first failure
		// shows a toast and stops. Placeholder texts "请选择" and "请输入" count as empty. Email is
		// never checked, so it may be blank.
		if (null == gd.getText() || "".equals(gd.getText().toString())) {
			Toast.makeText(ActivityChangeJDCSYRLXFSSubmitInfo.this, "请输入固定电话！",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (null == yd.getText()
				|| "".equals(yd.getText().toString())
				|| "请选择".equals(yd.getText().toString())) {
			Toast.makeText(ActivityChangeJDCSYRLXFSSubmitInfo.this, "请输入移动电话！",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (null == address.getText()
				|| "".equals(address.getText().toString())
				|| "请选择".equals(address.getText().toString())) {
			Toast.makeText(ActivityChangeJDCSYRLXFSSubmitInfo.this, "请选择联系地址！",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (null == code.getText()
				|| "".equals(code.getText().toString())
				|| "请输入".equals(code.getText().toString())) {
			Toast.makeText(ActivityChangeJDCSYRLXFSSubmitInfo.this, "请输入邮政编码！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		submitInfo.setGdPhone(gd.getText().toString());
		submitInfo.setCellPhone(yd.getText().toString());
		submitInfo.setEmail(email.getText().toString());

		// The picked area and the typed detail are joined with no separator; for example, "天河区"
		// and "中山大道1号" become "天河区中山大道1号".
		submitInfo.setLxAddress(address.getText().toString()
				+ address_other.getText().toString());

		submitInfo.setMailCode(code.getText().toString());
		submitInfo.setHpzl(vehicleType);
		submitInfo.setHphm(plateNumber);

		Intent data = new Intent(getApplicationContext(),
				JdcChangeActivityCheckData.class);
		// putExtra accepts this object only as Serializable or Parcelable, so the model must
		// remain one of those.
		data.putExtra("info", submitInfo);
		startActivityForResult(data, RequestLiuCheng.REQUEST_CODE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the area picker is open, Back closes it and consumes the key. Otherwise the
		// default Back handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && null != popupWindow
				&& popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
