/*
 * Adapts SQLiteOpenHelper to a DBCreator. On creation it hands table building to the creator. On
 * any version upgrade it drops every table the creator lists and rebuilds it, discarding the
 * stored rows. Starting data goes through the optional initializer only when dbInitData is called.
 */
package com.gi.elmundodata.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private DBCreator dbCreator;
	private IDBInitializeData dbInitializer;
	private int dataBaseVersion;

	public DBHelper(Context context, String dataBaseName, int dataBaseVersion,
			DBCreator dbCreator, IDBInitializeData dbInitializer) {
		super(context, dataBaseName, null, dataBaseVersion);
		this.dbCreator = dbCreator;
		this.dbInitializer = dbInitializer;
		this.dataBaseVersion = dataBaseVersion;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createDBTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping must come first: createTable uses IF NOT EXISTS, so a surviving table would
		// keep its old columns.
		eliminaTablas(db);
		this.onCreate(db);
	}

	public void createDBTable(SQLiteDatabase db) {
		dbCreator.createDBViews(db);
	}

	public void dbInitData(Context context, SQLiteDatabase db) {
		// With no initializer supplied, this call leaves the database untouched.
		if (dbInitializer != null) {
			dbInitializer.initDBData(context, db);
		}
	}
	
	public void eliminaTablas(SQLiteDatabase db) {
		dbCreator.dropTables(db);
	}

	public int getDataBaseVersion() {
		return dataBaseVersion;
	}

	/**
	 * Changes only this stored value; the version already passed to the superclass constructor is
	 * unaffected.
	 */
	public void setDataBaseVersion(int dataBaseVersion) {
		this.dataBaseVersion = dataBaseVersion;
	}
}
