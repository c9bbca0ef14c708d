/*
 * Initializer for the article tables whose initDBData adds no rows and changes nothing.
 */
package com.gi.elmundodata.database.article;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gi.elmundodata.database.IDBInitializeData;

public class DBInitializeDataArticle implements IDBInitializeData {

	@Override
	public void initDBData(Context context, SQLiteDatabase db) {
	}

}
