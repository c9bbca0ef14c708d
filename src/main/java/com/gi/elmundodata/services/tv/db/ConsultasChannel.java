/*
 * Reads and writes channel rows in an SQLite table named "channel", using a database opened
 * through DataBaseHelperInAsset. inicialize must run before any other call, because both handle
 * getters use the helper it stores. Every method shares the one static db field, and each new open
 * closes whatever handle was held before. getAllChannelData maps cursor rows to ChannelData
 * through getListChannelData and getChannelData. updateData writes each ChannelData back through
 * QueryGenericDao.
 */
package com.gi.elmundodata.services.tv.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.gi.androidutilities.db.DataBaseHelperInAsset;
import com.gi.elmundodata.database.article.QueryGenericDao;
import com.gi.elmundodata.services.tv.parser.ChannelData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConsultasChannel {

	private static final String NAME_DB_CHANNEL = "channel";
	public static final String COLUM_ID = BaseColumns._ID;
	public static final String COLUM_KEY = "key";
	public static final String COLUM_ICO = "ico";
	public static final String COLUM_STATE = "state";
	public static final String COLUM_ORDER_CHANNEL = "order_channel";

	static DataBaseHelperInAsset dataBaseHelperInAsset;
	private static SQLiteDatabase db = null;

	/**
	 * Metodo que debe inicializar con el nombre de la base de datos y la
	 * versión
	 * 
	 * @param context
	 * @param dataBaseName
	 * @param versionDataBase
	 */
	public static void inicialize(Context context, String dataBaseName, int versionDataBase, String application_package, String path_dataBase_assets) {
		// The helper lives in a static field, so a second call replaces it for every later open.
		dataBaseHelperInAsset = new DataBaseHelperInAsset(context,
				dataBaseName, versionDataBase, application_package,path_dataBase_assets);
	}

	/**
	 * Devuelve los canales ordenados; si onlyVisibles, solo los activos.
	 * Ante un error devuelve la lista vacia.
	 */
	public static List<ChannelData> getAllChannelData(Context context, boolean onlyVisibles) {
		Cursor allChannels;
		List<ChannelData> listChannelData = new ArrayList<ChannelData>();
		// Opening here closes any handle the class already holds.
		db = getReadableDataBase();
		try {
			String onlyVisiblesWhereClause = "";
			// State is stored as text. The filter compares against the string "true", which
			// matches what Boolean.parseBoolean reads back in getChannelData.
			if (onlyVisibles)
				onlyVisiblesWhereClause = " WHERE " + COLUM_STATE + "='" + true
						+ "'";
			// For example, with onlyVisibles set this runs SELECT * FROM channel WHERE
			// state='true' ORDER BY order_channel.
			allChannels = db.rawQuery("SELECT * FROM " + NAME_DB_CHANNEL
					+ onlyVisiblesWhereClause + " ORDER BY " + COLUM_ORDER_CHANNEL, null);
			listChannelData = getListChannelData(allChannels, true);
			allChannels.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listChannelData;
	}

	public static void updateData(Collection<ChannelData> listChannelData) {
		// Any earlier shared handle is closed before the writable one is fetched.
		db = ConsultasChannel.getWritableDataBase();
		for (ChannelData channelData : listChannelData) {
			// Each record is handed to QueryGenericDao with the _id column passed as both of its
			// column arguments.
			QueryGenericDao.getInstance().insertOrUpdate(db, NAME_DB_CHANNEL, COLUM_ID, COLUM_ID, channelData);
		}
		// The field still points at this closed handle, and the next getReadableDataBase or
		// getWritableDataBase call closes it again inside its try.
		db.close();
	}

	/**
	 * Walks the cursor from the first row to getCount rows. When ordenados is false, every row is
	 * skipped and an empty list results.
	 */
	private static List<ChannelData> getListChannelData(Cursor cursor,
			boolean ordenados) {
		List<ChannelData> listChannelData = new ArrayList<ChannelData>();
		int numRows = cursor.getCount();
		// On an empty cursor the loop body never runs.
		cursor.moveToFirst();
		for (int i = 0; i < numRows; ++i) {
			if (ordenados) {
				listChannelData.add(getChannelData(cursor));
			}
			cursor.moveToNext();
		}
		return listChannelData;
	}

	private static ChannelData getChannelData(Cursor c) {
		ChannelData channelData = new ChannelData();
		// The integer id is kept as text, so 7 becomes "7".
		channelData.setId(String.valueOf(c.getInt(c
				.getColumnIndex(COLUM_ID))));
		channelData.setKey(c.getString(c.getColumnIndex(COLUM_KEY)));
		channelData.setIco(c.getString(c.getColumnIndex(COLUM_ICO)));
		// Only the text "true", in any case, gives true. Any other value, including null, gives
		// false.
		channelData.setState(Boolean.parseBoolean(c.getString(c
				.getColumnIndex(COLUM_STATE))));
		channelData.setOrder(c.getInt(c
				.getColumnIndex(COLUM_ORDER_CHANNEL)));
		return channelData;
	}

	/**
	 * A failure while closing the old handle is printed and ignored, and a fresh readable handle
	 * replaces it.
	 */
	public static SQLiteDatabase getReadableDataBase() {
		if (db != null) {
			try {
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		db = dataBaseHelperInAsset.getReadableDatabase();
		return db;
	}

	/**
	 * Mirrors getReadableDataBase but asks the helper for a writable handle.
	 */
	public static SQLiteDatabase getWritableDataBase() {
		if (db != null) {
			try {
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		db = dataBaseHelperInAsset.getWritableDatabase();
		return db;
	}
}
