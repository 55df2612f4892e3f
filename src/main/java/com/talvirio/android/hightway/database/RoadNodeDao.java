/*
 * Stores highway road nodes in a SQLite table named roadnode2 and reads them back as
 * modelNodeForJson lists. One shared instance comes from getInstance, and its constructor creates
 * the table before any query or save can run. saveNodes replaces every row tagged with one
 * regionId inside a single transaction. queryNodesByRoad and queryNodesByCity return only
 * direction 0 rows, ordered by seq and then nodeName. Every instance method is synchronized and
 * gets its own database from the helper, closing it before it returns.
 */
package com.talvirio.android.hightway.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.android.hightway.model.modelNodeForJson;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速路节点保存查询接口
 * 
 */
public class RoadNodeDao {
    /**
     * Created lazily by getInstance, so every caller shares this one object and therefore the
     * helper, database and cursor fields below.
     */
    private static RoadNodeDao instance = null;
    /**
     * Assigned by createTable and saveNodes; the two query methods declare a local variable of the
     * same name, which shadows this field.
     */
    private SQLiteDatabase database;
    private AppDataDbHelper helper = null;
    private Context context = null;
    /**
     * Reassigned by each query method; the synchronized methods keep two calls from using it at
     * the same time.
     */
    private Cursor cursor;
    /**
     * Private, so instances come only from getInstance; building the table here means it exists
     * before the first query or save.
     */
    private RoadNodeDao(Context ctx) {
        context = ctx;
        helper = new AppDataDbHelper(context);
        createTable();
    }

    /**
     * 获取实例
     */
    public static synchronized RoadNodeDao getInstance(Context ctx) {
        // Only the Context from the first call is used; later calls return the existing instance
        // and ignore their argument.
        if (instance == null) {
            synchronized (RoadNodeDao.class) {
                if (instance == null) {
                    instance = new RoadNodeDao(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 建表
     */
    public synchronized void createTable() {
        // direction, regionId and seq are INTEGER columns and all the rest are varchar, including
        // lat, lng and distance; IF NOT EXISTS keeps existing rows when this runs again.
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append("roadnode2")
                .append(" (_id INTEGER PRIMARY KEY, ").append("nodeName").append(" varchar(200),").append("roadCode")
                .append(" varchar(200),").append("direction").append(" INTEGER,").append("regionId").append(" INTEGER,")
                .append("seq").append(" INTEGER,").append("city").append(" varchar(11),").append("lat")
                .append(" varchar(200),").append("distance").append(" varchar(200),").append("nodecode")
                .append(" varchar(200),").append("lng").append(" varchar(200))");
        database = helper.getWritableDatabase();
        Log.i("sql", "insert_node_sql:" + sql.toString());
        try {
            // A failure here is only printed; the database is still closed and the method returns
            // normally.
            database.execSQL(sql.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
    }

    /**
     * 查询某条高速的节点
     * 
     * @param roadId 高速路code
     * @return 该条高速的节点信息
     */
    public synchronized List<modelNodeForJson> queryNodesByRoad(int roadId) {
        // Returned as is when no rows match or the query throws, so callers get an empty list,
        // never null.
        List<modelNodeForJson> nodes = new ArrayList<modelNodeForJson>();
        SQLiteDatabase database = helper.getReadableDatabase();
        // roadId is put straight into the text; for example, 12 gives "select * from roadnode2
        // where roadCode=12 and direction = 0 order by seq , nodeName asc".
        String sql = "select * from " + "roadnode2" + " where " + "roadCode" + "=" + String.valueOf(roadId) + " and "+"direction" + " = 0" +
        		" order by "+ "seq" + " , " + "nodeName" +" asc";
        Log.i("sql", "modelNodeForJson"+sql);
        try {
            cursor = database.rawQuery(sql, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                modelNodeForJson model = null;
                // Reads exactly getCount rows: moveToFirst places the cursor on row one, and
                // moveToNext at the end of each pass moves to the next row.
                for (int i = 0; i < size; i++) {
                    model = new modelNodeForJson();
                    String nodename = cursor.getString(cursor.getColumnIndex("nodeName"));
                    model.setNodeName(nodename);
                    
                    String nodeCode = cursor.getString(cursor.getColumnIndex("nodecode"));
                    model.setNodeCode(nodeCode);
                    
                    String roadID= cursor.getString(cursor.getColumnIndex("roadCode"));
                    model.setRoadCode(roadID);
                    
                    int  dir= cursor.getInt(cursor.getColumnIndex("direction"));
                    model.setDirection(dir);
                    
                    int  seq= cursor.getInt(cursor.getColumnIndex("seq"));
                    model.setSeq(seq);
                    
                    String  lng= cursor.getString(cursor.getColumnIndex("lng"));
                    model.setLng(lng);
                    
                    String  lat= cursor.getString(cursor.getColumnIndex("lat"));
                    model.setLat(lat);
                    
                    String  city= cursor.getString(cursor.getColumnIndex("city"));
                    model.setCity(city);
                    
                    double  distance= cursor.getDouble(cursor.getColumnIndex("distance"));
                    model.setDistance(distance);
                    
                    nodes.add(model);
                    cursor.moveToNext();
                }

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper and this local database are both closed before returning, so the next call
        // has to get a database from the helper again.
        helper.close();
        database.close();
        return nodes;
    }
    /**
     * 查询某个城市所有的节点
     * 
     * @param cityId 城市
     * @return 该城市的节点信息
     */
    public synchronized List<modelNodeForJson> queryNodesByCity(String cityId) {
    	// Only nodeName and nodecode are selected, so the returned models carry just those two
    	// values and leave every other field unset.
    	List<modelNodeForJson> nodes = new ArrayList<modelNodeForJson>();
    	SQLiteDatabase database = helper.getReadableDatabase();
    	// cityId is bound to the ? placeholder; a city "A" matches only rows whose city is exactly
    	// "A" and whose direction is 0.
    	String sql = "select " + "nodeName" + " , " + "nodecode"+" from " + "roadnode2" + 
    	" where "+ "city" + " = ?"+" and "+"direction" + " = 0 order by "+ "seq" + " , " + "nodeName" +" asc";
    	Log.i("sql", "modelNodeForJson"+sql);
    	try {
    		cursor = database.rawQuery(sql, new String[] { String.valueOf(cityId) });
    		int size = cursor.getCount();
    		if (size > 0) {
    			cursor.moveToFirst();
    			modelNodeForJson model = null;
    			for (int i = 0; i < size; i++) {
    				model = new modelNodeForJson();
    				String nodename = cursor.getString(cursor.getColumnIndex("nodeName"));
    				model.setNodeName(nodename);
    				String nodeCode = cursor.getString(cursor.getColumnIndex("nodecode"));
    				model.setNodeCode(nodeCode);
    				nodes.add(model);
    				cursor.moveToNext();
    			}
    			
    		}
    		cursor.close();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	helper.close();
    	database.close();
    	return nodes;
    }
    
    

    /**
     * 节点信息插入到数据库
     * 
     * @param list 节点信息列表
     * @param count 当前大区的编号
     */
    public synchronized boolean saveNodes(List<modelNodeForJson> list, int count) {
        // Holds the row id of the most recent insert; an empty list leaves it at 0, so the method
        // returns false.
        long l = 0;
        try {
            database = helper.getWritableDatabase();
            database.beginTransaction();
            // Clears the region's old rows first, so saving region 3 twice leaves only the second
            // batch; the delete is inside the transaction, so it is undone whenever the inserts
            // are not committed.
            database.delete("roadnode2", "regionId" + "=?", new String[] { count + "" });
            for (modelNodeForJson model : list) {
                ContentValues values = new ContentValues();
                values.put("regionId", count);
                values.put("nodeName", model.getNodeName());
                values.put("roadCode", model.getRoadCode());
                values.put("direction", model.getDirection());
                values.put("seq", model.getSeq());
                values.put("nodecode",model.getNodeCode());
                values.put("lng", model.getLng());
                values.put("lat", model.getLat());
                values.put("city", model.getCity());
                values.put("distance", model.getDistance());
               
                // insert returns -1 on failure instead of throwing, so a rejected row does not
                // stop the loop or the commit.
                l = database.insert("roadnode2", null, values);
            }
            // Reached only if no exception was thrown; without this call, endTransaction below
            // rolls back both the delete and the inserts.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // endTransaction commits when the transaction was marked successful and rolls back
            // otherwise; the cleanup also runs after the early return false in the catch block.
            if (database != null && database.isOpen() && database.inTransaction())
                database.endTransaction();
            if (database != null)
                database.close();
            if (helper != null)
                helper.close();
        }
        // Depends only on the last insert; for example, if the final row returns -1, the result is
        // false even though earlier rows were committed.
        return l > 0 ? true : false;
    }

    
}
