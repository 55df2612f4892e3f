/*
 * Holds one record of strings plus a Long id, and turns server JSON into instances in two ways.
 * parseArray hands a JSONArray or JSONObject to the shared GsonHelper. parstObject reads each key
 * by hand with org.json and fills gaps with 0 or empty strings. Instances move between Android
 * components through writeToParcel and CREATOR, or through Java serialization.
 */
package com.talvirio.trafficpolice.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talvirio.trafficpolice.utils.GsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraInfo implements Parcelable,Serializable{
   
	/**
	 * Fixed version stamp for Java serialization; changing it makes previously serialized
	 * instances fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * As a boxed Long it can be null, for example when Gson finds no id key; parstObject stores 0
	 * instead when the key is absent.
	 */
	private Long id;
    String poiid;
    String poiname;
    String roadname;
    String region; //区域
    String longitude;
    String latitude; 
    String imagepathfull;//原始图片
    String imagepathsimple;//缩略图
    private String modified;// 更新时间

    public CameraInfo() {
    }

 
	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * Returns a new list in every case. A JSONArray is parsed whole from its toString text, and a
	 * JSONObject becomes a one-element list. Null or any other type, including a plain String,
	 * gives an empty list.
	 */
	public static List<CameraInfo> parseArray(Object result) {
        List<CameraInfo> list = new ArrayList<CameraInfo>();
        if (result != null) {
                if (result instanceof JSONArray)
                    list = (List<CameraInfo>) GsonHelper.getInstance().fromJsonList(result.toString(),
                            new CameraInfoListToken().getType());
                else if (result instanceof JSONObject) {
                    CameraInfo obj = GsonHelper.getInstance().fromJson(result.toString(), CameraInfo.class);
                    if (obj != null)
                        list.add(obj);
                }
        }
        return list;
    }
    /**
     * Builds the object key by key rather than through Gson, so absent keys become 0L or ""
     * instead of null. org.json's getString also turns a number into text, e.g. "longitude": 120.5
     * is stored as "120.5". Malformed text, or an id that is not a number, raises JSONException
     * and the method returns null.
     */
    public static CameraInfo parstObject(String jsonStr) {
		JSONObject json;
		CameraInfo vTest = null;
		try {
			json = new JSONObject(jsonStr);
			vTest = new CameraInfo();
			if (json.has("id")) 
				vTest.setId(json.getLong("id"));
			 else 
				vTest.setId(0L);
			if (json.has("poiid")) 
				vTest.setPoiid(json.getString("poiid"));
			 else 
				vTest.setPoiid("");
			if (json.has("poiname")) 
				vTest.setPoiname(json.getString("poiname"));
			 else 
				vTest.setPoiname("");
			if (json.has("roadname")) 
				vTest.setRoadname(json.getString("roadname"));
			 else 
				vTest.setRoadname("");
			if (json.has("region")) 
				vTest.setRegion(json.getString("region"));
			 else 
				vTest.setRegion("");
			if (json.has("longitude")) 
				vTest.setLongitude(json.getString("longitude"));
			 else 
				vTest.setLongitude("");
			if (json.has("latitude")) 
				vTest.setLatitude(json.getString("latitude"));
			 else 
				vTest.setLatitude("");
			if (json.has("imagepathfull")) 
				vTest.setImagepathfull(json.getString("imagepathfull"));
			 else 
				vTest.setImagepathfull("");
			if (json.has("imagepathsimple")) 
				vTest.setImagepathsimple(json.getString("imagepathsimple"));
			 else 
				vTest.setImagepathsimple("");
			if (json.has("modified")) 
				vTest.setModified(json.getString("modified"));
			 else 
				vTest.setModified("");
		} catch (JSONException e) {
			vTest = null;
		} catch (Throwable e) {
		}finally{
			json= null;
		}

		return vTest;
	}

 
	public String getPoiid() {
		return poiid;
	}

	public void setPoiid(String poiid) {
		this.poiid = poiid;
	}

	public String getPoiname() {
		return poiname;
	}

	public void setPoiname(String poiname) {
		this.poiname = poiname;
	}

	public String getRoadname() {
		return roadname;
	}

	public void setRoadname(String roadname) {
		this.roadname = roadname;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getImagepathfull() {
		return imagepathfull;
	}

	public void setImagepathfull(String imagepathfull) {
		this.imagepathfull = imagepathfull;
	}

	public String getImagepathsimple() {
		return imagepathsimple;
	}

	public void setImagepathsimple(String imagepathsimple) {
		this.imagepathsimple = imagepathsimple;
	}

	public String getModified() {
		return modified;
	}

	public void setModified(String modified) {
		this.modified = modified;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel data carries no keys, so the reading side in CREATOR must take these eight
		// strings back in exactly this order; id and modified are not written.
		dest.writeString(poiid);
		dest.writeString(poiname);
		dest.writeString(roadname);
		dest.writeString(region);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeString(imagepathfull);
		dest.writeString(imagepathsimple);
	}
	public static final Parcelable.Creator CREATOR = new CameraInfoParcelCreator();
}
