/*
 * A serializable holder of one bank name, with a static parser that turns a JSON array or object
 * into a list of them through GsonHelper.
 */
package com.talvirio.trafficpolice.model;

import com.talvirio.trafficpolice.utils.GsonHelper;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class ModelBankInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankName;

	/**
	 * A JSONArray gives the list, a single JSONObject a list of one; anything else an empty list.
	 */
	public static List<ModelBankInfo> parse(Object result) {
		List<ModelBankInfo> list = new ArrayList<ModelBankInfo>();
		// A null, JSONObject.NULL or plain string matches neither branch and gives an empty,
		// mutable ArrayList.
		if (result instanceof JSONArray) {
			List<ModelBankInfo> parsed = GsonHelper.getInstance().fromJsonList(result.toString(),
					new ModelBankInfoListToken().getType());
			if (parsed != null) {
				list = parsed;
			}
		} else if (result instanceof JSONObject) {
			// A null item from the helper is skipped, so the list then stays empty.
			ModelBankInfo item = GsonHelper.getInstance().fromJson(result.toString(), ModelBankInfo.class);
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
}
