/*
 * Fetches the facilities of one service area from the ServiceFacility table, matched on the
 * service area ID, and returns them as ServiceFacility objects. Like the road DAOs, it opens its
 * own DatabaseOpener per call and closes it in finally, and exceptions are printed rather than
 * thrown.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ServiceFacility;

import java.util.ArrayList;
import java.util.List;

public class ServiceFacilityDao {
	private DatabaseOpener connection = null;

	private Context context = null;

	public ServiceFacilityDao(Context parcontext) {
		this.context = parcontext;
	}

	/**
	 * 根据服务区ID查询所有服务设施
	 *
	 * @param SericeID
	 * @return
	 */

	public List<ServiceFacility> loadServiceFacilities(String SericeID) {
		// Empty when no row matches or when the query throws before any row is read.
		List<ServiceFacility> ServiceFacilityList = new ArrayList<ServiceFacility>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();

			// 列名以 BOM 字符开头
			StringBuilder sbSql = new StringBuilder();
			sbSql.append("select * from ServiceFacility where \ufeffCOMID=?");

			// The ID is bound as a parameter, so the given string is compared as a value.
			cursor = db.rawQuery(sbSql.toString(), new String[] { SericeID });

			int intCount = cursor.getCount();

			if (intCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < intCount; i++) {
					ServiceFacility serviceFacility = new ServiceFacility();

					serviceFacility.setServiceAreaID(cursor.getString(cursor
							.getColumnIndex("\ufeffCOMID")));
					serviceFacility.setRoadCode(cursor.getString(cursor
							.getColumnIndex("ROAD_CODE")));
					serviceFacility.setRoadName(cursor.getString(cursor
							.getColumnIndex("ROAD_NAME")));
					serviceFacility.setRoadArea(cursor.getString(cursor
							.getColumnIndex("ROAD_AREA")));
					serviceFacility.setServicePic(cursor.getString(cursor
							.getColumnIndex("SERVICE_PIC")));
					serviceFacility.setServiceInfo(cursor.getString(cursor
							.getColumnIndex("SERVICE_INFO")));
					serviceFacility.setMobileInfo(cursor.getString(cursor
							.getColumnIndex("MOBILE_INFO")));
					serviceFacility.setServiceStatus(cursor.getString(cursor
							.getColumnIndex("SERVICE_STATUS")));
					serviceFacility.setAddTime(cursor.getString(cursor
							.getColumnIndex("ADD_TIME")));
					// ID is the facility row's own column, separate from the COMID value stored
					// through setServiceAreaID.
					serviceFacility.setId(cursor.getString(cursor
							.getColumnIndex("ID")));
					
					ServiceFacilityList.add(serviceFacility);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			if (connection != null) {
				connection.closeDatabase();
				connection = null;
			}
		}

		return ServiceFacilityList;
	}
}
