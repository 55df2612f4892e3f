package com.talvirio.trafficpolice.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the freeway road database (road sections, nodes, videos, service areas and facilities)
 * that the road DAOs read, creating its tables when they are not there yet.
 */
public class DBManager {

	public static final String DB_NAME = "road.db";

	private final Context context;
	private SQLiteDatabase database;

	public DBManager(Context context) {
		this.context = context;
	}

	public SQLiteDatabase openDatabase() {
		database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS RoadMapping (RoinRoadid INTEGER PRIMARY KEY, RoadCode TEXT,"
				+ " RoadName TEXT, RoadNumber TEXT, RoadPic TEXT, StartCity TEXT, EndCity TEXT, Introduction TEXT)");
		database.execSQL("CREATE TABLE IF NOT EXISTS roadnode (NodeId INTEGER PRIMARY KEY, NodeCode INTEGER,"
				+ " NodeName TEXT, RoadId INTEGER, DirectionFlag INTEGER, StakeNo TEXT)");
		database.execSQL("CREATE TABLE IF NOT EXISTS RoadVideo (ID INTEGER PRIMARY KEY, RoadId INTEGER, RoadName TEXT,"
				+ " VideoName TEXT, URL TEXT, StartNodeId INTEGER, EndNodeId INTEGER, DirectionFlag INTEGER, Introduction TEXT)");
		database.execSQL("CREATE TABLE IF NOT EXISTS sericearea (ID TEXT PRIMARY KEY, RoadId INTEGER, NAME TEXT,"
				+ " ADDRESS TEXT, TELPHONE TEXT, DETAIL TEXT, LAT TEXT, LON TEXT, StartNodeId TEXT, EndNodeId TEXT)");
		database.execSQL("CREATE TABLE IF NOT EXISTS ServiceFacility (ID TEXT PRIMARY KEY, \ufeffCOMID TEXT, ROAD_CODE TEXT,"
				+ " ROAD_NAME TEXT, ROAD_AREA TEXT, SERVICE_INFO TEXT, SERVICE_PIC TEXT, SERVICE_STATUS TEXT,"
				+ " MOBILE_INFO TEXT, ADD_TIME TEXT)");
		return database;
	}

	public void closeDatabase() {
		if (database != null && database.isOpen()) {
			database.close();
		}
		database = null;
	}
}
