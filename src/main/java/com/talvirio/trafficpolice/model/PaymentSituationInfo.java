package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的罚单
 */
public class PaymentSituationInfo implements Serializable {

	/**
	 * With a fixed id, adding a field still lets older serialized instances load, with the new
	 * field left null.
	 */
	private static final long serialVersionUID = 1L;

	/** 小票打印流水id */
	private String VIOSN;
	/** 车牌号码 */
	private String PLATENUM;
	/** 车牌号码类型 */
	private String PLATENUMTYPE;
	/** 当事人姓名 */
	private String PARTYNAME;
	/** 处罚单号 */
	private String DECISIONNUM;
	/** 处罚金额 */
	private String FINESUM;
	/** 裁决时间 */
	private String CONFIRMTIME;
	/** 违法时间 */
	private String ILLEGALTIME;
	/** 违法地点 */
	private String ILLEGALADDRESS;
	/** 用户缴费时间 */
	private String USERPAYTIME;
	/** 支付状态位 */
	private String PAYSTATUS;
	/** 银行支付返回信息 */
	private String BANKPAYRESULTINFO;

	/**
	 * Null input returns an empty list. A JSONArray is parsed through the list token. A JSONObject
	 * adds one entry only when the parse gives non-null. Any other type leaves the list empty.
	 */
	public static List<PaymentSituationInfo> parseArray(Object jsonObj) {
		List<PaymentSituationInfo> list = new ArrayList<PaymentSituationInfo>();
		if (null != jsonObj) {
			if (jsonObj instanceof JSONArray) {
				list = GsonHelper.getInstance().fromJsonList(
						jsonObj.toString(),
						new PaymentSituationInfoListToken().getType());
			} else if (jsonObj instanceof JSONObject) {
				PaymentSituationInfo info = GsonHelper.getInstance().fromJson(
						jsonObj.toString(), PaymentSituationInfo.class);
				if (null != info) {
					list.add(info);
				}
			}
		}
		return list;
	}

	/**
	 * @return the vIOSN
	 */
	public String getVIOSN() {
		return VIOSN;
	}

	/**
	 * @param vIOSN
	 *            the vIOSN to set
	 */
	public void setVIOSN(String vIOSN) {
		// The parameter differs from the field only in case, which is why no "this." is needed.
		// Renaming the parameter to match the field would turn this into a self-assignment.
		VIOSN = vIOSN;
	}

	/**
	 * @return the pLATENUM
	 */
	public String getPLATENUM() {
		return PLATENUM;
	}

	/**
	 * @param pLATENUM
	 *            the pLATENUM to set
	 */
	public void setPLATENUM(String pLATENUM) {
		PLATENUM = pLATENUM;
	}

	/**
	 * @return the pARTYNAME
	 */
	public String getPARTYNAME() {
		return PARTYNAME;
	}

	/**
	 * @param pARTYNAME
	 *            the pARTYNAME to set
	 */
	public void setPARTYNAME(String pARTYNAME) {
		PARTYNAME = pARTYNAME;
	}

	/**
	 * @return the dECISIONNUM
	 */
	public String getDECISIONNUM() {
		return DECISIONNUM;
	}

	/**
	 * @param dECISIONNUM
	 *            the dECISIONNUM to set
	 */
	public void setDECISIONNUM(String dECISIONNUM) {
		DECISIONNUM = dECISIONNUM;
	}

	/**
	 * @return the fINESUM
	 */
	public String getFINESUM() {
		return FINESUM;
	}

	/**
	 * @param fINESUM
	 *            the fINESUM to set
	 */
	public void setFINESUM(String fINESUM) {
		// The amount is stored as text with no format check, so callers must parse it before doing
		// any arithmetic.
		FINESUM = fINESUM;
	}

	/**
	 * @return the cONFIRMTIME
	 */
	public String getCONFIRMTIME() {
		return CONFIRMTIME;
	}

	/**
	 * @param cONFIRMTIME
	 *            the cONFIRMTIME to set
	 */
	public void setCONFIRMTIME(String cONFIRMTIME) {
		// All times here are free text. Nothing enforces a date format or ordering between them.
		CONFIRMTIME = cONFIRMTIME;
	}

	/**
	 * @return the iLLEGALTIME
	 */
	public String getILLEGALTIME() {
		return ILLEGALTIME;
	}

	/**
	 * @param iLLEGALTIME
	 *            the iLLEGALTIME to set
	 */
	public void setILLEGALTIME(String iLLEGALTIME) {
		ILLEGALTIME = iLLEGALTIME;
	}

	/**
	 * @return the iLLEGALADDRESS
	 */
	public String getILLEGALADDRESS() {
		return ILLEGALADDRESS;
	}

	/**
	 * @param iLLEGALADDRESS
	 *            the iLLEGALADDRESS to set
	 */
	public void setILLEGALADDRESS(String iLLEGALADDRESS) {
		ILLEGALADDRESS = iLLEGALADDRESS;
	}

	/**
	 * @return the uSERPAYTIME
	 */
	public String getUSERPAYTIME() {
		return USERPAYTIME;
	}

	/**
	 * @param uSERPAYTIME
	 *            the uSERPAYTIME to set
	 */
	public void setUSERPAYTIME(String uSERPAYTIME) {
		USERPAYTIME = uSERPAYTIME;
	}

	/**
	 * @return the pAYSTATUS
	 */
	public String getPAYSTATUS() {
		return PAYSTATUS;
	}

	/**
	 * @param pAYSTATUS
	 *            the pAYSTATUS to set
	 */
	public void setPAYSTATUS(String pAYSTATUS) {
		PAYSTATUS = pAYSTATUS;
	}

	/**
	 * @return the bANKPAYRESULTINFO
	 */
	public String getBANKPAYRESULTINFO() {
		return BANKPAYRESULTINFO;
	}

	/**
	 * @param bANKPAYRESULTINFO
	 *            the bANKPAYRESULTINFO to set
	 */
	public void setBANKPAYRESULTINFO(String bANKPAYRESULTINFO) {
		BANKPAYRESULTINFO = bANKPAYRESULTINFO;
	}

	/**
	 * @return the pLATENUMTYPE
	 */
	public String getPLATENUMTYPE() {
		return PLATENUMTYPE;
	}

	/**
	 * @param pLATENUMTYPE
	 *            the pLATENUMTYPE to set
	 */
	public void setPLATENUMTYPE(String pLATENUMTYPE) {
		PLATENUMTYPE = pLATENUMTYPE;
	}

}
