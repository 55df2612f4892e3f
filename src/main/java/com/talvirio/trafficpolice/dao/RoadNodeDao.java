/*
 * Loads the nodes of one road from the roadnode table into RoadNode models. It opens a new
 * DBManager for each call and closes the cursor, database and manager before returning.
 */
package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.RoadNode;

import java.util.ArrayList;
import java.util.List;

public class RoadNodeDao {
	private DBManager dbManager = null;
	private Context context = null;

	public RoadNodeDao(Context context) {
		this.context = context;
	}
	
	
	/**
	 * 路编号，返回数据库中所有对应路号的list
	 * @param roinRoadid
	 * @return
	 */
	public List<RoadNode> getListByRoadId(int roinRoadid) {
		List<RoadNode> list = new ArrayList<RoadNode>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			dbManager = new DBManager(this.context);
			db = dbManager.openDatabase();
			// The int id is written straight into the SQL text. Rows come sorted by NodeCode, then
			// NodeName, so nodes with equal codes appear in name order.
			String sql = "select * from roadnode where RoadId="+ String.valueOf(roinRoadid)+" order by NodeCode,NodeName asc";
			cursor = db.rawQuery(sql, null);
			RoadNode model = null;
			// No matching rows gives an empty list, and an exception gives the rows read so far;
			// the method never returns null.
			int icount = cursor.getCount();
			if (icount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < icount; i++) {
					model = new RoadNode();
					model.setNodeId(cursor.getInt(cursor.getColumnIndex("NodeId")));
					model.setNodeCode(cursor.getInt(cursor.getColumnIndex("NodeCode")));
					model.setNodeName(cursor.getString(cursor.getColumnIndex("NodeName")));
					model.setRoadId(cursor.getInt(cursor.getColumnIndex("RoadId")));
					model.setDirectionFlag(cursor.getInt(cursor.getColumnIndex("DirectionFlag")));
					model.setStakeNo(cursor.getString(cursor.getColumnIndex("StakeNo")));
					list.add(model);
					cursor.moveToNext();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null) {
			cursor.close();
		}
		if (db != null) {
			db.close();
		}
		if (dbManager != null) {
			dbManager.closeDatabase();
			dbManager = null;
		}
		return list;
	}
}
