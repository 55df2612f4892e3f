/*
 * Holds province and city data parsed from an XML stream and answers lookups on it. parseProvinces
 * must run first to fill the province list. getCitiesByProvince then selects one province's
 * cities, which findCityByName searches, so the order of those two calls matters. One lazily
 * created instance is shared through getInstance.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.util.Xml;

import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.model.ProvinceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**区域信息容器*/
public class RegionRepository {
	
	private static RegionRepository instance=null;
	private List<ProvinceInfo> provinces=new ArrayList<ProvinceInfo>();
	private List<HKCityInfo> cities=new ArrayList<HKCityInfo>();
	
	/**
	 * The context is accepted but not kept.
	 */
	private RegionRepository(Context context){
		//DO nothing
	}
	
	public static RegionRepository getInstance(Context context){
		// Created on first call; later calls return the same instance whatever context they pass.
		if(instance==null){
			instance=new RegionRepository(context);
		}
		return instance;
	}
	
	/**从XML中取出省份及其城市信息*/
	public List<ProvinceInfo> parseProvinces(InputStream inp) throws IOException, XmlPullParserException{
		XmlPullParser parser=Xml.newPullParser();
		// The stream is decoded as UTF-8.
		parser.setInput(inp, "UTF-8");
		int type=parser.getEventType();
		ProvinceInfo provinceInfo=null;
		HKCityInfo cityInfo=null;
		while(type!=XmlPullParser.END_DOCUMENT){
			switch (type) {
			case XmlPullParser.START_DOCUMENT:
				// Each parse starts a new list, replacing data from any earlier parse.
				provinces=new ArrayList<ProvinceInfo>();
				break;
			case XmlPullParser.START_TAG:
				if(parser.getName().equals("Province")){
					provinceInfo=new ProvinceInfo();
					// Attributes are read by position: the first is the code and the second the
					// name, whatever their names in the XML.
					provinceInfo.setCode(parser.getAttributeValue(0));
					provinceInfo.setName(parser.getAttributeValue(1));
				}else if(parser.getName().equals("City")){
					cityInfo=new HKCityInfo();
					cityInfo.setCode(parser.getAttributeValue(0));
					cityInfo.setName(parser.getAttributeValue(1));
				}
				break;
			case XmlPullParser.END_TAG:
				if(parser.getName().equals("City")){
					// City elements must lie inside a Province element; otherwise provinceInfo is
					// null here and this throws.
					provinceInfo.addCityList(cityInfo);
					cityInfo=null;
				}else if(parser.getName().equals("Province")){
					// A province is added only at its closing tag, after all its cities have been
					// attached.
					provinces.add(provinceInfo);
					provinceInfo=null;
				}
				break;
			default:
				break;
			}
			type=parser.next();
		}
		return provinces;
	}
	
	public List<String> getProvinceNames(){
		List<String> names=new ArrayList<String>();
		// Names come out in document order, one per province.
		for(int i=0;i<provinces.size();i++){
			names.add(provinces.get(i).getName());
		}
		return names;
	}
	
	public List<HKCityInfo> getCitiesByProvince(String code){
		if(cities.size()>0){
			// a new list, so that the city list held by a province is not emptied
			cities=new ArrayList<HKCityInfo>();
		}
		for(int i=0;i<provinces.size();i++){
			if(provinces.get(i).getCode().equals(code)){
				// The returned list is the province's own list, not a copy, and it also becomes
				// the list findCityByName searches.
				cities=provinces.get(i).getCityList();
				return cities;
			}
		}
		// No matching code returns null; the searched list is then empty if it held cities before.
		return null;
	}
	
	
	public List<String> getCityNamesByProvince(String code){
		List<String> cityNames=new ArrayList<String>();
		for(int i=0;i<provinces.size();i++){
			// Unlike getCitiesByProvince, an unknown code yields an empty list, and every province
			// with this code contributes its cities.
			if(provinces.get(i).getCode().equals(code)){
				List<HKCityInfo> cities=provinces.get(i).getCityList();
				for(int j=0;j<cities.size();j++){
					cityNames.add(cities.get(j).getName());
				}
			}
		}
		return cityNames;
	}
	
	public ProvinceInfo findProvinceByName(String provinceName){
		for(int i=0;i<provinces.size();i++){
			ProvinceInfo province=provinces.get(i);
			// Returns the first province whose name matches exactly, or null when none does.
			if(province.getName().equals(provinceName)){
				return province;
			}
		}
		return null;
	}
	
	public HKCityInfo findCityByName(String cityName){
		// Searches only the cities of the province last found by getCitiesByProvince; before any
		// such call the list is empty and this returns null.
		for(int i=0;i<cities.size();i++){
			HKCityInfo city=cities.get(i);
			if(city.getName().equals(cityName)){
				return city;
			}
		}
		return null;
	}
}
