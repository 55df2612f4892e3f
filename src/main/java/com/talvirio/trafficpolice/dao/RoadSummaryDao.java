/*
 * Reads road descriptions from the RoadMapping table into RoadSummary models, either one road by
 * its code or a list filtered by a caller-supplied condition. Each method creates its own
 * DBManager and keeps it in the dbManager field only while it runs. It then closes the manager and
 * resets the field to null before returning.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.RoadSummary;

import java.util.ArrayList;
import java.util.List;

public class RoadSummaryDao {
	private DBManager dbManager = null;
	private Context context = null;

	public RoadSummaryDao(Context context) {
		this.context = context;
	}
	
	/**
	 * 根据线路代码获取Model
	 * @param strCode
	 * @return
	 */
	public RoadSummary getModelByRoadCode(String strCode) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Stays null when no row matches or the query throws, so callers must handle null.
		RoadSummary model = null;
		try {
			dbManager = new DBManager(this.context);
			db = dbManager.openDatabase();
			// This is an exact, case-insensitive match on the road code, so "G1" does not match "G15".
			String sql = "select * from RoadMapping where roadCode = ? collate nocase";
			cursor = db.rawQuery(sql, new String[] { strCode });
			
			int icount = cursor.getCount();
			if (icount > 0) {
				// Only the first matching row is read; further matches are ignored.
				cursor.moveToFirst();
				model = new RoadSummary();
				model.setRoadName(cursor.getString(cursor.getColumnIndex("RoadName")));
				model.setRoadCode(cursor.getString(cursor.getColumnIndex("RoadCode")));
				model.setRoinRoadid(cursor.getInt(cursor.getColumnIndex("RoinRoadid")));
				model.setIntroduction(cursor.getString(cursor.getColumnIndex("Introduction")));
				model.setRoadCode(cursor.getString(cursor.getColumnIndex("RoadCode")));
				model.setRoadPic(cursor.getString(cursor.getColumnIndex("RoadPic")));
				model.setRoadNumber(cursor.getString(cursor.getColumnIndex("RoadNumber")));
				model.setStartCity(cursor.getString(cursor.getColumnIndex("StartCity")));
				model.setEndCity(cursor.getString(cursor.getColumnIndex("EndCity")));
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
		return model;
	}
	
	/**
	 * 按条件获取线路列表
	 * @param strWhere
	 * @return
	 */
	public List<RoadSummary> getList(String strWhere) {
		// An exception leaves whatever rows were already added, or an empty list; the method never
		// returns null.
		List<RoadSummary> list = new ArrayList<RoadSummary>();
		Cursor cursor = null;
		try {
			dbManager = new DBManager(this.context);
			SQLiteDatabase db = dbManager.openDatabase();
			String sql = "select * from RoadMapping";
			// strWhere is inserted as raw SQL after where, so it must be a complete condition with
			// its own quoting, such as RoadCode='G1'. A null or empty value returns every row.
			if(strWhere!=null&& !"".equals(strWhere)){
				sql += " where "+ strWhere;
			}
			cursor = db.rawQuery(sql, null);
			RoadSummary model = null;
			int icount = cursor.getCount();
			if (icount > 0) {
				cursor.moveToFirst();
				// Fields are copied by column name, so the column order of RoadMapping does not
				// matter here.
				for(int i=0;i<icount;i++){
					model = new RoadSummary();
					model.setRoadName(cursor.getString(cursor.getColumnIndex("RoadName")));
					model.setRoadCode(cursor.getString(cursor.getColumnIndex("RoadCode")));
					model.setRoinRoadid(cursor.getInt(cursor.getColumnIndex("RoinRoadid")));
					model.setIntroduction(cursor.getString(cursor.getColumnIndex("Introduction")));
					model.setRoadPic(cursor.getString(cursor.getColumnIndex("RoadPic")));
					model.setRoadNumber(cursor.getString(cursor.getColumnIndex("RoadNumber")));
					model.setStartCity(cursor.getString(cursor.getColumnIndex("StartCity")));
					model.setEndCity(cursor.getString(cursor.getColumnIndex("EndCity")));
					list.add(model);
					cursor.moveToNext();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null) {
			cursor.close();
		}
		if (dbManager != null) {
			dbManager.closeDatabase();
			dbManager = null;
		}
		return list;
	}
}
