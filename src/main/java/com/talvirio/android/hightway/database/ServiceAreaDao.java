/*
 * Persists ServiceArea2 service-area records in a t_servicearea table and reads them back by road
 * code. getInstance hands out a shared instance, but the constructor is public as well, and every
 * construction runs createTable. saveServiceAreas replaces all rows stored under one reginId in a
 * single transaction and then sets the preference client_data_type to 1. queryByRoadCode rebuilds
 * entities from the matching rows. Each method gets a database from the helper and closes it,
 * together with the helper, before returning.
 */
package com.talvirio.android.hightway.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.android.hightway.model.ServiceArea2;
import com.talvirio.android.hightway.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaDao {
    /**
     * Shared instance created lazily by getInstance; only the Context from the first call is used.
     */
    private static ServiceAreaDao instance = null;
    private SQLiteDatabase database;
    private AppDataDbHelper helper = null;
    private Context context = null;
    /**
     * Reassigned by queryByRoadCode and closed in that method's finally block.
     */
    private Cursor cursor;

    /** 构造函数 **/
    public ServiceAreaDao(Context context) {
        // Public, so extra instances can exist beside the shared one; each has its own helper and
        // runs createTable, which keeps existing rows because of IF NOT EXISTS.
        this.helper = new AppDataDbHelper(context);
        this.context = context;
        createTable();
    }

    public static synchronized ServiceAreaDao getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ServiceAreaDao.class) {
                if (instance == null) {
                    instance = new ServiceAreaDao(ctx);
                }
            }
        }
        return instance;
    }

    /** 建表 **/
    public synchronized void createTable() {
        StringBuilder sql = new StringBuilder();
        // _id autoincrements and every other column is VARCHAR, including roadCode, lat and lng;
        // reginId holds the key that saveServiceAreas deletes and writes by.
        sql.append("CREATE TABLE IF NOT EXISTS ").append("t_servicearea").append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("startCode")
                .append(" VARCHAR(11),").append("endCode").append(" VARCHAR(11),").append("serviceName").append(" VARCHAR(20),")
                .append("roadCode").append(" VARCHAR(11),").append("pic").append(" VARCHAR(50),").append("serviceType")
                .append(" VARCHAR(50),").append("phone").append(" VARCHAR(20),").append("lng").append(" VARCHAR(20),")
                .append("lat").append(" VARCHAR(20),").append("address").append(" VARCHAR(30),").append("reginId")
                .append(" VARCHAR(30),").append("disc").append(" VARCHAR(300))");
        Log.i("hightway_sql_list", sql.toString());
        database = helper.getWritableDatabase();
        try {
            // A failure is only printed; the database is still closed and construction goes on.
            database.execSQL(sql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
    }
    /**
     * 服务区插入数据库
     */
    public synchronized boolean saveServiceAreas(List<ServiceArea2> list, String grindId) {
        // Row id of the latest insert; it stays 0 for an empty list, which makes the result false.
        long l = 0;
        try {
            database = helper.getWritableDatabase();
            database.beginTransaction();
            // Removes every row stored earlier under this key before the new batch is inserted; if
            // the transaction is not committed, this delete is rolled back with the rest.
            database.delete("t_servicearea", "reginId=?", new String[] { grindId + "" });
            for (ServiceArea2 serviceArea : list) {
                ContentValues values = new ContentValues();
                values.put("startCode", serviceArea.getStartCode());
                values.put("endCode", serviceArea.getEndCode());
                values.put("serviceName", serviceArea.getServiceName());
                values.put("roadCode", serviceArea.getRoadCode());
                values.put("disc", serviceArea.getDisc());
                // pic is written here, but queryByRoadCode never copies it back into the entity.
                values.put("pic", serviceArea.getPic());
                values.put("serviceType", serviceArea.getServiceType());
                values.put("phone", serviceArea.getPhone());
                values.put("lng", serviceArea.getLng());
                values.put("lat", serviceArea.getLat());
                values.put("address", serviceArea.getAddress());
                // Every row in the batch gets the same key, which is the key the delete above
                // matches on.
                values.put("reginId", grindId);
                l = database.insert("t_servicearea", null, values);
            }
            database.setTransactionSuccessful();
            // Runs only when the whole loop finished without an SQLException; it is written after
            // the transaction is marked successful but before the finally block ends it.
            PreferenceUtil.setInt(context, "client_data_type", 1);
        } catch (SQLException e) {
            e.printStackTrace();
            l = 0;
        } finally {
            if (database != null && database.isOpen() && database.inTransaction())
                database.endTransaction();
            if (database != null)
                database.close();
            if (helper != null)
                helper.close();
        }
        // true only when the last insert returned a positive row id.
        return l > 0 ? true : false;

    }

    /**
     * 按道路查服务区
     * 
     * @param roadCode
     *            道路编码
     * @return 服务区信息实体
     */
    public synchronized List<ServiceArea2> queryByRoadCode(int roadCode) {
        // Returned empty when nothing matches or reading fails, never null.
        List<ServiceArea2> serviceAreas = new ArrayList<ServiceArea2>();
        try {
            database = helper.getReadableDatabase();
            // No ORDER BY, so rows come back in whatever order SQLite scans them.
            String sql = "select * from " + "t_servicearea" + " where " + "roadCode" + "=" + String.valueOf(roadCode);
            cursor = database.rawQuery(sql, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                ServiceArea2 service2 = null;
                for (int i = 0; i < size; i++) {
                    service2 = new ServiceArea2();
                    String startCode = cursor.getString(cursor.getColumnIndex("startCode"));
                    service2.setStartCode(startCode);
                    String endCode = cursor.getString(cursor.getColumnIndex("endCode"));
                    service2.setEndCode(endCode);
                    String serviceName = cursor.getString(cursor.getColumnIndex("serviceName"));
                    service2.setServiceName(serviceName);
                    String roadCode2 = cursor.getString(cursor.getColumnIndex("roadCode"));
                    // The text column is parsed back to an int; a non-numeric value throws
                    // NumberFormatException, which is caught below, so the list keeps only the
                    // rows built before it.
                    service2.setRoadCode(Integer.parseInt(roadCode2));
                    String disc = cursor.getString(cursor.getColumnIndex("disc"));
                    service2.setDisc(disc);
                    String serviceType = cursor.getString(cursor.getColumnIndex("serviceType"));
                    service2.setServiceType(serviceType);
                    String phone = cursor.getString(cursor.getColumnIndex("phone"));
                    service2.setPhone(phone);
                    String lng = cursor.getString(cursor.getColumnIndex("lng"));
                    service2.setLng(lng);
                    String lat = cursor.getString(cursor.getColumnIndex("lat"));
                    service2.setLat(lat);
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    service2.setAddress(address);
                    serviceAreas.add(service2);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cursor, database and helper are closed on every path, including after an exception.
            if (cursor != null)
                cursor.close();
            if (database != null)
                database.close();
            if (helper != null)
                helper.close();
        }
        return serviceAreas;
    }

}
