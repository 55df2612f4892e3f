/*
 * Collects input for one of two query forms, by plate or by handling type, and starts the query.
 * initViews binds the views, routes clicks to one IllegalRetrieveClickListener and radio changes
 * to IllegalRetrieveTypeChangeListener, and sets the default mode "0". The picker built by
 * showCarPicker reports back through onCarSelected, which switches between the force-number field
 * and the license and archive fields and keeps handlingType in step; getCityName copies a picked
 * city into its view. validatePlate and validateHandling each return true only when every field of
 * their form passes, and submitQuery runs NewCarConfirmTask with a given JSON entity.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class IllegalRetrievePasswordActivity extends BaseActivity implements CarSelectListener {
	RadioGroup handlingTypeGroup;// 查询类型组件
	RadioButton radioFirst;// 第一个单选按钮
	RadioButton radioSecond;// 第二个单选按钮
	ViewGroup typeLayout;// 查询类型容器组件
	ViewGroup plateLayout;// 号牌信息容器组件
	ViewGroup licenseLayout;// 驾驶证容器组件
	ViewGroup archiveLayout;// 档案号容器组件
	ViewGroup forceLayout;// 强制措施编号容器组件
	TextView handlingTypeLabel;// 办理类型选择组件
	Button submitButton;// 提交按钮组件
	private Button plateTypeButton;// 查询类型选择按钮组件
	private Button confirmButton;// 第二个查询界面确认按钮组件
	private Button backButton;// 返回按钮组件
	EditText plateInput;// 输入车牌组件
	EditText phoneInput;// 手机号码输入组件
	TextView plateTypeView;// 车牌类型组件
	TextView cityView;
	TextView handlingView;// 办理类型组件
	EditText forceCodeInput;// 强制措施编号
	EditText licenseNumberInput;// 驾驶证号输入组件
	EditText archiveNumberInput;// 档案编号输入组件
	EditText phoneInputSecond;// 第二个手机号输入组件
	Button nextButton;// 下一步按钮
	CarListDialog carPicker;
	/** 车辆类型code */
	String carCode = "";
	/** 证件类型code */
	String typeCode = "02";

	/** 办理类型 0的时候是强制措施编号,1的时候是驾驶证号/档案编号 */
	String handlingType = "";

	View.OnClickListener clickListener = new IllegalRetrieveClickListener(this);
	RadioGroup.OnCheckedChangeListener checkedChangeListener = new IllegalRetrieveTypeChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_illegal_retrievepassword);
		initViews();
	}

	public void initViews() {
		handlingTypeGroup = (RadioGroup) findViewById(R.id.handling_type_group);
		radioFirst = (RadioButton) findViewById(R.id.radio_first);
		radioSecond = (RadioButton) findViewById(R.id.radio_second);
		typeLayout = (ViewGroup) findViewById(R.id.handling_type_layout);
		plateLayout = (ViewGroup) findViewById(R.id.illegal_plate_layout);
		licenseLayout = (ViewGroup) findViewById(R.id.license_number_layout);
		archiveLayout = (ViewGroup) findViewById(R.id.archive_number_layout);
		forceLayout = (ViewGroup) findViewById(R.id.force_number_layout);
		handlingTypeLabel = (TextView) findViewById(R.id.handling_type);
		submitButton = (Button) findViewById(R.id.submit_button);
		plateInput = (EditText) findViewById(R.id.illegal_plate_input);
		phoneInput = (EditText) findViewById(R.id.illegal_phone_number);
		plateTypeView = (TextView) findViewById(R.id.illegal_plate_type);
		cityView = (TextView) findViewById(R.id.illegal_city);
		cityView = (TextView) findViewById(R.id.illegal_city);
		plateTypeButton = (Button) findViewById(R.id.plate_type_button);
		// Found by the same id as handlingTypeLabel, so both fields refer to one view and
		// validateHandling reads the text that initViews and onCarSelected write.
		handlingView = (TextView) findViewById(R.id.handling_type);
		forceCodeInput = (EditText) findViewById(R.id.force_number_input);
		licenseNumberInput = (EditText) findViewById(R.id.license_number_input);
		archiveNumberInput = (EditText) findViewById(R.id.archive_number_input);
		phoneInputSecond = (EditText) findViewById(R.id.illegal_phone_numbers);
		nextButton = (Button) findViewById(R.id.next_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		backButton = (Button) findViewById(R.id.back_action);

		handlingTypeGroup.setOnCheckedChangeListener(checkedChangeListener);
		handlingTypeLabel.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		plateTypeView.setOnClickListener(clickListener);
		cityView.setOnClickListener(clickListener);// 所属城市
		nextButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		plateTypeButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);

		String[] arrays = getResources().getStringArray(R.array.handling_types);
		// The label starts on the first entry of R.array.handling_types while handlingType starts
		// at "0"; onCarSelected later changes both together, using this same color.
		handlingTypeLabel.setText(arrays[0]);
		handlingTypeLabel.setTextColor(Color.parseColor("#2a9cdd"));
		handlingType = "0";

		plateInput.addTextChangedListener(new UpperCaseWatcher2(this));

	}

	public void submitQuery(JSONObject entity, AtomicInteger city) {
		// Each call starts a new task with the given entity and city counter; this method checks
		// nothing itself, as validatePlate and validateHandling are separate methods.
		new NewCarConfirmTask(this, entity, city).execute();
	}

	final boolean validatePlate() {
		boolean handlingPlate = false;
		// Checks run in order and stop at the first failure, so the user sees one message per
		// attempt; this first one compares the plate type text with a fixed placeholder string,
		// the same one validateHandling uses.
		if (plateTypeView.getText().equals("\u8bf7\u9009\u62e9")) {
			showMessage("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u53f7\u724c\u79cd\u7c7b");
		} else if (TextUtils.isEmpty(plateInput.getText().toString().trim()) ||

		plateInput.getText().toString().trim().length() != 6) {
			// The trimmed plate must be exactly 6 characters: "A12345" passes, while "A1234" or
			// "A123456" fails; empty text fails as well.
			showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u53f7\u724c\u53f7\u7801");
		} else if (TextUtils.isEmpty(phoneInput.getText().toString().trim()) ||

		phoneInput.getText().toString().trim().length() != 11) {
			// The phone must trim to exactly 11 characters; the characters themselves are not
			// checked, so any 11 characters pass.
			showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u586b\u5199\u624b\u673a\u53f7\u7801");
		} else {
			handlingPlate = true;
		}
		return handlingPlate;
	}

	final boolean validateHandling() {
		boolean handling = false;

		if (handlingView.getText().toString().trim()
				.equals("\u8bf7\u9009\u62e9")) {
			// Same placeholder comparison as validatePlate, but on trimmed text.
			showMessage("\u8bf7\u9009\u62e9\u529e\u7406\u65b9\u5f0f");
		} else {
			if (handlingType.equals("0")) {
				if (TextUtils.isEmpty(forceCodeInput.getText().toString()
						.trim())) {
					// Mode "0" needs a non-empty force code; each failure here returns false early
					// after a single message.
					showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5f3a\u5236\u63aa\u65bd\u7f16\u53f7/\u8fdd\u6cd5\u901a\u77e5\u4e66");
					return handling;
				}
				if (forceCodeInput.getText().toString().trim().length() != 15) {
					// After trimming, the code must be exactly 15 characters, so 14 or 16
					// characters fail.
					showMessage("\u8bf7\u8f93\u516515\u4f4d\u7684\u5f3a\u5236\u63aa\u65bd\u7f16\u53f7/\u8fdd\u6cd5\u901a\u77e5\u4e66");
					return handling;
				}
			} else if (handlingType.equals("1")) {
				if (TextUtils.isEmpty(licenseNumberInput.getText().toString()
						.trim())) {
					// Mode "1" needs both license and archive numbers non-empty, with no length
					// rule for either.
					showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a7e\u9a76\u8bc1\u53f7");
					return handling;
				}
				if (TextUtils.isEmpty(archiveNumberInput.getText().toString()
						.trim())) {
					showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u9a7e\u9a76\u8bc1\u6863\u6848\u7f16\u53f7");
					return handling;
				}
			}
			// Reached for mode "0", mode "1" and any other handlingType value; the second phone
			// field must trim to exactly 11 characters for the method to return true.
			if (TextUtils.isEmpty(phoneInputSecond.getText().toString().trim())
					|| phoneInputSecond.getText().toString().trim().length() != 11) {
				showMessage("\u8bf7\u8f93\u5165\u6b63\u786e\u586b\u5199\u624b\u673a\u53f7\u7801");
			} else {
				handling = true;
			}
		}
		return handling;
	}

	public void showConfirmDialog() {
		LayoutInflater factory = LayoutInflater.from(this);
		final View noticeView = factory.inflate(R.layout.illegal_dialog, null);
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		// As in the other dialog, show() precedes setContentView so the custom layout is not
		// replaced when the AlertDialog builds its content.
		alertDialog.show();
		alertDialog.setContentView(noticeView);
		TextView titleView = (TextView) noticeView
				.findViewById(R.id.illegal_text);
		TextView message = (TextView) noticeView
				.findViewById(R.id.illegal_message);
		titleView.setText(getResources().getString(R.string.illegal_dialog_title));
		message.setText(getResources().getString(R.string.illegal_dialog_message));
		Button confirmButton = (Button) noticeView.findViewById(R.id.confirm_dialog);
		// The listener receives the dialog itself so its click can dismiss this instance.
		confirmButton.setOnClickListener(new DialogDismissListener(this, alertDialog));
	}

	public void showCarPicker(View position, List<CarInfo> newList,
			String carCodes, String title) {
		// A fresh dialog replaces any earlier one in carPicker; onCarSelected and getCityName
		// close whatever this field holds, so they depend on this method having run first.
		carPicker = new CarListDialog(this);
		carPicker.setListener(this);
		carPicker.setCarList(newList);
		// carCodes is passed to the dialog as its message.
		carPicker.setMessage(carCodes);
	}

	@Override
	public void onCarSelected(View parent, CarInfo carInfo) {
		// The picker closes on every callback, including a null selection, which changes nothing
		// else.
		carPicker.close();
		if (carInfo != null) {
			// Only CarInfo types "processamento" and "carType" are acted on; any other type is
			// ignored once the picker has closed.
			if ("processamento".equals(carInfo.getType())) {
				String temp = carInfo.getName();
				handlingTypeLabel.setText(temp);
				handlingTypeLabel.setTextColor(Color.parseColor("#2a9cdd"));
				// A name containing this text shows only the force number field and sets mode "0";
				// any other name shows the license and archive fields and sets mode "1".
				if (temp.contains("强制措施编号")) {
					licenseLayout.setVisibility(View.GONE);
					archiveLayout.setVisibility(View.GONE);
					forceLayout.setVisibility(View.VISIBLE);
					handlingType = "0";
				} else {
					licenseLayout.setVisibility(View.VISIBLE);
					archiveLayout.setVisibility(View.VISIBLE);
					forceLayout.setVisibility(View.GONE);
					handlingType = "1";
				}
			} else if ("carType".equals(carInfo.getType())) {
				// A vehicle type choice replaces the placeholder text that validatePlate rejects
				// and stores the type code in carCode.
				plateTypeView.setText(carInfo.getName());
				plateTypeView.setTextColor(Color.parseColor("#2a9cdd"));
				carCode = carInfo.getCode();
			}
		}
	}

	@Override
	public void onCityPicked(String cityName) {

	}

	public void getCityName(View carInfo) {
		carPicker.close();
		Log.d("---getCityName---", " getCityName="+carInfo);
		// Only a TextView supplies a city name; its trimmed text is shown with one trailing space
		// added.
		if (carInfo instanceof TextView) {
			TextView temp = (TextView) carInfo;
			cityView.setText(temp.getText().toString().trim()+" ");
		}
	}
}
