/*
 * Serializable form data for a Hong Kong/Macau exit application. It holds the applicant's details,
 * the destination and endorsement choice, and how the result is collected, including an EMS
 * address, recipient and postcode. It also holds the details of an agency acting for the
 * applicant. Every value is a String except the family-travel flag, and each has a plain getter
 * and setter with no checks.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class HKMAExitId implements Serializable {

	private static final long serialVersionUID = 2477854732104597507L;
	private String ZJHM ;//证件号码
	private String CSRQ ;//出生日期
	private String ZWXM;//中文姓名
	private String LXDH;//联系电话
	private String CJSY ;//出境事由
	private String QWD;//去往地
	private String QZZL;//签注种类
	private String SJHM;//手机号码
	private String TH;//团号
	private String QZFS;//领取方式
	/**
	 * EMSDZ, SJR and YZBM hold the postal delivery details, kept next to QZFS, the collection
	 * method.
	 */
	private String EMSDZ;//EMS的地址
	private String SJR;//收件人
	private String YZBM;//邮政编码
	private String RCODE ;//Rcode
	/**
	 * ZZJGDM through GXRXM describe the agency and its handling officer, kept apart from the
	 * applicant fields above.
	 */
	private String ZZJGDM;//代办单位组织机构代码
	private String DWMC ;//代办单位名称
	private String SFZH;//代办单位经办人身份证号
	private String XZZ;//代办单位地址
	private String GXRXM;//代办单位经办人姓名
	/**
	 * A primitive boolean, so it is false until set, unlike the String fields, which start null.
	 */
	private boolean togetherGoHKGMAC;//是否和家属一起出境港澳
	public String getZJHM() {
		return ZJHM;
	}
	/**
	 * Setter parameters start with a lower-case letter, so they do not shadow the upper-case
	 * fields and can assign without this.
	 */
	public void setZJHM(String zJHM) {
		ZJHM = zJHM;
	}
	public String getCSRQ() {
		return CSRQ;
	}
	public void setCSRQ(String cSRQ) {
		CSRQ = cSRQ;
	}
	public String getZWXM() {
		return ZWXM;
	}
	public void setZWXM(String zWXM) {
		ZWXM = zWXM;
	}
	public String getLXDH() {
		return LXDH;
	}
	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}
	public String getCJSY() {
		return CJSY;
	}
	public void setCJSY(String cJSY) {
		CJSY = cJSY;
	}
	public String getQWD() {
		return QWD;
	}
	public void setQWD(String qWD) {
		QWD = qWD;
	}
	public String getQZZL() {
		return QZZL;
	}
	public void setQZZL(String qZZL) {
		QZZL = qZZL;
	}
	public String getSJHM() {
		return SJHM;
	}
	public void setSJHM(String sJHM) {
		SJHM = sJHM;
	}
	public String getTH() {
		return TH;
	}
	public void setTH(String tH) {
		TH = tH;
	}
	public String getQZFS() {
		return QZFS;
	}
	public void setQZFS(String qZFS) {
		QZFS = qZFS;
	}
	public String getEMSDZ() {
		return EMSDZ;
	}
	public void setEMSDZ(String eMSDZ) {
		EMSDZ = eMSDZ;
	}
	public String getSJR() {
		return SJR;
	}
	public void setSJR(String sJR) {
		SJR = sJR;
	}
	public String getYZBM() {
		return YZBM;
	}
	public void setYZBM(String yZBM) {
		YZBM = yZBM;
	}
	public String getRCODE() {
		return RCODE;
	}
	public void setRCODE(String rCODE) {
		RCODE = rCODE;
	}
	public String getZZJGDM() {
		return ZZJGDM;
	}
	public void setZZJGDM(String zZJGDM) {
		ZZJGDM = zZJGDM;
	}
	public String getDWMC() {
		return DWMC;
	}
	public void setDWMC(String dWMC) {
		DWMC = dWMC;
	}
	public String getSFZH() {
		return SFZH;
	}
	public void setSFZH(String sFZH) {
		SFZH = sFZH;
	}
	public String getXZZ() {
		return XZZ;
	}
	public void setXZZ(String xZZ) {
		XZZ = xZZ;
	}
	public String getGXRXM() {
		return GXRXM;
	}
	public void setGXRXM(String gXRXM) {
		GXRXM = gXRXM;
	}
	public boolean isTogetherGoHKGMAC() {
		return togetherGoHKGMAC;
	}
	public void setTogetherGoHKGMAC(boolean togetherGoHKGMAC) {
		this.togetherGoHKGMAC = togetherGoHKGMAC;
	}
	/**
	 * Prints all twenty fields in declaration order as NAME=value pairs, with null shown as the
	 * text null. The result includes the ID, phone and postal values, so it carries the same
	 * personal data as the object.
	 */
	@Override
	public String toString() {
		return "HKMAExitId [ZJHM=" + ZJHM + ", CSRQ=" + CSRQ + ", ZWXM="
				+ ZWXM + ", LXDH=" + LXDH + ", CJSY=" + CJSY + ", QWD=" + QWD
				+ ", QZZL=" + QZZL + ", SJHM=" + SJHM + ", TH=" + TH + ", QZFS="
				+ QZFS + ", EMSDZ=" + EMSDZ + ", SJR=" + SJR + ", YZBM="
				+ YZBM + ", RCODE=" + RCODE + ", ZZJGDM=" + ZZJGDM + ", DWMC="
				+ DWMC + ", SFZH=" + SFZH + ", XZZ=" + XZZ + ", GXRXM="
				+ GXRXM + ", togetherGoHKGMAC=" + togetherGoHKGMAC + "]";
	}

	
}
