/*
 * Builds a confirmation statement for one violation from the stored user name and the violation's
 * fields, shows its fine and its points, and holds a submit button behind an agreement checkbox.
 * Submit sends the user id, the id number, getFkje and getWfjfs to
 * ApiUrls.violationConfirmCheckUrl through ApiClient, and TrafficIllegalConfirmCallback receives
 * the reply. Failures before sending are posted to TrafficIllegalConfirmHandler as msgError
 * messages. agreed reports a user action and opens ActivityTrafficIllegalVerificationCode, and
 * results from it are handed to RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ViolationModel;
import com.talvirio.trafficpolice.model.emodle.EUserAction;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Confirmation screen for a traffic violation and its fine
 * 
 */
public class ActivityTrafficIllegalConfirm extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	Context context;
	private TextView plateView;
	private TextView contentView;
	private TextView scoreView;
	private TextView amountView;
	private Button backButton;
	private Button submitButton;
	private ViolationModel violation;
	private ModelBindVehicle car;
    private CheckBox agreeBox;
	ProgressDialog progressDialog;
	ApiClient apiClient = ApiClient.getInstance();
	
	/**
	 * These are the what codes for messages posted to handler; this class itself posts only
	 * msgError.
	 */
	private final int msgError = 1;
	private final int msgSuccess = 2;
	
	private Handler handler = new TrafficIllegalConfirmHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t_traffic_illegal_confirm);
		context = this;
		violation = (ViolationModel) getIntent().getSerializableExtra("ViolationModel");
		car = (ModelBindVehicle) getIntent().getSerializableExtra("myCar");
	    initViews();
	}
	
     void initViews(){
     	    agreeBox = (CheckBox) findViewById(R.id.ck_agree);
     	    agreeBox.setOnCheckedChangeListener(this);
	        backButton = (Button) findViewById(R.id.button_back);
	        backButton.setOnClickListener(this);
	        
	        submitButton = (Button) findViewById(R.id.btn_submit);
	        // Submit starts disabled and grey, so nothing can be sent until onCheckedChanged
	        // receives true.
	        submitButton.setEnabled(false);
	        submitButton.setTextColor(getResources().getColor(R.color.gary));
	        submitButton.setOnClickListener(this);

			plateView = (TextView) findViewById(R.id.car_num);
			if (car != null) {
				plateView.setText("粤" + car.hphm);
			}
			
			// The statement opens with a fixed prefix and then the stored real name; when the name
			// is null it is left out.
			String userName = UserInfoStore.getValue(context, "userRealName"); 
			StringBuffer sb = new StringBuffer();
			sb.append("本人");
			if(userName != null)
				sb.append(userName);
			// The statement, the fine and the score are filled only when a violation was passed
			// in; otherwise those views keep their layout text.
			if(violation != null){
				sb.append("于"+violation.getWfsj()+", ").append("驾驶车牌为：粤"+car.hphm+"的"+violation.getCljgmc()+"在"+violation.getWfdz()+"因"+
						violation.getWfxw()+"。本人对该宗交通违法行为事实无异议，并愿意依法接受以下罚款和记分");
				contentView = (TextView) findViewById(R.id.content_text);
				contentView.setText(sb.toString());
			
			    amountView = (TextView) findViewById(R.id.amount_text);
			    // The fine is shown as getFkje() followed by a fixed unit suffix.
			    amountView.setText(violation.getFkje()+"元");
			
			    scoreView  = (TextView) findViewById(R.id.score_text);
			    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			    try {
					formatter.parse(violation.getWfsj());
				} catch (Exception e) {
					e.printStackTrace();
				}
			    
			    String wfsj = violation.getWfsj()+"";
			    //截取年份字符串
			    String year = wfsj.substring(0, 4);
			    // This expects getWfsj() to begin with a four-digit year. For example, "2012-08-03
			    // 10:15:00.0" gives 2012, which is below 2013, so the score shows 0; a 2014 date
			    // shows getWfjfs() instead.
			    int yearNew = Integer.parseInt(year);
			    
			    System.out.println(violation.getWfsj()+"wwwwwwww"+" 年；"+yearNew);
			    if(yearNew<2013){
			    	scoreView.setText("0分");
			    }else {
			    	scoreView.setText(violation.getWfjfs()+"分");
				}
			    
			}
	}
     
     @Override
     public void onClick(View view) {
 		switch (view.getId()) {
 		case R.id.button_back:
 			finish();
 			break;
 		case R.id.btn_submit:
			submitRequest();
 			break;
 		}
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     	super.onActivityResult(requestCode, resultCode, data);
 		// REQUEST_CODE matches the request code used in agreed().
 		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
 		
     }
     
     /**
      * The action is reported to ActionReporter before launch, and the verification screen gets
      * the same extra keys this screen reads, with RequestLiuCheng.REQUEST_CODE as the request
      * code.
      */
     final void agreed() {
 		ActionReporter.getInstance(this).postUserAction(EUserAction._98116007.getNumber());// 统计用户操作
 		Intent it = new Intent(this, ActivityTrafficIllegalVerificationCode.class);
 		it.putExtra("ViolationModel", violation);
 		it.putExtra("myCar", car);
 		startActivityForResult(it, RequestLiuCheng.REQUEST_CODE);
     }
     
     /**
      * 向上跳转
      * 
      * @param view
      */
     public void up(View view) {
     	finish();
     }
     
     /**
      * 用户选取改变监听
      */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked){
			//同意
			   submitButton.setEnabled(true);
			   submitButton.setTextColor(getResources().getColor(R.color.white));
		}else{
			 submitButton.setEnabled(false);
		     submitButton.setTextColor(getResources().getColor(R.color.gary));
		}
		
	}
	
	 /**
     * 提交违法确认请求
     */
    void submitRequest() {
        // With no network, only an error message is posted, and no dialog or request is made.
        if(NetworkUtils.isNetworkUnavailable(getApplicationContext())){
        	sendMessage("网络出现异常，请检查您的网络",msgError);
		}else{
			// The dialog is created once and then reused; the final true makes it cancelable, so
			// the user can dismiss it while the request is pending.
			if(progressDialog==null) 
				progressDialog = ProgressDialog.show(context, null, "正在加载,请稍后...", true, true);
	        try {
	             JSONObject params = new JSONObject();
	        	 params.put("userId", UserInfoStore.getValue(getApplicationContext(), "userId"));
	             params.put("sfzmhm", UserInfoStore.getValue(getApplicationContext(), "idno"));
	             params.put("fkje",violation.getFkje());
	             params.put("wfjfs",violation.getWfjfs());
	             
	             String url = ApiUrls.violationConfirmCheckUrl;
	             apiClient.request(url, params, new TrafficIllegalConfirmCallback(this));
	        }catch (Exception e){
	        	// Any exception while building the params or issuing the request, including one
	        	// from a null violation, ends in a msgError message.
	        	Log.e("===", "获取失败： "+e.getMessage());
	        	sendMessage("获取失败",msgError);
	        } 
		}
      }

    /**
     * Takes a Message from the handler's pool and queues it, so the handler deals with it on its
     * own looper and not inline in the caller.
     */
    void sendMessage(Object object, int what){
    	Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = object;
		handler.sendMessage(msg);
    }
}
