/*
 * Loads the signed-in user's bound driver's license for the voluntary downgrade flow. loadData
 * runs on create and again from onNewIntent. It looks up the views, shows a cancelable loading
 * dialog, checks the network and posts an async query with the stored account to
 * findBindDrvlicenseUrl, with DriverLicenseQueryCallback receiving the reply. loadDrvlicenseDetail
 * posts the id number and file number held in personalInfo to findDriverUrl, with
 * DriverInfoCallback receiving the reply. User messages never touch the views directly;
 * showMessage queues them on handler. down opens ZiYuanJSZActivitySubmitInfo, and every result is
 * forwarded through RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 
 * 显示驾驶证详细信息
 *
 */
public class ZiYuanJSZActivityDriverLicenseInfo extends BaseActivity implements View.OnClickListener{

	/**
	 * Created only on the first loadData, so a reload from onNewIntent does not stack a second
	 * dialog.
	 */
	ProgressDialog loadingDialog;
	
	List<View> viewList;
	
	LayoutInflater inflater;
	
	Context context;
	
	// 主条目布局及加载适配器
    DriverLicenseItemAdapter drvlicenseAdapter;
    Button firstButton;
    Button secondButton;
    
    private Intent intent;
    
    private TextView titleView;
	private Button backButton;
	LinearLayout contentLayout;
	
    ListView listView;   
    List<ModelBindDrvlicense> drvlicenseList;

	private final int STATE_NONE = 0;

	/**
	 * The what code that showMessage puts on every message it queues.
	 */
	private final int MSG_SHOW = 1;

	private final int MSG_RETRY = 2;
	
    ApiClient requestManager = ApiClient.getInstance();
	
    /**
     * Supplies the sfzmhm and dabh values sent by loadDrvlicenseDetail; it starts as a fresh
     * PersonalInfo.
     */
    PersonalInfo personalInfo = new PersonalInfo();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(R.layout.ziyuan_driverlicense_info);
        this.context = this; 
        
        inflater = LayoutInflater.from(context);
        loadData();
    }
    
    /**
     * Assigned when the activity object is built, before onCreate, so showMessage can already use
     * it during the first loadData.
     */
    Handler handler = new DriverLicenseHandler(this);
    
    void loadData(){
    	intent = getIntent();
    	initViews();
    	
    	if(loadingDialog == null){
        	// Arguments give no title, an indeterminate spinner and a dialog the user can cancel
        	// with back.
        	loadingDialog = ProgressDialog.show(context, null,
					"正在加载数据,请稍后...", true, true);
    	}
        // 检查网络
    	boolean errorNetwork = NetworkUtils.isNetworkUnavailable(context);
		// When offline, a message is queued and no request is sent.
		if(errorNetwork){
			showMessage("网络出现异常，请检查您的网络");
			return;
		}
		// The account comes from the stored user info, not from the intent.
		String account = UserInfoStore.loadUserInfo(context).getAccount();
		loadDrvlicense(account);
    }
    
	void loadDrvlicense(String account) {
		
		// 检查网络
    	boolean errorNetwork = NetworkUtils.isNetworkUnavailable(context);
		// Checked again here so a call to loadDrvlicense that does not go through loadData is also
		// stopped when offline.
		if(errorNetwork){
			showMessage("网络出现异常，请检查您的网络");
			return;
		}
		// JSONObject.put throws the checked JSONException; that and any exception from postAsync
		// are logged and shown as the generic loading-error string.
		try {
			JSONObject param = new JSONObject();
			param.put("account", account);
			requestManager.postAsync(ApiUrls.findBindDrvlicenseUrl,
					param, new DriverLicenseQueryCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证： " + e.getMessage());
			showMessage(getResources()
					.getString(R.string.my_process_loading_exception));
		}
		
	}
	
	void loadDrvlicenseDetail(){
		try {
			JSONObject param = new JSONObject();
			param.put("sfzmhm", personalInfo.getDrvlicense());
			param.put("dabh", personalInfo.getDabh());
			requestManager.postAsync(ApiUrls.findDriverUrl,
					param, new DriverInfoCallback(this));
		} catch (Exception e) {
			Log.e("===", "加载我的驾驶证： " + e.getMessage());
			showMessage(getResources()
					.getString(R.string.my_process_loading_exception));
		}
	}
	
	/**
	 * obj becomes msg.obj with what set to MSG_SHOW; the text is shown only when handler processes
	 * the message.
	 */
	public void showMessage(Object obj){
		Message msg = handler.obtainMessage();
		msg.what = MSG_SHOW;
		msg.obj = obj;
		
		handler.sendMessage(msg);
	}
  
    /**
     * 初始化控件
     */
    void initViews() {
    	
    	UserInfoStore.getValue(context, "userRealName");
    	
    	titleView = (TextView)findViewById(R.id.title_label);
		titleView.setText("自愿降低准驾车型换证");
		
        listView = (ListView) findViewById(R.id.driverlicenselist);
        firstButton = (Button) findViewById(R.id.first_button);
        secondButton = (Button) findViewById(R.id.right_button);
        
        backButton = (Button)findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        
        contentLayout = (LinearLayout)findViewById(R.id.top_content);
        
    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent makes the getIntent call in loadData see the new intent
		// instead of the one the activity started with.
		setIntent(intent);
		
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_button:
				finish();
				break;
		
		}
		
	}
	
	/**
	 * 返回上一步
	 * 
	 * @param v 源View
	 */
	public void up(View v) {
		this.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result is passed on with REQUEST_CODE, matching down().
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
	
    /**
     * Starts the next screen with no extras; its result comes back to onActivityResult above.
     */
    public void down(View v){
			startActivityForResult(new Intent(getApplicationContext(),
					ZiYuanJSZActivitySubmitInfo.class), RequestLiuCheng.REQUEST_CODE);
    }
}
