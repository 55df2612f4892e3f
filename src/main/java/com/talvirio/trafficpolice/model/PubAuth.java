package com.talvirio.trafficpolice.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

import com.talvirio.trafficpolice.utils.SignatureUtil;

/**
 * The authentication that each request to the service platform carries: the caller's code and
 * pass, the time and the signature of the four. Sent as JSON ("auth") or as a SOAP argument.
 */
public class PubAuth implements KvmSerializable {

	private static final String OP_CODE = "ANDROID";
	private static final String OP_PASS = "YOUR_OP_PASS";
	private static final String API_KEY = "YOUR_API_KEY";

	public String opCode;
	public String opPass;
	public String signature;
	public String timeStamp;

	/** A new authentication, signed for the current time. */
	public static PubAuth getModel() {
		PubAuth auth = new PubAuth();
		auth.opCode = OP_CODE;
		auth.opPass = OP_PASS;
		auth.timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		auth.signature = SignatureUtil.sign(OP_CODE + OP_PASS + auth.timeStamp + API_KEY);
		return auth;
	}

	/** {@link #getModel()} as a JSON object. */
	public static JSONObject getPubAuthJsonStr() {
		PubAuth auth = getModel();
		JSONObject json = new JSONObject();
		try {
			json.put("opCode", auth.opCode);
			json.put("opPass", auth.opPass);
			json.put("signature", auth.signature);
			json.put("timeStamp", auth.timeStamp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return opCode;
		case 1:
			return opPass;
		case 2:
			return signature;
		case 3:
			return timeStamp;
		default:
			return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void setProperty(int index, Object value) {
		String text = value == null ? null : value.toString();
		switch (index) {
		case 0:
			opCode = text;
			break;
		case 1:
			opPass = text;
			break;
		case 2:
			signature = text;
			break;
		case 3:
			timeStamp = text;
			break;
		default:
			break;
		}
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.type = PropertyInfo.STRING_CLASS;
		info.name = new String[] { "opCode", "opPass", "signature", "timeStamp" }[index];
	}
}
