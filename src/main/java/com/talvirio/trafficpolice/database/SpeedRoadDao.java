/*
 * Reads and replaces the speed_road rows of one region through the shared DatabaseHelper. Each
 * call opens the database and, in its finally block, closes the cursor, the database and the
 * helper, so the next call reopens them. Both methods are synchronized on the DAO instance,
 * because database and cursor are fields reused across calls.
 */
package com.talvirio.trafficpolice.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 电警位置信息访问
 * 
 */
public class SpeedRoadDao {

	private Context context = null;
	private SQLiteDatabase database;
	private DatabaseHelper helper = null;
	private Cursor cursor;

	/**
	 * helper is always null at this point, so the shared instance is always fetched.
	 */
	public SpeedRoadDao(Context context) {
		this.context = context;
		if (this.helper == null) {
			this.helper = DatabaseHelper.getInstance(context);
		}
	}
	
	/**
	 * 取得地区的所有道路记录
	 * @param regionId  城市ID
	 */
	public synchronized List<SpeedRoadSchemaModel> querySpeedRoads(int regionId) {
		List<SpeedRoadSchemaModel> list = new ArrayList<SpeedRoadSchemaModel>();
		try {
			database = helper.getReadableDatabase();
			// regionId is an int, so only digits and a minus sign can end up in the concatenated
			// query.
			String sql = "select * from speed_road where " + "regionId" + "=" + String.valueOf(regionId);
			cursor = database.rawQuery(sql, null);
			// The loop runs exactly getCount times: moveToFirst before it and moveToNext after
			// each row.
			int murders = cursor.getCount();
			if (murders > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < murders; i++) {
					SpeedRoadSchemaModel model = new SpeedRoadSchemaModel();
					// The model id comes from roadId, not from the table's _id.
					model.setId(cursor.getInt(cursor.getColumnIndex("roadId")));
					model.setHasSA(cursor.getInt(cursor.getColumnIndex("hasSA")));
					model.setRoadCode(cursor.getString(cursor.getColumnIndex("roadCode")));
					model.setRoadName(cursor.getString(cursor.getColumnIndex("roadName")));
					// roStatus is set to 100 for every row rather than read from its column, and
					// eventType is not copied at all.
					model.setRoStatus(100);
					model.setRoadPic(cursor.getString(cursor.getColumnIndex("roadPic")));
					model.setRoadDesc(cursor.getString(cursor.getColumnIndex("roadDesc")));
					model.setStartCity(cursor.getString(cursor.getColumnIndex("startCity")));
					model.setEndCity(cursor.getString(cursor.getColumnIndex("endCity")));
					model.setRoadNumber(cursor.getString(cursor.getColumnIndex("roadNumber")));
					model.setStartNodeName(cursor.getString(cursor.getColumnIndex("startNodeName")));
					model.setEndNodeName(cursor.getString(cursor.getColumnIndex("endNodeName")));
					
					list.add(model);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
			if (helper != null) {
				// Closing the shared helper means the next getReadableDatabase or
				// getWritableDatabase call opens the database again.
				helper.close();
			}
		}

		return list;
	}
	
	/**
	 * Deletes the region's rows and inserts the new list inside one transaction, so the old rows
	 * are replaced together or not at all.
	 */
	public synchronized boolean replaceSpeedRoads(List<SpeedRoadSchemaModel> list,String regionId) {
		long result =0;
		try {
			database = helper.getWritableDatabase();

			database.beginTransaction();
			database.delete("speed_road", "regionId=?",
					new String[] { String.valueOf(regionId) });
			for (SpeedRoadSchemaModel tInfo : list) {
				ContentValues values = new ContentValues();
				values.put("roadId", tInfo.getId());
				values.put("hasSA", tInfo.getHasSA());
				values.put("roadCode", tInfo.getRoadCode());
				values.put("roadName", tInfo.getRoadName());
				values.put("roStatus", tInfo.getRoStatus());
				values.put("eventType", tInfo.getEventType());
				values.put("roadPic", tInfo.getRoadPic());
				values.put("roadDesc", tInfo.getRoadDesc());
				values.put("startCity", tInfo.getStartCity());
				values.put("endCity", tInfo.getEndCity());
				values.put("roadNumber", tInfo.getRoadNumber());
				values.put("startNodeName", tInfo.getStartNodeName());
				values.put("endNodeName", tInfo.getEndNodeName());
				// regionId is stored as text here, but the column's INTEGER affinity turns numeric
				// text into an integer, so querySpeedRoads can still match it by int.
				values.put("regionId", regionId);
				
				// Only the last insert's row id is kept. Android's insert returns -1 on failure,
				// so the result depends only on the final row, and an empty list leaves it 0,
				// returning false even though the delete is committed.
				result = database.insert("speed_road", null, values);
			}
			// Without this mark, endTransaction below would roll back the delete and all the
			// inserts.
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			result = 0;
		}finally {
			// endTransaction is called only while a transaction is open, which skips it when
			// opening the database failed.
			if (database != null && database.isOpen() && database.inTransaction()) {
				database.endTransaction();
			}
			if (database != null) {
				database.close();
			}
			if (helper != null) {
				helper.close();
			}
		}
		return result > 0;
	}

}
