/*
 * Opens apply_data.db at version 2, holding the date_time table and the contacts_address table. A
 * new database gets both tables inside one transaction. A database stored at version 1 only gains
 * contacts_address on upgrade, so its existing date_time rows stay.
 */
package com.talvirio.trafficpolice.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/** 
 * 教练场预约时间数据库              
 *
 */
public class ApplyDateDatabases extends SQLiteOpenHelper{
	public static final String DATE_TIME = "date_time";//教练场申请时间表
	public static final String Contacts_ADDRESS = "contacts_address";//常用联系地址表地址表
	
	private static String DATABASES_NAME = "apply_data.db";// 数据库名字
	private static int DATABASES_VERSION = 2;// 数据库版本号
	
	public ApplyDateDatabases(Context context) {
		super(context, DATABASES_NAME, null, DATABASES_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Both CREATE statements run in one transaction, so they are committed together at
		// setTransactionSuccessful and endTransaction.
		db.beginTransaction();
		//教练场申请时间
		StringBuilder sb = new StringBuilder();
		sb.setLength(0);
		sb.append(" CREATE TABLE IF NOT EXISTS ");
		sb.append(DATE_TIME);
		sb.append("(");
		sb.append("_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
		sb.append("sldw NVARCHAR DEFAULT NULL,");
		sb.append("wsyyrq NVARCHAR DEFAULT NULL,");
		sb.append("wsyysj NVARCHAR DEFAULT NULL,");
		// When an insert leaves addtime out, it is filled with the device's local time at that
		// moment.
		sb.append("addtime DATETIME  default (datetime('now','localtime'))");
		sb.append(");");
		db.execSQL(sb.toString());
		sb.setLength(0);
		
		//常用联系地址
		createContactsTabSQL(db);
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	//创建(增加) --――常用联系地址 功能
	private void createContactsTabSQL(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.setLength(0);
		sb.append(" CREATE TABLE IF NOT EXISTS ");
		sb.append(Contacts_ADDRESS);
		sb.append("(");
		sb.append("_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
		sb.append("name NVARCHAR DEFAULT NULL,");
		sb.append("address NVARCHAR DEFAULT NULL,");
		sb.append("zipcode NVARCHAR DEFAULT NULL,");
		sb.append("addtime DATETIME  default (datetime('now','localtime'))");
		sb.append(");");
		db.execSQL(sb.toString());
		sb.setLength(0);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("ApplyDateDatabases", oldVersion+"==newVersion="+newVersion);
		// Only an upgrade from version 1 does anything. IF NOT EXISTS keeps it harmless when
		// contacts_address is already there.
		if (oldVersion == 1) {
			createContactsTabSQL(db);
		}
	}
	
}
