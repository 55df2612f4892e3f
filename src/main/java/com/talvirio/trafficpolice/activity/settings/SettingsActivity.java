/*
 * Settings list screen. It builds six rows from parallel icon and title arrays. A tap on a row
 * opens another screen, asks to confirm logout, shows a cache-clearing popup or starts a version
 * check. Logout and version-check results come back as Message codes 1 to 5 on messageHandler,
 * which SettingsHandler turns into toasts and dialogs. Row positions are tied to the switch in
 * onItemClick, so reordering the arrays changes what each row does.
 */
package com.talvirio.trafficpolice.activity.settings;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.businessguide.ActivityGuide;
import com.talvirio.trafficpolice.activity.invite.ActivityInviteFriend;
import com.talvirio.trafficpolice.adapter.SettingItemAdapter;
import com.talvirio.trafficpolice.empty.SimpleRecord;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.CacheUtils;
import com.talvirio.trafficpolice.utils.DialogUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsActivity  extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	Context context;
	private Button backButton;
	private ListView settingsList;
	private String[] titles = null;
	private SettingItemAdapter adapter;
	/**
	 * Its length sets the row count. initData reads titles[i] for every index, so the title array
	 * needs at least six entries.
	 */
	private int[] icons = new int[6];
	private ArrayList<SimpleRecord> items;
	
	private PopupWindow popupWindow;
	private View popupView;
	private ProgressDialog progressDialog;
	
	/**
	 * These values must match the cases in SettingsHandler.handleMessage. LogoutConfirmListener
	 * and VersionCheckCallback send the same numbers as literals.
	 */
	private final int codeOne = 1;					//注销成功
	private final int codeTwo = 2;					//未注销 
	private final int codeThree = 3;				//版本升级选择
	private final int codeFour = 4;					//无版本升级
	private final int codeFive = 5;					//网络异常

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903474);
		
		context = this;
		// initData must run before initViews, because the adapter is built from items.
		initData();
		initViews();
		checkLoginState();
	}
	
	/**
	 * 检查是否已登录
	 */
	final void checkLoginState(){
		PersonalInfo loginForm = UserInfoStore.loadUserInfo(context);
		if("".equals(loginForm.getPhoneNum())){
		}
	}
	
	
	private void initData(){
		titles = getResources().getStringArray(2131296270);
		icons[0] = 2130838150;
		icons[1] = 2130838149;
		icons[2] = 2130838145;
		icons[3] = 2130838147;
		icons[4] = 2130837808;
		icons[5] = 2130838148;
		
		items = new ArrayList<SimpleRecord>();
		// Each row pairs icons[i] with titles[i]: the record's code field takes the icon value and
		// message takes the title.
		for (int i = 0; i < icons.length; i++) {
			SimpleRecord item = new SimpleRecord();
			item.code = icons[i];
			item.message = titles[i];
			items.add(item);
		}
	}

	private void initViews(){

		backButton = (Button)findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
		settingsList = getListView();
		adapter = new SettingItemAdapter(context, items);
		settingsList.setAdapter(adapter);
		settingsList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


		// Positions follow the order built in initData: 0 invite, 1 logout, 2 cache popup, 3
		// update check, 4 guide, 5 about.
		switch (position) {
		case 0:
			startActivity(new Intent(context, ActivityInviteFriend.class));
			break;
		case 1:
			// Confirming runs LogoutConfirmListener, which posts code 1 or 2 back to
			// messageHandler; cancel only dismisses the dialog.
			DialogUtils.showOkCancelDialog("提示", "您确定退出登录吗？", this,
					new LogoutConfirmListener(this), new CancelDialogListener(this));

			break;
		case 2:
			showPopup();
			break;
		case 3:
			checkUpdate();
			break;
		case 4:
			startActivity(new Intent(context,ActivityGuide.class));
			break;
		case 5:
			Intent intent = new Intent(context, SettingAboutActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Initialised with the instance, so it exists before any listener or callback created by this
	 * activity reaches it through this package-visible field.
	 */
	Handler messageHandler = new SettingsHandler(this);
	//检查更新
	public void checkUpdate(){
		ApiClient api = ApiClient.getInstance();
		String url = ApiUrls.findVersionUrl;
		
		JSONObject postData = new JSONObject();
		// The reply is handled by VersionCheckCallback. This catch only covers exceptions thrown
		// by the request call itself, and reports them as codeFive. The posted JSON body is empty.
		try {
			api.request(url, postData, new VersionCheckCallback(this, api));
		} catch (Exception e) {
			
			Message ms = messageHandler.obtainMessage();
			ms.what = codeFive;
			messageHandler.sendMessage(ms);
		}
	}

	private void showPopup(){
		
		// The popup and its view are created once and reused on later taps. FILL_PARENT in both
		// directions with focusable true makes it cover the window and take input.
		if(popupWindow == null){
			
			LayoutInflater inflater = LayoutInflater.from(context);
			popupView = inflater.inflate(2130903470, null);
			popupWindow = new PopupWindow(popupView, 
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
			
			// Both popup buttons share this activity's onClick and are handled by its cancel and
			// ok cases.
			popupView.findViewById(R.id.cancel).setOnClickListener(this);
			popupView.findViewById(R.id.ok).setOnClickListener(this);
		}
		
		popupWindow.update();
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.cancel:
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			break;
		case R.id.ok:
			// The progress dialog is shown and the cache is cleared only while progressDialog is
			// still null. After the first ok tap, later taps just dismiss the popup and dialog and
			// show the toast.
			if(progressDialog == null){
				progressDialog = ProgressDialog.show(context, null,
							"正在处理...", true, true);
				
				CacheUtils.clearCache(this);
			}
			
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			
			progressDialog.dismiss();
			
			NetworkUtils.showToast(context, "清理完成");
			
			break;
		default:
			break;
		}
	}
	
	@Override  
	protected void onRestart() {
		super.onRestart();
		// Runs the login check again each time the activity restarts after being stopped.
		checkLoginState();
	}
}
