/*
 * Builds and runs SQLite DDL from string fragments. A subclass supplies its table list and its
 * createDBViews logic, and calls the protected createTable overloads. Those overloads assemble a
 * CREATE TABLE IF NOT EXISTS statement from rows of {name, type} plus an optional constraint
 * clause. The names-only overload infers each type from the column name's prefix and then
 * delegates to the row-based one. dropTables runs one DROP TABLE IF EXISTS for each name from
 * getTablesNames, so that list decides which tables get removed.
 */
package com.gi.elmundodata.database;

import android.database.sqlite.SQLiteDatabase;

public abstract class DBCreator {

	public static final String TAG = "CreadorBaseDatos";

	public static final String CREATE_TABLE = "create table if not exists";
	public static final String DROP = "DROP TABLE IF EXISTS";
	public static final String PARENTHESES = "(";
	public static final String PARENTHESES2 = ")";

	public static final String REFERENCES = "REFERENCES";
	public static final String FOREIGN_KEY = "FOREIGN KEY";
	public static final String ON_DELETE_CASCADE = "ON DELETE CASCADE";

	public static final String COMMA = ",";
	public static final String ESPACIO = " ";

	public static final String CONSTRAINT = "CONSTRAINT";
	
	/**
	 * Indexes into each {name, type} row handed to createTable.
	 */
	public static final int COLUM_NAME = 0;
	public static final int COLUM_TYPE = 1;

	/**
	 * The constants ending in a comma suit hand-written column lists; createTable inserts its own
	 * separators, so its rows must hold the _SC forms without a trailing comma.
	 */
	public static final String INTEGER = " integer "+COMMA;
	public static final String INTEGER_SC = "integer";
	public static final String INTEGER_NN = " integer not null"+COMMA;
	public static final String INTEGER_NN_SC = "integer not null";
	public static final String DOUBLE = "FLOAT";
	public static final String TEXT_SC = "TEXT";
	public static final String TEXT = " "+TEXT_SC+COMMA;
	public static final String TEXT_NN = " text not null"+COMMA;

	public static final String PRIMARY_KEY_GENERICA_TYPE = "integer primary key autoincrement";
	public static final String CLAVE_PRIMARIA_NO_INCREMENTAL = "integer primary key";
	public static final String CLAVE_PRIMARIA_STRING = "text primary key";

	/**
	 * Example: table T, rows {ID_a, integer primary key autoincrement} and {TX_b, TEXT}, and null
	 * constraints run "create table if not exists T (ID_a integer primary key autoincrement,TX_b
	 * TEXT);".
	 */
	protected void createTable(SQLiteDatabase db, String tableName,
			String[][] tableColumsTypes, String constraints) {
		String createTable = CREATE_TABLE + ESPACIO + tableName + ESPACIO
				+ PARENTHESES;
		StringBuilder sqlBuilder = new StringBuilder(createTable);
		for (int i = 0; i < tableColumsTypes.length; i++) {
			sqlBuilder.append(tableColumsTypes[i][COLUM_NAME]);
			sqlBuilder.append(ESPACIO);
			sqlBuilder.append(tableColumsTypes[i][COLUM_TYPE]);
			// Comma only between columns, so the last column is not followed by one.
			if (i < tableColumsTypes.length - 1) {
				sqlBuilder.append(COMMA);
			}
		}
		
		// A non-null constraint is joined after the last column with one more comma, inside the
		// closing parenthesis.
		if (constraints != null) {
			sqlBuilder.append(COMMA);
			sqlBuilder.append(constraints);
		}
		sqlBuilder.append(PARENTHESES2);
		sqlBuilder.append(";");
		db.execSQL(sqlBuilder.toString());
	}

	protected void createTable(SQLiteDatabase db, String tableName,
			String[] tableColumsNames, String constraints) {
		// Each row is sized COLUM_TYPE + 1 so that both the name index and the type index fit.
		String[][] tableColumsTypes = new String[tableColumsNames.length][COLUM_TYPE + 1];
		int index = 0;
		String tipo;
		for (String columName : tableColumsNames) {
			tableColumsTypes[index][COLUM_NAME] = columName;

			tipo = translateType(columName);
			tableColumsTypes[index][COLUM_TYPE] = tipo;
			index++;
		}
		createTable(db, tableName, tableColumsTypes, constraints);
	}

	/**
	 * Case-sensitive prefix test: NU_, ID_ and FK_ give integer, FL gives FLOAT, and anything else
	 * gives TEXT. For example, FK_section_parent becomes integer and TX_title becomes TEXT. An ID_
	 * column gets plain integer, not a primary key.
	 */
	private String translateType(String columName) {
		String tipo;
		if (columName.startsWith("NU_") || columName.startsWith("ID_")
				|| columName.startsWith("FK_")) {
			tipo = INTEGER_SC;
		} else if (columName.startsWith("FL")) {
			tipo = DOUBLE;
		} else {
			tipo = TEXT_SC;
		}
		return tipo;
	}

	protected void dropTables(SQLiteDatabase db) {
		String[] tables = getTablesNames();
		StringBuilder tableName = new StringBuilder();
		for (int i = 0; i < tables.length; i++) {
			// One builder is reused and cleared each pass, so every statement holds a single table
			// name.
			tableName.setLength(0);
			tableName.append(DROP);
			tableName.append(ESPACIO);
			tableName.append(tables[i]);
			db.execSQL(tableName.toString());
		}
	}

	public abstract void createDBViews(SQLiteDatabase db);

	public abstract String[] getTablesNames();

	/**
	 * Example: (FK_x, T, ID_t) gives "FOREIGN KEY(FK_x) REFERENCES T(ID_t) ON DELETE CASCADE",
	 * ready to pass as the constraints argument of createTable.
	 */
	protected String createForeignKeyOnDeleteConstraint(String fkActualTable, String otherTable, String idOtherTable) {
		return FOREIGN_KEY+"("+fkActualTable+")"+ESPACIO+REFERENCES+ESPACIO+otherTable+"("+idOtherTable+")"+ESPACIO+ON_DELETE_CASCADE;
	}

}
