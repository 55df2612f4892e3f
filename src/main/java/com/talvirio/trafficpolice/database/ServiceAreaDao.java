/*
 * Reads service areas from the sericearea table as ServiceArea objects, either a single one by ID
 * or all of those on a road. Both methods create a DatabaseOpener, keep it in the connection field
 * while they run, and close it and reset the field in finally.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ServiceArea;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaDao {
	/**
	 * Holds the opener only while a method runs; it is null between calls.
	 */
	private DatabaseOpener connection = null;

	private Context context = null;

	public ServiceAreaDao(Context parcontext) {
		this.context = parcontext;
	}

	/**
	 * 根据ID获取服务区对象
	 * 
	 * @param ServiceID
	 * @return
	 */
	public ServiceArea findServiceArea(String ServiceID) {
		SQLiteDatabase db = null;
		Cursor cursor = null;

		// Stays null when no row has the given ID or the query throws, so callers must handle a
		// null result.
		ServiceArea service = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();

			// ServiceID is bound rather than spliced; if several rows share the ID, only the first
			// one the cursor returns is mapped.
			cursor = db.rawQuery("select * from sericearea where ID=?",
					new String[] { ServiceID });
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				service = new ServiceArea();

				// Coordinates and node ids are kept as strings, while RoadId is read as an int.
				service.setId(cursor.getString(cursor.getColumnIndex("ID")));
				service.setName(cursor.getString(cursor.getColumnIndex("NAME")));
				service.setAddress(cursor.getString(cursor
						.getColumnIndex("ADDRESS")));
				service.setLon(cursor.getString(cursor.getColumnIndex("LON")));
				service.setLat(cursor.getString(cursor.getColumnIndex("LAT")));
				service.setDetail(cursor.getString(cursor
						.getColumnIndex("DETAIL")));
				service.setStartNodeId(cursor.getString(cursor
						.getColumnIndex("StartNodeId")));
				service.setEndNodeId(cursor.getString(cursor
						.getColumnIndex("EndNodeId")));
				service.setRoadId(cursor.getInt(cursor.getColumnIndex("RoadId")));
				service.setTelphone(cursor.getString(cursor.getColumnIndex("TELPHONE")));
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
		return service;
	}

	/**
	 * 加载某条路线上的服务区信息
	 * 
	 * @param roadId
	 * @return
	 */

	public List<ServiceArea> loadServiceAreas(int roadId) {
		List<ServiceArea> ServiceAreaList = new ArrayList<ServiceArea>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();

			StringBuilder sbSql = new StringBuilder();
			// roadId is an int, so it is concatenated as plain digits, e.g. 4 gives where
			// RoadId=4.
			sbSql.append("select * from sericearea where RoadId=" + roadId);

			cursor = db.rawQuery(sbSql.toString(), null);

			int intCount = cursor.getCount();

			if (intCount > 0) {
				cursor.moveToFirst();
				// One ServiceArea per row, in cursor order; an exception stops the loop and the
				// areas already added are returned.
				for (int i = 0; i < intCount; i++) {
					ServiceArea service = new ServiceArea();

					service.setId(cursor.getString(cursor.getColumnIndex("ID")));
					service.setName(cursor.getString(cursor
							.getColumnIndex("NAME")));
					service.setAddress(cursor.getString(cursor
							.getColumnIndex("ADDRESS")));
					service.setLon(cursor.getString(cursor
							.getColumnIndex("LON")));
					service.setLat(cursor.getString(cursor
							.getColumnIndex("LAT")));
					service.setDetail(cursor.getString(cursor
							.getColumnIndex("DETAIL")));
					service.setStartNodeId(cursor.getString(cursor
							.getColumnIndex("StartNodeId")));
					service.setEndNodeId(cursor.getString(cursor
							.getColumnIndex("EndNodeId")));
					service.setRoadId(cursor.getInt(cursor
							.getColumnIndex("RoadId")));

					// Logs each area name to standard output.
					System.out.println("Service : " + service.getName());

					ServiceAreaList.add(service);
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

		return ServiceAreaList;
	}
}
