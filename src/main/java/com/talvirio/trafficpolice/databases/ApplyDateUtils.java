/*
 * Lazily creates one ApplyDateDatabases and hands out a single instance that reads and writes the
 * date_time and contacts_address tables. Each method opens the database, runs one query or change,
 * closes its cursor and then the database, so no connection is held between calls. The instance is
 * built on the first call of getInstent with the context given there.
 */
package com.talvirio.trafficpolice.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.ContactsAddressMode;

import java.util.ArrayList;
import java.util.List;

/** 
 * 教练场预约时间工具类              
 *
 */
public class ApplyDateUtils {

	private static ApplyDateDatabases base;
	private static ApplyDateUtils utils = null;
	private ApplyDateUtils(){}
	
	 public static ApplyDateUtils getInstent(Context context) {
		 if (utils == null) {
			 base = new ApplyDateDatabases(context);
			 utils = new  ApplyDateUtils();
		 }
		 return utils;
	}
	 
	/**
	 * Always adds a new row, even when the same sldw, date and time are already stored.
	 */
	public void insertDateTime(String sldw,String swyyrq,String swyysj){
		SQLiteDatabase db = base.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("sldw", sldw);
		values.put("wsyyrq", swyyrq);
		values.put("wsyysj", swyysj);
		db.insert(ApplyDateDatabases.DATE_TIME, null, values );
		db.close();
	}
	
	
	public boolean isCreated(){
		// True only while a row with _id 1 exists. Because _id is AUTOINCREMENT, ids are not
		// reused after deleteTab, so later inserts do not make this true again.
		String sql = "select sldw from date_time where _id=1";
		SQLiteDatabase db = base.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		boolean created = cursor.moveToFirst();
		cursor.close();
		db.close();
		return created;
	}
	
	public void updateApplyTime(String sldw,String wsyyrq,String wsyysj){
		SQLiteDatabase db = base.getWritableDatabase();
		// Changes every row whose sldw matches; when none matches, nothing is written and no row
		// is inserted.
		String sql1="update date_time set wsyyrq"+" = "+ "? , wsyysj = ? where sldw =?  ";
		db.execSQL(sql1,new String[]{wsyyrq, wsyysj, sldw});
		db.close();
	}
	
	public List<String> getApplyDate(String no){
		List<String> date = new ArrayList<String>();
		SQLiteDatabase db = base.getReadableDatabase();
		Cursor cursor = db.rawQuery("select  wsyyrq from date_time where sldw = ?", new String[]{no});
		while (cursor.moveToNext()) {
			// Duplicates are removed in Java while keeping first-seen order; for example, rows a,
			// b, a give [a, b].
			if (date.indexOf(cursor.getString(cursor.getColumnIndex("wsyyrq"))) < 0) {
				date.add(cursor.getString(cursor.getColumnIndex("wsyyrq")));
			}
		}
		cursor.close();
		db.close();
		return date;
	}
	
	public List<String> getApplyTime(String no, String slsj){
		List<String> date = new ArrayList<String>();
		SQLiteDatabase db = base.getReadableDatabase();
		// Here SQL distinct removes repeated times, unlike the list check in getApplyDate.
		Cursor cursor = db.rawQuery("select distinct  wsyysj from date_time where sldw = ? and wsyyrq =? ", new String[]{no, slsj});
		while (cursor.moveToNext()) {
			date.add(cursor.getString(cursor.getColumnIndex("wsyysj")));
		}
		cursor.close();
		db.close();
		return date;
	}
	
	public void deleteTab(){
		SQLiteDatabase db = base.getReadableDatabase();
		// Clears every row of date_time and leaves contacts_address untouched.
		db.delete(ApplyDateDatabases.DATE_TIME, null, null);
		db.close();
	}
	
	//常用联系地址 功能
	public void addContactsAddress(ContactsAddressMode contacts){
		SQLiteDatabase db = base.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("name", contacts.getName());
		values.put("address", contacts.getAddress());
		values.put("zipcode", contacts.getZipCode());
		db.insert(ApplyDateDatabases.Contacts_ADDRESS, null, values );
		db.close();
	}
	
	public void updateContactsAddress(ContactsAddressMode contacts){
		SQLiteDatabase db = base.getWritableDatabase();
		String sql = "update contacts_address set name = ? , address = ? , zipcode =? where _id =?  ";
		// Matches on _id, so the model must carry an _id read back by getContactsAddressMode;
		// otherwise no row changes.
		db.execSQL(sql, new Object[]{contacts.getName(), contacts.getAddress(), contacts.getZipCode(), contacts.get_id()});
		db.close();
	}
	
	//查询所有常用联系地址
	public List<ContactsAddressMode> getContactsAddressMode(){
		 List<ContactsAddressMode> contactsList = new ArrayList<ContactsAddressMode>();
		 SQLiteDatabase db = base.getReadableDatabase();
		 // Returns an empty list when the table has no rows; each row becomes a new
		 // ContactsAddressMode.
		 Cursor cursor = db.rawQuery("select * from contacts_address", new String[]{});
		 while (cursor.moveToNext()) {
			 ContactsAddressMode contacts = new ContactsAddressMode();
			 contacts.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
			 contacts.setName(cursor.getString(cursor.getColumnIndex("name")));
			 contacts.setAddress(cursor.getString(cursor.getColumnIndex("address")));
			 contacts.setZipCode(cursor.getString(cursor.getColumnIndex("zipcode")));
			 contactsList.add(contacts);
		}
		 cursor.close();
		 db.close();
		 return contactsList;
	}
	
	//根据_id在表中删除一条数据 
	public void deleteContacts(ContactsAddressMode contacts){
		SQLiteDatabase db = base.getWritableDatabase();
		// Removes at most one row, the one whose _id matches the model.
		String sql = "delete from contacts_address where _id=?";
		db.execSQL(sql, new Integer[]{contacts.get_id()});
		db.close();
	}
}
