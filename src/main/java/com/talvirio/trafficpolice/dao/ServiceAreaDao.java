/*
 * Looks up service areas in the sericearea table, singly by ID or as all areas on one road, and
 * maps each row onto a ServiceArea model. Both methods follow the same sequence: create a
 * DBManager, open the database, run one select, copy columns by name, then close cursor, database
 * and manager in finally. Failures are printed and turned into a null model or an empty or partial
 * list rather than thrown to the caller.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ServiceArea;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaDao {
	private DBManager dbManager = null;
	private Context context = null;

	/**
	 * Only stores the context; no database is opened until a query method runs.
	 */
	public ServiceAreaDao(Context context) {
		this.context = context;
	}

	/**
	 * 根据ID获取服务区
	 * 
	 * @param id
	 * @return
	 */
	public ServiceArea getModel(String id) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ServiceArea model = null;
		String sql;
		try {
			dbManager = new DBManager(context);
			db = dbManager.openDatabase();
			// Unlike the road query below, the id is bound as a parameter; String.valueOf turns a
			// null id into the text null, which matches only an ID equal to that text.
			sql = "select * from sericearea where ID=?";
			cursor = db.rawQuery(sql, new String[] { String.valueOf(id) });
			int count = cursor.getCount();
			// With zero rows, or if anything throws, the method returns null.
			if (count > 0) {
				cursor.moveToFirst();
				model = new ServiceArea();
				// ID, coordinates and node ids are read as strings; only RoadId is read as an int.
				model.setId(cursor.getString(cursor.getColumnIndex("ID")));
				model.setName(cursor.getString(cursor.getColumnIndex("NAME")));
				model.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
				model.setLon(cursor.getString(cursor.getColumnIndex("LON")));
				model.setLat(cursor.getString(cursor.getColumnIndex("LAT")));
				model.setDetail(cursor.getString(cursor.getColumnIndex("DETAIL")));
				model.setStartNodeId(cursor.getString(cursor.getColumnIndex("StartNodeId")));
				model.setEndNodeId(cursor.getString(cursor.getColumnIndex("EndNodeId")));
				model.setRoadId(cursor.getInt(cursor.getColumnIndex("RoadId")));
				model.setTelphone(cursor.getString(cursor.getColumnIndex("TELPHONE")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The database is closed before the manager here, the reverse of
			// RoadVideoDao.getModel; both objects are closed either way.
			if (db != null) {
				db.close();
			}
			if (dbManager != null) {
				dbManager.closeDatabase();
				dbManager = null;
			}
		}
		return model;
	}
	/**
	 * 获取某条路上的服务区
	 * 
	 * @param roadId
	 * @return
	 */
	public List<ServiceArea> getListByRoadId(int roadId) {
		// Never null; stays empty when no row has this RoadId or when the query throws before the
		// first add.
		List<ServiceArea> models = new ArrayList<ServiceArea>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ServiceArea model = null;
		String sql;
		try {
			dbManager = new DBManager(context);
			db = dbManager.openDatabase();
			// The int road id is concatenated into the SQL, so 7 produces ...where RoadId=7.
			sql = "select * from sericearea where RoadId=" + String.valueOf(roadId);
			cursor = db.rawQuery(sql, null);
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				// moveToFirst then one moveToNext per iteration visits each of the count rows
				// once, in cursor order.
				for (int i = 0; i < count; i++) {
					model = new ServiceArea();
					model.setId(cursor.getString(cursor.getColumnIndex("ID")));
					model.setName(cursor.getString(cursor.getColumnIndex("NAME")));
					model.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
					model.setLon(cursor.getString(cursor.getColumnIndex("LON")));
					model.setLat(cursor.getString(cursor.getColumnIndex("LAT")));
					model.setDetail(cursor.getString(cursor.getColumnIndex("DETAIL")));
					model.setStartNodeId(cursor.getString(cursor.getColumnIndex("StartNodeId")));
					model.setEndNodeId(cursor.getString(cursor.getColumnIndex("EndNodeId")));
					model.setRoadId(cursor.getInt(cursor.getColumnIndex("RoadId")));
					System.out.println("Service : " + model.getName());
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
