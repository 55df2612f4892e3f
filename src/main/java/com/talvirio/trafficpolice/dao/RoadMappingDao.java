/*
 * Reads every RoadMapping row from the database DBManager opens and maps each RoadCode to its
 * RoinRoadid. A fresh DBManager is created per call and closed, along with the cursor and
 * database, before the map is returned.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class RoadMappingDao {
	private DBManager dbManager = null;
	private Context context = null;

	public RoadMappingDao(Context context) {
		this.context = context;
	}
	
	/**
	 * key 线路code， value id值
	 * @return
	 */
	public Map<String, Integer> getMap(){
		Map<String, Integer> map = new HashMap<String, Integer>();
		
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			dbManager = new DBManager(this.context);
			db = dbManager.openDatabase();
			
			String sql = "select * from RoadMapping";
			cursor = db.rawQuery(sql, null);
			int icount = cursor.getCount();
			if (icount > 0) {
				cursor.moveToFirst();
				int temp = 0; //路ID
				String code = "";
				for (int i = 0; i < icount; i++) {
					code = cursor.getString(cursor.getColumnIndex("RoadCode"));
					temp = cursor.getInt(cursor.getColumnIndex("RoinRoadid"));
					// A code that appears twice keeps the later row's id. After an exception, the
					// map holds the rows read so far.
					map.put(code, temp);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
		return map;
	}
}
