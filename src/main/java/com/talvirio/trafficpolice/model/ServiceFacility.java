/*
 * Plain holder of ten string fields, each with a getter and setter and each starting null, with no
 * parsing or validation of its own.
 */
package com.talvirio.trafficpolice.model;

/**
 * Unlike the other model classes in this package, it does not implement Serializable.
 */
public class ServiceFacility {
	private String serviceAreaID = null;// 服务区ID
	private String roadArea = null;// 路段
	private String roadName = null;// 道路名称
	private String roadCode = null;// 编码
	private String servicePic = null;// 图片
	private String serviceInfo = null;// 信息
	private String mobileInfo = null;// 手机信息
	/**
	 * This name starts with a capital letter, unlike the other fields; the setter assigns it
	 * without this because its parameter serviceStatus differs only in case.
	 */
	private String ServiceStatus = null;// 状态
	private String addTime = null;// 添加时间
	/**
	 * Kept separate from serviceAreaID; nothing in this class links the two values.
	 */
	private String id = null;
	public String getServiceAreaID() {
		return serviceAreaID;
	}
	public void setServiceAreaID(String serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}
	public String getRoadArea() {
		return roadArea;
	}
	public void setRoadArea(String roadArea) {
		this.roadArea = roadArea;
	}
	public String getRoadName() {
		return roadName;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public String getRoadCode() {
		return roadCode;
	}
	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}
	public String getServicePic() {
		return servicePic;
	}
	public void setServicePic(String servicePic) {
		this.servicePic = servicePic;
	}
	public String getServiceInfo() {
		return serviceInfo;
	}
	public void setServiceInfo(String serviceInfo) {
		this.serviceInfo = serviceInfo;
	}
	public String getMobileInfo() {
		return mobileInfo;
	}
	public void setMobileInfo(String mobileInfo) {
		this.mobileInfo = mobileInfo;
	}
	public String getServiceStatus() {
		return ServiceStatus;
	}
	public void setServiceStatus(String serviceStatus) {
		ServiceStatus = serviceStatus;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
