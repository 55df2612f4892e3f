/*
 * Rebuilds BusDetailModel objects and arrays from a Parcel for Android's Parcelable machinery; the
 * raw-typed interface methods only delegate to the typed helpers below.
 */
package com.talvirio.trafficpolice.model;

import android.os.Parcel;
import android.os.Parcelable;

class BusDetailModelCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return readBusDetail(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newBusDetailArray(size);
	}

	/**
	 * Parcel reads are sequential, so the three strings are taken as busSite, busDirection,
	 * busDistance and must have been written in that same order.
	 */
	public BusDetailModel readBusDetail(Parcel parcel) {
		BusDetailModel busDetailModel = new BusDetailModel();
		busDetailModel.busSite = parcel.readString();
		busDetailModel.busDirection = parcel.readString();
		busDetailModel.busDistance = parcel.readString();
		return busDetailModel;
	}

	public BusDetailModel[] newBusDetailArray(int size) {
		return new BusDetailModel[size];
	}

}
