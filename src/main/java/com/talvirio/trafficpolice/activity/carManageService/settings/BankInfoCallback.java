/*
 * Handles the bank-list response for ActivityBankFillInInfo and reports back through postMessage.
 * When returnCode equals EReturnCode._1's code, the "body" field is parsed into ModelBankInfo
 * objects and posted with code 18. Any other code posts returnMsg, or a fixed failure text, with
 * code 1. Parse exceptions and transport errors both post a fixed failure text with code 1.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.util.Log;

import com.talvirio.trafficpolice.model.ModelBankInfo;
import com.talvirio.trafficpolice.model.emodle.EReturnCode;
import com.talvirio.trafficpolice.utils.ResponseCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class BankInfoCallback extends ResponseCallback {

	final ActivityBankFillInInfo activity;

	BankInfoCallback( final ActivityBankFillInInfo activity ) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings( "unchecked" )
	public void onSuccess( Object tag, String response ) {
		Log.e( "===", "： " + response );
		try {
			Map result = activity.requester.parseToMap( response );
			// A missing returnCode becomes the string "null", which parseInt rejects, so that case
			// lands in the catch.
			int returnCode = Integer.parseInt( "" + result.get( "returnCode" ) );
			if( EReturnCode._1.getReturnCode() == returnCode ) {
				JSONObject json = new JSONObject( response );
				// With no "body" field nothing is posted.
				if( json.has( "body" ) ) {
					Object value = json.get( "body" );
					List<ModelBankInfo> bankList = ModelBankInfo.parse( value );
					activity.postMessage( bankList, 18 );
					Log.e( "===", "： " + bankList );
				}

			} else {
				activity.postMessage( ( result.get( "returnMsg" ) != null ) ? result.get( "returnMsg" ) : "获取绑定失败", 1 );
			}
		} catch( Exception e ) {
			Log.e( "===", "获取失败： " + e.getMessage() );
			activity.postMessage( "获取失败", 1 );
		}

	}

	@Override
	public void onError( Object tag, Exception exception ) {
		Log.e( "===", "获取失败： " + exception.getMessage() );
		activity.postMessage( "获取失败", 1 );
	}

}
