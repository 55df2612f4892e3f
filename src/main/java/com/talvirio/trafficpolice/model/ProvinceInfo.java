package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A province (or region) of the address pickers, with its cities, read from the cities file. */
public class ProvinceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private List<HKCityInfo> cityList = new ArrayList<HKCityInfo>();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<HKCityInfo> getCityList() {
		return cityList;
	}

	public void addCityList(HKCityInfo city) {
		cityList.add(city);
	}
}
