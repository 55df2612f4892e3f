/*
 * Rebuilds CameraInfo objects from an Android Parcel for the Parcelable mechanism.
 * createFromParcel hands off to readCameraInfo, which fills a new CameraInfo from eight strings,
 * and newArray hands off to newCameraInfoArray.
 */
package com.talvirio.trafficpolice.model;

import android.os.Parcel;
import android.os.Parcelable;

class CameraInfoParcelCreator implements Parcelable.Creator {//CREATOR接口要求实现的方法：默认创建器，用于创建自定义的序列化类型
				        
    @Override
    public Object createFromParcel(Parcel in) {//该方法用于创建单个序列化类型实例对象
                     
        return readCameraInfo(in);
    }
 
    @Override
    public Object[] newArray(int size) {//该方法用于创建一个自定义序列化类的数组对象
                    
        return newCameraInfoArray(size);
    }
				    
    public CameraInfo readCameraInfo(Parcel in){   //该方法用于从序列化对象中读取该对象并返回

    	CameraInfo currentCameraInfo = new CameraInfo();		

	    // Parcel values come back strictly in sequence, so these eight reads must match the order
	    // the fields were written; a swap silently moves values into the wrong fields.
	    currentCameraInfo.poiid = in.readString();
	    currentCameraInfo.poiname = in.readString();
	    currentCameraInfo.roadname = in.readString();
	    currentCameraInfo.region = in.readString();
	    currentCameraInfo.longitude = in.readString();
	    currentCameraInfo.latitude = in.readString();
	    currentCameraInfo.imagepathfull = in.readString();
	    currentCameraInfo.imagepathsimple = in.readString();
        return currentCameraInfo;
    }
    
    public CameraInfo[] newCameraInfoArray(int size) {
                                 
        // Returns size empty slots, all null, for the framework to fill.
        return new CameraInfo[size];
    }
}
