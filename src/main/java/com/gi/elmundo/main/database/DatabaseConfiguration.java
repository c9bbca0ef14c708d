/*
 * Holds the database file name, the schema version and the CREATE statements that
 * DBOpenHelper.onCreate runs on a new database.
 */
package com.gi.elmundo.main.database;

import java.util.ArrayList;
import java.util.Arrays;

public class DatabaseConfiguration {

    static final String DATABASE_NAME = "ElMundo.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which runs that many steps from the end
     * of DB_UPGRADES.
     */
    static final int DATABASE_VERSION = 3;

    /**
     * The primary key on id makes a repeated insert in toggle_Fav throw and turn into a delete.
     * item_json is already included, so new databases need no upgrade step.
     */
    static final String FAVORITOS = "create table " + DatabaseConstants.FAVORITOS_TABLE + "("
            + DatabaseConstants.FAVORITOS_KEY_ID + " text, "
            + DatabaseConstants.FAVORITOS_KEY_SECCION + " text, "
            + DatabaseConstants.FAVORITOS_KEY_CINTILLO + " text, "
            + DatabaseConstants.FAVORITOS_KEY_TITULAR + " text, "
            + DatabaseConstants.FAVORITOS_KEY_AUTOR + " text, "
            + DatabaseConstants.FAVORITOS_KEY_FECHA + " text, "
            + DatabaseConstants.FAVORITOS_KEY_MULTIMEDIA_URL + " text, "
            + DatabaseConstants.FAVORITOS_KEY_TIENE_VIDEO + " integer, "
            + DatabaseConstants.FAVORITOS_KEY_TIPO_ELEMENTO + " text, "
            + DatabaseConstants.FAVORITOS_KEY_KALTURA_ID + " text, "
            + DatabaseConstants.FAVORITOS_KEY_ITEM_URL + " text, "
            + DatabaseConstants.FAVORITOS_KEY_ITEM_JSON + " text, "
            + "primary key ("+ DatabaseConstants.FAVORITOS_KEY_ID + ")"+");";


    public static ArrayList<String> creates = new ArrayList<>(Arrays.asList(
            FAVORITOS
    ));

}
