/*
 * Reads rows of the RoadMapping table as RoadSummary objects, optionally narrowed by a
 * caller-supplied condition, using a DatabaseOpener created and closed within each call.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.RoadSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * RoadSummary 实体Dao
 * 
 */
public class RoadSummaryDao {
	// 连接类
	private DatabaseOpener connection = null;

	// 上下文
	private Context context = null;

	public RoadSummaryDao(Context parcontext) {
		// 赋值
		this.context = parcontext;
	}

	/**
	 * parWhereSql is appended as raw SQL after " where ", so it must be a complete condition, e.g.
	 * "RoinRoadid=3" gives select * from RoadMapping where RoinRoadid=3; null or empty returns
	 * every row.
	 */
	public List<RoadSummary> loadRoadSummaries(String parWhereSql) {
		List<RoadSummary> RoadSummaryList = new ArrayList<RoadSummary>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();

			StringBuilder sbSql = new StringBuilder();
			sbSql.append("select * from RoadMapping");

			if (parWhereSql != null && !"".equals(parWhereSql)) {
				sbSql.append(" where " + parWhereSql);
			}
			cursor = db.rawQuery(sbSql.toString(), null);

			// Each of the getCount rows becomes one RoadSummary with eight fields read by column
			// name; if any step throws, the summaries read so far are returned.
			int intCount = cursor.getCount();
			if (intCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < intCount; i++) {
					RoadSummary roadSummary = new RoadSummary();

					roadSummary.setRoadName(cursor.getString(cursor
							.getColumnIndex("RoadName")));
					roadSummary.setRoadCode(cursor.getString(cursor
							.getColumnIndex("RoadCode")));
					roadSummary.setRoinRoadid(cursor.getInt(cursor
							.getColumnIndex("RoinRoadid")));
					roadSummary.setIntroduction(cursor.getString(cursor
							.getColumnIndex("Introduction")));
					roadSummary.setRoadPic(cursor.getString(cursor
							.getColumnIndex("RoadPic")));
					roadSummary.setRoadNumber(cursor.getString(cursor
							.getColumnIndex("RoadNumber")));
					roadSummary.setStartCity(cursor.getString(cursor
							.getColumnIndex("StartCity")));
					roadSummary.setEndCity(cursor.getString(cursor
							.getColumnIndex("EndCity")));

					RoadSummaryList.add(roadSummary);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The opener is closed and the field reset to null so no opener is held between calls.
			if (connection != null) {
				connection.closeDatabase();
				connection = null;
			}
		}

		return RoadSummaryList;
	}
}
