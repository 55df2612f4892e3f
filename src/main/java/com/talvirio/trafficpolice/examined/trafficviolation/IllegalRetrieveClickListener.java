/*
 * Handles every click on the payment password retrieval screen. Picker buttons build lists of
 * CarInfo entries and hand them to showCarPicker with a title and a type tag: plate types from two
 * string arrays, one fixed province, and handling methods from another array. Two buttons clear
 * the inputs that belong to the current typeCode. The submit and next buttons run the activity's
 * validation first, then pack the fields into a JSONObject and pass it to submitQuery with a
 * message type of 3.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.CarInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违章缴费密码找回点击监听
 *
 */
class IllegalRetrieveClickListener implements View.OnClickListener {

    /**
     * 当前Activity
     */
    final IllegalRetrievePasswordActivity illegalRetrieveActivity;

    IllegalRetrieveClickListener(IllegalRetrievePasswordActivity illegalRetrieveActivity) {
        this.illegalRetrieveActivity = illegalRetrieveActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_action:
                illegalRetrieveActivity.finish();
                break;

            // Each entry takes its name from licenseplate_text and its code from licenseplate_code
            // at the same index. textArr must be at least as long as codeArr, or the loop throws
            // ArrayIndexOutOfBoundsException.
            case R.id.illegal_plate_type:
                String[] codeArr = illegalRetrieveActivity.getResources().getStringArray(R.array.licenseplate_code);
                String[] textArr = illegalRetrieveActivity.getResources().getStringArray(R.array.licenseplate_text);
                List<CarInfo> types = new ArrayList<CarInfo>();
                for (int i = 0; i < codeArr.length; i++) {
                    CarInfo info = new CarInfo();
                    info.setName(textArr[i]);
                    // Each entry and the picker call at the end of this case share the "carType"
                    // tag.
                    info.setType("carType");
                    info.setCode(codeArr[i]);
                    types.add(info);
                }
                illegalRetrieveActivity.showCarPicker(null, types, "号牌种类", "carType");
                break;

            case R.id.illegal_city:
                // The province list is fixed to one entry with code "100", so the picker offers a
                // single choice and nothing is loaded from resources.
                List<CarInfo> cities = new ArrayList<CarInfo>();
                CarInfo cityInfo = new CarInfo();
                cityInfo.setCode("100");
                cityInfo.setName("粤");
                cityInfo.setType("area");
                cities.add(cityInfo);
                illegalRetrieveActivity.showCarPicker(null, cities, "选择省份", "area");
                break;

            case R.id.plate_type_button:
                // Clears the plate and phone inputs only while typeCode is "02", the value set
                // when radio_first is checked. In the other mode the click changes nothing.
                if(illegalRetrieveActivity.typeCode == "02") {
                    illegalRetrieveActivity.plateInput.setText("");
                    illegalRetrieveActivity.phoneInput.setText("");
                }
                break;
            case R.id.confirm_button:
                // Acts only while typeCode is "01". handlingType "0" clears the force code input,
                // any other value clears the license and archive numbers, and the second phone
                // input is cleared either way.
                if(illegalRetrieveActivity.typeCode == "01") {
                    if(illegalRetrieveActivity.handlingType == "0") {
                        illegalRetrieveActivity.forceCodeInput.setText("");
                    } else {
                        illegalRetrieveActivity.licenseNumberInput.setText("");
                        illegalRetrieveActivity.archiveNumberInput.setText("");
                    }
                    illegalRetrieveActivity.phoneInputSecond.setText("");
                }
                break;

            case R.id.submit_button:

                // Nothing is built or sent unless validatePlate returns true.
                if(illegalRetrieveActivity.validatePlate()) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ywlx", illegalRetrieveActivity.typeCode);  // 业务类型
                        json.put("hpzl", illegalRetrieveActivity.carCode);       // 号牌种类
                        // The plate number joins the trimmed province text and the trimmed plate
                        // input; for example, 粤 and "B12345" give "粤B12345".
                        json.put("hphm", illegalRetrieveActivity.cityView.getText().toString().trim()+illegalRetrieveActivity.plateInput.getText().toString().trim());      // 号牌号码
                        json.put("sjhm", illegalRetrieveActivity.phoneInput.getText().toString().trim());    // 手机号码

                        // submitQuery takes the message type in an AtomicInteger, and both submit
                        // paths start it at 3.
                        AtomicInteger messageType = new AtomicInteger(3);
                        illegalRetrieveActivity.submitQuery(json, messageType);
                    } catch (JSONException e) {
                        // A JSONException only prints a stack trace: no request is sent and the
                        // user gets no message.
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.next_button:

                // Runs only if validateHandling returns true. The fields added after cmctype
                // depend on handlingType.
                if(illegalRetrieveActivity.validateHandling()) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ywlx", illegalRetrieveActivity.typeCode);  // 业务类型
                        json.put("cmctype", illegalRetrieveActivity.handlingType);

                        // handlingType "0" sends the force code and "1" sends the license and
                        // archive numbers. Any other value sends only ywlx, cmctype and sjhm.
                        if(illegalRetrieveActivity.handlingType.equals("0")) { //交强险
                            json.put("qzcspzbh", illegalRetrieveActivity.forceCodeInput.getText().toString().trim());
                        } else if (illegalRetrieveActivity.handlingType.equals("1")) {   //机动车驾驶证
                            json.put("driver", illegalRetrieveActivity.licenseNumberInput.getText().toString().trim());
                            json.put("dabh", illegalRetrieveActivity.archiveNumberInput.getText().toString().trim());
                        }

                        json.put("sjhm", illegalRetrieveActivity.phoneInputSecond.getText().toString().trim());

                        AtomicInteger messageType = new AtomicInteger(3);
                        illegalRetrieveActivity.submitQuery(json, messageType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.handling_type:
                // Handling methods get a name and the "processamento" tag but no code, in the
                // order of the dealings array.
                List<CarInfo> types2 = new ArrayList<CarInfo>();
                String[] cars = illegalRetrieveActivity.getResources().getStringArray(R.array.dealings);
                for (int i = 0; i < cars.length; i++) {
                    CarInfo info = new CarInfo();
                    info.setName(cars[i]);
                    info.setType("processamento");
                    types2.add(info);
                }
                illegalRetrieveActivity.showCarPicker(null, types2, "办理方式", "processamento");
                break;
            default:
                break;
        }
    }
}
