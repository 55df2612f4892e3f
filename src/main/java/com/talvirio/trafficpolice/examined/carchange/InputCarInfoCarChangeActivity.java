/*
 * Collects the vehicle details for a vehicle transfer or change request: place of origin, business
 * type, plate province, plate number, plate type, engine number and, when the invoice block is
 * visible, the invoice code and number. The pickers are built from parallel string-array
 * resources, and the display names they set are mapped back to codes by index lookups. Submitting
 * first runs validateInput, then buildQueryJson, then InputCarInfoSubmitTask, and the task's
 * result is handed to onQueryResult. That method fills the shared carChange object, which
 * navigateNext later reads to pick the next screen by business type, so navigateNext depends on
 * onQueryResult having run first.
 */
package com.talvirio.trafficpolice.examined.carchange;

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
import com.talvirio.trafficpolice.examined.dialog.ActionDialog;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.model.CarChange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入车辆信息
 */
public class InputCarInfoCarChangeActivity extends BaseActivity implements View.OnClickListener, CarSelectListener {
	
	/**
	 * Shows the selected place of origin; validateInput treats empty text or "请选择" as nothing
	 * chosen.
	 */
	TextView chandiText;// 产地
	private Button backButton;

	/**
	 * Holds the business-type display name; its exact text drives the plate-prefix rules, the code
	 * lookup and the choice of next screen.
	 */
	TextView yewuTypeText;// 业务类型
	TextView extraText;
	/**
	 * Holds the province prefix; getCityName writes it with a trailing space, so every reader
	 * trims it before use.
	 */
	TextView provinceText;// 车牌省份
	EditText plateNumberEdit;
	TextView plateTypeText;// 车牌类型
	private EditText engineNoEdit;// 发动机型号
	EditText invoiceCodeEdit;// 发票代码
	private EditText invoiceNumEdit;// 发票号码
	LinearLayout invoiceLayout;

	private Button closeButton, submitButton; // 关闭、提交按钮
	
	/**
	 * Each showPicker overload replaces one of these on every call: primaryPicker reports back to
	 * this activity, while secondaryPicker reports to a caller-supplied listener.
	 */
	CarListDialog primaryPicker, secondaryPicker;
	/**
	 * Set only in onQueryResult; it is the object passed as the "data" extra to the next screen.
	 */
	private CarChange carChange;
	/**
	 * Created on first use and then reused, so later calls only swap its title and message.
	 */
	ActionDialog confirmDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_carinfo_carchange);
		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		chandiText = (TextView) findViewById(R.id.inputcarinfo_carchange_chandi);
		yewuTypeText = (TextView) findViewById(R.id.inputcarinfo_carchange_yewutype);
		extraText = (TextView) findViewById(R.id.overascription_carextie_name);
		provinceText = (TextView) findViewById(R.id.shq_tv_ascription_select_car);
		plateNumberEdit = (EditText) findViewById(R.id.inputcarinfo_carchange_platenumber); 
		plateTypeText = (TextView) findViewById(R.id.inputcarinfo_lesstocar_platetype);
		engineNoEdit = (EditText) findViewById(R.id.inputcarinfo_carchange_engineno);
		invoiceCodeEdit = (EditText) findViewById(R.id.inputcarinfo_carchange_invoicecode);
		invoiceNumEdit = (EditText) findViewById(R.id.inputcarinfo_carchange_invoicenum);
		invoiceLayout = (LinearLayout) findViewById(R.id.inputcarinfo_carchange_invoice_layout);
		closeButton = (Button) findViewById(R.id.shq_change_submit);
		submitButton = (Button) findViewById(R.id.shq_change_cancle);
		// A disabled view does not deliver clicks, so the province case in onClick cannot fire
		// until this view is enabled again.
		provinceText.setEnabled(false);
		chandiText.setOnClickListener(this);
		yewuTypeText.setOnClickListener(this);
		// This listener stays registered even though the view is disabled just above.
		provinceText.setOnClickListener(this);
		plateTypeText.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Preselects the first business type, so validateInput's emptiness check passes without
		// the user picking one.
		yewuTypeText.setText("辖区内转移");
		yewuTypeText.setTextColor(Color.parseColor("#2a9cdd"));
		// Defaults to index 0 of the plate-type names; getPlateTypeCode later maps this text back
		// to index 0 of the code array.
		plateTypeText.setText(getResources().getStringArray(R.array.inputcarinfo_carchange_platetypes)[0]);
		plateTypeText.setTextColor(Color.parseColor("#2a9cdd"));

		// The same watcher class is attached to both the plate-number and engine-number fields,
		// each bound to its own EditText.
		addPlateWatcher(plateNumberEdit);
		addPlateWatcher(engineNoEdit);
	}
	
	private void addPlateWatcher(EditText editText) {
		editText.addTextChangedListener(new InputCarInfoPlateWatcher(this, editText));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Offers a one-entry list (粤, code "100") through the picker that reports back to this
		// activity.
		case R.id.shq_tv_ascription_select_car: {
			// 显示列表中车牌省份代码
			List<CarInfo> list = new ArrayList<CarInfo>();
			CarInfo infoCarInfo = new CarInfo();
			infoCarInfo.setCode("100");
			infoCarInfo.setName("粤");
			infoCarInfo.setType("area");
			list.add(infoCarInfo);
			showPicker(null, list, "选择省份", "car_change_chepai");
			break;
		}
		// The view with id shq_change_cancle is the one that starts submission.
		case R.id.shq_change_cancle:
			submit();
			break;
		// The view with id shq_change_submit only closes the screen.
		case R.id.shq_change_submit:
			finish();
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.inputcarinfo_carchange_chandi: // 产地
			showChandiPicker();
			break;
		case R.id.inputcarinfo_carchange_yewutype:// 业务类型
			showYewuTypePicker();
			break;
		case R.id.inputcarinfo_lesstocar_platetype: // 号牌类型
			showPlateTypePicker();
			break;
		case 2131363077:{ // 省份选择页
			startActivityForResult(new Intent(this, ProvinceSelectActivity.class), 2);
			break;
		}
		default:
			break;
		}
	}

	private void showChandiPicker() {
		List<CarInfo> list = new ArrayList<CarInfo>();
		// Walks the name and code arrays by the same index, so both resources must have the same
		// length and order, or the lookup throws or pairs wrong codes.
		for (int j = 0; j < getResources().getStringArray(R.array.inputcarinfo_chandi_name).length; j++) {
			CarInfo carInfo = new CarInfo();
			carInfo.setCode(getResources().getStringArray(R.array.inputcarinfo_chandi_code)[j]);
			carInfo.setName(getResources().getStringArray(R.array.inputcarinfo_chandi_name)[j]);
			carInfo.setType("candi");
			list.add(carInfo);
		}

		showPicker(null, list, "选择机动车产地", "candi", new CarBrandSelectCallback(this));
	}
	
	private void showYewuTypePicker() {
		List<CarInfo> list = new ArrayList<CarInfo>();
		// Three parallel arrays (name, code, relation) are read at index j; all three must line up
		// entry for entry.
		for (int j = 0; j < getResources().getStringArray(R.array.inputcarinfo_yewu_name).length; j++) {
			CarInfo carInfo = new CarInfo();
			carInfo.setName(getResources().getStringArray(R.array.inputcarinfo_yewu_name)[j]);
			carInfo.setCode(getResources().getStringArray(R.array.inputcarinfo_yewu_code)[j]);
			carInfo.setRelation(getResources().getStringArray(R.array.inputcarinfo_yewu_relation)[j]);
			carInfo.setType("businessType");
			list.add(carInfo);
		}

		showPicker(null, list, "选择业务类型", "businessType", new CarModelSelectCallback(this));
	}
	
	private void showPlateTypePicker() {
		List<CarInfo> list = new ArrayList<CarInfo>();
		// Pairs each plate-type name with the code at the same index, the same pairing
		// getPlateTypeCode relies on.
		for (int k = 0; k < getResources().getStringArray(R.array.inputcarinfo_carchange_platetypes).length; k++) {
			CarInfo carInfo = new CarInfo();
			carInfo.setName(getResources().getStringArray(R.array.inputcarinfo_carchange_platetypes)[k]);
			carInfo.setCode(getResources().getStringArray(R.array.inputcarinfo_carchange_platetype_codes)[k]);
			carInfo.setType("pinpai");
			list.add(carInfo);
		}

		showPicker(null, list, "选择号牌种类", "pinpai", new CarColorSelectCallback(this));
	}
	
	private void submit() {
		// Nothing is sent and no progress shows unless every check passes; on failure
		// validateInput has already shown the reason as a toast.
		if (validateInput()) {
			showProgress("正在验证");
			JSONObject json = buildQueryJson();
			// Hands the task a counter that starts at 3 along with the request body.
			queryCarInfo(json, new AtomicInteger(3));
		}
	}

	private JSONObject buildQueryJson() {
		// Returns null if any put throws, and that null is passed on to the task unchanged.
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("plateType", getPlateTypeCode());
			// The plate number is sent as province prefix plus the typed number, for example 粤 and
			// A12345 give 粤A12345.
			json.put("carNum", provinceText.getText().toString().trim() + plateNumberEdit.getText().toString().trim());
			json.put("engine", engineNoEdit.getText().toString().trim());
			json.put("ywlx", getYewuTypeCode());
		} catch(Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
	
	/**
	 * Finds the displayed name in the names array and returns the code at the same index; text
	 * matching no name yields "".
	 */
	private String getPlateTypeCode() {
		String[] names = getResources().getStringArray(R.array.inputcarinfo_carchange_platetypes);
		String[] codes = getResources().getStringArray(R.array.inputcarinfo_carchange_platetype_codes);
		for(int i=0; i<names.length; i++) {
			if(names[i].equals(plateTypeText.getText().toString().trim())) {
				return codes[i];
			}
		}
		return "";
	}
	
	/**
	 * Same reverse lookup for business type; it returns "" if the label was changed to text not in
	 * the array.
	 */
	private String getYewuTypeCode() {
		String[] names = getResources().getStringArray(R.array.inputcarinfo_yewu_name);
		String[] codes = getResources().getStringArray(R.array.inputcarinfo_yewu_code);
		for(int i=0; i<names.length; i++) {
			if(names[i].equals(yewuTypeText.getText().toString().trim())) {
				return codes[i];
			}
		}
		return "";
	}

	void queryCarInfo(JSONObject json, AtomicInteger count) {
		InputCarInfoSubmitTask task = new InputCarInfoSubmitTask(this, json, count);
		task.execute();
	}

	/**
	 * Combines the form fields with the owner details from the query response; a missing key makes
	 * getString throw JSONException, so carChange stays only partly filled and no navigation
	 * happens.
	 */
	final void onQueryResult(String data) throws JSONException {
		carChange = new CarChange();
		carChange.setChandi(getChandiCode());//产地    必须
		carChange.setChandiValue(chandiText.getText().toString().trim());//产地
		carChange.setYewuType(getYewuTypeCode());//业务类型    必须
		carChange.setYewuTypeValue(yewuTypeText.getText().toString().trim());//业务类型
		carChange.setCarNum(provinceText.getText().toString().trim() + plateNumberEdit.getText().toString().trim());//车牌号码
		carChange.setHpzl(getPlateTypeCode());//号牌种类    必须
		carChange.setHpzlValue(plateTypeText.getText().toString().trim());//车牌类型
		carChange.setFdjh(engineNoEdit.getText().toString().trim());//发动机型号
		// An empty invoice code or number is stored as "0", the same value validateInput accepts
		// as "not filled".
		carChange.setFpdm(TextUtils.isEmpty(invoiceCodeEdit.getText().toString().trim())?"0":invoiceCodeEdit.getText().toString().trim());//发票代码
		carChange.setFphm(TextUtils.isEmpty(invoiceNumEdit.getText().toString().trim())?"0":invoiceNumEdit.getText().toString().trim());//发票号码
		JSONObject json = new JSONObject(data);
		carChange.setYczsfzmmc(json.getString("yczsfzmmc"));//转出方证明名称
		carChange.setYczsfzmhm(json.getString("yczsfzmhm"));//转出方证明号码
		carChange.setYczsjhm(json.getString("yczsjhm"));//原车主手机号码
		carChange.setJdcsyr(json.getString("jdcsyr"));//机动车所有人 必须
		carChange.setZsdz(json.getString("zsdz"));//住所地址 必须
		
		// Only intra-area transfer opens the owner screen at once; every other type first shows a
		// notice, and the dialog's click handler is expected to proceed through navigateNext.
		if ("辖区内转移".equals(carChange.getYewuTypeValue())) {
			Intent intent = new Intent(this, CarOwnerActivity.class);
			intent.putExtra("data", carChange);
			startActivity(intent);
		} else if ("转移迁入".equals(carChange.getYewuTypeValue())) {
			showConfirmDialog("环保标准提示","广州市目前对外地转入的机动车执行第四阶段国家机动车污染物排放标准（即国Ⅳ标准），请确保您的机动车符合相关规定，不符合要求的机动车将不予受理。");
		} else if ("转移迁出".equals(carChange.getYewuTypeValue())) {
			showConfirmDialog("环保标准提示","在将机动车迁出广州前，请您详细了解拟迁入地目前正在执行的国家机动车污染物排放标准以及对转入车辆的其他要求，务必确保您要迁出的机动车符合当地的规定。以任何形式迁入、回迁广州的中小客车必须具有有效的指标证明文件。");
		} else if ("变更迁入".equals(carChange.getYewuTypeValue())) {
			showConfirmDialog("环保标准提示","广州市目前对外地转入的机动车执行第四阶段国家机动车污染物排放标准（即国Ⅳ标准），请确保您的机动车符合相关规定，不符合要求的机动车将不予受理。");
		} else {
			showConfirmDialog("环保标准提示","在将机动车迁出广州前，请您详细了解拟迁入地目前正在执行的国家机动车污染物排放标准以及对转入车辆的其他要求，务必确保您要迁出的机动车符合当地的规定。以任何形式迁入、回迁广州的中小客车必须具有有效的指标证明文件。");
		}
	}
	
	/**
	 * Maps the displayed origin name back to its code; no match returns "".
	 */
	private String getChandiCode() {
		String[] names = getResources().getStringArray(R.array.inputcarinfo_chandi_name);
		String[] codes = getResources().getStringArray(R.array.inputcarinfo_chandi_code);
		for(int i=0; i<names.length; i++) {
			if(names[i].equals(chandiText.getText().toString().trim())) {
				return codes[i];
			}
		}
		return "";
	}
	
	/**
	 * Checks stop at the first failure and show one toast, so the user sees a single problem at a
	 * time, in the order written below.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(chandiText.getText().toString().trim())
				|| "请选择".equals(chandiText.getText().toString().trim())) {
			showToast("请选择机动车产地");
			return false;
		} else {
			
//			业务类型：变更迁入（选中此业务），提示“请输入非粤A的车牌号。”；
//			业务类型：转移迁入（选中此业务），提示“请输入非粤A的车牌号。”；
//			业务类型：变更迁出（选中此业务），提示“请输入粤A的车牌号。”；
//			业务类型：转移迁出（选中此业务），提示“请输入粤A的车牌号。”；
//			业务类型：辖区内转移（选中此业务），提示“请输入粤A的车牌号。”；
			
			String plateCode = yewuTypeText.getText().toString().trim();// 业务类型
			// In this method plateCode holds the business-type text and yewuType holds the plate
			// number.
			String yewuType = plateNumberEdit.getText().toString().trim();//车牌号
			// The prefix rules run before the empty and length checks, and only when something was
			// typed, so an empty plate falls through to the "请输入号牌号码" check.
			if(yewuType.length() > 0) {
				if(plateCode.equals("辖区内转移")) {
					// The first character must be "A" whatever the province, for example A12345
					// passes and B12345 is rejected.
					if(!yewuType.subSequence(0, 1).equals("A")) {
						showToast("请输入粤A的车牌号");
						return false;
					}
				} else if(plateCode.equals("转移迁入")) {
					// Rejects only the combination of province 粤 with a plate starting with "A";
					// 粤B12345, or any plate under another province, passes.
					if(provinceText.getText().toString().trim().equals("粤") &&  yewuType.subSequence(0, 1).equals("A")) {
						showToast("请输入非粤A的车牌号");
						return false;
					}
				} else if(plateCode.equals("转移迁出")) {
					if(!yewuType.subSequence(0, 1).equals("A")) {
						showToast("请输入粤A的车牌号");
						return false;
					}
				} else if(plateCode.equals("变更迁入")) {
					if(provinceText.getText().toString().trim().equals("粤") &&  yewuType.subSequence(0, 1).equals("A")) {
						showToast("请输入非粤A的车牌号");
						return false;
					}
				} else if(plateCode.equals("变更迁出")) {
					if(!yewuType.subSequence(0, 1).equals("A")) {
						showToast("请输入粤A的车牌号");
						return false;
					}
				}
			}
			if (TextUtils.isEmpty(yewuTypeText.getText().toString().trim())) {
				showToast("请选择业务类型");
				return false;
			} else {
				if (TextUtils.isEmpty(plateNumberEdit.getText().toString().trim())) {
					showToast("请输入号牌号码");
					return false;
				} else {
					// Any plate shorter than six characters after trimming is rejected, for
					// example A1234.
					if (plateNumberEdit.getText().toString().trim().length() < 6) {
						showToast("请输入正确的号牌号码");
						return false;
					} else {
						if (TextUtils.isEmpty(plateTypeText.getText().toString().trim())||"请选择".equals(plateTypeText.getText().toString().trim())) {
							showToast("请选择号牌种类");
							return false;
						} else {
							if (TextUtils.isEmpty(engineNoEdit.getText().toString().trim())) {
								showToast("请输入发动机号");
								return false;
							} else {
								// The engine number must be exactly four characters, the only
								// length accepted.
								if (engineNoEdit.getText().toString().trim().length() != 4) {
									showToast("请输入正确的发动机号");
									return false;
								} else {
									// Invoice fields are checked only when their block is visible;
									// a hidden block passes at once.
									if (invoiceLayout.getVisibility() == View.VISIBLE) {
										if (TextUtils.isEmpty(invoiceCodeEdit.getText().toString().trim())) {
											showToast("请输入发票代码");
											return false;
										} else {
											if (TextUtils.isEmpty(invoiceNumEdit.getText().toString().trim())) {
												showToast("请输入发票号码");
												return false;
											} else {
												// "0" stands for "not filled", so the two fields
												// must be both "0" or both something else; "0" with
												// "123" is rejected, and so is the reverse.
												if(invoiceCodeEdit.getText().toString().trim().equals("0") && !invoiceNumEdit.getText().toString().trim().equals("0")) {
													showToast("发票代码和发票号码必须同时填写或者不填写");
													return false;
												}else if(!invoiceCodeEdit.getText().toString().trim().equals("0") && invoiceNumEdit.getText().toString().trim().equals("0")){
													showToast("发票代码和发票号码必须同时填写或者不填写");
													return false;
												} else {
													return true;
												}
											}
										}
									} else {
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 显示列表
	 * 
	 * @param v
	 *            标签
	 * @param list
	 *            列表数据
	 * @param title
	 *            列表标题
	 * @param type
	 *            type类型
	 * @param listener
	 *            监听
	 */
	public void showPicker(View v, List<CarInfo> list, String title, String type, CarSelectListener listener) {
		// Builds and configures a new dialog with the caller's listener and stores it in
		// secondaryPicker; the v and type arguments are not read here.
		secondaryPicker = new CarListDialog(this);
		secondaryPicker.setListener(listener);
		secondaryPicker.setCarList(list);
		secondaryPicker.setMessage(title);
	}
	
	/**
	 * 显示列表
	 * 
	 * @param v
	 *            标签
	 * @param list
	 *            列表数据
	 * @param title
	 *            列表标题
	 * @param type
	 *            type类型
	 */
	public void showPicker(View v, final List<CarInfo> list, final String title, final String type) {
		// Builds and configures a new dialog that calls back into this activity and stores it in
		// primaryPicker; v and type are not read.
		primaryPicker = new CarListDialog(this);
		primaryPicker.setListener(this);
		primaryPicker.setCarList(list);
		primaryPicker.setMessage(title);
	}

	@Override
	public void onCarSelected(View v, CarInfo entity) {
		// Assumes primaryPicker was created first; the selected entity is not stored.
		primaryPicker.close();
	}
	
	@Override
	public void onCityPicked(String name) {
		
	}
	
	public void getCityName(View v) {
		// Closes the picker that reports to this activity, then copies the clicked TextView's text
		// into the province field with a trailing space that later readers trim off.
		primaryPicker.close();
		Log.d("---getCityName---", " getCityName="+v);
		if(v instanceof TextView) {
			provinceText.setText(((TextView)v).getText().toString().trim() + " ");
		}
	}

	private void showConfirmDialog(String title, String message) {
		if (confirmDialog == null) {
			confirmDialog = new ActionDialog(this, new InputCarInfoConfirmClick(this));
		}

		confirmDialog.setTitle(title);
		confirmDialog.setMessage(message);
		confirmDialog.setButtonText("确认");
		confirmDialog.show();
	}
	
	/**
	 * Reads carChange, so it must run after onQueryResult has filled it. Intra-area transfer and
	 * transfer-in share one screen, change-in and transfer-out each have their own, and every
	 * other value goes to CarChangeOutActivity.
	 */
	final void navigateNext() {
		Intent intent;
		if("辖区内转移".equals(carChange.getYewuTypeValue()) || ("转移迁入").equals(carChange.getYewuTypeValue())) {
			intent = new Intent(this, CarOwnerActivity.class);
		} else if("变更迁入".equals(carChange.getYewuTypeValue())) {
			intent = new Intent(this, CarOwnerShiftToActivity.class);
		} else if("转移迁出".equals(carChange.getYewuTypeValue())) {
			intent = new Intent(this, CarTransferActivity.class);
		} else {
			intent = new Intent(this, CarChangeOutActivity.class);
		}
		
		intent.putExtra("data", carChange);
		startActivity(intent);
	}
	
}
