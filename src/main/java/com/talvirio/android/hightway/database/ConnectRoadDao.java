/*
 * Stores rows of start, end and exchange-road codes per region in t_connect_road and reads them
 * back by road code. Each public method opens the helper's database, does its work, and closes
 * both the database and the helper before returning, so no connection stays open between calls.
 * The database and cursor fields are reused by every method, and the synchronized modifiers keep
 * one method at a time using them on a given instance.
 */
package com.talvirio.android.hightway.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.android.hightway.model.ModelConnectHightway;

import java.util.ArrayList;
import java.util.List;

public class ConnectRoadDao {

	private AppDataDbHelper dbHelper = null;
	private SQLiteDatabase database = null;
	private Cursor cursor = null;

	private Context context = null;

	private static ConnectRoadDao instance = null;

	/**
	 * Building the table at construction lets any instance save or query at once; opening the
	 * writable database here also makes the helper create its own table when the file is new.
	 */
	public ConnectRoadDao(Context context) {
		dbHelper = new AppDataDbHelper(context);
		this.context = context;
		// 创建表
		this.createTable();

	}

	/**
	 * Only the first call's context is kept for the life of the process; later arguments are
	 * ignored.
	 */
	public static synchronized ConnectRoadDao getInstance(Context context) {
		if (instance == null) {
			synchronized (ConnectRoadDao.class) {
				if (instance == null) {
					instance = new ConnectRoadDao(context);
				}
			}
		}
		return instance;
	}

	// 创建表格 t_connect_road
	public synchronized void createTable() {

		StringBuilder sql = new StringBuilder();
		// 创建存储传递参数model的表
		sql.append("CREATE TABLE IF NOT EXISTS ");
		sql.append("t_connect_road").append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sql.append("startCode").append(" VARCHAR(15),");// 入口
		sql.append("endCode").append(" VARCHAR(15),"); // 出口
		sql.append("exchangeRoadCode").append(" VARCHAR(20),");// 连接高速
		sql.append("reginId").append(" VARCHAR(10),");// 地区ID
		sql.append("direction").append(" INTEGER,"); // 方向
		sql.append("ExchangeRoadName").append(" VARCHAR(20),");// 连接高速名称
		sql.append("roadCode").append(" VARCHAR(11))");
		Log.i("hightway_sql_list", sql.toString());
		database = dbHelper.getWritableDatabase();

		// A failing CREATE statement is only printed, so construction still succeeds and later
		// calls fail at their own SQL.
		try {
			database.execSQL(sql.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		database.close();
	}

	// 保存连接道路
	public synchronized boolean saveConnectRoads(
			List<ModelConnectHightway> roads, String regionId) {
		long id = 0;
		try {
			// The region's old rows are deleted inside the same transaction as the inserts, so on
			// success the list fully replaces them and on rollback nothing changes; a null
			// regionId becomes the text "null".
			database = dbHelper.getWritableDatabase();
			// 设置事务标志为开始
			database.beginTransaction();
			database.delete("t_connect_road", "reginId=?",
					new String[] { regionId + "" });
			for (ModelConnectHightway road : roads) {
				ContentValues values = new ContentValues();
				values.put("startCode", road.getStartCode());
				values.put("endCode", road.getEndCode());
				values.put("exchangeRoadCode", road.getExchangeRoadCode());
				values.put("roadCode", road.getRoadCode());
				values.put("reginId", regionId);
				values.put("direction", road.getDirection());
				values.put("ExchangeRoadName", road.getExchangeRoadName());
				// id keeps only the last insert's result; insert reports a failed row as -1
				// instead of throwing, so an earlier failed row does not change the outcome.
				id = database.insert("t_connect_road", null, values);

			}
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			id = 0;
		} catch (Throwable e) {
			// 其他错误忽略，事务回滚，不保留已插入的结果
			id = 0;
		} finally {
			// 关闭事务结束标志
			if (database != null && database.isOpen() && database.inTransaction()) {
				database.endTransaction();
			}
		}

		if (database != null) {
			database.close();
		}
		if (dbHelper != null) {
			dbHelper.close();
		}
		// True only when the last insert got a positive row id; an empty list commits the delete
		// yet returns false because id stays 0.
		if (id > 0) {
			return true;
		} else {
			return false;
		}

	}

	public synchronized List<ModelConnectHightway> queryByRoadCode(
			String roadcode) {
		List<ModelConnectHightway> roads = new ArrayList<ModelConnectHightway>();

		try {
			database = dbHelper.getReadableDatabase();
			String sql = "select * from t_connect_road where roadCode=?";
			cursor = database.rawQuery(sql, new String[] { roadcode });
			// An empty result leaves the list empty, so callers never receive null.
			int rows = cursor.getCount();
			if (rows > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < rows; i++) {
					ModelConnectHightway chr = new ModelConnectHightway();
					chr.setStartCode(cursor.getString(cursor
							.getColumnIndex("startCode")));
					chr.setEndCode(cursor.getString(cursor
							.getColumnIndex("endCode")));
					chr.setExchangeRoadCode(cursor.getString(cursor
							.getColumnIndex("exchangeRoadCode")));
					chr.setRoadCode(cursor.getString(cursor
							.getColumnIndex("roadCode")));

					// direction is read as a string and parsed; a NULL value makes parseInt throw,
					// the catch below ends the loop, and the rows read so far are returned.
					String direction = cursor.getString(cursor
							.getColumnIndex("direction"));
					chr.setDirection(Integer.parseInt(direction));

					chr.setExchangeRoadName(cursor.getString(cursor
							.getColumnIndex("ExchangeRoadName")));

					roads.add(chr);
					cursor.moveToNext();

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			// 其他错误忽略
		}

		if (cursor != null) {
			cursor.close();
		}
		if (database != null) {
			database.close();
		}
		if (dbHelper != null) {
			dbHelper.close();
		}
		return roads;
	}

}
