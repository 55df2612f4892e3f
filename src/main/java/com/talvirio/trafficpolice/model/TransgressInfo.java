/*
 * Plain holder for one violation record's seven String fields with getters and setters; it has no
 * parser and does not implement Serializable, so Java serialization rejects it.
 */
package com.talvirio.trafficpolice.model;

public class TransgressInfo {

	private String pzbh;/**处罚编号*/
	private String wfsj;/**违法时间*/
	
	private String wfdz;/**违法地址*/
	private String fxjgmc;/**发现机关*/
	/**
	 * fxjg and fxjgmc share the same comment but are separate values; setting one leaves the other
	 * unchanged.
	 */
	private String fxjg;/**发现机关*/
	private String cjbj;	/**查询标记*/
	private String wfxw1;/**违法行为*/
	public String getPzbh() {
		return pzbh;
	}
	public void setPzbh(String pzbh) {
		this.pzbh = pzbh;
	}
	public String getWfsj() {
		return wfsj;
	}
	public void setWfsj(String wfsj) {
		this.wfsj = wfsj;
	}
	public String getWfdz() {
		return wfdz;
	}
	public void setWfdz(String wfdz) {
		this.wfdz = wfdz;
	}
	public String getFxjgmc() {
		return fxjgmc;
	}
	public void setFxjgmc(String fxjgmc) {
		this.fxjgmc = fxjgmc;
	}
	public String getFxjg() {
		return fxjg;
	}
	public void setFxjg(String fxjg) {
		this.fxjg = fxjg;
	}
	public String getCjbj() {
		return cjbj;
	}
	public void setCjbj(String cjbj) {
		this.cjbj = cjbj;
	}
	public String getWfxw1() {
		return wfxw1;
	}
	public void setWfxw1(String wfxw1) {
		this.wfxw1 = wfxw1;
	}
	
}
