/*
 * Rebuilds a SubmitCarInfo from a Parcel by reading its twenty-five values in exactly the order
 * SubmitCarInfo.writeToParcel writes them; any change to one method's order or types must be
 * mirrored in the other.
 */
package com.talvirio.trafficpolice.examined.entity;

import android.os.Parcel;
import android.os.Parcelable;

class SubmitCarInfoCreator implements Parcelable.Creator<SubmitCarInfo>{

	@Override
	public SubmitCarInfo[] newArray(int size) {
		return new SubmitCarInfo[size];
	}

	@Override
	public SubmitCarInfo createFromParcel(Parcel source) {
		// The constructor's field initializer computes auth from PubAuth, and the next read then
		// replaces it with the parceled value.
		SubmitCarInfo info = new SubmitCarInfo();
		info.auth = source.readString();
		info.sfzmhm = source.readString();
		info.sfzmmc = source.readString();
		info.zbbh = source.readString();
		info.fdjh = source.readString();
		info.clcd = source.readString();
		info.clpl = source.readString();
		info.yyrq = source.readString();
		// Read as an int because sjdxh is written with writeInt.
		info.sjdxh = source.readInt();
		info.fsbh = source.readString();
		info.yjdz = source.readString();
		info.yzbm = source.readString();
		info.sjhm = source.readString();
		info.syxz = source.readString();
		info.gddh = source.readString();
		info.dzyx = source.readString();
		info.wtrxm = source.readString();
		info.wtrsfzhm = source.readString();
		info.jqxzp = source.readString();
		info.fsmc = source.readString();
		info.yysjd = source.readString();
		info.yydz = source.readString();
		info.syr = source.readString();
		info.tsyy = source.readString();
		info.zbgqrq = source.readString();
		return info;
	}
}
