/*
 * Stores and reads business-guide menu articles in the businessguide table and version records in
 * versionData, all through the shared DatabaseHelper. Every method is synchronized on the instance
 * and opens its own database handle, then in finally closes both that handle and the helper, so no
 * connection is held between calls. Errors are printed rather than thrown, so callers get an empty
 * list or an unchanged table on failure. In the transactional writes, an exception before
 * setTransactionSuccessful rolls back the article and version changes together.
 */
package com.talvirio.trafficpolice.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.BusinessGuideArticleInfo;
import com.talvirio.trafficpolice.model.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class ArticleDatabase {
	
	private DatabaseHelper dbHelper = null;
	public ArticleDatabase(Context context)
	{
		dbHelper = DatabaseHelper.getInstance(context);
	}
	
	/**
	 * Returns the children of parent pid at menu level level; columns are read by position, so the
	 * select * column order must be id, parentId, title, content, menuLevel, flag, iconUrl, type.
	 * A non-numeric value in a parsed column throws inside the loop and the articles read so far
	 * are returned.
	 */
	public synchronized ArrayList<BusinessGuideArticleInfo> queryArticles(String pid,String level)
	{
		ArrayList<BusinessGuideArticleInfo> articles = new ArrayList<BusinessGuideArticleInfo>();
		SQLiteDatabase dbR = null;
		Cursor cursor = null;
		try
		{
			dbR = dbHelper.getReadableDatabase();
			cursor =dbR.rawQuery("select * from businessguide where parentId=? and menuLevel=?", new String[]{pid,level});
			while(cursor.moveToNext())
			{
				BusinessGuideArticleInfo article = new BusinessGuideArticleInfo();
				article.setId(Long.parseLong(cursor.getString(0)));
				article.setParentId(Integer.parseInt(cursor.getString(1)));
				article.setTitle(cursor.getString(2));
				article.setContent(cursor.getString(3));
				article.setMeunLevel(Integer.parseInt(cursor.getString(4)));
				article.setFlag(Integer.parseInt(cursor.getString(5)));
				article.setIconUrl(cursor.getString(6));
				article.setType(Integer.parseInt(cursor.getString(7)));
				articles.add(article);
			}
			
			cursor.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(cursor!=null)
			{
				cursor.close();
			}
			if(dbR!=null)
			{
				dbR.close();
			}
			if(dbHelper!=null)
			{
				dbHelper.close();
			}
		}
		return articles;
	}
	
	/**
	 * 
	 * @param articles
	 * @param vInfo
	 * @param isUpdateMenu 0 save 1 update
	 */
	public synchronized void saveArticles(List<BusinessGuideArticleInfo> articles,VersionInfo vInfo,int isUpdateMenu)
	{
		// Replaces the whole table: all existing rows are deleted before the given articles are
		// inserted, so an empty list clears it. isUpdateMenu 0 inserts a new versionData row; 1
		// updates the row with the same updateType.
		SQLiteDatabase dbW = null;
		try
		{
			dbW = dbHelper.getWritableDatabase();
			dbW.beginTransaction();
			dbW.delete("businessguide", null, null);
			for(BusinessGuideArticleInfo article:articles)
			{
				ContentValues values = new ContentValues();
				// id and parentId are stored as text by string concatenation; queryArticles parses
				// them back with Long.parseLong and Integer.parseInt.
				values.put("id", article.getId()+"");
				values.put("parentId", article.getParentId()+"");
				values.put("title", article.getTitle());
				values.put("content", article.getContent());
				values.put("menuLevel", article.getMeunLevel());
				values.put("flag", article.getFlag());
				values.put("type", article.getType());
				values.put("iconUrl", article.getIconUrl());
				dbW.insert("businessguide", null, values);
			}
			
			if(vInfo!=null)
			{
				// Only 0 and 1 are handled; any other value skips the version write while the
				// article replacement still commits.
				switch (isUpdateMenu) {
					case 0:
						ContentValues values	= new ContentValues();
						values.put("updateType", vInfo.getUpdateType()+"");
						values.put("version_number", vInfo.getVersionNo()+"");
						values.put("updateContent", vInfo.getUpdateContent());
						values.put("downloadUrl", vInfo.getDownloadUrl());
						dbW.insert("versionData", null, values);
						break;
					case 1:
						// Matches on updateType, so it changes every row with that type and
						// changes nothing if no such row exists yet.
						dbW.execSQL("update versionData set "+"version_number=? ,"+"updateContent=? ,"+"downloadUrl=? where updateType=?",
								new Object[]{vInfo.getVersionNo(),vInfo.getUpdateContent(),vInfo.getDownloadUrl(),vInfo.getUpdateType()});
						break;
				}
			}
			
			dbW.setTransactionSuccessful();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(dbW!=null)
			{
				// endTransaction commits only if setTransactionSuccessful was reached; otherwise
				// the delete and inserts are rolled back.
				dbW.endTransaction();
				dbW.close();
			}
			
			if(dbHelper!=null)
			{
				dbHelper.close();
			}
		}
		
	}
	
	/**
	 * Deletes all articles outside any transaction; versionData is left untouched.
	 */
	public synchronized void clearArticles()
	{
		SQLiteDatabase dbW = null;
		try
		{
			dbW = dbHelper.getWritableDatabase();
			String sql = "delete from businessguide";
			dbW.execSQL(sql);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(dbW!=null)
			{
				dbW.close();
			}
			
			if(dbHelper!=null)
			{
				dbHelper.close();
			}
		}
	}
	
	/**
	 * Adds one article without deleting existing rows, and when vInfo is given it only updates,
	 * never inserts, the versionData row for its updateType.
	 */
	public synchronized void saveArticle(BusinessGuideArticleInfo article,VersionInfo vInfo,int isUpdateMenu)
	{
		SQLiteDatabase dbW = null;
		try
		{
			dbW = dbHelper.getWritableDatabase();
			dbW.beginTransaction();
			
			
			ContentValues values = new ContentValues();
			values.put("id", article.getId()+"");
			values.put("parentId", article.getParentId()+"");
			values.put("title", article.getTitle());
			values.put("content", article.getContent());
			values.put("menuLevel", article.getMeunLevel());
			values.put("flag", article.getFlag());
			values.put("type", article.getType());
			values.put("iconUrl", article.getIconUrl());
			dbW.insert("businessguide", null, values);
			
			if(vInfo!=null)
			{
				dbW.execSQL("update versionData set "+"version_number=? ,"+"updateContent=? ,"+"downloadUrl=? where updateType=?",
						new Object[]{vInfo.getVersionNo(),vInfo.getUpdateContent(),vInfo.getDownloadUrl(),vInfo.getUpdateType()});
			}
			
			dbW.setTransactionSuccessful();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if(dbW!=null)
			{
				dbW.endTransaction();
				dbW.close();
			}
			
			if(dbHelper!=null)
			{
				dbHelper.close();
			}
		}
		
	}
	

}
