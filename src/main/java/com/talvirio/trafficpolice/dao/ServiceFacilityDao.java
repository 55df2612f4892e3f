/*
 * Fetches every facility row of one service area from the ServiceFacility table as ServiceFacility
 * models. It opens the database through a fresh DBManager, runs one parameterised select, maps
 * each row by column name and closes cursor, database and manager in finally.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ServiceFacility;

import java.util.ArrayList;
import java.util.List;

public class ServiceFacilityDao {

	private DBManager dbManager = null;
	private Context context = null;

	public ServiceFacilityDao(Context context) {
		this.context = context;
	}

	/**
	 * 根据ID获取服务区设备
	 * 
	 * @param strID
	 * @return
	 */
	public List<ServiceFacility> getListById(String strID) {
		// Never null; empty when nothing matches or the query fails before the first row is added.
		List<ServiceFacility> models = new ArrayList<ServiceFacility>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ServiceFacility model = null;
		String sql;
		try {
			dbManager = new DBManager(context);
			db = dbManager.openDatabase();
			sql = "select * from ServiceFacility where \ufeffCOMID=?";
			// The id is bound as a parameter; a null strID is passed as the text null.
			cursor = db.rawQuery(sql, new String[] { String.valueOf(strID) });
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < count; i++) {
					model = new ServiceFacility();
					model.setServiceAreaID(cursor.getString(cursor.getColumnIndex("\ufeffCOMID")));
					model.setRoadCode(cursor.getString(cursor.getColumnIndex("ROAD_CODE")));
					model.setRoadName(cursor.getString(cursor.getColumnIndex("ROAD_NAME")));
					model.setRoadArea(cursor.getString(cursor.getColumnIndex("ROAD_AREA")));
					model.setServicePic(cursor.getString(cursor.getColumnIndex("SERVICE_PIC")));
					model.setServiceInfo(cursor.getString(cursor.getColumnIndex("SERVICE_INFO")));
					model.setMobileInfo(cursor.getString(cursor.getColumnIndex("MOBILE_INFO")));
					model.setServiceStatus(cursor.getString(cursor.getColumnIndex("SERVICE_STATUS")));
					model.setAddTime(cursor.getString(cursor.getColumnIndex("ADD_TIME")));
					// ID is the facility row's own key, while COMID above is stored as the service
					// area it belongs to.
					model.setId(cursor.getString(cursor.getColumnIndex("ID")));
					models.add(model);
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
			if (dbManager != null) {
				dbManager.closeDatabase();
				dbManager = null;
			}
		}
		return models;
	}

}
