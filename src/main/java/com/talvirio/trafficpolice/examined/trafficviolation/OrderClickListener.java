/*
 * Dispatches clicks on TrafficViolationOrderActivity by view id. It can reset the plate form,
 * validate and post the plate query, open the plate type or province picker, or switch the form to
 * the enforcement-number layout. It can also finish the screen, or submit through the activity's
 * validateInput and checkOrder. The confirm path reads cityView, plateInput, archiveInput,
 * vinInput and phoneInput. It checks them in order and stops at the first failure with a message.
 * It then posts hpzl, hphm, fdjh, clsbdm and ywlx to checkVioInfoUrl, with a QuickpayInfoCallback
 * wrapping this listener.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.IdCardValidator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷缴费信息查询
 */
class OrderClickListener implements View.OnClickListener {

	OrderClickListener(TrafficViolationOrderActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plate_btn:
			// 重置为默认号牌种类并清空输入
			activity.carTypeView.setText(activity.carTypes.get(1).getName() + "  ");
			activity.carTypeView.setTag(activity.carTypes.get(1));
			activity.plateInput.setText("");
			activity.archiveInput.setText("");
			activity.vinInput.setText("");
			activity.phoneInput.setText("");
			break;
		case R.id.confirm_btn:
			activity.carTypeView.getText().toString();
			String city = activity.cityView.getText().toString().trim();
			String plateNo = activity.plateInput.getText().toString();
			String archiveNo = activity.archiveInput.getText().toString();
			String vinCode = activity.vinInput.getText().toString();
			String cardNo = activity.phoneInput.getText().toString();

			// A null tag means no plate type has been chosen. Checking it first keeps the CarInfo
			// cast below from running on null.
			if (activity.carTypeView.getTag() == null) {
				activity.showMessage("请选择号牌种类！");
				return;
			}
			if (TextUtils.isEmpty(activity.plateInput.getText())) {
				activity.showMessage("车牌号码不能为空！");
				return;
			}
			// Lengths are checked after trim: plateInput needs exactly 6 characters, archiveInput
			// at least 4, and vinInput exactly 6. The values posted below are the untrimmed
			// strings read above.
			if(activity.plateInput.getText().toString().trim().length() != 6){
				activity.showMessage("请正确输入车牌号");
				return;
			}
			if (TextUtils.isEmpty(activity.archiveInput.getText())) {
				activity.showMessage("发动机号不能为空！");
				return;
			}
			if(activity.archiveInput.getText().toString().trim().length() < 4){
				activity.showMessage("请正确输入发动机号后四位");
				return;
			}
			if (TextUtils.isEmpty(activity.vinInput.getText())) {
				activity.showMessage("车牌识别码不能为空！");
				return;
			}
			if(activity.vinInput.getText().toString().trim().length() != 6){
				activity.showMessage("请正确输入车牌识别代码后6位");
				return;
			}
			
			if (TextUtils.isEmpty(activity.phoneInput.getText())) {
				activity.showMessage("身份证号码不能为空！");
				return;
			}
			try{
				// Only an empty result from the validator counts as valid. An exception from the
				// validator is only logged, and the query still goes ahead.
				String message = IdCardValidator.validate(activity.phoneInput.getText().toString().trim());
				if(!message.equals("")){
					activity.showMessage("身份证不合法");
					return;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			

			JSONObject params = new JSONObject();
			CarInfo carType = (CarInfo) activity.carTypeView.getTag();
			try {
				params.put("hpzl", carType.getCode());
				// hphm joins the trimmed cityView text and the plate, so a one-character prefix
				// plus six plate characters gives seven.
				params.put("hphm", city + plateNo);
				params.put("fdjh", archiveNo);
				params.put("clsbdm", vinCode);
				// ywlx is "02" when quickpayButton is the checked radio button and "01" otherwise.
				// OrderHandler makes the same choice when it builds the order.
				params.put(
						"ywlx",
						(activity.modeRadioGroup.getCheckedRadioButtonId() == R.id.quickpayButton) ? "02"
								: "01");
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
			// The reply goes to QuickpayInfoCallback, which is given this listener rather than the
			// activity.
			ApiClient.getInstance().post(ApiUrls.checkVioInfoUrl, params,
					new QuickpayInfoCallback(this));

			break;
		case R.id.type:
			activity.loadCarTypes();
			break;
		case R.id.city_btn:
			// Shows ownerRowLayout, hides the driver and archive rows, sets cmcType to "0", and
			// clears the four inputs of that form.
			activity.typeView.setText("强制措施编号/违法通知书号");
			activity.typeView.setTextColor(Color.parseColor("#2a9cdd"));
			activity.ownerRowLayout.setVisibility(View.VISIBLE);
			activity.driverRowLayout.setVisibility(View.GONE);
			activity.archiveRowLayout.setVisibility(View.GONE);
			activity.cmcType = "0";
			activity.idCardInput.setText("");
			activity.enforceNoInput.setText("");
			activity.driverLicenseInput.setText("");
			activity.archiveNoInput.setText("");
			break;
		case R.id.back_btn:
			activity.finish();
			break;
		case R.id.submit_btn:
			// checkOrder runs only when validateInput passes.
			if (activity.validateInput()) {
				activity.checkOrder();
			}
			break;
		case R.id.car_type:
			activity.showCarTypeDialog(null, activity.carTypes, "号牌种类",
					"carType");
			break;
		case R.id.city:
			// The province list is built here with one CarInfo of type "area". showCarTypeDialog
			// receives "area" as its last argument, as the plate type picker receives "carType".
			List<CarInfo> provinceList = new ArrayList<CarInfo>();
			CarInfo guangdong = new CarInfo();
			guangdong.setCode("100");
			guangdong.setName("粤");
			guangdong.setType("area");
			provinceList.add(guangdong);

			activity.showCarTypeDialog(null, provinceList, "选择省份",
					"area");

			break;
		default:
			break;
		}
	}

	/**
	 * The activity whose views, carTypes and helper methods each branch reads and drives.
	 */
	final TrafficViolationOrderActivity activity;
}
