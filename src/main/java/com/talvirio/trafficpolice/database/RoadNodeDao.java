/*
 * Loads the stations of one road from the roadnode table as RoadNode objects, in a single call
 * that opens, reads and closes its own DatabaseOpener.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvirio.trafficpolice.model.RoadNode;

import java.util.ArrayList;
import java.util.List;

/**
 * RoadNode 实体Dao
 * 根据RoadId获取所有站点信息
 * 
 */
public class RoadNodeDao {
	// 连接类
	private DatabaseOpener connection = null;

	// 上下文
	private Context context = null;

	public RoadNodeDao(Context parcontext) {
		// 赋值
		this.context = parcontext;
	}

	public List<RoadNode> loadRoadNodes(int roadId) {
		List<RoadNode> RoadNodeList = new ArrayList<RoadNode>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			connection = new DatabaseOpener(context);
			db = connection.openDatabase();

			StringBuilder sbSql = new StringBuilder();
			// roadId is an int, so concatenating it yields only digits, e.g. 7 gives where
			// RoadId=7; rows sort by NodeCode and then NodeName, both ascending.
			sbSql.append("select * from roadnode where RoadId=" + roadId
					+ " order by NodeCode,NodeName asc");

			cursor = db.rawQuery(sbSql.toString(), null);

			// The loop runs getCount times from the first row, stepping with moveToNext; columns
			// are looked up by name, so the column order of select * does not matter.
			int intCount = cursor.getCount();

			if (intCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < intCount; i++) {
					RoadNode node = new RoadNode();

					node.setNodeId(cursor.getInt(cursor
							.getColumnIndex("NodeId")));
					node.setNodeCode(cursor.getInt(cursor
							.getColumnIndex("NodeCode")));
					node.setNodeName(cursor.getString(cursor
							.getColumnIndex("NodeName")));
					node.setRoadId(cursor.getInt(cursor
							.getColumnIndex("RoadId")));
					node.setDirectionFlag(cursor.getInt(cursor
							.getColumnIndex("DirectionFlag")));
					node.setStakeNo(cursor.getString(cursor
							.getColumnIndex("StakeNo")));

					RoadNodeList.add(node);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			// On failure the nodes read before the error are still returned.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			if (connection != null) {
				connection.closeDatabase();
				connection = null;
			}
		}

		return RoadNodeList;
	}
}
