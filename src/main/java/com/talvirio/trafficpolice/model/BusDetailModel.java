/*
 * Parcelable holder for a bus station name, its address and its distance, all strings, so
 * instances can be passed between Android components. writeToParcel writes site, direction and
 * distance in that order, and the code that rebuilds an instance must read them in the same order
 * or the fields swap.
 */
package com.talvirio.trafficpolice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusDetailModel implements Parcelable{
	String busSite;// 客运站
	String busDirection;// 地址
	String busDistance;// 距离

	public String getBusSite() {
		return busSite;
	}

	public void setBusSite(String busSite) {
		this.busSite = busSite;
	}

	public String getBusDirection() {
		return busDirection;
	}

	public void setBusDirection(String busDirection) {
		this.busDirection = busDirection;
	}

	public String getBusDistance() {
		return busDistance;
	}

	public void setBusDistance(String busDistance) {
		this.busDistance = busDistance;
	}


	/**
	 * Zero reports that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(busSite);
		dest.writeString(busDirection);
		dest.writeString(busDistance);
	}
	
	/**
	 * Android finds this static field by the name CREATOR when it rebuilds instances from a
	 * Parcel, so the field must keep that name.
	 */
	public static final Parcelable.Creator<BusDetailModel> CREATOR= new BusDetailModelCreator();
}
