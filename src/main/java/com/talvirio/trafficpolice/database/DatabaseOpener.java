/*
 * Installs a database bundled as the raw resource database by copying it to database.db in the
 * app's data directory and opening it there. Each openDatabase call deletes any existing copy
 * first, so changes written to the file are lost on the next open. closeDatabase needs a prior
 * openDatabase that returned a database, since db stays null otherwise.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.trafficpolice.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseOpener{
	
	/**
	 * The app's own data folder, e.g. "/data/data/com.talvirio.trafficpolice" on a device.
	 */
	private final String dbDirectory;
	/**
	 * Copy buffer size in bytes; a new buffer is allocated on each copy.
	 */
	private final int bufferSize = 400000;
	private SQLiteDatabase db;
	private Context context;
	
	public DatabaseOpener(Context context)
	{
		this.context = context;
		this.dbDirectory = context.getApplicationInfo().dataDir;
	}
	
	public void deleteDatabaseFile()
	{
		File file = new File(dbDirectory+"/"+"database.db");
		if(file.exists())
		{	file.delete();
		}
	}
	
	
	public SQLiteDatabase openDatabase(){
		db = copyAndOpen(dbDirectory+"/"+"database.db");
		return db;
	}
	
	public void closeDatabase(){
		db.close();
	}
	
	/**
	 * 用资源文件中的数据库覆盖并打开
	 * @param dbName 要创建、打开的数据库文件路径
	 * @return 用于操作数据的类 SQLiteDatabase
	 */
	private SQLiteDatabase copyAndOpen(String dbName){
		
		// Stays null and is returned as null when the copy fails with an I/O error, because both
		// handlers only log.
		SQLiteDatabase database = null;
		try {
			File dbnamess=new File(dbName);
			if(dbnamess.exists())
				dbnamess.delete();
			// True after the delete above unless deletion failed, in which case the old file is
			// opened unchanged.
			if(!new File(dbName).exists()){
				InputStream is = this.context.getResources().openRawResource(R.raw.database);
				try {
					FileOutputStream fos = new FileOutputStream(dbName);
					try {
						byte[] buffer = new byte[bufferSize];
						int count = 0;
						// Copies until read signals end of stream; the inner finally blocks close
						// the output and then the input even if a write fails.
						while((count = is.read(buffer)) > 0){
							fos.write(buffer,0,count);
						}
					} finally {
						fos.close();
					}
				} finally {
					is.close();
				}
			}
		
			database = SQLiteDatabase.openOrCreateDatabase(dbName, null);
			
		} catch (FileNotFoundException e) {
			Log.e("Database","File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database","IO exception");
			e.printStackTrace();
		}
		return database;
	}
}
