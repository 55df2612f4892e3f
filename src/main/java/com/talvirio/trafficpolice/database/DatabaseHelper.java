/*
 * Manages the single SQLiteOpenHelper for traffic_police.db. On first construction it copies the
 * database bundled as a raw resource into the app's database path, before SQLiteOpenHelper opens
 * the file. onCreate then adds any of its five tables that are still missing, and onUpgrade drops
 * all five and calls onCreate again. The DAOs get the helper through getInstance, and each one
 * closes it after every call.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talvirio.trafficpolice.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper
  extends SQLiteOpenHelper
{
	
  /**
   * One shared instance; it keeps the Context from the first getInstance call.
   */
  static DatabaseHelper instance = null;
  private Context context;
  /**
   * The copy is done in chunks of 400,000 bytes.
   */
  private final int bufferSize = 400000;
  
  
  private DatabaseHelper(Context context)
  {
	  // Version 1: onUpgrade runs only when an installed database has a lower version than the
	  // number passed here.
	  super(context, "traffic_police.db", null, 1);
	  this.context = context;
	  File dbFile = context.getDatabasePath("traffic_police.db");
	  // The copy happens only when no database file exists yet, so a database already on the
	  // device is never overwritten from here.
	  if (!dbFile.exists()) {
		  // The database directory may not exist on a fresh install, and the output stream would
		  // fail to open without it.
		  dbFile.getParentFile().mkdirs();
		  copyBundledDatabase(context, dbFile.getPath());
	  }
  }
  
  /**
   * Synchronized so two threads cannot each build a helper and both run the copy; a later call's
   * Context is ignored.
   */
  public static synchronized DatabaseHelper getInstance(Context context)
  {
    if (instance == null) {
      instance = new DatabaseHelper(context);
    }
    return instance;
  }
  
  /**
   * The bundled raw resource is copied to the database path in the constructor, before the file is
   * opened. Every table uses IF NOT EXISTS, so tables already in the bundled copy are kept and
   * missing ones are added empty.
   */
  @Override
  public void onCreate(SQLiteDatabase db)
  {
	  
	  // Only logs the path; SQLiteOpenHelper calls onCreate while the stored version is still 0.
	  if (db.getVersion() == 0){
		  Log.i("","onCreate--------------数据库地址："+db.getPath()+" -- "+db.getVersion());
	  }
	  
	// VersionDao reads these columns by position, so they must stay in this order.
	db.execSQL("create table IF NOT EXISTS " 
	    		+ "versionData" + " (" 
	    		+ "_id" + " INTEGER PRIMARY KEY, "
	    		+ "updateType" + " long, "
	    		+ "version_number" + " long, "
	    		+ "updateContent" + " varchar, "
	    		+ "downloadUrl" + " varchar "
	    		+ ")");
	    
	db.execSQL("create table IF NOT EXISTS " 
	    		+ "directory" + " (" 
	    		+ "_id" + " INTEGER PRIMARY KEY, "
	    		+ "id" + " INTEGER, "
	    		+ "chapter" + " varchar, "
	    		+ "test_type" + " INTEGER "
	    		+ ")");
	    
	db.execSQL("create table IF NOT EXISTS " 
	    		+ "questions" + " (" 
	    		+ "_id" + " INTEGER PRIMARY KEY, "
	    		+ "id" + " INTEGER,"
	    		+ "title" + " varchar," 
	    		+ "option_A" + " varchar,"
	    		+ "option_B" + " varchar,"
	    		+ "option_C" + " varchar,"
	    		+ "option_D" + " varchar,"
	    		+ "answer" + " TEXT," 
	    		+ "answerExplain" + " TEXT,"
	    		+ "imgUrl" + " TEXT,"
	    		+ "topic_type" + " varchar,"
	    		+ "test_type" + " varchar,"
	    		+ "chapter_id" + " varchar "
	    		+ ")");
    // SpeedRoadDao reads and writes these columns by name and filters by regionId.
    db.execSQL("create table IF NOT EXISTS " + "speed_road" + " ("
            + "_id INTEGER PRIMARY KEY, "
            + "hasSA" + " INTEGER,"
            + "roadId" + " INTEGER,"
            + "roadCode" + " varchar(200),"
            + "roadName" + " varchar(200),"
            
            + "roStatus" + " INTEGER,"
            + "eventType" + " varchar(200),"
            + "roadPic" + " varchar(200),"
            + "roadDesc" + " varchar(200),"

            + "startCity" + " varchar(200),"
            + "endCity" + " varchar(200),"
            + "roadNumber" + " varchar(200),"
            + "startNodeName" + " varchar(200),"
            + "endNodeName" + " varchar(200),"
            
            + "regionId" + " INTEGER" 
            + ")");
    
    
    
    // No primary key is declared here, so rows are told apart only by SQLite's implicit rowid.
    db.execSQL("create table IF NOT EXISTS " + "businessguide" + " ("
            + "id" + " nvarchar,"
            + "parentId" + " nvarchar,"
            + "title" + " nvarchar,"
            + "content" + " nvarchar,"
            + "menuLevel" + " nvarchar,"
            + "flag" + " nvarchar,"
            		
            + "iconUrl" + " nvarchar,"
            + "type" + " nvarchar"
            + ")");
  }
  
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // The five tables are dropped and recreated empty, so none of their rows survive an upgrade.
    db.execSQL("DROP TABLE IF EXISTS  " + "versionData");
	db.execSQL("DROP TABLE IF EXISTS  " + "directory");
	db.execSQL("DROP TABLE IF EXISTS  " + "questions");
	db.execSQL("DROP TABLE IF EXISTS  " + "speed_road");
	db.execSQL("DROP TABLE IF EXISTS  " + "businessguide");
    // Reusing onCreate keeps the upgraded schema the same as a fresh one.
    onCreate(db);
  }
  
  private void copyBundledDatabase(Context context,String outPath)
  {
      try {  
    	  File file = new File(outPath);
          // Any existing file is deleted first; the constructor only calls this when none exists.
          if (file.exists()) {    
	          file.delete();  
          }  
    	  
          File f = new File(outPath);  
          if (!f.exists()) { 
        	  Log.i("", " 共用数据库＊＊＊＊＊＊＊＊＊－－－－－"+outPath); 
              InputStream is = context.getResources().openRawResource(R.raw.traffic_police);  
              try {
                  FileOutputStream fos = new FileOutputStream(outPath);  
                  try {
                      byte[] buffer = new byte[bufferSize];  
                      int count;  
                      // read returns -1 at the end of the stream, which ends the loop; each write
                      // copies only the count bytes actually read.
                      while ((count = is.read(buffer)) > 0) {  
                          fos.write(buffer, 0, count);  
                      }  
                  } finally {
                      // The nested finally blocks close the output and then the input, even if a
                      // read or write throws.
                      fos.close();  
                  }
              } finally {
                  is.close();  
              }
          }  
      } catch (FileNotFoundException e) {  
          Log.e("Database", "File not found");  
          e.printStackTrace();  
      } catch (IOException e) {  
          Log.e("Database", "IO exception");  
          e.printStackTrace();  
      }  
  }
  
}
