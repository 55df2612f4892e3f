/*
 * Manages the app's SQLite database file: on first creation it builds only YUEXINGZHE_APPDATA_TB,
 * and a version upgrade rebuilds that one table from scratch.
 */
package com.talvirio.android.hightway.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens database "talvirio_yuexingzhe_hightway" at version 1. The DAOs create their own tables
 * in it at runtime.
 */
public class AppDataDbHelper extends SQLiteOpenHelper {

	public AppDataDbHelper(Context context) {
		this(context, "talvirio_yuexingzhe_hightway", null, 1);

	}

	public AppDataDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE IF NOT EXISTS ");
		// Phone numbers and dates are kept as text so leading zeros survive; SQLite does not
		// enforce the VARCHAR lengths.
		sql.append("YUEXINGZHE_APPDATA_TB").append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sql.append("APPDATA_TEL").append(" VARCHAR(11),");// 电话号码
		sql.append("APPDATA_PROVIDER").append(" INT,"); // 运营商ID
		sql.append("APPDATA_APP_ID").append(" INT,");// 应用平台ID
		sql.append("APPDATA_ACTIVE_DATE").append(" VARCHAR(8),");// 激活日期
		sql.append("APPDATA_EXPIRE_DATE").append(" VARCHAR(8),");// 到期日期
		sql.append("APPDATA_4S_TEL").append(" VARCHAR(11))");// 4S店电话
		db.execSQL(sql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version bump discards every stored row of this table, while tables created by other
		// code are left as they are.
		db.execSQL("DROP TABLE IF EXISTS YUEXINGZHE_APPDATA_TB");
		onCreate(db);

	}

}
