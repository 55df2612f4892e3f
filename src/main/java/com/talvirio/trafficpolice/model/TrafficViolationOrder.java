/*
 * Carries the details of one order as plain String fields with getters and setters and no
 * validation: any value, including null or an empty string, is stored as given. Unlike several
 * sibling models it has no parse method, so instances are filled through the setters, and it can
 * be written whole with Java serialization.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;

public class TrafficViolationOrder implements Serializable{

	/**
	 * Fixed, so a stream written before a String field was added still deserializes, with that
	 * field left null.
	 */
	private static final long serialVersionUID = -4028222713694184344L;
	private String clsbdm; //车辆识别代码
	private String cmctype;// 车管所
	private String dabh;// 档案编号
	private String driver;// 姓名
	private String fdjh;//发动机号
	private String hphm;//号牌号码
	private String hpzl;//号牌种类
	/**
	 * hpzlmc is stored independently of hpzl; setting one never updates the other, so callers must
	 * keep the pair consistent.
	 */
	private String hpzlmc;//号牌名称
	private String qzcspzbh;//强制保险单编号
	private String sfzmhm;//证件
	private String sjhm;//手机号
	private String ywlx;//业务类型
	private String tsyy;//提示原因
	/**
	 * A free-form String; no date format is checked here.
	 */
	private String yyrq;//预约日期
	private String sjdxh;
	/**
	 * brigadeNo and brigade are separate fields, each changed only through its own setter.
	 */
	private String brigadeNo;
	private String sjd;
	private String brigade;
	public String getYwlx() {
		return ywlx;
	}
	public void setYwlx(String ywlx) {
		this.ywlx = ywlx;
	}
	public String getSfzmhm() {
		return sfzmhm;
	}
	public void setSfzmhm(String sfzmhm) {
		this.sfzmhm = sfzmhm;
	}
	public String getHphm() {
		return hphm;
	}
	public void setHphm(String hphm) {
		this.hphm = hphm;
	}
	public String getHpzl() {
		return hpzl;
	}
	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}
	public String getFdjh() {
		return fdjh;
	}
	public void setFdjh(String fdjh) {
		this.fdjh = fdjh;
	}
	public String getClsbdm() {
		return clsbdm;
	}
	public void setClsbdm(String clsbdm) {
		this.clsbdm = clsbdm;
	}
	public String getCmctype() {
		return cmctype;
	}
	public void setCmctype(String cmctype) {
		this.cmctype = cmctype;
	}
	public String getTsyy() {
		return tsyy;
	}
	public void setTsyy(String tsyy) {
		this.tsyy = tsyy;
	}
	public String getQzcspzbh() {
		return qzcspzbh;
	}
	public void setQzcspzbh(String qzcspzbh) {
		this.qzcspzbh = qzcspzbh;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	public String getDabh() {
		return dabh;
	}
	public void setDabh(String dabh) {
		this.dabh = dabh;
	}
	public String getYyrq() {
		return yyrq;
	}
	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}
	public String getSjdxh() {
		return sjdxh;
	}
	public void setSjdxh(String sjdxh) {
		this.sjdxh = sjdxh;
	}
	public String getBrigadeNo() {
		return brigadeNo;
	}
	public void setBrigadeNo(String brigadeNo) {
		this.brigadeNo = brigadeNo;
	}
	public String getSjhm() {
		return sjhm;
	}
	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}
	public String getHpzlmc() {
		return hpzlmc;
	}
	public void setHpzlmc(String hpzlmc) {
		this.hpzlmc = hpzlmc;
	}
	public String getSjd() {
		return sjd;
	}
	public void setSjd(String sjd) {
		this.sjd = sjd;
	}
	public String getBrigade() {
		return brigade;
	}
	public void setBrigade(String brigade) {
		this.brigade = brigade;
	}
	
	
}
