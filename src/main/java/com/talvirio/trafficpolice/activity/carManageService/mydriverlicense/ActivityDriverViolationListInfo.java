/*
 * Shows one PersonalIllegalModel, taken from the intent extra, on a list screen. initData reads
 * the model. initViews sets the title from the stored real name, wires the list click listener and
 * the back button, and then sends the model under msgInit to DriverViolationListHandler. A new
 * intent repeats the same steps with the new extra.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.PersonalIllegalModel;
import com.talvirio.trafficpolice.session.UserInfoStore;

import java.util.List;

/** 
* @类    名： ActivityDriverViolationListInfo
* @功能描述： 驾驶证交通违法信息
*/
public class ActivityDriverViolationListInfo extends BaseActivity implements View.OnClickListener  {
	/**头部页面标题 */
	private TextView titleView;
	
	private Button backButton;
	
	/**上下文 */
	Context context;
	/**跳转意图 */
	private Intent intent;
	
	/**视图集合 */
	List<View> views;
	/**视图加载工具 */
	LayoutInflater inflater;
	/**驾驶证信息适配器*/
	DriverViolationListAdapter adapter;
	/**数据 */
	private PersonalIllegalModel model;
	ListView listView;
	/**
	 * The only message code this class sends, used to hand the model to the handler.
	 */
	private final int msgInit = 0;
	
	private Handler handler = new DriverViolationListHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Uses the same layout resource as ActivityDriverLicenseInfo, with its header title and
		// listV_addr list.
		setContentView(2130903084);
		context = this;
		inflater = LayoutInflater.from(context);
		initData();
	}
	/**
	 * 初始化数据
	 */
	void initData(){
		intent = getIntent();
		// A missing extra leaves model null, and that null is what the handler receives.
		model = (PersonalIllegalModel) intent
				.getSerializableExtra("PersonalIllegalModel");
		//初始化控件
		initViews();
	}
	
	/**
	 * 初始化页面
	 */
	void initViews(){
		
		titleView = (TextView) findViewById(R.id.header_center_title);
		String userRealName =  UserInfoStore.getValue(this.context, "userRealName");
		// The title changes only when a stored real name exists.
		if(userRealName!=null){
			titleView.setText(userRealName);
		}
		
		listView = (ListView) findViewById(R.id.listV_addr);
		listView.setOnItemClickListener(new DriverViolationItemClickListener(this));
		
		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
		// The handler gets the model as obj after the views are ready, since this step runs at the
		// end of initViews.
		Message message = handler.obtainMessage();
		message.what = msgInit;
		message.obj = model;
		handler.sendMessage(message);
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first, so that initData reads the new extra through getIntent.
		setIntent(intent);
		initData();
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
}
