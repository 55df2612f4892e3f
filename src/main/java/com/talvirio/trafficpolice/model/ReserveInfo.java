package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.List;

/**
 * [实体对象类]
 * 
 */

public class ReserveInfo implements Serializable {
	/**
	 * Serializable holder for one reservation form. Every field is a String except one boolean,
	 * with no validation. Unset fields are null and togetherGoHKGMAC is false. Changing
	 * serialVersionUID breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = 54948000753603149L;

	/** 身份证号 */
	private String SFZH;

	/**
	 * The ZWX
	 */
	private String ZWX;

	/**
	 * The ZWM
	 */
	private String ZWM;

	/**
	 * The ENSURNAME
	 */
	private String ENSURNAME;

	/**
	 * The ENGIVENAME
	 */
	private String ENGIVENAME;
	/**
	 * The YWX
	 */
	private String YWX;

	/**
	 * The YWM
	 */
	private String YWM;

	/**
	 * The MZ
	 */
	private String MZ;

	/**
	 * 性别
	 */
	private String XB;

	/**
	 * The CSD
	 */
	private String CSD;

	/**
	 * The BIRTHDAY
	 */
	private String BIRTHDAY;

	/**
	 * 国籍或地区
	 */
	private String CAREA;
	/**
	 * CAREACODE, hkszdCode and qzzlCode are stored apart from CAREA, HKSZD and QZZL. Nothing here
	 * keeps a code and its text in step, so callers have to set both.
	 */
	private String CAREACODE;

	/**
	 * The HYZK
	 */
	private String HYZK;

	/**
	 * The HKSZD
	 */
	private String HKSZD;
	
	private String hkszdCode;
	
	/**
	 * QZZL, MACQZZL, HKGQZZL and qzzlCode are four independent fields. Setting one never changes
	 * another.
	 */
	private String qzzlCode;

	/**
	 * The ZZDZ
	 */
	private String ZZDZ;

	/**
	 * The LXDH
	 */
	private String LXDH;

	/**
	 * The CJSY
	 */
	private String CJSY;

	/**
	 * The SQLB
	 */
	private String SQLB;

	/**
	 * The SLDW
	 */
	private String SLDW;

	/**
	 * The WSYYRQ
	 */
	private String WSYYRQ;

	/**
	 * The WSYYSJ
	 */
	private String WSYYSJ;

	/**
	 * The SFXTKZD
	 */
	private String SFXTKZD;

	/**
	 * The EMSDZ
	 */
	private String EMSDZ;

	/**
	 * The SJR
	 */
	private String SJR;

	/**
	 * The YZBM
	 */
	private String YZBM;

	/**
	 * The SJRLXDH
	 */
	private String SJRLXDH;

	/**
	 * The USERTYPE
	 */
	private String USERTYPE;

	/**
	 * The BZLB
	 */
	private String BZLB;

	/**
	 * The RCODE
	 */
	private String RCODE;

	/**
	 * The XCZJHM
	 */
	private String XCZJHM;

	/**
	 * The XCZJYXQZ
	 */
	private String XCZJYXQZ;

	/**
	 * The JHZCFD
	 */
	private String JHZCFD;

	/**
	 * The SHBXZH
	 */
	private String SHBXZH;

	/**
	 * The QWD
	 */
	private String QWD;

	/**
	 * The QZZL 签证种类
	 */
	private String QZZL;
	/**
	 * 是否随行人一起前往
	 */
	private boolean togetherGoHKGMAC;
	/**
	 * The MACQZZL 签证种类
	 */
	private String MACQZZL;

	/**
	 * The HKGQZZL 签证种类
	 */
	private String HKGQZZL;

	/**
	 * The JJQKLXR
	 */
	private String JJQKLXR;

	/**
	 * The JJQKLXRDH
	 */
	private String JJQKLXRDH;

	/**
	 * The DWZZJGDM
	 */
	private String DWZZJGDM;

	/**
	 * The GRSBH
	 */
	private String GRSBH;

	/**
	 * The GXRZWX
	 */
	private String GXRZWX;

	/**
	 * The GXRZWM
	 */
	private String GXRZWM;

	/**
	 * The GXRSFZH
	 */
	private String GXRSFZH;

	/**
	 * The GXRGRSBH
	 */
	private String GXRGRSBH;
	
	private String PASSNO;

	/**
	 * The lists are package-private, and the setters store the caller's list itself, so later
	 * changes to that list show up here and in toString. Serializing this object also serializes
	 * both lists. That fails with NotSerializableException if a list or any element is not
	 * serializable.
	 */
	List<SQInfo> sqInfos;
	
	/**
	 * SQLB, BZLB, CJSY, XCZJHM, XCZJYXQZ, QWD and QZZL exist both here and in each SQInfo. No code
	 * here copies values between the two levels, so each has to be filled on its own.
	 */
	List<AllowViseType> yxqzzl; 

	public List<AllowViseType> getYxqzzl() {
		return yxqzzl;
	}

	public void setYxqzzl(List<AllowViseType> yxqzzl) {
		this.yxqzzl = yxqzzl;
	}

	public List<SQInfo> getSqInfos() {
		return sqInfos;
	}

	public void setSqInfos(List<SQInfo> sqInfos) {
		this.sqInfos = sqInfos;
	}

	/**
	 * 获取属性SFZH
	 * return SFZH
	 */
	public String getSFZH() {
		return SFZH;
	}

	/**
	 * 设置属性SFZH
	 * @param value 属性SFZH
	 */
	public void setSFZH(String value) {
		// The parameter is named value, so the bare name refers to the field. Renaming the
		// parameter to match the field would make this a self-assignment that leaves the field
		// unchanged.
		SFZH = value;
	}

	/**
	 * 获取属性ZWX
	 * return ZWX
	 */
	public String getZWX() {
		return ZWX;
	}

	/**
	 * 设置属性ZWX
	 * @param value 属性ZWX
	 */
	public void setZWX(String value) {
		ZWX = value;
	}

	/**
	 * 获取属性ZWM
	 * return ZWM
	 */
	public String getZWM() {
		return ZWM;
	}

	/**
	 * 设置属性ZWM
	 * @param value 属性ZWM
	 */
	public void setZWM(String value) {
		ZWM = value;
	}

	/**
	 * 获取属性YWX
	 * return YWX
	 */
	public String getYWX() {
		return YWX;
	}

	/**
	 * 设置属性YWX
	 * @param value 属性YWX
	 */
	public void setYWX(String value) {
		YWX = value;
	}

	/**
	 * 获取属性YWM
	 * return YWM
	 */
	public String getYWM() {
		return YWM;
	}

	/**
	 * 设置属性YWM
	 * @param value 属性YWM
	 */
	public void setYWM(String value) {
		YWM = value;
	}

	/**
	 * 获取属性MZ
	 * return MZ
	 */
	public String getMZ() {
		return MZ;
	}

	/**
	 * 设置属性MZ
	 * @param value 属性MZ
	 */
	public void setMZ(String value) {
		MZ = value;
	}

	/**
	 * 获取属性CSD
	 * return CSD
	 */
	public String getCSD() {
		return CSD;
	}

	
	/**
	 * 设置属性CSD
	 * @param value 属性CSD
	 */
	public void setCSD(String value) {
		CSD = value;
	}

	/**
	 * 获取属性HYZK
	 * return HYZK
	 */
	public String getHYZK() {
		return HYZK;
	}

	/**
	 * 设置属性HYZK
	 * @param value 属性HYZK
	 */
	public void setHYZK(String value) {
		HYZK = value;
	}

	/**
	 * 获取属性HKSZD
	 * return HKSZD
	 */
	public String getHKSZD() {
		return HKSZD;
	}

	/**
	 * 设置属性HKSZD
	 * @param value 属性HKSZD
	 */
	public void setHKSZD(String value) {
		HKSZD = value;
	}

	/**
	 * 获取属性ZZDZ
	 * return ZZDZ
	 */
	public String getZZDZ() {
		return ZZDZ;
	}

	/**
	 * 设置属性ZZDZ
	 * @param value 属性ZZDZ
	 */
	public void setZZDZ(String value) {
		ZZDZ = value;
	}

	/**
	 * 获取属性LXDH
	 * return LXDH
	 */
	public String getLXDH() {
		return LXDH;
	}

	/**
	 * 设置属性LXDH
	 * @param value 属性LXDH
	 */
	public void setLXDH(String value) {
		LXDH = value;
	}

	/**
	 * 获取属性CJSY
	 * return CJSY
	 */
	public String getCJSY() {
		return CJSY;
	}

	/**
	 * 设置属性CJSY
	 * @param value 属性CJSY
	 */
	public void setCJSY(String value) {
		CJSY = value;
	}

	/**
	 * 获取属性SQLB
	 * return SQLB
	 */
	public String getSQLB() {
		return SQLB;
	}

	/**
	 * 设置属性SQLB
	 * @param value 属性SQLB
	 */
	public void setSQLB(String value) {
		SQLB = value;
	}

	/**
	 * 获取属性SLDW
	 * return SLDW
	 */
	public String getSLDW() {
		return SLDW;
	}

	/**
	 * 设置属性SLDW
	 * @param value 属性SLDW
	 */
	public void setSLDW(String value) {
		SLDW = value;
	}

	/**
	 * 获取属性WSYYRQ
	 * return WSYYRQ
	 */
	public String getWSYYRQ() {
		return WSYYRQ;
	}

	/**
	 * 设置属性WSYYRQ
	 * @param value 属性WSYYRQ
	 */
	public void setWSYYRQ(String value) {
		WSYYRQ = value;
	}

	/**
	 * 获取属性WSYYSJ
	 * return WSYYSJ
	 */
	public String getWSYYSJ() {
		return WSYYSJ;
	}

	/**
	 * 设置属性WSYYSJ
	 * @param value 属性WSYYSJ
	 */
	public void setWSYYSJ(String value) {
		WSYYSJ = value;
	}

	/**
	 * 获取属性SFXTKZD
	 * return SFXTKZD
	 */
	public String getSFXTKZD() {
		return SFXTKZD;
	}

	/**
	 * 设置属性SFXTKZD
	 * @param value 属性SFXTKZD
	 */
	public void setSFXTKZD(String value) {
		SFXTKZD = value;
	}

	/**
	 * 获取属性EMSDZ
	 * return EMSDZ
	 */
	public String getEMSDZ() {
		return EMSDZ;
	}

	/**
	 * 设置属性EMSDZ
	 * @param value 属性EMSDZ
	 */
	public void setEMSDZ(String value) {
		EMSDZ = value;
	}

	/**
	 * 获取属性SJR
	 * return SJR
	 */
	public String getSJR() {
		return SJR;
	}

	/**
	 * 设置属性SJR
	 * @param value 属性SJR
	 */
	public void setSJR(String value) {
		SJR = value;
	}

	/**
	 * 获取属性YZBM
	 * return YZBM
	 */
	public String getYZBM() {
		return YZBM;
	}

	/**
	 * 设置属性YZBM
	 * @param value 属性YZBM
	 */
	public void setYZBM(String value) {
		YZBM = value;
	}

	/**
	 * 获取属性SJRLXDH
	 * return SJRLXDH
	 */
	public String getSJRLXDH() {
		return SJRLXDH;
	}

	/**
	 * 设置属性SJRLXDH
	 * @param value 属性SJRLXDH
	 */
	public void setSJRLXDH(String value) {
		SJRLXDH = value;
	}

	/**
	 * 获取属性USERTYPE
	 * return USERTYPE
	 */
	public String getUSERTYPE() {
		return USERTYPE;
	}

	/**
	 * 设置属性USERTYPE
	 * @param value 属性USERTYPE
	 */
	public void setUSERTYPE(String value) {
		USERTYPE = value;
	}

	/**
	 * 获取属性BZLB
	 * return BZLB
	 */
	public String getBZLB() {
		return BZLB;
	}

	/**
	 * 设置属性BZLB
	 * @param value 属性BZLB
	 */
	public void setBZLB(String value) {
		BZLB = value;
	}

	/**
	 * 获取属性RCODE
	 * return RCODE
	 */
	public String getRCODE() {
		return RCODE;
	}

	/**
	 * 设置属性RCODE
	 * @param value 属性RCODE
	 */
	public void setRCODE(String value) {
		RCODE = value;
	}

	/**
	 * 获取属性XCZJHM
	 * return XCZJHM
	 */
	public String getXCZJHM() {
		return XCZJHM;
	}

	/**
	 * 设置属性XCZJHM
	 * @param value 属性XCZJHM
	 */
	public void setXCZJHM(String value) {
		XCZJHM = value;
	}

	/**
	 * 获取属性XCZJYXQZ
	 * return XCZJYXQZ
	 */
	public String getXCZJYXQZ() {
		return XCZJYXQZ;
	}

	/**
	 * 设置属性XCZJYXQZ
	 * @param value 属性XCZJYXQZ
	 */
	public void setXCZJYXQZ(String value) {
		XCZJYXQZ = value;
	}

	/**
	 * 获取属性JHZCFD
	 * return JHZCFD
	 */
	public String getJHZCFD() {
		return JHZCFD;
	}

	/**
	 * 设置属性JHZCFD
	 * @param value 属性JHZCFD
	 */
	public void setJHZCFD(String value) {
		JHZCFD = value;
	}

	/**
	 * 获取属性SHBXZH
	 * return SHBXZH
	 */
	public String getSHBXZH() {
		return SHBXZH;
	}

	/**
	 * 设置属性SHBXZH
	 * @param value 属性SHBXZH
	 */
	public void setSHBXZH(String value) {
		SHBXZH = value;
	}

	/**
	 * 获取属性QWD
	 * return QWD
	 */
	public String getQWD() {
		return QWD;
	}

	/**
	 * 设置属性QWD
	 * @param value 属性QWD
	 */
	public void setQWD(String value) {
		QWD = value;
	}

	/**
	 * 获取属性QZZL
	 * return QZZL
	 */
	public String getQZZL() {
		return QZZL;
	}

	
	/**
	 * 
	 * 获取属性togetherGoHKGMAC
	 * @return togetherGoHKGMAC
	 */
	public boolean isTogetherGoHKGMAC() {
		return togetherGoHKGMAC;
	}


	/**
	 * 设置属性togetherGoHKGMAC 
	 * @param togetherGoHKGMAC 属性togetherGoHKGMAC
	 */
	public void setTogetherGoHKGMAC(boolean togetherGoHKGMAC) {
		this.togetherGoHKGMAC = togetherGoHKGMAC;
	}


	/**
	 * 设置属性QZZL
	 * @param value 属性QZZL
	 */
	public void setQZZL(String value) {
		QZZL = value;
	}

	/**
	 * 获取属性MACQZZL
	 * return MACQZZL
	 */
	public String getMACQZZL() {
		return MACQZZL;
	}

	/**
	 * 设置属性MACQZZL
	 * @param value 属性MACQZZL
	 */
	public void setMACQZZL(String value) {
		MACQZZL = value;
	}

	/**
	 * 获取属性HKGQZZL
	 * return HKGQZZL
	 */
	public String getHKGQZZL() {
		return HKGQZZL;
	}

	/**
	 * 设置属性HKGQZZL
	 * @param value 属性HKGQZZL
	 */
	public void setHKGQZZL(String value) {
		HKGQZZL = value;
	}

	/**
	 * 
	 * 获取属性qzzlCode
	 * @return qzzlCode
	 */
	public String getQzzlCode() {
		return qzzlCode;
	}

	/**
	 * 设置属性qzzlCode 
	 * @param qzzlCode 属性qzzlCode
	 */
	public void setQzzlCode(String qzzlCode) {
		this.qzzlCode = qzzlCode;
	}


	/**
	 * 获取属性hkszdCode
	 * return hkszdCode
	 */
	public String getHkszdCode() {
		return hkszdCode;
	}

	/**
	 * 设置属性hkszdCode
	 * @param hkszdCode 属性hkszdCode
	 */
	public void setHkszdCode(String hkszdCode) {
		this.hkszdCode = hkszdCode;
	}

	/**
	 * 获取属性JJQKLXR
	 * return JJQKLXR
	 */
	public String getJJQKLXR() {
		return JJQKLXR;
	}

	/**
	 * 设置属性JJQKLXR
	 * @param value 属性JJQKLXR
	 */
	public void setJJQKLXR(String value) {
		JJQKLXR = value;
	}

	/**
	 * 获取属性JJQKLXRDH
	 * return JJQKLXRDH
	 */
	public String getJJQKLXRDH() {
		return JJQKLXRDH;
	}

	/**
	 * 设置属性JJQKLXRDH
	 * @param value 属性JJQKLXRDH
	 */
	public void setJJQKLXRDH(String value) {
		JJQKLXRDH = value;
	}

	/**
	 * 获取属性XB
	 * return XB
	 */
	public String getXB() {
		return XB;
	}

	/**
	 * 设置属性XB
	 * @param value 属性XB
	 */
	public void setXB(String value) {
		XB = value;
	}

	/**
	 * 获取属性DWZZJGDM
	 * return DWZZJGDM
	 */
	public String getDWZZJGDM() {
		return DWZZJGDM;
	}

	/**
	 * 设置属性DWZZJGDM
	 * @param value 属性DWZZJGDM
	 */
	public void setDWZZJGDM(String value) {
		DWZZJGDM = value;
	}

	/**
	 * 获取属性GRSBH
	 * return GRSBH
	 */
	public String getGRSBH() {
		return GRSBH;
	}

	/**
	 * 设置属性GRSBH
	 * @param value 属性GRSBH
	 */
	public void setGRSBH(String value) {
		GRSBH = value;
	}

	/**
	 * 获取属性GXRZWX
	 * return GXRZWX
	 */
	public String getGXRZWX() {
		return GXRZWX;
	}

	/**
	 * 设置属性GXRZWX
	 * @param value 属性GXRZWX
	 */
	public void setGXRZWX(String value) {
		GXRZWX = value;
	}

	/**
	 * 获取属性GXRZWM
	 * return GXRZWM
	 */
	public String getGXRZWM() {
		return GXRZWM;
	}

	/**
	 * 设置属性GXRZWM
	 * @param value 属性GXRZWM
	 */
	public void setGXRZWM(String value) {
		GXRZWM = value;
	}

	/**
	 * 获取属性GXRSFZH
	 * return GXRSFZH
	 */
	public String getGXRSFZH() {
		return GXRSFZH;
	}

	/**
	 * 设置属性GXRSFZH
	 * @param value 属性GXRSFZH
	 */
	public void setGXRSFZH(String value) {
		GXRSFZH = value;
	}

	/**
	 * 获取属性GXRGRSBH
	 * return GXRGRSBH
	 */
	public String getGXRGRSBH() {
		return GXRGRSBH;
	}

	/**
	 * 设置属性GXRGRSBH
	 * @param value 属性GXRGRSBH
	 */
	public void setGXRGRSBH(String value) {
		GXRGRSBH = value;
	}

	/**
	 * 
	 * 获取属性BIRTHDAY
	 * @return BIRTHDAY
	 */
	public String getBIRTHDAY() {
		return BIRTHDAY;
	}

	/**
	 * 设置属性BIRTHDAY 
	 * @param value 属性BIRTHDAY
	 */
	public void setBIRTHDAY(String value) {
		BIRTHDAY = value;
	}

	/**
	 * 
	 * 获取属性CAREACODE
	 * @return CAREACODE
	 */
	public String getCAREACODE() {
		return CAREACODE;
	}

	/**
	 * 设置属性CAREACODE 
	 * @param value 属性CAREACODE
	 */
	public void setCAREACODE(String value) {
		CAREACODE = value;
	}

	/**
	 * 
	 * 获取属性CAREA
	 * @return CAREA
	 */
	public String getCAREA() {
		return CAREA;
	}

	/**
	 * 设置属性CAREA 
	 * @param value 属性CAREA
	 */
	public void setCAREA(String value) {
		CAREA = value;
	}

	/**
	 *
	 * 获取属性ENSURNAME
	 * @return ENSURNAME
	 */
	public String getENSURNAME() {
		return ENSURNAME;
	}

	/**
	 * 设置属性ENSURNAME
	 * @param value 属性ENSURNAME
	 */
	public void setENSURNAME(String value) {
		ENSURNAME = value;
	}

	/**
	 *
	 * 获取属性ENGIVENAME
	 * @return ENGIVENAME
	 */
	public String getENGIVENAME() {
		return ENGIVENAME;
	}

	/**
	 * 设置属性ENGIVENAME
	 * @param value 属性ENGIVENAME
	 */
	public void setENGIVENAME(String value) {
		ENGIVENAME = value;
	}

	/**
	 * 
	 * 获取属性PASSNO
	 * @return PASSNO
	 */
	public String getPASSNO() {
		return PASSNO;
	}

	/**
	 * 设置属性PASSNO 
	 * @param value 属性PASSNO
	 */
	public void setPASSNO(String value) {
		PASSNO = value;
	}
	

	/**
	 * Prints every field, including the identity number, names, phone numbers and addresses, so
	 * logging the result writes all of them out. sqInfos prints through SQInfo's default toString,
	 * for example "[com.talvirio.trafficpolice.model.SQInfo@1b6d3586]". A new field appears
	 * here only if it is added by hand.
	 */
	@Override
	public String toString() {
		return "ReserveInfo [SFZH=" + SFZH + ", ZWX=" + ZWX + ", ZWM=" + ZWM
				+ ", ENSURNAME=" + ENSURNAME + ", ENGIVENAME=" + ENGIVENAME
				+ ", YWX=" + YWX + ", YWM=" + YWM + ", MZ=" + MZ + ", XB=" + XB
				+ ", CSD=" + CSD + ", BIRTHDAY=" + BIRTHDAY + ", CAREA="
				+ CAREA + ", CAREACODE=" + CAREACODE + ", HYZK=" + HYZK
				+ ", HKSZD=" + HKSZD + ", ZZDZ=" + ZZDZ + ", LXDH=" + LXDH
				+ ", CJSY=" + CJSY + ", SQLB=" + SQLB + ", SLDW=" + SLDW
				+ ", WSYYRQ=" + WSYYRQ + ", WSYYSJ=" + WSYYSJ + ", SFXTKZD="
				+ SFXTKZD + ", EMSDZ=" + EMSDZ + ", SJR=" + SJR + ", YZBM="
				+ YZBM + ", SJRLXDH=" + SJRLXDH + ", USERTYPE=" + USERTYPE
				+ ", BZLB=" + BZLB + ", RCODE=" + RCODE + ", XCZJHM=" + XCZJHM
				+ ", XCZJYXQZ=" + XCZJYXQZ + ", JHZCFD=" + JHZCFD + ", SHBXZH="
				+ SHBXZH + ", QWD=" + QWD + ", QZZL=" + QZZL + ", JJQKLXR="
				+ JJQKLXR + ", JJQKLXRDH=" + JJQKLXRDH + ", DWZZJGDM="
				+ DWZZJGDM + ", GRSBH=" + GRSBH + ", GXRZWX=" + GXRZWX
				+ ", GXRZWM=" + GXRZWM + ", GXRSFZH=" + GXRSFZH + ", GXRGRSBH="
				+ GXRGRSBH + ", PASSNO=" + PASSNO + ", togetherGoHKGMAC="
				+ togetherGoHKGMAC + ", MACQZZL=" + MACQZZL + ", HKGQZZL="
				+ HKGQZZL + ", qzzlCode=" + qzzlCode + ", sqInfos=" + sqInfos
				+ ", yxqzzl=" + yxqzzl +", hkszdCode="+hkszdCode+  "]";
	}

}
