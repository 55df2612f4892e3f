/*
 * Holds one merchant record tied to a station, all as strings: area, city, description,
 * coordinates, merchant address, name, telephone, type code, type name, picture and station code.
 * Area, city, lat, lng, merchantType and merchantTypeName can only be set here, and infoId has
 * neither a getter nor a setter. toString is therefore the only place in this class where those
 * values are read, and no field is checked when set.
 */
package com.talvirio.android.hightway.model;

public class YanBianInfo {

	private String area;
	private String city;
	private String description;
	private String infoId;
	private String lat;
	private String lng;
	private String merchantAddress;
	private String merchantName;
	private String merchantTelephone;
	private String merchantType;
	private String merchantTypeName;
	private String pic;
	private String stationCode;
	public void setArea(String area) {
		this.area = area;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}


	public String getMerchantAddress() {
		return merchantAddress;
	}
	public void setMerchantAddress(String merchantAddress) {
		this.merchantAddress = merchantAddress;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getMerchantTelephone() {
		return merchantTelephone;
	}
	public void setMerchantTelephone(String merchantTelephone) {
		this.merchantTelephone = merchantTelephone;
	}
	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public void setMerchantTypeName(String merchantTypeName) {
		this.merchantTypeName = merchantTypeName;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getStationCode() {
		return stationCode;
	}
	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
	/**
	 * Prints infoId under the label id rather than its field name, along with every other field in
	 * declaration order.
	 */
	@Override
	public String toString() {
		return "ModelYanBianInfo [area=" + area + ", city=" + city
				+ ", description=" + description + ", id=" + infoId + ", lat="
				+ lat + ", lng=" + lng + ", merchantAddress="
				+ merchantAddress + ", merchantName=" + merchantName
				+ ", merchantTelephone=" + merchantTelephone
				+ ", merchantType=" + merchantType + ", merchantTypeName="
				+ merchantTypeName + ", pic=" + pic + ", stationCode="
				+ stationCode + "]";
	}
	
	
}
