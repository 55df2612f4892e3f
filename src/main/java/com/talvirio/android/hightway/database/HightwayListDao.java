/*
 * Stores highway list entries per region in t_hightwaylist and offers three lookups: the first
 * match for a road code, every row of a region, and a substring search on the name. Like
 * ConnectRoadDao, it builds its table in the constructor, and each call opens the database, works,
 * then closes the database and the helper before returning. A save replaces a region's rows in one
 * transaction, which the region lookup reads back. The database and cursor fields are shared
 * across methods, and synchronized keeps one method at a time on an instance using them.
 */
package com.talvirio.android.hightway.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.android.hightway.model.modelHightwayforJson;

import java.util.ArrayList;
import java.util.List;

public class HightwayListDao {

	private AppDataDbHelper dbHelper = null;
	private SQLiteDatabase database = null;
	private Cursor cursor = null;

	private Context context = null;

	private static HightwayListDao instance = null;

	public HightwayListDao(Context context) {
		dbHelper = new AppDataDbHelper(context);
		this.context = context;
		// 创建表
		this.createTable();

	}

	/**
	 * Only the first call's context is used; later arguments are ignored.
	 */
	public static synchronized HightwayListDao getInstance(Context context) {
		if (instance == null) {
			synchronized (HightwayListDao.class) {
				if (instance == null) {
					instance = new HightwayListDao(context);
				}
			}
		}
		return instance;
	}

	// 创建表格
	public synchronized void createTable() {

		StringBuilder sql = new StringBuilder();
		// 创建存储传递参数model的表
		sql.append("CREATE TABLE IF NOT EXISTS ");
		sql.append("t_hightwaylist").append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sql.append("roadcode").append(" INTEGER,"); // 道路公里码
		sql.append("road_name").append(" VARCHAR(11),");// 道路名称
		sql.append("image_url").append(" VARCHAR(100),");// 地图路径
		sql.append("reginId").append(" INTEGER,");// 地区id
		sql.append("area").append(" INTEGER,"); // 区域码
		sql.append("startEnd").append(" VARCHAR(30))");// 路段名称
		Log.i("hightway_sql_list", sql.toString());
		database = dbHelper.getWritableDatabase();

		// An error here is printed and swallowed, so construction never fails on the CREATE
		// statement.
		try {
			database.execSQL(sql.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		database.close();
	}

	// 保存高速公路列表
	public synchronized boolean saveHightways(List<modelHightwayforJson> list, String regionId) {
		long id = 0;
		try {
			database = dbHelper.getWritableDatabase();
			// 设置事务标志为开始
			database.beginTransaction();
			
			// 删除该地区的高速公路信息，方便更新
			database.delete("t_hightwaylist", "reginId=?",
					new String[] { regionId + "" });
			
			// The region's old rows were removed in this same transaction, so a failure anywhere
			// rolls the delete back as well and the previous list survives.
			for (modelHightwayforJson hightway : list) {
				ContentValues values = new ContentValues();
				values.put("roadcode", hightway.getRoadCode());
				values.put("road_name", hightway.getRoadName());
				values.put("image_url", hightway.getPic());
				values.put("startEnd", hightway.getStartEnd());
				values.put("area", hightway.getArea());
				// regionId goes in as text, but the INTEGER column affinity stores a numeric
				// string as an integer, so the numeric comparison in queryByRegionId matches it.
				values.put("reginId", regionId);
				id = database.insert("t_hightwaylist", null, values);

			}
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			id = 0;
		} catch (Throwable e) {
			// 其他错误同样视为失败，事务已回滚
			e.printStackTrace();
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
		// Only the last insert's id decides the result: an empty list commits the delete but
		// returns false, and a failed row shows up as -1 rather than an exception.
		if (id > 0) {
			return true;
		} else {
			return false;
		}

	}

	public synchronized modelHightwayforJson queryByRoadCode(String roadcode) {
		modelHightwayforJson h_model = null;

		try {
			database = dbHelper.getReadableDatabase();
			String sql = "select * from t_hightwaylist where roadcode =?";
			cursor = database.rawQuery(sql, new String[] { roadcode });
			int row = cursor.getCount();
			// Only the first matching row is mapped and further matches are ignored; null is
			// returned when nothing matches or the query throws.
			if (row > 0) {

				cursor.moveToFirst();
				h_model = new modelHightwayforJson();
				h_model.setRoadCode(cursor.getInt(cursor
						.getColumnIndex("roadcode")));
				h_model.setRoadName(cursor.getString(cursor
						.getColumnIndex("road_name")));
				h_model.setArea(cursor.getInt(cursor
						.getColumnIndex("area")));
				h_model.setPic(cursor.getString(cursor
						.getColumnIndex("image_url")));
				h_model.setStartEnd(cursor.getString(cursor
						.getColumnIndex("startEnd")));

				cursor.moveToNext();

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

		return h_model;
	}

	public synchronized List<modelHightwayforJson> queryByRegionId(
			int regionId) {
		List<modelHightwayforJson> models = new ArrayList<modelHightwayforJson>();

		try {
			database = dbHelper.getReadableDatabase();
			// regionId is an int, so the concatenation yields only an optional minus sign and
			// digits, e.g. 12 gives where reginId=12.
			String sql = "select * from t_hightwaylist where reginId="
					+ String.valueOf(regionId);
			cursor = database.rawQuery(sql, null);
			int rows = cursor.getCount();
			if (rows > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < rows; i++) {
					modelHightwayforJson hightway = new modelHightwayforJson();
					hightway.setRoadCode(cursor.getInt(cursor
							.getColumnIndex("roadcode")));
					hightway.setRoadName(cursor.getString(cursor
							.getColumnIndex("road_name")));
					hightway.setArea(cursor.getInt(cursor.getColumnIndex("area")));
					hightway.setPic(cursor.getString(cursor
							.getColumnIndex("image_url")));
					hightway.setStartEnd(cursor.getString(cursor.getColumnIndex("startEnd")));
						
					models.add(hightway);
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
		return models;
	}

	/**
	 * 根据输入的高速公路名称搜索
	 */
	public synchronized List<modelHightwayforJson> searchByRoadName(String roadName) {
		List<modelHightwayforJson> models = new ArrayList<modelHightwayforJson>();

		try {
			database = dbHelper.getReadableDatabase();
			String sql = "select * from t_hightwaylist where road_name like ? ;";
			Log.i("sql", sql);
			// The term is wrapped in % on both sides for a substring match; % or _ in the input
			// act as wildcards, ASCII letters match regardless of case under SQLite's default
			// LIKE, and empty input matches every row with a non-null name.
			cursor = database.rawQuery(sql, new String[] { "%" + roadName + "%" });
			int rows = cursor.getCount();
			if (rows > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < rows; i++) {
					modelHightwayforJson hightway = new modelHightwayforJson();
					hightway.setRoadCode(cursor.getInt(cursor
							.getColumnIndex("roadcode")));
					hightway.setRoadName(cursor.getString(cursor
							.getColumnIndex("road_name")));
					hightway.setArea(cursor.getInt(cursor.getColumnIndex("area")));

					hightway.setPic(cursor.getString(cursor.getColumnIndex("image_url")));
					hightway.setStartEnd(cursor.getString(cursor.getColumnIndex("startEnd")));
					
					models.add(hightway);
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
		return models;
	}

}
