/*
 * Reads chapter directory entries for one test type from the directory table through the shared
 * DatabaseHelper, closing the database and the helper after each query.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ChapterDirInfo;

import java.util.ArrayList;
import java.util.List;

public class ChapterDirectoryDao {
	
	DatabaseHelper dbHelper = null;
	public ChapterDirectoryDao(Context ccontext)
	{
		this.dbHelper = DatabaseHelper.getInstance(ccontext);
	}
	
	/**
	 * Maps columns id, chapter and test_type in that order; on any exception the error is printed
	 * and the entries read so far are returned.
	 */
	public synchronized List<ChapterDirInfo> queryChapters(String testType)
	{
		List<ChapterDirInfo> chapterDirInfoList = new ArrayList<ChapterDirInfo>();
		SQLiteDatabase dbR = null;
		try
		{
			dbR = dbHelper.getReadableDatabase();
			Cursor cursor =dbR.rawQuery("select id,chapter,test_type from directory where test_type=?", new String[]{testType});
			while(cursor.moveToNext())
			{
				ChapterDirInfo chapterDirInfo = new ChapterDirInfo();
				chapterDirInfo.setId(cursor.getInt(0));
				chapterDirInfo.setChapter(cursor.getString(1));
				chapterDirInfo.setType(cursor.getInt(2));
				chapterDirInfoList.add(chapterDirInfo);
			}
			cursor.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(dbR!=null)
			{
				dbR.close();
			}
			if(dbHelper!=null)
			{
				dbHelper.close();
			}
		}
		return chapterDirInfoList;
	}

}
