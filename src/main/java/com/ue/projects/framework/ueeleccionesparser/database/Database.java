/*
 * Keeps a local SQLite table of cities, each with a key, a name with constituency and a name, and
 * offers static helpers that replace all cities, count them or search them by name. Each helper
 * builds its own Database, calls open(), does one job and calls close() in a finally block, so no
 * connection is shared between calls. The schema comes from DatabaseConfiguration.creates when the
 * file is first created, and later versions run script groups from DatabaseConstants.DB_UPGRADES.
 * Errors are printed and turned into a default result: false, 0 or an empty list.
 */
package com.ue.projects.framework.ueeleccionesparser.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;

import java.util.ArrayList;

public class Database {
    private static String TAG = "Database";

    /**
     * Connection set by open(); it stays null until then, which is why isOpen() checks for null
     * first.
     */
    private SQLiteDatabase db;
    private DBOpenHelper dbHelper;

    public Database(Context context) {
        dbHelper = new DBOpenHelper(context, DatabaseConfiguration.DATABASE_NAME, null, DatabaseConfiguration.DATABASE_VERSION);
    }

    public void open() {
        try {
            db = dbHelper.getWritableDatabase();
            db.execSQL("PRAGMA foreign_keys=ON;");
        } catch (SQLiteException e) {
            db = dbHelper.getReadableDatabase();
        }
    }

    /**
     * Must follow open(); while db is still null this call throws NullPointerException.
     */
    public void close() {
        db.close();
    }

    public boolean isOpen() {
        return (db == null ? false : db.isOpen());
    }

    // *****************************
    // region CLEAR
    // *****************************
	public static void clearDatabase(Context context) {
        Database db = new Database(context);
        try {
            db.open();
            db.clearDatabase();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * A delete without WHERE removes all rows. It runs in a transaction only if the caller began
     * one, as the static insertCities does.
     */
    private void clearDatabase() {
        db.execSQL( "delete from " + DatabaseConstants.CITYS_TABLE );
    }
    // endregion

    // *****************************
    // region SYNC
    // *****************************
    public static boolean insertCities(Context context, ArrayList<CityDatabaseItem> cityList) {
        Database mDB = new Database(context);
        try{
            boolean success = true;
            mDB.open();
            // The table is emptied before inserting, so a call replaces all cities. One transaction
            // wraps the delete and the batches, so on failure the previous rows are kept.
            mDB.db.beginTransaction();
            try {
                mDB.clearDatabase();
                success &= mDB.insertCities(cityList);
                if (success) mDB.db.setTransactionSuccessful();
            } finally {
                mDB.db.endTransaction();
            }
            return success;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDB.close();
        }
        return false;
    }

    /**
     * Builds multi-row INSERT statements of up to 500 value tuples each; 1200 cities give three
     * statements of 500, 500 and 200 rows. It returns false on the first statement that fails, and
     * the caller's transaction then undoes the earlier batches.
     */
    private boolean insertCities(ArrayList<CityDatabaseItem> cityList) {
        int total = cityList.size();
	    // An empty list returns false, so the caller rolls back its clearing of the table.
	    if (total == 0) return false;
        
        // the inner loop advances ci, inserting in batches of up to 500 rows
        for(int ci = 0; ci < total; ) {
            boolean success = true;
            StringBuilder builder = new StringBuilder();
            // No column list is given, so each tuple must follow the table's column order from the
            // CITYS create statement: key, name with constituency, name.
            builder.append(String.format("INSERT INTO %s VALUES ", DatabaseConstants.CITYS_TABLE));

	        int newTotal = 500;
            for (int i = 0; i < newTotal && ci < total; i++, ci++) {
                CityDatabaseItem clc = cityList.get(ci);
                // Single quotes are doubled so that a name containing a quote stays inside its SQL
                // literal. A null field throws here, outside the try, and the exception reaches
                // the static caller, which rolls back and returns false.
                builder.append("\n ('").append(clc.getClave().replace("'", "''")).append("', ");
                builder.append("'").append(clc.getNombreYCircunscripcion().replace("'", "''")).append("', ");
	            builder.append("'").append(clc.getNombre().replace("'", "''")).append("'),");
            }
            try {
                // substring drops the comma left after the last tuple.
                db.execSQL(builder.substring(0, builder.length()-1));
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
                break;
            }
            if (!success) {
                return false;
            }
        }
        
        
        return true;
    }
    //endregion

    // *****************************
    // region READ
    // *****************************
    public static int getCitiesCount(Context context) {
        Database mDB = new Database(context);
        Cursor c = null;
        try{
            mDB.open();

	        c = mDB.db.rawQuery(String.format("SELECT COUNT(*) FROM %s", DatabaseConstants.CITYS_TABLE), null);
	        // COUNT(*) always yields exactly one row, so moveToFirst has a row to land on.
	        c.moveToFirst();
	        return c.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
	        if (c != null) c.close();
            mDB.close();
        }
        return 0;
    }

	public static ArrayList<CityDatabaseItem> findCities(Context context,
	                                                     String findText) {
        return findCities(context, findText, 0);
    }

    /**
     * Matches findText anywhere in the name column, because % wraps it on both sides. It is passed
     * as a bound argument, so quotes need no escaping, but % and _ inside it still act as
     * wildcards. LIMIT is appended only when limit is not 0; limit 20 adds " LIMIT 20". If an
     * exception occurs partway through, the rows already read are still returned.
     */
    public static ArrayList<CityDatabaseItem> findCities(Context context, 
                                                         String findText, int limit) {
        Database mDB = new Database(context);
		ArrayList<CityDatabaseItem> list = new ArrayList<CityDatabaseItem>();
        Cursor c = null;
        try{
            mDB.open();
            c = mDB.db.rawQuery(
                    "SELECT * FROM " + DatabaseConstants.CITYS_TABLE +
                            " WHERE " + DatabaseConstants.CITYS_NOMBRE + " LIKE ?" +
                            (limit != 0 ? " LIMIT " + String.valueOf(limit) : ""),
                    new String[]{"%" + findText + "%"});

            //nos aseguramos de que existe al menos un registro
            if (c.moveToFirst()) {
                //Recorremos el cursor hasta que no haya más registros
                do {
                    // Columns are read by position, in the create statement's order.
                    CityDatabaseItem tmp = new CityDatabaseItem(c.getString(0), c.getString(1), c.getString(2));
					list.add(tmp);
                } while(c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
            mDB.close();
        }

        return list;
    }
    // endregion

    private static class DBOpenHelper extends SQLiteOpenHelper {
        public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            for(String statement : DatabaseConfiguration.creates) {
                sqLiteDatabase.execSQL(statement);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                final String[][] scripts = DatabaseConstants.DB_UPGRADES;
                // Runs the last (newVersion - oldVersion) script groups of DB_UPGRADES. With 3 groups, upgrading
                // 1→3 gives start = 1 and runs groups 1 and 2. A step count larger than the array
                // gives a negative start, which throws and falls through to the catch.
                int start = scripts.length - (newVersion - oldVersion);
                for (int k = start; k < scripts.length; k++) {
                    for (String query : scripts[k]) {
                        if (!TextUtils.isEmpty(query))
                            sqLiteDatabase.execSQL(query);
                    }
                }
            } catch (Exception e) {
                // When any upgrade step fails, every listed table is dropped and rebuilt empty, so
                // the cities must be inserted again.
                dropTables(sqLiteDatabase);
                onCreate(sqLiteDatabase);
            }
        }

        /**
         * IF EXISTS keeps the drop from failing on a table that was never created.
         */
        static void dropTables(SQLiteDatabase db) throws SQLiteException {
            for (String table : DatabaseConstants.tables) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
        }
    }
}
