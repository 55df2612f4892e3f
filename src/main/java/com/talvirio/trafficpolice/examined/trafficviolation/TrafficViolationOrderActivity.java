/*
 * Collects the details for a traffic-violation appointment and passes them as a
 * TrafficViolationOrder to TrafficSpotTransgressInfoSelect. The label text in typeView selects the
 * mode, either enforcement number or driver licence plus archive number. validateInput and
 * startTransgressSelect both branch on that text, and both modes also require a valid ID card
 * number. checkOrder sends the form as JSON through a CheckAppointmentTask. A fixed list of plate
 * types is built before the views because initViews reads from it. CarListDialog instances built
 * here report picks back through onCarSelected or a supplied listener.
 */
package com.talvirio.trafficpolice.examined.trafficviolation;

import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.model.TrafficViolationOrder;
import com.talvirio.trafficpolice.utils.IdCardValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 交通违法预约信息填写界面
 */
public class TrafficViolationOrderActivity extends BaseActivity implements CarSelectListener {

    /**
     * 返回按钮
     */
    private Button backButton;

    /**
     * 提交按钮
     */
    private Button submitButton;

    private Button plateButton;

    private Button cityButton;

    /**
     * 强制措施编号输入框
     */
    EditText enforceNoInput;

    /**
     * 身份证输入框
     */
    EditText idCardInput;

    /**
     * 驾驶证号输入框
     */
    EditText driverLicenseInput;

    /**
     * 驾驶证档案编号输入框
     */
    EditText archiveNoInput;

    /**
     * 车辆牌照种类
     */
    TextView carTypeView;

    /**
     * 所在地区
     */
    TextView cityView;

    ViewGroup carTypeContainer;

    ViewGroup detailContainer;

    RadioGroup modeRadioGroup;

    /**
     * Sent as "cmctype" by buildRequestJson. initViews sets it to "0", matching the
     * enforcement-number label set there.
     */
    String cmcType = "";

    /**
     * 号牌号码
     */
    EditText plateInput;

    /**
     * 档案编号
     */
    EditText archiveInput;

    EditText vinInput;

    EditText phoneInput;

    /**
     * Filled by initCarTypes before initViews runs. The list position is not the code; for
     * example, index 1 holds code "02".
     */
    List<CarInfo> carTypes;

    LinearLayout ownerRowLayout;

    LinearLayout driverRowLayout;

    LinearLayout archiveRowLayout;

    // 弹出列表
    CarListDialog carTypeDialog;

    CarListDialog modeDialog;

    TextView typeView;

    private Button backButton2;


    /**
     * This handler and clickListener are created with the activity object, before onCreate runs.
     */
    Handler handler = new OrderHandler(this);

    /**
     * 绑定按钮点击事件
     */
    View.OnClickListener clickListener = new OrderClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加载主界面
        setContentView(R.layout.order_activity_main);
        TrafficPoliceApplication.getInstance().addActivity(this);

        // initCarTypes must come first, because initViews calls carTypes.get(1) to set the default
        // plate type.
        initCarTypes();
        initViews();
    }


    /**
     * 初始化控件
     */
    private void initViews() {

        carTypeContainer = (ViewGroup) findViewById(R.id.car_type_container);
        modeRadioGroup = (RadioGroup) findViewById(R.id.modeRadioGroup);
        carTypeView = (TextView) findViewById(R.id.car_type);
        cityView = (TextView) findViewById(R.id.city);
        plateInput = (EditText) findViewById(R.id.plate);
        archiveInput = (EditText) findViewById(R.id.archiveNo);
        vinInput = (EditText) findViewById(R.id.vin);
        phoneInput = (EditText) findViewById(R.id.phone);
        plateButton = (Button) findViewById(R.id.plate_btn);
        cityButton = (Button) findViewById(R.id.city_btn);
        backButton = (Button) findViewById(R.id.confirm_btn);

        // The default is entry 1 (code "02"), shown with two trailing spaces. The CarInfo is kept
        // in the tag, in the same format onCarSelected uses, so the code can be read back from the
        // view.
        carTypeView.setText(this.carTypes.get(1).getName() + "  ");
        carTypeView.setTag(this.carTypes.get(1));

        plateInput.addTextChangedListener(new PrefixUpperCaseWatcher(this));
        archiveInput.addTextChangedListener(new UpperCaseWatcher(this));

        carTypeView.setOnClickListener(clickListener);
        plateButton.setOnClickListener(clickListener);
        cityButton.setOnClickListener(clickListener);
        cityView.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        detailContainer = (ViewGroup) findViewById(R.id.detail_container);
        ownerRowLayout = (LinearLayout) findViewById(R.id.owner_row);
        driverRowLayout = (LinearLayout) findViewById(R.id.driver_row);
        archiveRowLayout = (LinearLayout) findViewById(R.id.archive_row);
        backButton2 = (Button) findViewById(R.id.back_btn);
        submitButton = (Button) findViewById(R.id.submit_btn);

        driverLicenseInput = (EditText) findViewById(R.id.driver_license);
        archiveNoInput = (EditText) findViewById(R.id.archive_no);
        typeView = (TextView) findViewById(R.id.type);

        // The form opens in enforcement-number mode. validateInput and startTransgressSelect
        // compare against this exact label string, so changing the text changes which checks run.
        cmcType = "0";
        typeView.setText("强制措施编号/违法通知书号");
        typeView.setTextColor(Color.parseColor("#2a9cdd"));

        idCardInput = (EditText) findViewById(R.id.idcard);
        enforceNoInput = (EditText) findViewById(R.id.enforce_no);

        backButton2.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        typeView.setOnClickListener(clickListener);

        modeRadioGroup.setOnCheckedChangeListener(new OrderTypeCheckListener(this));
    }

    /**
     * 加载办理方式数据
     */
    public void loadCarTypes() {
        List<CarInfo> modes = new ArrayList<CarInfo>();
        // modelist and modecodelist are parallel arrays. The loop runs to the length of modelist,
        // so modecodelist must be at least as long or the index read throws.
        for (int i = 0; i < this.getResources().getStringArray(R.array.modelist).length; i++) {
            CarInfo m = new CarInfo();
            m.setCode(this.getResources().getStringArray(R.array.modecodelist)[i]);
            m.setName(this.getResources().getStringArray(R.array.modelist)[i]);
            // The type "mode" keeps these entries apart from plate types, which onCarSelected
            // accepts only when typed "carType".
            m.setType("mode");
            modes.add(m);
        }

        showModeDialog(null, modes, "选择办理方式", "mode", new ModeSelectListener(this));
    }

    /**
     * 验证输入
     */
    public boolean validateInput() {
        try {
            // Checks stop at the first failure, which shows one message and returns false. For
            // example, in enforcement mode a 14-character number fails the length check before the
            // ID card is looked at.
            if (typeView.getText().equals("请选择")) {
                showMessage("请选择办理方式");
                return false;
            }else {
                if (typeView.getText().equals("强制措施编号/违法通知书号")) {
                    if (TextUtils.isEmpty(enforceNoInput.getText().toString().trim())) {
                        showMessage("强制措施编号不能为空");
                        return false;
                    } else {
                        // The trimmed value must be exactly 15 characters; 14 or 16 are both
                        // rejected.
                        if (enforceNoInput.getText().toString().trim().length() != 15) {
                            showMessage("请输入15位强制措施编号");
                            return false;
                        }
                    }
                }else{
                    if (TextUtils.isEmpty(driverLicenseInput.getText().toString().trim())) {
                        showMessage("请填写驾驶证号");
                        return false;
                    } else {
                        // IdCardValidator.validate returning a non-empty string counts as invalid.
                        // The driver licence and the ID card number go through the same check.
                        if(!TextUtils.isEmpty(IdCardValidator.validate(driverLicenseInput.getText().toString().trim()))){
                            showMessage("驾驶证号不合法");
                            return false;
                        }
                    }
                    // In driver-licence mode the archive number only has to be non-empty; its
                    // format is not checked.
                    if (TextUtils.isEmpty(archiveNoInput.getText().toString().trim())) {
                        showMessage("请填写驾驶证档案编号");
                        return false;
                    }
                }

                // This ID card check runs in both modes, after the mode-specific checks pass.
                if (TextUtils.isEmpty(idCardInput.getText().toString().trim())) {
                    showMessage("身份证不能为空");
                    return false;
                } else {
                        if(!TextUtils.isEmpty(IdCardValidator.validate(idCardInput.getText().toString().trim()))){
                            showMessage("身份证不合法");
                            return false;
                        }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * 构造请求json体
     * @return JSONObject，出错时为null
     */
    private JSONObject buildRequestJson(){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // All four inputs are sent whatever the mode, so fields hidden by the other mode go as
            // their trimmed, possibly empty, text. ywlx is fixed at "01", the same value
            // startTransgressSelect puts on the order.
            jsonObject.put("cmctype", cmcType);
            jsonObject.put("qzcspzbh", enforceNoInput.getText().toString().trim());
            jsonObject.put("driver", driverLicenseInput.getText().toString().trim());
            jsonObject.put("dabh", archiveNoInput.getText().toString().trim());
            jsonObject.put("ywlx", "01");
        } catch (Exception ex) {
            ex.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * 检测订单信息
     */
    final void checkOrder() {
        //进入加载动画
        showLoading("正在检验");
        //订单检查
        requestCheck(buildRequestJson(), new AtomicInteger(3));
    }

    /**
     * 订单检查
     */
    void requestCheck(JSONObject jsonObject, AtomicInteger retryCount) {
        // Each call creates and starts a new task. The retry counter passed in is handed on
        // unchanged.
        CheckAppointmentTask checkAppointmentTask =
                new CheckAppointmentTask(TrafficViolationOrderActivity.this, jsonObject, retryCount);
        checkAppointmentTask.execute();
    }

    /**
     * 开启违法信息选择界面
     */
    final void startTransgressSelect(String flag) {
        TrafficViolationOrder order = new TrafficViolationOrder();
        order.setYwlx("01");
        order.setSfzmhm(idCardInput.getText().toString().trim());
        order.setQzcspzbh(enforceNoInput.getText().toString().trim());
        order.setDriver(driverLicenseInput.getText().toString().trim());
        order.setDabh(archiveNoInput.getText().toString().trim());
        // cmctype comes from the label text here, not from the cmcType field: "1" for the
        // driver-licence label, "0" for any other label.
        if(typeView.getText().toString().equals("驾驶证号/档案编号")){
            order.setCmctype("1");
        }else{
            order.setCmctype("0");
        }

        // tsyy is fixed at "1"; TrafficViolationOrderBrigadeActivity later reads it from the same
        // extra.
        order.setTsyy("1");
        Intent intent = new Intent(this, TrafficSpotTransgressInfoSelect.class);
        // The key "trafficViolationOrder" must match the one the receiving activities read with
        // getSerializableExtra.
        intent.putExtra("trafficViolationOrder", order);
        startActivity(intent);
    }
    /**
     * 初始化车牌类型
     */
    private void initCarTypes() {
        // 33 entries are built, each typed "carType", with codes 01 to 27, 31, 32, 41 to 43 and
        // 99. The add order below fixes their list positions.
        carTypes = new ArrayList<CarInfo>();

        CarInfo carType01 = new CarInfo();
        carType01.setType("carType");
        carType01.setCode("01");
        carType01.setName("大型汽车");
        CarInfo carType02 = new CarInfo();
        carType02.setType("carType");
        carType02.setCode("02");
        carType02.setName("小型汽车");
        CarInfo carType03 = new CarInfo();
        carType03.setType("carType");
        carType03.setCode("03");
        carType03.setName("使馆汽车");
        CarInfo carType04 = new CarInfo();
        carType04.setType("carType");
        carType04.setCode("04");
        carType04.setName("领馆汽车");
        CarInfo carType05 = new CarInfo();
        carType05.setType("carType");
        carType05.setCode("05");
        carType05.setName("境外汽车");
        CarInfo carType06 = new CarInfo();
        carType06.setType("carType");
        carType06.setCode("06");
        carType06.setName("外籍汽车");
        CarInfo carType07 = new CarInfo();
        carType07.setType("carType");
        carType07.setCode("07");
        carType07.setName("普通摩托车");
        CarInfo carType08 = new CarInfo();
        carType08.setType("carType");
        carType08.setCode("08");
        carType08.setName("轻便摩托车");
        CarInfo carType09 = new CarInfo();
        carType09.setType("carType");
        carType09.setCode("09");
        carType09.setName("使馆摩托车");
        CarInfo carType10 = new CarInfo();
        carType10.setType("carType");
        carType10.setCode("10");
        carType10.setName("领馆摩托车");
        CarInfo carType11 = new CarInfo();
        carType11.setType("carType");
        carType11.setCode("11");
        carType11.setName("境外摩托车");
        CarInfo carType12 = new CarInfo();
        carType12.setType("carType");
        carType12.setCode("12");
        carType12.setName("外籍摩托车");
        CarInfo carType13 = new CarInfo();
        carType13.setType("carType");
        carType13.setCode("13");
        carType13.setName("低速车");
        CarInfo carType14 = new CarInfo();
        carType14.setType("carType");
        carType14.setCode("14");
        carType14.setName("拖拉机");
        CarInfo carType15 = new CarInfo();
        carType15.setType("carType");
        carType15.setCode("15");
        carType15.setName("挂车");
        CarInfo carType16 = new CarInfo();
        carType16.setType("carType");
        carType16.setCode("16");
        carType16.setName("教练汽车");
        CarInfo carType17 = new CarInfo();
        carType17.setType("carType");
        carType17.setCode("17");
        carType17.setName("教练摩托车");
        CarInfo carType18 = new CarInfo();
        carType18.setType("carType");
        carType18.setCode("18");
        carType18.setName("试验汽车");
        CarInfo carType19 = new CarInfo();
        carType19.setType("carType");
        carType19.setCode("19");
        carType19.setName("试验摩托车");
        CarInfo carType20 = new CarInfo();
        carType20.setType("carType");
        carType20.setCode("20");
        carType20.setName("临时入境汽车");
        CarInfo carType21 = new CarInfo();
        carType21.setType("carType");
        carType21.setCode("21");
        carType21.setName("临时入境摩托车");
        CarInfo carType22 = new CarInfo();
        carType22.setType("carType");
        carType22.setCode("22");
        carType22.setName("临时行驶车");
        CarInfo carType23 = new CarInfo();
        carType23.setType("carType");
        carType23.setCode("23");
        carType23.setName("警用汽车");
        CarInfo carType24 = new CarInfo();
        carType24.setType("carType");
        carType24.setCode("24");
        carType24.setName("警用摩托");
        CarInfo carType25 = new CarInfo();
        carType25.setType("carType");
        carType25.setCode("25");
        carType25.setName("原农机号牌");
        CarInfo carType26 = new CarInfo();
        carType26.setType("carType");
        carType26.setCode("26");
        carType26.setName("香港入出境车");
        CarInfo carType27 = new CarInfo();
        carType27.setType("carType");
        carType27.setCode("27");
        carType27.setName("澳门入出境车");
        CarInfo carType31 = new CarInfo();
        carType31.setType("carType");
        carType31.setCode("31");
        carType31.setName("武警号牌");
        CarInfo carType32 = new CarInfo();
        carType32.setType("carType");
        carType32.setCode("32");
        carType32.setName("军队号牌");
        CarInfo carType41 = new CarInfo();
        carType41.setType("carType");
        carType41.setCode("41");
        carType41.setName("无号牌");
        CarInfo carType42 = new CarInfo();
        carType42.setType("carType");
        carType42.setCode("42");
        carType42.setName("假号牌派");
        CarInfo carType43 = new CarInfo();
        carType43.setType("carType");
        carType43.setCode("43");
        carType43.setName("挪用牌号");
        CarInfo carType99 = new CarInfo();
        carType99.setType("carType");
        carType99.setCode("99");
        carType99.setName("其他号牌");

        this.carTypes.add(carType01);
        this.carTypes.add(carType02);
        this.carTypes.add(carType03);
        this.carTypes.add(carType04);
        this.carTypes.add(carType05);
        this.carTypes.add(carType06);
        this.carTypes.add(carType07);
        this.carTypes.add(carType08);
        this.carTypes.add(carType09);
        this.carTypes.add(carType10);
        this.carTypes.add(carType11);
        this.carTypes.add(carType12);
        this.carTypes.add(carType13);
        this.carTypes.add(carType14);
        this.carTypes.add(carType15);
        this.carTypes.add(carType16);
        this.carTypes.add(carType17);
        this.carTypes.add(carType18);
        this.carTypes.add(carType19);
        this.carTypes.add(carType20);
        this.carTypes.add(carType21);
        this.carTypes.add(carType22);
        this.carTypes.add(carType23);
        this.carTypes.add(carType24);
        this.carTypes.add(carType25);
        this.carTypes.add(carType26);
        this.carTypes.add(carType27);
        this.carTypes.add(carType31);
        this.carTypes.add(carType32);
        this.carTypes.add(carType41);
        this.carTypes.add(carType42);
        this.carTypes.add(carType43);
        this.carTypes.add(carType99);
    }

    /**
     * 创建办理方式dialog
     */
    public void showModeDialog(View v, List<CarInfo> carList, String message, String type, CarSelectListener listener) {
        // Each call builds a new dialog and replaces the modeDialog reference. The caller's
        // listener, not this activity, receives the pick.
        modeDialog = new CarListDialog(TrafficViolationOrderActivity.this);
        modeDialog.setListener(listener);
        modeDialog.setCarList(carList);
        modeDialog.setMessage(message);
    }

    /**
     * 创建车辆类型dialog
     */
    public void showCarTypeDialog(View v, List<CarInfo> carList, String message, String type) {
        // This activity is the listener here, so a pick from this dialog arrives in onCarSelected.
        carTypeDialog = new CarListDialog(TrafficViolationOrderActivity.this);
        carTypeDialog.setListener(TrafficViolationOrderActivity.this);
        carTypeDialog.setCarList(carList);
        carTypeDialog.setMessage(message);
    }

    @Override
    public void onCarSelected(View view, CarInfo car) {
        // The dialog is closed before the type check, so any pick closes it. carTypeDialog must
        // already have been built by showCarTypeDialog.
        carTypeDialog.close();
        // Only "carType" entries change the label. The name gets two trailing spaces and the tag
        // stores the whole CarInfo.
        if (car != null && "carType".equals(car.getType())) {
            carTypeView.setText(car.getName() + "  ");
            carTypeView.setTag(car);
        }

    }

    /**
     * 读取城市，根据返回view传过来的值显示
     */
    public void getCityName(View view) {
        // This also closes carTypeDialog, so it depends on showCarTypeDialog having run. The city
        // label is set only when the passed view is a TextView, using its trimmed text plus one
        // space.
        this.carTypeDialog.close();
        Log.d("---getCityName---", " getCityName=" + view);
        if (view instanceof TextView) {
            this.cityView.setText(((TextView) view).getText().toString().trim() + " ");

        }

    }

    /**
     * The body is empty, so a picked district code changes nothing on this screen.
     */
    @Override
    public void onCityPicked(String districtCode) {
    }

}
