/*
 * Turns the server reply to an apply request into a message on the activity's handler. When
 * returnCode equals EReturnCode._1, it sends what 17 carrying the application number. Otherwise it
 * sends what 18 carrying returnMsg, or a default failure string. onError sends a bare 18.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class ApplyResultCallback extends ResponseCallback{
	   final GDNLJSZActivityJDCBusinessSendMsg activity;
	   ApplyResultCallback(GDNLJSZActivityJDCBusinessSendMsg activity){
		   this.activity = activity;
	   }

	 
	  public void onSuccess(Object request, String content) {
		   Message msg = activity.handler.obtainMessage();
		   try{
		   JSONObject obj = new JSONObject(content);
		   if(EReturnCode._1.getReturnCode() == Integer.parseInt(obj.getString("returnCode"))){
			   msg.obj = obj.getString("applyno");
			   msg.what = 17;
		   }else{
			   msg.obj =  (!obj.isNull("returnMsg") ? obj.getString("returnMsg") : activity.getResources().getString(R.string.home_pager_return_failure));
			   msg.what = 18;
		   }		   
		   }catch (Exception e) {
			   // On a parse error obj stays unset. The finally block still sends the message
			   // despite this return, so the handler receives 18 with a null obj.
			   msg.what = 18;
			return;
		   }finally{
			   activity.handler.sendMessage(msg);
		   }
	}
	
	  public void onError(Object request, Exception exception) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 18;
		activity.handler.sendMessage(msg);
	}
	
}
