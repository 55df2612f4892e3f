/*
 * Turns the toll query reply into a message for the owner's resultHandler. It sends what 0 for an
 * empty parsed plan list, what 1 with the list otherwise, and what 2 on a request error.
 */
package com.talvirio.android.hightway.widget;

import android.os.Message;

import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.util.ResponseCallback;

import java.util.List;

class PlanResultCallback implements ResponseCallback {
	final Viewchengjigaosu owner;

	PlanResultCallback(Viewchengjigaosu o) {
		owner = o;
	}

	@Override
	public void onSuccess(String response) {
		try {
			List<ModelPlan> planList = ModelPlan.paser(response);
			if(planList.size() <= 0 && planList.size() == 0){
				Message message = owner.resultHandler.obtainMessage();
				message.what = 0;
				owner.resultHandler.sendMessage(message);	
			}else{
				Message message = owner.resultHandler.obtainMessage();
				message.obj = planList;
				message.what = 1;
				owner.resultHandler.sendMessage(message);	
			}
		} catch (Exception e) {
			// A parse failure is only printed, and no message is sent, so the handler hears
			// nothing for that reply.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {
		Message message2 = owner.resultHandler.obtainMessage();
		message2.what = 2;
		owner.resultHandler.sendMessage(message2);
	}
}
