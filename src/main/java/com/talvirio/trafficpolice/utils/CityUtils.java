/*
 * Loads a province and city hierarchy from an XML stream and answers lookups against it through
 * one shared instance. parse must run first, because it fills provinceList and every lookup reads
 * that list. getCityList also stores the chosen province's cities in cityList, which getCity then
 * searches, so getCity sees only the cities of the last province looked up.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.util.Xml;

import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.model.ProvinceInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class CityUtils {
	private List<ProvinceInfo> provinceList = new ArrayList<ProvinceInfo>();
	private List<HKCityInfo> cityList = new ArrayList<HKCityInfo>();
	/**
	 * Created on the first getInstance call and returned to every later caller; the context passed
	 * in is not stored.
	 */
	private static CityUtils cityUtils = null;

	private CityUtils(Context context) {
	}

	public static CityUtils getInstance(Context context) {
		if (cityUtils == null) {
			cityUtils = new CityUtils(context);
		}
		return cityUtils;
	}

	/**
	 * Attributes are read by position, so each Province and City element must list its code first
	 * and its name second. A City must sit inside a Province, because its end tag adds it to the
	 * currently open province.
	 */
	public List<ProvinceInfo> parse(InputStream is) throws Exception {
		ProvinceInfo provinceInfo = null;
		HKCityInfo cityInfo = null;

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_DOCUMENT:
				// Starting a fresh list makes each parse replace, not extend, the provinces from
				// an earlier call.
				provinceList = new ArrayList<ProvinceInfo>();
				break;
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("Province")) {
					provinceInfo = new ProvinceInfo();
					provinceInfo.setCode(parser.getAttributeValue(0));
					provinceInfo.setName(parser.getAttributeValue(1));
				} else if (parser.getName().equals("City")) {
					cityInfo = new HKCityInfo();
					cityInfo.setCode(parser.getAttributeValue(0));
					cityInfo.setName(parser.getAttributeValue(1));
				}
				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("City")) {
					provinceInfo.addCityList(cityInfo);
					cityInfo = null;
				} else if (parser.getName().equals("Province")) {
					provinceList.add(provinceInfo);
					provinceInfo = null;
				}
				break;
			}
			eventType = parser.next();
		}
		return provinceList;
	}
	
	/**
	 * 获取所有省份的名称
	 */
	public List<String> getAllProvinceList2() {
		List<String> provinceSList = new ArrayList<String>();
		for (int i = 0; i < provinceList.size(); i++) {
			provinceSList.add(provinceList.get(i).getName());
		}
		return provinceSList;
	}
	/**
	 * 通过省份的id得到所有的当前省份的所有城市
	 * @param provinceid
	 */
	public List<HKCityInfo> getCityList(String provinceid) {
		// Drops the previous selection; on an unknown id the method returns null and cityList is
		// left empty, so getCity then finds nothing.
		if (cityList.size() > 0) {
			cityList = new ArrayList<HKCityInfo>();
		}
		
		for (int i = 0; i < provinceList.size(); i++) {
			if (provinceList.get(i).getCode().equals(provinceid)) {
				// The province's own list object is kept and returned, so the first province whose
				// code matches wins.
				cityList = provinceList.get(i).getCityList();
				return cityList;
			}
		}
		return null;
	}
	
	/**
	 * 通过省份的id得到当前省份的所有城市名称
	 * @param provinceid
	 */
	public List<String> getCityList2(String provinceid) {
		List<String> citys = new ArrayList<String>();
		// Unlike getCityList, a miss gives an empty list rather than null, and names from every
		// province with a matching code are collected.
		for (int i = 0; i < provinceList.size(); i++) {
			if (provinceList.get(i).getCode().equals(provinceid)) {
				List<HKCityInfo> list = provinceList.get(i).getCityList();
				for (int y = 0; y < list.size(); y++) {
					citys.add(list.get(y).getName());
				}
			}
		}
		return citys;
	}
	/**
	 * 根据省份名称得到这个对象
	 * @param proName
	 */
	public ProvinceInfo getProCode(String proName){
		
		// Exact, case-sensitive name match that returns the first matching province or null.
		for (int i = 0; i < provinceList.size(); i++) {
			ProvinceInfo pro=  provinceList.get(i);
			if(pro.getName().equals(proName)){
				return pro;
			}
		}
		return null;
	}
	
	/**
	 * 根据城市Name判断是否存在这个城市
	 * @param cityName
	 */
	public HKCityInfo getCity(String cityName){
		// Searches only the cities stored by the latest getCityList call, not all provinces.
		for (int i = 0; i < cityList.size(); i++) {
			HKCityInfo pro=  cityList.get(i);
			if(pro.getName().equals(cityName)){
				return pro;
			}
		}
		return null;
	}
}
