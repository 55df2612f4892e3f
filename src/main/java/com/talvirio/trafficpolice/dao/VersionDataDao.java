/*
 * Stores and reads app update records in the versionData table through the helper returned by
 * VersionDataSQliteHelper's factory. Each synchronized method opens a database from that helper,
 * runs its statements and closes both the database and the helper in finally, so no connection
 * stays open between calls. Rows are written by saveQuestions, read back by getData, changed by
 * update, which matches on updateType, and cleared by delete.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.VersionInfo;

import java.util.ArrayList;
import java.util.List;

//版本升级
public class VersionDataDao {
	/**
	 * Shared singleton helper from the factory; it is closed at the end of every method and
	 * reopened by the next getReadableDatabase or getWritableDatabase call.
	 */
	VersionDataSQliteHelper openHelper;

	public VersionDataDao(Context context) {
		openHelper = VersionDataSQliteHelper.getVersionDataSQliteHelper(context);
	}

	/**
	 * 保存
	 */
	public synchronized void saveQuestions(List<VersionInfo> version) {
		SQLiteDatabase db = null;
		try {
			db = openHelper.getWritableDatabase();
			// All inserts run in one transaction, so a failure on any row rolls back the whole
			// batch.
			db.beginTransaction();
			for (VersionInfo versionInfo : version) {
				db.execSQL("insert into versionData(updateType, version_number, updateContent, downloadUrl) values(?,?,?,?)",
						new Object[] { versionInfo.getUpdateType(), versionInfo.getVersionNo(),
						versionInfo.getUpdateContent(), versionInfo.getDownloadUrl() });
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				// endTransaction commits only if setTransactionSuccessful was reached; otherwise
				// every insert of this call is undone.
				db.endTransaction();
				db.close();
			}
			if (openHelper != null){
				openHelper.close();
			}
		}
	}

	/**
	 * 获取数据
	 */
	public synchronized List<VersionInfo> getData() {
		List<VersionInfo> version = new ArrayList<VersionInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = openHelper.getReadableDatabase();
			// _id is selected but not copied into the model.
			cursor = db.rawQuery("select _id,updateType,version_number,updateContent,downloadUrl from versionData",
					new String[] {});
			// A new cursor starts before the first row, so this loop reads every row and an empty
			// table yields an empty list.
			while (cursor.moveToNext()) {
				VersionInfo vInfo = new VersionInfo();
				vInfo.setUpdateType(cursor.getLong(cursor.getColumnIndex("updateType")));
				vInfo.setVersionNo(cursor.getLong(cursor.getColumnIndex("version_number")));
				vInfo.setUpdateContent(cursor.getString(cursor.getColumnIndex("updateContent")));
				vInfo.setDownloadUrl(cursor.getString(cursor.getColumnIndex("downloadUrl")));
				version.add(vInfo);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (db != null) {
				db.close();
			}
			if (openHelper !=null) {
				openHelper.close();
			}
		}
		return version;
	}
	/**
	 * 更新数据
	 * @param version
	 */
	public synchronized void update(VersionInfo version) {
		SQLiteDatabase db = null;
		try {
			db = openHelper.getWritableDatabase();
			db.beginTransaction();
			// Every row whose updateType equals the argument is changed; if none matches, nothing
			// is written, so the row has to be inserted first with saveQuestions.
			db.execSQL(
					"update versionData set version_number=? ,updateContent=? ,downloadUrl=? where updateType=?",
					new Object[] { version.getVersionNo(), version.getUpdateContent(), version.getDownloadUrl(),version.getUpdateType()});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (db !=null) {
				db.endTransaction();
				db.close();
			}
			if (openHelper != null){
				openHelper.close();
			}
		}
	}
	/**
	 * 删除数据表所有数据
	 * @param version
	 */
	public synchronized void delete(VersionInfo version) {
		SQLiteDatabase db = null;
		try {
			db = openHelper.getWritableDatabase();
			// Removes every row of versionData without a transaction; the table itself stays.
			db.execSQL("delete from versionData", new Object[] {});
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (openHelper != null){
				openHelper.close();
			}
		}
	}
}
