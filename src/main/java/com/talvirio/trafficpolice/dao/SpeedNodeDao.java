/*
 * Reads and writes road segment rows in the speed_road table through the helper returned by
 * VersionDataSQliteHelper's static factory. Every public method is synchronized because db and
 * cursor are instance fields reused by each call. Each method acquires a database from the helper,
 * performs one operation and closes both the database and the helper in finally. addToDB replaces
 * all rows of one region inside a single transaction, and getListByRegionId reads a region's rows
 * back into SpeedRoadSchemaModel objects.
 */
package com.talvirio.trafficpolice.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用于操作高速路段数据表
 */


public class SpeedNodeDao {

	private VersionDataSQliteHelper dbManager = null;
	private Context context = null;
	/**
	 * Shared by every method of this instance, which is why all of them are synchronized; locals
	 * would not need that lock.
	 */
	private SQLiteDatabase db;
	private Cursor cursor;

	/**
	 * 构造方法
	 * @param context
	 */
	public SpeedNodeDao(Context context) {
		this.context = context;
		// On a new instance the field is still null, so the helper is always fetched from the
		// factory here.
		if (dbManager == null){
			dbManager = VersionDataSQliteHelper.getVersionDataSQliteHelper(context);
		}
	}
	/**
	 * 获取某区域内的所有路段
	 * @param regionId
	 * @return models list
	 */
	public synchronized List<SpeedRoadSchemaModel> getListByRegionId(int regionId) {
		List<SpeedRoadSchemaModel> models = new ArrayList<SpeedRoadSchemaModel>();
		SpeedRoadSchemaModel model = null;
		String sql;
		try {
			db = dbManager.getReadableDatabase();
			// The int region id is concatenated into the SQL, so 3 produces ...where regionId=3.
			sql = "select * from speed_road where regionId=" + String.valueOf(regionId);
			cursor = db.rawQuery(sql, null);
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < count; i++) {
					model = new SpeedRoadSchemaModel();

					// The model id comes from the roadId column; roStatus is set to the fixed
					// value 100 below instead of being read, and eventType is not read back at
					// all.
					model.setId(cursor.getInt(cursor.getColumnIndex("roadId")));
					model.setHasSA(cursor.getInt(cursor.getColumnIndex("hasSA")));
					// 设置roadCode
					model.setRoadCode(cursor.getString(cursor
							.getColumnIndex("roadCode")));
					// 设置路段名称
					model.setRoadName(cursor.getString(cursor
							.getColumnIndex("roadName")));
					// 设置路况
					model.setRoStatus(100);
					// 设置路段图片URL
					model.setRoadPic(cursor.getString(cursor
							.getColumnIndex("roadPic")));
					// 设置路段介绍
					model.setRoadDesc(cursor.getString(cursor
							.getColumnIndex("roadDesc")));
					// 设置起始城市
					model.setStartCity(cursor.getString(cursor
							.getColumnIndex("startCity")));
					// 设置终点城市
					model.setEndCity(cursor.getString(cursor
							.getColumnIndex("endCity")));
					// 高速编号（繁忙路段）
					model.setRoadNumber(cursor.getString(cursor
							.getColumnIndex("roadNumber")));
					// 起点Node名称
					model.setStartNodeName(cursor.getString(cursor
							.getColumnIndex("startNodeName")));
					// 终点Node名称
					model.setEndNodeName(cursor.getString(cursor
							.getColumnIndex("endNodeName")));
					// Rows are added in cursor order; an exception midway returns the rows mapped
					// so far.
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
			// Closing the helper closes its open database; the next call's getReadableDatabase or
			// getWritableDatabase reopens it.
			if (dbManager != null) {
				dbManager.close();
			}
		}
		return models;
	}

	/**
	 * 向数据库中添加一条路段记录
	 * @param values
	 */
	public synchronized void add(ContentValues values){
		try{
			db = dbManager.getWritableDatabase();
			// The row id returned by insert is discarded, so the caller cannot tell whether the
			// row was stored.
			db.insert("speed_road", null, values);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (db != null){
				db.close();
			}
			if(dbManager != null){
				dbManager.close();
			}
		}
	}

	/**
	 * 删除指定的表
	 * @param TB_NAME
	 */
	public synchronized void DropTable(String TB_NAME){
		try{
			db = dbManager.getWritableDatabase();
			// The name is concatenated as given; dropping a table that does not exist throws, and
			// that exception is printed and swallowed.
			String sql = "DROP TABLE "+ TB_NAME;
			db.execSQL(sql);
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			if (db != null){
				db.close();
			}
			if(dbManager != null){
				dbManager.close();
			}
		}

	}
	/**
	 * 更新路段表中的内容
	 * @param values
	 * @param where
	 * @param whereArgs
	 */
	public synchronized void update(ContentValues values,String where,String[] whereArgs){
		try{
			db = dbManager.getWritableDatabase();
			// With a null where, SQLiteDatabase.update changes every row of speed_road.
			db.update("speed_road",values,where,whereArgs);
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if (db != null){
				db.close();
			}
			if(dbManager != null){
				dbManager.close();
			}
		}

	}
	/**
	 * 删除路段表中特定内容
	 * @param where
	 * @param whereArgs
	 */
	public synchronized void delete(String where,String[] whereArgs){
		try{
			db = dbManager.getWritableDatabase();
			// With a null where, SQLiteDatabase.delete removes every row of speed_road.
			db.delete("speed_road", where, whereArgs);
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if (db != null){
				db.close();
			}
			if(dbManager != null){
				dbManager.close();
			}
		}
	}
	/**
	 * 给数据库里添加数据
	 * @param beanList
	 * @param reginId
	 * @return
	 */
	public synchronized boolean addToDB(List<SpeedRoadSchemaModel> beanList, String reginId) {
		// Holds only the id returned by the last insert, so the result reflects the last bean: an
		// empty list leaves it at 0 and returns false even though the region's old rows were
		// deleted and committed.
		long rs = 0L;
		// Ensures endTransaction is called only after beginTransaction succeeded.
		boolean inTransaction = false;
		try {
			db = dbManager.getWritableDatabase();
			db.beginTransaction();
			inTransaction = true;
			// Clearing the region first makes the inserts below a full replacement of that
			// region's rows; reginId + "" turns a null id into the text null.
			db.delete("speed_road", "regionId=?",new String[]{reginId + ""});
			for (SpeedRoadSchemaModel bean : beanList) {
					ContentValues cv = new ContentValues();
				    cv.put("roadId", bean.getId());             // 设置路段ID
					cv.put("hasSA", bean.getHasSA());
					cv.put("roadCode", bean.getRoadCode());   // 设置roadCode
					cv.put("roadName", bean.getRoadName());   // 设置路段名称
					cv.put("roStatus", bean.getRoStatus());	  // 设置路况
					cv.put("eventType", bean.getEventType());
					cv.put("roadPic", bean.getRoadPic()); 	  // 设置路段图片URL
					cv.put("roadDesc", bean.getRoadDesc()); 	 // 设置路段介绍
					cv.put("startCity", bean.getStartCity()); // 设置起始城市
					cv.put("endCity", bean.getEndCity());     // 设置终点城市
					cv.put("roadNumber", bean.getRoadNumber());// 高速编号（繁忙路段）
					cv.put("startNodeName", bean.getStartNodeName());// 起点Node名称
					cv.put("endNodeName", bean.getEndNodeName());// 终点Node名称
					cv.put("regionId", reginId);
					rs = db.insert("speed_road", null, cv);
			}
			// Only reaching this line makes endTransaction commit; an SQLException thrown earlier
			// rolls back the delete and every insert, and other runtime exceptions propagate after
			// the same rollback.
			db.setTransactionSuccessful();
		} catch (SQLException ex) {
			rs = 0L;
			ex.printStackTrace();
		} finally {
			if (inTransaction) {
				db.endTransaction();
			}
			if (db != null) {
				db.close();
			}
			if (dbManager != null) {
				dbManager.close();
			}
		}
		// For example, if the last of three inserts returns -1, this gives false even though the
		// first two rows are committed.
		return rs > 0 ? true : false;
	}
}
