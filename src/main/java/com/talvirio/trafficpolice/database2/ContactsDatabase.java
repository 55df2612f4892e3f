/*
 * Create, read, update and delete for the contacts_address table, mapping rows to
 * ContactsAddressMode through _id, name, address and zipcode. Each method opens its own database
 * from the shared helper and closes it before returning, so no connection is held between calls.
 */
package com.talvirio.trafficpolice.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ContactsAddressMode;

import java.util.ArrayList;
import java.util.List;

public class ContactsDatabase
{

    /**
     * Static, so the Context passed to the first getInstance call builds the helper that every
     * later caller uses.
     */
    private static ApplyDataDatabaseHelper dbHelper;
    private static ContactsDatabase instance = null;

    private ContactsDatabase()
    {
    }

    public static ContactsDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            dbHelper = new ApplyDataDatabaseHelper(context);
            instance = new ContactsDatabase();
        }
        return instance;
    }

    public void delete(ContactsAddressMode contactsAddressMode)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Matches only by _id; an id with no row deletes nothing and raises no error.
        db.execSQL("delete from contacts_address where _id=?", new Integer[] {
            Integer.valueOf(contactsAddressMode.get_id())
        });
        db.close();
    }

    public List<ContactsAddressMode> getAll()
    {
        ArrayList<ContactsAddressMode> arraylist = new ArrayList<ContactsAddressMode>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // An empty table yields an empty list, never null.
        Cursor cursor = db.rawQuery("select * from contacts_address", new String[0]);
        do
        {
            if (!cursor.moveToNext())
            {
                break;
            }
            ContactsAddressMode contactsAddressMode = new ContactsAddressMode();
            // Columns are looked up by name, so their order in the table does not matter here.
            contactsAddressMode.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
            contactsAddressMode.setName(cursor.getString(cursor.getColumnIndex("name")));
            contactsAddressMode.setAddress(cursor.getString(cursor.getColumnIndex("address")));
            contactsAddressMode.setZipCode(cursor.getString(cursor.getColumnIndex("zipcode")));
            arraylist.add(contactsAddressMode);
        } while (true);
        cursor.close();
        db.close();
        return arraylist;
    }

    public void insert(ContactsAddressMode contactsAddressMode)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", contactsAddressMode.getName());
        values.put("address", contactsAddressMode.getAddress());
        values.put("zipcode", contactsAddressMode.getZipCode());
        // _id is not put, so AUTOINCREMENT assigns it and the model's own id is ignored; addtime
        // takes its default.
        db.insert("contacts_address", null, values);
        db.close();
    }

    public void update(ContactsAddressMode contactsAddressMode)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Overwrites all three text columns at once, so null fields in the model clear the stored
        // values.
        db.execSQL("update contacts_address set name = ? , address = ? , zipcode =? where _id =?  ", new Object[] {
            contactsAddressMode.getName(), contactsAddressMode.getAddress(), contactsAddressMode.getZipCode(), Integer.valueOf(contactsAddressMode.get_id())
        });
        db.close();
    }
}
