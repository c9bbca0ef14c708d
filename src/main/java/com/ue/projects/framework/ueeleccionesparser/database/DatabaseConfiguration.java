/*
 * Sets the database file name and the schema version that Database hands to SQLiteOpenHelper, and
 * builds the create statements that DBOpenHelper.onCreate runs in list order. The city table has
 * three text columns, with the key column as its primary key, so a key that appears twice in one
 * insert batch makes that batch fail.
 */
package com.ue.projects.framework.ueeleccionesparser.database;

import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseConfiguration {
	// ************************************************
    // region DataBase configuration & queries
    // ************************************************
    static final String DATABASE_NAME = "Elecciones.db";
    /**
     * Raising this makes the helper call onUpgrade, which counts the difference in versions
     * backwards from the end of DB_UPGRADES.
     */
    static final int DATABASE_VERSION = 1;

	// // ************************************************
	// region Create tables queries
	// // ************************************************
	static final String CITYS = new StringBuilder().append("create table ")
	                                               .append(DatabaseConstants.CITYS_TABLE)
	                                               .append("(")
	                                               .append(DatabaseConstants.CITYS_CLAVE).append(" text, ")
	                                               .append(DatabaseConstants.CITYS_NOMBRE_Y_CIRCUNSCRIPCION).append(" text, ")
	                                               .append(DatabaseConstants.CITYS_NOMBRE).append(" text, ")
	                                               .append("primary key (").append(DatabaseConstants.CITYS_CLAVE).append(")").append(");")
	                                               .toString();
	// endregion

	// // ************************************************
	// region DataBase init setup
	// // ************************************************
    static ArrayList<String> creates = new ArrayList<String>(Arrays.asList(
			new String[]{
					CITYS
    }));
	// ************************************************
	// endregion
}
