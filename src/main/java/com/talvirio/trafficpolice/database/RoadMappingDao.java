/*
 * Builds a lookup from each RoadMapping row's RoadCode to its integer RoinRoadid, opening a new
 * DatabaseOpener for the call and closing it before returning.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * RoadMapping 实体Dao
 * 获取所有Road与线路id的对应表
 *
 */
public class RoadMappingDao {
	//连接类
	private DatabaseOpener connection = null;
	
	//上下文
	private Context context = null;
	
	public RoadMappingDao(Context parcontext){
		//赋值
		this.context = parcontext;
	}
	
	/**
	 * 加载所有路段对应线路id
	 * @return
	 */
	public Map<String,Integer> loadRoadMappings(){
		// Keys are RoadCode; if two rows share a code, the later row read overwrites the earlier
		// one. On any exception the map built so far is returned.
		Map<String,Integer> roadMap = new HashMap<String, Integer>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();
			
			StringBuilder sbSql = new StringBuilder();
			sbSql.append("select * from RoadMapping");
			
			cursor = db.rawQuery(sbSql.toString(), null);
			int intCount = cursor.getCount();
			if(intCount > 0){
				cursor.moveToFirst();
				for(int i = 0 ; i < intCount ; i++){
					roadMap.put(cursor.getString(cursor.getColumnIndex("RoadCode")), cursor.getInt(cursor.getColumnIndex("RoinRoadid")));
					cursor.moveToNext();
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if(cursor != null){
				cursor.close();
			}
			if(db != null){
				db.close();
			}
	       	// Resetting the field after closeDatabase leaves no opener held between calls, since
	       	// each call creates its own.
	       	if(connection != null){
				connection.closeDatabase();
				connection = null;
			}
		}
		
		return roadMap;
	}
}
