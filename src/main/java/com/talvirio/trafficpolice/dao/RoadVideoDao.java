/*
 * Reads road video records from the RoadVideo table and maps each row onto a RoadVideo model. Each
 * query method builds a fresh DBManager, opens the database, runs one select, copies columns by
 * name and closes cursor, manager and database in finally, so no connection outlives a call. The
 * dbManager field is reassigned at the start of each call and cleared afterwards, so it carries
 * nothing between calls.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.RoadVideo;

import java.util.ArrayList;
import java.util.List;

public class RoadVideoDao {
	private DBManager dbManager = null;
	private Context context = null;

	/**
	 * Only keeps the context; each query method opens and closes the database itself.
	 */
	public RoadVideoDao(Context context) {
		this.context = context;
	}

	/**
	 * 根据ID获取
	 * 
	 * @param roadVideoid
	 * @return
	 */
	public RoadVideo getModel(int roadVideoid) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		RoadVideo model = null;
		String sql;
		try {
			dbManager = new DBManager(context);
			db = dbManager.openDatabase();
			// The int is concatenated into the SQL; String.valueOf of an int gives only digits and
			// an optional minus sign, so 42 produces ...where ID=42.
			sql = "select * from RoadVideo where ID=" + String.valueOf(roadVideoid);
			cursor = db.rawQuery(sql, null);
			int count = cursor.getCount();
			// With no matching row the method returns null, and it also returns null if any step
			// throws, since the exception is only printed.
			if (count > 0) {
				// A new cursor sits before the first row, so this move is needed before any get
				// call.
				cursor.moveToFirst();
				model = new RoadVideo();
				// Columns are found by name, so column order in the table does not matter;
				// getColumnIndex returns -1 for an unknown name.
				model.setVideoName(cursor.getString(cursor.getColumnIndex("VideoName")));
				model.setID(cursor.getInt(cursor.getColumnIndex("ID")));
				model.setRoadName(cursor.getString(cursor.getColumnIndex("RoadName")));
				model.setIntroduction(cursor.getString(cursor.getColumnIndex("Introduction")));
				model.setURL(cursor.getString(cursor.getColumnIndex("URL")));
				model.setStartNodeId(cursor.getInt(cursor.getColumnIndex("StartNodeId")));
				model.setEndNodeId(cursor.getInt(cursor.getColumnIndex("EndNodeId")));
				model.setDirectionFlag(cursor.getInt(cursor.getColumnIndex("DirectionFlag")));
				model.setRoadId(cursor.getInt(cursor.getColumnIndex("RoadId")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The cursor is closed before the manager and database, and dbManager is reset to null
			// so the next call builds its own.
			if (dbManager != null) {
				dbManager.closeDatabase();
				dbManager = null;
			}
			if (db != null) {
				db.close();
			}
		}
		return model;
	}
	/**
	 * 获取某条路上的监控点
	 * 
	 * @param roadId
	 * @return
	 */
	public List<RoadVideo> getListByRoadId(int roadId) {
		// The returned list is never null: it is empty when nothing matches or the query fails,
		// and holds the rows already mapped if a later row throws.
		List<RoadVideo> models = new ArrayList<RoadVideo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		RoadVideo model = null;
		String sql;
		try {
			dbManager = new DBManager(context);
			db = dbManager.openDatabase();
			sql = "select * from RoadVideo where RoadId=" + String.valueOf(roadId);
			cursor = db.rawQuery(sql, null);
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				// Reads exactly count rows: for count 3, rows 0, 1 and 2 are read, and the last
				// moveToNext leaves the cursor past the end, where it is not read.
				for (int i = 0; i < count; i++) {
					model = new RoadVideo();
					model.setVideoName(cursor.getString(cursor.getColumnIndex("VideoName")));
					model.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					model.setRoadName(cursor.getString(cursor.getColumnIndex("RoadName")));
					model.setIntroduction(cursor.getString(cursor.getColumnIndex("Introduction")));
					model.setURL(cursor.getString(cursor.getColumnIndex("URL")));
					model.setStartNodeId(cursor.getInt(cursor.getColumnIndex("StartNodeId")));
					model.setEndNodeId(cursor.getInt(cursor.getColumnIndex("EndNodeId")));
					model.setDirectionFlag(cursor.getInt(cursor.getColumnIndex("DirectionFlag")));
					model.setRoadId(cursor.getInt(cursor.getColumnIndex("RoadId")));
					System.out.println("Video : " + model.getVideoName());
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
