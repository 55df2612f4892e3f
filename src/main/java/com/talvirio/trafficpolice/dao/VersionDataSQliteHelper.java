/*
 * Keeps one shared SQLiteOpenHelper for traffic_police.db. When that file is missing on first
 * construction, it fills it with a copy of the bundled raw resource before SQLiteOpenHelper ever
 * opens it. onCreate then adds five tables with IF NOT EXISTS, so any table already in the copied
 * file is kept along with its rows. onUpgrade drops those five tables and rebuilds them empty.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talvirio.trafficpolice.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 该类为一个SQLiteOpenHelper的子类 用于创建一个数据库
 * */
public class VersionDataSQliteHelper extends SQLiteOpenHelper{

	public static  final String DB_NAME = "database.db";
	/**
	 * Size in bytes of the copy buffer; each read moves at most 400000 bytes, and a larger
	 * resource simply takes several passes of the loop.
	 */
	private final int BUFFER_SIZE = 400000;
	private  Context context;

	/**
	 * Copies the bundled raw database before the file is first opened. Reached only through
	 * getVersionDataSQliteHelper.
	 */
	private VersionDataSQliteHelper(Context context) {
		// The super constructor only records the name and version and does not open the file, so
		// the copy below still lands before the first getWritableDatabase or getReadableDatabase.
		super(context,"traffic_police.db", null, 1);
		this.context = context;
		// This is the same path the helper will open, so the copied file becomes the database the
		// helper uses.
		File dbFile = context.getDatabasePath("traffic_police.db");
		if (!dbFile.exists()) {
			// The databases directory may not exist yet on a fresh install, and FileOutputStream
			// would then fail with FileNotFoundException.
			dbFile.getParentFile().mkdirs();
			openDatabase(context, dbFile.getPath());
		}
	}
	/**
	 * context stays null and no bundled copy is made, so instances built this way start with the
	 * empty tables of onCreate.
	 */
	private VersionDataSQliteHelper(Context context,String name,CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	/**
	 * Shared instance; only the context from the first call is kept, and later contexts are
	 * ignored.
	 */
	static VersionDataSQliteHelper dbHelper = null;
	/**
	 * synchronized so two threads calling at once cannot both build a helper and both run the
	 * copy.
	 */
	public static synchronized VersionDataSQliteHelper getVersionDataSQliteHelper(Context context) {
		if (dbHelper == null) {
			dbHelper = new VersionDataSQliteHelper(context);
		}
		return dbHelper;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// A database that has just been created reports version 0. The copy of R.raw.traffic_police
		// is made in the constructor, before the file is opened.
		if (db.getVersion() == 0) {
			Log.i("", "onCreate--------------数据库地址："+db.getPath()+" -- "+db.getVersion());
		}
		// IF NOT EXISTS lets these statements run over a copied file that already has the tables
		// without failing or clearing them.
		db.execSQL("create table IF NOT EXISTS versionData (_id INTEGER PRIMARY KEY, updateType long, version_number long, updateContent varchar, downloadUrl varchar )");
		
		db.execSQL("create table IF NOT EXISTS directory (_id INTEGER PRIMARY KEY, id INTEGER, chapter varchar, test_type INTEGER )");
		db.execSQL("create table IF NOT EXISTS questions (_id INTEGER PRIMARY KEY, id INTEGER,title varchar,option_A varchar,option_B varchar,option_C varchar,option_D varchar,answer TEXT,answerExplain TEXT,imgUrl TEXT,topic_type varchar,test_type varchar,chapter_id varchar )");
		db.execSQL("create table IF NOT EXISTS speed_road (_id INTEGER PRIMARY KEY, hasSA INTEGER,roadId INTEGER,roadCode varchar(200),roadName varchar(200),roStatus INTEGER,eventType varchar(200),roadPic varchar(200),roadDesc varchar(200),startCity varchar(200),endCity varchar(200),roadNumber varchar(200),startNodeName varchar(200),endNodeName varchar(200),regionId INTEGER)");
		db.execSQL("create table IF NOT EXISTS businessguide (id nvarchar,parentId nvarchar,title nvarchar,content nvarchar,menuLevel nvarchar,flag nvarchar,iconUrl nvarchar,type nvarchar)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops all five tables and calls onCreate, so every stored row, copied ones included,
			// is lost and the tables come back empty.
			String sql = "DROP TABLE IF EXISTS  versionData";
			db.execSQL(sql);
			String sqlDirectory = "DROP TABLE IF EXISTS  directory";
			db.execSQL(sqlDirectory);
			String sqlQuestions = "DROP TABLE IF EXISTS  questions";
			db.execSQL(sqlQuestions);
			String sqlSPEED_ROAD = "DROP TABLE IF EXISTS  speed_road";
			db.execSQL(sqlSPEED_ROAD);
			String sqlBG = "DROP TABLE IF EXISTS  businessguide";
			db.execSQL(sqlBG);
			onCreate(db);
			
	}
	
	/** 
     *  
     * 第一次打开程序复制数据库   
     *   
     */  
    private void openDatabase(Context context, String dbfile) {  
        // Failures are logged and swallowed, so the helper is still built; without a copy,
        // onCreate makes the tables in a new file.
        try {  
            // 判断文件存在存在就删除掉  
            File tempFile = new java.io.File(dbfile);  
            if (tempFile.exists()) {  
                tempFile.delete();  
            }  
            // 如果不存在目标文件  
            if (!new File(dbfile).exists()) {  
            	Log.i("", " 共用数据库＊＊＊＊＊＊＊＊＊－－－－－"+dbfile);
                InputStream is = context.getResources().openRawResource(R.raw.traffic_police);  
                try {
                    FileOutputStream fos = new FileOutputStream(dbfile);  
                    try {
                        byte[] buffer = new byte[BUFFER_SIZE];  
                        int count = 0;  
                        // read returns -1 at the end of the stream, which ends the loop; each pass
                        // writes exactly the count of bytes just read.
                        while ((count = is.read(buffer)) > 0) {  
                            fos.write(buffer, 0, count);  
                        }  
                    } finally {
                        // Closing in finally releases the output file even if a write throws; the
                        // input stream is then closed by the outer finally.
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
