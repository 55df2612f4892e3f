package com.talvirio.trafficpolice.model;

import java.io.Serializable;

/**
 * [实体对象类]
 * 
 */

public class SQInfo implements Serializable {
	/**
	 * One entry of ReserveInfo.sqInfos. There is no toString, equals or hashCode, so two entries
	 * with identical fields are unequal and a list can hold duplicates. Setters store values as
	 * given, and unset fields stay null. Because the UID is fixed at 1, adding or removing fields
	 * keeps earlier serialized entries readable, and fields they lack are left null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The SQLB
	 */
	private String SQLB;

	/**
	 * The BZLB
	 */
	private String BZLB;

	/**
	 * The CJSY
	 */
	private String CJSY;

	/**
	 * The XCZJHM
	 */
	private String XCZJHM;

	/**
	 * The XCZJYXQZ
	 */
	private String XCZJYXQZ;

	/**
	 * The QWD
	 */
	private String QWD;

	/**
	 * The QZZL 签证种类
	 */
	private String QZZL;

	/**
	 * The GAQSZWXM 港澳亲属姓名
	 */
	private String GAQSZWXM;

	/**
	 * The GAQSXB 港澳亲属性别
	 */
	private String GAQSXB;

	/**
	 * The GAQSSFZHM 港澳亲属身份证号码
	 */
	private String GAQSSFZHM;

	/**
	 * The GAQSLXZJHM
	 */
	private String GAQSLXZJHM;

	/**
	 * The YSQRGX 与申请人关系
	 */
	private String YSQRGX;

	/**
	 * The ZYMJZ
	 */
	private String ZYMJZ;

	/**
	 * The NAMEADD
	 */
	private String NAMEADD;

	/**
	 * The HZHMOLD
	 */
	private String HZHMOLD;

	/**
	 * The SQLX
	 */
	private String SQLX;



	/**
	 * 获取属性GAQSLXZJHM
	 * return GAQSLXZJHM
	 */
	public String getGAQSLXZJHM() {
		return GAQSLXZJHM;
	}

	/**
	 * 设置属性GAQSLXZJHM
	 * @param value 属性GAQSLXZJHM
	 */
	public void setGAQSLXZJHM(String value) {
		// As in the other setters, the parameter name differs from the field, so the plain
		// assignment targets the field.
		GAQSLXZJHM = value;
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
	 * 设置属性QZZL
	 * @param value 属性QZZL
	 */
	public void setQZZL(String value) {
		QZZL = value;
	}

	/**
	 * 获取属性GAQSZWXM
	 * return GAQSZWXM
	 */
	public String getGAQSZWXM() {
		return GAQSZWXM;
	}

	/**
	 * 设置属性GAQSZWXM
	 * @param value 属性GAQSZWXM
	 */
	public void setGAQSZWXM(String value) {
		GAQSZWXM = value;
	}

	/**
	 * 获取属性GAQSXB
	 * return GAQSXB
	 */
	public String getGAQSXB() {
		return GAQSXB;
	}

	/**
	 * 设置属性GAQSXB
	 * @param value 属性GAQSXB
	 */
	public void setGAQSXB(String value) {
		GAQSXB = value;
	}

	/**
	 * 获取属性GAQSSFZHM
	 * return GAQSSFZHM
	 */
	public String getGAQSSFZHM() {
		return GAQSSFZHM;
	}

	/**
	 * 设置属性GAQSSFZHM
	 * @param value 属性GAQSSFZHM
	 */
	public void setGAQSSFZHM(String value) {
		GAQSSFZHM = value;
	}

	/**
	 * 获取属性YSQRGX
	 * return YSQRGX
	 */
	public String getYSQRGX() {
		return YSQRGX;
	}

	/**
	 * 设置属性YSQRGX
	 * @param value 属性YSQRGX
	 */
	public void setYSQRGX(String value) {
		YSQRGX = value;
	}

	/**
	 * 获取属性ZYMJZ
	 * return ZYMJZ
	 */
	public String getZYMJZ() {
		return ZYMJZ;
	}

	/**
	 * 设置属性ZYMJZ
	 * @param value 属性ZYMJZ
	 */
	public void setZYMJZ(String value) {
		ZYMJZ = value;
	}

	/**
	 * 获取属性NAMEADD
	 * return NAMEADD
	 */
	public String getNAMEADD() {
		return NAMEADD;
	}

	/**
	 * 设置属性NAMEADD
	 * @param value 属性NAMEADD
	 */
	public void setNAMEADD(String value) {
		NAMEADD = value;
	}

	/**
	 * 获取属性HZHMOLD
	 * return HZHMOLD
	 */
	public String getHZHMOLD() {
		return HZHMOLD;
	}

	/**
	 * 设置属性HZHMOLD
	 * @param value 属性HZHMOLD
	 */
	public void setHZHMOLD(String value) {
		HZHMOLD = value;
	}

	/**
	 * 获取属性SQLX
	 * return SQLX
	 */
	public String getSQLX() {
		return SQLX;
	}

	/**
	 * 设置属性SQLX
	 * @param value 属性SQLX
	 */
	public void setSQLX(String value) {
		SQLX = value;
	}

}
