/*
 * Turns the apply-submission response into one handler message for
 * SHJSZActivityJDCBusinessSendMsg. It sends code 17 carrying "applyno" when returnCode matches
 * EReturnCode._1, and code 18 otherwise.
 */
package com.talvirio.trafficpolice.activity.carManageService.shJszBusiness;

import android.os.Message;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import org.json.JSONObject;

class ApplySubmitCallback extends ResponseCallback {
	final SHJSZActivityJDCBusinessSendMsg activity;

	ApplySubmitCallback( final SHJSZActivityJDCBusinessSendMsg activity ) {
		this.activity = activity;
	}

	@Override
	public void onSuccess( Object tag, String response ) {
		Message message = activity.handler.obtainMessage();
		try {
			JSONObject json = new JSONObject( response );
			int returnCode = Integer.parseInt( json.getString( "returnCode" ) );
			if( EReturnCode._1.getReturnCode() == returnCode ) {
				message.obj = json.getString( "applyno" );
				message.what = 17;
			} else {
				// getString throws when "returnMsg" is absent instead of returning null, so a
				// missing message reaches the catch.
				message.obj = ( json.getString( "returnMsg" ) == null ) ? activity.getResources().getString( R.string.server_busy ) : json.getString( "returnMsg" );
				message.what = 18;
			}

		} catch( Exception e ) {
			// obj stays null here, so SendMsgHandler falls back to its own busy text.
			message.what = ( 18 );
		} finally {
			// The finally block sends exactly one message per response, success or not.
			activity.handler.sendMessage( message );
		}

	}

	@Override
	public void onError( Object tag, Exception exception ) {
		Message message = activity.handler.obtainMessage();
		message.what = ( 18 );
		activity.handler.sendMessage( message );
	}
}
