/*
 * Loads the videos linked to one road from the RoadVideo table as RoadVideo objects, opening and
 * closing a DatabaseOpener within the call.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.RoadVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * RoadVideo 实体Dao
 * 根据RoadId获取所有资讯
 * 
 */
public class RoadVideoDao {
	//连接类
	private DatabaseOpener connection = null;
	
	//上下文
	private Context context = null;
	
	public RoadVideoDao(Context parcontext){
		//赋值
		this.context = parcontext;
	}
	
	
	
	public List<RoadVideo> loadRoadVideos(int roadId) {
		List<RoadVideo> RoadVideoList = new ArrayList<RoadVideo>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();

			StringBuilder sbSql = new StringBuilder();
			// roadId is an int, so the appended text is always a number, e.g. 12 gives where
			// RoadId=12; no ORDER BY is given, so rows come back in whatever order SQLite returns
			// them.
			sbSql.append("select * from RoadVideo where RoadId="+roadId);

			cursor = db.rawQuery(sbSql.toString(), null);

			// getCount fixes the loop length; the cursor starts on the first row and moveToNext
			// advances after each video is built.
			int intCount = cursor.getCount();

			if (intCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < intCount; i++) {
					RoadVideo video = new RoadVideo();

					video.setVideoName(cursor.getString(cursor
							.getColumnIndex("VideoName")));
					video.setID(cursor.getInt(cursor
							.getColumnIndex("ID")));
					video.setRoadName(cursor.getString(cursor
							.getColumnIndex("RoadName")));
					video.setIntroduction(cursor.getString(cursor
							.getColumnIndex("Introduction")));
					video.setURL(cursor.getString(cursor
							.getColumnIndex("URL")));
					video.setStartNodeId(cursor.getInt(cursor
							.getColumnIndex("StartNodeId")));
					video.setEndNodeId(cursor.getInt(cursor
							.getColumnIndex("EndNodeId")));
					video.setDirectionFlag(cursor.getInt(cursor
							.getColumnIndex("DirectionFlag")));
					video.setRoadId(cursor.getInt(cursor
							.getColumnIndex("RoadId")));

					// Prints each video name to standard output as it is read.
					System.out.println("Video : " + video.getVideoName());

					RoadVideoList.add(video);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Cursor, database and opener are closed in that order whether or not the query
			// succeeded, and the field is reset to null.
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

		return RoadVideoList;
	}
}
