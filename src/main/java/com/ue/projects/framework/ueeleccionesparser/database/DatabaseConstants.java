/*
 * Names the city table and its columns, which the create statement, the insert and the search all
 * share. It lists the tables dropped after a failed upgrade and holds the upgrade script groups,
 * one group per version step.
 */
package com.ue.projects.framework.ueeleccionesparser.database;

import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseConstants {
	//tabla tablas
	static ArrayList<String> tables = new ArrayList<String>(Arrays.asList(
		new String[]{

			DatabaseConstants.CITYS_TABLE
		}));

	// **********************************************************
	// region City Tables
	// **********************************************************
	static final String CITYS_TABLE = "citys";
	/**
	 * Key column; it is the table's primary key.
	 */
	public static final String CITYS_CLAVE = "c";
	public static final String CITYS_NOMBRE_Y_CIRCUNSCRIPCION = "n";
	public static final String CITYS_NOMBRE = "nb";
	// **********************************************************
	// endregion

	public static final String[][] DB_UPGRADES = new String[][] {
	};
}
