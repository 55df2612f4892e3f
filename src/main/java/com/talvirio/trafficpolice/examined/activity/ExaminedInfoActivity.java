/*
 * Collects vehicle and owner details for an inspection booking, then either queries the server
 * with them or opens the inspection-station screen directly. The choice fields are car type, plate
 * type, car nature, drive and fuel, and each is picked from a CarListDialog list built in code.
 * Each pick returns through onCarSelected, which stores the chosen CarInfo as the view's tag and
 * shows or hides the dependent rows. These view tags are the shared state: validateInput checks
 * them, the option builders read the car-type and plate-type tags, and goToInspection and
 * submitQuery read them to build their data. Choosing a car type clears the four dependent tags,
 * so those must be picked after it, and on start the account's bound vehicles are requested so the
 * form can be prefilled.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.dialog.TwoButtonDialog;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.examined.entity.ExaminedInfo;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as its own click listener for the form and as the CarSelectListener for every selection
 * dialog it opens, so selection results come back to onCarSelected or onCityPicked on this
 * instance.
 */
public class ExaminedInfoActivity extends Activity implements View.OnClickListener,
        CarSelectListener {

    int mode;
    private UserInfoStore accountManager;
    /**
     * Filled by initCarTypes with four entries, codes 01 to 04; these codes are what the other
     * option builders switch on.
     */
    List<CarInfo> carTypeList; // 车辆类型
    /**
     * 证件代码
     */
    private EditText idNumberInput;
    private EditText serialNumberInput;
    private RelativeLayout backLayout; // 返回布局
    private TextView titleText;
    /**
     * 车辆类型选择值
     */
    private TextView carTypeValue;
    private TextView carTypeLabel;
    /**
     * 车牌类别选择值
     */
    private TextView plateTypeValue;
    /**
     * 车牌类别 提示
     */
    private TextView plateTypeHint;
    /**
     * 车辆性质选择值
     */
    private TextView carNatureValue;
    /**
     * 车辆性质 提示
     */
    private TextView carNatureHint;
    /**
     * 驱动方式选择值
     */
    private TextView driveValue;
    /**
     * 燃油类型 提示
     */
    private TextView fuelTypeHint;
    /**
     * 燃油类型选择值
     */
    private TextView fuelTypeValue;
    /**
     * 车牌类别布局
     */
    private RelativeLayout plateTypeLayout;
    /**
     * 车牌类别 标签
     */
    private TextView plateTypeLabel;
    /**
     * 车辆性质布局
     */
    private RelativeLayout carNatureLayout;
    /**
     * 车辆性质 标签
     */
    private TextView carNatureLabel;
    /**
     * 驱动方式布局
     */
    private RelativeLayout driveLayout;
    private TextView driveLabel;
    /**
     * 燃油类型布局
     */
    private RelativeLayout fuelLayout;
    /**
     * 燃油类型标签
     */
    private TextView fuelTypeLabel;
    /**
     * 车辆类型布局
     */
    private RelativeLayout carTypeLayout;
    private EditText plateNumberInput;
    private TextView plateNumberHint;
    private EditText engineNumberInput;
    private TextView engineLabel;
    TextView serialLabel;
    private RelativeLayout engineLayout;
    RelativeLayout serialLayout;
    TextView provinceText;
    ProgressDialog progressDialog;
    /**
     * Handed unchanged to the inspection-station screen under the key "status".
     */
    String status;
    String pendingStatus;
    TwoButtonDialog selectAdapter;

    CarListDialog selectDialog;

    private final int retryLimit = 3;

    ApiClient httpClient;

    /**
     * Created during field initialisation with no Looper argument, so it is bound to the thread
     * constructing the activity, the main thread; postMessage sends failure text to it with what =
     * 3.
     */
    Handler handler = new ExaminedInfoHandler(this);

    View.OnClickListener clickListener = new ExaminedInfoClickListener(this);

    /**
     * 绑定车辆列表
     */
    List<ModelBindVehicle> bindVehicles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before bindViews, because findViewById only finds views once the
        // content view exists.
        setContentView(R.layout.activity_examined_info);
        this.accountManager = new UserInfoStore();

        httpClient = ApiClient.getInstance();

        // initData only builds the car-type list and starts the bound-vehicle request, and it
        // reads no view field itself, so it can run before bindViews.
        initData();
        bindViews();
        TrafficPoliceApplication.getInstance().addActivity(ExaminedInfoActivity.this);
        super.onCreate(savedInstanceState);
    }

    // 初始化状态数据
    private void initData() {
        initCarTypes();
        // 获取绑定车辆列表
        loadBindVehicles();
    }

    /**
     * 根据车辆类型获取燃油类型
     *
     * @param carType 车辆类型ID
     * @return CarInfo集合
     */
    private List<CarInfo> getFuelTypes(String carType) {
        // Car types 01 and 02 get the same three fuel entries, codes 01 to 03. Types 03, 04 and
        // any other code get an empty list, which makes the fuel click handler store a -99
        // placeholder instead of opening a dialog. The type "fuelType" routes a pick to the fuel
        // branch of onCarSelected.
        List<CarInfo> fuelTypes = new ArrayList<CarInfo>();
        CarInfo typeInfo;
        if ("01".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("fuelType");
            typeInfo.setCode("01");
            typeInfo.setName("汽油、混合动力、纯电、燃气");
            fuelTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("fuelType");
            typeInfo.setCode("02");
            typeInfo.setName("柴油、柴电混合(总质量小于3500KG)");
            fuelTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("fuelType");
            typeInfo.setCode("03");
            typeInfo.setName("柴油、柴电混合(总质量大于等于3500KG)");
            fuelTypes.add(typeInfo);

        } else if ("02".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("fuelType");
            typeInfo.setCode("01");
            typeInfo.setName("汽油、混合动力、纯电、燃气");
            fuelTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("fuelType");
            typeInfo.setCode("02");
            typeInfo.setName("柴油、柴电混合(总质量小于3500KG)");
            fuelTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("fuelType");
            typeInfo.setCode("03");
            typeInfo.setName("柴油、柴电混合(总质量大于等于3500KG)");
            fuelTypes.add(typeInfo);

        } else if ("03".equals(carType)) {

        } else if ("04".equals(carType)) {

        }
        return fuelTypes;
    }

    /**
     * 根据车辆类型获取驱动方式
     *
     * @param carType 车辆类型ID
     * @return CarInfo集合
     */
    private List<CarInfo> getDriveTypes(String carType) {
        // The codes depend on the car type: 01 yields drive codes 0 and 1, 02 yields 3, 5 and 6,
        // 03 yields 2 and 4, and 04 or an unknown code yields an empty list. Codes are not
        // contiguous within a car type, so they cannot be derived from list position; each entry
        // has type "drive" for onCarSelected.
        List<CarInfo> driveTypes = new ArrayList<CarInfo>();
        CarInfo typeInfo = null;
        if ("01".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("0");
            typeInfo.setName("非全时四驱（含两驱）");
            driveTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("1");
            typeInfo.setName("全时四驱");
            driveTypes.add(typeInfo);
        } else if ("02".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("3");
            typeInfo.setName("3轴及以下");
            driveTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("5");
            typeInfo.setName("4轴及以上");
            driveTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("6");
            typeInfo.setName("单轴轴重超15吨");
            driveTypes.add(typeInfo);

        } else if ("03".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("2");
            typeInfo.setName("2轴及以下");
            driveTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("drive");
            typeInfo.setCode("4");
            typeInfo.setName("3轴及以上");
            driveTypes.add(typeInfo);
        } else if ("04".equals(carType)) {

        }
        return driveTypes;
    }

    /**
     * 根据车辆类型和号牌类型获取车辆性质
     *
     * @param carType   车辆类型ID
     * @param plateType 号牌类型
     * @return CarInfo集合
     */
    private List<CarInfo> getCarNatures(String carType, String plateType) {
        // Car type 01 gives natures 01 and 02, and car type 02 gives 04 through 08 plus 10. Both
        // add the school-bus nature 09 only when plateType is not 16, 04 or 23. For example, car
        // type 02 with plate type 16 yields six entries: 04, 05, 06, 07, 08, 10. Car types 03, 04
        // and unknown codes give an empty list.
        List<CarInfo> carNatures = new ArrayList<CarInfo>();
        CarInfo typeInfo = null;
        if ("01".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("01");
            typeInfo.setName("载客");
            carNatures.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("02");
            typeInfo.setName("载货");
            carNatures.add(typeInfo);

            // 学字牌、领字牌、警o牌不提供校车选项
            if (!("16".equals(plateType)) && !("04".equals(plateType))
                    && !("23".equals(plateType))) {
                typeInfo = new CarInfo();
                typeInfo.setType("carNature");
                typeInfo.setCode("09");
                typeInfo.setName("校车");
                carNatures.add(typeInfo);
            }
        } else if ("02".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("04");
            typeInfo.setName("中型载客");
            carNatures.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("05");
            typeInfo.setName("大型载客");
            carNatures.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("06");
            typeInfo.setName("中型载货、低速载货汽车");
            carNatures.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("07");
            typeInfo.setName("重型载货");
            carNatures.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("08");
            typeInfo.setName("专项作业车");
            carNatures.add(typeInfo);

            if (!("16".equals(plateType)) && !("04".equals(plateType))
                    && !("23".equals(plateType))) { // 学字牌、领字牌、警o牌不提供校车选项
                typeInfo = new CarInfo();
                typeInfo.setType("carNature");
                typeInfo.setCode("09");
                typeInfo.setName("校车");
                carNatures.add(typeInfo);
            }

            typeInfo = new CarInfo();
            typeInfo.setType("carNature");
            typeInfo.setCode("10");
            typeInfo.setName("无轨电车");
            carNatures.add(typeInfo);
        } else if ("03".equals(carType)) {

        } else if ("04".equals(carType)) {

        }
        return carNatures;
    }

    /**
     * 根据车辆类型获取车牌类别
     *
     * @param carType 车辆类型ID
     * @return CarInfo集合
     */
    private List<CarInfo> getPlateTypes(String carType) {
        // Every entry uses type "cpys", the key onCarSelected matches to fill the plate-type
        // field. Car type 01 offers plate codes 02, 04, 06, 16 and 23; 02 offers 01, 06, 16 and
        // 23; 03 and 04 offer only 01; any other code yields an empty list. The code picked here
        // is what getCarNatures tests when deciding on the school-bus nature.
        List<CarInfo> plateTypes = new ArrayList<CarInfo>();
        CarInfo typeInfo = null;
        if ("01".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("02");
            typeInfo.setName("蓝牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("04");
            typeInfo.setName("领字牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("06");
            typeInfo.setName("黑牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("16");
            typeInfo.setName("学字牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("23");
            typeInfo.setName("警o牌");
            plateTypes.add(typeInfo);

        } else if ("02".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("01");
            typeInfo.setName("黄牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("06");
            typeInfo.setName("黑牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("16");
            typeInfo.setName("学字牌");
            plateTypes.add(typeInfo);

            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("23");
            typeInfo.setName("警o牌");
            plateTypes.add(typeInfo);
        } else if ("03".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("01");
            typeInfo.setName("黄牌");
            plateTypes.add(typeInfo);
        } else if ("04".equals(carType)) {
            typeInfo = new CarInfo();
            typeInfo.setType("cpys");
            typeInfo.setCode("01");
            typeInfo.setName("黄牌");
            plateTypes.add(typeInfo);
        }
        return plateTypes;
    }

    private void initCarTypes() {
        //车辆类型
        carTypeList = new ArrayList<CarInfo>();
        CarInfo typeInfo = new CarInfo();
        typeInfo.setType("carType");
        typeInfo.setCode("01");
        typeInfo.setName("小型汽车");
        carTypeList.add(typeInfo);

        typeInfo = new CarInfo();
        typeInfo.setType("carType");
        typeInfo.setCode("02");
        typeInfo.setName("大型汽车");
        carTypeList.add(typeInfo);

        typeInfo = new CarInfo();
        typeInfo.setType("carType");
        typeInfo.setCode("03");
        typeInfo.setName("挂车");
        carTypeList.add(typeInfo);

        typeInfo = new CarInfo();
        typeInfo.setType("carType");
        typeInfo.setCode("04");
        typeInfo.setName("危险化学品运输车");
        carTypeList.add(typeInfo);
    }

    private void bindViews() {
        // View fields stay null until this runs, so every click handler and callback that reads
        // them depends on onCreate having finished.
        plateNumberInput = (EditText) findViewById(R.id.carInfo);
        plateNumberInput.addTextChangedListener(new PlateNumberWatcher(
                ExaminedInfoActivity.this));
        engineNumberInput = (EditText) findViewById(R.id.engine);
        engineNumberInput.addTextChangedListener(new UpperCaseTextWatcher(
                ExaminedInfoActivity.this));
        idNumberInput = (EditText) findViewById(R.id.idno);
        idNumberInput.addTextChangedListener(new UpperCaseInputWatcher(
                ExaminedInfoActivity.this));
        serialNumberInput = (EditText) findViewById(R.id.serial);
        engineLayout = (RelativeLayout) findViewById(R.id.engine_rl);
        serialLayout = (RelativeLayout) findViewById(R.id.serial_rl);
        carNatureLayout = (RelativeLayout) findViewById(R.id.car_nature_rl);
        driveLayout = (RelativeLayout) findViewById(R.id.drive_rl);
        fuelLayout = (RelativeLayout) findViewById(R.id.fuel_rl);
        carTypeLayout = (RelativeLayout) findViewById(R.id.car_type_rl);
        plateTypeLayout = (RelativeLayout) findViewById(R.id.plate_type_rl);

        backLayout = (RelativeLayout) findViewById(R.id.btn_back);
        // The back button, the choice fields and the submit button all route to onClick on this
        // activity, while the layout rows and labels only have their visibility changed later by
        // onCarSelected.
        backLayout.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText("填写预约信息");

        carTypeValue = (TextView) findViewById(R.id.car_type);
        carTypeValue.setOnClickListener(this);

        provinceText = (TextView) findViewById(R.id.province);
        provinceText.setOnClickListener(this);

        carTypeLabel = (TextView) findViewById(R.id.car_type_hint);
        plateTypeValue = (TextView) findViewById(R.id.plate_type);
        plateTypeValue.setOnClickListener(this);

        plateTypeHint = (TextView) findViewById(R.id.plate_type_hint);
        carNatureValue = (TextView) findViewById(R.id.car_nature);
        carNatureValue.setOnClickListener(this);

        carNatureHint = (TextView) findViewById(R.id.car_nature_hint);

        driveValue = (TextView) findViewById(R.id.drive);
        driveValue.setOnClickListener(this);

        serialLabel = (TextView) findViewById(R.id.serial_hint);
        fuelTypeLabel = (TextView) findViewById(R.id.fuel_type_label);
        driveLabel = (TextView) findViewById(R.id.drive_label);

        fuelTypeHint = (TextView) findViewById(R.id.fuel_hint);
        carNatureLabel = (TextView) findViewById(R.id.car_nature_label);
        engineLabel = (TextView) findViewById(R.id.engine_label);
        plateNumberHint = (TextView) findViewById(R.id.carInfo_hint);
        plateTypeLabel = (TextView) findViewById(R.id.plate_type_label);

        fuelTypeValue = (TextView) findViewById(R.id.fuel_type);
        fuelTypeValue.setOnClickListener(this);

        Button submitBtn = (Button) findViewById(R.id.check_btn);
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showSelectDialog(View view, List<CarInfo> list,
                                 String title, String mode) {

        // A new CarListDialog is built on every call and registered with this activity, so a pick
        // returns through onCarSelected carrying a CarInfo whose type decides which field is
        // updated; selectDialog keeps it so the callbacks can close it.
        selectDialog = new CarListDialog(this);
        selectDialog.setListener(ExaminedInfoActivity.this);
        selectDialog.setCarList(list);
        selectDialog.setMessage(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 选择省份
    public void getCityName(View view) {
        // selectDialog must already hold a dialog from showSelectDialog, because it is closed
        // before anything else.
        selectDialog.close();

        Log.d("---getCityName---", " getCityName=" + view);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The text is trimmed and then gets one trailing space; validateInput and the request
            // builders trim the province text again, so the space never reaches the combined plate
            // number.
            provinceText.setText(textView.getText().toString().trim() + " ");
        }
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:// 返回
                finish();
                break;

            case R.id.province:// 省份
                // 选择省份
                List<CarInfo> testList = new ArrayList<CarInfo>();
                // The province list holds a single entry built here, with type "area", which
                // matches none of the branches in onCarSelected.
                CarInfo testInfo = new CarInfo();
                testInfo.setCode("100");
                testInfo.setName("粤");
                testInfo.setType("area");
                testList.add(testInfo);
                showSelectDialog(null, testList, "选择省份", "area");
                break;

            case R.id.car_type:// 车辆类型
                // 选择车辆类型
                showSelectDialog(null, carTypeList, "车辆类型", "carType");
                break;

            case R.id.plate_type:// 车牌类别
                // Plate types depend on the car type, so this choice is refused with a toast until
                // a car type has been picked and stored as the tag.
                if (carTypeValue.getTag() == null) {
                    showToast("请选择车辆类型");
                } else {
                    CarInfo carInfo = (CarInfo) carTypeValue.getTag();
                    // 选择车牌类别
                    List<CarInfo> plateTypes = getPlateTypes(carInfo
                            .getCode());
                    showSelectDialog(null, plateTypes, "车牌类别",
                            "cpys");
                }
                break;

            case R.id.car_nature:// 车辆性质
                CarInfo carInfos = null;
                CarInfo platNature = null;
                if (carTypeValue.getTag() == null) {
                    showToast("请选择车辆类型");
                } else {
                    // 选择车辆性质
                    carInfos = (CarInfo) carTypeValue.getTag();
                    // Natures depend on both the car type and the plate type, so a missing tag on
                    // either produces a toast naming the one to choose first.
                    platNature = (CarInfo) plateTypeValue.getTag();
                    if (carInfos == null) {
                        showToast("请选择车辆类型");
                    } else {
                        if (platNature == null) {
                            showToast("请选择车牌颜色");
                        } else {
                            List<CarInfo> carNatures = getCarNatures(
                                    carInfos.getCode(), platNature.getCode());
                            if (carNatures != null && carNatures.size() > 0) {
                                showSelectDialog(null, carNatures, "车辆性质",
                                        "carNature");
                            } else {
                                // With no natures to offer, a placeholder with code -99 is stored
                                // as the tag. validateInput only checks for a non-null tag, so the
                                // form passes, and goToInspection then sends -99 as the nature
                                // code. The visible text is left as it was.
                                CarInfo carNatureVal = new CarInfo();
                                carNatureVal.setCode("-99");
                                carNatureVal.setName("填空");
                                carNatureValue.setTag(carNatureVal);
                                showToast("无车辆性质，可不选！");
                            }
                        }
                    }
                }
                break;

            case R.id.drive:// 驱动方式
                // 选择驱动方式
                if (carTypeValue.getTag() == null) {
                    showToast("请选择车辆类型");
                } else {
                    CarInfo carInfo = (CarInfo) carTypeValue.getTag();
                    List<CarInfo> driveTypes = getDriveTypes(carInfo
                            .getCode());
                    if (driveTypes != null && driveTypes.size() > 0) {
                        showSelectDialog(null, driveTypes, "驱动方式",
                                "drive");
                    } else {
                        // The same -99 placeholder as for car nature, reached for car type 04 or
                        // any code that getDriveTypes does not list.
                        CarInfo carNatureVal = new CarInfo();
                        carNatureVal.setCode("-99");
                        carNatureVal.setName("填空");
                        driveValue.setTag(carNatureVal);
                        showToast("无驱动方式，可不选！");
                    }
                }
                break;

            case R.id.fuel_type:// 燃油类型
                // 选择燃油类型
                if (carTypeValue.getTag() == null) {
                    showToast("请选择车辆类型");
                } else {
                    CarInfo carInfo = (CarInfo) carTypeValue.getTag();
                    List<CarInfo> fuelTypes = getFuelTypes(carInfo
                            .getCode());
                    if (fuelTypes != null && fuelTypes.size() > 0) {
                        showSelectDialog(null, fuelTypes, "燃油类型",
                                "fuelType");
                    } else {
                        // Reached for car types 03 and 04, whose fuel list is empty; the
                        // placeholder satisfies the fuel check in validateInput.
                        CarInfo carNatureVal = new CarInfo();
                        carNatureVal.setCode("-99");
                        carNatureVal.setName("填空");
                        fuelTypeValue.setTag(carNatureVal);
                        showToast("无燃油类型，可不选！");
                    }
                }
                break;
            case R.id.check_btn:
                // Validation runs first. The plate-type text is trimmed because onCarSelected
                // shows names with two trailing spaces. For example, province 粤 plus plate "O1234"
                // with plate type 警o牌 gives "粤O1234" and goes straight to goToInspection(false)
                // with no server query. The prefix test is case-sensitive and the plate is not
                // upper-cased here, and any other combination goes through submitQuery.
                if (validateInput()) {
                    String license = provinceText.getText().toString().trim()
                            + plateNumberInput.getText().toString().trim();
                    if (license.startsWith("粤O")
                            && "警o牌".equals(plateTypeValue.getText().toString()
                            .trim())) {//不允许免检
                        goToInspection(false);
                    } else {
                        submitQuery();
                    }
                }
                break;

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast, so the
     * user sees one message per tap. A row is checked only while isShown() is true, meaning the
     * row and all its ancestors are visible; onCarSelected hides rows per car type, and that is
     * how those fields become optional.
     */
    private boolean validateInput() {
        String plateNumber = provinceText.getText().toString().trim()
                + plateNumberInput.getText().toString().trim();
        // The serial number is required only when its row is shown and the combined plate does not
        // start with 粤A. For example, 粤A12345 may leave it blank but 粤B12345 may not.
        if (serialLayout.isShown() && !plateNumber.startsWith("粤A")) {
            if (TextUtils.isEmpty(serialNumberInput.getText())) {
                showToast("流水号不能为空！");
                return false;
            }
        }
        // Identity number and plate number are required whatever the car type.
        if (TextUtils.isEmpty(idNumberInput.getText())) {
            showToast("证件代码不能为空！");
            return false;
        }
        if (engineLayout.isShown()
                && TextUtils.isEmpty(engineNumberInput.getText())) {
            showToast("发动机号不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(plateNumberInput.getText())) {
            showToast("车牌号码不能为空！");
            return false;
        }
        // A choice field counts as filled when its tag is non-null, so the -99 placeholders set in
        // onClick satisfy these checks.
        if (carTypeLayout.isShown() && carTypeValue.getTag() == null) {
            showToast("请选择车辆类型！");
            return false;
        }
        if (plateTypeLayout.isShown() && plateTypeValue.getTag() == null) {
            showToast("请选择车牌类别！");
            return false;
        }
        if (carNatureLayout.isShown() && carNatureValue.getTag() == null) {
            showToast("请选择车辆性质！");
            return false;
        }
        if (fuelLayout.isShown() && fuelTypeValue.getTag() == null) {
            showToast("请选择燃油类型！");
            return false;
        }
        if (driveLayout.isShown() && driveValue.getTag() == null) {
            showToast("请选择驱动方式！");
            return false;
        }

        return true;
    }

    private void showToast(String msg) {
        // Null and empty messages are dropped silently, because TextUtils.isEmpty treats both as
        // empty.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(ExaminedInfoActivity.this, msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onCityPicked(String city) {

        // selectDialog must be non-null here, since it is closed unconditionally.
        selectDialog.close();
        if (!(mode == 1 || mode == 2)) {
        }

    }

    // 回调函数
    @Override
    public void onCarSelected(View view, CarInfo info) {
        // The dialog is closed before the result is examined, so even a null info dismisses it.
        // The CarInfo type string decides which field receives the pick, and an unknown type
        // changes nothing.
        this.selectDialog.close();
        Log.d("-onSelectItem-", "---------onSelectItem--------info=" + info);
        if (info != null) {

            if ("carType".equals(info.getType())) {
                carTypeValue.setText(info.getName() + "  ");
                carTypeValue.setTag(info);
                // The car type also decides which of these rows stay required. Code 04 keeps only
                // the engine row, 03 keeps only the drive row, and 01 or 02 shows all five. Hidden
                // rows are then skipped by validateInput.
                if (("04".equals(info.getCode()))) {
                    // 危险化学品运输车
                    carNatureLayout.setVisibility(View.GONE);
                    carNatureLabel.setVisibility(View.GONE);
                    driveLayout.setVisibility(View.GONE);
                    driveLabel.setVisibility(View.GONE);
                    fuelLayout.setVisibility(View.GONE);
                    fuelTypeLabel.setVisibility(View.GONE);
                    engineLayout.setVisibility(View.VISIBLE);
                    engineLabel.setVisibility(View.VISIBLE);
                    plateTypeLayout.setVisibility(View.GONE);
                    plateTypeLabel.setVisibility(View.GONE);
                } else if ("03".equals(info.getCode())) {
                    // 挂车
                    carNatureLayout.setVisibility(View.GONE);
                    carNatureLabel.setVisibility(View.GONE);
                    driveLayout.setVisibility(View.VISIBLE);
                    driveLabel.setVisibility(View.VISIBLE);
                    fuelLayout.setVisibility(View.GONE);
                    fuelTypeLabel.setVisibility(View.GONE);
                    plateTypeLayout.setVisibility(View.GONE);
                    plateTypeLabel.setVisibility(View.GONE);
                    engineLayout.setVisibility(View.GONE);
                    engineLabel.setVisibility(View.GONE);
                } else {
                    carNatureLayout.setVisibility(View.VISIBLE);
                    carNatureLabel.setVisibility(View.VISIBLE);
                    driveLayout.setVisibility(View.VISIBLE);
                    driveLabel.setVisibility(View.VISIBLE);
                    fuelLayout.setVisibility(View.VISIBLE);
                    fuelTypeLabel.setVisibility(View.VISIBLE);
                    plateTypeLayout.setVisibility(View.VISIBLE);
                    plateTypeLabel.setVisibility(View.VISIBLE);
                    engineLayout.setVisibility(View.VISIBLE);
                    engineLabel.setVisibility(View.VISIBLE);
                }
                // All four dependent selections are cleared whenever a car type is picked, even
                // the same one again, because their option lists come from the car type and an
                // earlier pick may not exist for the new one. Each text goes back to the prompt
                // and each tag to null.
                carNatureValue.setText("请选择  ");
                carNatureValue.setTag(null);
                fuelTypeValue.setText("请选择  ");
                fuelTypeValue.setTag(null);
                driveValue.setText("请选择  ");
                driveValue.setTag(null);
                plateTypeValue.setText("请选择  ");
                plateTypeValue.setTag(null);
            } else if ("carNature".equals(info.getType())) {
                carNatureValue.setText(info.getName() + "  ");
                carNatureValue.setTag(info);
            } else if ("fuelType".equals(info.getType())) {
                // 名称过长时截断显示
                if (info.getName().toString().length() > 6) {
                    fuelTypeValue.setText(info.getName().substring(0, 6) + "...");
                } else {
                    fuelTypeValue.setText(info.getName() + "");
                }
                fuelTypeValue.setTag(info);
            } else if ("drive".equals(info.getType())) {
                // Names are shown with two trailing spaces; the plate-type comparison in onClick
                // trims them before comparing.
                driveValue.setText(info.getName() + "  ");
                driveValue.setTag(info);
            } else if ("cpys".equals(info.getType())) {
                plateTypeValue.setText(info.getName() + "  ");
                plateTypeValue.setTag(info);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void goToInspection(boolean mianjian) {

        // Each choice becomes a code plus a trimmed name taken from its view tag, or two empty
        // strings when the tag is null. Unselected hidden rows are therefore sent as blanks, and
        // placeholders as code -99 with their placeholder name. The mianjian flag is passed
        // through unchanged.
        ExaminedInfo info = new ExaminedInfo();
        info.setCarNature(carNatureValue.getTag() == null ? ""
                : ((CarInfo) carNatureValue.getTag()).getCode());
        info.setCarNatureName(carNatureValue.getTag() == null ? ""
                : ((CarInfo) carNatureValue.getTag()).getName().trim());
        info.setFuelType(fuelTypeValue.getTag() == null ? ""
                : ((CarInfo) fuelTypeValue.getTag()).getCode());
        info.setFuelTypeName(fuelTypeValue.getTag() == null ? ""
                : ((CarInfo) fuelTypeValue.getTag()).getName().trim());
        info.setDrive(driveValue.getTag() == null ? ""
                : ((CarInfo) driveValue.getTag()).getCode());
        info.setDriveName(driveValue.getTag() == null ? ""
                : ((CarInfo) driveValue.getTag()).getName().trim());
        info.setCarType(carTypeValue.getTag() == null ? ""
                : ((CarInfo) carTypeValue.getTag()).getCode());
        info.setCarTypeName(carTypeValue.getTag() == null ? ""
                : ((CarInfo) carTypeValue.getTag()).getName().trim());
        info.setPlateType(plateTypeValue.getTag() == null ? ""
                : ((CarInfo) plateTypeValue.getTag()).getCode());
        info.setPlateTypeName(plateTypeValue.getTag() == null ? ""
                : ((CarInfo) plateTypeValue.getTag()).getName().trim());

        // 车牌号码必须转为大写字母
        info.setCarNum(provinceText.getText().toString().trim()
                + plateNumberInput.getText().toString().trim().toUpperCase());
        info.setEngine(engineNumberInput.getText().toString().trim());
        info.setSfzmhm("" + idNumberInput.getText().toString().trim());
        info.setYdnslsh("" + serialNumberInput.getText().toString().trim());

        // Today's date in the device's default time zone, written as a four-digit year, then a
        // two-digit month and day, separated by hyphens.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String dateStr = formatter.format(curDate);
        info.setDate(dateStr);

        // The filled ExaminedInfo travels to InspectionstationActivity as a Serializable extra,
        // together with status and the mianjian flag; finish is not called, so this form stays on
        // the back stack.
        Intent intent = new Intent(this, InspectionstationActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("examinedInfo", info);
        bundle.putString("status", status);
        bundle.putBoolean("mianjian", mianjian);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 提交查询
     */
    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public void submitQuery() {

        // Nothing is sent while the network is unavailable; the user gets a long toast instead and
        // the form stays as it is.
        if (NetworkUtils.isNetworkUnavailable(this)) {
            Toast.makeText(ExaminedInfoActivity.this,
                    "网络出现异常，请检查您的网络!",
                    Toast.LENGTH_LONG).show();
        } else {
            try {

                JSONObject queryInfo = new JSONObject();
                // 车牌号码必须转为大写字母
                queryInfo.put(
                        "carNum",
                        URLEncoder.encode(provinceText.getText().toString()
                                .trim()
                                + plateNumberInput.getText().toString().trim()
                                .toUpperCase(), "UTF-8"));

                //车牌类型
                CarInfo carType = (CarInfo) plateTypeValue.getTag();
                // A missing plate-type tag or a null code is sent as an empty string rather than
                // left out, so the plateType key is present in every request.
                if (carType == null) {
                    queryInfo.put("plateType", "");
                } else {
                    queryInfo.put("plateType",
                            carType.getCode() == null ? "" : carType
                                    .getCode());
                }

                queryInfo.put("engine", engineNumberInput.getText().toString()
                        .trim());
                queryInfo.put("sfzmhm", "" + idNumberInput.getText().toString().trim());
                queryInfo.put("ydnslsh", "" + serialNumberInput.getText().toString().trim());

                // The reply is handled by CheckCarInfoCallback, which receives this activity. Any
                // exception while building the request, including from URL encoding, is logged and
                // turned into the request-failed text posted to the handler.
                ApiClient.getInstance().post(ApiUrls.checkCarInfoUrl, queryInfo,
                        new CheckCarInfoCallback(ExaminedInfoActivity.this));
            } catch (Exception e) {
                Log.e("===", "--- " + e.getMessage());
                postMessage(getResources().getString(R.string.request_failed));
            }
        }
    }

    void postMessage(Object content) {
        // The Message comes from the handler's pool via obtainMessage and carries what = 3 with
        // the content as obj, so the handler processes it on its own thread whichever thread calls
        // this.
        Message msg = handler.obtainMessage();
        msg.what = 3;
        msg.obj = content;
        handler.sendMessage(msg);
    }

    /**
     * 请求绑定车辆信息列表数据
     */
    void loadBindVehicles() {
        // The request is made only when the network is available; otherwise it is skipped without
        // any message. The account comes from the stored user info, and the result is delivered
        // later to BindVehicleListCallback, so bindVehicles is not filled here.
        if (!NetworkUtils.isNetworkUnavailable(this)) {
            try {
                JSONObject param = new JSONObject();
                param.put("account", UserInfoStore.loadUserInfo(ExaminedInfoActivity.this)
                        .getAccount());
                httpClient.post(ApiUrls.findBindVehicleUrl, param,
                        new BindVehicleListCallback(ExaminedInfoActivity.this));
            } catch (Exception e) {
                Log.e("===", "获取绑定机动车列表失败： " + e.getMessage());
            }
        }
    }

    /**
     * 判断是否含有绑定车辆信息
     */
    private boolean hasBindVehicles() {
        // True only when the list is non-null and has at least one entry, which is what guards the
        // get(0) calls in fillFromBindVehicle.
        return bindVehicles != null && bindVehicles.size() > 0 ? (bindVehicles
                .size() > 0 ? true : false) : false;
    }

    /**
     * 填充绑定车辆信息
     */
    final void fillFromBindVehicle() {
        // Only the first bound vehicle is used: its hphm fills the plate field and its fdjh fills
        // the engine field, replacing any typed text, and nothing changes when the list is null or
        // empty. The text watchers on those fields receive these setText changes as they would
        // typed input.
        if (hasBindVehicles()) {
            plateNumberInput.setText(bindVehicles.get(0).hphm);
            engineNumberInput.setText(bindVehicles.get(0).fdjh);
        }
    }

}
