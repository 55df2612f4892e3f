/*
 * Reads every row of the versionData table into a list of VersionInfo objects. Each call opens the
 * shared helper's database and closes both the database and the helper in finally.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class VersionDao {

	DatabaseHelper helper;


	public VersionDao(Context context)
	{
		helper = DatabaseHelper.getInstance(context);
	}
	

	public synchronized List<VersionInfo> queryVersions()
	{
		List<VersionInfo> list = new ArrayList<VersionInfo>();
		SQLiteDatabase db = null;
		try
		{
			db = helper.getReadableDatabase();
			// The setters below read columns by position, so this select list must keep its order;
			// _id at index 0 is not used.
			Cursor c = db.rawQuery("select _id,updateType,version_number,updateContent,downloadUrl from versionData", new String[0]);
			while (c.moveToNext())
			{
				VersionInfo v = new VersionInfo();
				v.setUpdateType(c.getLong(1));
				v.setVersionNo(c.getLong(2));
				v.setUpdateContent(c.getString(3));
				v.setDownloadUrl(c.getString(4));
				
				list.add(v);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (helper != null) {
				// Closes the shared helper, so the next DAO call has to reopen the database.
				helper.close();
			}
		}
		return list;
	}



}
