/*
 * Lets the user add or modify the phone, licence, archive, acceptance and vehicle numbers of a
 * personal profile. In update mode the fields are filled from a PersonalInfo extra. Sensitive
 * values are masked on screen while the real values sit in each EditText's tag. Focusing a masked
 * field clears it, and TagTextWatcher copies new input back into the tag. Submitting reads the
 * tags, checks lengths and sends a URL-encoded JSON request; SaveInfoCallback and SaveInfoHandler
 * then end the activity with the saved data as result 117.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.adapter.HPZLSpinnerAdapter;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EEditPersonalInfo;
import com.talvirio.trafficpolice.model.emodle.EHPZL;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 修改车辆信息
 * 
 */
public class EditMyInfoMiniActivity extends BaseActivity implements
        View.OnClickListener {
	private Button backButton;
	Context context;
	private Button cancelButton,submitButton;
	private EditText phoneEdit,drvLicenseEdit,archiveEdit,acceptNoEdit,exitEntryAcceptEdit,idnoAcceptEdit,plateNoEdit,engineNoEdit,chassisNoEdit;
	private Spinner plateTypeSpinner;
	private HPZLSpinnerAdapter plateTypeAdapter;
	/**
	 * Holds every EHPZL constant in declaration order; spinner position i maps to
	 * plateTypes.get(i).getCode().
	 */
	private ArrayList<EHPZL> plateTypes;
	
	private Intent resultIntent = null;
	
	PersonalInfo personalInfo = null; 
	/**
	 * Compared with mode in onKeyDown to decide what the back key returns.
	 */
	private final int modeAdd = 1;
	private final int modeUpdate = 2;
	/**
	 * Result code sent by returnPhoneOnly when the back key is pressed in add mode.
	 */
	private final int resultCodePhone = 19;
	private final int modeNone = 3;
	
	/**
	 * Filled from the PersonalInfo in update mode and overwritten on submit. SaveInfoCallback
	 * reads these to build the saved PersonalInfo.
	 */
	String phoneNum,drvLicense,archiveNo,acceptNo,exitEntryAcceptNo,idnoAcceptNo,plateType,plateNo,engineNo,vehicleIdCode;
	
	/**
	 * Stays at the add state when the launching intent has no "done" extra.
	 */
	int mode = EEditPersonalInfo._add.getState();
	/**
	 * submitInfo shows this only when it is null; SaveInfoHandler dismisses it when a reply
	 * arrives.
	 */
	ProgressDialog progressDialog;
	private ApiClient apiClient = ApiClient.getInstance();
	/**
	 * Receives validation, connection and save-result messages; the codes are handled in
	 * SaveInfoHandler.
	 */
	Handler handler = new SaveInfoHandler(this);
	private HashMap<Integer, String> messageMap = new HashMap<Integer, String>();
	private HashMap<Integer, Boolean> flagMap = new HashMap<Integer, Boolean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_mycar_mini);
		this.context = this;
		
		Intent intent = this.getIntent();
		// The "done" extra selects the mode; a value matching neither EEditPersonalInfo state runs
		// neither branch below.
		mode = intent.getIntExtra("done", EEditPersonalInfo._add.getState());
		
		this.plateTypes=new ArrayList<EHPZL>();
		for(EHPZL item:EHPZL.values())
		{
			plateTypes.add(item);
		}
		
		// Views must be bound before either branch below, since both write to the EditTexts.
		this.bindViews();
		
		if (mode == EEditPersonalInfo._add.getState()) {
			phoneNum = intent.getStringExtra("phoneNum");
			phoneEdit.setText(phoneNum);
			
			// Tags start empty, so an untouched field is read as "" on submit and the length
			// checks skip it. The phone tag takes the passed number because the phone field has no
			// watcher to copy its text.
			chassisNoEdit.setTag("");
			plateNoEdit.setTag("");
			archiveEdit.setTag("");
			engineNoEdit.setTag("");
			drvLicenseEdit.setTag("");
			phoneEdit.setTag(phoneNum);
			acceptNoEdit.setTag("");
			exitEntryAcceptEdit.setTag("");
			idnoAcceptEdit.setTag("");
			
			
		} else if (mode == EEditPersonalInfo._update.getState()) {
			personalInfo = (PersonalInfo)intent.getSerializableExtra("pInfo");
			fillFromPersonalInfo();
		} 
		
		// Watchers are added after filling, so the masked text set in update mode does not
		// overwrite the real values held in the tags.
		this.addTextWatchers();
		
	}
	
	/**
	 * Only the masked fields get watchers. On submit the phone number comes from its fixed tag,
	 * and the three acceptance numbers come from their text.
	 */
	void addTextWatchers(){
		this.addTagWatcher(chassisNoEdit);
		this.addTagWatcher(plateNoEdit);
		this.addTagWatcher(archiveEdit);
		this.addTagWatcher(engineNoEdit);
		this.addTagWatcher(drvLicenseEdit);
	}
	
	void addTagWatcher(EditText e){
		e.addTextChangedListener(new TagTextWatcher(this, e));
	}

	/**
	 * Copies the PersonalInfo into fields and tags, then shows masked text; the acceptance numbers
	 * are shown in full. The plate-type spinner moves to the entry whose code matches hpzl and
	 * stays at its first position if none matches.
	 */
	void fillFromPersonalInfo(){
		phoneNum = personalInfo.getPhoneNum();
		drvLicense = personalInfo.getDrvlicense();
		archiveNo = personalInfo.getDabh();
		acceptNo = personalInfo.getSlbh();
		exitEntryAcceptNo = personalInfo.getCrjSlbh();
		idnoAcceptNo = personalInfo.getHzSlbh();
		plateType = personalInfo.getHpzl();
		plateNo = personalInfo.getHphm();
		engineNo = personalInfo.getFdjh();
		vehicleIdCode = personalInfo.getClsbdh();

		chassisNoEdit.setTag(vehicleIdCode);
		plateNoEdit.setTag(plateNo);
		archiveEdit.setTag(archiveNo);
		engineNoEdit.setTag(engineNo);
		drvLicenseEdit.setTag(drvLicense);
		phoneEdit.setTag(phoneNum);
		
		acceptNoEdit.setTag(acceptNo);
		this.exitEntryAcceptEdit.setTag(exitEntryAcceptNo);
		this.idnoAcceptEdit.setTag(idnoAcceptNo);
		acceptNoEdit.setText(acceptNo);
		this.exitEntryAcceptEdit.setText(exitEntryAcceptNo);
		this.idnoAcceptEdit.setText(idnoAcceptNo);
		
		// Only the masked value is shown; the real value stays in the tag
		if (vehicleIdCode.length() != 0) {
			// Two trailing characters are hidden; for example "123456" shows as "1234**".
			chassisNoEdit.setText(vehicleIdCode.substring(0, vehicleIdCode.length() - 2) + "**");
		}

		if (plateNo.length() != 0) {
			plateNoEdit.setText(plateNo.substring(0, plateNo.length() - 2) + "**");
		}

		if (archiveNo.length() != 0) {
			// Archive and licence numbers hide four characters, so a 12-character archive number
			// keeps its first 8.
			archiveEdit.setText(archiveNo.substring(0, archiveNo.length() - 4) + "****");
		}

		if (engineNo.length() != 0) {
			engineNoEdit.setText(engineNo.substring(0, engineNo.length() - 2) + "**");
		}

		if (phoneNum.length() != 0) {
			phoneEdit.setText(phoneNum.substring(0, phoneNum.length() - 2) + "**");
		}
		
		if (drvLicense.length() != 0) {
			drvLicenseEdit.setText(drvLicense.substring(0, drvLicense.length() - 4) + "****");
		}
		
		for(int i=0;i<plateTypes.size();i++){
			if(plateType.equals(plateTypes.get(i).getCode())){
				this.plateTypeSpinner.setSelection(i);
				break;
			}
		}
		
		// Relabels submit to show that this is a modification.
		submitButton.setText("修改");
	}

	/**
	 * Looks up views and wires listeners. The adapter is created once and reused if this runs
	 * again. Phone and acceptance fields get no focus listener, so focusing them keeps their
	 * content.
	 */
	void bindViews() {
		
		this.backButton = (Button)this.findViewById(R.id.backButton);
		this.backButton.setOnClickListener(this);
		
		this.cancelButton = (Button) this.findViewById(R.id.btnCancel);
		this.cancelButton.setOnClickListener(this);
		
		this.submitButton = (Button) this.findViewById(R.id.btnSubmit);
		this.submitButton.setOnClickListener(this);
		
		this.phoneEdit = (EditText) this.findViewById(R.id.editTextPhone);
		
		this.drvLicenseEdit = (EditText) this.findViewById(R.id.editTextLicence);
		this.drvLicenseEdit.setOnFocusChangeListener(new ClearOnFocusListener(this));
		
		this.archiveEdit = (EditText) this.findViewById(R.id.editTextArchiveNo);
		this.archiveEdit.setOnFocusChangeListener(new ClearOnFocusListener(this));
		
		this.acceptNoEdit = (EditText) this.findViewById(R.id.editTextAcceptNo);
		this.exitEntryAcceptEdit = (EditText) this.findViewById(R.id.editTextAcceptNo02);
		this.idnoAcceptEdit = (EditText) this.findViewById(R.id.editTextAcceptNo03);

		this.plateTypeSpinner =(Spinner)this.findViewById(R.id.spinnerPlateType);
		if (this.plateTypeAdapter == null) {
			this.plateTypeAdapter = new HPZLSpinnerAdapter(this.context, this.plateTypes);
		}
		this.plateTypeSpinner.setAdapter(this.plateTypeAdapter);	
		
		this.plateNoEdit = (EditText) this.findViewById(R.id.editTextLicencePlate);
		this.plateNoEdit.setOnFocusChangeListener(new ClearOnFocusListener(this));
		
		this.engineNoEdit = (EditText) this.findViewById(R.id.editTextEngineNo);
		this.engineNoEdit.setOnFocusChangeListener(new ClearOnFocusListener(this));
		
		this.chassisNoEdit = (EditText) this.findViewById(R.id.editTextChassisNo);
		this.chassisNoEdit.setOnFocusChangeListener(new ClearOnFocusListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			Message msg = this.handler.obtainMessage();
			msg.what = 1;
			// Masked fields are read from their tags, which hold the real value; the acceptance
			// numbers are read from the visible text.
			this.phoneNum = phoneEdit.getTag().toString();
			this.drvLicense = drvLicenseEdit.getTag().toString();
			this.archiveNo = archiveEdit.getTag().toString();
			this.plateNo = plateNoEdit.getTag().toString();
			this.engineNo = engineNoEdit.getTag().toString();
			this.vehicleIdCode = chassisNoEdit.getTag().toString();
			this.acceptNo= acceptNoEdit.getText().toString();
			this.exitEntryAcceptNo= exitEntryAcceptEdit.getText().toString();
			this.idnoAcceptNo= idnoAcceptEdit.getText().toString();
			
			// The spinner position indexes plateTypes, the same list the adapter was given.
			this.plateType= this.plateTypes.get(this.plateTypeSpinner.getSelectedItemPosition()).getCode();

			// An empty value passes every check, so only filled fields are validated. Lengths are
			// taken after trimming. The first failing check sends code 1 with its message and
			// stops; for example, a 17-character licence number fails the 18-character rule.
			if (!"".equals(this.drvLicense)
					&& this.drvLicense.trim().length() != 18) {
				msg.obj = "驾驶证号只能为18位";
				this.handler.sendMessage(msg);
			} else if (!"".equals(this.archiveNo)
					&& this.archiveNo.trim().length() != 12) {
				msg.obj = "档案编号只能为12位";
				this.handler.sendMessage(msg);
			} else if (!"".equals(this.plateNo)
					&& this.plateNo.trim().length() != 6) {
				msg.obj = "请填写车牌号后6位";
				this.handler.sendMessage(msg);
			} else if (!"".equals(this.engineNo)
					&& this.engineNo.trim().length() != 4) {
				msg.obj = "发动机号只能为4位";
				this.handler.sendMessage(msg);
			} else if (!"".equals(this.vehicleIdCode)
					&& this.vehicleIdCode.trim().length() != 6) {
				msg.obj = "车辆识别代号只能为6位";
				this.handler.sendMessage(msg);
			} else {
				this.submitInfo();
			}
			break;
		case R.id.btnCancel:
			// Cancel finishes without setting a result.
			finish();
			break;
		}
	}
	
	private void submitInfo() {
		if (NetworkUtils.isNetworkAvailable(this.context)) {
			Message msg = this.handler.obtainMessage();
			msg.what = 13;
			handler.sendMessage(msg);
		} else {
			try {
				if (this.progressDialog == null) {
					this.progressDialog = ProgressDialog.show(this.context,
							null, "正在提交...", true, true);
				}
				// Each value is URL-encoded as UTF-8 before going into the JSON body. Name, ID
				// number, email and address are sent empty, matching the blanks SaveInfoCallback
				// puts into its result.
				JSONObject parms = new JSONObject();
				parms.put("userName", URLEncoder.encode("", "utf-8"));
				parms.put("idno", URLEncoder.encode("", "utf-8"));
				parms.put("phoneNum", URLEncoder.encode(this.phoneNum, "utf-8"));
				parms.put("email", URLEncoder.encode("", "utf-8"));
				parms.put("address", URLEncoder.encode("", "utf-8"));

				parms.put("drvlicense",
						URLEncoder.encode(this.drvLicense, "utf-8"));
				parms.put("dabh", URLEncoder.encode(this.archiveNo, "utf-8"));
				parms.put("slbh", URLEncoder.encode(this.acceptNo, "utf-8"));
				parms.put("exitEntrySlbh", URLEncoder.encode(this.exitEntryAcceptNo, "utf-8"));
				parms.put("idnoSlbh", URLEncoder.encode(this.idnoAcceptNo, "utf-8"));
				parms.put("hpzl", URLEncoder.encode(this.plateType, "utf-8"));
				parms.put("hphm", URLEncoder.encode(this.plateNo, "utf-8"));
				parms.put("fdjh", URLEncoder.encode(this.engineNo, "utf-8"));
				parms.put("clsbdh", URLEncoder.encode(this.vehicleIdCode,	"utf-8"));
				// The reply arrives later through SaveInfoCallback, which posts code 2 or 3 to the
				// handler.
				apiClient.request(ApiUrls.savePersonalInfoUrl, parms,
						new SaveInfoCallback(this));
			} catch (Exception e) {
				Log.e("EditMyInfoMiniActivity", 
						"savePersonalInfo() Exception: " + e.getMessage());
			}
		}
	}
	
	/**
	 * Ends add mode with result 19 and a PersonalInfo that carries only the phone number.
	 */
	private void returnPhoneOnly(){
		this.resultIntent = new Intent();
	    PersonalInfo p = new PersonalInfo();
	    p.setPhoneNum(this.phoneNum);
	    this.resultIntent.putExtra("personalinfo", p);
	    this.setResult(this.resultCodePhone, this.resultIntent);
	    this.finish();
	}
	
	/**
	 * Returns the saved PersonalInfo to the caller under "pInfo" with result code 117.
	 */
	void finishWithInfo(PersonalInfo p){
	    Intent intent = new Intent(); 
	    intent.putExtra("pInfo", p);  
	    setResult(117, intent);
	    finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// In add mode, back returns the phone number; in update mode it finishes without a
				// result. The key is still passed to the superclass afterwards.
				if (this.mode == this.modeAdd) {
					this.returnPhoneOnly();
				} else if (this.mode == this.modeUpdate) {
					this.finish();
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
