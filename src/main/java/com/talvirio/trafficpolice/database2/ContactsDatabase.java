package com.talvirio.trafficpolice.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ContactsAddressMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to contacts_address. Each method opens the database and closes it before returning.
 */
public class ContactsDatabase
{

    private static ApplyDataDatabaseHelper dbHelper;
    private static ContactsDatabase instance = null;

    private ContactsDatabase()
    {
    }

    /**
     * The helper is built from the first context passed. Later contexts are ignored.
     */
    public static ContactsDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            dbHelper = new ApplyDataDatabaseHelper(context);
            instance = new ContactsDatabase();
        }
        return instance;
    }

    public void delete(ContactsAddressMode contactsaddressmode)
    {
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        // The id is bound as a parameter. An id with no matching row deletes nothing.
        sqlitedatabase.execSQL("delete from contacts_address where _id=?", new Integer[] {
            Integer.valueOf(contactsaddressmode.get_id())
        });
        sqlitedatabase.close();
    }

    public List<ContactsAddressMode> getAll()
    {
        ArrayList<ContactsAddressMode> arraylist = new ArrayList<ContactsAddressMode>();
        SQLiteDatabase sqlitedatabase = dbHelper.getReadableDatabase();
        // Reads every row. An empty table gives an empty list, never null.
        Cursor cursor = sqlitedatabase.rawQuery("select * from contacts_address", new String[0]);
        do
        {
            if (!cursor.moveToNext())
            {
                break;
            }
            ContactsAddressMode contactsaddressmode = new ContactsAddressMode();
            contactsaddressmode.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
            contactsaddressmode.setName(cursor.getString(cursor.getColumnIndex("name")));
            contactsaddressmode.setAddress(cursor.getString(cursor.getColumnIndex("address")));
            contactsaddressmode.setZipCode(cursor.getString(cursor.getColumnIndex("zipcode")));
            arraylist.add(contactsaddressmode);
        } while (true);
        cursor.close();
        sqlitedatabase.close();
        return arraylist;
    }

    public void insert(ContactsAddressMode contactsaddressmode)
    {
        // _id and addtime come from the table defaults, so the mode's _id is not used here.
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("name", contactsaddressmode.getName());
        contentvalues.put("address", contactsaddressmode.getAddress());
        contentvalues.put("zipcode", contactsaddressmode.getZipCode());
        sqlitedatabase.insert("contacts_address", null, contentvalues);
        sqlitedatabase.close();
    }

    public void update(ContactsAddressMode contactsaddressmode)
    {
        SQLiteDatabase sqlitedatabase = dbHelper.getWritableDatabase();
        // Matches on _id only. All three text columns are overwritten, with null where the mode
        // holds null.
        sqlitedatabase.execSQL("update contacts_address set name = ? , address = ? , zipcode =? where _id =?  ", new Object[] {
            contactsaddressmode.getName(), contactsaddressmode.getAddress(), contactsaddressmode.getZipCode(), Integer.valueOf(contactsaddressmode.get_id())
        });
        sqlitedatabase.close();
    }
}
