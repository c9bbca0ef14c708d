/*
 * Defines two SQLite table schemas and creates them when the inherited creator asks for its views.
 * The first is a configuration table with one integer column. The second is a services table with
 * an autoincrement id, an integer service type and two text columns. Each schema is an array of
 * name and type pairs that is handed to the inherited createTable.
 */
package com.gi.elmundodata.database.services;

import android.database.sqlite.SQLiteDatabase;

import com.gi.elmundodata.database.DBCreator;

public class DBCreatorServices extends DBCreator {

	public final static String TABLE_SERVICES = "TABLE_SERVICE";
	public static final String TABLE_SERVICES_ID_SERVICE = "ID_service";
	public static final String TABLE_SERVICES_NU_SERVICE_TYPE = "NU_service_type";
	public static final String TABLE_SERVICES_TX_URL = "TX_url";
	public static final String TABLE_SERVICES_TX_INFO = "TX_info";

	public final static String TABLE_CONFIGURATION = "TABLE_CONFIGURATION";
	public static final String TABLE_CONFIGURATION_NU_LAST_UPDATE_SERVICES = "NU_last_update_services";

	public static final String[][] TABLE_CONFIGURATION_TYPE = { { TABLE_CONFIGURATION_NU_LAST_UPDATE_SERVICES, "integer" } };

	public static final String[][] TABLE_SERVICES_TYPE = {
			{ TABLE_SERVICES_ID_SERVICE,	"integer primary key autoincrement" },
			{ TABLE_SERVICES_NU_SERVICE_TYPE,			"integer" },
			{ TABLE_SERVICES_TX_URL, "TEXT" },
			{ TABLE_SERVICES_TX_INFO, "TEXT" } };

	@Override
	public void createDBViews(SQLiteDatabase db) {
		// The configuration table is created before the services table, and both calls pass null
		// as the last argument.
		createTable(db, TABLE_CONFIGURATION, TABLE_CONFIGURATION_TYPE, null);
		createTable(db, TABLE_SERVICES, TABLE_SERVICES_TYPE, null);

	}

	@Override
	public String[] getTablesNames() {
		// No table names are reported; callers receive null.
		return null;
	}

}
