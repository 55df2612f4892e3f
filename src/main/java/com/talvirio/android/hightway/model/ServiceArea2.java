/*
 * Holds one highway service area: its start and end codes, name, road code, description, picture
 * path, type, phone text, longitude, latitude and address. Coordinates are kept as strings, so
 * callers must parse them before doing any arithmetic. pic is read through getPic but has no
 * setter in this class; every other field has both a getter and a setter.
 */
package com.talvirio.android.hightway.model;

/**
 * 服务区
 */
public class ServiceArea2 {

	/**
	* 起点编码
	*/
	private String startCode;
	/**
	* 终点编码
	*/
	private String endCode;
	/**
	* 名称
	*/
	private String serviceName;
	/**
	* 道路编码
	*/
	private Integer roadCode;
	/**
	* 描述
	*/
	private String disc;
	/**
	* 图片路径
	*/
	private String pic;
	/**
	* 服务区类型
	*/
	private String serviceType;
	/**
	* 电话描述
	*/
	private String phone;
	/**
	* 服务区地址经度
	*/
	private String lng;
	/**
	* 服务区地址纬度
	*/
	private String lat;
	/**
	* 服务区地址
	*/
	private String address;
	public String getStartCode() {
		return startCode;
	}
	public void setStartCode(String startCode) {
		this.startCode = startCode;
	}
	public String getEndCode() {
		return endCode;
	}
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Integer getRoadCode() {
		return roadCode;
	}
	public void setRoadCode(Integer roadCode) {
		this.roadCode = roadCode;
	}
	public void setDisc(String disc) {
		this.disc = disc;
	}
	public String getDisc() {
		return disc;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getPic() {
		return pic;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getPhone() {
		return phone;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLng() {
		return lng;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getLat() {
		return lat;
	}
	public String getAddress() {
		return address;
	}
	/**
	 * Lists all eleven fields in declaration order under the prefix modelServiceArea; null fields
	 * appear as the text null.
	 */
	@Override
	public String toString() {
		return "modelServiceArea [startCode=" + startCode + ", endCode="
				+ endCode + ", serviceName=" + serviceName + ", roadCode="
				+ roadCode + ", disc=" + disc + ", pic=" + pic
				+ ", serviceType=" + serviceType + ", phone=" + phone
				+ ", lng=" + lng + ", lat=" + lat + ", address=" + address
				+ "]";
	}
	
	
	

	
}
