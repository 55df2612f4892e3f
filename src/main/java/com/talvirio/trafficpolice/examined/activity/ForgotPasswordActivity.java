/*
 * Collects a plate region, plate number, vehicle type, plate colour and mobile number, then posts
 * them to the forgot-password endpoint. Vehicle type, plate colour and region are picked through a
 * CarListDialog. onCarSelected stores each chosen CarInfo as the tag of the matching TextView, and
 * validateInput checks those tags before submitQuery reads them. The plate-colour choices depend
 * on the chosen type code, so picking a new type clears the colour. Errors during request setup go
 * through showMessage to a Handler, and the server reply is handed to ForgotPasswordCallback.
 */
package com.talvirio.trafficpolice.examined.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.dialog.CarListDialog;
import com.talvirio.trafficpolice.examined.dialog.CarSelectListener;
import com.talvirio.trafficpolice.examined.entity.CarInfo;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 找回预约流水号和密码界面
 */
public class ForgotPasswordActivity extends Activity implements View.OnClickListener,CarSelectListener{
	
	//提交
	private Button btn_submit;
	//车牌号
	EditText plateNumberInput;
	//联系方式
	TextView unusedView;
	EditText mobileInput;
	//错误消息的what值
	private final int errorWhat = 3;
	//弹出对话框等待
	ProgressDialog loadingDialog;
	/**
	 * The tags of carTypeView and plateColorView hold the selected CarInfo, or null when nothing
	 * is chosen; areaView holds the region prefix as plain text.
	 */
	TextView carTypeView;
	TextView plateColorView;
	TextView areaView;
	
	//车型
	List<CarInfo> carTypes;
	
	/**
	 * Replaced by a new dialog on every showItemPicker call; the selection callbacks close
	 * whichever instance is current.
	 */
	CarListDialog itemPicker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.forgot_password);
		super.onCreate(savedInstanceState);
		// Builds carTypes, the list the vehicle-type picker shows.
		initData();
		initViews();
	}
	
	/**
	 * 创建车型列表
	 */
	private void initCarTypes(){
		// Four entries with codes "01" to "04"; type "carType" is what routes a pick to the
		// vehicle-type branch of onCarSelected.
		carTypes = new ArrayList<CarInfo>();
		CarInfo carInfo;
		
		carInfo = new CarInfo();
		carInfo.setType("carType");
		carInfo.setCode("01");
		carInfo.setName("小型汽车");
		carTypes.add(carInfo);
		
		carInfo = new CarInfo();
		carInfo.setType("carType");
		carInfo.setCode("02");
		carInfo.setName("大型汽车");
		carTypes.add(carInfo);
		
		carInfo = new CarInfo();
		carInfo.setType("carType");
		carInfo.setCode("03");
		carInfo.setName("挂车");
		carTypes.add(carInfo);
		
		carInfo = new CarInfo();
		carInfo.setType("carType");
		carInfo.setCode("04");
		carInfo.setName("险化学品运输车");
		carTypes.add(carInfo);
	}
	
	/**
	 * 创建车牌颜色列表
	 */
	private List<CarInfo> getPlateColors(String code){
		// Returns a new list on each call, keyed by the vehicle-type code. For example, "03"
		// yields a single entry with code "01". A null or unknown code matches no branch, so the
		// picker opens with an empty list.
		List<CarInfo> carColors = new ArrayList<CarInfo>();
		CarInfo carInfo;
		if("01".equals(code)){//小车
			carInfo = new CarInfo();
			// Type "cpys" routes a pick to the plate-colour branch of onCarSelected.
			carInfo.setType("cpys");
			carInfo.setCode("02");
			carInfo.setName("蓝牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("04");
			carInfo.setName("领字牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("06");
			carInfo.setName("黑牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("16");
			carInfo.setName("学字牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("23");
			carInfo.setName("警o牌");
			carColors.add(carInfo);
			
		}else if("02".equals(code)){//大车
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("01");
			carInfo.setName("黄牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("06");
			carInfo.setName("黑牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("16");
			carInfo.setName("学字牌");
			carColors.add(carInfo);
			
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("23");
			carInfo.setName("警o牌");
			carColors.add(carInfo);
		}else if("03".equals(code)){//挂车
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("01");
			carInfo.setName("黄牌");
			carColors.add(carInfo);
			
		}else if("04".equals(code)){//危险车
			carInfo = new CarInfo();
			carInfo.setType("cpys");
			carInfo.setCode("01");
			carInfo.setName("黄牌");
			carColors.add(carInfo);
		}
		return carColors;
	}
	
	private void initViews(){
		
		carTypeView = (TextView) findViewById(R.id.mianjian_cleixng);
		plateNumberInput = (EditText) findViewById(R.id.mianjian_cph);
		// plateTextWatcher is a field initialised at construction, so it is already set when
		// onCreate runs.
		plateNumberInput.addTextChangedListener(plateTextWatcher);
		mobileInput = (EditText) findViewById(R.id.mianjian_lxdh);
		areaView = (TextView) findViewById(R.id.diangjian_chepai);
		areaView.setOnClickListener(this);
		btn_submit = (Button) findViewById(R.id.timesubmit);
		btn_submit.setOnClickListener(this);
		//返回
		RelativeLayout layout_back = (RelativeLayout) findViewById(R.id.relative_back);
		layout_back.setOnClickListener(this);
		//标题
		TextView tx_title=(TextView)findViewById(R.id.tx_title);
		tx_title.setText("找回预约流水号和密码");
		carTypeView = (TextView) findViewById(R.id.mianjian_cleixng);//车辆类型
		carTypeView.setOnClickListener(this);
		plateColorView = (TextView) findViewById(R.id.mianjian_chepai_yanse);//车牌颜色
		plateColorView.setOnClickListener(this);
		// Bound to the same view id as mobileInput.
		unusedView = (TextView) findViewById(R.id.mianjian_lxdh);
		
	}


	/**
	 * init data
	 */
	private void initData(){
		initCarTypes();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * 提交找回预约流水号和密码的查询
	 */
	public void submitQuery() {
		// When offline, only a toast is shown; no dialog is opened and no request is sent.
		if (NetworkUtils.isNetworkUnavailable(this)) {
			Toast.makeText(this,"网络出现异常，请检查您的网络!", Toast.LENGTH_LONG).show();
		} else{
			try {
				JSONObject requerstbody = new JSONObject();
				// carNum joins the trimmed region text and the trimmed plate number. For example,
				// region "粤 " and plate "A12345" become "粤A12345", which is URL-encoded as UTF-8,
				// so non-ASCII characters turn into %XX sequences.
				requerstbody.put("carNum",URLEncoder.encode(areaView.getText().toString().trim()+plateNumberInput.getText().toString().trim(),"UTF-8"));
				// Not null on this path, because onClick runs validateInput, which rejects a
				// missing plate-colour tag, before calling submitQuery.
				CarInfo info =  (CarInfo) plateColorView.getTag();
				requerstbody.put("plateType",  info.getCode() == null? "" :info.getCode());
				requerstbody.put("mobile", mobileInput.getText().toString().trim());
				// The dialog is created once and reused across submissions.
				if (loadingDialog == null) {
					loadingDialog = new ProgressDialog(this);
				}
				loadingDialog.setCancelable(false);
				loadingDialog.setMessage("正在加载数据，请稍候...");
				loadingDialog.show();
				ApiClient.getInstance().sendRequest(ApiUrls.forgotPasswordUrl, requerstbody, new ForgotPasswordCallback(this));
			} catch (Exception e) {
				// Any exception while building or sending the request is logged and reported
				// through showMessage.
				Log.e("===", "--- " + e.getMessage());
				showMessage(getResources().getString(R.string.server_error));
			}
		}
	}

	Handler messageHandler = new ForgotPasswordHandler(this);

	final void placeholder(){
		
	}
	
	/**
	 * 通过Handler发送错误消息
	 * @param message
	 */
	public void showMessage(Object message){
		// obtainMessage takes a pooled Message; what is set to errorWhat (3) so the handler can
		// tell error messages apart.
		Message msg = messageHandler.obtainMessage();
		msg.what = errorWhat;
		msg.obj = message;
		messageHandler.sendMessage(msg);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.relative_back:
			ForgotPasswordActivity.this.finish();
			break;
		case R.id.timesubmit:
			if(validateInput()){
				submitQuery();//提交查询
			}
			break;
		case R.id.mianjian_cleixng:
			showItemPicker(null, carTypes, "车辆类型", "carType");
			break;
		case R.id.mianjian_chepai_yanse:
			// The colour list is derived from the selected type's code, so a type must be chosen
			// first.
			if(carTypeView.getTag() == null){
				showToast("请选择车辆类型");
				return;
			}
			showItemPicker(null, getPlateColors( ((CarInfo)carTypeView.getTag()).getCode()), "车牌颜色", "cpys");
			
			
			break;
		case R.id.diangjian_chepai:
			// The region list has a single entry. Its type "area" matches neither branch of
			// onCarSelected, so the region text is set only through getCityName or onCityPicked.
			List<CarInfo> carAreaList = new ArrayList<CarInfo>();
			CarInfo carArea;
			
			carArea = new CarInfo();
			carArea.setCode("100");
			carArea.setName("粤");
			carArea.setType("area");
			carAreaList.add(carArea);
			showItemPicker(null, carAreaList, "选择省份", "area");
			break;
		default:
			break;
		}
	}
	
	/**
	 * show item picker dialog
	 * @param view
	 * @param items
	 * @param message
	 * @param type
	 */
	public void showItemPicker(View view,List<CarInfo> items,String message,String type){
		// The listener is set before open so that a pick reaches this activity; the title message
		// is set after open.
		itemPicker = new CarListDialog(this);
		itemPicker.setListener(this);
		itemPicker.setCarList(items);
		itemPicker.open();
		itemPicker.setMessage(message);
	}
	
	
	/**
	 * 数据验证
	 */
	private boolean validateInput(){
		// Checks run in order: plate number, mobile, vehicle type, plate colour. The first failure
		// shows a toast and returns false. Whitespace-only text passes the emptiness checks.
		boolean validate = false;
		if(TextUtils.isEmpty(plateNumberInput.getText())){
			showToast("车牌号不能为空！");
			return validate;
		}else if(TextUtils.isEmpty(mobileInput.getText())){
			showToast("手机号码不能为空！");
			return validate;
		}else if(TextUtils.isEmpty(mobileInput.getText())){
			showToast("手机号码不能为空！");
			return validate;
		}
		if(carTypeView.getTag() == null){
			showToast("请选择车辆类型！");
			return validate;
		}
		
		if(plateColorView.getTag() == null){
			showToast("请选择车牌颜色！");
			return validate;
		}
		
		validate = true;
		return validate;
	}
	
	
	private void showToast(String message){
		// Empty or null messages are skipped.
		if(!TextUtils.isEmpty(message)) {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * onclick of item
	 */
	@Override
	public void onCarSelected(View view,CarInfo info) {
		// The picker is closed even when info is null.
		itemPicker.close();
		Log.d("-onSelectItem-", "---------onSelectItem--------info="+info);
		
		if(info != null){
			if("carType".equals(info.getType())){
				carTypeView.setText(info.getName()+"  ");
				carTypeView.setTag(info);
				
				// The colour is cleared because a colour valid for the previous type may not be
				// offered for the new one.
				plateColorView.setText("请选择  ");
				plateColorView.setTag(null);
			}else if("cpys".equals(info.getType())){
				plateColorView.setText(info.getName()+"  ");
				plateColorView.setTag(info);
			}
		}
	}


	/**
	 * Uses the clicked view's text, trimmed and followed by one space, as the region prefix that
	 * submitQuery prepends to the plate number.
	 */
	public void getCityName(View v){
		itemPicker.close();
		
		Log.d("---getCityName---", " getCityName="+v);
		if(v instanceof TextView){
			areaView.setText(((TextView)v).getText().toString().trim() + " ");
		}
	}


	//车牌号输入监听
	private TextWatcher plateTextWatcher = new UpperCaseInputWatcher(this);



	@Override
	public void onCityPicked(String CityPicked) {
		itemPicker.close();
		if(!TextUtils.isEmpty(CityPicked)){
			areaView.setText(CityPicked + "  ");
		}
	}

}
