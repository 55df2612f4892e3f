/*
 * Collects the applicant's contact and endorsement details for the exit record in the "exit"
 * extra, then forwards the updated HKMAExitId to ReceiveMannerActivity. onCreate reads the extra
 * before initViews because view setup prefills the phone and mobile fields and builds the title
 * from it. The endorsement type is chosen through an AlterListDialog, and pickerTarget records
 * which field a pick belongs to. The Next button runs validateInputs2 and copies the form into
 * exitInfo only if it passes.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;
import com.talvirio.trafficpolice.widget.TitleView2;

import java.util.ArrayList;
import java.util.List;

/**
 *  证件持证人信息
 */
public class UserInfoTaiAudit2 extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, ItemSelectListener{

	private RelativeLayout rootLayout;//总 布局
	private Button cancelButton, nextButton;
	private TextView certTypeText;//签注类型选择
	
	private CheckBox mobileToggle;//手机号码重复
	private CheckBox qwdCheckBox;
	private ImageView iconView;
	
	private SearchView phoneField, mobileField;//手机号码输入框
	private SearchView thField;//团号
	private SearchView addressField, ownerNameField;
	private SearchView idCardField, orgCodeField;//身份证号 组织机构代码
	
	private LinearLayout groupLayout; //团队旅游时显示
	private LinearLayout orgLayout, idLayout;//组织机构代码 身份证号显示 
	private LinearLayout personLayout, addressLayout, ownerLayout;//长者信息显示
	private TitleView2 titleView;
	
	/**
	 * The exit record from the "exit" extra must not be null when onCreate runs. It is changed in
	 * place on Next and passed on.
	 */
	private HKMAExitId exitInfo;
	/**
	 * Created on the first type click and reused afterwards, with its list replaced each time.
	 */
	private AlterListDialog optionPicker;
	private List<String> certTypeOptions = null;//签注类型 的名字
	
	/**
	 * Set to 1 while the picker is open for certTypeText and reset to 0 after a pick, so
	 * onItemSelected ignores picks this screen did not start.
	 */
	private int pickerTarget = 0;
	private boolean togetherGoHkgMac = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_audit22);
		ExitConfirmDialog.addActivity(this);
		exitInfo = (HKMAExitId) getIntent().getSerializableExtra("exit");
		certTypeOptions = new ArrayList<String>();
		togetherGoHkgMac = exitInfo.isTogetherGoHKGMAC();
		
		initViews();

		// The group layout is shown only when the purpose equals "团队旅游" exactly. getCJSY() must be
		// non-null.
		if (exitInfo.getCJSY().equals("团队旅游")) {
			groupLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 *  对本页的资源    进行赋值
	 */
	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		rootLayout.setVisibility(View.VISIBLE);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.next_btn);
		nextButton.setOnClickListener(this);
		
		certTypeText = (TextView) findViewById(R.id.cert_type_text);//签注类型选择
		certTypeText.setOnClickListener(this);
		
		qwdCheckBox = (CheckBox) findViewById(R.id.qwd_checkbox);
		qwdCheckBox.setOnCheckedChangeListener(this);
		
		mobileToggle = (CheckBox) findViewById(R.id.mobile_toggle);//手机号码重复
		mobileToggle.setOnCheckedChangeListener(this);
		iconView = (ImageView) findViewById(R.id.icon_view);
		
		
		groupLayout = (LinearLayout) findViewById(R.id.group_layout);//团队旅游时 显示并输入团号
		thField = (SearchView) findViewById(R.id.th_searchview);

		phoneField = (SearchView) findViewById(R.id.phone_field);
		if (!CommonUtils.isEmpty(exitInfo.getLXDH())) {//判断本来  获得的数据是不是为空
			phoneField.setTexg(exitInfo.getLXDH());//获得的数据不为空，则设置
		} 
		
		mobileField = (SearchView) findViewById(R.id.mobile_field);
		if (!CommonUtils.isEmpty(exitInfo.getSJHM())) {
			mobileField.setTexg(exitInfo.getSJHM());//获得的数据不为空，则设置
		}

		orgLayout = (LinearLayout) findViewById(R.id.org_layout);//组织机构代码选择
		orgCodeField = (SearchView) findViewById(R.id.org_code_field);//组织机构代码
		
		idCardField = (SearchView) findViewById(R.id.id_card_field);//身份证号
		
		idLayout = (LinearLayout) findViewById(R.id.id_cend);//身份证号 是否显示
		
		addressField = (SearchView) findViewById(R.id.address_field);
		ownerNameField = (SearchView) findViewById(R.id.owner_name_field);
		
		personLayout = (LinearLayout) findViewById(R.id.person_layout);//长者身份查询
		addressLayout = 	(LinearLayout) findViewById(R.id.address_layout);//居住地址
		ownerLayout = (LinearLayout) findViewById(R.id.owner_layout);//长者姓名
		
		titleView = (TitleView2) findViewById(R.id.titleView);
		// The title joins title_visit_hk_mac with the purpose in parentheses, for example "<title>
		// (团队旅游)".
		titleView.setTilte(getString(R.string.title_visit_hk_mac)+" ("+exitInfo.getCJSY()+")");
	}

	/**
	 * 操作员输入 的信息不能为空
	 */
	private boolean validateInputs2() {
		// status stays false until every check passes. Each failed check shows one toast and
		// returns at once, so only the first problem is reported. The order is the qwd box, the
		// type, then the group number for group travel, or else the phone and then the mobile when
		// its toggle is checked.
		boolean status = false;
		if(qwdCheckBox.isChecked()){
			// The type counts as unchosen while certTypeText still shows the
			// select_warrant_type_tip text, so the view's initial text must equal that resource.
			if (certTypeText.getText().toString().equals(getString(R.string.select_warrant_type_tip)) ) {//验证签注类型
				showToast(getString(R.string.qzzl_hint));
				return status;
			}else{
				// For group travel only the group number is required; the phone and mobile checks
				// are skipped.
				if (exitInfo.getCJSY().equals("团队旅游")) { //团队旅游 团号不能为空
					if(CommonUtils.isEmpty(thField.getText())) {
						showToast(getString(R.string.th_hint));
						return status;}					
				}else{
					if(CommonUtils.isEmpty(phoneField.getText())) {//办证人电话号码
						showToast(getString(R.string.contact_phone_hint));
						return status;
					}
					if (mobileToggle.isChecked()) {//手机号码重复
						if (CommonUtils.isEmpty(mobileField.getText())) {
							showToast(getString(R.string.mobile_hint));
							return status;}
					}					
				}
			
				status = true;
			}
		} else{
			// An unchecked qwd box fails with the qwd_hint toast, before any field is checked.
			showToast(getString(R.string.qwd_hint));
		}
		return status;
	}
	
	private void showToast(String msg) {
		Toast.makeText(UserInfoTaiAudit2.this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			ExitConfirmDialog.finishCurrent();
			break;
		case R.id.next_btn:	//此处 进行数据的转型并 监测输入内容是否为空

			if (validateInputs2()) {//验证签注类型 或者 验证 号码
				String qzlx = null;//签注类型
				String qwd = null;
				// validateInputs2 passes only with the box checked, so qwd gets the box's label
				// text and qzlx the code that CodeDictionary.entryFrequencyCode maps the shown
				// type name to.
				if (qwdCheckBox.isChecked()) {
					qwd = qwdCheckBox.getText().toString();
					qzlx = CodeDictionary.entryFrequencyCode(certTypeText.getText().toString());//签注种类 的代码
				}
				exitInfo.setQWD(qwd);
				exitInfo.setQZZL(qzlx);//签注种类 的代码
				
					// The group number, ID number and organization code are lower-cased and stored
					// only when non-empty, so earlier values in exitInfo survive blank fields.
					// Phone, mobile, address and owner name are always overwritten.
					if (!CommonUtils.isEmpty(thField.getText())) { //团号
						exitInfo.setTH(thField.getText().toLowerCase());
					}
					exitInfo.setLXDH(phoneField.getText());//办证人电话号码
					exitInfo.setSJHM(mobileField.getText()+"");//手机号码
					if (!CommonUtils.isEmpty(idCardField.getText())) { //身份证号 字母转为小写
						exitInfo.setSFZH(idCardField.getText().toLowerCase());
					}
					if (!CommonUtils.isEmpty(orgCodeField.getText())) {//组织机构代码
						exitInfo.setZZJGDM(orgCodeField.getText().toLowerCase());
					}
					exitInfo.setXZZ(addressField.getText());
					exitInfo.setGXRXM(ownerNameField.getText());
					
					
				// The same exitInfo object, with every value set above, is passed on under "exit".
				Intent slaon = new Intent(UserInfoTaiAudit2.this,ReceiveMannerActivity.class);
				slaon.putExtra("exit", exitInfo);
				startActivity(slaon);
			}
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.cert_type_text:	//签注种类 选择
			if (!CommonUtils.isEmpty(exitInfo.getQZZL())) {
				certTypeOptions =  CodeDictionary.extraValidityOptions(exitInfo.getCJSY(),true);
			}else{
				certTypeOptions =  CodeDictionary.extraValidityOptions(exitInfo.getCJSY(),true);
			}
			// The target is set before the dialog opens so that onItemSelected knows the pick is
			// meant for certTypeText.
			pickerTarget = 1;//init为0
			// Title and listener are set only when the dialog is created; later clicks just
			// refresh the list and call showAgain.
			if (optionPicker == null) {
				optionPicker = new AlterListDialog(UserInfoTaiAudit2.this);
				optionPicker.setTitle("签注种类");
				optionPicker.setItemListener(this);
				optionPicker.setData(certTypeOptions);
			} else {
				optionPicker.setData(certTypeOptions);
				optionPicker.showAgain();
			}
			break;

		default:
			break;
		}
	}

	//对话框项目选择
	@Override
	public void onItemSelected(String item) {
		// The picker is hidden before the pick is applied. The target is reset to 0 afterwards so
		// that a stray later selection changes nothing.
		optionPicker.hide();
		if (pickerTarget == 1) {
			certTypeText.setText(item);//根据选择项 设置 Text文字
		} 
		pickerTarget = 0;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		switch (buttonView.getId()) {
		
		case R.id.mobile_toggle://与手机重复 选择	
			// The mobile field is visible only while the toggle is checked, and validateInputs2
			// then requires it to be non-empty. Changes on qwdCheckBox also reach this method and
			// fall to default.
			if (isChecked) {
				mobileField.setVisibility(View.VISIBLE);
			} else {
				mobileField.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back the exit-confirm dialog is opened and the event is consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			new ExitConfirmDialog(UserInfoTaiAudit2.this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
