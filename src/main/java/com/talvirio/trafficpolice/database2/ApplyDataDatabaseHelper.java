/*
 * Opens apply_data.db at version 2, holding the date_time and contacts_address tables. A fresh
 * install creates both tables inside one transaction in onCreate, while a database still at
 * version 1 only gains contacts_address in onUpgrade. The two paths share createContactsTable, so
 * the contacts schema is defined once.
 */
package com.talvirio.trafficpolice.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ApplyDataDatabaseHelper extends SQLiteOpenHelper
{

    private static String databaseName = "apply_data.db";
    private static int databaseVersion = 2;

    public ApplyDataDatabaseHelper(Context context)
    {
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * IF NOT EXISTS lets both the create path and the upgrade path run this without failing on an
     * existing table; addtime defaults to the local time of insertion.
     */
    private void createContactsTable(SQLiteDatabase db)
    {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        sb.append(" CREATE TABLE IF NOT EXISTS ").append("contacts_address").append("(").append("_id").append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,").append("name").append(" NVARCHAR DEFAULT NULL,").append("address").append(" NVARCHAR DEFAULT NULL,").append("zipcode").append(" NVARCHAR DEFAULT NULL,").append("addtime").append(" DATETIME  default (datetime('now','localtime')));");
        db.execSQL(sb.toString());
        sb.setLength(0);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.beginTransaction();
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        sb.append(" CREATE TABLE IF NOT EXISTS ").append("date_time").append("(").append("_id").append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,").append("sldw").append(" NVARCHAR DEFAULT NULL,").append("wsyyrq").append(" NVARCHAR DEFAULT NULL,").append("wsyysj").append(" NVARCHAR DEFAULT NULL,").append("addtime").append(" DATETIME  default (datetime('now','localtime')));");
        db.execSQL(sb.toString());
        sb.setLength(0);
        createContactsTable(db);
        // Marking success before endTransaction commits both CREATE statements together.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.i("ApplyDateDatabases", (new StringBuilder(String.valueOf(oldVersion))).append("==newVersion=").append(newVersion).toString());
        // version 1 had no contacts table yet
        if (oldVersion == 1)
        {
            // Any other oldVersion, such as 2 on a later version bump, leaves every table
            // unchanged.
            createContactsTable(db);
        }
    }
}
