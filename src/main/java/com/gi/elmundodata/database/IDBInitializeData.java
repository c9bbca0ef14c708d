/*
 * Contract for filling a database with starting rows, given its context.
 */
package com.gi.elmundodata.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface IDBInitializeData {

	public void initDBData (Context context, SQLiteDatabase db);
	
}
